/*
 * Gson maps the medal response onto these fields through @SerializedName, so each annotation
 * string must match the JSON key exactly. totalCount counts all medals while list holds only this
 * page, so totalCount can be larger than list.size(). Any key missing from the JSON leaves its
 * field at the default: 0 for ints and null for the list and strings.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a student's medals and how many there are in all.
 */
public class MedalListBean {
    @SerializedName("totalCount")
    private int totalCount;
    /**
     * Null when the response has no "list" key, so check for null before iterating.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One medal. medalType 1 is a homework medal, shown by exerciseName; any other by medalName.
     */
    public static class ListBean {
        /**
         * Missing from the JSON means 0, which is not 1, so the medal is then shown by medalName.
         */
        @SerializedName("medalType")
        private int medalType;
        @SerializedName("exerciseName")
        private String exerciseName;
        @SerializedName("medalName")
        private String medalName;
        /**
         * A plain int, so a missing key reads as 0 and is not null.
         */
        @SerializedName("addTime")
        private int addTime;

        public int getMedalType() {
            return medalType;
        }

        public void setMedalType(int medalType) {
            this.medalType = medalType;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public String getMedalName() {
            return medalName;
        }

        public void setMedalName(String medalName) {
            this.medalName = medalName;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }
    }
}
