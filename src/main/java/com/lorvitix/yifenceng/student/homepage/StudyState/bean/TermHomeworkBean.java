/*
 * Gson-mapped bean for one homework record: an exercise id, a name, a start time and two float
 * values keyed "classRangeTrue" and "studentRangeTrue". Unlike the other beans here, it implements
 * Serializable.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TermHomeworkBean extends BaseRealmBean implements Serializable {

    /**
     * All fields are primitives, so when a key is missing from the JSON, Gson leaves the Java
     * default of 0 or 0.0f, and a zero cannot be told apart from an absent value.
     */
    @SerializedName("classRangeTrue")
    private float classRangeTrue;
    @SerializedName("name")
    private String name;
    /**
     * Declared int, so the server must send a whole number within the 32-bit range; a fractional
     * value or one beyond about 2.1 billion fails parsing.
     */
    @SerializedName("startTime")
    private int startTime;
    @SerializedName("studentRangeTrue")
    private float studentRangeTrue;
    @SerializedName("exerciseId")
    private int exerciseId;

    public int getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public float getStudentRangeTrue() {
        return studentRangeTrue;
    }

    public void setStudentRangeTrue(float studentRangeTrue) {
        this.studentRangeTrue = studentRangeTrue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getClassRangeTrue() {
        return classRangeTrue;
    }

    public void setClassRangeTrue(float classRangeTrue) {
        this.classRangeTrue = classRangeTrue;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
