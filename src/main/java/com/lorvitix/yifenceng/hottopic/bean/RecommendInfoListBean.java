/*
 * Holds one response as an integer code, a message and a list of DataBean records, where each
 * record is a flat set of question fields with one getter and one setter apiece. Nothing is
 * computed or checked here: every getter returns its field as stored and every setter overwrites
 * it, so values enter only through the setters or through reflection on the private fields. Any
 * field that is never set keeps the Java default, which is 0 for int, 0.0 for double and null for
 * String, List and Object.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit public no-argument one is used, and a fresh instance
 * starts with code 0 and with both message and data null.
 */
public class RecommendInfoListBean {

    /**
     * As an int, code cannot tell an absent value from an explicit 0, because both read back as 0.
     */
    private int code;
    private String message;
    /**
     * This is null until setData runs, so code that loops over getData needs a null check first;
     * an empty list and a missing list are different states here.
     */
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

    /**
     * Returns the very list held by this bean, so adding to or removing from the result changes
     * the bean's own data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference without copying and accepts null, so any later change the
     * caller makes to that list shows through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be created and filled on its own without an outer
     * RecommendInfoListBean; it also relies on the implicit no-argument constructor.
     */
    public static class DataBean {

        private int id;
        private String title;
        private int type;
        private String subject;
        private String material;
        private String submaterial;
        /**
         * Options arrive as one String, and this class does not split or parse whatever structure
         * that text holds.
         */
        private String options;
        private String answer;
        private String answerChoose;
        private String analysis;
        private String solution;
        /**
         * answerCount, correctCount and correctRage are stored independently and are never derived
         * from each other. Setting answerCount to 10 and correctCount to 4 leaves correctRage at
         * 0.0 until it is set as well.
         */
        private int answerCount;
        private int correctCount;
        private double correctRage;
        private int entryUser;
        private String entryUserCn;
        /**
         * pointJson is kept as plain text and nothing in this class parses it, so a caller that
         * needs its contents must parse it itself.
         */
        private String pointJson;
        private String pointGroupCn;
        private String pointGroup;
        /**
         * level is a double while levelStr is an int, and neither getter converts one into the
         * other.
         */
        private double level;
        private int levelStr;
        private int adopitionCount;
        private String knowledgeSearch;
        private String markUrl;
        private String answerUrl;
        private int display;
        private String preKnowledgeSearch;
        private int recommendId;
        /**
         * Declared as Object, so whatever was stored comes back untyped, and a caller must check
         * the runtime type before casting because a mismatched cast throws ClassCastException. The
         * same holds for markStatus, verdict, the sum fields, difficulty and publicState.
         */
        private Object classList;
        /**
         * addTime and updateTime are plain ints, returned exactly as set with no conversion to any
         * date type.
         */
        private int addTime;
        private int updateTime;
        private int schoolId;
        private Object markStatus;
        private Object verdict;
        /**
         * isCollect and isCorrect are ints rather than booleans, and this class attaches no
         * meaning to any particular value.
         */
        private int isCollect;
        private int isCorrect;

        /**
         * These counters are typed Object, unlike the int answerCount and correctCount, so no
         * arithmetic is done on them here and callers cannot add them without casting first.
         */
        private Object sumAll;
        private Object sumFalse;
        private Object sumTrue;
        private Object sumAnswerA;
        private Object sumAnswerB;
        private Object sumAnswerC;
        private Object sumAnswerD;
        private Object difficulty;
        /**
         * setRange stores any int, including negatives, because no bounds are enforced on range in
         * this class.
         */
        private int range;
        private Object publicState;
        /**
         * The three knowledge strings sit side by side with no link between them, so setting one
         * leaves the other two unchanged.
         */
        private String mainKnowledge;
        private String secondKnowledge;
        private String thirdKnowledge;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getAnswerChoose() {
            return answerChoose;
        }

        public void setAnswerChoose(String answerChoose) {
            this.answerChoose = answerChoose;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getSolution() {
            return solution;
        }

        public void setSolution(String solution) {
            this.solution = solution;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public int getCorrectCount() {
            return correctCount;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public double getCorrectRage() {
            return correctRage;
        }

        public void setCorrectRage(double correctRage) {
            this.correctRage = correctRage;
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

        public String getPointJson() {
            return pointJson;
        }

        public void setPointJson(String pointJson) {
            this.pointJson = pointJson;
        }

        public String getPointGroupCn() {
            return pointGroupCn;
        }

        public void setPointGroupCn(String pointGroupCn) {
            this.pointGroupCn = pointGroupCn;
        }

        public String getPointGroup() {
            return pointGroup;
        }

        public void setPointGroup(String pointGroup) {
            this.pointGroup = pointGroup;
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

        public int getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(int adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public String getKnowledgeSearch() {
            return knowledgeSearch;
        }

        public void setKnowledgeSearch(String knowledgeSearch) {
            this.knowledgeSearch = knowledgeSearch;
        }

        public String getMarkUrl() {
            return markUrl;
        }

        public void setMarkUrl(String markUrl) {
            this.markUrl = markUrl;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public String getPreKnowledgeSearch() {
            return preKnowledgeSearch;
        }

        public void setPreKnowledgeSearch(String preKnowledgeSearch) {
            this.preKnowledgeSearch = preKnowledgeSearch;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        /**
         * Returns the stored Object unchanged, which is null when classList was never set.
         */
        public Object getClassList() {
            return classList;
        }

        public void setClassList(Object classList) {
            this.classList = classList;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public Object getMarkStatus() {
            return markStatus;
        }

        public void setMarkStatus(Object markStatus) {
            this.markStatus = markStatus;
        }

        public Object getVerdict() {
            return verdict;
        }

        public void setVerdict(Object verdict) {
            this.verdict = verdict;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public Object getSumAll() {
            return sumAll;
        }

        public void setSumAll(Object sumAll) {
            this.sumAll = sumAll;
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

        public Object getSumAnswerA() {
            return sumAnswerA;
        }

        public void setSumAnswerA(Object sumAnswerA) {
            this.sumAnswerA = sumAnswerA;
        }

        public Object getSumAnswerB() {
            return sumAnswerB;
        }

        public void setSumAnswerB(Object sumAnswerB) {
            this.sumAnswerB = sumAnswerB;
        }

        public Object getSumAnswerC() {
            return sumAnswerC;
        }

        public void setSumAnswerC(Object sumAnswerC) {
            this.sumAnswerC = sumAnswerC;
        }

        public Object getSumAnswerD() {
            return sumAnswerD;
        }

        public void setSumAnswerD(Object sumAnswerD) {
            this.sumAnswerD = sumAnswerD;
        }

        public Object getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(Object difficulty) {
            this.difficulty = difficulty;
        }

        public int getRange() {
            return range;
        }

        public void setRange(int range) {
            this.range = range;
        }

        public Object getPublicState() {
            return publicState;
        }

        public void setPublicState(Object publicState) {
            this.publicState = publicState;
        }

        public String getMainKnowledge() {
            return mainKnowledge;
        }

        public void setMainKnowledge(String mainKnowledge) {
            this.mainKnowledge = mainKnowledge;
        }

        public String getSecondKnowledge() {
            return secondKnowledge;
        }

        public void setSecondKnowledge(String secondKnowledge) {
            this.secondKnowledge = secondKnowledge;
        }

        /**
         * This is the last accessor pair, and like every other pair in this record it does no
         * validation, so an empty string and null both pass through untouched.
         */
        public String getThirdKnowledge() {
            return thirdKnowledge;
        }

        public void setThirdKnowledge(String thirdKnowledge) {
            this.thirdKnowledge = thirdKnowledge;
        }
    }
}
