/*
 * Models one page of a student's error-book questions as Gson fills it from JSON using each
 * @SerializedName key. The outer class keeps the paging numbers and the list of ListBean entries.
 * Each ListBean keeps one question's text, knowledge tags, answer tallies and state. Most
 * accessors return the stored field as is, but a few derive their result: the answer count sums
 * the four option tallies, the correct count picks the tally named by the answer letter, the
 * correct rate becomes a percentage with one decimal, the question type maps the type code to a
 * label, and the analysis passes through BlankUtil.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Paging data is stored exactly as received or set; nothing here checks that pageNum lies within
 * pageCount or that the list size matches pageSize.
 */
public class StudentErrorBookBean extends BaseRealmBean implements Serializable {

    @SerializedName("pageCount")
    private int    pageCount;
    @SerializedName("pageNum")
    private int    pageNum;
    @SerializedName("pageSize")
    private int    pageSize;
    @SerializedName("totalCount")
    private int    totalCount;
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One question on the page. Its derived getters read other fields on every call, so changing
     * answer or sumAnswerA to sumAnswerD changes what getAnswerCount and getCorrectCount return
     * right away.
     */
    public static class ListBean implements Serializable {
        @SerializedName("addTime")
        private int       addTime;
        @SerializedName("adopitionCount")
        private int       adopitionCount;
        @SerializedName("answer")
        private String    answer;
        @SerializedName("answerChoose")
        private String    answerChoose;
        @SerializedName("correctRage")
        private float     correctRage;
        @SerializedName("display")
        private int       display;
        @SerializedName("entryUserCn")
        private String    entryUserCn;
        @SerializedName("isCorrect")
        private String    isCorrect;
        @SerializedName("material")
        private String    material;
        @SerializedName("pointGroup")
        private String    pointGroup;
        @SerializedName("submaterial")
        private String    submaterial;
        @SerializedName("type")
        private int       type;
        @SerializedName("secondKnowledge")
        private String    secondKnowledge;
        @SerializedName("schoolId")
        private int       schoolId;
        @SerializedName("subject")
        private String    subject;
        @SerializedName("level")
        private int       level;
        @SerializedName("updateTime")
        private int       updateTime;
        @SerializedName("title")
        private String    title;
        @SerializedName("thirdKnowledge")
        private String    thirdKnowledge;
        @SerializedName("id")
        private String    id;
        @SerializedName("pointJson")
        private String    pointJson;
        /**
         * Typed as Object, so Gson fills it with its generic form of whatever JSON arrives, such
         * as a map, list, string, number or null. Callers must check the runtime type before
         * casting.
         */
        @SerializedName("publicState")
        private Object    publicState;
        @SerializedName("entryUser")
        private int       entryUser;
        @SerializedName("mainKnowledge")
        private String    mainKnowledge;
        /**
         * Object for the same reason as publicState.
         */
        @SerializedName("classList")
        private Object    classList;
        @SerializedName("options")
        private String    options;
        @SerializedName("knowledgeSearch")
        private String    knowledgeSearch;
        @SerializedName("analysis")
        private String    analysis;
        @SerializedName("solution")
        private String    solution;
        /**
         * Object for the same reason as publicState.
         */
        @SerializedName("range")
        private Object    range;
        @SerializedName("pointGroupCn")
        private String    pointGroupCn;
        /**
         * Kept as received; getLevelStr does not derive it from level.
         */
        @SerializedName("levelStr")
        private String    levelStr;
        @SerializedName("answerCount")
        private int       answerCount;
        @SerializedName("correctCount")
        private int       correctCount;
        @SerializedName("preKnowledgeSearch")
        private String    preKnowledgeSearch;
        @SerializedName("sumAnswerA")
        private int       sumAnswerA;
        @SerializedName("sumAnswerB")
        private int       sumAnswerB;
        @SerializedName("sumAnswerC")
        private int       sumAnswerC;
        @SerializedName("sumAnswerD")
        private int       sumAnswerD;
        @SerializedName("sumAll")
        private int       sumAll;
        @SerializedName("sumTrue")
        private int       sumTrue;
        @SerializedName("sumFalse")
        private int       sumFalse;
        private String    myAnswer;
        private int       isCollect;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getMyAnswer() {
            return myAnswer;
        }

        public void setMyAnswer(String myAnswer) {
            this.myAnswer = myAnswer;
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
            // Each call passes the stored text through BlankUtil.replaceBlank. The field itself
            // keeps the value as received or set.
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

        public String getAnswerChoose() {
            return answerChoose;
        }

        public void setAnswerChoose(String answerChoose) {
            this.answerChoose = answerChoose;
        }

        public int getAnswerCount() {
            // Computed from the four option tallies on every call, not from answerCount. For
            // example, A 2, B 5, C 0 and D 1 gives 8.
            return sumAnswerA+sumAnswerB+sumAnswerC+sumAnswerD;
        }

        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        public Object getClassList() {
            return classList;
        }

        public void setClassList(Object classList) {
            this.classList = classList;
        }

        /**
         * Returns the tally for the option named by answer; for example, answer "C" with
         * sumAnswerC 4 gives 4. Any other value, such as "AB" or a lowercase "c", gives 0. The
         * correctCount field is not read. A null answer gives 0.
         */
        public int getCorrectCount() {
            int i=0;
            // Switching on a null String throws NullPointerException, so null is mapped to the
            // empty string, which matches no case and leaves i at 0.
            switch (answer == null ? "" : answer) {
                case "A":
                    i = sumAnswerA;
                    break;
                case "B":
                    i = sumAnswerB;
                    break;
                case "C":
                    i = sumAnswerC;
                    break;
                case "D":
                    i = sumAnswerD;
                    break;
            }
            return i;
        }

        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        /**
         * Scales correctRage to a percentage rounded to one decimal, with DecimalFormat's default
         * half-even rounding. For example, 0.8567 times 100 is about 85.67, which the 0.0 pattern
         * formats as "85.7" and parseDouble turns into 85.7.
         */
        public Double getCorrectRage() {
            // US symbols force a dot as the decimal separator. Under a default locale that uses a
            // comma, the text would be like 85,7, which Double.parseDouble rejects with
            // NumberFormatException.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            // Parsing the formatted text back makes the one-decimal rounding part of the returned
            // Double, not only of its display.
            return Double.parseDouble(df.format(correctRage * 100));
        }

        public void setCorrectRage(float correctRage) {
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(String isCorrect) {
            this.isCorrect = isCorrect;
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

        public String getOptions() {
            return options;
        }

        public void setOptions(String options) {
            this.options = options;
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

        public int getSumAll() {
            return sumAll;
        }

        public void setSumAll(int sumAll) {
            this.sumAll = sumAll;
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
         * Maps the type code to a Chinese label: 1 for single-choice question, 2 for
         * multiple-choice question, 3 for worked-answer question. No field backs it, so Gson
         * neither reads nor writes it.
         */
        public String getQuestionType() {
            String questionType = null;
            switch (type) {
                // Listed first, but Java still takes default only when no case matches, so 0 or
                // any other code leaves questionType null.
                default:
                    break;
                case 1:
                    questionType = "单选题";
                    break;
                case 2:
                    questionType = "多选题";
                    break;
                case 3:
                    questionType = "解答题";
            }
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
    }
}
