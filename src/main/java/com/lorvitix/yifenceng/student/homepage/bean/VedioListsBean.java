/*
 * Gson maps one page of videos through the keys in @SerializedName. CollectListBean and
 * SquareListBean extend this class without adding fields, so any change to these fields or keys
 * changes how those two parse as well. A missing key leaves its field at the default: 0 for ints
 * and null for the strings and the list.
 */
package com.lorvitix.yifenceng.student.homepage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of videos a student can watch.
 */
public class VedioListsBean {
    /**
     * Null when the response has no "list" key, which includes the subclasses' responses.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One video. addTime in seconds; isCollect 1 when the student collected it.
     */
    public static class ListBean {
        @SerializedName("id")
        private int id;
        @SerializedName("microName")
        private String microName;
        @SerializedName("realname")
        private String realname;
        @SerializedName("schoolName")
        private String schoolName;
        @SerializedName("coverImage")
        private String coverImage;
        /**
         * A string that is null when the key is absent, so check it before use.
         */
        @SerializedName("microLink")
        private String microLink;
        /**
         * Multiply as a long to get milliseconds, as in addTime * 1000L. For example, 1600000000 *
         * 1000 done in int overflows past 2147483647 and gives a wrong, negative time.
         */
        @SerializedName("addTime")
        private int addTime;
        /**
         * An int flag, not a boolean, so test it with == 1. A missing key reads as 0, which means
         * not collected.
         */
        @SerializedName("isCollect")
        private int isCollect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMicroName() {
            return microName;
        }

        public void setMicroName(String microName) {
            this.microName = microName;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getMicroLink() {
            return microLink;
        }

        public void setMicroLink(String microLink) {
            this.microLink = microLink;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Changes only this local object; nothing here sends the change anywhere.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }
}
