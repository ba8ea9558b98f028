/*
 * Gson data holder for the student home payload: the unfinished homework count, a weekly rate, and
 * subjects that each carry their classes. HomeModleImple reads it to fill the home screen and the
 * local class store.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.bean;

import com.lorvitix.yifenceng.model.ClassModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentHomeBean {
    @SerializedName("unfinishedCount")
    private int unfinishedCount;
    /**
     * A fraction. The presenter multiplies it by 100 and truncates, so 0.456 shows as 45.
     */
    @SerializedName("weekRate")
    private double weekRate;
    /**
     * Null when the key is absent. In that case the model leaves subjects and stored classes
     * unchanged.
     */
    @SerializedName("subjectWithClass")
    private List<SubjectWithClassBean> subjectWithClass;

    public double getWeekRate() {
        return weekRate;
    }

    public void setWeekRate(double weekRate) {
        this.weekRate = weekRate;
    }

    public int getUnfinishedCount() {
        return unfinishedCount;
    }

    public void setUnfinishedCount(int unfinishedCount) {
        this.unfinishedCount = unfinishedCount;
    }

    public List<SubjectWithClassBean> getSubjectWithClass() {
        return subjectWithClass;
    }

    public void setSubjectWithClass(List<SubjectWithClassBean> subjectWithClass) {
        this.subjectWithClass = subjectWithClass;
    }

    public static class SubjectWithClassBean {
        @SerializedName("cId")
        private int cId;
        @SerializedName("cName")
        private String cName;
        /**
         * Filled from the JSON key classList even though the field name is lower-case. Null or
         * empty lists are skipped when classes are stored.
         */
        @SerializedName("classList")
        private List<ClassModel> classlist;

        public String getCName() {
            return cName;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public int getCId() {
            return cId;
        }

        public void setCId(int cId) {
            this.cId = cId;
        }


        public List<ClassModel> getClasslist() {
            return classlist;
        }

        public void setClasslist(List<ClassModel> classlist) {
            this.classlist = classlist;
        }
    }
}
