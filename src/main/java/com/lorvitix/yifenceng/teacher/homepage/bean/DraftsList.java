/*
 * Gson reads one page of homework drafts into this bean: the top-level "list" array fills list,
 * and each element's keys fill a ListBean through its SerializedName names.
 */
package com.lorvitix.yifenceng.teacher.homepage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the teacher's homework drafts.
 */
public class DraftsList {
    /**
     * Stays null when the response has no "list" key, so callers should check it before iterating.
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
     * One draft. questionCount comes as a String of digits; updateTime in seconds.
     */
    public static class ListBean {
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * Kept as a String, so any arithmetic on the count needs the caller to parse it first.
         */
        @SerializedName("questionCount")
        private String questionCount;
        /**
         * Being seconds, the value must be multiplied by 1000 to become a Java millisecond time.
         */
        @SerializedName("updateTime")
        private int updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }
    }
}
