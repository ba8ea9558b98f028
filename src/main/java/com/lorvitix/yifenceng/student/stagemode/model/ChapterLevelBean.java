/*
 * Holds one chapter node of a textbook tree as parsed by Gson, together with its child sections in
 * sub, so one JSON object yields a chapter plus its SectionLevelBean list. Each annotated field
 * takes the value of the JSON key named in its @SerializedName. passId has no annotation, so it is
 * filled only from a key spelled passId or through setPassId. Every getter and setter reads or
 * writes its field directly, with no checks or conversion.
 */
package com.lorvitix.yifenceng.student.stagemode.model;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChapterLevelBean extends BaseRealmBean implements Serializable {

    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    private int passId;

    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, text a
     * String, an object a map, an array a list, and null stays null. Callers must check the type
     * before casting.
     */
    @SerializedName("allTime")
    private Object allTime;
    /**
     * Primitive int fields keep 0 when the key is absent or null, so a real 0 cannot be told apart
     * from a missing value. A non-numeric string under this key makes Gson throw while parsing.
     */
    @SerializedName("answerCount")
    private int answerCount;
    @SerializedName("course_id")
    private String courseId;
    /**
     * Boolean fields stay false when the key is missing, so an absent expanded or leaf reads the
     * same as an explicit false.
     */
    @SerializedName("expanded")
    private boolean expanded;
    @SerializedName("iconCls")
    private String iconCls;
    @SerializedName("id")
    private int id;
    @SerializedName("leaf")
    private boolean leaf;
    @SerializedName("level")
    private int level;
    @SerializedName("parent_id")
    private int parentId;
    /**
     * passCount, sectionCount, surplusCount and type are ints here but Object in SectionLevelBean.
     * The same key is therefore read as a number at chapter level and as a raw value one level
     * down.
     */
    @SerializedName("passCount")
    private int passCount;
    @SerializedName("passState")
    private Object passState;
    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("s_title")
    private String sTitle;
    @SerializedName("sectionCount")
    private int sectionCount;
    @SerializedName("sectionState")
    private int sectionState;
    @SerializedName("state")
    private Object state;
    @SerializedName("surplusCount")
    private int surplusCount;
    @SerializedName("textbook_cn")
    private String textbookCn;
    @SerializedName("textbook_id")
    private String textbookId;
    @SerializedName("textbook_pid")
    private String textbookPid;
    @SerializedName("type")
    private int type;
    /**
     * Gson builds one SectionLevelBean per element of the JSON array under sub. An absent or null
     * key leaves this field null rather than empty, so check it before iterating.
     */
    @SerializedName("sub")
    private List<SectionLevelBean> sub;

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

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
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

    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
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

    public int getSurplusCount() {
        return surplusCount;
    }

    public void setSurplusCount(int surplusCount) {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this chapter's
     * children.
     */
    public List<SectionLevelBean> getSub() {
        return sub;
    }

    public void setSub(List<SectionLevelBean> sub) {
        this.sub = sub;
    }
}
