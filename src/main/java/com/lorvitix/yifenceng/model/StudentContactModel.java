/*
 * Contact entry for a student in a class: name, int type, ID, number, avatar, a separate uId and a
 * class ID. The constructor sets all seven fields. Only classId has a setter, so it is the one
 * value that can change later. The type is Serializable.
 */
package com.lorvitix.yifenceng.model;

import java.io.Serializable;

public class StudentContactModel implements Serializable{
    private String mName;
    private int mType;
    private String mId;
    private String mNum;
    private String mAvatar;
    private String uId;
    private String classId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Six of the parameters are Strings in a row, so swapping id, num or uId still compiles. Keep
     * the order name, type, id, num, avatar, uId, classId.
     */
    public StudentContactModel(String name, int type, String id, String num, String Avatar, String uId,String  classId) {
        this.mName = name;
        this.mType = type;
        this.mId = id;
        this.mNum = num;
        this.mAvatar = Avatar;
        this.uId = uId;
        this.classId = classId;
    }

    public String getuId() {
        return uId;
    }


    public String getAvatar() {
        return mAvatar;
    }


    public String getNum() {
        return mNum;
    }

    public String getId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }

    public int getmType() {
        return mType;
    }
}
