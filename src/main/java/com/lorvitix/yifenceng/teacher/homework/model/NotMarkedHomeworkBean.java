/*
 * Holds one page of a class's unmarked homework as Gson parses it from JSON: four paging counters
 * and a list of exercise rows, each matched to the key named in its @SerializedName. The rows are
 * typed as ClassesListBean.TwoExercisesBean, the same type UnmarkedHomeworkAdapter takes in its
 * constructor, so getList can be handed to that adapter. The nested ListBean maps a wider set of
 * homework fields, but nothing in the outer class refers to it. Both types are plain field holders
 * with no checks, so whatever the JSON carries, or the default for a missing key, reaches callers
 * unchanged.
 */
package com.lorvitix.yifenceng.teacher.homework.model;

import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 某班级未批改作业
 */

public class NotMarkedHomeworkBean extends BaseRealmBean implements Serializable {

    /**
     * Paging counters are copied exactly as sent, and a missing key leaves the field at 0, so
     * callers cannot tell an absent value from a real zero.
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
     * Stays null when the key is missing or holds JSON null, while an empty array gives an empty
     * list; any caller that passes it on must handle null.
     */
    @SerializedName("list")
    private List<ClassesListBean.TwoExercisesBean> list;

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
     * Returns the stored list itself, so changes made through the returned list show up in this
     * bean.
     */
    public List<ClassesListBean.TwoExercisesBean> getList() {
        return list;
    }

    public void setList(List<ClassesListBean.TwoExercisesBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * The time fields here are ints, so Gson fails the whole parse if the JSON holds a
         * fraction or a number above 2147483647. For example, 1600000000000 would not fit, while
         * 1600000000 would.
         */
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("avatarUrl")
        private String avatarUrl;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value itself: a number
         * arrives as a Double (3 becomes 3.0), text as a String, an object as a Map, an array as a
         * List, and null as null.
         */
        @SerializedName("averageTimeInClass")
        private Object averageTimeInClass;
        @SerializedName("choiceCount")
        private int choiceCount;
        @SerializedName("classId")
        private String classId;
        @SerializedName("conductType")
        private int conductType;
        @SerializedName("correctRangeInClass")
        private Object correctRangeInClass;
        /**
         * countInClass and finishedCountInClass are ints here, while the adapter reads the row
         * type's versions as Strings and compares them as text.
         */
        @SerializedName("countInClass")
        private int countInClass;
        @SerializedName("duration")
        private String duration;
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("fileId")
        private Object fileId;
        @SerializedName("finishedCountInClass")
        private int finishedCountInClass;
        @SerializedName("id")
        private int id;
        @SerializedName("isPublic")
        private int isPublic;
        @SerializedName("name")
        private String name;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("participantCount")
        private int participantCount;
        @SerializedName("questionCount")
        private Object questionCount;
        @SerializedName("remark")
        private String remark;
        @SerializedName("remarkType")
        private String remarkType;
        @SerializedName("startTime")
        private int startTime;
        @SerializedName("subjectiveCount")
        private int subjectiveCount;
        @SerializedName("suggestTime")
        private int suggestTime;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("userId")
        private int userId;
        /**
         * Any int the server sends is kept. Nothing here limits it to the 0 and 1 that the
         * adapter's switch handles for its own row type.
         */
        @SerializedName("verdictType")
        private int verdictType;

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

        /**
         * Callers must test the runtime type before casting, since a Double, String, Map or List
         * can be stored here depending on the JSON.
         */
        public Object getAverageTimeInClass() {
            return averageTimeInClass;
        }

        public void setAverageTimeInClass(Object averageTimeInClass) {
            this.averageTimeInClass = averageTimeInClass;
        }

        public int getChoiceCount() {
            return choiceCount;
        }

        public void setChoiceCount(int choiceCount) {
            this.choiceCount = choiceCount;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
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

        public int getCountInClass() {
            return countInClass;
        }

        public void setCountInClass(int countInClass) {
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

        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public int getFinishedCountInClass() {
            return finishedCountInClass;
        }

        public void setFinishedCountInClass(int finishedCountInClass) {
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

        /**
         * Unlike choiceCount and subjectiveCount, this field is an Object. A JSON number reads
         * back as a Double, so 12 comes out as 12.0 and a cast to Integer throws
         * ClassCastException.
         */
        public Object getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Object questionCount) {
            this.questionCount = questionCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(String remarkType) {
            this.remarkType = remarkType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getSubjectiveCount() {
            return subjectiveCount;
        }

        public void setSubjectiveCount(int subjectiveCount) {
            this.subjectiveCount = subjectiveCount;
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

        /**
         * Returns the stored code unchanged; it is 0 when the key was absent from the JSON.
         */
        public int getVerdictType() {
            return verdictType;
        }

        public void setVerdictType(int verdictType) {
            this.verdictType = verdictType;
        }
    }
}
