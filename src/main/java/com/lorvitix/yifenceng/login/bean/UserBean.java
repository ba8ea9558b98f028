/*
 * Holds one user's profile, class, textbook position and session fields as a plain mutable object.
 * Gson fills these fields from JSON using the key in each @SerializedName annotation, so a Java
 * field can be renamed without breaking parsing, but the key string cannot. getInstance hands out
 * a shared object, and every other method is a plain getter or setter; nothing converts or
 * validates values. A few accessor names differ from their fields, and sectionId has two accessor
 * pairs, so a write through either pair is seen by both.
 */
package com.lorvitix.yifenceng.login.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean {

    /**
     * Static, so Gson skips it by default and it never appears in the JSON; it stays null until
     * getInstance first runs.
     */
    private static UserBean instance;

    /**
     * Creates the object on the first call and returns that same object afterwards, so every
     * caller shares one set of fields. A fresh object starts with every String field null and
     * every int field 0 until setters fill them.
     */
    public static UserBean getInstance() {
        if (instance == null) {
            instance = new UserBean();
        }

        return instance;
    }

    /**
     * Each key string must match the JSON key exactly; a key absent from the JSON leaves the field
     * at its default, null for the String fields.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("uid")
    private String uid;
    @SerializedName("username")
    private String username;
    @SerializedName("status")
    private String status;
    @SerializedName("realname")
    private String realname;
    @SerializedName("avatar")
    private String avatar;


    /**
     * The textbook, section and sub-section fields come in pairs such as textbookId and
     * textbookCn. The id halves are reached through setTextbook, setSection or setSectionId, and
     * setSubSection, whose names do not match the fields.
     */
    @SerializedName("textbookId")
    private String textbookId;
    @SerializedName("textbookCn")
    private String textbookCn;
    @SerializedName("sectionId")
    private String sectionId;
    @SerializedName("sectionCn")
    private String sectionCn;
    @SerializedName("subSectionId")
    private String subSectionId;
    @SerializedName("subSectionCn")
    private String subSectionCn;
    @SerializedName("pointId")
    private String pointId;
    @SerializedName("schoolId")
    private String schoolId;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Declared int while updateTime is a String, so Gson needs a JSON number here, or a string it
     * can parse as one, and a non-numeric value makes parsing fail; a missing key leaves 0.
     */
    @SerializedName("addTime")
    private int addTime;
    @SerializedName("id")
    private String id;
    @SerializedName("schoolName")
    private String schoolName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * subjectId, grade and type are the only other int fields, and the same number rules as
     * addTime apply; an unset value reads as 0, so 0 cannot be told apart from missing.
     */
    @SerializedName("subjectId")
    private int subjectId;
    @SerializedName("grade")
    private int grade;
    @SerializedName("display")
    private String display;
    @SerializedName("sex")
    private String sex;
    @SerializedName("sexText")
    private String sexText;
    @SerializedName("realnameDisplayText")
    private String realnameDisplayText;
    @SerializedName("realnameDisplay")
    private String realnameDisplay;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("intro")
    private String intro;
    @SerializedName("subjectName")
    private String subjectName;
    /**
     * The JSON key keeps its lowercase c, while the accessors are named getCIndex and setCIndex.
     */
    @SerializedName("cIndex")
    private String cIndex;
    @SerializedName("periodName")
    private String periodName;
    @SerializedName("typeText")
    private String typeText;
    @SerializedName("type")
    private int type;
    @SerializedName("classesId")
    private String classesId;
    @SerializedName("extraId")
    private String extraId;
    @SerializedName("classesName")
    private String classesName;
    @SerializedName("classesUrl")
    private String classesUrl;
    /**
     * Counts are kept as Strings exactly as received, so callers must parse them before doing
     * arithmetic.
     */
    @SerializedName("mineQuestionCount")
    private String mineQuestionCount;
    @SerializedName("schoolQuestionCount")
    private String schoolQuestionCount;
    @SerializedName("groupsId")
    private String groupsId;
    @SerializedName("expire")
    private String expire;
    @SerializedName("ryToken")
    private String ryToken;
    @SerializedName("userNo")
    private String userNo;
    @SerializedName("loginType")
    private String loginType;
    @SerializedName("pointCn")
    private String pointCn;
    @SerializedName("avatarUrl")
    private String avatarUrl;

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Writes the same sectionId field as setSection below.
     */
    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public int getGrade() {
        return grade;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setPointCn(String pointCn) {
        this.pointCn = pointCn;
    }

    public String getPointCn() {
        return pointCn;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setCIndex(String cIndex) {
        this.cIndex = cIndex;
    }

    public String getCIndex() {
        return cIndex;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getPeriodName() {
        return periodName;
    }

    /**
     * type is an int and typeText is a separate String; setting one does not change the other.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public String getClassesName() {
        return classesName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
    }

    public String getClassesId() {
        return classesId;
    }

    public void setTextbookCn(String textbookCn) {
        this.textbookCn = textbookCn;
    }

    public String getTextbookCn() {
        return textbookCn;
    }

    /**
     * Reads and writes pointId; there is no accessor named after the field itself.
     */
    public void setPoint(String pointId) {
        this.pointId = pointId;
    }

    public String getPoint() {
        return pointId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setGroupsId(String groupsId) {
        this.groupsId = groupsId;
    }

    public String getGroupsId() {
        return groupsId;
    }

    /**
     * Stores into textbookId, the field behind the JSON key textbookId.
     */
    public void setTextbook(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getTextbook() {
        return textbookId;
    }

    public void setRealnameDisplay(String realnameDisplay) {
        this.realnameDisplay = realnameDisplay;
    }

    public String getRealnameDisplay() {
        return realnameDisplay;
    }

    /**
     * avatarUrl is a separate field from avatar, with its own JSON key, and each setter touches
     * only its own field.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * ryToken is kept apart from token; setting one leaves the other unchanged.
     */
    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getDisplay() {
        return display;
    }

    public void setSchoolQuestionCount(String schoolQuestionCount) {
        this.schoolQuestionCount = schoolQuestionCount;
    }

    public String getSchoolQuestionCount() {
        return schoolQuestionCount;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Second setter for sectionId; a value set here is also returned by getSectionId, and the
     * reverse.
     */
    public void setSection(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSection() {
        return sectionId;
    }

    /**
     * Stores into subSectionId, which getSubSection returns.
     */
    public void setSubSection(String subSectionId) {
        this.subSectionId = subSectionId;
    }

    public String getSubSection() {
        return subSectionId;
    }

    public void setMineQuestionCount(String mineQuestionCount) {
        this.mineQuestionCount = mineQuestionCount;
    }

    public String getMineQuestionCount() {
        return mineQuestionCount;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRealname() {
        return realname;
    }

    /**
     * No method clears the shared object, so values stay until a setter overwrites them, for
     * example with null.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setClassesUrl(String classesUrl) {
        this.classesUrl = classesUrl;
    }

    public String getClassesUrl() {
        return classesUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getExpire() {
        return expire;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setRealnameDisplayText(String realnameDisplayText) {
        this.realnameDisplayText = realnameDisplayText;
    }

    public String getRealnameDisplayText() {
        return realnameDisplayText;
    }

    public void setSectionCn(String sectionCn) {
        this.sectionCn = sectionCn;
    }

    public String getSectionCn() {
        return sectionCn;
    }

    /**
     * sex and sexText are stored independently, and nothing keeps them in step.
     */
    public void setSexText(String sexText) {
        this.sexText = sexText;
    }

    public String getSexText() {
        return sexText;
    }

    public void setSubSectionCn(String subSectionCn) {
        this.subSectionCn = subSectionCn;
    }

    public String getSubSectionCn() {
        return subSectionCn;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

}
