package com.lorvitix.yifenceng.chat.systempush.bean;

import com.google.gson.annotations.SerializedName;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The questions a message recommends, with the student's answers. It is passed in an Intent, hence
 * Serializable. state 1 means the student has answered them already; correctRate is a fraction;
 * allTime in seconds. In each question answer is the correct answer and answerChoose the student's.
 */
public class SystemPushQuestionListBean implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("state")
    private int state;
    @SerializedName("allTime")
    private int allTime;
    @SerializedName("correctRate")
    private float correctRate;
    @SerializedName("questList")
    private List<QuestionInfo.ListBean> questList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public float getCorrectRate() {
        return correctRate;
    }

    public void setCorrectRate(float correctRate) {
        this.correctRate = correctRate;
    }

    public List<QuestionInfo.ListBean> getQuestList() {
        return questList;
    }

    public void setQuestList(List<QuestionInfo.ListBean> questList) {
        this.questList = questList;
    }
}
