/*
 * Gson model of one page of system messages: a list of entries, each with an id, a type, a title
 * and a link, with field names tied to the JSON keys by SerializedName.
 */
package com.lorvitix.yifenceng.chat.systempush.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of system messages.
 */
public class SystemPushMessageBean {
    /**
     * Gson leaves this null if the answer has no "list" key, while an empty JSON array gives an
     * empty list.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One message. type 1 opens link in a web page; 3 to 5 (teachers) and 6 (students) carry
     * recommended questions.
     */
    public static class ListBean {
        @SerializedName("id")
        private int id;
        /**
         * Gson leaves type at 0 when the key is missing, a value that matches none of the listed
         * types.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        @SerializedName("link")
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
