/*
 * Groups SchoolModel entries under one index string. Both fields start null, and getList returns
 * the stored list itself, so any change made through it shows here.
 */
package com.lorvitix.yifenceng.model;

import java.util.ArrayList;

/**
 * 学校排序
 */
public class SchoolOrderModel {
    private String c_index;
    private ArrayList<SchoolModel> list;

    public String getC_index() {
        return c_index;
    }

    public void setC_index(String c_index) {
        this.c_index = c_index;
    }

    public ArrayList<SchoolModel> getList() {
        return list;
    }

    public void setList(ArrayList<SchoolModel> list) {
        this.list = list;
    }
}
