package com.lorvitix.yifenceng.teacher.analyse.bean;

/**
 * One level of the error book's level filter: id "0" (all) to "3", and its name.
 */
public class LevelStrBean {
    private String id;
    private String name;

    public LevelStrBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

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
