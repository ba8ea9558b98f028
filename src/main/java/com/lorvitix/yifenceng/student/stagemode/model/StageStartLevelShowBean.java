/*
 * Gson model for the stage mode's level overview of one class. reportMap is parsed from a JSON
 * array into a List, and each ReportMapBean holds the names and avatars of the classmates for one
 * level.
 */
package com.lorvitix.yifenceng.student.stagemode.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The levels of the stage mode in one class, each with the classmates who reached it.
 */
public class StageStartLevelShowBean {
    @SerializedName("classesId")
    private int classesId;
    /**
     * ReportMapBean has no level field of its own, so callers can tell levels apart only by their
     * position in this list.
     */
    @SerializedName("reportMap")
    private List<ReportMapBean> reportMap;

    public int getClassesId() {
        return classesId;
    }

    public void setClassesId(int classesId) {
        this.classesId = classesId;
    }

    public List<ReportMapBean> getReportMap() {
        return reportMap;
    }

    public void setReportMap(List<ReportMapBean> reportMap) {
        this.reportMap = reportMap;
    }

    /**
     * One level and its classmates; data is empty when nobody has reached it.
     */
    public static class ReportMapBean {
        /**
         * A missing key gives null rather than an empty list, so check for both cases.
         */
        @SerializedName("data")
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            @SerializedName("realname")
            private String realname;
            @SerializedName("avatarUrl")
            private String avatarUrl;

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
}
