/*
 * Holds a single question record for the teacher side by wrapping one DataBean together with an
 * integer code and a message. The record is filled through Gson, as the @SerializedName
 * annotations show: two fields are mapped from JSON keys that differ from their Java names, and
 * under Gson's default naming every other field takes its JSON key from its own name. Almost every
 * value, including counts and times, is kept as a String, and getAnalysis is the only getter that
 * transforms its field while the rest return theirs as stored.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import com.lorvitix.yifenceng.hottopic.bean.AnalysisTeacherErrorInfo.DataBean.ListBean.ClassesMistakeRateBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherQuestionInfo {

    /**
     * Unlike the list in RecommendInfoListBean, data here is a single DataBean, and it stays null
     * until it is set.
     */
    private DataBean data;
    /**
     * code is an int that defaults to 0, so a missing code reads the same as an explicit 0.
     */
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {

        /**
         * Numeric-looking values such as answer_count, correct_count and the sum_ fields are
         * Strings, so callers must parse them, and Integer.parseInt on null or non-numeric text
         * throws NumberFormatException.
         */
        private String answer_count;
        private String question_type_cn;
        private String week;
        private String point_group;
        private String material;
        private String submaterial;
        private String adopition_count;
        private String point_group_cn;
        private String file;
        private String analysis;
        private String title;
        private String sum_answerA;
        private String sum_answerD;
        private String update_time;
        private String sum_answerC;
        private String options;
        private String level_str;
        private String key_words;
        private String sum_all;
        private String level;
        private String entry_user;
        private String sum_false;
        private String subject;
        private String options_mini2;
        private String answer;
        private String options_mini;
        private String type;
        private String title_mini2;
        private String correct_count;
        private String display;
        private String id;
        private String sum_answerB;
        private String analysis_mini;
        private String analysis_mini2;
        private String entry_user_cn;
        private String add_time;
        /**
         * public is a Java keyword and cannot name a field, so this annotation binds the JSON key
         * public to publicX, which is read and written only through getPublicX and setPublicX.
         */
        @SerializedName("public")
        private String publicX;
        private String title_mini;
        /**
         * knowledge_search is a List of Strings here, whereas RecommendInfoListBean keeps
         * knowledgeSearch as a single String, so the two records cannot be swapped for this field.
         */
        private List<String> knowledge_search;
        /**
         * Maps the snake_case key onto a camelCase field and reuses the ClassesMistakeRateBean
         * type nested inside AnalysisTeacherErrorInfo, so any change to that class changes how
         * this list is parsed.
         */
        @SerializedName("classes_mistake_rate")
        private List<ClassesMistakeRateBean> classesMistakeRate;
        /**
         * Because this is a boolean, it reads false when the key is absent, which is the same as
         * an explicit false.
         */
        private boolean file_list;

        /**
         * Returns the list held by this bean rather than a copy, and returns null if the key was
         * absent.
         */
        public List<ClassesMistakeRateBean> getClassesMistakeRate() {
            return classesMistakeRate;
        }

        public void setClassesMistakeRate(List<ClassesMistakeRateBean> classesMistakeRate) {
            this.classesMistakeRate = classesMistakeRate;
        }

        /**
         * This is stored as a String here, while RecommendInfoListBean holds its rate as a double.
         */
        private String correct_rage;//正确率

        private String point_json;

        public String getCorrect_rage() {
            return correct_rage;
        }

        public void setCorrect_rage(String correct_rage) {
            this.correct_rage = correct_rage;
        }

        public String getPoint_json() {
            return point_json;
        }

        public void setPoint_json(String point_json) {
            this.point_json = point_json;
        }

        public List<String> getKnowledge_search() {
            return knowledge_search;
        }

        public void setKnowledge_search(List<String> knowledge_search) {
            this.knowledge_search = knowledge_search;
        }

        public String getSum_false() {
            return sum_false;
        }

        public void setSum_false(String sum_false) {
            this.sum_false = sum_false;
        }

        public String getSum_all() {
            return sum_all;
        }

        public void setSum_all(String sum_all) {
            this.sum_all = sum_all;
        }

        public String getSum_answerD() {
            return sum_answerD;
        }

        public void setSum_answerD(String sum_answerD) {
            this.sum_answerD = sum_answerD;
        }

        public String getSum_answerC() {
            return sum_answerC;
        }

        public void setSum_answerC(String sum_answerC) {
            this.sum_answerC = sum_answerC;
        }

        public String getSum_answerB() {
            return sum_answerB;
        }

        public void setSum_answerB(String sum_answerB) {
            this.sum_answerB = sum_answerB;
        }

        public String getSum_answerA() {
            return sum_answerA;
        }

        public void setSum_answerA(String sum_answerA) {
            this.sum_answerA = sum_answerA;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public String getSubmaterial() {
            return submaterial;
        }

        public void setSubmaterial(String submaterial) {
            this.submaterial = submaterial;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * The raw text stays in the field and BlankUtil.replaceBlank runs on every call, so
         * repeated reads redo the work, and setAnalysis followed by getAnalysis need not return
         * the same string. analysis_mini and analysis_mini2 are returned without this step.
         */
        public String getAnalysis() {
            return BlankUtil.replaceBlank(analysis);
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(String answer_count) {
            this.answer_count = answer_count;
        }

        public String getCorrect_count() {
            return correct_count;
        }

        public void setCorrect_count(String correct_count) {
            this.correct_count = correct_count;
        }

        public String getEntry_user() {
            return entry_user;
        }

        public void setEntry_user(String entry_user) {
            this.entry_user = entry_user;
        }

        public String getEntry_user_cn() {
            return entry_user_cn;
        }

        public void setEntry_user_cn(String entry_user_cn) {
            this.entry_user_cn = entry_user_cn;
        }


        public String getPoint_group_cn() {
            return point_group_cn;
        }

        public void setPoint_group_cn(String point_group_cn) {
            this.point_group_cn = point_group_cn;
        }

        public String getPoint_group() {
            return point_group;
        }

        public void setPoint_group(String point_group) {
            this.point_group = point_group;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_str() {
            return level_str;
        }

        public void setLevel_str(String level_str) {
            this.level_str = level_str;
        }

        public String getAdopition_count() {
            return adopition_count;
        }

        public void setAdopition_count(String adopition_count) {
            this.adopition_count = adopition_count;
        }

        public String getKey_words() {
            return key_words;
        }

        public void setKey_words(String key_words) {
            this.key_words = key_words;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        /**
         * add_time and update_time are Strings with no parsing or format check in this class.
         */
        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getPublicX() {
            return publicX;
        }

        public void setPublicX(String publicX) {
            this.publicX = publicX;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        /**
         * The boolean accessor uses the is prefix, so the getter is isFile_list rather than
         * getFile_list.
         */
        public boolean isFile_list() {
            return file_list;
        }

        public void setFile_list(boolean file_list) {
            this.file_list = file_list;
        }

        /**
         * The _mini and _mini2 variants of title, analysis and options are separate fields that
         * are filled independently, and nothing here derives them from the full title, analysis or
         * options.
         */
        public String getTitle_mini() {
            return title_mini;
        }

        public void setTitle_mini(String title_mini) {
            this.title_mini = title_mini;
        }

        public String getAnalysis_mini() {
            return analysis_mini;
        }


        public void setAnalysis_mini(String analysis_mini) {
            this.analysis_mini = analysis_mini;
        }

        public String getOptions_mini() {
            return options_mini;
        }

        public void setOptions_mini(String options_mini) {
            this.options_mini = options_mini;
        }

        public String getTitle_mini2() {
            return title_mini2;
        }

        public void setTitle_mini2(String title_mini2) {
            this.title_mini2 = title_mini2;
        }

        public String getAnalysis_mini2() {
            return analysis_mini2;
        }

        public void setAnalysis_mini2(String analysis_mini2) {
            this.analysis_mini2 = analysis_mini2;
        }

        public String getOptions_mini2() {
            return options_mini2;
        }

        public void setOptions_mini2(String options_mini2) {
            this.options_mini2 = options_mini2;
        }

        /**
         * question_type_cn is held separately from type, and nothing links the two, so updating
         * one does not update the other.
         */
        public String getQuestion_type_cn() {
            return question_type_cn;
        }

        public void setQuestion_type_cn(String question_type_cn) {
            this.question_type_cn = question_type_cn;
        }
    }
}
