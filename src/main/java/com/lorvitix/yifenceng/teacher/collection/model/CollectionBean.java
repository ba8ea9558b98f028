/*
 * Holds a user's collection groups as Gson reads them from JSON: a list of question groups, a list
 * of homework groups and a wrong-question count, each field matched to its JSON key by
 * @SerializedName. The nested QuestionBean and ExerciseBean share five keys per group, and only
 * QuestionBean adds colourType. Every field has a plain getter and setter with no checks.
 */
package com.lorvitix.yifenceng.teacher.collection.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's collection groups: question groups and homework groups, and for students the number of
 * wrong questions.
 */
public class CollectionBean {
    /**
     * When the JSON has no "question" key, Gson leaves this list null rather than empty, so a
     * caller that iterates it must handle null.
     */
    @SerializedName("question")
    private List<QuestionBean> question;
    @SerializedName("exercise")
    private List<ExerciseBean> exercise;
    /**
     * Stays 0 when the key is absent, which reads the same as a real count of zero.
     */
    @SerializedName("countWrong")
    private int countWrong;

    /**
     * Returns the stored list itself, so changes made through the returned list change this bean.
     */
    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }

    /**
     * Like getQuestion, this hands back the stored list, which is null when the "exercise" key was
     * missing.
     */
    public List<ExerciseBean> getExercise() {
        return exercise;
    }

    public void setExercise(List<ExerciseBean> exercise) {
        this.exercise = exercise;
    }

    public int getCountWrong() {
        return countWrong;
    }

    public void setCountWrong(int countWrong) {
        this.countWrong = countWrong;
    }

    /**
     * One group of collected questions. restrictType 1 marks a fixed group that cannot be renamed
     * or deleted; colourType "1" to "6" picks the icon colour.
     */
    public static class QuestionBean {
        /**
         * Stays 0 when the JSON gives no id.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("classifyName")
        private String classifyName;
        @SerializedName("collectCount")
        private int collectCount;
        @SerializedName("collectType")
        private int collectType;
        /**
         * Missing in the JSON means 0, which is not the fixed-group value 1, so such a group
         * counts as editable.
         */
        @SerializedName("restrictType")
        private int restrictType;
        /**
         * Kept as a String, so a value such as "3" must be compared as text, not as the number 3.
         */
        @SerializedName("colourType")
        private String colourType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getCollectType() {
            return collectType;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public int getRestrictType() {
            return restrictType;
        }

        public void setRestrictType(int restrictType) {
            this.restrictType = restrictType;
        }

        public String getColourType() {
            return colourType;
        }

        public void setColourType(String colourType) {
            this.colourType = colourType;
        }
    }

    /**
     * One group of collected homework. restrictType 1 marks a fixed group that cannot be renamed or
     * deleted.
     */
    public static class ExerciseBean {
        /**
         * Same keys as QuestionBean apart from colourType, so a "colourType" sent for a homework
         * group is skipped by Gson.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("classifyName")
        private String classifyName;
        @SerializedName("collectCount")
        private int collectCount;
        @SerializedName("collectType")
        private int collectType;
        @SerializedName("restrictType")
        private int restrictType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getCollectType() {
            return collectType;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }

        public int getRestrictType() {
            return restrictType;
        }

        public void setRestrictType(int restrictType) {
            this.restrictType = restrictType;
        }
    }
}
