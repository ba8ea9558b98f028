/*
 * Holds one JSON payload as Gson parses it: a top-level record of ids, chapter and section
 * numbers, a state code and timestamps, plus two lists, one of per-question answer entries and one
 * of full question records. Each field carries @SerializedName, so the JSON key is fixed by the
 * annotation, and renaming a Java field does not change the wire format. The outer class and both
 * static nested classes implement Serializable, so a parsed instance can be written whole with
 * Java serialization. Apart from getAnalysis, every accessor reads or writes its field directly,
 * with no checks, copying or derived state.
 */
package com.lorvitix.yifenceng.student.bean;

import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 自动组卷的bean
 */

public class AutoTestQuestionsBean implements Serializable {

    /**
     * allTime is a boxed Long, so it stays null when the key is missing or JSON null. The
     * primitive fields are left at 0 by Gson in that case. Callers that unbox it into a long must
     * check for null first, or the unboxing throws a NullPointerException.
     */
    @SerializedName("allTime")
    private Long allTime;
    @SerializedName("chapter")
    private int chapter;
    /**
     * createTime and updateTime are long, so they hold numbers beyond int's 2,147,483,647 maximum.
     * For example, 1,600,000,000,000 fits here but would not fit an int field.
     */
    @SerializedName("createTime")
    private long createTime;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value itself. By default an
     * object becomes a map, an array a list, a string a String and a number a Double. Code reading
     * it must check the runtime type before casting.
     */
    @SerializedName("current")
    private Object current;
    @SerializedName("id")
    private int id;
    @SerializedName("section")
    private int section;
    @SerializedName("state")
    private int state;
    @SerializedName("subSection")
    private int subSection;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("userId")
    private int userId;
    /**
     * Both lists are null, not empty, when the key is absent. The getters return the stored list
     * reference itself, so changes made through a returned list show up in this bean and in
     * anything else holding it.
     */
    @SerializedName("questionAnswerList")
    private List<QuestionAnswerListBean> questionAnswerList;
    @SerializedName("questionList")
    private List<QuestionListBean> questionList;

    public Long getAllTime() {
        return allTime;
    }

    public void setAllTime(Long allTime) {
        this.allTime = allTime;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getCurrent() {
        return current;
    }

    public void setCurrent(Object current) {
        this.current = current;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSubSection() {
        return subSection;
    }

    public void setSubSection(int subSection) {
        this.subSection = subSection;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<QuestionAnswerListBean> getQuestionAnswerList() {
        return questionAnswerList;
    }

    public void setQuestionAnswerList(List<QuestionAnswerListBean> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * Because it is static, this class needs no enclosing AutoTestQuestionsBean instance to be
     * created, which lets Gson build it directly from each element of the questionAnswerList
     * array. It implements Serializable because serializing the outer bean also writes every list
     * element, and a non-serializable element would throw NotSerializableException.
     */
    public static class QuestionAnswerListBean implements Serializable{

        @SerializedName("answer")
        private String answer;
        @SerializedName("correctAnswer")
        private String correctAnswer;
        /**
         * questionId is a primitive int and reads 0 when absent. spentTime and uaqId are boxed
         * Integer and read null, so only those two can tell "missing" apart from zero.
         */
        @SerializedName("questionId")
        private int questionId;
        @SerializedName("spentTime")
        private Integer spentTime;
        @SerializedName("uaqId")
        private Integer uaqId;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(String correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public Integer getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(Integer spentTime) {
            this.spentTime = spentTime;
        }

        public Integer getUaqId() {
            return uaqId;
        }

        public void setUaqId(Integer uaqId) {
            this.uaqId = uaqId;
        }
    }

    /**
     * One full question record, built by Gson from each element of the questionList array. Like
     * the answer entry, it is static and Serializable, so it can be created without an outer
     * instance and written along with the outer bean. Its numeric fields are primitives that
     * default to 0, while its text fields are String and stay null when absent.
     */
    public static class QuestionListBean implements Serializable{

        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("analysis")
        private String analysis;
        @SerializedName("answer")
        private String answer;
        @SerializedName("answerCount")
        private int answerCount;
        /**
         * bkClass, classList and collectType take whatever Java type Gson's default Object
         * handling produces, as do the other Object fields here (correctNum, falseRag, optionA to
         * optionD and orderNo). The same key can therefore yield a Double, String, map or list
         * depending on the payload. Serializing the bean then also requires those values to be
         * serializable.
         */
        @SerializedName("bkClass")
        private Object bkClass;
        @SerializedName("classList")
        private Object classList;
        @SerializedName("collectType")
        private Object collectType;
        @SerializedName("completelyDisplay")
        private int completelyDisplay;
        @SerializedName("correctCount")
        private int correctCount;
        @SerializedName("correctNum")
        private Object correctNum;
        /**
         * correctRage and level are doubles, so fractional values survive parsing. The int fields
         * in this class would reject a non-whole JSON number such as 1.5 with a parse error, while
         * a value such as 2.0 still fits them.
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
        /**
         * options is a String while optionA to optionD are Object, so the two forms are parsed
         * independently. Nothing in this class keeps them consistent with each other.
         */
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
         * Nothing in this class ties sumAnswerA through sumAnswerD to answerCount or correctCount.
         * Each setter changes only its own field, so any total or cross-check must be computed by
         * the caller.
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
        /**
         * Unlike the outer class's long updateTime, this updateTime and addTime are int, limited
         * to 2,147,483,647. Gson raises a parse error for a larger JSON number in an int field
         * rather than truncating it.
         */
        @SerializedName("updateTime")
        private int updateTime;
        /**
         * userId is a String here, whereas the outer class's userId is an int. Matching the two
         * needs a conversion on one side, such as
         * String.valueOf(outer.getUserId()).equals(getUserId()).
         */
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
         * Unlike every other getter, this one does not return the stored value as is: it passes
         * analysis through BlankUtil.replaceBlank on each call. getAnalysis() after setAnalysis(x)
         * may therefore differ from x. Java serialization and Gson output write the raw field, not
         * this processed text.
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

        public int getAnswerCount() {
            return answerCount;
        }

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

        public Object getCollectType() {
            return collectType;
        }

        public void setCollectType(Object collectType) {
            this.collectType = collectType;
        }

        public int getCompletelyDisplay() {
            return completelyDisplay;
        }

        public void setCompletelyDisplay(int completelyDisplay) {
            this.completelyDisplay = completelyDisplay;
        }

        public int getCorrectCount() {
            return correctCount;
        }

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
            return correctRage;
        }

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
