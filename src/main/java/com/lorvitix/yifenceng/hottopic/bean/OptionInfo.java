/*
 * Holds a flat list of DataBean options, each a pair of strings, order and content, with getters
 * and setters only.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import java.util.List;

/**
 * 选择题的选项列表：order 为选项字母，content 为选项内容
 */
public class OptionInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both are Strings, so the option letter is kept as text rather than as an index.
         */
        private String order;
        private String content;

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
