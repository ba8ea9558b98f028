/*
 * Maps a class's student reply: data holds a total count and a list of entries, each carrying only
 * a level string. Everything starts null until set.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 班级学生
 */
public class ClassStudentsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * totalCount is a String and is not computed from the list here, so it needs parsing
         * before arithmetic.
         */
        private String totalCount;
        private List<ListBean> list;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * level is the only field kept per entry, and it stays a String.
             */
            private String level;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
