/*
 * Holds one section node that sits in a chapter's sub list, mapped from JSON by Gson through the
 * key in each @SerializedName annotation. It reads the same JSON keys as ChapterLevelBean. Here,
 * though, passCount, sectionCount, surplusCount, type and sub are typed Object, so callers get
 * whatever Gson builds for the raw JSON instead of ints or beans. passId has no annotation and is
 * set only from a key spelled passId or through setPassId.
 */
package com.lorvitix.yifenceng.student.stagemode.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ChapterLevelBean is Serializable and holds a list of these, so serializing a chapter also
 * serializes each section. The Object fields then serialize only if the values Gson put in them
 * are serializable.
 */
public class SectionLevelBean implements Serializable {
    @SerializedName("allTime")
    private Object allTime;
    @SerializedName("answerCount")
    private int answerCount;
    @SerializedName("course_id")
    private String courseId;
    @SerializedName("expanded")
    private boolean expanded;
    @SerializedName("iconCls")
    private String iconCls;
    /**
     * Primitive fields such as id, answerCount and questionCount keep 0 when the key is absent or
     * null. A non-numeric string under such a key makes Gson throw.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("leaf")
    private boolean leaf;
    @SerializedName("level")
    private int level;
    @SerializedName("parent_id")
    private int parentId;
    /**
     * A JSON number such as 3 arrives here as the Double 3.0, not an Integer. Check with
     * instanceof Number and use intValue instead of casting to Integer.
     */
    @SerializedName("passCount")
    private Object passCount;
    @SerializedName("passState")
    private Object passState;
    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("s_title")
    private String sTitle;
    @SerializedName("sectionCount")
    private Object sectionCount;
    /**
     * sectionState is an int while passState and state are Object, so only sectionState is
     * guaranteed numeric; the other two need a type check.
     */
    @SerializedName("sectionState")
    private int sectionState;
    @SerializedName("state")
    private Object state;
    /**
     * Typed Object, so any nested JSON array under sub stays a list of Gson maps rather than
     * SectionLevelBean objects; no deeper level is parsed into beans.
     */
    @SerializedName("sub")
    private Object sub;
    @SerializedName("surplusCount")
    private Object surplusCount;
    @SerializedName("textbook_cn")
    private String textbookCn;
    @SerializedName("textbook_id")
    private String textbookId;
    @SerializedName("textbook_pid")
    private String textbookPid;
    /**
     * Typed Object here although the chapter bean reads type as an int, so a numeric type arrives
     * as a Double such as 1.0.
     */
    @SerializedName("type")
    private Object type;

    private int passId;

    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public Object getAllTime() {
        return allTime;
    }

    public void setAllTime(Object allTime) {
        this.allTime = allTime;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getIconCls() {
        return iconCls;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the raw value Gson stored, which is null when the key was absent or null in the
     * JSON.
     */
    public Object getPassCount() {
        return passCount;
    }

    public void setPassCount(Object passCount) {
        this.passCount = passCount;
    }

    public Object getPassState() {
        return passState;
    }

    public void setPassState(Object passState) {
        this.passState = passState;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public Object getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(Object sectionCount) {
        this.sectionCount = sectionCount;
    }

    public int getSectionState() {
        return sectionState;
    }

    public void setSectionState(int sectionState) {
        this.sectionState = sectionState;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    /**
     * Returns whatever Gson built for the sub key, for example a list of maps, a single map or
     * null, so callers must test its type before use.
     */
    public Object getSub() {
        return sub;
    }

    public void setSub(Object sub) {
        this.sub = sub;
    }

    public Object getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(Object surplusCount) {
        this.surplusCount = surplusCount;
    }

    public String getTextbookCn() {
        return textbookCn;
    }

    public void setTextbookCn(String textbookCn) {
        this.textbookCn = textbookCn;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getTextbookPid() {
        return textbookPid;
    }

    public void setTextbookPid(String textbookPid) {
        this.textbookPid = textbookPid;
    }

    /**
     * Unlike ChapterLevelBean.getType, this returns an Object that may be a Double, a String or
     * null, depending on the JSON.
     */
    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
