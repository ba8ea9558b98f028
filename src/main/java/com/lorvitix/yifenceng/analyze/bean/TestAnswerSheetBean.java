/*
 * Holds the parsed response of an answer-sheet query for a test: a status code and a message, plus
 * a data object that Gson fills from JSON. DataBean groups three parts: class-wide totals in
 * ClassBean, timing and participation figures in DetailBean, and one QuestionsBean per question in
 * a list. Every type is a plain holder with getters and setters and no logic. Callers read the
 * tree top-down after deserialization and must check each level for null, because a key absent
 * from the JSON leaves its field null, or 0 for int fields.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestAnswerSheetBean {

    /**
     * Primitive int, so an absent code key reads as 0 and cannot be told apart from a 0 that was
     * actually sent.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The JSON key is class, which is a Java keyword and cannot be a field name, so the
         * annotation maps it onto classX; the getter and setter follow the field name, not the
         * key.
         */
        @SerializedName("class")
        private ClassBean classX;
        private DetailBean detail;
        /**
         * Null when the key is absent, while an empty JSON array yields an empty list, so code
         * that iterates needs a null check and not just an isEmpty check.
         */
        private List<QuestionsBean> questions;

        public ClassBean getClassX() {
            return classX;
        }

        public void setClassX(ClassBean classX) {
            this.classX = classX;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<QuestionsBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBean> questions) {
            this.questions = questions;
        }

        /**
         * Class-wide totals kept as Strings exactly as sent. sum_all, sum_ture and sum_false need
         * parsing before any arithmetic, and the caller must handle a null or non-numeric value.
         */
        public static class ClassBean {

            private String sum_all;
            private String sum_ture;
            private String sum_false;

            public String getSum_all() {
                return sum_all;
            }

            public void setSum_all(String sum_all) {
                this.sum_all = sum_all;
            }

            public String getSum_ture() {
                return sum_ture;
            }

            public void setSum_ture(String sum_ture) {
                this.sum_ture = sum_ture;
            }

            public String getSum_false() {
                return sum_false;
            }

            public void setSum_false(String sum_false) {
                this.sum_false = sum_false;
            }
        }

        /**
         * Mixes int and String fields: the time and participant fields are read as numbers, while
         * count_in_class and finished_count stay Strings. A non-numeric JSON value for one of the
         * int fields makes Gson throw, which fails the whole parse rather than one field.
         */
        public static class DetailBean {

            private int participant_count;
            /**
             * A value above Integer.MAX_VALUE (2147483647) cannot be stored here, so Gson's int
             * read fails on it.
             */
            private int end_time;
            private String count_in_class;
            private int average_time_in_class;
            private int suggest_time;
            private int finished_count_in_class;
            private String finished_count;

            public int getAverage_time_in_class() {
                return average_time_in_class;
            }

            public void setAverage_time_in_class(int average_time_in_class) {
                this.average_time_in_class = average_time_in_class;
            }

            public int getSuggest_time() {
                return suggest_time;
            }

            public void setSuggest_time(int suggest_time) {
                this.suggest_time = suggest_time;
            }

            public String getCount_in_class() {
                return count_in_class;
            }

            public void setCount_in_class(String count_in_class) {
                this.count_in_class = count_in_class;
            }

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public String getFinished_count() {
                return finished_count;
            }

            public void setFinished_count(String finished_count) {
                this.finished_count = finished_count;
            }

            public int getFinished_count_in_class() {
                return finished_count_in_class;
            }

            public void setFinished_count_in_class(int finished_count_in_class) {
                this.finished_count_in_class = finished_count_in_class;
            }

            public int getParticipant_count() {
                return participant_count;
            }

            public void setParticipant_count(int participant_count) {
                this.participant_count = participant_count;
            }
        }

        /**
         * One entry per question, carrying the same String sum_all, sum_ture and sum_false fields
         * as ClassBean, so per-question figures are read and parsed the same way as the class
         * totals. order is a String too, so sorting by it as text puts "10" before "9".
         */
        public static class QuestionsBean {

            private String exercise_id;
            private String add_time;
            private String order;
            private String question_id;
            private String sum_all;
            private String sum_ture;
            private String sum_false;

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getExercise_id() {
                return exercise_id;
            }

            public void setExercise_id(String exercise_id) {
                this.exercise_id = exercise_id;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(String question_id) {
                this.question_id = question_id;
            }

            public String getSum_all() {
                return sum_all;
            }

            public void setSum_all(String sum_all) {
                this.sum_all = sum_all;
            }

            public String getSum_ture() {
                return sum_ture;
            }

            public void setSum_ture(String sum_ture) {
                this.sum_ture = sum_ture;
            }

            public String getSum_false() {
                return sum_false;
            }

            public void setSum_false(String sum_false) {
                this.sum_false = sum_false;
            }

            @Override
            public String toString() {
                // Prints every field in a fixed order; a null field shows as the quoted word null,
                // for example add_time='null'.
                return "QuestionsBean{" +
                        "add_time='" + add_time + '\'' +
                        ", exercise_id='" + exercise_id + '\'' +
                        ", order='" + order + '\'' +
                        ", question_id='" + question_id + '\'' +
                        ", sum_all='" + sum_all + '\'' +
                        ", sum_false='" + sum_false + '\'' +
                        ", sum_ture='" + sum_ture + '\'' +
                        '}';
            }
        }
    }
}
