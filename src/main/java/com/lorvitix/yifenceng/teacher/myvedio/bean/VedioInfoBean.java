/*
 * Maps one page of a JSON video list with Gson. The outer bean holds only the list, each ListBean
 * is one video, and each StudentListBean names one student the video was shared with. Values are
 * stored as received; no getter converts or checks them, and getters return the stored lists
 * themselves.
 */
package com.lorvitix.yifenceng.teacher.myvedio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of videos in the teacher's video lists.
 */
public class VedioInfoBean {
    /**
     * Null when the key is absent; NetDataCallback then takes its empty-view or stop-paging path
     * instead of reading the page.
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
     * One video. addTime in seconds; isCollect 1 when collected; microType says who may watch it,
     * and studentList lists the students it was shared with.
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
        @SerializedName("microLink")
        private String microLink;
        /**
         * Seconds held in an int; to build a java.util.Date, widen to long before multiplying,
         * e.g. 1500000000L * 1000 = 1500000000000 ms, since 1500000000 * 1000 in int arithmetic
         * overflows.
         */
        @SerializedName("addTime")
        private int addTime;
        /**
         * An int rather than a boolean, so it can take the int value that a type-1 VedioEvent
         * carries.
         */
        @SerializedName("isCollect")
        private int isCollect;
        /**
         * Its codes are not checked here; any int the server sends is kept.
         */
        @SerializedName("microType")
        private int microType;
        /**
         * Null when the key is absent; each entry carries only a real name, so no student id can
         * be read from this list.
         */
        @SerializedName("studentList")
        private List<StudentListBean> studentList;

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

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getMicroType() {
            return microType;
        }

        public void setMicroType(int microType) {
            this.microType = microType;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }

        /**
         * Holds just the name; Gson ignores any other keys in each entry.
         */
        public static class StudentListBean {
            @SerializedName("realname")
            private String realname;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }
        }
    }
}
