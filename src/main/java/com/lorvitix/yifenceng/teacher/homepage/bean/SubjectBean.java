/*
 * Holds one subject record read from or written to JSON by Gson, with each field bound to the JSON
 * key of the same name. The getters and setters store and return values as given, with no checks
 * or conversion.
 */
package com.lorvitix.yifenceng.teacher.homepage.bean;

import com.google.gson.annotations.SerializedName;

public class SubjectBean {

    /**
     * Each annotation fixes the JSON key, so renaming a Java field does not change which key it
     * maps to.
     */
    @SerializedName("cAlias")
    private String cAlias;
    /**
     * When Gson finds no key for them, the int fields stay 0 and the String fields stay null.
     */
    @SerializedName("cId")
    private int cId;
    @SerializedName("cIndex")
    private String cIndex;
    @SerializedName("cName")
    private String cName;
    @SerializedName("cNo")
    private int cNo;
    @SerializedName("cNote")
    private String cNote;
    @SerializedName("cOrder")
    private int cOrder;
    @SerializedName("cParentid")
    private int cParentid;

    public String getCAlias() {
        return cAlias;
    }

    public void setCAlias(String cAlias) {
        this.cAlias = cAlias;
    }

    public int getCId() {
        return cId;
    }

    public void setCId(int cId) {
        this.cId = cId;
    }

    public String getCIndex() {
        return cIndex;
    }

    public void setCIndex(String cIndex) {
        this.cIndex = cIndex;
    }

    public String getCName() {
        return cName;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public int getCNo() {
        return cNo;
    }

    public void setCNo(int cNo) {
        this.cNo = cNo;
    }

    public String getCNote() {
        return cNote;
    }

    public void setCNote(String cNote) {
        this.cNote = cNote;
    }

    public int getCOrder() {
        return cOrder;
    }

    public void setCOrder(int cOrder) {
        this.cOrder = cOrder;
    }

    public int getCParentid() {
        return cParentid;
    }

    public void setCParentid(int cParentid) {
        this.cParentid = cParentid;
    }
}
