/*
 * Holds a parsed response with exercise, timing, status and user fields plus a nested list of
 * per-question answer records, filled by Gson through the @SerializedName keys on top of BaseBean.
 * Every accessor in both classes reads or writes its own field directly, with no derivation.
 * Values therefore come back exactly as parsed or set, and no call order matters.
 */
package com.lorvitix.yifenceng.student.homepage.bean;

import com.lorvitix.yifenceng.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StartHomeworkBean extends BaseBean {

    @SerializedName("addTime")
    private int addTime;
    /**
     * answeredQuestions, finishTime and user are typed Object, so Gson gives them a String,
     * Double, Boolean, list, map or null depending on the JSON. Callers must check the type before
     * casting.
     */
    @SerializedName("answeredQuestions")
    private Object answeredQuestions;
    /**
     * Returned unscaled. Unlike getCorrectRage in QuestionListBean, no percentage conversion or
     * rounding happens here.
     */
    @SerializedName("correctRag")
    private double correctRag;
    @SerializedName("exerciseId")
    private int exerciseId;
    @SerializedName("finishTime")
    private Object finishTime;
    @SerializedName("spentTime")
    private int spentTime;
    @SerializedName("startTime")
    private int startTime;
    @SerializedName("status")
    private int status;
    @SerializedName("updateTime")
    private int updateTime;
    @SerializedName("user")
    private Object user;
    @SerializedName("userId")
    private int userId;
    /**
     * Null when the payload has no answerList key. The getter hands back the same list instance,
     * so changes through it affect this bean.
     */
    @SerializedName("answerList")
    private List<AnswerListBean> answerList;
    /**
     * The payload key "id" lands in this field, so getAutonomyId returns that id. As an Integer it
     * stays null when the key is missing, unlike the int fields, which fall back to 0.
     */
    @SerializedName("id")
    private Integer autonomyId;

    public Integer getAutonomyId() {
        return autonomyId;
    }

    public void setAutonomyId(Integer autonomyId) {
        this.autonomyId = autonomyId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public Object getAnsweredQuestions() {
        return answeredQuestions;
    }

    public void setAnsweredQuestions(Object answeredQuestions) {
        this.answeredQuestions = answeredQuestions;
    }

    public double getCorrectRag() {
        return correctRag;
    }

    public void setCorrectRag(double correctRag) {
        this.correctRag = correctRag;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public Object getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }

    public int getSpentTime() {
        return spentTime;
    }

    public void setSpentTime(int spentTime) {
        this.spentTime = spentTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    /**
     * One answer record whose fields come straight from JSON keys of the same names. Its
     * autonomyId is an int read from the key "autonomyId", separate from the outer class's
     * autonomyId, which reads the key "id".
     */
    public static class AnswerListBean {
        /**
         * Typed Object here, while the outer class's addTime is an int. This one keeps whatever
         * JSON type arrives instead of requiring a number.
         */
        @SerializedName("addTime")
        private Object addTime;
        @SerializedName("answer")
        private String answer;
        @SerializedName("answerNumber")
        private int answerNumber;
        @SerializedName("answerUrl")
        private String answerUrl;
        @SerializedName("autonomyId")
        private int autonomyId;
        @SerializedName("autonomyType")
        private int autonomyType;
        @SerializedName("exerciseId")
        private int exerciseId;
        @SerializedName("id")
        private int id;
        /**
         * An int field, not a boolean. A JSON true or false under this key makes Gson parsing
         * fail, and a missing key leaves 0.
         */
        @SerializedName("isCorrect")
        private int isCorrect;
        /**
         * passId and userSubAnswerId are typed Object, so their runtime type depends on the JSON
         * and must be checked before use.
         */
        @SerializedName("passId")
        private Object passId;
        @SerializedName("questionId")
        private int questionId;
        @SerializedName("recommendId")
        private int recommendId;
        @SerializedName("recommendType")
        private int recommendType;
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("userId")
        private int userId;
        @SerializedName("userSubAnswerId")
        private Object userSubAnswerId;

        public Object getAddTime() {
            return addTime;
        }

        public void setAddTime(Object addTime) {
            this.addTime = addTime;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public int getAutonomyId() {
            return autonomyId;
        }

        public void setAutonomyId(int autonomyId) {
            this.autonomyId = autonomyId;
        }

        public int getAutonomyType() {
            return autonomyType;
        }

        public void setAutonomyType(int autonomyType) {
            this.autonomyType = autonomyType;
        }

        public int getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(int exerciseId) {
            this.exerciseId = exerciseId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public Object getPassId() {
            return passId;
        }

        public void setPassId(Object passId) {
            this.passId = passId;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getUserSubAnswerId() {
            return userSubAnswerId;
        }

        public void setUserSubAnswerId(Object userSubAnswerId) {
            this.userSubAnswerId = userSubAnswerId;
        }
    }
}
