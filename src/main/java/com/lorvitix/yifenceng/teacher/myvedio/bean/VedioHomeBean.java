/*
 * Carries a count and two lists of video entries, one under campusList and one under squareList,
 * through plain getters and setters with no checks. The two nested entry types declare the same
 * sixteen fields but are separate classes, so an entry from one list cannot be assigned to the
 * other's type. Primitive fields stay 0 and references stay null until a setter or deserializer
 * fills them.
 */
package com.lorvitix.yifenceng.teacher.myvedio.bean;

import com.lorvitix.yifenceng.base.BaseBean;

import java.util.List;

/**
 * Extends the raw BaseBean type, while the home contract also uses it as the type argument of
 * BaseBean<VedioHomeBean>, so it can appear both as a wrapper and as a payload.
 */
public class VedioHomeBean extends BaseBean {

    /**
     * An int, so it reads 0 until set, and a missing value cannot be told apart from a real zero.
     */
    private int total;
    /**
     * Has no initializer, so getCampusList returns null until setCampusList runs; callers need a
     * null check before iterating.
     */
    private List<CampusListBean> campusList;
    private List<SquareListBean> squareList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<CampusListBean> getCampusList() {
        return campusList;
    }

    /**
     * Keeps the reference passed in without copying it, and accepts null.
     */
    public void setCampusList(List<CampusListBean> campusList) {
        this.campusList = campusList;
    }

    public List<SquareListBean> getSquareList() {
        return squareList;
    }

    public void setSquareList(List<SquareListBean> squareList) {
        this.squareList = squareList;
    }

    /**
     * Entry type for squareList; every accessor below reads or writes one field with no conversion
     * or validation.
     */
    public static class SquareListBean {

        private int id;
        /**
         * A String, unlike the int id and userId, so comparisons need equals rather than ==.
         */
        private String classGroupId;
        private String microName;
        private int userId;
        private String realname;
        private String schoolName;
        private int display;
        private int duration;
        /**
         * Stored as a plain int; no unit or conversion is applied anywhere in this class.
         */
        private int addTime;
        private int microType;
        private String microLink;
        /**
         * Typed Object, so it holds whatever object the setter receives, and callers must check
         * its type before casting.
         */
        private Object shareId;
        /**
         * Also typed Object rather than a list type; getStudentList gives no element type, so any
         * use needs an instanceof check and a cast.
         */
        private Object studentList;
        /**
         * An int flag rather than a boolean, so any integer is accepted and stored as is.
         */
        private int isCollect;
        private String coverImage;
        private int subjectId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassGroupId() {
            return classGroupId;
        }

        public void setClassGroupId(String classGroupId) {
            this.classGroupId = classGroupId;
        }

        public String getMicroName() {
            return microName;
        }

        public void setMicroName(String microName) {
            this.microName = microName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getMicroType() {
            return microType;
        }

        public void setMicroType(int microType) {
            this.microType = microType;
        }

        public String getMicroLink() {
            return microLink;
        }

        public void setMicroLink(String microLink) {
            this.microLink = microLink;
        }

        public Object getShareId() {
            return shareId;
        }

        public void setShareId(Object shareId) {
            this.shareId = shareId;
        }

        public Object getStudentList() {
            return studentList;
        }

        public void setStudentList(Object studentList) {
            this.studentList = studentList;
        }

        public int getIsCollect() {
            return isCollect;
        }

        /**
         * Overwrites the flag with no range check; nothing here restricts it to particular values.
         */
        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }
    }

    /**
     * Entry type for campusList, with the same field names and types as SquareListBean; a change
     * to one class does not carry over to the other, so both must be kept in step when the payload
     * changes.
     */
    public static class CampusListBean {

        private int id;
        private String classGroupId;
        private String microName;
        private int userId;
        private String realname;
        private String schoolName;
        private int display;
        private int duration;
        private int addTime;
        private int microType;
        private String microLink;
        /**
         * Object-typed like its counterpart in SquareListBean, holding whatever the setter
         * receives.
         */
        private Object shareId;
        private Object studentList;
        private int isCollect;
        private String coverImage;
        private int subjectId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClassGroupId() {
            return classGroupId;
        }

        public void setClassGroupId(String classGroupId) {
            this.classGroupId = classGroupId;
        }

        public String getMicroName() {
            return microName;
        }

        public void setMicroName(String microName) {
            this.microName = microName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getMicroType() {
            return microType;
        }

        public void setMicroType(int microType) {
            this.microType = microType;
        }

        public String getMicroLink() {
            return microLink;
        }

        public void setMicroLink(String microLink) {
            this.microLink = microLink;
        }

        public Object getShareId() {
            return shareId;
        }

        public void setShareId(Object shareId) {
            this.shareId = shareId;
        }

        public Object getStudentList() {
            return studentList;
        }

        public void setStudentList(Object studentList) {
            this.studentList = studentList;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }
    }
}
