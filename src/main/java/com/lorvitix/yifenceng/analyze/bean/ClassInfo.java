/*
 * Models a class-list response in snake_case form: a code and message, then a list of classes,
 * each with its own list of exercise records. There are no @SerializedName annotations, so when
 * Gson or another reflective mapper fills these objects, each field name must match its JSON key
 * exactly, including spellings such as adopition_count. All three levels implement Serializable
 * with a fixed serialVersionUID, so instances can be written with Java serialization and read back
 * while the fields stay compatible.
 */
package com.lorvitix.yifenceng.analyze.bean;

import java.io.Serializable;
import java.util.List;

public class ClassInfo implements Serializable {

    /**
     * Kept fixed so that serialized streams stay readable after recompiling. A stream written
     * under a different value fails Java deserialization with InvalidClassException.
     */
    private static final long serialVersionUID = 8787140022161723900L;

    private int code;
    private String message;
    /**
     * Null when the data key is absent, so check it before iterating; each element is a DataBean
     * describing one class.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One class entry. Its counts and ids are ints and fall back to 0 when a key is missing, while
     * its text fields stay null rather than empty.
     */
    public static class DataBean implements Serializable {

        /**
         * Separate from the outer class's UID because each nested class is serialized with its own
         * class descriptor.
         */
        private static final long serialVersionUID = -2067466674043490312L;

        /**
         * add_time and update_time are plain ints, so any value they carry must fit in 32 signed
         * bits.
         */
        private int add_time;
        private int class_display;
        private int class_isopen;
        /**
         * class_logo is an int while logo_url is a String. They are filled independently from
         * separate keys, and nothing here keeps them consistent.
         */
        private int class_logo;
        private String class_name;
        private int class_school_id;
        private String class_teacher_cn;
        private int class_teacher_id;
        private int id;
        private String logo_url;
        /**
         * Defaults to 0 when absent, which cannot be told apart from a class that reports zero
         * students.
         */
        private int students_count;
        private int update_time;
        /**
         * Exercise records belonging to this class, null when the key is absent.
         */
        private List<TwoExercisesBean> twoExercises;

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getClass_display() {
            return class_display;
        }

        public void setClass_display(int class_display) {
            this.class_display = class_display;
        }

        public int getClass_isopen() {
            return class_isopen;
        }

        public void setClass_isopen(int class_isopen) {
            this.class_isopen = class_isopen;
        }

        public int getClass_logo() {
            return class_logo;
        }

        public void setClass_logo(int class_logo) {
            this.class_logo = class_logo;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public int getClass_school_id() {
            return class_school_id;
        }

        public void setClass_school_id(int class_school_id) {
            this.class_school_id = class_school_id;
        }

        public String getClass_teacher_cn() {
            return class_teacher_cn;
        }

        public void setClass_teacher_cn(String class_teacher_cn) {
            this.class_teacher_cn = class_teacher_cn;
        }

        public int getClass_teacher_id() {
            return class_teacher_id;
        }

        public void setClass_teacher_id(int class_teacher_id) {
            this.class_teacher_id = class_teacher_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public int getStudents_count() {
            return students_count;
        }

        public void setStudents_count(int students_count) {
            this.students_count = students_count;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public List<TwoExercisesBean> getTwoExercises() {
            return twoExercises;
        }

        public void setTwoExercises(List<TwoExercisesBean> twoExercises) {
            this.twoExercises = twoExercises;
        }

        /**
         * One exercise record. Several counts are Strings (count_in_class, finished_count,
         * finished_count_in_class, questions_count) while participant_count and adopition_count
         * are ints, so combining them needs Integer.parseInt. That call throws
         * NumberFormatException on null or non-numeric text.
         */
        public static class TwoExercisesBean implements Serializable {

            /**
             * This UID is independent of the two enclosing classes. Keep it unchanged while the
             * field set stays compatible, or earlier streams of this type will not load.
             */
            private static final long serialVersionUID = 7233765612713972910L;

            private int add_time;
            private int adopition_count;
            private String chapter;
            /**
             * class_id is a String although DataBean.id is an int, so matching an exercise to its
             * class needs a conversion on one side, for example
             * String.valueOf(id).equals(class_id).
             */
            private String class_id;
            private int conductType;
            private String count_in_class;
            private String description;
            /**
             * end_time and start_time are stored as given, and no check here ties one to the
             * other.
             */
            private int end_time;
            private String finished_count;
            private String finished_count_in_class;
            private String groups_id;
            /**
             * The exercise's own id, distinct from class_id. It is 0 when the key is missing.
             */
            private int id;
            private int is_display;
            private int is_public;
            private String name;
            private int participant_count;
            /**
             * point, chapter, section and sub_section are free Strings, null when their keys are
             * absent.
             */
            private String point;
            private String questions_count;
            private String section;
            private int start_time;
            /**
             * status, is_display and is_public are ints defaulting to 0, so a missing key reads
             * the same as an explicit 0.
             */
            private int status;
            private String sub_section;
            /**
             * suggest_time is an int and stays 0 when absent.
             */
            private int suggest_time;
            private int update_time;
            private int user_id;
            /**
             * week is kept as text, so any numeric use requires parsing.
             */
            private String week;

            public int getAdd_time() {
                return add_time;
            }

            public void setAdd_time(int add_time) {
                this.add_time = add_time;
            }

            public int getAdopition_count() {
                return adopition_count;
            }

            public void setAdopition_count(int adopition_count) {
                this.adopition_count = adopition_count;
            }

            public String getChapter() {
                return chapter;
            }

            public void setChapter(String chapter) {
                this.chapter = chapter;
            }

            public String getClass_id() {
                return class_id;
            }

            public void setClass_id(String class_id) {
                this.class_id = class_id;
            }

            public int getConductType() {
                return conductType;
            }

            public void setConductType(int conductType) {
                this.conductType = conductType;
            }

            public String getCount_in_class() {
                return count_in_class;
            }

            public void setCount_in_class(String count_in_class) {
                this.count_in_class = count_in_class;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getEnd_time() {
                return end_time;
            }

            public void setEnd_time(int end_time) {
                this.end_time = end_time;
            }

            public String getFinished_count() {
                return finished_count;
            }

            public void setFinished_count(String finished_count) {
                this.finished_count = finished_count;
            }

            public String getFinished_count_in_class() {
                return finished_count_in_class;
            }

            public void setFinished_count_in_class(String finished_count_in_class) {
                this.finished_count_in_class = finished_count_in_class;
            }

            public String getGroups_id() {
                return groups_id;
            }

            public void setGroups_id(String groups_id) {
                this.groups_id = groups_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_display() {
                return is_display;
            }

            public void setIs_display(int is_display) {
                this.is_display = is_display;
            }

            public int getIs_public() {
                return is_public;
            }

            public void setIs_public(int is_public) {
                this.is_public = is_public;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getParticipant_count() {
                return participant_count;
            }

            public void setParticipant_count(int participant_count) {
                this.participant_count = participant_count;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getQuestions_count() {
                return questions_count;
            }

            public void setQuestions_count(String questions_count) {
                this.questions_count = questions_count;
            }

            public String getSection() {
                return section;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public int getStart_time() {
                return start_time;
            }

            public void setStart_time(int start_time) {
                this.start_time = start_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSub_section() {
                return sub_section;
            }

            public void setSub_section(String sub_section) {
                this.sub_section = sub_section;
            }

            public int getSuggest_time() {
                return suggest_time;
            }

            public void setSuggest_time(int suggest_time) {
                this.suggest_time = suggest_time;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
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
