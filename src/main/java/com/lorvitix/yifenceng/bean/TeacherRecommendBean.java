/*
 * Maps the teacher-recommended homework list as entries with id, name, counts, times, a collect
 * flag and the teacher, whose school is nested one level further. checked sits beside these fields
 * to hold row selection. There are only getters and setters, and no field is derived from another.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 老师推荐（收藏）的作业列表
 */
public class TeacherRecommendBean {

    /**
     * The list is at top level with no data wrapper, unlike AllStudents or OrderHomework.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * checked is only the selection state of the list row.
     */
    public static class ListBean {

        private int id;
        private String name;
        /**
         * questionCount is a String while the other counts are ints, so it needs parsing before
         * any arithmetic.
         */
        private String questionCount;
        private int suggestTime;
        private int participantCount;
        /**
         * adopitionCount has no SerializedName, so under a name-based JSON mapping its key is
         * exactly this spelling.
         */
        private int adopitionCount;
        /**
         * updateTime is an int, whose maximum is 2147483647, so a value counted in milliseconds
         * would not fit.
         */
        private int updateTime;
        /**
         * isCollect is an int, not a boolean, so callers compare it to a number.
         */
        private int isCollect;
        /**
         * teacher starts null until set, so a chain like getTeacher().getSchool().getSchoolName()
         * needs a null check at each step.
         */
        private TeacherBean teacher;
        /**
         * Defaults to false, so a freshly built entry starts unselected.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }

        public int getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(int adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public static class TeacherBean {

            private String realname;
            private String avatarUrl;
            /**
             * School is a further nested object holding only schoolName.
             */
            private SchoolBean school;

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public SchoolBean getSchool() {
                return school;
            }

            public void setSchool(SchoolBean school) {
                this.school = school;
            }

            public static class SchoolBean {

                private String schoolName;

                public String getSchoolName() {
                    return schoolName;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }
            }
        }
    }
}
