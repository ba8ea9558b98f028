/*
 * Models a JSON payload as a tree of Gson-mapped objects: a root with five fields filled from
 * top-level keys, plus one nested static class for each nested object shape. Gson fills each field
 * from the key named in its @SerializedName annotation. In MultipleRecordBean, which has no
 * annotations, it uses the field's own name instead. No method computes anything: every getter
 * returns the stored value and every setter assigns it without checks, so whoever builds or reads
 * a bean must keep its fields consistent. Keys missing from the JSON leave reference fields null
 * and numeric fields zero.
 */
package com.lorvitix.yifenceng.student.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This is the root type handed to Gson. It has only the implicit no-arg constructor, which Gson
 * calls before filling fields, so the Java defaults stay in place for any key the payload omits.
 */
public class HomeworkResultBean {



    /**
     * The annotation string, not the Java field name, selects the JSON key. Renaming the field is
     * harmless, but editing the string detaches it from the payload.
     */
    @SerializedName("exerciseInfo")
    private ExerciseInfoBean exerciseInfo;
    @SerializedName("detail")
    private DetailBean detail;
    /**
     * Each list field is null when its key is missing or set to JSON null, and empty only when the
     * payload sends an empty array, so code that iterates it needs a null check first.
     */
    @SerializedName("answers")
    private List<AnswersBean> answers;
    @SerializedName("subjectiveRecord")
    private List<SubjectiveRecordBean> subjectiveRecord;
    /**
     * Its elements are MultipleRecordBean objects, whose fields are matched by Java name rather
     * than by annotation, so that class follows different renaming rules from the others.
     */
    @SerializedName("multipleRecord")
    private List<MultipleRecordBean> multipleRecord;

    /**
     * Returns the held list itself, not a copy, so adding to or removing from the result changes
     * this bean as well.
     */
    public List<SubjectiveRecordBean> getSubjectiveRecord() {
        return subjectiveRecord;
    }

    /**
     * Stores the reference as given and accepts null. Later changes the caller makes to the same
     * list show through this bean.
     */
    public void setSubjectiveRecord(List<SubjectiveRecordBean> subjectiveRecord) {
        this.subjectiveRecord = subjectiveRecord;
    }

    public ExerciseInfoBean getExerciseInfo() {
        return exerciseInfo;
    }

    public void setExerciseInfo(ExerciseInfoBean exerciseInfo) {
        this.exerciseInfo = exerciseInfo;
    }

    public List<MultipleRecordBean> getMultipleRecord() {
        return multipleRecord;
    }

    public void setMultipleRecord(List<MultipleRecordBean> multipleRecord) {
        this.multipleRecord = multipleRecord;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * Nested type for the "exerciseInfo" object. Gson builds it through its implicit no-arg
     * constructor, so an absent key leaves an int at 0 or a double at 0.0, which a reader cannot
     * tell apart from a real zero sent by the payload.
     */
    public static class ExerciseInfoBean {

        @SerializedName("countInClass")
        private int countInClass;
        @SerializedName("participantCount")
        private int participantCount;
        /**
         * endTime and startTime are stored independently, and nothing checks that one is not
         * before the other. The class gives no unit for either.
         */
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("startTime")
        private int startTime;
        /**
         * The key is spelled "adopitionCount", and the getter and setter follow that spelling.
         * Changing the annotation string means the payload key no longer matches.
         */
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("name")
        private String name;
        /**
         * Object-typed fields take whatever JSON shape arrives. Under Gson's default handling a
         * number such as 5 becomes a Double 5.0, an object becomes a Map, an array becomes a List,
         * and null stays null, so readers must check the runtime type before casting.
         */
        @SerializedName("conductType")
        private Object conductType;
        @SerializedName("id")
        private int id;
        /**
         * userId is Object here, while DetailBean, AnswersBean, SubjectiveRecordBean and
         * MultipleRecordBean declare it as int. Each nested class is parsed on its own, so the
         * types need not agree, but code copying a value between them must convert it.
         */
        @SerializedName("userId")
        private Object userId;
        @SerializedName("classId")
        private String classId;
        /**
         * The double fields accept any JSON number, and nothing in this class bounds or rounds
         * them.
         */
        @SerializedName("correctRangeInClass")
        private double correctRangeInClass;
        @SerializedName("questionCount")
        private int questionCount;
        /**
         * updateTime is Object here but int in DetailBean and SubjectiveRecordBean, so the same
         * key yields different Java types depending on which object it sits in.
         */
        @SerializedName("updateTime")
        private Object updateTime;
        @SerializedName("isPublic")
        private Object isPublic;
        @SerializedName("fileId")
        private Object fileId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("remark")
        private String remark;
        @SerializedName("suggestTime")
        private int suggestTime;
        @SerializedName("duration")
        private Object duration;
        @SerializedName("averageTimeInClass")
        private double averageTimeInClass;
        /**
         * Nothing relates finishedCountInClass to countInClass or participantCount. A payload with
         * 12 finished out of 10 is stored exactly as sent.
         */
        @SerializedName("finishedCountInClass")
        private int finishedCountInClass;
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("remarkType")
        private Object remarkType;
        @SerializedName("avatarUrl")
        private String avatarUrl;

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

        public double getAverageTimeInClass() {
            return averageTimeInClass;
        }

        public void setAverageTimeInClass(double averageTimeInClass) {
            this.averageTimeInClass = averageTimeInClass;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        /**
         * Returns the value exactly as Gson built it, with no conversion to a specific type.
         */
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

        public int getCountInClass() {
            return countInClass;
        }

        public void setCountInClass(int countInClass) {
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
    }

    /**
     * Nested type for the "detail" object. Its fields are independent primitives and references,
     * filled key by key, with nothing computed between them.
     */
    public static class DetailBean {

        /**
         * The key is spelled "correctRag", and the accessors keep that spelling. The value is a
         * double that is not bounded here.
         */
        @SerializedName("correctRag")
        private double correctRag;
        @SerializedName("ranking")
        private int ranking;
        @SerializedName("medalId")
        private Object medalId;
        @SerializedName("user")
        private Object user;
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("userId")
        private int userId;
        @SerializedName("exerciseId")
        private int exerciseId;
        /**
         * subRanking is a String, while ranking is an int. Gson's String adapter also accepts a
         * bare JSON number and keeps its text, so both 3 and "3" end up stored as "3".
         */
        @SerializedName("subRanking")
        private String subRanking;
        /**
         * sumTrue, sumAll and sumFalse are stored separately, and nothing enforces that sumTrue
         * plus sumFalse equals sumAll. Values of 7, 2 and 10 are accepted as they are.
         */
        @SerializedName("sumTrue")
        private int sumTrue;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("sumAll")
        private int sumAll;
        @SerializedName("sumFalse")
        private int sumFalse;
        @SerializedName("finishTime")
        private int finishTime;
        /**
         * status is kept as a raw int, and this class gives no meaning to any of its values.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("startTime")
        private int startTime;

        public String getSubRanking() {
            return subRanking;
        }

        public void setSubRanking(String subRanking) {
            this.subRanking = subRanking;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public double getCorrectRag() {
            return correctRag;
        }

        public void setCorrectRag(double correctRag) {
            this.correctRag = correctRag;
        }

        public int getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(int exerciseId) {
            this.exerciseId = exerciseId;
        }

        public int getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(int finishTime) {
            this.finishTime = finishTime;
        }

        public Object getMedalId() {
            return medalId;
        }

        public void setMedalId(Object medalId) {
            this.medalId = medalId;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * One element of the "answers" array. It has the same fourteen properties as
     * MultipleRecordBean, minus that class's order and passId. The two share no supertype, so code
     * that handles both must handle each class separately.
     */
    public static class AnswersBean {

        @SerializedName("autonomyId")
        private int autonomyId;
        /**
         * isCorrect is an int, not a boolean. A JSON true or false here makes the parse throw, and
         * a missing key reads as 0.
         */
        @SerializedName("isCorrect")
        private int isCorrect;
        @SerializedName("answerNumber")
        private int answerNumber;
        @SerializedName("userId")
        private int userId;
        @SerializedName("autonomyType")
        private int autonomyType;
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("exerciseId")
        private int exerciseId;
        @SerializedName("id")
        private int id;
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("questionId")
        private int questionId;
        @SerializedName("recommendId")
        private int recommendId;
        @SerializedName("recommendType")
        private int recommendType;
        /**
         * bkQuestion is Object, so it holds a Map, List, String, Double, Boolean or null,
         * depending on what the payload sent.
         */
        @SerializedName("bkQuestion")
        private Object bkQuestion;
        @SerializedName("answer")
        private String answer;

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        public int getAutonomyId() {
            return autonomyId;
        }

        public void setAutonomyId(int autonomyId) {
            this.autonomyId = autonomyId;
        }

        public int getAutonomyType() {
            return autonomyType;
        }

        public void setAutonomyType(int autonomyType) {
            this.autonomyType = autonomyType;
        }

        public Object getBkQuestion() {
            return bkQuestion;
        }

        public void setBkQuestion(Object bkQuestion) {
            this.bkQuestion = bkQuestion;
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

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * One element of the "subjectiveRecord" array. Its fields are plain values copied from the
     * payload, with nothing derived from them.
     */
    public static class SubjectiveRecordBean {


        /**
         * verdict and markStatus are stored as raw ints, and nothing here interprets or restricts
         * them.
         */
        @SerializedName("verdict")
        private int verdict;
        @SerializedName("userAnswerId")
        private int userAnswerId;
        /**
         * markUrl and answerUrl are plain Strings, stored without any check on their form, and
         * they stay null when absent.
         */
        @SerializedName("markUrl")
        private String markUrl;
        @SerializedName("markStatus")
        private int markStatus;
        /**
         * autonomyId is Object here but int in AnswersBean and MultipleRecordBean.
         */
        @SerializedName("autonomyId")
        private Object autonomyId;
        @SerializedName("id")
        private int id;
        @SerializedName("userId")
        private int userId;
        @SerializedName("questionId")
        private int questionId;
        @SerializedName("exerciseId")
        private int exerciseId;
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("answerUrl")
        private String answerUrl;
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("realname")
        private String realname;
        @SerializedName("avatarUrl")
        private String avatarUrl;

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }

        public Object getAutonomyId() {
            return autonomyId;
        }

        public void setAutonomyId(Object autonomyId) {
            this.autonomyId = autonomyId;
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

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserAnswerId() {
            return userAnswerId;
        }

        public void setUserAnswerId(int userAnswerId) {
            this.userAnswerId = userAnswerId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getVerdict() {
            return verdict;
        }

        public void setVerdict(int verdict) {
            this.verdict = verdict;
        }
    }

    public static class MultipleRecordBean {

        private int addTime;
        private String answer;
        private int answerNumber;
        private int autonomyId;
        private int isCorrect;
        private Object bkQuestion;
        private int exerciseId;
        private int id;
        /**
         * order and passId are the two fields this class has beyond AnswersBean. passId is
         * Object-typed, so it needs a runtime type check before use.
         */
        private int order;
        private int questionId;
        private int autonomyType;
        private int recommendId;
        private int recommendType;
        private int spentTime;
        private Object passId;
        private int userId;

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        public int getAutonomyId() {
            return autonomyId;
        }

        public void setAutonomyId(int autonomyId) {
            this.autonomyId = autonomyId;
        }

        public int getAutonomyType() {
            return autonomyType;
        }

        public void setAutonomyType(int autonomyType) {
            this.autonomyType = autonomyType;
        }

        public Object getBkQuestion() {
            return bkQuestion;
        }

        public void setBkQuestion(Object bkQuestion) {
            this.bkQuestion = bkQuestion;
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

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public Object getPassId() {
            return passId;
        }

        public void setPassId(Object passId) {
            this.passId = passId;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public int getRecommendType() {
            return recommendType;
        }

        public void setRecommendType(int recommendType) {
            this.recommendType = recommendType;
        }

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
