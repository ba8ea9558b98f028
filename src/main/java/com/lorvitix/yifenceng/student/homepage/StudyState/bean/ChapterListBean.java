/*
 * Gson-mapped bean for one textbook entry in a server reply. It holds an id, a textbook name and a
 * list of per-section entries, each a nested SectionAnalysisBean with its own id, a "sectionRag"
 * value and a title. Gson fills the fields by their @SerializedName keys, so renaming a Java field
 * is harmless, but changing a key breaks parsing.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterListBean extends BaseRealmBean {

    @SerializedName("id")
    private int id;
    @SerializedName("textbookName")
    private String textbookName;
    @SerializedName("sectionAnalysis")
    private List<SectionAnalysisBean> sectionAnalysisBeans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTextbookName() {
        return textbookName;
    }

    public void setTextbookName(String textbookName) {
        this.textbookName = textbookName;
    }

    public List<SectionAnalysisBean> getSectionAnalysis() {
        return sectionAnalysisBeans;
    }

    public void setSectionAnalysis(List<SectionAnalysisBean> sectionAnalysisBeans) {
        this.sectionAnalysisBeans = sectionAnalysisBeans;
    }

    public static class SectionAnalysisBean{
        @SerializedName("id")
        private int id;
        @SerializedName("sectionRag")
        private Double sectionRag;
        @SerializedName("sTitle")
        private String sTitle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSTitle() {
            return sTitle;
        }

        public void setSTitle(String sTitle) {
            this.sTitle = sTitle;
        }

        public Double getSectionRag() {
            return sectionRag;
        }

        public void setSectionRag(Double sectionRag) {
            this.sectionRag = sectionRag;
        }
    }
}
