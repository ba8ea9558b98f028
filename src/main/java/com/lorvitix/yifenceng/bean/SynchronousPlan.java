/*
 * Maps the teaching-progress reply, where data holds the ids of the current textbook, chapter,
 * section and knowledge point as Strings. Gson's SerializedName binds each JSON key to a shorter
 * field name. Renaming a field leaves the mapping unchanged, while editing an annotation changes
 * which key is read.
 */
package com.lorvitix.yifenceng.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 同步教学进度：设置后返回的当前教材、章、节、知识点
 */
public class SynchronousPlan {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Getters use the short names, so callers never see the Id suffix of the JSON keys.
         */
        @SerializedName("textbookId")
        private String textbook;
        @SerializedName("sectionId")
        private String section;
        @SerializedName("subSectionId")
        private String subSection;
        @SerializedName("pointId")
        private String point;

        public String getTextbook() {
            return textbook;
        }

        public void setTextbook(String textbook) {
            this.textbook = textbook;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public String getSubSection() {
            return subSection;
        }

        public void setSubSection(String subSection) {
            this.subSection = subSection;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}
