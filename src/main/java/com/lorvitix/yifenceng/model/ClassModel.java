/*
 * Describes one class as the server returns it in JSON: numbering and name, school and teacher
 * links, logo, room, start date, display and open flags, counts and timestamps. Every field
 * carries a @SerializedName equal to its Java name, so Gson maps JSON keys one to one, and a
 * renamed field keeps its key only while its annotation stays unchanged. The type is Serializable,
 * every field has a plain getter and setter, and classIsopen is read through two getters.
 */
package com.lorvitix.yifenceng.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 班级模型
 */
public class ClassModel implements Serializable {

    /**
     * addTime, updateTime and the other int fields need whole numbers in int range; Gson fails the
     * whole parse on a value like 1.5 in any of them.
     */
    @SerializedName("addTime")
    private int addTime;
    @SerializedName("classDisplay")
    private int classDisplay;
    @SerializedName("classIsopen")
    private int classIsopen;
    @SerializedName("classLogo")
    private String classLogo;
    @SerializedName("className")
    private String className;
    @SerializedName("classNo")
    private String classNo;
    /**
     * Typed as Object, so Gson fills it with whatever generic value the JSON holds (map, list,
     * number, string or null). Callers must check the runtime type before casting.
     */
    @SerializedName("classParentId")
    private Object classParentId;
    @SerializedName("classRoom")
    private String classRoom;
    @SerializedName("classRyId")
    private String classRyId;
    @SerializedName("classSchoolId")
    private int classSchoolId;
    @SerializedName("classSchoolSub")
    private String classSchoolSub;
    @SerializedName("classStartData")
    private String classStartData;
    @SerializedName("classTeacherCn")
    private String classTeacherCn;
    @SerializedName("classTeacherId")
    private int classTeacherId;

    @SerializedName("classTeacherUid")
    private String classTeacherUid;


    /**
     * Object-typed like classParentId, with the same need to check the runtime type.
     */
    @SerializedName("classType")
    private Object classType;
    @SerializedName("classWrong")
    private String classWrong;
    /**
     * Also Object-typed, so a JSON array arrives as a generic list rather than typed exercise
     * objects.
     */
    @SerializedName("exerciseList")
    private Object exerciseList;
    /**
     * A primitive int, so a key missing from the JSON leaves it at 0, which cannot be told apart
     * from a real ID of 0.
     */
    @SerializedName("id")
    private int id;
    /**
     * Kept as a String while the IDs are ints, so callers must parse it before doing any
     * arithmetic.
     */
    @SerializedName("studentCount")
    private String studentCount;
    @SerializedName("subjectId")
    private int subjectId;
    @SerializedName("updateTime")
    private int updateTime;

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getClassTeacherUid() {
        return classTeacherUid;
    }

    public void setClassTeacherUid(String classTeacherUid) {
        this.classTeacherUid = classTeacherUid;

    }

    public int getClassIsopen() {
        return classIsopen;
    }

    public String getClassRyId() {
        return classRyId;
    }

    public void setClassRyId(String classRyId) {
        this.classRyId = classRyId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public int getClassDisplay() {
        return classDisplay;
    }

    public void setClassDisplay(int classDisplay) {
        this.classDisplay = classDisplay;
    }

    /**
     * Returns the same int as getClassIsopen. Despite the "is" prefix it is not a boolean, so
     * callers compare the value rather than test it.
     */
    public int isClassIsopen() {
        return classIsopen;
    }

    public void setClassIsopen(int classIsopen) {
        this.classIsopen = classIsopen;
    }

    public String getClassLogo() {
        return classLogo;
    }

    public void setClassLogo(String classLogo) {
        this.classLogo = classLogo;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public Object getClassParentId() {
        return classParentId;
    }

    public void setClassParentId(Object classParentId) {
        this.classParentId = classParentId;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public int getClassSchoolId() {
        return classSchoolId;
    }

    public void setClassSchoolId(int classSchoolId) {
        this.classSchoolId = classSchoolId;
    }

    public String getClassSchoolSub() {
        return classSchoolSub;
    }

    public void setClassSchoolSub(String classSchoolSub) {
        this.classSchoolSub = classSchoolSub;
    }

    public String getClassStartData() {
        return classStartData;
    }

    public void setClassStartData(String classStartData) {
        this.classStartData = classStartData;
    }

    public String getClassTeacherCn() {
        return classTeacherCn;
    }

    public void setClassTeacherCn(String classTeacherCn) {
        this.classTeacherCn = classTeacherCn;
    }

    public int getClassTeacherId() {
        return classTeacherId;
    }

    public void setClassTeacherId(int classTeacherId) {
        this.classTeacherId = classTeacherId;
    }

    public Object getClassType() {
        return classType;
    }

    public void setClassType(Object classType) {
        this.classType = classType;
    }

    public String getClassWrong() {
        return classWrong;
    }

    public void setClassWrong(String classWrong) {
        this.classWrong = classWrong;
    }

    public Object getExerciseList() {
        return exerciseList;
    }

    public void setExerciseList(Object exerciseList) {
        this.exerciseList = exerciseList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }
}
