/*
 * Holds one student's row in a test ranking, as parsed from JSON by Gson. It implements
 * Serializable so a row can be passed whole, and every field is a String or an int, which keeps it
 * serializable. Each field carries an explicit SerializedName equal to its own name, so renaming a
 * field in Java does not change the JSON key it reads. Apart from the accessors, getLevelText
 * turns the numeric level into a display label.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestRankingBean implements Serializable {

    @SerializedName("avatarUrl")
    private String avatarUrl;
    /**
     * level and userId are ints, so absent keys read as 0, while the String fields read as null
     * instead.
     */
    @SerializedName("level")
    private int level;
    @SerializedName("medalCount")
    private String medalCount;
    @SerializedName("realname")
    private String realname;
    @SerializedName("correctAmountSum")
    private String correctAmountSum;
    @SerializedName("studentAnswerAmount")
    private String studentAnswerAmount;
    @SerializedName("studentFinished")
    private String studentFinished;
    @SerializedName("studentReceiveAmount")
    private String studentReceiveAmount;
    @SerializedName("uid")
    private String uid;
    @SerializedName("userId")
    private int userId;
    @SerializedName("classId")
    private String classId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }


    public String getStudentAnswerAmount() {
        return studentAnswerAmount;
    }

    public void setStudentAnswerAmount(String studentAnswerAmount) {
        this.studentAnswerAmount = studentAnswerAmount;
    }

    public String getStudentFinished() {
        return studentFinished;
    }

    public void setStudentFinished(String studentFinished) {
        this.studentFinished = studentFinished;
    }

    public String getStudentReceiveAmount() {
        return studentReceiveAmount;
    }

    public void setStudentReceiveAmount(String studentReceiveAmount) {
        this.studentReceiveAmount = studentReceiveAmount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(String medalCount) {
        this.medalCount = medalCount;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCorrectAmountSum() {
        return correctAmountSum;
    }

    public void setCorrectAmountSum(String correctAmountSum) {
        this.correctAmountSum = correctAmountSum;
    }

    /**
     * Maps level 1, 2 and 3 to their labels. Any other value, including the 0 left by a missing
     * level key, falls to default and gets the same label as level 1, so the empty string set at
     * the start is never returned.
     */
    public String getLevelText() {
        String level_name = "";
        switch (level) {
            case 1:
                level_name = "基础";
                break;
            case 2:
                level_name = "中阶";
                break;
            case 3:
                level_name = "提高";
                break;
            default:
                level_name = "基础";
        }
        return level_name;
    }
}
