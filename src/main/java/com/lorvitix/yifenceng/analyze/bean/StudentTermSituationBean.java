/*
 * Holds a response whose data is a single object rather than a list, read by Gson through
 * @SerializedName keys. That object carries class ranking fields and a list of per-level results.
 * Because the keys are pinned by annotations, the Java names can change freely without affecting
 * parsing.
 */
package com.lorvitix.yifenceng.analyze.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentTermSituationBean {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * A single object, so a JSON array under data makes Gson throw JsonSyntaxException. It is null
     * when the key is absent.
     */
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * classAnalysis is text, while classSort and personAnalysis are ints defaulting to 0. A 0
         * there cannot be told apart from a missing key.
         */
        @SerializedName("classAnalysis")
        private String classAnalysis;
        @SerializedName("classSort")
        private int classSort;
        @SerializedName("personAnalysis")
        private int personAnalysis;
        /**
         * One entry per level, and null when absent.
         */
        @SerializedName("levelAnalysis")
        private List<LevelAnalysisBean> levelAnalysis;

        public String getClassAnalysis() {
            return classAnalysis;
        }

        public void setClassAnalysis(String classAnalysis) {
            this.classAnalysis = classAnalysis;
        }

        public int getClassSort() {
            return classSort;
        }

        public void setClassSort(int classSort) {
            this.classSort = classSort;
        }

        public int getPersonAnalysis() {
            return personAnalysis;
        }

        public void setPersonAnalysis(int personAnalysis) {
            this.personAnalysis = personAnalysis;
        }

        public List<LevelAnalysisBean> getLevelAnalysis() {
            return levelAnalysis;
        }

        public void setLevelAnalysis(List<LevelAnalysisBean> levelAnalysis) {
            this.levelAnalysis = levelAnalysis;
        }

        public static class LevelAnalysisBean {

            @SerializedName("count_alls")
            private String countAlls;
            @SerializedName("level_str")
            private String levelStr;
            /**
             * A float, so Gson keeps fractional JSON numbers here: 0.75 is stored as 0.75f.
             * count_alls is a String and count_trues an int, so computing a ratio from the counts
             * needs Integer.parseInt on countAlls first.
             */
            @SerializedName("range_true")
            private float rangeTrue;
            @SerializedName("count_trues")
            private int countTrues;

            public String getCountAlls() {
                return countAlls;
            }

            public void setCountAlls(String countAlls) {
                this.countAlls = countAlls;
            }

            public String getLevelStr() {
                return levelStr;
            }

            public void setLevelStr(String levelStr) {
                this.levelStr = levelStr;
            }

            public float getRangeTrue() {
                return rangeTrue;
            }

            public void setRangeTrue(int rangeTrue) {
                this.rangeTrue = rangeTrue;
            }

            public int getCountTrues() {
                return countTrues;
            }

            public void setCountTrues(int countTrues) {
                this.countTrues = countTrues;
            }
        }
    }
}
