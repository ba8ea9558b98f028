/*
 * Holds one question record that Gson fills from JSON, with each field bound by @SerializedName to
 * a key of the same spelling. Most accessors read or write their field as is, but several getters
 * derive their result instead. getCorrectCount picks the tally for the letter in answer,
 * getAnswerCount adds the four tallies, getCorrectRage turns the stored fraction into a percentage
 * with one decimal, getQuestionType maps type to a label, and getAnalysis passes the text through
 * BlankUtil.replaceBlank. As a result, the correctCount and answerCount fields written by Gson or
 * by their setters are never returned by their own getters.
 */
package com.lorvitix.yifenceng.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 *  热点题目model
 */
public class QuestionModel extends BaseRealmBean {

    /**
     * Every key below matches its field name, so a field can be renamed without changing the JSON
     * mapping as long as its annotation keeps the key.
     */
    @SerializedName("adopitionCount")
    private int adopitionCount;
    @SerializedName("analysis")
    private String analysis;
    @SerializedName("answer")
    private String answer;
    /**
     * Fields typed Object take whatever Gson builds for the JSON value: null, a String, a Double
     * for any number, a List or a Map. Callers must check the runtime type before casting.
     */
    @SerializedName("bkClass")
    private Object bkClass;
    @SerializedName("completelyDisplay")
    private Object completelyDisplay;
    /**
     * Filled from JSON and by setCorrectCount, but getCorrectCount never reads it; it recomputes
     * the count from answer and the sumAnswer tallies instead.
     */
    @SerializedName("correctCount")
    private int correctCount;
    @SerializedName("correctNum")
    private Object correctNum;
    /**
     * getCorrectRage treats this value as a fraction and multiplies it by 100, so 0.5 reads back
     * as 50.0.
     */
    @SerializedName("correctRage")
    private double correctRage;
    @SerializedName("display")
    private int display;
    @SerializedName("entryUser")
    private int entryUser;
    @SerializedName("entryUserCn")
    private String entryUserCn;
    @SerializedName("file")
    private String file;
    /**
     * Primitive int fields such as this one stay 0 when the JSON value is null or missing. A
     * non-numeric string value makes Gson throw JsonSyntaxException during parsing.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("keyWords")
    private String keyWords;
    @SerializedName("knowledge")
    private String knowledge;
    @SerializedName("knowledgeSearch")
    private String knowledgeSearch;
    @SerializedName("level")
    private String level;
    @SerializedName("levelStr")
    private int levelStr;
    @SerializedName("mainKnowledge")
    private String mainKnowledge;
    @SerializedName("material")
    private String material;
    /**
     * The four option fields are Objects and are independent of the options String below; nothing
     * in this class keeps them in step.
     */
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
     * These are the per-option answer tallies. getCorrectCount and getAnswerCount both derive
     * their results from these four, so changing any of them changes both.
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
    @SerializedName("falseRag")
    private Object falseRag;
    @SerializedName("classList")
    private Object classList;
    /**
     * Like correctCount, this is written by Gson and setAnswerCount but never returned;
     * getAnswerCount sums the four tallies instead.
     */
    @SerializedName("answerCount")
    private int answerCount;
    @SerializedName("addTime")
    private int addTime;

    public int getAdopitionCount() {
        return adopitionCount;
    }

    public void setAdopitionCount(int adopitionCount) {
        this.adopitionCount = adopitionCount;
    }

    /**
     * Each call returns BlankUtil.replaceBlank of the stored text, while setAnalysis stores its
     * argument unchanged. Reading the value and setting it back therefore runs it through
     * replaceBlank again on the next read.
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

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Object getBkClass() {
        return bkClass;
    }

    public void setBkClass(Object bkClass) {
        this.bkClass = bkClass;
    }

    public Object getCompletelyDisplay() {
        return completelyDisplay;
    }

    public void setCompletelyDisplay(Object completelyDisplay) {
        this.completelyDisplay = completelyDisplay;
    }

    /**
     * Returns the tally for the option letter held in answer; for answer "C" with sumAnswerC 7,
     * the result is 7.
     */
    public int getCorrectCount() {
        // This local shadows the correctCount field, so the stored value is ignored, and any
        // answer that is not an exact match leaves the result at 0.
        int correctCount=0;
        // A null answer gives 0.
        switch (answer == null ? "" : answer){
            // Each case compares the whole string, case included, so "a", "A " or a multi-letter
            // answer such as "AB" all fall to default and give 0.
            case "A":
                correctCount=sumAnswerA;
                break;
            case "B":
                correctCount=sumAnswerB;
                break;
            case "C":
                correctCount=sumAnswerC;
                break;
            case "D":
                correctCount=sumAnswerD;
                break;
            default:
                break;
        }
        return correctCount;
    }

    /**
     * Stores only the field; getCorrectCount never sees this value.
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

    /**
     * Converts the stored fraction to a percentage kept to one decimal place: 0.4567 gives 45.67,
     * which is formatted as "45.7" and parsed back to 45.7.
     */
    public double getCorrectRage() {
        //保留一位小数
        DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
        // Locale.US fixes the decimal separator to a dot so Double.parseDouble can read the
        // formatted text; a comma separator would make parsing throw NumberFormatException.
        // DecimalFormat rounds half-even by default, and a new formatter is built on every call.
        return Double.parseDouble(df.format(correctRage*100));
    }

    /**
     * Takes the raw fraction, not the percentage that getCorrectRage returns; passing 45.7 back in
     * here would read out as 4570.0.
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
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
     * Maps type to a display label: 1 gives the single-choice label and 3 the worked-answer label.
     * Every other value, including 0 and 2, gives null, so callers must check for null before
     * showing it.
     */
    public String getQuestionType(){
        String str=null;
        switch (type){
            case 1:
                str="单选题";
                break;
            case 3:
                str="解答题";
                break;
            default:
                break;
        }
        return str;
    }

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

    public Object getClassList() {
        return classList;
    }

    public void setClassList(Object classList) {
        this.classList = classList;
    }

    /**
     * Derives the total from the four option tallies rather than from the answerCount field;
     * tallies of 3, 5, 0 and 2 give 10.
     */
    public int getAnswerCount() {
        return sumAnswerA+sumAnswerB+sumAnswerC+sumAnswerD;
    }

    /**
     * Stores only the field; getAnswerCount keeps returning the sum of the tallies.
     */
    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }
}
