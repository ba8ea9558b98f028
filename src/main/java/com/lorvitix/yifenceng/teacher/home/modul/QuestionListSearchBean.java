/*
 * Gson model for a question-search reply: an envelope with a numeric status code, a message and a
 * list of DataBean records. Each field is bound to its snake_case JSON key through
 * @SerializedName, so the Java names can differ from the wire names. Most values, including counts
 * and rates, are held as strings, so readers must parse them.
 */
package com.lorvitix.yifenceng.teacher.home.modul;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionListSearchBean {

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<DataBean> data;


    /**
     * One question record; any field absent from the JSON keeps its Java default, null for objects
     * and false for fileList.
     */
    public static class DataBean {

        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("level")
        public String level;
        @SerializedName("question_type_cn")
        public String questionTypeCn;
        @SerializedName("title")
        public String title;
        @SerializedName("title_mini")
        public String titleMini;
        @SerializedName("material")
        public String material;
        @SerializedName("submaterial")
        public String submaterial;
        @SerializedName("options")
        public String options;
        @SerializedName("options_mini")
        public String optionsMini;
        @SerializedName("subject")
        public String subject;
        @SerializedName("answer")
        public String answer;
        @SerializedName("analysis")
        public String analysis;
        @SerializedName("analysis_mini")
        public String analysisMini;
        @SerializedName("file")
        public String file;
        @SerializedName("key_words")
        public String keyWords;
        /**
         * public is a reserved word in Java, so the field takes another name while the annotation
         * keeps the JSON key.
         */
        @SerializedName("public")
        public String publicX;
        @SerializedName("entry_user")
        public String entryUser;
        @SerializedName("week")
        public String week;
        @SerializedName("point_json")
        public String pointJson;
        @SerializedName("display")
        public String display;
        @SerializedName("add_time")
        public String addTime;
        /**
         * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
         * string or number.
         */
        @SerializedName("solve_keyword")
        public Object solveKeyword;
        @SerializedName("knowledge")
        public Object knowledge;
        @SerializedName("point_group_cn")
        public String pointGroupCn;
        @SerializedName("entry_user_cn")
        public String entryUserCn;
        @SerializedName("level_str")
        public String levelStr;
        @SerializedName("file_list")
        public boolean fileList;
        @SerializedName("point_group")
        public String pointGroup;
        /**
         * Counts and the rate are held as strings, so an empty or non-numeric value only surfaces
         * when a reader parses it.
         */
        @SerializedName("correct_count")
        public String correctCount;
        @SerializedName("answer_count")
        public String answerCount;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("adopition_count")
        public String adopitionCount;
        @SerializedName("correct_rage")
        public String correctRage;

    }
}
