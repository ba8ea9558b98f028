/*
 * Holds one exercise attempt as Gson maps it from JSON: the attempt's ids, question count, status
 * and timing as numbers, several loosely typed values kept as Object, and a list of per-question
 * answer records in answerList. Each nested AnswerListBean carries one answer with its question,
 * exercise and user ids, a correctness flag and the time spent. Every accessor reads or writes its
 * field with no conversion or check, so the values are exactly what the JSON supplied or what a
 * setter last stored.
 */
package com.lorvitix.yifenceng.student.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StartHomeworksBean {
    @SerializedName("addTime")
    private int addTime;
    /**
     * answeredQuestions, beatRate, correctRag, finishTime, ranking, suggestTime and teacher are
     * typed as Object. Gson keeps each JSON value as it finds it: numbers as Double, objects as
     * maps, arrays as lists and null as null, so callers must check the type before casting.
     */
    @SerializedName("answeredQuestions")
    private Object answeredQuestions;
    @SerializedName("beatRate")
    private Object beatRate;
    @SerializedName("correctRag")
    private Object correctRag;
    /**
     * exerciseId is an int here but an Object in SingleErrorExerciseRecordBean, so matching
     * records across the two beans needs a conversion.
     */
    @SerializedName("exerciseId")
    private int exerciseId;
    @SerializedName("exerciseName")
    private String exerciseName;
    @SerializedName("finishTime")
    private Object finishTime;
    @SerializedName("id")
    private int id;
    /**
     * questionCount comes from JSON and is not tied to answerList, and nothing here checks that
     * the list size matches it.
     */
    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("ranking")
    private Object ranking;
    @SerializedName("spentTime")
    private int spentTime;
    /**
     * startTime, spentTime, addTime, updateTime and the ids are int fields. Gson fails the whole
     * parse on a fractional or out-of-range number and leaves 0 when a key is missing.
     */
    @SerializedName("startTime")
    private int startTime;
    /**
     * status is passed through unchecked, and a missing key reads as 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("suggestTime")
    private Object suggestTime;
    @SerializedName("teacher")
    private Object teacher;
    @SerializedName("updateTime")
    private int updateTime;
    @SerializedName("userId")
    private int userId;
    /**
     * answerList stays null when the JSON lacks the key, and getAnswerList returns the held list
     * itself. Callers should check for null, and any changes they make to the list show up in this
     * bean.
     */
    @SerializedName("answerList")
    private List<AnswerListBean> answerList;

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

    public Object getBeatRate() {
        return beatRate;
    }

    public void setBeatRate(Object beatRate) {
        this.beatRate = beatRate;
    }

    public Object getCorrectRag() {
        return correctRag;
    }

    public void setCorrectRag(Object correctRag) {
        this.correctRag = correctRag;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public Object getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public Object getRanking() {
        return ranking;
    }

    public void setRanking(Object ranking) {
        this.ranking = ranking;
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

    public Object getSuggestTime() {
        return suggestTime;
    }

    public void setSuggestTime(Object suggestTime) {
        this.suggestTime = suggestTime;
    }

    public Object getTeacher() {
        return teacher;
    }

    public void setTeacher(Object teacher) {
        this.teacher = teacher;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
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

    /**
     * Stores the caller's list reference as it is, so later changes to that list are visible
     * through getAnswerList.
     */
    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    /**
     * One answered question within the attempt. Unlike the enclosing class, its addTime is an
     * Object, and it adds answerUrl, passId and userSubAnswerId.
     */
    public static class AnswerListBean {
        /**
         * addTime is an Object here, not an int as in the enclosing bean, so a numeric JSON value
         * arrives as a Double.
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
         * isCorrect is an int here but a String in SingleErrorExerciseRecordBean. A missing key
         * gives 0, which cannot be told apart from a 0 that was sent.
         */
        @SerializedName("isCorrect")
        private int isCorrect;
        /**
         * passId is an Object, so any JSON type is accepted and callers must check the runtime
         * type before casting.
         */
        @SerializedName("passId")
        private Object passId;
        /**
         * questionId is an int here, while SingleErrorExerciseRecordBean keeps it as a String.
         */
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
        /**
         * userSubAnswerId is an Object as well, so a numeric value arrives as a Double and an
         * absent key leaves null.
         */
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
