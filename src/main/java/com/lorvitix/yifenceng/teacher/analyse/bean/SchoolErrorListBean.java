/*
 * Models one page of school-wide question error statistics as Gson deserializes it: paging
 * counters plus a list of ListBean items, each with question text, per-option answer tallies and a
 * nested list of per-class tallies typed by this file's own ClassListBean. Plain getters and
 * setters map fields to JSON keys through @SerializedName, while getAnswerCount, getCorrectCount
 * and getCorrectRage compute their results from other fields and getAnalysis filters the stored
 * text through BlankUtil on every read. The same nested class-tally type also serves as the
 * classList element type of ClassErrorListBean.ListBean.
 */
package com.lorvitix.yifenceng.teacher.analyse.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Only the outer page class extends BaseRealmBean; ListBean and ClassListBean implement
 * Serializable alone.
 */
public class SchoolErrorListBean extends BaseRealmBean implements Serializable {

    /**
     * Paging counters are copied from the JSON unchanged and not checked against list; a missing
     * key leaves 0.
     */
    @SerializedName("pageCount")
    private int pageCount;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalCount")
    private int totalCount;
    /**
     * Items of this page; stays null rather than empty when the JSON has no list key.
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Per-question entry; its getters for answer count, correct count, correct rate and analysis
     * return computed values rather than the matching fields.
     */
    public static class ListBean implements Serializable {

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
        /**
         * Filled from JSON and setAnswerCount only; getAnswerCount computes its own sum and never
         * returns this.
         */
        @SerializedName("answerCount")
        private int answerCount;

        /**
         * One tally per class, using this file's ClassListBean; a missing key leaves the list
         * null.
         */
        @SerializedName("classList")
        private List<ClassListBean> classList;
        /**
         * Not read by getCorrectCount, which chooses an option tally by answer instead.
         */
        @SerializedName("correctCount")
        private int correctCount;
        /**
         * Unscaled value from JSON; getCorrectRage returns it times 100, rounded to one decimal.
         */
        @SerializedName("correctRage")
        private double correctRage;
        @SerializedName("display")
        private int display;
        @SerializedName("entryUser")
        private int entryUser;
        @SerializedName("entryUserCn")
        private String entryUserCn;
        @SerializedName("id")
        private int id;
        /**
         * Object-typed, so Gson stores whatever JSON type is present (string, Double, boolean, map
         * or list) and readers must test the runtime type; publicState and range are handled the
         * same way.
         */
        @SerializedName("isCorrect")
        private Object isCorrect;
        @SerializedName("knowledgeSearch")
        private String knowledgeSearch;
        @SerializedName("level")
        private int level;
        @SerializedName("levelStr")
        private String levelStr;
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
        @SerializedName("publicState")
        private Object publicState;
        @SerializedName("range")
        private Object range;
        @SerializedName("schoolId")
        private int schoolId;
        @SerializedName("secondKnowledge")
        private String secondKnowledge;
        @SerializedName("solution")
        private String solution;
        @SerializedName("subject")
        private String subject;
        @SerializedName("submaterial")
        private String submaterial;
        /**
         * sumAll, sumFalse and sumTrue pass through unchanged and feed none of the computed
         * getters.
         */
        @SerializedName("sumAll")
        private int sumAll;
        /**
         * sumAnswerA through sumAnswerD are the only inputs to getAnswerCount and, together with
         * answer, to getCorrectCount.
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
        private int sumFalse;
        @SerializedName("sumTrue")
        private int sumTrue;
        @SerializedName("thirdKnowledge")
        private String thirdKnowledge;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private int type;
        @SerializedName("updateTime")
        private int updateTime;
        private int isCollect;

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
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
            // Reads apply BlankUtil.replaceBlank to the stored text each time; the field itself
            // keeps what setAnalysis gave it.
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

        // 只有这一条数据的回答次数
        public int getAnswerCount() {
            // Sum of the four option tallies; answerCount and sumAll are not used, e.g. 4+0+6+1 =
            // 11.
            return sumAnswerA + sumAnswerB + sumAnswerC + sumAnswerD;
        }

        /**
         * Affects only the stored field, so getAnswerCount still returns the tally sum afterwards.
         */
        public void setAnswerCount(int answerCount) {
            this.answerCount = answerCount;
        }

        // 这一条数据回答正确的次数
        public int getCorrectCount() {
            // A local shadows the correctCount field; the answer letter picks which tally to
            // return, e.g. answer "A" with sumAnswerA=12 gives 12.
            int correctCount = 0;
            // A null answer gives 0. Only the
            // exact upper-case letters A to D match.
            switch (answer == null ? "" : answer) {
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
                default:
                    break;
            }
            return correctCount;
        }

        /**
         * Stores the field only; the getter's result still comes from answer and the tallies.
         */
        public void setCorrectCount(int correctCount) {
            this.correctCount = correctCount;
        }

        public double getCorrectRage() {
            // The US symbols guarantee a '.' separator, which Double.parseDouble needs regardless
            // of the default locale.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));//格式化小数，不足的补0
            // Multiplies by 100, rounds half-even to one decimal and parses the text back: 0.4567
            // gives 45.67, formats as "45.7" and returns 45.7.
            return Double.parseDouble(df.format(correctRage * 100));
        }

        /**
         * Takes the unscaled value; feeding back a result of getCorrectRage would be multiplied by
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(Object isCorrect) {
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

        public void setType(int type) {
            this.type = type;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Hands out the field itself, so edits through the returned list change this bean; null
         * when classList was absent.
         */
        public List<ClassListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }

        /**
         * Tally for one class under a question; ClassErrorListBean.ListBean also declares its
         * classList with this type, so a change here reaches both beans.
         */
        public static class ClassListBean implements Serializable {
            /**
             * The class sums are copied as given, with no check that true plus false equals the
             * total.
             */
            @SerializedName("classSumAll")
            private int classSumAll;
            @SerializedName("classSumFalse")
            private int classSumFalse;
            @SerializedName("classSumTrue")
            private int classSumTrue;
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;

            public int getClassSumAll() {
                return classSumAll;
            }

            public void setClassSumAll(int classSumAll) {
                this.classSumAll = classSumAll;
            }

            public int getClassSumFalse() {
                return classSumFalse;
            }

            public void setClassSumFalse(int classSumFalse) {
                this.classSumFalse = classSumFalse;
            }

            public int getClassSumTrue() {
                return classSumTrue;
            }

            public void setClassSumTrue(int classSumTrue) {
                this.classSumTrue = classSumTrue;
            }

            /**
             * Class id from the JSON, independent of the enclosing ListBean id.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Null when the JSON has no name key.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
