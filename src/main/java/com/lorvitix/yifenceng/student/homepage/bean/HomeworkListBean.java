/*
 * Gson maps one page of self-test entries onto these fields by the JSON keys in @SerializedName.
 * Any key missing from the response leaves its field at the default: 0 for the counts and id, and
 * null for name and list.
 */
package com.lorvitix.yifenceng.student.homepage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the tests a student can take on their own.
 */
public class HomeworkListBean {
    /**
     * Null when the response has no "list" key, so iterate only after a null check.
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
     * One test; suggestTime in minutes.
     */
    public static class ListBean {
        /**
         * A plain int, so a missing id reads as 0 and not as null.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * Comes from the response as is; it is not counted from any list held here.
         */
        @SerializedName("questionsCount")
        private int questionsCount;
        @SerializedName("suggestTime")
        private int suggestTime;
        /**
         * Defaults to 0 when the key is absent.
         */
        @SerializedName("participantCount")
        private int participantCount;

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

        public int getQuestionsCount() {
            return questionsCount;
        }

        public void setQuestionsCount(int questionsCount) {
            this.questionsCount = questionsCount;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }
    }
}
