/*
 * Holds a question-statistics response for Gson: a code and message, then one entry per question
 * with its counts, option tallies and text, each mapped by @SerializedName. All fields are public
 * and have no accessors, so callers read and write them directly. A missing key leaves a String or
 * List null and an int 0.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SchoolListWrongSetBean {


    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {

        @SerializedName("add_time")
        public String addTime;
        /**
         * count_A to count_D, count_all, count_false and error_rate arrive as Strings, unlike the
         * int counts in ClassListBean, so sums or ratios need parsing first.
         */
        @SerializedName("count_A")
        public String countA;
        @SerializedName("count_B")
        public String countB;
        @SerializedName("count_C")
        public String countC;
        @SerializedName("count_D")
        public String countD;
        @SerializedName("count_all")
        public String countAll;
        @SerializedName("count_false")
        public String countFalse;
        @SerializedName("error_rate")
        public String errorRate;
        @SerializedName("level")
        public String level;
        @SerializedName("level_str")
        public String levelStr;
        @SerializedName("material")
        public String material;
        @SerializedName("options")
        public String options;
        @SerializedName("point_group")
        public String pointGroup;
        @SerializedName("point_json")
        public String pointJson;
        @SerializedName("point_group_cn")
        public String pointGroupCn;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public String type;
        @SerializedName("question_id")
        public String questionId;
        @SerializedName("subject")
        public String subject;
        @SerializedName("answer")
        public String answer;
        @SerializedName("analysis")
        public String analysis;
        /**
         * A JSON array of arrays. The outer list and each inner list must be null-checked
         * separately before countAll and countFalse are read, and either level may be empty.
         */
        @SerializedName("class_list")
        public List<List<ClassListBean>> classList;

        public static class ClassListBean {

            @SerializedName("count_all")
            public int countAll;
            @SerializedName("count_false")
            public int countFalse;
        }
    }
}
