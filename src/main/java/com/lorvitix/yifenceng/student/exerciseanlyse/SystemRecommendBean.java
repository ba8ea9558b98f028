/*
 * Models a server response holding a status code, a message and a list of question records, mapped
 * from JSON keys through Gson SerializedName annotations. Most accessors return their field
 * unchanged, but a few derive their result instead. The correct-rate getter scales and rounds the
 * stored rate. The correct-count getter picks one of four per-option tallies by the answer letter,
 * and the answer-count getter adds up all four. The question-type getter maps the numeric type to
 * a label, and the analysis getter passes its text through BlankUtil. Setters store raw values, so
 * some getters return something other than what their setter stored.
 */
package com.lorvitix.yifenceng.student.exerciseanlyse;

import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Serializable, so a whole response, including its list, can go through Java serialization; that
 * works only because DataBean is Serializable as well.
 */
public class SystemRecommendBean implements Serializable{

    /**
     * Status code and message sent alongside the data; nothing in this class checks them, so
     * callers decide from code whether data is usable.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    /**
     * Stays null when the JSON has no data key, and is empty for an empty array, so code that
     * iterates it must handle both cases.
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
     * One question record. SystemRecommendSaveUtil keys its map by id, so two records with the
     * same id replace each other there rather than being stored side by side.
     */
    public static class DataBean implements Serializable{
        @SerializedName("id")
        private int id;
        @SerializedName("entryUser")
        private int entryUser;
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("sort")
        private double sort;
        @SerializedName("display")
        private int display;
        @SerializedName("pointGroup")
        private String pointGroup;
        @SerializedName("title")
        private String title;
        /**
         * Numeric question type; getQuestionType maps only 1, 2 and 3 to a label.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("range")
        private int range;
        @SerializedName("file")
        private String file;
        @SerializedName("keyWords")
        private String keyWords;
        @SerializedName("knowledge")
        private String knowledge;
        @SerializedName("level")
        private int level;
        @SerializedName("difficulty")
        private double difficulty;
        @SerializedName("material")
        private String material;
        @SerializedName("solution")
        private String solution;
        @SerializedName("solveKeyword")
        private String solveKeyword;
        @SerializedName("analysis")
        private String analysis;
        @SerializedName("options")
        private String options;
        @SerializedName("answer")
        private String answer;
        @SerializedName("submaterial")
        private String submaterial;
        @SerializedName("pointJson")
        private String pointJson;
        @SerializedName("preKnowledgeSearch")
        private String preKnowledgeSearch;
        @SerializedName("week")
        private String week;
        /**
         * Holds the unscaled rate exactly as parsed; only getCorrectRage multiplies it by 100, so
         * code that reads or sets the field directly works with the raw value.
         */
        @SerializedName("correctRage")
        private double correctRage;
        @SerializedName("levelStr")
        private String levelStr;
        @SerializedName("pointGroupCn")
        private String pointGroupCn;
        @SerializedName("recommendId")
        private int recommendId;
        @SerializedName("thirdKnowledge")
        private String thirdKnowledge;
        @SerializedName("secondKnowledge")
        private String secondKnowledge;
        @SerializedName("knowledgeSearch")
        private String knowledgeSearch;
        @SerializedName("entryUserCn")
        private String entryUserCn;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("subject")
        private String subject;
        @SerializedName("mainKnowledge")
        private String mainKnowledge;
        /**
         * The JSON key "public" is a Java keyword, so the field takes another name and the
         * annotation maps it back to that key.
         */
        @SerializedName("public")
        private int publicX;
        @SerializedName("isCollect")
        private int isCollect;
        /**
         * Filled from JSON or by setCorrectCount, but getCorrectCount computes its value from the
         * tallies below and does not read this field.
         */
        @SerializedName("correctCount")
        private int correctCount;

        /**
         * Per-option answer tallies. getCorrectCount returns the one matching the answer letter,
         * and getAnswerCount returns their sum.
         */
        @SerializedName("sumAnswerA")
        private int sumAnswerA;
        @SerializedName("sumAnswerB")
        private int sumAnswerB;
        @SerializedName("sumAnswerC")
        private int sumAnswerC;
        @SerializedName("sumAnswerD")
        private int sumAnswerD;
        /**
         * Unlike the fields above, these two carry no SerializedName key, and both are plain
         * strings.
         */
        private String answerChoose;
        private String isCorrect;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getSumAnswerA() {
            return sumAnswerA;
        }

        public void setSumAnswerA(int sumAnswerA) {
            this.sumAnswerA = sumAnswerA;
        }

        public int getSumAnswerB() {
            return sumAnswerB;
        }

        public void setSumAnswerB(int sumAnswerB) {
            this.sumAnswerB = sumAnswerB;
        }

        public int getSumAnswerC() {
            return sumAnswerC;
        }

        public void setSumAnswerC(int sumAnswerC) {
            this.sumAnswerC = sumAnswerC;
        }

        public int getSumAnswerD() {
            return sumAnswerD;
        }

        public void setSumAnswerD(int sumAnswerD) {
            this.sumAnswerD = sumAnswerD;
        }

        public String getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(String isCorrect) {
            this.isCorrect = isCorrect;
        }

        public String getAnswerChoose() {
            return answerChoose;
        }

        public void setAnswerChoose(String answerChoose) {
            this.answerChoose = answerChoose;
        }

        /**
         * Returns the rate times 100, formatted to one decimal by DecimalFormat and parsed back to
         * a double. For example, 0.8567 becomes 85.67, which formats as "85.7" and is returned as
         * 85.7. A stored 0 returns 0.0.
         */
        public double getCorrectRage() {
            // US symbols fix the decimal separator as a dot. Under a locale that uses a comma, the
            // text would be "85,7", and Double.parseDouble would throw NumberFormatException.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            double getCount = correctRage*100;
            // Rounding follows DecimalFormat's default half-even mode, and the pattern has no
            // grouping, so 1234.56 formats as "1234.6" and parses cleanly.
            return Double.parseDouble(df.format(getCount));
        }

        public void setCorrectRage(double correctRage) {
            this.correctRage = correctRage;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        /**
         * Derives the count from the answer letter and the tallies rather than returning the
         * correctCount field. For example, answer "B" with sumAnswerB of 7 returns 7.
         */
        public int getCorrectCount() {
            int count = 0;
            // A null answer returns 0. Any value other than a single uppercase A to D, such as
            // "AB" or "a", returns 0.
            switch (answer == null ? "" : answer){
                case "A":
                    count = sumAnswerA;
                    break;
                case "B":
                    count = sumAnswerB;
                    break;
                case "C":
                    count = sumAnswerC;
                    break;
                case "D":
                    count = sumAnswerD;
                    break;
            }
            return count;
        }

        /**
         * Stores the field only; getCorrectCount never reads it, so calling this does not change
         * what that getter returns.
         */
        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getRange() {
            return range;
        }

        public void setRange(int range) {
            this.range = range;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the label for type 1, 2 or 3. Any other type, including the default 0 when the
         * JSON had no type key, returns null, so callers that display it must allow for null.
         */
        public String getQuestionType() {
            String questionStr = null;
            switch (type){
                case 1:
                    questionStr = "单选题";
                    break;
                case 2:
                    questionStr = "多选题";
                    break;
                case 3:
                    questionStr = "解答题";
                    break;
            }
            return questionStr;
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

        public String getMainKnowledge() {
            return mainKnowledge;
        }

        public void setMainKnowledge(String mainKnowledge) {
            this.mainKnowledge = mainKnowledge;
        }

        /**
         * Adds the four tallies instead of returning the answerCount field, so neither the JSON
         * answerCount nor setAnswerCount affects the result. For example, tallies of 3, 5, 0 and 2
         * return 10.
         */
        public int getAnswerCount() {
            return sumAnswerA + sumAnswerB + sumAnswerC + sumAnswerD;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        /**
         * Declared after its accessors; Gson maps fields by reflection, so its position among the
         * methods does not matter.
         */
        @SerializedName("answerCount")
        private int answerCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public int getPublicX() {
            return publicX;
        }

        public void setPublicX(int publicX) {
            this.publicX = publicX;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        /**
         * Declared among the methods like answerCount; it is mapped from JSON the same way as the
         * fields at the top.
         */
        @SerializedName("schoolId")
        private int schoolId;

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public String getPreKnowledgeSearch() {
            return preKnowledgeSearch;
        }

        public void setPreKnowledgeSearch(String preKnowledgeSearch) {
            this.preKnowledgeSearch = preKnowledgeSearch;
        }

        public int getEntryUser() {
            return entryUser;
        }

        public void setEntryUser(int entryUser) {
            this.entryUser = entryUser;
        }

        public String getEntryUserCn() {
            return entryUserCn;
        }

        public void setEntryUserCn(String entryUserCn) {
            this.entryUserCn = entryUserCn;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public int getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(int adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getPointJson() {
            return pointJson;
        }

        public void setPointJson(String pointJson) {
            this.pointJson = pointJson;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getThirdKnowledge() {
            return thirdKnowledge;
        }

        public void setThirdKnowledge(String thirdKnowledge) {
            this.thirdKnowledge = thirdKnowledge;
        }

        public String getKnowledgeSearch() {
            return knowledgeSearch;
        }

        public void setKnowledgeSearch(String knowledgeSearch) {
            this.knowledgeSearch = knowledgeSearch;
        }

        public String getSecondKnowledge() {
            return secondKnowledge;
        }

        public void setSecondKnowledge(String secondKnowledge) {
            this.secondKnowledge = secondKnowledge;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public String getPointGroup() {
            return pointGroup;
        }

        public void setPointGroup(String pointGroup) {
            this.pointGroup = pointGroup;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public double getSort() {
            return sort;
        }

        public void setSort(double sort) {
            this.sort = sort;
        }

        /**
         * Returns the field only after passing it through BlankUtil.replaceBlank, while
         * setAnalysis stores the text as given, so the getter and the setter may not hold the same
         * string.
         */
        public String getAnalysis() {
            return BlankUtil.replaceBlank(analysis);
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public double getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(double difficulty) {
            this.difficulty = difficulty;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        /**
         * Changing the answer changes what getCorrectCount returns, since that getter switches on
         * this value.
         */
        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getSubmaterial() {
            return submaterial;
        }

        public void setSubmaterial(String submaterial) {
            this.submaterial = submaterial;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
            this.levelStr = levelStr;
        }

        public String getPointGroupCn() {
            return pointGroupCn;
        }

        public void setPointGroupCn(String pointGroupCn) {
            this.pointGroupCn = pointGroupCn;
        }

        public String getSolveKeyword() {
            return solveKeyword;
        }

        public void setSolveKeyword(String solveKeyword) {
            this.solveKeyword = solveKeyword;
        }
    }
}
