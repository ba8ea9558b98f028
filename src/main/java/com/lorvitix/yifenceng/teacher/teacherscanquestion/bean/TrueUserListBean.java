/*
 * Gson-mapped holder for one question's result, read from the JSON keys questionId, correctNum and
 * userList, with plain getters and setters that store values unchanged and check nothing.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 题目答对人数及对应的用户列表
 */
public class TrueUserListBean {

    @SerializedName("questionId")
    private String questionId;
    /**
     * Defaults to 0 when the key is absent, since it is a primitive int; nothing ties it to the
     * size of userList.
     */
    @SerializedName("correctNum")
    private int correctNum;
    @SerializedName("userList")
    private List<UserListBean> userList;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

}
