/*
 * Holds a three-level tree of lists: data is a list of DataBean, each DataBean holds a sub list of
 * SubBeanX, and each SubBeanX holds a sub list of SubBean, which has no fields.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import java.util.List;

/**
 * 教材的章节目录：章 → 节 → 知识点
 */
public class ChapterInfo {

    /**
     * Null until set, like each sub list below, so code walking the tree has to check every level
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 章
     */
    public static class DataBean {

        private List<SubBeanX> sub;

        public List<SubBeanX> getSub() {
            return sub;
        }

        public void setSub(List<SubBeanX> sub) {
            this.sub = sub;
        }

        /**
         * 节
         */
        public static class SubBeanX {

            private List<SubBean> sub;

            public List<SubBean> getSub() {
                return sub;
            }

            public void setSub(List<SubBean> sub) {
                this.sub = sub;
            }

            /**
             * 知识点
             */
            public static class SubBean {

            }
        }
    }
}
