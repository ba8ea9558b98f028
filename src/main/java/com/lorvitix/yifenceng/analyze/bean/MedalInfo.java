package com.lorvitix.yifenceng.analyze.bean;

/**
 * Hand-built holder. date is stored as given, with no parsing or format check.
 */
public class MedalInfo {

    public MedalInfo(String date, String medalName) {
        this.date = date;
        this.medalName = medalName;
    }

    private String date, medalName;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }
}
