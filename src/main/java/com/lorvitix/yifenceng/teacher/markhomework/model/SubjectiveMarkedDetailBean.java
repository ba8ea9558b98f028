/*
 * Holds one response that splits subjective-answer records into read and unread groups, each with
 * a count and a list, filled by Gson through the serialized names. Counts and lists are set
 * independently, so nothing here keeps a count equal to its list's size.
 */
package com.lorvitix.yifenceng.teacher.markhomework.model;

import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectiveMarkedDetailBean {

    /**
     * Gson leaves this 0 when the key is absent.
     */
    @SerializedName("unReadCount")
    private int unReadCount;
    @SerializedName("readCount")
    private int readCount;
    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("readList")
    private List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> readList;
    /**
     * Same record type as readList; Gson leaves it null when missing.
     */
    @SerializedName("unReadList")
    private List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> unReadList;

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> getReadList() {
        return readList;
    }

    public void setReadList(List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> readList) {
        this.readList = readList;
    }

    public List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> getUnReadList() {
        return unReadList;
    }

    public void setUnReadList(List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> unReadList) {
        this.unReadList = unReadList;
    }

}
