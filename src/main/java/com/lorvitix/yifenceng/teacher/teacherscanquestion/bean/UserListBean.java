package com.lorvitix.yifenceng.teacher.teacherscanquestion.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A student who answered a question right. It travels inside QuestionInfo.ListBean, which is passed
 * in an Intent, hence Serializable.
 */
public class UserListBean implements Serializable {
    @SerializedName("realname")
    private String realname;
    @SerializedName("avatar")
    private String avatar;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
