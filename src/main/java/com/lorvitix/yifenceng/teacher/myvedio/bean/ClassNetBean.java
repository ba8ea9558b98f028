/*
 * Holds a JSON reply that Gson fills by the @SerializedName keys: a status code and message wrap a
 * list of classes, and each class wraps its list of students. The three nested types share no
 * state. Each getter returns the stored reference itself, so changing a returned list changes the
 * bean.
 */
package com.lorvitix.yifenceng.teacher.myvedio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The teacher's classes with their students, to pick who may watch a video. A student's level 1, 2
 * or 3 puts them into group A, B or C.
 */
public class ClassNetBean {
    /**
     * A missing key leaves this at 0, so 0 cannot tell an absent code from a sent one.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is absent or sent as null, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One class: id and className identify it, and userList holds its students.
     */
    public static class DataBean {
        @SerializedName("id")
        private int id;
        @SerializedName("className")
        private String className;
        /**
         * Also null when absent; an empty class may arrive as an empty list or as null.
         */
        @SerializedName("userList")
        private List<UserListBean> userList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        /**
         * One student as sent by the server, with id, avatar address, real name and level.
         */
        public static class UserListBean {
            @SerializedName("id")
            private int id;
            @SerializedName("avatarUrl")
            private String avatarUrl;
            @SerializedName("realname")
            private String realname;
            /**
             * Stored as received; nothing here checks that it is 1, 2 or 3, so other values pass
             * through unchanged.
             */
            @SerializedName("level")
            private int level;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }
        }
    }
}
