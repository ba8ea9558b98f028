/*
 * Models a JSON response that Gson fills through the SerializedName keys: a code and message, then
 * a paged DataBean. The DataBean's list holds one ListBean per question, with its text, answer,
 * per-option tallies and per-class mistake counts. Most members are getters and setters over the
 * parsed fields. A few getters compute a value instead of returning their field: getAnswerCount
 * sums the four option tallies, getCorrectCount picks the tally of the option named by answer,
 * getCorrectRage scales and rounds the stored rate, and getAnalysis passes the text through
 * BlankUtil. As a result, the stored answerCount and correctCount values are never returned by any
 * getter.
 */
package com.lorvitix.yifenceng.hottopic.bean;

import com.lorvitix.yifenceng.utils.BlankUtil;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Gson leaves a field null when its key is absent. A caller that reads getData().getList()
 * therefore has to handle null at both steps.
 */
public class AnalysisTeacherErrorInfo {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The paging fields typed Object keep whatever JSON shape arrives. Gson stores a JSON number
     * in such a field as a Double and a JSON object as a map, so readers must check the runtime
     * type before casting. page is the only int and reads 0 when absent.
     */
    public static class DataBean {

        @SerializedName("offset")
        private Object offset;
        @SerializedName("limit")
        private Object limit;
        @SerializedName("pageCount")
        private Object pageCount;
        @SerializedName("pageSize")
        private Object pageSize;
        @SerializedName("page")
        private int page;
        @SerializedName("totalCount")
        private Object totalCount;
        /**
         * null when the key is missing; an empty JSON array gives an empty list.
         */
        @SerializedName("list")
        private List<ListBean> list;

        public Object getOffset() {
            return offset;
        }

        public void setOffset(Object offset) {
            this.offset = offset;
        }

        public Object getLimit() {
            return limit;
        }

        public void setLimit(Object limit) {
            this.limit = limit;
        }

        public Object getPageCount() {
            return pageCount;
        }

        public void setPageCount(Object pageCount) {
            this.pageCount = pageCount;
        }

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public Object getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Object totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Counts in this bean arrive as strings, including the per-option tallies. Numeric work on
         * them goes through parseTally or parsing in the caller.
         */
        public static class ListBean {

            @SerializedName("id")
            private String id;
            @SerializedName("title")
            private String title;
            @SerializedName("type")
            private String type;
            @SerializedName("subject")
            private String subject;
            @SerializedName("material")
            private String material;
            @SerializedName("submaterial")
            private String submaterial;
            @SerializedName("options")
            private String options;
            /**
             * getCorrectCount compares this value with the exact letters A, B, C and D.
             */
            @SerializedName("answer")
            private String answer;
            @SerializedName("analysis")
            private String analysis;
            @SerializedName("answer_count")
            private String answerCount;
            @SerializedName("correct_count")
            private String correctCount;
            /**
             * Stored as sent. getCorrectRage multiplies it by 100 on every read, so a stored 0.25
             * reads back as 25.0.
             */
            @SerializedName("correct_rage")
            private double correctRage;
            @SerializedName("entry_user")
            private String entryUser;
            @SerializedName("entry_user_cn")
            private String entryUserCn;
            @SerializedName("point_json")
            private String pointJson;
            @SerializedName("point_group_cn")
            private String pointGroupCn;
            @SerializedName("point_group")
            private String pointGroup;
            @SerializedName("level")
            private String level;
            @SerializedName("level_str")
            private String levelStr;
            @SerializedName("adopition_count")
            private String adopitionCount;
            @SerializedName("key_words")
            private String keyWords;
            @SerializedName("week")
            private String week;
            @SerializedName("file")
            private String file;
            @SerializedName("add_time")
            private String addTime;
            @SerializedName("update_time")
            private String updateTime;
            /**
             * public is a Java keyword, so the JSON key "public" is mapped to a field named
             * publicX.
             */
            @SerializedName("public")
            private String publicX;
            @SerializedName("display")
            private String display;
            @SerializedName("knowledge")
            private String knowledge;
            @SerializedName("solve_keyword")
            private String solveKeyword;
            @SerializedName("tags")
            private Object tags;
            @SerializedName("pre_knowledge_search")
            private String preKnowledgeSearch;
            @SerializedName("main_knowledge")
            private String mainKnowledge;
            @SerializedName("solution")
            private String solution;
            @SerializedName("range")
            private String range;
            @SerializedName("file_list")
            private boolean fileList;
            @SerializedName("title_mini")
            private String titleMini;
            @SerializedName("analysis_mini")
            private String analysisMini;
            @SerializedName("options_mini")
            private String optionsMini;
            @SerializedName("title_mini2")
            private String titleMini2;
            @SerializedName("analysis_mini2")
            private String analysisMini2;
            @SerializedName("options_mini2")
            private String optionsMini2;
            @SerializedName("question_type_cn")
            private String questionTypeCn;
            /**
             * These three totals are held as strings and returned unchanged. The count reported by
             * getAnswerCount is not taken from sum_all; it is added up from the four option
             * tallies below.
             */
            @SerializedName("sum_all")
            private String sumAll;
            @SerializedName("sum_true")
            private String sumTrue;
            @SerializedName("sum_false")
            private String sumFalse;
            /**
             * Tallies for options A to D, held as decimal strings. getAnswerCount and
             * getCorrectCount read these fields directly instead of using their getters.
             */
            @SerializedName("sum_answerA")
            private String sumAnswerA;
            @SerializedName("sum_answerB")
            private String sumAnswerB;
            @SerializedName("sum_answerC")
            private String sumAnswerC;
            @SerializedName("sum_answerD")
            private String sumAnswerD;
            /**
             * A JSON array of strings; null when the key is missing.
             */
            @SerializedName("knowledge_search")
            private List<String> knowledgeSearch;
            @SerializedName("classes_mistake_rate")
            private List<ClassesMistakeRateBean> classesMistakeRate;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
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

            /**
             * Returns the result of BlankUtil.replaceBlank applied to analysis, not the field
             * itself. Code that needs the stored text exactly as set should not rely on this
             * getter.
             */
            public String getAnalysis() {
                String t = BlankUtil.replaceBlank(analysis);
                return t;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            /**
             * Ignores answerCount and returns the sum of the four option tallies as a string, with
             * null or blank tallies counted as 0. Example: A "3", B " 5 ", C null and D "" give 3
             * + 5 + 0 + 0, returned as "8". A tally that is not an integer makes parseTally throw
             * NumberFormatException.
             */
            public String getAnswerCount() {
                return String.valueOf(parseTally(this.sumAnswerA) + parseTally(this.sumAnswerB)
                        + parseTally(this.sumAnswerC) + parseTally(this.sumAnswerD));
            }

            /**
             * The value is trimmed before both the blank test and the parse, so surrounding spaces
             * are accepted. A signed value such as "-2" parses as is and lowers the sum.
             */
            private static int parseTally(String tally) {
                if (tally == null || tally.trim().isEmpty()) {
                    return 0;
                }
                return Integer.parseInt(tally.trim());
            }

            /**
             * Stores the value, but getAnswerCount never reads it.
             */
            public void setAnswerCount(String answerCount) {
                this.answerCount = answerCount;
            }

            /**
             * Ignores correctCount and returns the tally of the option whose letter equals answer;
             * for example, answer "C" with sumAnswerC "12" gives "12". Matching is exact and
             * case-sensitive, so "c", "AB" or any other value returns "0". answer must not be
             * null, because a switch on a null String throws NullPointerException. If the matched
             * option's tally is null, null is returned.
             */
            public String getCorrectCount() {
                String correctC = "0";
                switch (this.answer) {
                    case "A":
                        correctC = this.sumAnswerA;
                        break;
                    case "B":
                        correctC = this.sumAnswerB;
                        break;
                    case "C":
                        correctC = this.sumAnswerC;
                        break;
                    case "D":
                        correctC = this.sumAnswerD;
                        break;
                }
                return correctC;
            }

            /**
             * Stores the value, but getCorrectCount never reads it.
             */
            public void setCorrectCount(String correctCount) {
                this.correctCount = correctCount;
            }

            /**
             * Scales the stored rate by 100 and rounds it to one decimal place by formatting and
             * then reparsing. Example: 0.8567 becomes about 85.67, formats as "85.7" and returns
             * 85.7. Rounding follows DecimalFormat's default half-even mode. Locale.ROOT fixes the
             * decimal separator to a period, which Double.parseDouble needs; a default locale that
             * uses a comma would make the parse fail.
             */
            public double getCorrectRage() {
                DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ROOT));
                return Double.parseDouble(df.format(100 * correctRage));
            }

            /**
             * Stores the raw value; scaling happens only on read. Passing in a value that is
             * already a percentage would make it read back 100 times larger.
             */
            public void setCorrectRage(double correctRage) {
                this.correctRage = correctRage;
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getLevelStr() {
                return levelStr;
            }

            public void setLevelStr(String levelStr) {
                this.levelStr = levelStr;
            }

            public String getAdopitionCount() {
                return adopitionCount;
            }

            public void setAdopitionCount(String adopitionCount) {
                this.adopitionCount = adopitionCount;
            }

            public String getKeyWords() {
                return keyWords;
            }

            public void setKeyWords(String keyWords) {
                this.keyWords = keyWords;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getPublicX() {
                return publicX;
            }

            public void setPublicX(String publicX) {
                this.publicX = publicX;
            }

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }

            public String getKnowledge() {
                return knowledge;
            }

            public void setKnowledge(String knowledge) {
                this.knowledge = knowledge;
            }

            public String getSolveKeyword() {
                return solveKeyword;
            }

            public void setSolveKeyword(String solveKeyword) {
                this.solveKeyword = solveKeyword;
            }

            public Object getTags() {
                return tags;
            }

            public void setTags(Object tags) {
                this.tags = tags;
            }

            public String getPreKnowledgeSearch() {
                return preKnowledgeSearch;
            }

            public void setPreKnowledgeSearch(String preKnowledgeSearch) {
                this.preKnowledgeSearch = preKnowledgeSearch;
            }

            public String getMainKnowledge() {
                return mainKnowledge;
            }

            public void setMainKnowledge(String mainKnowledge) {
                this.mainKnowledge = mainKnowledge;
            }

            public String getSolution() {
                return solution;
            }

            public void setSolution(String solution) {
                this.solution = solution;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public boolean isFileList() {
                return fileList;
            }

            public void setFileList(boolean fileList) {
                this.fileList = fileList;
            }

            public String getTitleMini() {
                return titleMini;
            }

            public void setTitleMini(String titleMini) {
                this.titleMini = titleMini;
            }

            public String getAnalysisMini() {
                return analysisMini;
            }

            public void setAnalysisMini(String analysisMini) {
                this.analysisMini = analysisMini;
            }

            public String getOptionsMini() {
                return optionsMini;
            }

            public void setOptionsMini(String optionsMini) {
                this.optionsMini = optionsMini;
            }

            public String getTitleMini2() {
                return titleMini2;
            }

            public void setTitleMini2(String titleMini2) {
                this.titleMini2 = titleMini2;
            }

            public String getAnalysisMini2() {
                return analysisMini2;
            }

            public void setAnalysisMini2(String analysisMini2) {
                this.analysisMini2 = analysisMini2;
            }

            public String getOptionsMini2() {
                return optionsMini2;
            }

            public void setOptionsMini2(String optionsMini2) {
                this.optionsMini2 = optionsMini2;
            }

            public String getQuestionTypeCn() {
                return questionTypeCn;
            }

            public void setQuestionTypeCn(String questionTypeCn) {
                this.questionTypeCn = questionTypeCn;
            }

            public String getSumAll() {
                return sumAll;
            }

            public void setSumAll(String sumAll) {
                this.sumAll = sumAll;
            }

            public String getSumTrue() {
                return sumTrue;
            }

            public void setSumTrue(String sumTrue) {
                this.sumTrue = sumTrue;
            }

            public String getSumFalse() {
                return sumFalse;
            }

            public void setSumFalse(String sumFalse) {
                this.sumFalse = sumFalse;
            }

            public String getSumAnswerA() {
                return sumAnswerA;
            }

            public void setSumAnswerA(String sumAnswerA) {
                this.sumAnswerA = sumAnswerA;
            }

            public String getSumAnswerB() {
                return sumAnswerB;
            }

            public void setSumAnswerB(String sumAnswerB) {
                this.sumAnswerB = sumAnswerB;
            }

            public String getSumAnswerC() {
                return sumAnswerC;
            }

            public void setSumAnswerC(String sumAnswerC) {
                this.sumAnswerC = sumAnswerC;
            }

            public String getSumAnswerD() {
                return sumAnswerD;
            }

            public void setSumAnswerD(String sumAnswerD) {
                this.sumAnswerD = sumAnswerD;
            }

            public List<String> getKnowledgeSearch() {
                return knowledgeSearch;
            }

            public void setKnowledgeSearch(List<String> knowledgeSearch) {
                this.knowledgeSearch = knowledgeSearch;
            }

            public List<ClassesMistakeRateBean> getClassesMistakeRate() {
                return classesMistakeRate;
            }

            public void setClassesMistakeRate(List<ClassesMistakeRateBean> classesMistakeRate) {
                this.classesMistakeRate = classesMistakeRate;
            }

            /**
             * Holds one class's totals for the question. sumAll and sumFalse are ints, so Gson
             * reads an absent key as 0. A caller dividing sumFalse by sumAll must handle sumAll of
             * 0.
             */
            public static class ClassesMistakeRateBean {

                @SerializedName("id")
                private String id;
                @SerializedName("class_name")
                private String className;
                @SerializedName("sum_all")
                private int sumAll;
                @SerializedName("sum_false")
                private int sumFalse;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }

                public int getSumFalse() {
                    return sumFalse;
                }

                public void setSumFalse(int sumFalse) {
                    this.sumFalse = sumFalse;
                }

                public int getSumAll() {
                    return sumAll;
                }

                public void setSumAll(int sumAll) {
                    this.sumAll = sumAll;
                }
            }
        }
    }
}
