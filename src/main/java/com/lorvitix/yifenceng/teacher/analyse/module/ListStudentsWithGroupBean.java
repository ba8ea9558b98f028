/*
 * Gson model of one response that splits a class's students into two lists, each entry wrapping a
 * UserBean with name and avatar, while SubBean adds score, timing, medal and a checked flag. Every
 * field is bound by @SerializedName to a JSON key, so a Java field can be renamed without touching
 * parsing, but the key string must match the JSON.
 */
package com.lorvitix.yifenceng.teacher.analyse.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The students of a class for one homework: sub handed it in, unSub did not.
 */
public class ListStudentsWithGroupBean {
    /**
     * Gson leaves sub null, not empty, when the key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("sub")
    private List<SubBean> sub;
    /**
     * Like sub, unSub stays null when the key is missing from the JSON.
     */
    @SerializedName("unSub")
    private List<UnSubBean> unSub;

    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    public List<UnSubBean> getUnSub() {
        return unSub;
    }

    public void setUnSub(List<UnSubBean> unSub) {
        this.unSub = unSub;
    }

    /**
     * A student who handed in. correctRag is a percentage; finishTime ends with one unit character
     * after the number; medalId is above 0 once the teacher gave a medal.
     */
    public static class SubBean {
        /**
         * userId is the only identifier kept per student; UserBean holds just the display name and
         * avatar.
         */
        @SerializedName("userId")
        private int userId;
        @SerializedName("user")
        private UserBean user;
        /**
         * A double, so fractional percentages such as 87.5 survive parsing.
         */
        @SerializedName("correctRag")
        private double correctRag;
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("finishTime")
        private String finishTime;
        /**
         * A missing medalId parses as 0, which counts as no medal under the rule above.
         */
        @SerializedName("medalId")
        private int medalId;
        /**
         * Read from the JSON like the other fields and changeable through setChecked; it is false
         * when the key is absent.
         */
        @SerializedName("checked")
        private boolean checked;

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

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public int getMedalId() {
            return medalId;
        }

        public void setMedalId(int medalId) {
            this.medalId = medalId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * A student who has not handed in yet.
     */
    public static class UnSubBean {
        @SerializedName("user")
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    /**
     * Name and avatar shared by SubBean and UnSubBean; either field stays null when its key is
     * missing.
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
