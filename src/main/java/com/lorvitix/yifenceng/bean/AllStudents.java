/*
 * Maps the school-wide student reply as data, then an outer list, then inner lists of students
 * with id, real name and avatar URL. There is no logic, and every field starts null until set.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 全校学生
 */
public class AllStudents {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Outer list; each element carries its own list of students, not students directly.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public static class ListBeanX {

            /**
             * Students of one outer element, so reaching a student takes two list lookups, e.g.
             * getList().get(0).getList().get(0).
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
                 * id is a String, so compare with equals, not ==.
                 */
                private String id;
                private String realname;
                private String avatar_url;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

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
            }
        }
    }
}
