/*
 * Pairs an int number with an int percentage. Nothing here limits percent to 0 through 100, and
 * both values read 0 until set.
 */
package com.lorvitix.yifenceng.analyze.bean;

public class TestAnswerBean {
    private int no;
    private int percent;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
