/*
 * Models one class in camelCase JSON form together with the exercises assigned to it, with Gson
 * reading each field through its @SerializedName key. The type extends BaseRealmBean and
 * implements Serializable, so an instance can be passed wherever either type is expected. Neither
 * this class nor its nested class declares a serialVersionUID, so the JVM computes one from the
 * class shape, and any change to the fields alters it.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClassesListBean extends BaseRealmBean implements Serializable {


    @SerializedName("addTime")
    private int addTime;
    @SerializedName("className")
    private String className;
    @SerializedName("classLogo")
    private String classLogo;
    @SerializedName("twoExercises")
    private List<TwoExercisesBean> twoExercises;
    /**
     * The JSON key is id, but the field and its accessors are named classId, so a search for getId
     * finds only the nested exercise's own id.
     */
    @SerializedName("id")
    private int classId;
    @SerializedName("classTeacherId")
    private int classTeacherId;
    @SerializedName("classTeacherCn")
    private String classTeacherCn;
    @SerializedName("classSchoolId")
    private int classSchoolId;

    /**
     * classRyId is a String read from its own key. It has no link to classId in this code and
     * stays null when absent.
     */
    @SerializedName("classRyId")
    private String classRyId;

    /**
     * studentCount defaults to 0 when the key is missing.
     */
    @SerializedName("studentCount")
    private int studentCount;

    public String getClassRyId() {
        return classRyId;
    }

    public void setClassRyId(String classRyId) {
        this.classRyId = classRyId;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getClassTeacherId() {
        return classTeacherId;
    }

    public void setClassTeacherId(int classTeacherId) {
        this.classTeacherId = classTeacherId;
    }

    public String getClassTeacherCn() {
        return classTeacherCn;
    }

    public void setClassTeacherCn(String classTeacherCn) {
        this.classTeacherCn = classTeacherCn;
    }

    public int getClassSchoolId() {
        return classSchoolId;
    }

    public void setClassSchoolId(int classSchoolId) {
        this.classSchoolId = classSchoolId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassLogo() {
        return classLogo;
    }

    public void setClassLogo(String classLogo) {
        this.classLogo = classLogo;
    }

    public List<TwoExercisesBean> getTwoExercises() {
        return twoExercises;
    }

    public void setTwoExercises(List<TwoExercisesBean> twoExercises) {
        this.twoExercises = twoExercises;
    }

    /**
     * One exercise assigned to the class. It mixes int counts with String ones (countInClass,
     * finishedCountInClass), so the String values need parsing before any sum.
     */
    public static class TwoExercisesBean implements Serializable {

        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("avatarUrl")
        private String avatarUrl;
        @SerializedName("averageTimeInClass")
        private String averageTimeInClass;
        @SerializedName("conductType")
        private int conductType;
        /**
         * Declared as Object, so Gson stores whatever the JSON holds: a Double for any number, a
         * String, a Boolean, a List or a Map. Callers must check the runtime type before casting,
         * and a cast to Integer fails because numbers arrive as Double.
         */
        @SerializedName("correctRangeInClass")
        private Object correctRangeInClass;
        @SerializedName("countInClass")
        private String countInClass;
        /**
         * duration and averageTimeInClass are Strings, so their format is whatever the source
         * sends, and they must be parsed before use as numbers.
         */
        @SerializedName("duration")
        private String duration;
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("finishedCountInClass")
        private String finishedCountInClass;
        @SerializedName("id")
        private int id;
        @SerializedName("isPublic")
        private int isPublic;
        @SerializedName("name")
        private String name;
        /**
         * nickname and avatarUrl are independent Strings that stay null when absent.
         */
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("participantCount")
        private int participantCount;
        /**
         * questionCount is an int, whereas ChapterListBean and ClassInfo carry comparable counts
         * as Strings.
         */
        @SerializedName("questionCount")
        private int questionCount;
        @SerializedName("remark")
        private String remark;
        @SerializedName("remarkType")
        private int remarkType;
        /**
         * startTime, endTime, suggestTime, addTime and updateTime are ints. A JSON value beyond
         * 2147483647 makes Gson throw JsonSyntaxException instead of wrapping around.
         */
        @SerializedName("startTime")
        private int startTime;
        @SerializedName("suggestTime")
        private int suggestTime;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("userId")
        private int userId;
        @SerializedName("choiceCount")
        private int choiceCount;
        /**
         * This classId is a String while the enclosing class's classId is an int, so comparing
         * them needs Integer.parseInt or String.valueOf on one side.
         */
        @SerializedName("classId")
        private String classId;
        @SerializedName("subjectiveCount")
        private int subjectiveCount;
        /**
         * The only boxed count. It is null when the key is missing or JSON null, unlike
         * choiceCount and subjectiveCount, which fall back to 0, and unboxing a null into an int
         * throws NullPointerException.
         */
        @SerializedName("multipleCount")
        private Integer multipleCount;
        /**
         * verdictType and remarkType are plain ints that default to 0 when absent.
         */
        @SerializedName("verdictType")
        private int verdictType;

        public Integer getMultipleCount() {
            return multipleCount;
        }

        public void setMultipleCount(Integer multipleCount) {
            this.multipleCount = multipleCount;
        }

        public int getChoiceCount() {
            return choiceCount;
        }

        public void setChoiceCount(int choiceCount) {
            this.choiceCount = choiceCount;
        }

        public int getSubjectiveCount() {
            return subjectiveCount;
        }

        public void setSubjectiveCount(int subjectiveCount) {
            this.subjectiveCount = subjectiveCount;
        }

        public int getVerdictType() {
            return verdictType;
        }

        public void setVerdictType(int verdictType) {
            this.verdictType = verdictType;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(int adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getAverageTimeInClass() {
            return averageTimeInClass;
        }

        public void setAverageTimeInClass(String averageTimeInClass) {
            this.averageTimeInClass = averageTimeInClass;
        }

        public int getConductType() {
            return conductType;
        }

        public void setConductType(int conductType) {
            this.conductType = conductType;
        }

        public Object getCorrectRangeInClass() {
            return correctRangeInClass;
        }

        public void setCorrectRangeInClass(Object correctRangeInClass) {
            this.correctRangeInClass = correctRangeInClass;
        }

        public String getCountInClass() {
            return countInClass;
        }

        public void setCountInClass(String countInClass) {
            this.countInClass = countInClass;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getFinishedCountInClass() {
            return finishedCountInClass;
        }

        public void setFinishedCountInClass(String finishedCountInClass) {
            this.finishedCountInClass = finishedCountInClass;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(int remarkType) {
            this.remarkType = remarkType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
