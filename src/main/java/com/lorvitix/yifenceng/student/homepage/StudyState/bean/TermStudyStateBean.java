/*
 * Gson-mapped bean for a student's term summary: three integers keyed "classAnalysis",
 * "personAnalysis" and "classSort", plus a list of LevelAnalysisBean entries. Each entry carries a
 * level number, a "rangeTrue" double and two counts, "sumAll" and "sumTrue". The bean stores these
 * values as received and computes nothing.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TermStudyStateBean extends BaseRealmBean {

    @SerializedName("classAnalysis")
    private int classAnalysis;
    @SerializedName("personAnalysis")
    private int personAnalysis;
    @SerializedName("classSort")
    private int classSort;
    /**
     * Null when the reply omits "levelAnalysis", while an empty JSON array gives an empty list, so
     * callers should handle both cases.
     */
    @SerializedName("levelAnalysis")
    private List<LevelAnalysisBean> levelAnalysis;

    public int getPersonAnalysis() {
        return personAnalysis;
    }

    public void setPersonAnalysis(int personAnalysis) {
        this.personAnalysis = personAnalysis;
    }

    public int getClassSort() {
        return classSort;
    }

    public void setClassSort(int classSort) {
        this.classSort = classSort;
    }

    public int getClassAnalysis() {
        return classAnalysis;
    }

    public void setClassAnalysis(int classAnalysis) {
        this.classAnalysis = classAnalysis;
    }

    public List<LevelAnalysisBean> getLevelAnalysis() {
        return levelAnalysis;
    }

    public void setLevelAnalysis(List<LevelAnalysisBean> levelAnalysis) {
        this.levelAnalysis = levelAnalysis;
    }

    public static class LevelAnalysisBean {

        /**
         * Despite its name, this is declared int, so the JSON value must be numeric; a non-numeric
         * string fails to parse.
         */
        @SerializedName("levelStr")
        private int levelStr;
        /**
         * Taken from the reply as sent. Nothing here derives it from sumTrue and sumAll or checks
         * that they agree, so for example sumTrue 3 and sumAll 4 may arrive with any rangeTrue.
         */
        @SerializedName("rangeTrue")
        private double rangeTrue;
        @SerializedName("sumAll")
        private int sumAll;
        @SerializedName("sumTrue")
        private int sumTrue;

        public int getLevelStr() {
            return levelStr;
        }

        public void setLevelStr(int levelStr) {
            this.levelStr = levelStr;
        }

        public double getRangeTrue() {
            return rangeTrue;
        }

        public void setRangeTrue(double rangeTrue) {
            this.rangeTrue = rangeTrue;
        }

        public int getSumAll() {
            return sumAll;
        }

        public void setSumAll(int sumAll) {
            this.sumAll = sumAll;
        }

        public int getSumTrue() {
            return sumTrue;
        }

        public void setSumTrue(int sumTrue) {
            this.sumTrue = sumTrue;
        }
    }
}
