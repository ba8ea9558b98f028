/*
 * Plain holder for a publish target's id and name; it does not split the combined id, so a reader
 * must do that itself.
 */
package com.lorvitix.yifenceng.bean;

/**
 * 发布对象：班级的一个层级分组。id 为 "班级id:层级"，name 为显示的组名
 */
public class ClassLevelBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
