/*
 * Carries one page of question records parsed by Gson, whose @SerializedName strings bind each
 * field to a JSON key. The outer object holds the paging numbers and a list of ListBean rows. Each
 * row holds question text, answer data and per-option tallies A to D, and may hold a list of
 * per-class ClassListBean tallies. Most accessors only read or write a field, but several getters
 * compute their result: the answer and correct counts come from the option tallies, the correct
 * rate is rescaled to a percentage, the analysis text is filtered and the type code is turned into
 * a label. Both nested classes are inner classes, so every row and class entry is tied to an
 * enclosing instance.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.bean.ExerciseAnswerBean;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.bean.UserListBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Only the five fields below belong to this object itself. None of them is computed from or
 * checked against another, so pageCount, pageNum, pageSize and totalCount are whatever the JSON or
 * a setter supplied.
 */
public class QuestionInfo extends BaseRealmBean implements Serializable{


    /**
     * Gson fills an int field from a JSON number, and a missing key leaves 0. A value that is not
     * an integer, or does not fit in int, makes the parse fail rather than truncate.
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
     * This is null when the JSON has no list key or the key is null. getList returns this same
     * reference, so a caller that adds or removes rows changes the page held here.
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
     * Declared as a non-static inner class, so each ListBean keeps a hidden reference to an
     * enclosing QuestionInfo. Code outside the class must create one with info.new ListBean(), and
     * Java serialization of a row also writes that enclosing QuestionInfo.
     */
    public class ListBean implements Serializable{
        /**
         * The strings in these annotations must match the JSON keys character for character, so
         * keep them unchanged even if the Java field is renamed; adopitionCount, correctRage and
         * falseRag are the keys in use.
         */
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("analysis")
        private String analysis;
        @SerializedName("answer")
        private String answer;
        /**
         * This field is filled from JSON and by setAnswerCount, but getAnswerCount never returns
         * it.
         */
        @SerializedName("answerCount")
        private int answerCount;
        /**
         * An Object field takes whatever JSON type arrives: Gson gives a String for text, a Double
         * for any number, a LinkedTreeMap for an object and an ArrayList for an array. Readers of
         * bkClass, completelyDisplay, correctNum, falseRag, range and optionA to optionD must
         * check the type before casting.
         */
        @SerializedName("bkClass")
        private Object bkClass;
        @SerializedName("completelyDisplay")
        private Object completelyDisplay;
        @SerializedName("correctCount")
        private int correctCount;
        @SerializedName("correctNum")
        private Object correctNum;
        /**
         * The value is kept as a fraction. getCorrectRage multiplies it by 100, while
         * setCorrectRage stores its argument unchanged, so a set followed by a get does not return
         * the same number.
         */
        @SerializedName("correctRage")
        private double correctRage;
        @SerializedName("display")
        private int display;
        @SerializedName("entryUser")
        private String entryUser;
        @SerializedName("entryUserCn")
        private String entryUserCn;
        @SerializedName("falseRag")
        private Object falseRag;
        @SerializedName("file")
        private String file;
        @SerializedName("id")
        private String id;
        @SerializedName("keyWords")
        private String keyWords;
        @SerializedName("knowledge")
        private String knowledge;
        @SerializedName("knowledgeSearch")
        private String knowledgeSearch;
        /**
         * level and levelStr arrive separately, and nothing here derives one from the other.
         */
        @SerializedName("level")
        private int level;
        @SerializedName("levelStr")
        private String levelStr;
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
        private int publicState;
        @SerializedName("range")
        private Object range;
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
         * These per-option tallies are the only inputs of getAnswerCount and getCorrectCount, so
         * changing one through a setter changes both derived counts.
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
         * This is the numeric type code; getQuestionType turns 1, 2 and 3 into labels.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("userId")
        private String userId;
        @SerializedName("week")
        private String week;
        private ExerciseAnswerBean exerciseAnswerBean;
        private List<UserListBean> userList;

        /**
         * The initializer sets false, which is also the default. The accessors are named isChecked
         * and setChecked, so a bean-style property reader sees "checked", while Gson reads and
         * writes the key isChecked.
         */
        private boolean isChecked = false;
        /**
         * Because the type is boxed, the value stays null until it is set or parsed. Code that
         * assigns getTrueLength() to an int throws NullPointerException in that case.
         */
        private Integer trueLength;
        private String remarkStr;
        private int spentTime;
        private String answerChoose;
        private int sortIndex;
        /**
         * These are the per-class breakdown rows. The list is null unless the JSON has classList
         * or setClassList is called.
         */
        private List<ClassListBean> classList;
        /**
         * sumAll, sumFalse and sumTrue are stored as given. No code here compares them with each
         * other, with the option tallies or with the classList totals.
         */
        private int sumAll;
        private int sumFalse;
        private int sumTrue;
        private String classifyName;
        private String colourType;
        /**
         * This is an int flag rather than a boolean, so a JSON true or false for isCollect would
         * not parse into it.
         */
        private int isCollect;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public void setUserList(List<UserListBean> userList) {
            this.userList = userList;
        }

        public Integer getTrueLength() {
            return trueLength;
        }

        public void setTrueLength(Integer trueLength) {
            this.trueLength = trueLength;
        }

        public String getRemarkStr() {
            return remarkStr;
        }

        public void setRemarkStr(String remarkStr) {
            this.remarkStr = remarkStr;
        }

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public String getAnswerChoose() {
            return answerChoose;
        }

        public void setAnswerChoose(String answerChoose) {
            this.answerChoose = answerChoose;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public List<ClassListBean> getClassList() {
            return classList;
        }

        public void setClassList(List<ClassListBean> classList) {
            this.classList = classList;
        }
        public int getSumAll(){
            return sumAll;
        }
        public void setSumAll(int sumAll){
            this.sumAll=sumAll;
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

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public String getColourType() {
            return colourType;
        }

        public void setColourType(String colourType) {
            this.colourType = colourType;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public ExerciseAnswerBean getExerciseAnswerBean() {
            return exerciseAnswerBean;
        }

        public void setExerciseAnswerBean(ExerciseAnswerBean exerciseAnswerBean) {
            this.exerciseAnswerBean = exerciseAnswerBean;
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

        /**
         * The answerCount field is ignored. The result is the sum of the four option tallies, e.g.
         * A 3, B 5, C 0 and D 2 give 10, and a value passed to setAnswerCount is never returned.
         * The int sum wraps if the tallies together pass Integer.MAX_VALUE.
         */
        public int getAnswerCount() {
            return sumAnswerA + sumAnswerB + sumAnswerC + sumAnswerD;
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

        public Object getCompletelyDisplay() {
            return completelyDisplay;
        }

        public void setCompletelyDisplay(Object completelyDisplay) {
            this.completelyDisplay = completelyDisplay;
        }

        public int getCorrectCount() {
            // The count is derived, not stored: it is the tally of the option named by answer. For
            // example, answer "C" with sumAnswerC 7 gives 7. Only the exact single letters A to D
            // match; any other value, such as a multi-letter answer, lowercase or null, leaves 0.
            // The correctCount field
            // and setCorrectCount are never read here.
            int count = 0;
            // The ternary turns a null answer into the empty string, because a switch on a null
            // String throws NullPointerException. With the empty string, no case matches and count
            // stays 0.
            switch (answer == null ? "" : answer) {
                case "A":
                    count = sumAnswerA;
                    break;
                case "B":
                    count = sumAnswerB;
                    break;
                case "C":
                    count = sumAnswerC;
                    break;
                case "D":
                    count = sumAnswerD;
                    break;
            }
            return count;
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
         * The stored fraction is rescaled to a percentage with one decimal. The product is
         * formatted with pattern 0.0, which rounds HALF_EVEN by default, and the text is parsed
         * back to a double. For example, 0.4567 becomes 45.67, then "45.7", then 45.7, and 0.625
         * gives 62.5. Locale.US fixes the decimal separator to a dot, which Double.parseDouble
         * requires; a comma locale would give text such as "62,5" and a NumberFormatException.
         */
        public double getCorrectRage() {
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            double rate = Double.parseDouble(df.format(correctRage * 100));
            return rate;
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

        public String getEntryUser() {
            return entryUser;
        }

        public void setEntryUser(String entryUser) {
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public int getPublicState() {
            return publicState;
        }

        public void setPublicState(int publicState) {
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

        /**
         * This returns the raw code as stored, which is 0 when the JSON had no type key.
         */
        public int getType() {
            return type;
        }

        /**
         * The code is mapped to a label: 1 gives 单选题 (single choice), 2 gives 多选题 (multiple
         * choice) and 3 gives 解答题 (worked answer). Any other code, including the default 0, leaves
         * s null, so callers must handle null.
         */
        public String getQuestionType() {
            String s = null;
            switch (type) {
                case 1:
                    s = "单选题";
                    break;
                case 2:
                    s = "多选题";
                    break;
                case 3:
                    s = "解答题";
                    break;
            }
            return s;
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
         * This is also a non-static inner class, nested inside ListBean, so an instance needs an
         * enclosing row and is created as row.new ClassListBean(). It holds one class's tallies
         * exactly as stored, with no check that classSumTrue and classSumFalse add up to
         * classSumAll.
         */
        public class ClassListBean implements Serializable{
            @SerializedName("classSumAll")
            private int classSumAll;
            @SerializedName("classSumFalse")
            private int classSumFalse;
            @SerializedName("classSumTrue")
            private int classSumTrue;
            /**
             * This id is an int, unlike the String id of ListBean, so the two cannot be compared
             * directly.
             */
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
