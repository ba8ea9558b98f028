/*
 * Carries one chart entry for an exercise: its ID, name and start time as Strings, plus two
 * accuracy values, one for the class and one for the individual. The fields are public and are
 * also reachable through setters and getters that only copy values.
 */
package com.lorvitix.yifenceng.model;

/**
 * 图表信息
 */

public class ChartInfoModel {
    /**
     * 班级正确率
     */
    public float class_range_true;

    /**
     * 试卷ID
     */
    public String exercise_id;
    
    /**
     * 名称
     */
    public String name;

    /**
     * 个人正确率
     */
    public float range_true;

    /**
     * 开始时间
     */
    public String start_time;

    public void setClass_range_true(float class_range_true) {
        this.class_range_true = class_range_true;
    }

    public void setExercise_id(String exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRange_true(float range_true) {
        this.range_true = range_true;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Both rates are primitive floats that default to 0.0, so a rate that was never set cannot be
     * told apart from a real zero.
     */
    public float getClass_range_true() {
        return class_range_true;
    }

    public String getExercise_id() {
        return exercise_id;
    }

    public String getName() {
        return name;
    }

    public float getRange_true() {
        return range_true;
    }

    public String getStart_time() {
        return start_time;
    }
}
