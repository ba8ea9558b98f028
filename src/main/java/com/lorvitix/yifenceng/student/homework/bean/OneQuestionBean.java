/*
 * Gson maps a question response onto these classes. OneQuestionBean carries the envelope's code,
 * message and data, and DataBean holds one question's text, knowledge tags and per-option answer
 * tallies. Most accessors simply store and return fields. The answer count, correct count, correct
 * rate and type label getters instead compute their result from other fields each time they are
 * called. The same happens to the analysis text, which is returned through BlankUtil rather than
 * raw. Setters write the raw fields, so what is set is not always what the matching getter
 * returns.
 */
package com.lorvitix.yifenceng.student.homework.bean;

import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class OneQuestionBean {

    /**
     * code and message are kept exactly as received; nothing in this class interprets them.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each getter reads only its own instance's fields, so a bean can be reused after setters
     * change the tallies or answer.
     */
    public static class DataBean {

        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("analysis")
        private String analysis;
        /**
         * getCorrectCount compares this string to exactly "A", "B", "C" or "D".
         */
        @SerializedName("answer")
        private String answer;
        @SerializedName("answerCount")
        private int answerCount;
        /**
         * Fields typed Object receive Gson's generic forms for whatever JSON arrives: a map, list,
         * Double, String, Boolean or null. Callers must check and cast before use.
         */
        @SerializedName("bkClass")
        private Object bkClass;
        @SerializedName("classList")
        private Object classList;
        @SerializedName("completelyDisplay")
        private Object completelyDisplay;
        @SerializedName("correctCount")
        private int correctCount;
        @SerializedName("correctNum")
        private Object correctNum;
        /**
         * getCorrectRage scales this by 100, so a stored 0.5 is read back as 50.0.
         */
        @SerializedName("correctRage")
        private double correctRage;
        @SerializedName("display")
        private int display;
        @SerializedName("entryUser")
        private int entryUser;
        @SerializedName("entryUserCn")
        private String entryUserCn;
        @SerializedName("falseRag")
        private Object falseRag;
        @SerializedName("file")
        private String file;
        @SerializedName("id")
        private int id;
        @SerializedName("keyWords")
        private String keyWords;
        @SerializedName("knowledge")
        private String knowledge;
        @SerializedName("knowledgeSearch")
        private String knowledgeSearch;
        @SerializedName("level")
        private double level;
        @SerializedName("levelStr")
        private int levelStr;
        @SerializedName("mainKnowledge")
        private String mainKnowledge;
        @SerializedName("material")
        private String material;
        @SerializedName("optionA")
        private Object optionA;
        @SerializedName("optionB")
        private Object optionB;
        @SerializedName("optionC")
        private Object optionC;
        @SerializedName("optionD")
        private Object optionD;
        @SerializedName("options")
        private String options;
        @SerializedName("orderNo")
        private Object orderNo;
        @SerializedName("pointGroup")
        private String pointGroup;
        @SerializedName("pointGroupCn")
        private String pointGroupCn;
        @SerializedName("pointJson")
        private String pointJson;
        @SerializedName("preKnowledgeSearch")
        private String preKnowledgeSearch;
        @SerializedName("publicState")
        private int publicState;
        @SerializedName("range")
        private int range;
        @SerializedName("schoolId")
        private int schoolId;
        @SerializedName("schoolWrong")
        private String schoolWrong;
        @SerializedName("secondKnowledge")
        private String secondKnowledge;
        @SerializedName("solution")
        private String solution;
        @SerializedName("solveKeyword")
        private String solveKeyword;
        @SerializedName("subject")
        private String subject;
        @SerializedName("submaterial")
        private String submaterial;
        /**
         * These four per-option tallies are the only inputs to getAnswerCount and getCorrectCount.
         */
        @SerializedName("sumAnswerA")
        private int sumAnswerA;
        @SerializedName("sumAnswerB")
        private int sumAnswerB;
        @SerializedName("sumAnswerC")
        private int sumAnswerC;
        @SerializedName("sumAnswerD")
        private int sumAnswerD;
        @SerializedName("tags")
        private String tags;
        @SerializedName("thirdKnowledge")
        private String thirdKnowledge;
        @SerializedName("title")
        private String title;
        /**
         * getType returns this raw value, while getQuestionType maps it to a display label.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("userId")
        private String userId;
        @SerializedName("week")
        private String week;
        @SerializedName("remarkStr")
        private String remarkStr;


        private int isCollect;


        public String getRemarkStr() {
            return remarkStr;
        }

        public void setRemarkStr(String remarkStr) {
            this.remarkStr = remarkStr;
        }


        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(int adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public String getAnalysis() {
            // Passes the stored text through BlankUtil.replaceBlank on every call; setAnalysis
            // stores the unprocessed value.
            return BlankUtil.replaceBlank(analysis);
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAnswerCount() {
            // Sums the four option tallies, e.g. 3 + 5 + 1 + 1 = 10. The answerCount field set by
            // JSON or setAnswerCount plays no part in the result.
            int count = sumAnswerA + sumAnswerB + sumAnswerC + sumAnswerD;
            return count;
        }

        public void setAnswerCount(int answerCount) {
            // Only stores the field; getAnswerCount computes its value from the option tallies and
            // does not return this one.
            this.answerCount = answerCount;
        }

        public Object getBkClass() {
            return bkClass;
        }

        public void setBkClass(Object bkClass) {
            this.bkClass = bkClass;
        }

        public Object getClassList() {
            return classList;
        }

        public void setClassList(Object classList) {
            this.classList = classList;
        }

        public Object getCompletelyDisplay() {
            return completelyDisplay;
        }

        public void setCompletelyDisplay(Object completelyDisplay) {
            this.completelyDisplay = completelyDisplay;
        }

        /**
         * Returns the tally for the option named in answer; a null answer gives 0.
         */
        public int getCorrectCount() {
            //判断正确答案是哪个
            int count = 0;
            // A null answer is turned into "" before the string switch, which would otherwise
            // throw NullPointerException. The match is exact and case-sensitive, so "a", " A" or a
            // multi-letter answer such as "AB" falls to default and gives 0.
            switch (answer == null ? "" : answer) {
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
                default:
                    break;
            }
            // The correctCount field from JSON is not read here. For answer "C" with sumAnswerC =
            // 4, the result is 4 whatever was stored.
            return count;
        }

        public void setCorrectCount(int correctCount) {
            // Only stores the field; getCorrectCount derives its result from answer and the
            // tallies instead.
            this.correctCount = correctCount;
        }

        public Object getCorrectNum() {
            return correctNum;
        }

        public void setCorrectNum(Object correctNum) {
            this.correctNum = correctNum;
        }

        public double getCorrectRage() {
            //百分比，保留一位小数
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            // The rate becomes a percent with one decimal: 0.1234 becomes 12.34, which formats to
            // "12.3" and parses to 12.3. Locale.US fixes the decimal separator as '.', so
            // parseDouble does not fail under locales that format with a comma.
            return Double.parseDouble(df.format(correctRage * 100));
        }

        public void setCorrectRage(double correctRage) {
            // Stores the raw value with no scaling, so setCorrectRage(0.5) followed by
            // getCorrectRage() gives 50.0, not 0.5.
            this.correctRage = correctRage;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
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

        public Object getFalseRag() {
            return falseRag;
        }

        public void setFalseRag(Object falseRag) {
            this.falseRag = falseRag;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }

        public String getKnowledgeSearch() {
            return knowledgeSearch;
        }

        public void setKnowledgeSearch(String knowledgeSearch) {
            this.knowledgeSearch = knowledgeSearch;
        }

        public double getLevel() {
            return level;
        }

        public void setLevel(double level) {
            this.level = level;
        }

        public int getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(int levelStr) {
            this.levelStr = levelStr;
        }

        public String getMainKnowledge() {
            return mainKnowledge;
        }

        public void setMainKnowledge(String mainKnowledge) {
            this.mainKnowledge = mainKnowledge;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public Object getOptionA() {
            return optionA;
        }

        public void setOptionA(Object optionA) {
            this.optionA = optionA;
        }

        public Object getOptionB() {
            return optionB;
        }

        public void setOptionB(Object optionB) {
            this.optionB = optionB;
        }

        public Object getOptionC() {
            return optionC;
        }

        public void setOptionC(Object optionC) {
            this.optionC = optionC;
        }

        public Object getOptionD() {
            return optionD;
        }

        public void setOptionD(Object optionD) {
            this.optionD = optionD;
        }

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public String getPointGroup() {
            return pointGroup;
        }

        public void setPointGroup(String pointGroup) {
            this.pointGroup = pointGroup;
        }

        public String getPointGroupCn() {
            return pointGroupCn;
        }

        public void setPointGroupCn(String pointGroupCn) {
            this.pointGroupCn = pointGroupCn;
        }

        public String getPointJson() {
            return pointJson;
        }

        public void setPointJson(String pointJson) {
            this.pointJson = pointJson;
        }

        public String getPreKnowledgeSearch() {
            return preKnowledgeSearch;
        }

        public void setPreKnowledgeSearch(String preKnowledgeSearch) {
            this.preKnowledgeSearch = preKnowledgeSearch;
        }

        public int getPublicState() {
            return publicState;
        }

        public void setPublicState(int publicState) {
            this.publicState = publicState;
        }

        public int getRange() {
            return range;
        }

        public void setRange(int range) {
            this.range = range;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolWrong() {
            return schoolWrong;
        }

        public void setSchoolWrong(String schoolWrong) {
            this.schoolWrong = schoolWrong;
        }

        public String getSecondKnowledge() {
            return secondKnowledge;
        }

        public void setSecondKnowledge(String secondKnowledge) {
            this.secondKnowledge = secondKnowledge;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public String getSolveKeyword() {
            return solveKeyword;
        }

        public void setSolveKeyword(String solveKeyword) {
            this.solveKeyword = solveKeyword;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getSubmaterial() {
            return submaterial;
        }

        public void setSubmaterial(String submaterial) {
            this.submaterial = submaterial;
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

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getThirdKnowledge() {
            return thirdKnowledge;
        }

        public void setThirdKnowledge(String thirdKnowledge) {
            this.thirdKnowledge = thirdKnowledge;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        /**
         * Types 1, 2 and 3 map to the single-choice, multiple-choice and worked-answer labels. Any
         * other value, such as 0 or 4, leaves s as null, so callers must handle a null label.
         */
        public String getQuestionType() {
            String s = null;
            switch (type) {
                case 1:
                    s = "单选题";
                    break;
                case 2:
                    s = "多选题";
                    break;
                case 3:
                    s = "解答题";
                    break;
                default:
                    break;
            }
            return s;
        }

        public void setType(int type) {
            // Changing the type also changes what getQuestionType returns, since the label is
            // looked up on every call.
            this.type = type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }
    }
}
