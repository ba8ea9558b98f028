/*
 * Maps a paged list of questions onto plain Java objects that Gson fills field by field through
 * the @SerializedName keys. QuestionListBean extends BaseRealmBean and adds no members of its own.
 * DataBean holds the paging counters and a list of ListBean items, and each ListBean carries one
 * question's raw fields. Most accessors return their field unchanged, but getAnalysis,
 * getAnswerCount, getCorrectCount, getCorrectRage and getQuestionType derive their results from
 * other fields. A getter can therefore return something different from what Gson stored or a
 * setter wrote, and no call order is required.
 */
package com.lorvitix.yifenceng.student.homepage.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class QuestionListBean extends BaseRealmBean {

    /**
     * Holds one page of results. Gson writes the four paging integers and the item list straight
     * into the fields. A key missing from the payload leaves an int at 0 and the list at null, so
     * callers iterating getList must handle null.
     */
    public static class DataBean {
        @SerializedName("pageCount")
        private int pageCount;
        @SerializedName("pageNum")
        private int pageNum;
        @SerializedName("pageSize")
        private int pageSize;
        @SerializedName("totalCount")
        private int totalCount;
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

        /**
         * Returns the list instance Gson built or the one last passed to setList, not a copy, so
         * changes made through it are seen by every holder of this DataBean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One question record. The annotated fields are read from JSON keys of the same name.
         * option, answerUrl, localUrl and useTime carry no annotation, but Gson's default naming
         * still matches them by field name. They start as an empty string or 0, so they are
         * non-null until a payload or setter replaces them.
         */
        public static class ListBean {
            @SerializedName("analysis")
            private String analysis;
            @SerializedName("answer")
            private String answer;
            /**
             * bkClass, classList, correctNum, falseRag and optionA to optionD are declared as
             * Object, so Gson fills them with whatever JSON shape arrives, such as a String, a
             * Double for any number, a list, a map or null. Callers must check the runtime type
             * before casting.
             */
            @SerializedName("bkClass")
            private Object bkClass;
            @SerializedName("classList")
            private Object classList;
            /**
             * Integer rather than int, so it is null when the key is absent, and unboxing
             * getCompletelyDisplay into an int then throws NullPointerException.
             */
            @SerializedName("completelyDisplay")
            private Integer completelyDisplay;
            /**
             * addTime and updateTime are int fields, so a number in the payload that does not fit
             * in an int makes Gson parsing fail.
             */
            @SerializedName("addTime")
            private int addTime;
            @SerializedName("correctCount")
            private int correctCount;
            @SerializedName("correctNum")
            private Object correctNum;
            /**
             * Stored exactly as received; only getCorrectRage scales it, so the raw field and the
             * getter's result differ by a factor of 100.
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
            @SerializedName("updateTime")
            private int updateTime;
            @SerializedName("userId")
            private String userId;
            @SerializedName("week")
            private String week;
            private String option = "";
            private String answerUrl = "";
            private String localUrl = "";
            /**
             * Boxed, so setUseTime(null) is accepted and getUseTime then returns null despite the
             * 0 default.
             */
            private Integer useTime = 0;

            @SerializedName("adopitionCount")
            private int adopitionCount;//采纳量

            @SerializedName("answerCount")
            private int answerCount; //作答次数

            public Integer getUseTime() {
                return useTime;
            }

            public void setUseTime(Integer useTime) {
                this.useTime = useTime;
            }

            public String getLocalUrl() {
                return localUrl;
            }

            public void setLocalUrl(String localUrl) {
                this.localUrl = localUrl;
            }

            public String getAnswerUrl() {
                return answerUrl;
            }

            public void setAnswerUrl(String answerUrl) {
                this.answerUrl = answerUrl;
            }

            /**
             * option, answerUrl and localUrl return "" from their defaults rather than null, so
             * callers only see null if a setter or payload put it there.
             */
            public String getOption() {
                return option;
            }

            public void setOption(String option) {
                this.option = option;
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

            /**
             * Passes the stored analysis text through BlankUtil.replaceBlank on every call and
             * leaves the field itself untouched. Because of this, setAnalysis followed by
             * getAnalysis may return text different from what was set, and how a null field is
             * treated depends on that helper.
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

            /**
             * Ignores the stored answerCount and adds the four per-option tallies on each call.
             * For example, sumAnswerA 3, B 5, C 0 and D 2 gives 10.
             */
            public int getAnswerCount() {
                return sumAnswerA + sumAnswerB + sumAnswerC + sumAnswerD;
            }

            /**
             * The value written here only reaches the field, which Gson still serializes. The
             * serialized answerCount and the result of getAnswerCount can therefore disagree.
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

            public Integer getCompletelyDisplay() {
                return completelyDisplay;
            }

            public void setCompletelyDisplay(Integer completelyDisplay) {
                this.completelyDisplay = completelyDisplay;
            }

            /**
             * Counts the answers that picked the correct option; a null answer gives 0. Matching
             * is exact and case-sensitive, so "a", "AB" or any other string yields 0. Example: answer "B" with
             * sumAnswerB 7 gives 7. The stored correctCount is not consulted.
             */
            public int getCorrectCount() {
                int count = 0;
                // Mapping null to "" first matters because a switch on a null String throws
                // NullPointerException.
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
                    default:
                        break;
                }
                return count;
            }

            /**
             * As with answerCount, this writes only the field. getCorrectCount recomputes its
             * result from answer and the tallies, so a value set here is never returned by it.
             */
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
             * Multiplies the stored value by 100, rounds to one decimal with DecimalFormat's
             * default HALF_EVEN mode, and parses the text back to a double. For example, 0.8567
             * becomes 85.67, is formatted as "85.7" and is returned as 85.7. The field keeps the
             * unscaled value, so passing the result back into setCorrectRage would scale it by 100
             * a second time.
             */
            public double getCorrectRage() {
                // Locale.US keeps '.' as decimal separator so parseDouble accepts the result
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                return Double.parseDouble(df.format(correctRage * 100));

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

            /**
             * A single String kept apart from the Object-typed optionA to optionD fields; nothing
             * in this class combines or compares them.
             */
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

            /**
             * The four sumAnswer tallies feed both getAnswerCount and getCorrectCount. Changing
             * any of them through these setters changes those derived results on the next call.
             */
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
             * Returns the raw numeric code. getQuestionType below turns the same field into a
             * display label.
             */
            public int getType() {
                return type;
            }

            /**
             * Turns type into a label: 1 gives "单选题" (single choice), 2 gives "多选题" (multiple
             * choice) and 3 gives "解答题" (worked answer). Any other value, including the 0 left
             * when the key is absent, gives an empty string rather than null.
             */
            public String getQuestionType() {
                String s = "";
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
                    default:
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

            /**
             * userId is a String here and is returned as parsed, with no conversion to a number.
             */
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
}
