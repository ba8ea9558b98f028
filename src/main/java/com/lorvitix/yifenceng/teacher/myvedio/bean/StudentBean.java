/*
 * A mutable row of the student picker, holding whether the student is ticked next to their id,
 * display name and avatar address; nothing is validated.
 */
package com.lorvitix.yifenceng.teacher.myvedio.bean;

/**
 * One student in the picker.
 */
public class StudentBean {
    /**
     * Defaults to false, so a new student starts unticked.
     */
    private boolean isCheck;
    private int id;
    private String name;
    private String imageUrl;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
