/*
 * Gson mapping for a response that carries a status code, a message and a list of
 * QuestionInfo.ListBean items. The nested DataBean is a separate per-question mapping: one field
 * per JSON key, with plain getters and setters. Two getters change what they return. getAnalysis
 * passes the stored text through BlankUtil.replaceBlank on every read. getCorrectRage turns the
 * stored fraction into a percentage rounded to one decimal.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.model;

import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class SchoolResourceBean {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<QuestionInfo.ListBean> data;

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

    public List<QuestionInfo.ListBean> getData() {
        return data;
    }

    public void setData(List<QuestionInfo.ListBean> data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private Object title;
        @SerializedName("type")
        private String type;
        @SerializedName("material")
        private String material;
        @SerializedName("submaterial")
        private String submaterial;
        @SerializedName("options")
        private Object options;
        @SerializedName("answer")
        private String answer;
        @SerializedName("analysis")
        private String analysis;
        @SerializedName("entry_user")
        private String entryUser;
        @SerializedName("entry_user_cn")
        private String entryUserCn;
        @SerializedName("point_json")
        private String pointJson;
        @SerializedName("level_str")
        private String levelStr;
        @SerializedName("key_words")
        private String keyWords;
        @SerializedName("file")
        private String file;
        @SerializedName("public")
        private String publicX;
        @SerializedName("analysis_mini")
        private String analysisMini;
        @SerializedName("file_list")
        private Object fileList;
        @SerializedName("options_mini")
        private String optionsMini;
        @SerializedName("question_type_cn")
        private String questionTypeCn;
        /**
         * Holds the value exactly as received. Only the getter applies the times-100 scaling.
         */
        @SerializedName("correct_rage")
        private double correctRage;
        @SerializedName("title_mini")
        private String titleMini;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public Object getOptions() {
            return options;
        }

        public void setOptions(Object options) {
            this.options = options;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getAnalysis() {
            // The stored field is left unchanged. Every call re-applies BlankUtil.replaceBlank to
            // the raw value, so setAnalysis followed by getAnalysis may not return the same text.
            return BlankUtil.replaceBlank(analysis);
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getEntryUser() {
            return entryUser;
        }

        public void setEntryUser(String entryUser) {
            this.entryUser = entryUser;
        }

        public String getEntryUserCn() {
            return entryUserCn;
        }

        public void setEntryUserCn(String entryUserCn) {
            this.entryUserCn = entryUserCn;
        }

        public String getPointJson() {
            return pointJson;
        }

        public void setPointJson(String pointJson) {
            this.pointJson = pointJson;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getPublicX() {
            return publicX;
        }

        public void setPublicX(String publicX) {
            this.publicX = publicX;
        }

        public String getAnalysisMini() {
            return analysisMini;
        }

        public void setAnalysisMini(String analysisMini) {
            this.analysisMini = analysisMini;
        }

        public Object getFileList() {
            return fileList;
        }

        public void setFileList(Object fileList) {
            this.fileList = fileList;
        }

        public String getOptionsMini() {
            return optionsMini;
        }

        public void setOptionsMini(String optionsMini) {
            this.optionsMini = optionsMini;
        }

        public String getTitleMini() {
            return titleMini;
        }

        public void setTitleMini(String titleMini) {
            this.titleMini = titleMini;
        }

        public String getQuestionTypeCn() {
            return questionTypeCn;
        }

        public void setQuestionTypeCn(String questionTypeCn) {
            this.questionTypeCn = questionTypeCn;
        }

        /**
         * Returns a boxed Double, so callers comparing two results must use equals rather than ==.
         */
        public Double getCorrectRage() {
            // US symbols force '.' as the decimal separator. Under a locale that formats 0.5 as
            // "0,5", Double.parseDouble would throw NumberFormatException on the formatted text.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            // Example: a stored 0.8567 becomes 85.67 after scaling, is formatted as "85.7", and is
            // parsed back to 85.7. DecimalFormat's default HALF_EVEN rounding applies at the
            // second decimal.
            return Double.parseDouble(df.format(correctRage * 100));
        }

        public void setCorrectRage(double correctRage) {
            this.correctRage = correctRage;
        }


    }
}
