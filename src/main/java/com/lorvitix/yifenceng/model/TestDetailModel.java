/*
 * Summary of one test attempt: exercise name, start time text, and total, correct and wrong
 * counts. Every field is a public String, also wrapped by getter and setter pairs.
 */
package com.lorvitix.yifenceng.model;

/**
 * 测试详情
 */

public class TestDetailModel {
    /**
     * 试卷名称
     */
    public String exercise_names;

    /**
     * 开始练习时间
     */
    public String start_timecn;

    /**
     * 总题数
     */
    public String sum_alls;

    /**
     * 总正确数
     */
    public String sum_ture;

    /**
     * 总错误数
     */
    public String sum_falses;

    public String getExercise_names() {
        return exercise_names;
    }

    public void setExercise_names(String exercise_names) {
        this.exercise_names = exercise_names;
    }

    public String getStart_timecn() {
        return start_timecn;
    }

    public void setStart_timecn(String start_timecn) {
        this.start_timecn = start_timecn;
    }

    /**
     * The counts are Strings, so a rate needs parsing first. For example, sum_alls "20" and
     * sum_ture "15" give 15 / 20 = 0.75 after Integer.parseInt, while a null or non-numeric value
     * makes parseInt throw.
     */
    public String getSum_alls() {
        return sum_alls;
    }

    public void setSum_alls(String sum_alls) {
        this.sum_alls = sum_alls;
    }

    public String getSum_ture() {
        return sum_ture;
    }

    public void setSum_ture(String sum_ture) {
        this.sum_ture = sum_ture;
    }

    public String getSum_falses() {
        return sum_falses;
    }

    public void setSum_falses(String sum_falses) {
        this.sum_falses = sum_falses;
    }
}
