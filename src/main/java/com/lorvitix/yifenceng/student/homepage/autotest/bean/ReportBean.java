/*
 * Models a report read from JSON with Gson, where each @SerializedName ties a field to its JSON
 * key. A Java field can therefore be renamed freely, but changing an annotation string changes
 * which key is read. The outer class carries per-report figures (ranks, times, correctA to
 * correctC, chapter, section and subSection, state, timestamps) and a list of recommended
 * questions typed as SystemRecommendBean.DataBean. The static nested RecommentQuestionBean
 * describes a question with fields much like LevelBean's. Its getAnalysis is the only accessor
 * here that transforms a value instead of returning the field.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.bean;

import com.lorvitix.yifenceng.student.exerciseanlyse.SystemRecommendBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * This class implements Serializable without an explicit serialVersionUID, so the JVM derives one
 * from the class shape. Adding, removing or retyping fields therefore makes earlier serialized
 * ReportBean data fail to deserialize with InvalidClassException.
 */
public class ReportBean implements Serializable {

    /**
     * updateTime and createTime are long, unlike the int updateTime in RecommentQuestionBean, so
     * values beyond the int range still parse into them.
     */
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("userId")
    private int userId;
    /**
     * When a key is absent from the JSON, this and the other primitive fields keep their Java
     * default of 0 or 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("allRank")
    private double allRank;
    @SerializedName("avgAllTime")
    private double avgAllTime;
    @SerializedName("allTime")
    private int allTime;
    /**
     * correctA, correctB and correctC are Strings, so Gson keeps them as text and nothing here
     * turns them into numbers.
     */
    @SerializedName("correctA")
    private String correctA;
    @SerializedName("current")
    private double current;
    @SerializedName("createTime")
    private long createTime;
    /**
     * chapter, section and subSection are independent ints with no check relating them; a report
     * lacking one of these keys shows 0 for it.
     */
    @SerializedName("subSection")
    private int subSection;
    @SerializedName("id")
    private int id;
    @SerializedName("state")
    private int state;
    @SerializedName("avgCurrent")
    private double avgCurrent;
    @SerializedName("correctB")
    private String correctB;
    @SerializedName("correctC")
    private String correctC;
    @SerializedName("section")
    private int section;
    @SerializedName("chapter")
    private int chapter;
    /**
     * The elements are SystemRecommendBean.DataBean, not the nested RecommentQuestionBean. Gson
     * builds this list from the JSON array under recommentQuestion, and a missing key leaves the
     * field null rather than an empty list. Java serialization of a ReportBean also serializes
     * every element, so if DataBean is not Serializable, writeObject throws
     * NotSerializableException.
     */
    @SerializedName("recommentQuestion")
    private List<SystemRecommendBean.DataBean> recommentQuestion;

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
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

    public double getAllRank() {
        return allRank;
    }

    public void setAllRank(double allRank) {
        this.allRank = allRank;
    }

    public double getAvgAllTime() {
        return avgAllTime;
    }

    public void setAvgAllTime(double avgAllTime) {
        this.avgAllTime = avgAllTime;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public String getCorrectA() {
        return correctA;
    }

    public void setCorrectA(String correctA) {
        this.correctA = correctA;
    }

    public double getCurrent() {
        return current;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getSubSection() {
        return subSection;
    }

    public void setSubSection(int subSection) {
        this.subSection = subSection;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getAvgCurrent() {
        return avgCurrent;
    }

    public void setAvgCurrent(double avgCurrent) {
        this.avgCurrent = avgCurrent;
    }

    public String getCorrectB() {
        return correctB;
    }

    public void setCorrectB(String correctB) {
        this.correctB = correctB;
    }

    public String getCorrectC() {
        return correctC;
    }

    public void setCorrectC(String correctC) {
        this.correctC = correctC;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * bean.
     */
    public List<SystemRecommendBean.DataBean> getRecommentQuestion() {
        return recommentQuestion;
    }

    public void setRecommentQuestion(List<SystemRecommendBean.DataBean> recommentQuestion) {
        this.recommentQuestion = recommentQuestion;
    }

    /**
     * Because the class is static nested, its instances need no enclosing ReportBean and serialize
     * on their own; it also relies on a derived serialVersionUID.
     */
    public static class RecommentQuestionBean implements Serializable{


        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("analysis")
        private String analysis;
        @SerializedName("answer")
        private String answer;
        @SerializedName("answerChoose")
        private String answerChoose;
        @SerializedName("answerCount")
        private int answerCount;
        @SerializedName("correctCount")
        private int correctCount;
        /**
         * correctRage is taken as given from the JSON and is not recomputed from correctCount or
         * answerCount.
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
         * secondKnowledge, thirdKnowledge and tags are Object, so Gson fills them with whatever
         * shape the JSON holds. A string stays a String, an object becomes a map, an array becomes
         * a list, and a number becomes a Double, so 3 comes back as 3.0.
         */
        @SerializedName("secondKnowledge")
        private Object secondKnowledge;
        @SerializedName("thirdKnowledge")
        private Object thirdKnowledge;
        @SerializedName("id")
        private int id;
        @SerializedName("isCollect")
        private int isCollect;
        /**
         * isCorrect is a boolean here, unlike the int in LevelBean, and its getter is named
         * isIsCorrect; when the key is absent it stays false.
         */
        @SerializedName("isCorrect")
        private boolean isCorrect;
        @SerializedName("keyWords")
        private String keyWords;
        @SerializedName("knowledge")
        private String knowledge;
        @SerializedName("knowledgeSearch")
        private String knowledgeSearch;
        @SerializedName("level")
        private double level;
        /**
         * levelStr is an int here although LevelBean stores levelStr as a String, so a JSON value
         * under this key that is not a whole number makes Gson parsing fail.
         */
        @SerializedName("levelStr")
        private int levelStr;
        @SerializedName("mainKnowledge")
        private String mainKnowledge;
        @SerializedName("material")
        private String material;
        @SerializedName("options")
        private String options;
        @SerializedName("pointGroup")
        private String pointGroup;
        @SerializedName("pointGroupCn")
        private String pointGroupCn;
        @SerializedName("pointJson")
        private String pointJson;
        @SerializedName("preKnowledgeSearch")
        private String preKnowledgeSearch;
        @SerializedName("range")
        private int range;
        @SerializedName("solution")
        private String solution;
        @SerializedName("solveKeyword")
        private String solveKeyword;
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("subject")
        private String subject;
        @SerializedName("submaterial")
        private String submaterial;
        @SerializedName("tags")
        private Object tags;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private int type;
        /**
         * updateTime is an int here, unlike the outer class's long updateTime, so a JSON value
         * above 2,147,483,647 makes Gson parsing fail.
         */
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("week")
        private String week;
        @SerializedName("public")
        private int publicX;
        @SerializedName("recommendId")
        private int recommendId;
        @SerializedName("schoolId")
        private int schoolId;

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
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

        public int getCorrectCount() {
            return correctCount;
        }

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

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public double getLevel() {
            return level;
        }

        public void setLevel(double level) {
            this.level = level;
        }

        public Object getThirdKnowledge() {
            return thirdKnowledge;
        }

        public void setThirdKnowledge(Object thirdKnowledge) {
            this.thirdKnowledge = thirdKnowledge;
        }

        public String getKnowledgeSearch() {
            return knowledgeSearch;
        }

        public void setKnowledgeSearch(String knowledgeSearch) {
            this.knowledgeSearch = knowledgeSearch;
        }

        public Object getSecondKnowledge() {
            return secondKnowledge;
        }

        public void setSecondKnowledge(Object secondKnowledge) {
            this.secondKnowledge = secondKnowledge;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public String getSolveKeyword() {
            return solveKeyword;
        }

        public void setSolveKeyword(String solveKeyword) {
            this.solveKeyword = solveKeyword;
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

        /**
         * Each call applies BlankUtil.replaceBlank to the stored text and leaves the field
         * unchanged. Gson reads and writes fields directly, so serializing this bean back to JSON
         * emits the raw analysis, not this processed form.
         */
        public String getAnalysis() {
            return BlankUtil.replaceBlank(analysis);
        }

        /**
         * Stores the text exactly as given; the processing happens only on read, in getAnalysis.
         */
        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public Object getTags() {
            return tags;
        }

        public void setTags(Object tags) {
            this.tags = tags;
        }

        public int getEntryUser() {
            return entryUser;
        }

        public void setEntryUser(int entryUser) {
            this.entryUser = entryUser;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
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

        public String getSubmaterial() {
            return submaterial;
        }

        public void setSubmaterial(String submaterial) {
            this.submaterial = submaterial;
        }

        public int getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(int levelStr) {
            this.levelStr = levelStr;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getPointGroupCn() {
            return pointGroupCn;
        }

        public void setPointGroupCn(String pointGroupCn) {
            this.pointGroupCn = pointGroupCn;
        }

        public boolean isIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(boolean isCorrect) {
            this.isCorrect = isCorrect;
        }

        public double getCorrectRage() {
            return correctRage;
        }

        public void setCorrectRage(double correctRage) {
            this.correctRage = correctRage;
        }
    }
}
