/*
 * Maps the textbook catalog as five nested levels. DataBean is a version, SubBeanXX a textbook,
 * SectionBean a chapter, SubBeanX a section and SubBean a knowledge point. Each level keeps its
 * children in a list named sub, except SubBeanXX, which names it section. Only the two deepest
 * levels carry id and parent_id, while the upper three carry only names.
 */
package com.lorvitix.yifenceng.bean;

import java.util.List;

/**
 * 教材目录树：版本 → 教材 → 章 → 节 → 知识点
 */
public class TextBookList {

    /**
     * Top-level list of versions; null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 教材版本
     */
    public static class DataBean {

        /**
         * The version name uses the same key, textbook_name, as the textbook level below, so a
         * reader must know the level to tell them apart.
         */
        private String textbook_name;
        /**
         * Textbooks of this version.
         */
        private List<SubBeanXX> sub;

        public String getTextbook_name() {
            return textbook_name;
        }

        public void setTextbook_name(String textbook_name) {
            this.textbook_name = textbook_name;
        }

        public List<SubBeanXX> getSub() {
            return sub;
        }

        public void setSub(List<SubBeanXX> sub) {
            this.sub = sub;
        }

        /**
         * 教材
         */
        public static class SubBeanXX {

            /**
             * Textbook name; this level has no id.
             */
            private String textbook_name;
            /**
             * Chapters; this is the one level whose child list is called section instead of sub.
             */
            private List<SectionBean> section;

            public String getTextbook_name() {
                return textbook_name;
            }

            public void setTextbook_name(String textbook_name) {
                this.textbook_name = textbook_name;
            }

            public List<SectionBean> getSection() {
                return section;
            }

            public void setSection(List<SectionBean> section) {
                this.section = section;
            }

            /**
             * 章
             */
            public static class SectionBean {

                /**
                 * Chapter title; chapters carry no id, so they are found by title or position.
                 */
                private String s_title;
                /**
                 * Sections of this chapter.
                 */
                private List<SubBeanX> sub;

                public String getS_title() {
                    return s_title;
                }

                public void setS_title(String s_title) {
                    this.s_title = s_title;
                }

                public List<SubBeanX> getSub() {
                    return sub;
                }

                public void setSub(List<SubBeanX> sub) {
                    this.sub = sub;
                }

                /**
                 * 节（课时）
                 */
                public static class SubBeanX {

                    /**
                     * Sections carry id, parent_id and textbook_id as Strings; nothing here checks
                     * them against the enclosing levels.
                     */
                    private String id;
                    private String parent_id;
                    private String textbook_id;
                    private String s_title;
                    /**
                     * Knowledge points of this section; null until set.
                     */
                    private List<SubBean> sub;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getParent_id() {
                        return parent_id;
                    }

                    public void setParent_id(String parent_id) {
                        this.parent_id = parent_id;
                    }

                    public String getTextbook_id() {
                        return textbook_id;
                    }

                    public void setTextbook_id(String textbook_id) {
                        this.textbook_id = textbook_id;
                    }

                    public String getS_title() {
                        return s_title;
                    }

                    public void setS_title(String s_title) {
                        this.s_title = s_title;
                    }

                    public List<SubBean> getSub() {
                        return sub;
                    }

                    public void setSub(List<SubBean> sub) {
                        this.sub = sub;
                    }

                    /**
                     * 知识点（课时明细）
                     */
                    public static class SubBean {

                        /**
                         * Deepest level, with id, parent_id and title only and no child list, so
                         * traversal ends here.
                         */
                        private String id;
                        private String parent_id;
                        private String s_title;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getParent_id() {
                            return parent_id;
                        }

                        public void setParent_id(String parent_id) {
                            this.parent_id = parent_id;
                        }

                        public String getS_title() {
                            return s_title;
                        }

                        public void setS_title(String s_title) {
                            this.s_title = s_title;
                        }
                    }
                }
            }
        }
    }
}
