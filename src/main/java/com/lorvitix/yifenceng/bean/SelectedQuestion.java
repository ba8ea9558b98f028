/*
 * Maps the selected-question reply as data, then a list of entries that carry only a name.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 已选试题
 */
public class SelectedQuestion {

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
             * name is the only field kept per selected question; no id is held in this bean.
             */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
