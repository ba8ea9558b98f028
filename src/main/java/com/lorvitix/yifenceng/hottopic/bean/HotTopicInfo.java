/*
 * Holds a list response: data wraps a list of ListBean rows, each with an id, a name, three int
 * fields and a nested TeacherBean. Every class offers plain getters and setters only, and every
 * field stays null or zero until set.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import java.util.List;

/**
 * 热门作业（老师推荐）列表
 */
public class HotTopicInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set and possibly empty, so a reader has to handle both before taking rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The id is a String here, not a number, so callers needing a number must parse it.
             */
            private String id;
            private String name;
            private int questions_count;
            private int adopition_count;
            /**
             * An int, the same type that the DataUtils formatters take, and they read their
             * argument as Unix seconds.
             */
            private int update_time;
            private TeacherBean teacher;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getQuestions_count() {
                return questions_count;
            }

            public void setQuestions_count(int questions_count) {
                this.questions_count = questions_count;
            }

            public int getAdopition_count() {
                return adopition_count;
            }

            public void setAdopition_count(int adopition_count) {
                this.adopition_count = adopition_count;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            /**
             * Teacher details for one row; getTeacher returns null when unset, so a chained call
             * such as getTeacher().getRealname() needs a check first.
             */
            public static class TeacherBean {

                private String realname;
                private String avatar_url;
                private String school_name;

                public String getRealname() {
                    return realname;
                }

                public void setRealname(String realname) {
                    this.realname = realname;
                }

                public String getAvatar_url() {
                    return avatar_url;
                }

                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }

                public String getSchool_name() {
                    return school_name;
                }

                public void setSchool_name(String school_name) {
                    this.school_name = school_name;
                }
            }
        }
    }
}
