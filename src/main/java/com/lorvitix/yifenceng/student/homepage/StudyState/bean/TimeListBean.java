/*
 * Gson fills startTime and endTime from the JSON keys of the same names; a missing key leaves 0,
 * so one term with both values at 0 means no times came back.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One term: its start and end in seconds.
 */
public class TimeListBean {
    @SerializedName("startTime")
    private int startTime;
    @SerializedName("endTime")
    private int endTime;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
