/*
 * Holds one class record and the homework list the JSON calls unCommitList, as Gson builds them
 * from a server response. @SerializedName ties each field to its JSON key, so a Java field can be
 * renamed freely but the annotation string must match the server. The outer class carries
 * class-level values, and the nested UnCommitListBean holds one entry per element of that list.
 * Nothing here validates or converts: each getter returns the stored field and each setter
 * overwrites it. Keys absent from the JSON leave fields at Java defaults: 0 for int, false for
 * boolean, and null for String, Object and List.
 */
package com.lorvitix.yifenceng.student.homework.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills instances through the implicit no-argument constructor and sets fields by reflection,
 * not through the setters, so logic added to a setter does not run during parsing.
 */
public class UnFinishedHomeworkBean {

    /**
     * Read as a JSON integer. A value outside the int range (above 2147483647, such as any
     * 13-digit number) or one with a fraction makes Gson throw, and the whole response then fails
     * to parse. A JSON null leaves 0 here, as does a missing key.
     */
    @SerializedName("addTime")
    private int addTime;
    /**
     * Flag-like values here and in classIsopen are ints, not booleans, so Gson accepts 0 or 1 but
     * rejects JSON true or false for them.
     */
    @SerializedName("classDisplay")
    private int classDisplay;
    @SerializedName("classIsopen")
    private int classIsopen;
    @SerializedName("classLogo")
    private String classLogo;
    @SerializedName("className")
    private String className;
    /**
     * String fields also accept JSON numbers and booleans, because Gson stores their text: a
     * number 1203 arrives as "1203" and true arrives as "true".
     */
    @SerializedName("classNo")
    private String classNo;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: null stays null, a number becomes
     * a Double (5 reads back as 5.0), a string becomes a String, an object a Map and an array a
     * List. Callers must check the runtime type before casting, and the same holds for every other
     * Object field in this class.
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
    @SerializedName("classTeacherUid")
    private String classTeacherUid;
    @SerializedName("classType")
    private Object classType;
    @SerializedName("classWrong")
    private String classWrong;
    /**
     * Unlike unCommitList, this has no typed element class, so a JSON array here yields a List of
     * Maps rather than bean objects, and numbers inside it come back as Doubles.
     */
    @SerializedName("exerciseList")
    private Object exerciseList;
    @SerializedName("id")
    private int id;
    @SerializedName("studentCount")
    private int studentCount;
    @SerializedName("updateTime")
    private int updateTime;
    /**
     * Gson builds an ArrayList of UnCommitListBean from a JSON array. An empty array gives an
     * empty list, but a missing key or null leaves this field null, so code that iterates it must
     * check for null first.
     */
    @SerializedName("unCommitList")
    private List<UnCommitListBean> unCommitList;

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

    public String getClassTeacherUid() {
        return classTeacherUid;
    }

    public void setClassTeacherUid(String classTeacherUid) {
        this.classTeacherUid = classTeacherUid;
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

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this bean.
     */
    public List<UnCommitListBean> getUnCommitList() {
        return unCommitList;
    }

    public void setUnCommitList(List<UnCommitListBean> unCommitList) {
        this.unCommitList = unCommitList;
    }

    /**
     * One element of unCommitList. It is static, so Gson can create it without an enclosing
     * instance, and its fields follow the same default, range and type rules as the outer class.
     */
    public static class UnCommitListBean {

        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("allNum")
        private int allNum;
        @SerializedName("answerNum")
        private int answerNum;
        @SerializedName("chapter")
        private String chapter;
        @SerializedName("classId")
        private String classId;
        @SerializedName("description")
        private String description;
        @SerializedName("duration")
        private int duration;
        /**
         * The JSON key uses an underscore while the field is camel case, and only the annotation
         * links the two. It must stay unchanged even if the field is renamed; the same applies to
         * start_time, groups_id and is_public.
         */
        @SerializedName("end_time")
        private int endTime;
        @SerializedName("fileId")
        private int fileId;
        @SerializedName("fileUrl")
        private String fileUrl;
        /**
         * Kept as a String, so a numeric JSON value arrives as text, and a comparison with an int
         * id needs an explicit conversion first.
         */
        @SerializedName("groups_id")
        private String groupsId;
        @SerializedName("id")
        private int id;
        /**
         * Gson reads this from JSON true or false, or from the strings "true" and "false"; any
         * other string reads as false. A numeric 0 or 1 makes parsing throw, unlike isRecommend,
         * which is an int and takes numbers.
         */
        @SerializedName("isDisplay")
        private boolean isDisplay;
        @SerializedName("is_public")
        private boolean isPublic;
        /**
         * An int, not a boolean, so it must arrive as a JSON number; true or false here makes Gson
         * reject the response.
         */
        @SerializedName("isRecommend")
        private int isRecommend;
        @SerializedName("name")
        private String name;
        @SerializedName("participantCount")
        private int participantCount;
        @SerializedName("point")
        private String point;
        @SerializedName("questionsCount")
        private int questionsCount;
        @SerializedName("remark")
        private String remark;
        @SerializedName("remarkType")
        private int remarkType;
        @SerializedName("section")
        private String section;
        @SerializedName("start_time")
        private int startTime;
        @SerializedName("status")
        private int status;
        @SerializedName("subSection")
        private String subSection;
        @SerializedName("suggestTime")
        private int suggestTime;
        @SerializedName("teacherId")
        private int teacherId;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("week")
        private String week;

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getGroupsId() {
            return groupsId;
        }

        public void setGroupsId(String groupsId) {
            this.groupsId = groupsId;
        }

        public int getAllNum() {
            return allNum;
        }

        public void setAllNum(int allNum) {
            this.allNum = allNum;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }

        public int getAnswerNum() {
            return answerNum;
        }

        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }

        public String getSubSection() {
            return subSection;
        }

        public void setSubSection(String subSection) {
            this.subSection = subSection;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(int adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public int getQuestionsCount() {
            return questionsCount;
        }

        public void setQuestionsCount(int questionsCount) {
            this.questionsCount = questionsCount;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * The doubled "Is" in the name does not affect parsing, because Gson reads and writes the
         * field directly and ignores accessors.
         */
        public boolean isIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(boolean isDisplay) {
            this.isDisplay = isDisplay;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIsPublic() {
            return isPublic;
        }

        public void setIsPublic(boolean isPublic) {
            this.isPublic = isPublic;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        /**
         * Returns the raw status integer. No constants or mapping for its values exist here, so
         * each caller must interpret the number itself.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(int remarkType) {
            this.remarkType = remarkType;
        }

        public int getFileId() {
            return fileId;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }
    }
}
