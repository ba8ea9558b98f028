/*
 * Gson builds a three-level tree from the response. SectionInfoBean is the top level, SubBeanX the
 * middle level in its sub list, and SubBean the bottom level in each SubBeanX's sub list. Every
 * level carries id, sTitle and expanded. The two lower levels add current and suitId as boxed
 * types, so that null can stand for absence, as distinct from a zero value.
 */
package com.lorvitix.yifenceng.student.homepage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One chapter of the textbook for the self test, with its sections and their points. current is the
 * student's result in a section or point, and suitId the test started there, both null when there
 * is none. A section whose expanded is true has no points listed.
 */
public class SectionInfoBean {
    @SerializedName("id")
    private int id;
    @SerializedName("sTitle")
    private String sTitle;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("expanded")
    private boolean expanded;
    /**
     * Null when the JSON has no "sub" key; callers must check before iterating.
     */
    @SerializedName("sub")
    private List<SubBeanX> sub;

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

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<SubBeanX> getSub() {
        return sub;
    }

    public void setSub(List<SubBeanX> sub) {
        this.sub = sub;
    }

    public static class SubBeanX {
        @SerializedName("id")
        private int id;
        @SerializedName("parentId")
        private int parentId;
        @SerializedName("sTitle")
        private String sTitle;
        @SerializedName("expanded")
        private boolean expanded;
        /**
         * Kept as Double instead of double, so a missing or null value stays null rather than
         * reading as 0.0, which would look like a real result.
         */
        @SerializedName("current")
        private Double current;
        /**
         * Integer instead of int, so "no test" stays null and cannot be confused with an id of 0.
         */
        @SerializedName("suitId")
        private Integer suitId;
        /**
         * May be null or empty, so check it before use.
         */
        @SerializedName("sub")
        private List<SubBean> sub;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public String getSTitle() {
            return sTitle;
        }

        public void setSTitle(String sTitle) {
            this.sTitle = sTitle;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * Returns a boxed value; unboxing it to double while it is null throws
         * NullPointerException, so test it for null first.
         */
        public Double getCurrent() {
            return current;
        }

        public void setCurrent(Double current) {
            this.current = current;
        }

        /**
         * Unboxing this to int while it is null throws NullPointerException.
         */
        public Integer getSuitId() {
            return suitId;
        }

        public void setSuitId(Integer suitId) {
            this.suitId = suitId;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public void setSub(List<SubBean> sub) {
            this.sub = sub;
        }
    }

    /**
     * Has no sub list, so the tree ends at this level.
     */
    public static class SubBean {
        @SerializedName("id")
        private int id;
        @SerializedName("sTitle")
        private String sTitle;
        @SerializedName("expanded")
        private boolean expanded;
        @SerializedName("current")
        private Double current;
        @SerializedName("suitId")
        private Integer suitId;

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

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * Assigning this straight to a double throws when the value is null.
         */
        public Double getCurrent() {
            return current;
        }

        public void setCurrent(Double current) {
            this.current = current;
        }

        public Integer getSuitId() {
            return suitId;
        }

        public void setSuitId(Integer suitId) {
            this.suitId = suitId;
        }
    }
}
