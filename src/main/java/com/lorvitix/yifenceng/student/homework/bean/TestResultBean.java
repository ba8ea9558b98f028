/*
 * Gson model for one test result. The data key wraps a DataBean that pairs a DetailBean summary
 * (times and score) with a list of AnswersBean, one per question. Each getter returns its field as
 * parsed, with no defaults, so any part that is absent from the JSON comes back null or 0.
 */
package com.lorvitix.yifenceng.student.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A student's result in a test, parsed from the raw answer.
 */
public class TestResultBean {
    /**
     * Null when the JSON has no data key; check it before calling getDetail or getAnswers.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("detail")
        private DetailBean detail;
        /**
         * Null if the key is absent, and in JSON array order otherwise.
         */
        @SerializedName("answers")
        private List<AnswersBean> answers;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public List<AnswersBean> getAnswers() {
            return answers;
        }

        public void setAnswers(List<AnswersBean> answers) {
            this.answers = answers;
        }

        /**
         * suggestTime and spentTime in seconds; correctRag a percentage.
         */
        public static class DetailBean {
            /**
             * Plain int, unlike HomeworkInfo's Integer suggestTime, so a missing value reads as 0
             * and cannot be told apart from a real 0.
             */
            @SerializedName("suggestTime")
            private int suggestTime;
            @SerializedName("spentTime")
            private int spentTime;
            /**
             * Stored with no scaling in the getter. Check the scale before formatting, since
             * HomewrokRankingsBean documents its own correctRag as a fraction.
             */
            @SerializedName("correctRag")
            private double correctRag;

            public int getSuggestTime() {
                return suggestTime;
            }

            public void setSuggestTime(int suggestTime) {
                this.suggestTime = suggestTime;
            }

            public int getSpentTime() {
                return spentTime;
            }

            public void setSpentTime(int spentTime) {
                this.spentTime = spentTime;
            }

            public double getCorrectRag() {
                return correctRag;
            }

            public void setCorrectRag(double correctRag) {
                this.correctRag = correctRag;
            }
        }

        /**
         * One question; isCorrect 1 when right.
         */
        public static class AnswersBean {
            @SerializedName("questionId")
            private int questionId;
            @SerializedName("answer")
            private String answer;
            /**
             * A missing key reads as 0, which looks the same as any answer whose value is not 1.
             */
            @SerializedName("isCorrect")
            private int isCorrect;

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(int isCorrect) {
                this.isCorrect = isCorrect;
            }
        }
    }
}
