/*
 * Models one answered-question record as Gson maps it from JSON, with the question itself nested
 * as a BkQuestionBean that holds its text, options, knowledge fields and per-option answer
 * tallies. Most accessors just read or write their field, but several BkQuestionBean getters
 * compute their result instead. The answer total and the correct count come from the four option
 * tallies, the correct rate is rescaled to a one-decimal percentage, the analysis passes through
 * BlankUtil, and the type becomes a label. Gson reads and writes the fields directly, so these
 * derived values do not appear in JSON that Gson writes from the fields.
 */
package com.lorvitix.yifenceng.student.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SingleErrorExerciseRecordBean extends BaseRealmBean implements Serializable {
    @SerializedName("addTime")
    private int addTime;
    @SerializedName("answer")
    private String answer;
    /**
     * answerNumber is a primitive int, so Gson leaves it at 0 when the key is absent, and 0 cannot
     * be told apart from a missing value.
     */
    @SerializedName("answerNumber")
    private int answerNumber;
    @SerializedName("autonomyId")
    private int autonomyId;
    @SerializedName("autonomyType")
    private int autonomyType;
    /**
     * Holds the full question that this record refers to. It stays null when the JSON has no
     * bkQuestion key, so callers of getBkQuestion must check for null before using it.
     */
    @SerializedName("bkQuestion")
    private BkQuestionBean bkQuestion;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: a number becomes a Double, a
     * string a String, an object a map, and null stays null. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("exerciseId")
    private Object exerciseId;
    @SerializedName("id")
    private int id;
    /**
     * isCorrect is a String here, while the per-answer records in StartHomeworksBean use an int,
     * so values from the two beans cannot be compared without conversion.
     */
    @SerializedName("isCorrect")
    private String isCorrect;
    /**
     * questionId is also a String here but an int in StartHomeworksBean.AnswerListBean. Gson
     * accepts a JSON number for a String field, but matching ids across the two beans needs a
     * conversion.
     */
    @SerializedName("questionId")
    private String questionId;
    @SerializedName("recommendId")
    private int recommendId;
    @SerializedName("recommendType")
    private int recommendType;
    /**
     * spentTime and the other int time and id fields are parsed as int, so Gson fails the whole
     * parse if the JSON holds a fractional number or one beyond the int range.
     */
    @SerializedName("spentTime")
    private int spentTime;
    @SerializedName("userId")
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

    public BkQuestionBean getBkQuestion() {
        return bkQuestion;
    }

    public void setBkQuestion(BkQuestionBean bkQuestion) {
        this.bkQuestion = bkQuestion;
    }

    public Object getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(Object exerciseId) {
        this.exerciseId = exerciseId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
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

    /**
     * Nested question record. It implements Serializable because the enclosing Serializable bean
     * holds one in bkQuestion; otherwise Java serialization of the outer object would throw
     * NotSerializableException whenever bkQuestion is set.
     */
    public static class BkQuestionBean implements Serializable {
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("analysis")
        private String analysis;
        @SerializedName("answer")
        private String answer;
        /**
         * answerCount is filled from JSON and can be set, but no getter returns it. getAnswerCount
         * recomputes the total from the four option tallies instead.
         */
        @SerializedName("answerCount")
        private int answerCount;
        @SerializedName("bkClass")
        private Object bkClass;
        @SerializedName("classList")
        private Object classList;
        @SerializedName("completelyDisplay")
        private Object completelyDisplay;
        /**
         * Likewise, correctCount is stored but never returned; getCorrectCount derives its value
         * from answer and the tallies instead.
         */
        @SerializedName("correctCount")
        private int correctCount;
        @SerializedName("correctNum")
        private Object correctNum;
        /**
         * correctRage holds the rate as the fraction received. getCorrectRage returns it times
         * 100, rounded to one decimal, while setCorrectRage stores its argument unscaled.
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
         * level is numeric while levelStr is a separate String from JSON, and no code here keeps
         * the two in step.
         */
        @SerializedName("level")
        private int level;
        @SerializedName("levelStr")
        private String levelStr;
        @SerializedName("mainKnowledge")
        private String mainKnowledge;
        @SerializedName("material")
        private String material;
        /**
         * The four option fields are Object, so their runtime type follows the JSON value as Gson
         * maps it. The options String field is a separate value, and no code here combines it with
         * these.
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
         * pointJson is kept as a raw String. Nothing here parses it, so the caller must decode any
         * structure inside it.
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
        private Object schoolId;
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
         * sumAnswerA to sumAnswerD are per-option tallies. getAnswerCount adds all four and
         * getCorrectCount picks the one named by answer, so changing a tally changes both results.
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
         * type is the numeric question kind; getQuestionType gives labels for 1 and 3 only.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("updateTime")
        private int updateTime;
        /**
         * userId is a String in this nested question, while the enclosing record keeps its userId
         * as an int.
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

        public String getAnalysis() {
            // Returns the stored analysis after BlankUtil.replaceBlank rather than the raw field,
            // while setAnalysis stores its argument unchanged. Copying the text through get and
            // then set therefore stores the already processed text.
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
            // Sums the four option tallies instead of returning the stored answerCount; for
            // tallies 3, 5, 0 and 2 it returns 10. The int sum wraps around if the tallies
            // together exceed Integer.MAX_VALUE.
            return sumAnswerA + sumAnswerB + sumAnswerC + sumAnswerD;
        }

        /**
         * Sets the stored field only; the value has no effect on getAnswerCount.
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
         * Returns the tally of the option named by answer; the stored correctCount is not read.
         * Only "A" to "D" match, case-sensitively, and any other answer, or none, gives 0. Example:
         * answer "B" with sumAnswerB 5 returns 5.
         */
        public int getCorrectCount() {
            int num = 0;
            // A switch on a null String throws NullPointerException, so a null answer is mapped to
            // the empty string. That string matches no case and leaves num at 0.
            switch (answer == null ? "" : answer) {
                case "A":
                    num = sumAnswerA;
                    break;
                case "B":
                    num = sumAnswerB;
                    break;
                case "C":
                    num = sumAnswerC;
                    break;
                case "D":
                    num = sumAnswerD;
                    break;
            }
            return num;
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
            // Locale.US symbols fix the decimal separator as a dot. Under a locale that formats
            // with a comma, Double.parseDouble would throw NumberFormatException on the formatted
            // text.
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数，不足的补0
            // Rescales the stored fraction to a percentage, so 0.4567 becomes about 45.67.
            double rag = correctRage * 100;
            // Formats to one decimal using DecimalFormat's default HALF_EVEN rounding and parses
            // the text back. For example, 45.67 gives "45.7" and returns 45.7, and a stored 0.5
            // returns 50.0.
            return Double.parseDouble(df.format(rag));
        }

        /**
         * Stores the value unscaled, so passing the result of getCorrectRage back in would
         * multiply it by 100 a second time on the next read.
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

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(String levelStr) {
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

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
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
         * Turns the numeric type into one fixed display label for type 1 and another for type 3.
         * It reads only type and stores nothing.
         */
        public String getQuestionType() {
            String questionType = null;
            switch (type) {
                case 1:
                    questionType = "单选题";
                    break;
                case 3:
                    questionType = "解答题";
                    break;
            }
            // Any type other than 1 or 3, including 2 and the default 0, leaves questionType null,
            // so callers that display or compare the label must handle null.
            return questionType;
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
