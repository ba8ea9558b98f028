/*
 * Maps a reserved-homework question reply as data, then a list of questions. Each question is
 * described only by display strings: type, level, title and options. There is no parsing or logic.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 预约作业的试题
 */
public class OrderHomework {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Type name already in text form; no numeric type code is kept.
             */
            private String question_type_cn;
            /**
             * level_str is a String, not a number, so ordering by it is textual.
             */
            private String level_str;
            /**
             * title_mini and options_mini are stored as given; nothing here parses or formats
             * them.
             */
            private String title_mini;
            private String options_mini;

            public String getQuestion_type_cn() {
                return question_type_cn;
            }

            public void setQuestion_type_cn(String question_type_cn) {
                this.question_type_cn = question_type_cn;
            }

            public String getLevel_str() {
                return level_str;
            }

            public void setLevel_str(String level_str) {
                this.level_str = level_str;
            }

            public String getTitle_mini() {
                return title_mini;
            }

            public void setTitle_mini(String title_mini) {
                this.title_mini = title_mini;
            }

            public String getOptions_mini() {
                return options_mini;
            }

            public void setOptions_mini(String options_mini) {
                this.options_mini = options_mini;
            }
        }
    }
}
