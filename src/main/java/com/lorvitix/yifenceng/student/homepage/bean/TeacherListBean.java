/*
 * Gson reads the teachers from the top-level "data" key into DataBean objects, one per teacher. A
 * missing key leaves its field at the default: 0 for the numbers and null for the strings and the
 * list.
 */
package com.lorvitix.yifenceng.student.homepage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The teachers whose videos a student can watch. It is not wrapped in BaseBean.
 */
public class TeacherListBean {
    /**
     * Null when the response has no "data" key, so check it before iterating.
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
     * One teacher and how many videos they made and shared.
     */
    public static class DataBean {
        @SerializedName("id")
        private int id;
        @SerializedName("realname")
        private String realname;
        /**
         * Passed on as given; it may be null, so a loader that uses it must handle null.
         */
        @SerializedName("avatarUrl")
        private String avatarUrl;
        /**
         * Like shareCount, a plain int that reads as 0 when absent and is never null.
         */
        @SerializedName("releaseCount")
        private int releaseCount;
        @SerializedName("shareCount")
        private int shareCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getReleaseCount() {
            return releaseCount;
        }

        public void setReleaseCount(int releaseCount) {
            this.releaseCount = releaseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }
    }
}
