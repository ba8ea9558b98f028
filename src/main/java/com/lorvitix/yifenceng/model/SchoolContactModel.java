/*
 * Contact entry holding a name, an int type and a String ID, all set once in the constructor with
 * no setters after. The type is Serializable.
 */
package com.lorvitix.yifenceng.model;

import java.io.Serializable;

/**
 * 校内联系
 */

public class SchoolContactModel implements Serializable {
    private String mName;
    private int mType;
    private String mId;

    public SchoolContactModel(String name, int type, String id) {
        this.mName = name;
        this.mType = type;
        this.mId = id;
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
