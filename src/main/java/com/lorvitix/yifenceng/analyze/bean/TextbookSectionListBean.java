/*
 * Describes the parsed response for a textbook's section list: a code, a message and a list of
 * top-level sections. Sections nest three typed levels deep: DataBean holds SubBeanX entries, and
 * those hold SubBean entries. Each level repeats the same fifteen keys plus its own sub list. The
 * fields are public with no accessors, so callers read them directly and must null-check any key
 * the JSON omits.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextbookSectionListBean {


    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    /**
     * Null if data is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {

        @SerializedName("id")
        public String id;
        @SerializedName("add_time")
        public String addTime;
        @SerializedName("edit_time")
        public String editTime;
        @SerializedName("course_id")
        public String courseId;
        @SerializedName("textbook_id")
        public String textbookId;
        @SerializedName("textbook_pid")
        public String textbookPid;
        @SerializedName("parent_id")
        public String parentId;
        /**
         * The Java names drop the underscore and camel-case the keys, so s_index becomes sIndex;
         * the annotation is what ties each one back to its JSON key.
         */
        @SerializedName("s_index")
        public String sIndex;
        @SerializedName("s_title")
        public String sTitle;
        @SerializedName("s_notes")
        public String sNotes;
        @SerializedName("s_alias")
        public String sAlias;
        @SerializedName("s_icon")
        public String sIcon;
        /**
         * sOrder and sIndex are Strings, so ordering by them with String comparison puts "10"
         * before "9"; parse them first when numeric order is needed.
         */
        @SerializedName("s_order")
        public String sOrder;
        @SerializedName("textbook_cn")
        public String textbookCn;
        @SerializedName("s_week")
        public String sWeek;
        /**
         * Child sections of this entry, deserialized into SubBeanX; null when the key is missing.
         */
        @SerializedName("sub")
        public List<SubBeanX> sub;

        public static class SubBeanX {

            @SerializedName("id")
            public String id;
            @SerializedName("add_time")
            public String addTime;
            @SerializedName("edit_time")
            public String editTime;
            @SerializedName("course_id")
            public String courseId;
            @SerializedName("textbook_id")
            public String textbookId;
            @SerializedName("textbook_pid")
            public String textbookPid;
            @SerializedName("parent_id")
            public String parentId;
            @SerializedName("s_index")
            public String sIndex;
            @SerializedName("s_title")
            public String sTitle;
            @SerializedName("s_notes")
            public String sNotes;
            @SerializedName("s_alias")
            public String sAlias;
            @SerializedName("s_icon")
            public String sIcon;
            @SerializedName("s_order")
            public String sOrder;
            @SerializedName("textbook_cn")
            public String textbookCn;
            @SerializedName("s_week")
            public String sWeek;
            @SerializedName("sub")
            public List<SubBean> sub;

            public static class SubBean {

                @SerializedName("id")
                public String id;
                @SerializedName("add_time")
                public String addTime;
                @SerializedName("edit_time")
                public String editTime;
                @SerializedName("course_id")
                public String courseId;
                @SerializedName("textbook_id")
                public String textbookId;
                @SerializedName("textbook_pid")
                public String textbookPid;
                @SerializedName("parent_id")
                public String parentId;
                @SerializedName("s_index")
                public String sIndex;
                @SerializedName("s_title")
                public String sTitle;
                @SerializedName("s_notes")
                public String sNotes;
                @SerializedName("s_alias")
                public String sAlias;
                @SerializedName("s_icon")
                public String sIcon;
                @SerializedName("s_order")
                public String sOrder;
                @SerializedName("textbook_cn")
                public String textbookCn;
                @SerializedName("s_week")
                public String sWeek;
                /**
                 * The deepest sub list is declared List<?>, so Gson fills it with untyped values
                 * such as maps and lists rather than beans, and no level below this one has a
                 * typed model.
                 */
                @SerializedName("sub")
                public List<?> sub;
            }
        }
    }
}
