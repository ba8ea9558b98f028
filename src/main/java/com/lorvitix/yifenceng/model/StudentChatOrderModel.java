/*
 * Pairs an index string with a list of StudentChatModel entries. Both fields start null, and
 * getList returns the same list reference that was set.
 */
package com.lorvitix.yifenceng.model;

import java.util.ArrayList;

/**
 * 学生列表排序
 */

public class StudentChatOrderModel {
    private String c_index;
    private ArrayList<StudentChatModel> list;

    public String getC_index() {
        return c_index;
    }

    public void setC_index(String c_index) {
        this.c_index = c_index;
    }

    public ArrayList<StudentChatModel> getList() {
        return list;
    }

    public void setList(ArrayList<StudentChatModel> list) {
        this.list = list;
    }
}
