/*
 * Gson maps a paged response of class records onto this bean: four page counters plus a list of
 * ClassModel items, each exposed through a plain getter and setter. The nested ListBean holds one
 * class record's fields. Several of its fields are typed Object, so Gson fills them with whatever
 * JSON shape arrives rather than checking a type. Fields missing from the JSON keep their Java
 * defaults: 0 for int and null for references. Nothing here checks that the counters agree with
 * each other or with the list size.
 */
package com.lorvitix.yifenceng.setting.bean;

import com.lorvitix.yifenceng.model.ClassModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:设置-班级管理
 */
public class ClassListBean {

    /**
     * Number of pages as reported by the server. It is stored as given and not derived from
     * totalCount and pageSize.
     */
    @SerializedName("pageCount")
    private int pageCount;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    /**
     * Total record count across all pages; stays 0 when the key is absent from the response.
     */
    @SerializedName("totalCount")
    private int totalCount;
    /**
     * Null when the response has no "list" key; callers must check before iterating.
     */
    @SerializedName("list")
    private List<ClassModel> list;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored reference itself, so changes the caller makes to the list also change
     * this bean's contents.
     */
    public List<ClassModel> getList() {
        return list;
    }

    /**
     * Keeps the passed reference without copying it; passing null clears the list.
     */
    public void setList(List<ClassModel> list) {
        this.list = list;
    }

    /**
     * Serializable, so Java serialization writes every field, but that only succeeds if the values
     * held in its Object-typed fields are serializable too.
     */
    public static class ListBean implements Serializable{

        /**
         * Gson rejects a JSON value here that is fractional or too large for an int, and the whole
         * parse then fails rather than just this field.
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
         * Object-typed fields take Gson's generic mapping: JSON numbers become Double, objects
         * become maps, arrays become lists, and null stays null. Callers must cast with that in
         * mind.
         */
        @SerializedName("classParentId")
        private Object classParentId;
        @SerializedName("classRoom")
        private Object classRoom;
        @SerializedName("classRyId")
        private String classRyId;
        @SerializedName("classSchoolId")
        private int classSchoolId;
        @SerializedName("classSchoolSub")
        private Object classSchoolSub;
        @SerializedName("classStartData")
        private Object classStartData;
        @SerializedName("classTeacherCn")
        private String classTeacherCn;
        @SerializedName("classTeacherId")
        private int classTeacherId;
        @SerializedName("classType")
        private Object classType;
        @SerializedName("classWrong")
        private String classWrong;
        @SerializedName("exerciseList")
        private Object exerciseList;
        @SerializedName("id")
        private int id;
        /**
         * Although a count, this arrives as a Double (for example 12.0) when the JSON sends a
         * number, so an Integer cast would throw.
         */
        @SerializedName("studentCount")
        private Object studentCount;
        @SerializedName("updateTime")
        private int updateTime;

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

        public int getClassIsopen() {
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

        public Object getClassRoom() {
            return classRoom;
        }

        public void setClassRoom(Object classRoom) {
            this.classRoom = classRoom;
        }

        public String getClassRyId() {
            return classRyId;
        }

        public void setClassRyId(String classRyId) {
            this.classRyId = classRyId;
        }

        public int getClassSchoolId() {
            return classSchoolId;
        }

        public void setClassSchoolId(int classSchoolId) {
            this.classSchoolId = classSchoolId;
        }

        public Object getClassSchoolSub() {
            return classSchoolSub;
        }

        public void setClassSchoolSub(Object classSchoolSub) {
            this.classSchoolSub = classSchoolSub;
        }

        public Object getClassStartData() {
            return classStartData;
        }

        public void setClassStartData(Object classStartData) {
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

        public Object getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(Object studentCount) {
            this.studentCount = studentCount;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Gson builds instances through this no-argument constructor, so any field it does not
         * find in the JSON keeps its default value.
         */
        public ListBean(){
        }
    }
}
