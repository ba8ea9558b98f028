/*
 * Holds a paged server reply as Gson builds it: a code and message at the top, a DataBean with
 * paging counters, and a list of ListBean records, each a set of class fields such as name,
 * number, logo and teacher. SerializedName binds each field to its JSON key, so a Java field can
 * be renamed freely, but changing an annotation string breaks the mapping. Fields typed Object
 * take whatever Gson builds for that key: a Double for a number, a String, a List for an array, a
 * LinkedTreeMap for an object, or null.
 */
package com.lorvitix.yifenceng.chat.rongmessage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LinkmanInfo {

    /**
     * A missing or null code key leaves this at 0, because Gson does not assign null to a
     * primitive field, so callers cannot tell that case from a real 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the JSON has no data key or its value is null, so readers must check it before
     * reaching the paging fields.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * The four counters are copied as sent; nothing here checks that pageNum lies within
         * pageCount or that the list holds pageSize entries.
         */
        @SerializedName("pageCount")
        private int pageCount;
        @SerializedName("pageNum")
        private int pageNum;
        @SerializedName("pageSize")
        private int pageSize;
        @SerializedName("totalCount")
        private int totalCount;
        /**
         * Null when the key is absent, while an empty JSON array gives an empty list.
         */
        @SerializedName("list")
        private List<ListBean> list;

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
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the reference passed in, so later changes to that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list; each field mirrors one JSON key of the entry, and no values are
         * checked or converted.
         */
        public static class ListBean {

            /**
             * Must fit a 32-bit int: a JSON number above Integer.MAX_VALUE or with a nonzero
             * fraction makes Gson throw JsonSyntaxException for the whole reply.
             */
            @SerializedName("addTime")
            private int addTime;
            /**
             * Both flags are plain ints that hold whatever the server sends; this class gives no
             * meaning to their values.
             */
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
             * Object-typed, so a JSON number here arrives as a Double: 12 reads back as 12.0 and
             * must be cast before use.
             */
            @SerializedName("classParentId")
            private Object classParentId;
            @SerializedName("classRoom")
            private Object classRoom;
            /**
             * Kept as a String, unlike the int ids around it.
             */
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
            /**
             * Primary key of the entry as an int; an absent key leaves it at 0.
             */
            @SerializedName("id")
            private int id;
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

            /**
             * Callers get the raw Object and must check its runtime type before casting.
             */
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

            /**
             * A JSON array here becomes a List whose elements are themselves untyped Gson values.
             */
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

            /**
             * Comes back as a Double when the JSON holds a number, for example 30 as 30.0, and as
             * null when the key is missing.
             */
            public Object getStudentCount() {
                return studentCount;
            }

            public void setStudentCount(Object studentCount) {
                this.studentCount = studentCount;
            }

            /**
             * Same range rule as addTime: the value must fit a 32-bit int.
             */
            public int getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(int updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
