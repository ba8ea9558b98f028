/*
 * Read-only school entry that SchoolListsActivity fills from JSON with Gson and then returns by
 * its name and id.
 */
package com.lorvitix.yifenceng.model;

/**
 * 学校，由 SchoolOrderModel 按拼音首字母分组
 */
public class SchoolModel {
    /**
     * 学校ID
     */
    private String id;

    /**
     * 学校名称
     */
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
