/*
 * Holds a paged list of question records parsed by Gson through each field's @SerializedName key.
 * The outer object wraps a code, a message and a DataBean of paging counts plus a list of ListBean
 * records. Most accessors pass fields straight through, but some ListBean getters compute their
 * result: answer and correct counts come from the four per-option tallies and the answer letter,
 * the correct rate becomes a one-decimal percentage, analysis passes through BlankUtil, and the
 * type maps to a label. Gson reads and writes fields by default, so these computed values never
 * appear in serialized output.
 */
package com.lorvitix.yifenceng.student.homepage.bean;

import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 专项练习，单个知识点问题bean类
 */
public class ChapterQuestionBean {

    /**
     * Filled from the top-level JSON key of the same name; a missing key or JSON null leaves it 0,
     * because Gson skips null values for primitive fields.
     */
    @SerializedName("code")
    private int code;

    /**
     * Null when the response has no data object, so callers must check it before reading the
     * paging counts or the list.
     */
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
     * Paging block of the response: pageNum, pageSize, pageCount and totalCount are copied as
     * sent, and nothing here checks that they agree with each other or with the size of the list.
     */
    public static class DataBean {

        @SerializedName("pageCount")
        private int pageCount;

        @SerializedName("pageNum")
        private int pageNum;

        @SerializedName("pageSize")
        private int pageSize;

        @SerializedName("totalCount")
        private int totalCount;

        /**
         * Null, not empty, when the JSON has no list key or sends null; an empty JSON array gives
         * an empty list.
         */
        @SerializedName("list")
        private List<ListBean> list;

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the list Gson built rather than a copy, so changes made through it alter this
         * bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One question record; derived getters below read the raw fields as received, so each
         * setter also changes what those getters later return.
         */
        public static class ListBean {

            /**
             * Stored as int, so Gson fails the parse if the JSON number has a fraction or does not
             * fit in 32 bits.
             */
            @SerializedName("addTime")
            private int addTime;

            @SerializedName("adopitionCount")
            private int adopitionCount;

            @SerializedName("analysis")
            private String analysis;

            @SerializedName("answer")
            private String answer;

            /**
             * Filled from JSON and kept for serialization, but getAnswerCount ignores it and sums
             * the four per-option tallies instead.
             */
            @SerializedName("answerCount")
            private int answerCount;

            /**
             * Object-typed fields take whatever JSON shape arrives: Gson gives a String, a Double
             * for any number, a Boolean, a List, a Map or null, so callers must check the type
             * before casting.
             */
            @SerializedName("bkClass")
            private Object bkClass;

            @SerializedName("classList")
            private Object classList;

            @SerializedName("completelyDisplay")
            private Object completelyDisplay;

            /**
             * Filled from JSON but never returned; getCorrectCount derives its value from answer
             * and the tallies.
             */
            @SerializedName("correctCount")
            private int correctCount;

            @SerializedName("correctNum")
            private Object correctNum;

            /**
             * Raw value as received; getCorrectRage multiplies it by 100 before rounding, so the
             * setter and getter work on different scales.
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

            /**
             * Kept as double, so a fractional JSON value survives here, unlike in the int fields.
             */
            @SerializedName("level")
            private double level;

            @SerializedName("levelStr")
            private int levelStr;

            @SerializedName("mainKnowledge")
            private String mainKnowledge;

            @SerializedName("material")
            private String material;

            /**
             * Typed as Object, unlike the String options field, so each choice arrives as whatever
             * Gson makes of its JSON shape.
             */
            @SerializedName("optionA")
            private Object optionA;

            @SerializedName("optionB")
            private Object optionB;

            @SerializedName("optionC")
            private Object optionC;

            @SerializedName("optionD")
            private Object optionD;

            /**
             * Held as one raw String; nothing in this class splits it into separate choices.
             */
            @SerializedName("options")
            private String options;

            @SerializedName("orderNo")
            private Object orderNo;

            @SerializedName("pointGroup")
            private String pointGroup;

            @SerializedName("pointGroupCn")
            private String pointGroupCn;

            /**
             * Kept as a String; nothing in this class parses its contents.
             */
            @SerializedName("pointJson")
            private String pointJson;

            @SerializedName("preKnowledgeSearch")
            private String preKnowledgeSearch;

            @SerializedName("publicState")
            private int publicState;

            @SerializedName("range")
            private Object range;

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
             * Per-option answer tallies that drive both getAnswerCount and getCorrectCount, so
             * setting any one of them changes both derived values.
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

            @SerializedName("type")
            private int type;

            @SerializedName("updateTime")
            private int updateTime;

            @SerializedName("userId")
            private String userId;

            @SerializedName("week")
            private String week;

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

            /**
             * Runs the stored text through BlankUtil.replaceBlank on every call instead of
             * returning the field; setAnalysis stores text unchanged, so the stored and returned
             * values can differ.
             */
            public String getAnalysis() {
                return BlankUtil.replaceBlank(analysis);
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getAnswer() {
                return answer;
            }

            /**
             * The stored text also decides which tally getCorrectCount returns.
             */
            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getAnswerCount() {
                // Recomputes the total from the four tallies on each call, e.g. 3, 5, 0 and 2 give
                // 10; the int sum wraps if the tallies together pass Integer.MAX_VALUE.
                return sumAnswerA+sumAnswerB+sumAnswerC+sumAnswerD;
            }

            /**
             * Stores a value that getAnswerCount never reads.
             */
            public void setAnswerCount(int answerCount) {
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
             * Ignores the stored correctCount. The answer letter picks which tally counts as
             * correct, e.g. answer "C" with sumAnswerC = 7 returns 7. Matching is exact and
             * case-sensitive, so "c", "AB" or any other text, or none, returns 0.
             */
            public int getCorrectCount() {
                int correctCount = 0;
                // Switching on a null String throws NullPointerException, so null is mapped to a
                // value no case matches, and the method then returns 0.
                switch (answer == null ? "" : answer){
                    case "A":
                        correctCount = sumAnswerA;
                        break;
                    case "B":
                        correctCount = sumAnswerB;
                        break;
                    case "C":
                        correctCount = sumAnswerC;
                        break;
                    case "D":
                        correctCount = sumAnswerD;
                        break;
                }
                return correctCount;
            }

            /**
             * Stores a value that getCorrectCount never reads.
             */
            public void setCorrectCount(int correctCount) {
                this.correctCount = correctCount;
            }

            public Object getCorrectNum() {
                return correctNum;
            }

            public void setCorrectNum(Object correctNum) {
                this.correctNum = correctNum;
            }

            public double getCorrectRage() {
                // Locale.US fixes the decimal separator to a dot; under a locale that uses a
                // comma, text such as 85,7 would make Double.parseDouble throw
                // NumberFormatException.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                // Scales to a percent and rounds to one decimal with DecimalFormat's default
                // HALF_EVEN mode, e.g. 0.8567 becomes 85.67, is formatted as 85.7 and is returned
                // as 85.7; a stored 0 returns 0.0.
                return Double.parseDouble(df.format(correctRage*100));
            }

            /**
             * Expects the raw value, so passing back a result of getCorrectRage would scale it by
             * 100 a second time.
             */
            public void setCorrectRage(double correctRage) {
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

            public Object getRange() {
                return range;
            }

            public void setRange(Object range) {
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

            /**
             * Raw numeric type; getQuestionType turns it into a display label.
             */
            public int getType() {
                return type;
            }

            /**
             * Gives a label only for type 1 or 3; any other value, including the default 0,
             * returns null, so callers must handle null before showing it.
             */
            public String getQuestionType(){
                String questionType = null;
                switch (type){
                    case 1:
                        questionType = "单选题";
                        break;
                    case 3:
                        questionType = "解答题";
                        break;
                }
                return questionType;
            }

            /**
             * Changing the type also changes what getQuestionType returns.
             */
            public void setType(int type) {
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

}
