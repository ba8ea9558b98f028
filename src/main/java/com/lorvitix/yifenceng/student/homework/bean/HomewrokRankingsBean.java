/*
 * Gson model for one homework's class ranking. The top-level data key holds a list of DataBean
 * entries, one per student. Each entry carries the scores and a nested UserBean with the name and
 * avatar to show.
 */
package com.lorvitix.yifenceng.student.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class ranking of one homework, parsed from the raw answer.
 */
public class HomewrokRankingsBean {
    /**
     * Null when the data key is missing. Gson keeps the JSON array order, and nothing here sorts
     * the list.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One student's result. correctRag is a fraction (0.8 is 80%); spentTime in seconds.
     */
    public static class DataBean {
        @SerializedName("userId")
        private int userId;
        /**
         * Null if the user object is missing, so check it before reading the name or avatar.
         */
        @SerializedName("user")
        private UserBean user;
        /**
         * For a percent label, multiply by 100: for example 0.875 becomes 87.5.
         */
        @SerializedName("correctRag")
        private double correctRag;
        /**
         * To show minutes and seconds, divide by 60: 125 gives 125 / 60 = 2 and 125 % 60 = 5, so 2
         * min 5 s.
         */
        @SerializedName("spentTime")
        private int spentTime;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public double getCorrectRag() {
            return correctRag;
        }

        public void setCorrectRag(double correctRag) {
            this.correctRag = correctRag;
        }

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        /**
         * Only the display name and avatar link of the ranked student.
         */
        public static class UserBean {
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
    }
}
