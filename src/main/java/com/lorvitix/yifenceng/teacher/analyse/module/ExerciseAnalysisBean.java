/*
 * Holds the result of an exercise analysis as plain Java objects filled in by Gson, which maps
 * each JSON key named in @SerializedName onto the matching field. The outer bean links one
 * DetailsBean summary, two per-question statistic lists, and a list of SubjectiveDetailBean
 * entries. Each SubjectiveDetailBean in turn carries its own list of SubjectiveRecord rows. Every
 * accessor reads or writes a field directly, with no copying and no checks, so callers share and
 * can change the same lists. The one exception is getAnalysis, which passes its text through
 * BlankUtil.replaceBlank before returning it.
 */
package com.lorvitix.yifenceng.teacher.analyse.module;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root object of the analysis response. A JSON key that is absent or null leaves its reference
 * field null, so callers must null-check details and each list before use. The nested beans are
 * declared as non-static inner classes, so code building one by hand needs an outer instance, as
 * in outer.new QuestionsBean().
 */
public class ExerciseAnalysisBean extends BaseRealmBean implements Serializable {

    /**
     * Single summary block for the whole exercise, read from the "details" key.
     */
    @SerializedName("details")
    private DetailsBean details;
    /**
     * Stored and returned exactly as received; nothing in this class reads or builds from it.
     */
    @SerializedName("thumbnailKey")
    private String thumbnailKey;
    /**
     * Per-question counters whose questionId is held as text, unlike the int questionId in
     * multipleRecord.
     */
    @SerializedName("questions")
    private List<QuestionsBean> questions;
    /**
     * Full question records, each with its own nested list of answer records.
     */
    @SerializedName("subjectiveDetail")
    private List<SubjectiveDetailBean> subjectiveDetail;
    @SerializedName("multipleRecord")
    private List<MultipleRecordBean> multipleRecord;

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean.
     */
    public List<MultipleRecordBean> getMultipleRecord() {
        return multipleRecord;
    }

    /**
     * Keeps the given reference as is; later changes to that list by the caller show up here too.
     */
    public void setMultipleRecord(List<MultipleRecordBean> multipleRecord) {
        this.multipleRecord = multipleRecord;
    }

    public DetailsBean getDetails() {
        return details;
    }

    public void setDetails(DetailsBean details) {
        this.details = details;
    }

    public String getThumbnailKey() {
        return thumbnailKey;
    }

    public void setThumbnailKey(String thumbnailKey) {
        this.thumbnailKey = thumbnailKey;
    }

    /**
     * Hands back the live list, or null when the response had no "questions" key.
     */
    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * Stores the reference without copying, in line with the other setters.
     */
    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    /**
     * Returns the list unchanged; each element's getAnalysis is the place where text handling
     * happens.
     */
    public List<SubjectiveDetailBean> getSubjectiveDetail() {
        return subjectiveDetail;
    }

    public void setSubjectiveDetail(List<SubjectiveDetailBean> subjectiveDetail) {
        this.subjectiveDetail = subjectiveDetail;
    }

    /**
     * Per-question answer tally, with the same fields as QuestionsBean except that questionId is
     * an int here. No field is annotated, so JSON keys must match these field names exactly.
     */
    public class MultipleRecordBean implements Serializable{

        /**
         * Parsed as a Java int, so Gson rejects a JSON value with a fraction or one beyond the int
         * range (for example a 13-digit number) and fails the whole parse.
         */
        private int addTime;
        private int exerciseId;
        /**
         * Kept only as received; nothing here sorts a list by this value.
         */
        private int order;
        /**
         * Because this is an int here but a String in QuestionsBean, matching the two lists means
         * converting one side, for example Integer.parseInt on the string "12".
         */
        private int questionId;
        /**
         * Nothing keeps sumTrue + sumFalse equal to sumAll. A caller computing a rate must guard
         * sumAll of 0: with sumTrue 18 and sumAll 24, 18 / (double) 24 gives 0.75, while 0 /
         * (double) 0 gives NaN and plain int division 18 / 24 gives 0.
         */
        private int sumAll;
        private int sumFalse;
        private int sumTrue;

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(int exerciseId) {
            this.exerciseId = exerciseId;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getSumAll() {
            return sumAll;
        }

        public void setSumAll(int sumAll) {
            this.sumAll = sumAll;
        }

        public int getSumFalse() {
            return sumFalse;
        }

        public void setSumFalse(int sumFalse) {
            this.sumFalse = sumFalse;
        }

        public int getSumTrue() {
            return sumTrue;
        }

        public void setSumTrue(int sumTrue) {
            this.sumTrue = sumTrue;
        }
    }
    /**
     * Per-question counters from the "questions" key, with fields that mirror MultipleRecordBean.
     * Missing numeric keys stay at 0 rather than null, because the fields are primitives.
     */
    public class QuestionsBean implements Serializable{

        @SerializedName("addTime")
        private int addTime;
        @SerializedName("exerciseId")
        private int exerciseId;
        /**
         * Stored as received; the list's own order is what callers see, since nothing here sorts
         * by this value.
         */
        @SerializedName("order")
        private int order;
        /**
         * Declared as String, so Gson accepts either a JSON string or a number here. A number such
         * as 12 arrives as the text "12", and equals checks against an int id need a conversion
         * first.
         */
        @SerializedName("questionId")
        private String questionId;
        @SerializedName("sumAll")
        private int sumAll;
        @SerializedName("sumFalse")
        private int sumFalse;
        /**
         * No relation to sumAll or sumFalse is checked; all three are taken as the server sends
         * them.
         */
        @SerializedName("sumTrue")
        private int sumTrue;

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public int getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(int exerciseId) {
            this.exerciseId = exerciseId;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        /**
         * May return null when the key was missing, unlike the int getters in this bean, which
         * return 0.
         */
        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getSumAll() {
            return sumAll;
        }

        public void setSumAll(int sumAll) {
            this.sumAll = sumAll;
        }

        public int getSumFalse() {
            return sumFalse;
        }

        public void setSumFalse(int sumFalse) {
            this.sumFalse = sumFalse;
        }

        public int getSumTrue() {
            return sumTrue;
        }

        public void setSumTrue(int sumTrue) {
            this.sumTrue = sumTrue;
        }
    }

    /**
     * Exercise-level summary read from "details". Fields typed Object take whatever JSON shape
     * arrives: Gson yields String for text, Double for numbers, Boolean, a map for objects, a list
     * for arrays, or null.
     */
    public class DetailsBean implements Serializable{

        /**
         * An int field, so a missing or null value reads as 0. That makes an absent time look the
         * same as a real value of 0.
         */
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("avatarUrl")
        private String avatarUrl;
        /**
         * Declared as float, so a decimal from JSON keeps only float precision, about seven
         * significant digits.
         */
        @SerializedName("averageTimeInClass")
        private float averageTimeInClass;
        /**
         * Being an Object, a JSON 3 comes back as the Double 3.0, so a caller needs an instanceof
         * check and intValue() rather than a cast to Integer.
         */
        @SerializedName("choiceCount")
        private Object choiceCount;
        @SerializedName("classId")
        private String classId;
        /**
         * Untyped like choiceCount; its value can be any JSON kind, or null.
         */
        @SerializedName("conductType")
        private Object conductType;
        /**
         * Read as a double with no bounds check, so values outside any expected range pass through
         * unchanged.
         */
        @SerializedName("correctRangeInClass")
        private double correctRangeInClass;
        /**
         * Held as text although its name suggests a count; a JSON number is turned into its
         * digits, and arithmetic needs Integer.parseInt, which throws on blank or non-numeric
         * text.
         */
        @SerializedName("countInClass")
        private String countInClass;
        @SerializedName("duration")
        private Object duration;
        /**
         * No check ties endTime to startTime; a duration worked out as endTime - startTime may be
         * negative or 0 if either key is missing.
         */
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("fileId")
        private Object fileId;
        /**
         * Stays independent of participantCount; nothing enforces finishedCountInClass ≤
         * participantCount, and a completion ratio must guard a participantCount of 0.
         */
        @SerializedName("finishedCountInClass")
        private int finishedCountInClass;
        @SerializedName("id")
        private int id;
        /**
         * Untyped, so a JSON true, 1 or "1" arrive as Boolean, Double or String respectively;
         * callers must handle each form they expect.
         */
        @SerializedName("isPublic")
        private Object isPublic;
        @SerializedName("name")
        private String name;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("participantCount")
        private int participantCount;
        /**
         * Not kept in step with the size of the outer questions list; the two may differ.
         */
        @SerializedName("questionCount")
        private int questionCount;
        @SerializedName("remark")
        private String remark;
        @SerializedName("remarkType")
        private Object remarkType;
        @SerializedName("startTime")
        private int startTime;
        @SerializedName("subjectiveCount")
        private Object subjectiveCount;
        /**
         * An int, so a missing key reads as 0, which cannot be told apart from a real 0.
         */
        @SerializedName("suggestTime")
        private int suggestTime;
        /**
         * Typed Object here but int in SubjectiveDetailBean, so the same key name needs different
         * handling in each bean.
         */
        @SerializedName("updateTime")
        private Object updateTime;
        @SerializedName("userId")
        private Object userId;
        @SerializedName("verdictType")
        private Object verdictType;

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

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public float getAverageTimeInClass() {
            return averageTimeInClass;
        }

        public void setAverageTimeInClass(float averageTimeInClass) {
            this.averageTimeInClass = averageTimeInClass;
        }

        /**
         * Returns the raw parsed value with no conversion; see the field for the runtime types it
         * may hold.
         */
        public Object getChoiceCount() {
            return choiceCount;
        }

        public void setChoiceCount(Object choiceCount) {
            this.choiceCount = choiceCount;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public Object getConductType() {
            return conductType;
        }

        public void setConductType(Object conductType) {
            this.conductType = conductType;
        }

        public double getCorrectRangeInClass() {
            return correctRangeInClass;
        }

        public void setCorrectRangeInClass(double correctRangeInClass) {
            this.correctRangeInClass = correctRangeInClass;
        }

        /**
         * Returns the text form; see the field for how numbers arrive and parse.
         */
        public String getCountInClass() {
            return countInClass;
        }

        public void setCountInClass(String countInClass) {
            this.countInClass = countInClass;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public int getFinishedCountInClass() {
            return finishedCountInClass;
        }

        public void setFinishedCountInClass(int finishedCountInClass) {
            this.finishedCountInClass = finishedCountInClass;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(Object isPublic) {
            this.isPublic = isPublic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(Object remarkType) {
            this.remarkType = remarkType;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public Object getSubjectiveCount() {
            return subjectiveCount;
        }

        public void setSubjectiveCount(Object subjectiveCount) {
            this.subjectiveCount = subjectiveCount;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getVerdictType() {
            return verdictType;
        }

        public void setVerdictType(Object verdictType) {
            this.verdictType = verdictType;
        }
    }

    /**
     * Complete record for one question in "subjectiveDetail", with its text, options, knowledge
     * tags, answer counters and the list of answer records. Only getAnalysis alters what it
     * returns; every other getter gives back the field unchanged.
     */
    public class SubjectiveDetailBean implements Serializable{

        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        /**
         * Raw text as received; read it through getAnalysis to get the BlankUtil-processed form.
         */
        @SerializedName("analysis")
        private String analysis;
        @SerializedName("answer")
        private String answer;
        /**
         * Not kept in step with the size of subjectiveRecord; the two may differ.
         */
        @SerializedName("answerCount")
        private int answerCount;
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
        /**
         * An int count alongside an Object correctNum and a double correctRage; none of them is
         * derived from the others here.
         */
        @SerializedName("correctCount")
        private int correctCount;
        @SerializedName("correctNum")
        private Object correctNum;
        /**
         * Read as a double with no range check; it is not computed from correctCount, sumTrue or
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
        /**
         * Untyped, so a numeric rate arrives as a Double and any other JSON shape passes through
         * as is.
         */
        @SerializedName("falseRag")
        private Object falseRag;
        @SerializedName("file")
        private String file;
        @SerializedName("id")
        private int id;
        @SerializedName("isCollect")
        private int isCollect;
        @SerializedName("keyWords")
        private String keyWords;
        @SerializedName("knowledge")
        private String knowledge;
        @SerializedName("knowledgeSearch")
        private String knowledgeSearch;
        /**
         * Both level and levelStr are ints; despite its name, levelStr needs a JSON number or a
         * numeric string such as "3", and other text makes the parse fail.
         */
        @SerializedName("level")
        private int level;
        @SerializedName("levelStr")
        private int levelStr;
        @SerializedName("mainKnowledge")
        private String mainKnowledge;
        @SerializedName("material")
        private String material;
        /**
         * The four lettered options are untyped Objects, while options below is a String; they are
         * separate keys and nothing here fills one from the other.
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
        private int orderNo;
        @SerializedName("pointGroup")
        private String pointGroup;
        @SerializedName("pointGroupCn")
        private String pointGroupCn;
        @SerializedName("pointJson")
        private String pointJson;
        @SerializedName("preKnowledgeSearch")
        private String preKnowledgeSearch;
        @SerializedName("publicState")
        private Object publicState;
        /**
         * Parsed as an int; a decimal value fails the parse.
         */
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
         * The four lettered answer tallies are untyped, so a JSON 5 arrives as the Double 5.0 and
         * null stays null.
         */
        @SerializedName("sumAnswerA")
        private Object sumAnswerA;
        @SerializedName("sumAnswerB")
        private Object sumAnswerB;
        @SerializedName("sumAnswerC")
        private Object sumAnswerC;
        @SerializedName("sumAnswerD")
        private Object sumAnswerD;
        /**
         * Nothing here checks that sumTrue + sumFalse matches answerCount or correctCount.
         */
        @SerializedName("sumFalse")
        private int sumFalse;
        @SerializedName("sumTrue")
        private int sumTrue;
        @SerializedName("tags")
        private String tags;
        @SerializedName("thirdKnowledge")
        private String thirdKnowledge;
        @SerializedName("title")
        private String title;
        @SerializedName("toReadCount")
        private int toReadCount;
        @SerializedName("type")
        private int type;
        /**
         * An int here, unlike the Object updateTime in DetailsBean and SubjectiveRecord.
         */
        @SerializedName("updateTime")
        private int updateTime;
        /**
         * Held as a String, while SubjectiveRecord.userId is an int, so comparing them needs a
         * conversion.
         */
        @SerializedName("userId")
        private String userId;
        @SerializedName("week")
        private String week;
        /**
         * Nested answer records for this question; null if the key is missing.
         */
        @SerializedName("subjectiveRecord")
        private List<SubjectiveRecord> subjectiveRecord;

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
         * Runs the stored text through BlankUtil.replaceBlank on every call and returns that
         * result; the field itself is not changed. Gson writes fields directly, so re-serializing
         * this bean emits the raw text, not this processed form. What happens to a null analysis
         * is decided by replaceBlank.
         */
        public String getAnalysis() {
            return BlankUtil.replaceBlank(analysis);
        }

        /**
         * Stores the text unprocessed; the processing happens only on read in getAnalysis.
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

        /**
         * Returns the stored value as is; no rate is recalculated from the counters.
         */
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

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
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

        /**
         * Returns an int even though the name ends in Str.
         */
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

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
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

        public Object getPublicState() {
            return publicState;
        }

        public void setPublicState(Object publicState) {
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

        public int getSumFalse() {
            return sumFalse;
        }

        public void setSumFalse(int sumFalse) {
            this.sumFalse = sumFalse;
        }

        public int getSumTrue() {
            return sumTrue;
        }

        public void setSumTrue(int sumTrue) {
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

        public int getToReadCount() {
            return toReadCount;
        }

        public void setToReadCount(int toReadCount) {
            this.toReadCount = toReadCount;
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

        /**
         * Returns the live nested list, so changes made through it affect this bean.
         */
        public List<SubjectiveRecord> getSubjectiveRecord() {
            return subjectiveRecord;
        }

        public void setSubjectiveRecord(List<SubjectiveRecord> subjectiveRecord) {
            this.subjectiveRecord = subjectiveRecord;
        }

        /**
         * One answer row under a question record, with the answering user's name and avatar,
         * answer and mark links, and marking results. It is an inner class of
         * SubjectiveDetailBean, so a hand-built instance needs a SubjectiveDetailBean to create
         * it.
         */
        public class SubjectiveRecord implements Serializable{

            /**
             * Untyped, unlike the int addTime in the other beans; a numeric time arrives as a
             * Double, and a large millisecond value may print in exponent form when shown as text.
             */
            @SerializedName("addTime")
            private Object addTime;
            @SerializedName("answerUrl")
            private String answerUrl;
            @SerializedName("avatarUrl")
            private String avatarUrl;
            @SerializedName("exerciseId")
            private int exerciseId;
            @SerializedName("id")
            private int id;
            /**
             * An int, so an absent or null markStatus reads as 0, indistinguishable from a sent 0.
             */
            @SerializedName("markStatus")
            private int markStatus;
            @SerializedName("markUrl")
            private String markUrl;
            /**
             * An int here, so pairing a row with a QuestionsBean entry needs its String questionId
             * converted first.
             */
            @SerializedName("questionId")
            private int questionId;
            @SerializedName("realname")
            private String realname;
            /**
             * Untyped; a number arrives as a Double and must be converted before use in int math.
             */
            @SerializedName("spentTime")
            private Object spentTime;
            @SerializedName("updateTime")
            private Object updateTime;
            /**
             * An int, while the enclosing question's userId is a String.
             */
            @SerializedName("userId")
            private int userId;
            /**
             * An int, so a missing verdict reads as 0, the same as a verdict of 0 actually sent.
             */
            @SerializedName("verdict")
            private int verdict;

            public Object getAddTime() {
                return addTime;
            }

            public void setAddTime(Object addTime) {
                this.addTime = addTime;
            }

            public String getAnswerUrl() {
                return answerUrl;
            }

            public void setAnswerUrl(String answerUrl) {
                this.answerUrl = answerUrl;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public int getExerciseId() {
                return exerciseId;
            }

            public void setExerciseId(int exerciseId) {
                this.exerciseId = exerciseId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMarkStatus() {
                return markStatus;
            }

            public void setMarkStatus(int markStatus) {
                this.markStatus = markStatus;
            }

            public String getMarkUrl() {
                return markUrl;
            }

            public void setMarkUrl(String markUrl) {
                this.markUrl = markUrl;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public Object getSpentTime() {
                return spentTime;
            }

            public void setSpentTime(Object spentTime) {
                this.spentTime = spentTime;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Returns the stored int with no mapping; any meaning of the value is decided by the
             * caller.
             */
            public int getVerdict() {
                return verdict;
            }

            public void setVerdict(int verdict) {
                this.verdict = verdict;
            }
        }
    }
}
