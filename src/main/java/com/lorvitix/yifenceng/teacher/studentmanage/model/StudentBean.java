package com.lorvitix.yifenceng.teacher.studentmanage.model;

import com.google.gson.annotations.SerializedName;

/**
 * One student of a class. level is "1", "2" or "3" (groups A, B and C). checked marks the student
 * picked on the management screens; it is kept with the rest when StudentProvider stores the list.
 */
public class StudentBean {
    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("realname")
    private String realname;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("level")
    private String level;
    @SerializedName("checked")
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
