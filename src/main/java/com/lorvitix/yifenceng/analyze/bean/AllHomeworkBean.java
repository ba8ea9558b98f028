/*
 * Gson maps the response onto these fields by the key in each @SerializedName, turning the "list"
 * array into ListBean objects. The getters and setters only read and write the fields, with no
 * checks or conversion. A key missing from the JSON leaves an int field at 0 and a String field
 * null.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a class's homework as the teacher's analysis lists it. Only the list is read.
 */
public class AllHomeworkBean {
    /**
     * Null when the response has no "list" key, so callers get null rather than an empty list.
     */
    @SerializedName("list")
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One published homework. It is passed whole in an Intent ("homework_bean"), hence
     * Serializable. classId holds "classId:level" pairs joined by commas; questionCount and the
     * in-class counts come as Strings, the times as seconds.
     */
    public static class ListBean implements Serializable {
        /**
         * Default serialization covers every field, all ints and Strings. No serialVersionUID is
         * declared, so the JVM derives one from the class shape, and adding or removing a field
         * changes it.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        /**
         * An int of seconds times 1000 overflows once the value passes 2,147,483, so convert to
         * milliseconds through a long.
         */
        @SerializedName("startTime")
        private int startTime;
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("suggestTime")
        private int suggestTime;
        @SerializedName("isPublic")
        private int isPublic;
        /**
         * For example, "3:1,7:2" splits on commas into two pairs, then each pair splits on the
         * colon into class 3 level 1 and class 7 level 2.
         */
        @SerializedName("classId")
        private String classId;
        @SerializedName("conductType")
        private int conductType;
        @SerializedName("verdictType")
        private int verdictType;
        /**
         * Kept as text while choiceCount and subjectiveCount are ints, so a sum or comparison
         * needs parsing first; Integer.parseInt throws on null or on non-digit text.
         */
        @SerializedName("questionCount")
        private String questionCount;
        @SerializedName("finishedCountInClass")
        private String finishedCountInClass;
        @SerializedName("countInClass")
        private String countInClass;
        @SerializedName("remarkType")
        private int remarkType;
        @SerializedName("remark")
        private String remark;
        /**
         * Held as text exactly as sent; no unit or format is applied here.
         */
        @SerializedName("duration")
        private String duration;
        @SerializedName("choiceCount")
        private int choiceCount;
        @SerializedName("subjectiveCount")
        private int subjectiveCount;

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

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public int getConductType() {
            return conductType;
        }

        public void setConductType(int conductType) {
            this.conductType = conductType;
        }

        public int getVerdictType() {
            return verdictType;
        }

        public void setVerdictType(int verdictType) {
            this.verdictType = verdictType;
        }

        /**
         * Returned as sent, or null if the key was absent.
         */
        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public String getFinishedCountInClass() {
            return finishedCountInClass;
        }

        public void setFinishedCountInClass(String finishedCountInClass) {
            this.finishedCountInClass = finishedCountInClass;
        }

        public String getCountInClass() {
            return countInClass;
        }

        public void setCountInClass(String countInClass) {
            this.countInClass = countInClass;
        }

        public int getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(int remarkType) {
            this.remarkType = remarkType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getChoiceCount() {
            return choiceCount;
        }

        public void setChoiceCount(int choiceCount) {
            this.choiceCount = choiceCount;
        }

        public int getSubjectiveCount() {
            return subjectiveCount;
        }

        public void setSubjectiveCount(int subjectiveCount) {
            this.subjectiveCount = subjectiveCount;
        }
    }
}
