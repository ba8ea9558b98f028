/*
 * Holds one knowledge point's class mastery data, read by Gson through the named fields, and is
 * Serializable. Mastery is stored as a fraction but read as a percentage.
 */
package com.lorvitix.yifenceng.teacher.report.model;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClassKnowledgeMasteryBean extends BaseRealmBean implements Serializable{

    private int questionCount;
    @SerializedName("knowledgeName")
    private String knowledgeName;
    @SerializedName("knowledgeWithQuestion")
    private Object knowledgeWithQuestion;
    @SerializedName("mastery")
    private float mastery;
    @SerializedName("orderNo")
    private String orderNo;

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public Object getKnowledgeWithQuestion() {
        return knowledgeWithQuestion;
    }

    public void setKnowledgeWithQuestion(Object knowledgeWithQuestion) {
        this.knowledgeWithQuestion = knowledgeWithQuestion;
    }

    /**
     * Scales on read: a stored 0.5 returns 50.0. setMastery stores its argument as is, so passing
     * this getter's result back into the setter would scale it twice.
     */
    public float getMastery() {
        return mastery * 100;
    }

    public void setMastery(float mastery) {
        this.mastery = mastery;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
