/*
 * Gson model for the stage mode ranking of one class. classesId names the class, and reportList
 * holds one ReportListBean per student, each filled straight from the JSON keys with no checks.
 */
package com.lorvitix.yifenceng.student.stagemode.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The stage mode ranking of one class.
 */
public class StageResultLevelShowBean {
    @SerializedName("classesId")
    private int classesId;
    /**
     * Null if the key is missing. Gson keeps the JSON array order, and no sorting happens here.
     */
    @SerializedName("reportList")
    private List<ReportListBean> reportList;

    public int getClassesId() {
        return classesId;
    }

    public void setClassesId(int classesId) {
        this.classesId = classesId;
    }

    public List<ReportListBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportListBean> reportList) {
        this.reportList = reportList;
    }

    /**
     * One student of the ranking, best first: the level reached and the time spent in seconds.
     */
    public static class ReportListBean {
        @SerializedName("userId")
        private int userId;
        @SerializedName("realname")
        private String realname;
        /**
         * Null when absent, so an image loader needs a placeholder for that case.
         */
        @SerializedName("avatarUrl")
        private String avatarUrl;
        /**
         * A missing level reads as 0.
         */
        @SerializedName("level")
        private int level;
        /**
         * Seconds, so 3725 splits as 3725 / 3600 = 1 hour, then 125 seconds left, which is 2 min 5
         * s.
         */
        @SerializedName("allTime")
        private int allTime;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getAllTime() {
            return allTime;
        }

        public void setAllTime(int allTime) {
            this.allTime = allTime;
        }
    }
}
