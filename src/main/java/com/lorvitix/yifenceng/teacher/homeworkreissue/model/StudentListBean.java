/*
 * Plain Gson model: each field is filled from the JSON key named in its SerializedName, and the
 * getters and setters only read and write the fields, with no checks or conversion.
 */
package com.lorvitix.yifenceng.teacher.homeworkreissue.model;

import com.google.gson.annotations.SerializedName;

/**
 * One student who may be sent a homework again. levelCount is the student's group: 1, 2 or 3.
 */
public class StudentListBean {
    @SerializedName("id")
    private int id;
    @SerializedName("realname")
    private String realname;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("levelCount")
    private int levelCount;
    /**
     * Read from JSON like the rest; with Gson, a missing key leaves it at false, as a missing
     * number leaves id or levelCount at 0.
     */
    @SerializedName("checked")
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
