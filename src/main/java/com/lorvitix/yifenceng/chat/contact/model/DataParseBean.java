/*
 * Maps the server's contact response: a code and a list of entries, each with uid, realname and
 * avatarUrl. The JSON keys come from the SerializedName annotations, so renaming a field in Java
 * does not change which key Gson reads.
 */
package com.lorvitix.yifenceng.chat.contact.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's contacts as the server sends them.
 */
public class DataParseBean {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("uid")
        private String uid;
        @SerializedName("realname")
        private String realname;
        @SerializedName("avatarUrl")
        private String avatarUrl;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
