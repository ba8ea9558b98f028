/*
 * Gson data holder for one homework entry of the student's list. Each field is filled from the
 * JSON key named in its SerializedName. The getters and setters only read and write their field,
 * with no parsing, defaults or checks, so any conversion of the String-typed values is up to the
 * caller.
 */
package com.lorvitix.yifenceng.student.homework.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One homework in the student's homework list. answerStatus is "1" not started, "2" unfinished or
 * "3" finished; endTime, questionCount and answerCount come as Strings of digits; remarkType "2" is
 * a voice remark of duration seconds; suggestTime is null when the teacher set none.
 */
public class HomeworkInfo {
    /**
     * Primitive int: if the key is absent from the JSON, Gson leaves it at 0, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("exerciseId")
    private int exerciseId;
    @SerializedName("name")
    private String name;
    /**
     * addTime is an int while endTime is a String, so the two times need different handling before
     * they can be compared.
     */
    @SerializedName("addTime")
    private int addTime;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("answerStatus")
    private String answerStatus;
    /**
     * Boxed Integer rather than int, so an absent or JSON null value stays null instead of turning
     * into 0. Unboxing it into an int without a null check throws a NullPointerException.
     */
    @SerializedName("suggestTime")
    private Integer suggestTime;
    /**
     * Kept as text, so a count must be parsed before any arithmetic; Integer.parseInt throws on
     * null or on text that is not digits.
     */
    @SerializedName("questionCount")
    private String questionCount;
    @SerializedName("answerCount")
    private String answerCount;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    /**
     * Compared as text, so a check must use "2".equals(remarkType) rather than ==, and a missing
     * key gives null.
     */
    @SerializedName("remarkType")
    private String remarkType;
    @SerializedName("remark")
    private String remark;
    /**
     * Text as well; parse it before using it as a number of seconds.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("userId")
    private int userId;
    @SerializedName("realname")
    private String realname;

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    /**
     * May return null; see suggestTime.
     */
    public Integer getSuggestTime() {
        return suggestTime;
    }

    public void setSuggestTime(Integer suggestTime) {
        this.suggestTime = suggestTime;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRemarkType() {
        return remarkType;
    }

    public void setRemarkType(String remarkType) {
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
}
