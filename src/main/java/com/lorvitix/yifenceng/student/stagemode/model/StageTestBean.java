/*
 * Holds one stage test as Gson maps it from JSON: a few top-level numbers about the test, the list
 * of answers the server already holds, and the list of questions with their text, options and
 * counts. StageTestModel parses it as the data of a BaseBean from the pass question-list request.
 * It judges whether a pass is committed by comparing the sizes of the two lists. The beans are
 * plain holders: setters store and getters return each field as it is, except that a question's
 * getAnalysis passes its text through BlankUtil.replaceBlank. Both nested classes are static and
 * Serializable, so Java serialization of a StageTestBean can include its list entries.
 */
package com.lorvitix.yifenceng.student.stagemode.model;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized before the change then fail to
 * deserialize with InvalidClassException. Java serialization needs every reachable value to be
 * Serializable, which the two nested entry types provide.
 */
public class StageTestBean extends BaseRealmBean implements Serializable {

    @SerializedName("allTime")
    private int allTime;
    /**
     * Held as long, so numbers past int range such as 3000000000 fit here; QuestionListBean keeps
     * its own time fields as int.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("id")
    private int id;
    @SerializedName("level")
    private int level;
    @SerializedName("passId")
    private int passId;
    @SerializedName("questionCount")
    private int questionCount;
    @SerializedName("sectionId")
    private int sectionId;
    /**
     * Gson leaves a primitive at its default when the key is missing or its value is JSON null, so
     * state, like every int field here, reads 0 in both cases and cannot be told apart from a real
     * 0.
     */
    @SerializedName("state")
    private int state;

    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("userId")
    private int userId;
    /**
     * Gson fills a List field with an ArrayList of entries, or leaves it null when the key is
     * missing or null. StageTestModel.commitTest treats the pass as committed only when this list
     * and questionList are both non-null and the same size: 10 questions with 10 answers succeed,
     * 10 with 9 fail. That check counts entries and does not look at questionId.
     */
    @SerializedName("questionAnswerList")
    private List<QuestionAnswerListBean> questionAnswerList;
    /**
     * Same null rule as questionAnswerList; an empty JSON array gives an empty list, and empty
     * lists on both sides pass the size check in commitTest because 0 equals 0.
     */
    @SerializedName("questionList")
    private List<QuestionListBean> questionList;

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getPassId() {
        return passId;
    }

    public void setPassId(int passId) {
        this.passId = passId;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    /**
     * Returns the bean's own list, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<QuestionAnswerListBean> getQuestionAnswerList() {
        return questionAnswerList;
    }

    public void setQuestionAnswerList(List<QuestionAnswerListBean> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * Stores the given reference as is, null included; later changes to the caller's list show
     * through this bean.
     */
    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * A plain static nested class: it does not extend BaseRealmBean, and it is Serializable.
     * Each entry holds a questionId alongside the answer text and spentTime.
     */
    public static class QuestionAnswerListBean implements Serializable {

        /**
         * The given answer and correctAnswer are both kept as plain Strings; nothing in this class
         * compares them, and either is null when its key is missing or null.
         */
        @SerializedName("answer")
        private String answer;
        @SerializedName("correctAnswer")
        private String correctAnswer;
        /**
         * Links the entry to a question by id; Gson does not check that it matches any id in
         * questionList.
         */
        @SerializedName("questionId")
        private int questionId;
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("uaqId")
        private int uaqId;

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

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getUaqId() {
            return uaqId;
        }

        public void setUaqId(int uaqId) {
            this.uaqId = uaqId;
        }
    }

    /**
     * Static, so Gson and Java serialization can build entries without an enclosing StageTestBean
     * instance. It carries many server fields per question, and every accessor is a plain field
     * read or write except getAnalysis.
     */
    public static class QuestionListBean implements Serializable {

        /**
         * Held as int, so Gson accepts only whole numbers in int range here; a JSON value such as
         * 3000000000 makes JsonReader.nextInt fail and the parse throw JsonSyntaxException.
         */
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
         * Fields typed Object take whatever JSON Gson finds: a string becomes a String, true a
         * Boolean, any number a Double, an object a LinkedTreeMap and an array an ArrayList. So
         * JSON 3 arrives as 3.0, and a cast to Integer throws ClassCastException.
         */
        @SerializedName("bkClass")
        private Object bkClass;
        @SerializedName("classList")
        private Object classList;
        @SerializedName("classifyName")
        private String classifyName;
        @SerializedName("collectId")
        private Object collectId;
        @SerializedName("colourType")
        private Object colourType;
        @SerializedName("completelyDisplay")
        private int completelyDisplay;
        @SerializedName("correctCount")
        private int correctCount;
        /**
         * Unlike the int correctCount, a number here arrives as a Double: JSON 5 reads back as 5.0
         * and needs ((Number) value).intValue() to become 5.
         */
        @SerializedName("correctNum")
        private Object correctNum;
        /**
         * Held as double, so fractional JSON numbers keep their value, e.g. 0.75 stays 0.75; a
         * missing or null value reads 0.0.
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
        @SerializedName("isCollect")
        private Object isCollect;
        @SerializedName("keyWords")
        private String keyWords;
        @SerializedName("knowledge")
        private String knowledge;
        @SerializedName("knowledgeSearch")
        private String knowledgeSearch;
        @SerializedName("level")
        private int level;
        /**
         * Gson fills this int from either a number or a numeric string, so "2" reads as 2, while a
         * non-numeric string throws JsonSyntaxException.
         */
        @SerializedName("levelStr")
        private int levelStr;
        @SerializedName("mainKnowledge")
        private String mainKnowledge;
        @SerializedName("material")
        private String material;
        /**
         * Options A to D are typed Object, so each may hold a String, Double, map, list or null
         * depending on the JSON; check the type before casting.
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
        /**
         * A String field reads a JSON string, number or boolean as text, but a JSON object or
         * array here makes the parse throw. So pointJson reads only when the server sends its JSON
         * already encoded as a string.
         */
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
         * The four sumAnswer counts are independent ints; nothing here checks that they add up to
         * answerCount.
         */
        @SerializedName("sumAnswerA")
        private int sumAnswerA;
        @SerializedName("sumAnswerB")
        private int sumAnswerB;
        @SerializedName("sumAnswerC")
        private int sumAnswerC;
        @SerializedName("sumAnswerD")
        private int sumAnswerD;
        @SerializedName("sumFalse")
        private Object sumFalse;
        @SerializedName("sumTrue")
        private Object sumTrue;
        @SerializedName("tags")
        private String tags;
        @SerializedName("thirdKnowledge")
        private String thirdKnowledge;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private int type;
        /**
         * Held as int like addTime, so it is limited to int range even though the outer bean's
         * updateTime is long.
         */
        @SerializedName("updateTime")
        private int updateTime;
        /**
         * A String here while the outer bean's userId is int. Gson reads a JSON number into a
         * String as its text, so 42 becomes "42", and comparing it with the outer int id needs
         * String.valueOf or Integer.parseInt.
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
         * The only getter that does not return its field as stored: the text passes through
         * BlankUtil.replaceBlank on each call. Gson serializes fields, not getters, so converting
         * this bean back to JSON writes the raw analysis, and no accessor in this class returns
         * the raw text.
         */
        public String getAnalysis() {
            return BlankUtil.replaceBlank(analysis);
        }

        /**
         * Stores the text unchanged, and the change happens only on read, so getAnalysis after
         * setAnalysis may not equal the stored argument.
         */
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

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public Object getCollectId() {
            return collectId;
        }

        public void setCollectId(Object collectId) {
            this.collectId = collectId;
        }

        public Object getColourType() {
            return colourType;
        }

        public void setColourType(Object colourType) {
            this.colourType = colourType;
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

        public Object getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Object isCollect) {
            this.isCollect = isCollect;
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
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

        public Object getSumFalse() {
            return sumFalse;
        }

        public void setSumFalse(Object sumFalse) {
            this.sumFalse = sumFalse;
        }

        public Object getSumTrue() {
            return sumTrue;
        }

        public void setSumTrue(Object sumTrue) {
            this.sumTrue = sumTrue;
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

        /**
         * Takes an int, so copying the outer bean's long updateTime here needs an explicit cast
         * that keeps only the low 32 bits: (int) 4294967301L is 5.
         */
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
