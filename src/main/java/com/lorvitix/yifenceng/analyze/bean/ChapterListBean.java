/*
 * Holds a parsed chapter-analysis response: Gson fills the top-level code and message, then a list
 * of textbook entries, each carrying its own list of per-chapter rows. Every field is tied to its
 * snake_case JSON key by @SerializedName, so the Java names can change without changing what is
 * read. Nothing here validates or computes anything. A key absent from the JSON leaves its field
 * at the Java default: 0 for the int type fields, and null for strings and lists.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterListBean {


    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key or holds JSON null, while an empty JSON array gives
     * an empty list, so callers must null-check before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One textbook entry whose chapterAnalysis list nests the chapter rows, so a full walk goes
     * through data, then through each entry's chapterAnalysis, either of which may be null.
     */
    public static class DataBean {

        @SerializedName("book_analysis_type")
        private int bookAnalysisType;
        @SerializedName("id")
        private String id;
        @SerializedName("textbook_name")
        private String textbookName;
        @SerializedName("chapter_analysis")
        private List<ChapterAnalysisBean> chapterAnalysis;

        public int getBookAnalysisType() {
            return bookAnalysisType;
        }

        public void setBookAnalysisType(int bookAnalysisType) {
            this.bookAnalysisType = bookAnalysisType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTextbookName() {
            return textbookName;
        }

        public void setTextbookName(String textbookName) {
            this.textbookName = textbookName;
        }

        public List<ChapterAnalysisBean> getChapterAnalysis() {
            return chapterAnalysis;
        }

        public void setChapterAnalysis(List<ChapterAnalysisBean> chapterAnalysis) {
            this.chapterAnalysis = chapterAnalysis;
        }

        /**
         * One chapter row. Its totals and ratio (sum_all, sum_true, range_true) are Strings, so
         * any arithmetic needs parsing first, and Gson also accepts bare JSON numbers into these
         * String fields as their text.
         */
        public static class ChapterAnalysisBean {

            @SerializedName("chapter_analysis_type")
            private int chapterAnalysisType;
            @SerializedName("id")
            private String id;
            @SerializedName("range_true")
            private String rangeTrue;
            /**
             * The key s_title maps to sTitle, and the accessors are spelled getSTitle and
             * setSTitle. Renaming the field leaves the key unchanged because the annotation pins
             * it.
             */
            @SerializedName("s_title")
            private String sTitle;
            @SerializedName("sum_all")
            private String sumAll;
            @SerializedName("sum_true")
            private String sumTrue;
            @SerializedName("description")
            private String description;

            public int getChapterAnalysisType() {
                return chapterAnalysisType;
            }

            public void setChapterAnalysisType(int chapterAnalysisType) {
                this.chapterAnalysisType = chapterAnalysisType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRangeTrue() {
                return rangeTrue;
            }

            public void setRangeTrue(String rangeTrue) {
                this.rangeTrue = rangeTrue;
            }

            public String getSTitle() {
                return sTitle;
            }

            public void setSTitle(String sTitle) {
                this.sTitle = sTitle;
            }

            public String getSumAll() {
                return sumAll;
            }

            public void setSumAll(String sumAll) {
                this.sumAll = sumAll;
            }

            public String getSumTrue() {
                return sumTrue;
            }

            public void setSumTrue(String sumTrue) {
                this.sumTrue = sumTrue;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
