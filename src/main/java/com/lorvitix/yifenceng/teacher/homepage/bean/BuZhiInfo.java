/*
 * Maps a two-list JSON response, keyed recommend and hot, onto plain Java objects that Gson fills
 * by matching each @SerializedName key to its field. Each list item is a flat record of counts,
 * times, text and ids. Each item also holds one teacher object, and that teacher holds one school
 * object, so a parsed response is a tree four levels deep. The recommend and hot branches use
 * separate, near-identical class sets that differ in a few field types, so a change made in one
 * branch does not reach the other. Every field has a getter and setter with no logic, and fields
 * typed Object keep whatever JSON value arrives, untyped.
 */
package com.lorvitix.yifenceng.teacher.homepage.bean;

import com.lorvitix.yifenceng.base.BaseRealmBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parse. Gson creates it through the implicit no-argument constructor and then sets
 * fields by reflection. Both lists stay null when their keys are absent from the JSON, while an
 * empty JSON array gives an empty list. Any fields inherited from BaseRealmBean are read by Gson
 * along with these two.
 */
public class BuZhiInfo extends BaseRealmBean {

    /**
     * Gson takes the element type from the generic field signature by reflection. Changing this to
     * a raw List would make the items arrive as generic maps instead of RecommendBean objects.
     */
    @SerializedName("recommend")
    private List<RecommendBean> recommend;
    /**
     * Uses HotBean rather than RecommendBean even though most keys match. The two classes differ
     * in the Java types of adopitionCount and questionsCount and in their teacher class, so an
     * item from one list cannot be stored in the other.
     */
    @SerializedName("hot")
    private List<HotBean> hot;

    /**
     * Returns the stored list reference itself, so a caller that adds or removes items changes
     * this object's state. Returns null when the parsed JSON had no recommend key.
     */
    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    /**
     * Stores the given reference as is, with no copy, so later changes to the caller's list show
     * through here. Passing null clears the list.
     */
    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Same contract as getRecommend: the live list is returned, or null when the hot key was
     * missing.
     */
    public List<HotBean> getHot() {
        return hot;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object share one list after the
     * call.
     */
    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    /**
     * One element of the hot list. It is static, so it exists without any BuZhiInfo instance and
     * Gson can construct it on its own. It stores adopitionCount as String and questionsCount as
     * int, the reverse of RecommendBean.
     */
    public static class HotBean {

        /**
         * Parsed into TeacherBeanX. The field stays null when the item carries no teacher key or a
         * JSON null, so code that reads the teacher's fields must check it first.
         */
        @SerializedName("teacher")
        private TeacherBeanX teacher;
        @SerializedName("groupsId")
        private String groupsId;
        /**
         * Stored as String here, but RecommendBean keeps this key as int. Gson's string reader
         * also accepts a bare JSON number, so 7 arrives as "7". The key is matched exactly as
         * spelled, so the annotation text must not change.
         */
        @SerializedName("adopitionCount")
        private String adopitionCount;
        /**
         * A missing key leaves an int field at 0. Gson reads ints with JsonReader.nextInt, which
         * rejects a fraction such as 1.5 and any value above 2147483647. Such a value makes the
         * whole parse fail rather than just this field.
         */
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("subSection")
        private String subSection;
        /**
         * Typed Object, so Gson keeps the raw JSON shape. Null stays null, a number becomes a
         * Double (5 arrives as 5.0), text becomes a String, an object becomes a map and an array
         * becomes a list. Callers must check the runtime type before casting.
         */
        @SerializedName("fileId")
        private Object fileId;
        /**
         * Plain int counter. Its value comes only from the JSON and setters, and nothing in this
         * class derives it from other fields.
         */
        @SerializedName("participantCount")
        private int participantCount;
        /**
         * questList and questionList are separate keys held in separate fields. Both are Object,
         * so a JSON array in either arrives as a generic list of maps, not typed beans.
         */
        @SerializedName("questList")
        private Object questList;
        @SerializedName("description")
        private String description;
        @SerializedName("classId")
        private String classId;
        /**
         * Object like fileId. A numeric range sent as a number would come back as a Double, and an
         * object as a map.
         */
        @SerializedName("correctRange")
        private Object correctRange;
        /**
         * The int form of a question count. The questionCount field below is a different key with
         * a String type, so the two can disagree and neither is computed from the other.
         */
        @SerializedName("questionsCount")
        private int questionsCount;
        /**
         * Set independently of startTime, and no ordering between the two is enforced here. As an
         * int it is subject to the same range and no-fraction limits as addTime.
         */
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("week")
        private String week;
        /**
         * Raw int passed through unchanged. This class gives no meaning to particular values.
         */
        @SerializedName("status")
        private int status;
        /**
         * Untyped like questList. A change to either field's type also changes how Gson
         * materialises that key.
         */
        @SerializedName("questionList")
        private Object questionList;
        /**
         * String form of a count under the key questionCount. A JSON number becomes its decimal
         * text, so 12 reads as "12", and a JSON string is kept as is.
         */
        @SerializedName("questionCount")
        private String questionCount;
        @SerializedName("classList")
        private Object classList;
        @SerializedName("remark")
        private String remark;
        /**
         * Flag-like keys such as isPublic, isRecommend and isDisplay are stored as int. A JSON
         * true or false sent for them makes the parse fail instead of mapping to 1 or 0.
         */
        @SerializedName("isPublic")
        private int isPublic;
        @SerializedName("name")
        private String name;
        @SerializedName("remarkType")
        private int remarkType;
        @SerializedName("chapter")
        private String chapter;
        /**
         * int in this item, while the nested teacher and school classes type updateTime as Object.
         * The same key therefore parses differently depending on where it sits in the tree.
         */
        @SerializedName("updateTime")
        private int updateTime;
        /**
         * Object, so a duration given as text stays a String and one given as a number becomes a
         * Double.
         */
        @SerializedName("duration")
        private Object duration;
        @SerializedName("isRecommend")
        private int isRecommend;
        @SerializedName("subRange")
        private Object subRange;
        /**
         * Untyped accuracy value. A numeric accuracy such as 0.85 arrives as a Double, with no
         * rounding or scaling applied here.
         */
        @SerializedName("stuExerciseAccuracy")
        private Object stuExerciseAccuracy;
        /**
         * The JSON key is spelled finishConut, exactly like the field. Renaming the Java field
         * does not change parsing because the annotation fixes the key, but editing the annotation
         * string breaks the mapping.
         */
        @SerializedName("finishConut")
        private int finishConut;
        @SerializedName("suggestTime")
        private int suggestTime;
        @SerializedName("point")
        private String point;
        /**
         * Read back through isIsDisplay rather than a get-prefixed getter. Gson reads this field
         * directly, so accessor names do not affect parsing.
         */
        @SerializedName("isDisplay")
        private int isDisplay;
        @SerializedName("section")
        private String section;
        @SerializedName("startTime")
        private int startTime;
        /**
         * A missing id leaves 0, which cannot be told apart from a real id of 0 after parsing.
         */
        @SerializedName("id")
        private int id;

        /**
         * Returns the nested teacher reference, not a copy, so edits through it change this item.
         */
        public TeacherBeanX getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBeanX teacher) {
            this.teacher = teacher;
        }

        public String getGroupsId() {
            return groupsId;
        }

        public void setGroupsId(String groupsId) {
            this.groupsId = groupsId;
        }

        /**
         * Returns the String form. Callers needing a number must parse it and handle null or
         * non-numeric text.
         */
        public String getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(String adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getSubSection() {
            return subSection;
        }

        public void setSubSection(String subSection) {
            this.subSection = subSection;
        }

        /**
         * Callers receive whatever runtime type Gson produced for fileId, or null.
         */
        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }

        public Object getQuestList() {
            return questList;
        }

        public void setQuestList(Object questList) {
            this.questList = questList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public Object getCorrectRange() {
            return correctRange;
        }

        public void setCorrectRange(Object correctRange) {
            this.correctRange = correctRange;
        }

        /**
         * Returns the int form. Compare with getQuestionCount, which returns a separate String
         * field.
         */
        public int getQuestionsCount() {
            return questionsCount;
        }

        public void setQuestionsCount(int questionsCount) {
            this.questionsCount = questionsCount;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getQuestionList() {
            return questionList;
        }

        public void setQuestionList(Object questionList) {
            this.questionList = questionList;
        }

        /**
         * Independent of getQuestionsCount. Both read their own field, and neither getter falls
         * back to the other.
         */
        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public Object getClassList() {
            return classList;
        }

        public void setClassList(Object classList) {
            this.classList = classList;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(int remarkType) {
            this.remarkType = remarkType;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public Object getSubRange() {
            return subRange;
        }

        public void setSubRange(Object subRange) {
            this.subRange = subRange;
        }

        public Object getStuExerciseAccuracy() {
            return stuExerciseAccuracy;
        }

        public void setStuExerciseAccuracy(Object stuExerciseAccuracy) {
            this.stuExerciseAccuracy = stuExerciseAccuracy;
        }

        /**
         * Getter keeps the finishConut spelling of its field.
         */
        public int getFinishConut() {
            return finishConut;
        }

        public void setFinishConut(int finishConut) {
            this.finishConut = finishConut;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        /**
         * Getter for isDisplay under the name isIsDisplay. It returns the raw int, so callers
         * compare against a number rather than treating it as a boolean.
         */
        public int isIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Teacher object nested in a hot item. It has the same keys with the same Java types as
         * RecommendBean's TeacherBean, but it is a separate class, so one cannot be passed where
         * the other is expected.
         */
        public static class TeacherBeanX {

            @SerializedName("addTime")
            private int addTime;
            @SerializedName("intro")
            private String intro;
            /**
             * Nested school object parsed into SchoolBeanX. It is null when the teacher JSON has
             * no school key.
             */
            @SerializedName("school")
            private SchoolBeanX school;
            @SerializedName("sex")
            private int sex;
            @SerializedName("display")
            private int display;
            @SerializedName("username")
            private String username;
            @SerializedName("groupsId")
            private String groupsId;
            @SerializedName("nickname")
            private String nickname;
            /**
             * role and authRole are both Object. A role sent as an array arrives as a list, and
             * one sent as an object arrives as a map.
             */
            @SerializedName("role")
            private Object role;
            @SerializedName("realname")
            private String realname;
            @SerializedName("realnameDisplay")
            private int realnameDisplay;
            @SerializedName("type")
            private int type;
            @SerializedName("uid")
            private String uid;
            @SerializedName("authRole")
            private Object authRole;
            /**
             * The field cIndex pairs with getCIndex and setCIndex. Gson binds the field through
             * the annotation, so the accessor spelling has no effect on parsing.
             */
            @SerializedName("cIndex")
            private String cIndex;
            @SerializedName("levelCount")
            private Object levelCount;
            @SerializedName("medal")
            private Object medal;
            @SerializedName("id")
            private int id;
            /**
             * Kept as text. No date parsing or format check happens in this class.
             */
            @SerializedName("birthday")
            private String birthday;
            @SerializedName("email")
            private String email;
            @SerializedName("phone")
            private String phone;
            /**
             * Object here although the enclosing item types updateTime as int. A number at this
             * level arrives as a Double, for example 3 as 3.0.
             */
            @SerializedName("updateTime")
            private Object updateTime;
            @SerializedName("userNo")
            private String userNo;
            /**
             * avatar and avatarUrl are two independent strings. Nothing in this class derives one
             * from the other.
             */
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("avatarUrl")
            private String avatarUrl;

            public int getAddTime() {
                return addTime;
            }

            public void setAddTime(int addTime) {
                this.addTime = addTime;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            /**
             * Returns the nested school, or null when none was parsed.
             */
            public SchoolBeanX getSchool() {
                return school;
            }

            public void setSchool(SchoolBeanX school) {
                this.school = school;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getDisplay() {
                return display;
            }

            public void setDisplay(int display) {
                this.display = display;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getGroupsId() {
                return groupsId;
            }

            public void setGroupsId(String groupsId) {
                this.groupsId = groupsId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public Object getRole() {
                return role;
            }

            public void setRole(Object role) {
                this.role = role;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public int getRealnameDisplay() {
                return realnameDisplay;
            }

            public void setRealnameDisplay(int realnameDisplay) {
                this.realnameDisplay = realnameDisplay;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public Object getAuthRole() {
                return authRole;
            }

            public void setAuthRole(Object authRole) {
                this.authRole = authRole;
            }

            /**
             * Accessor pair for cIndex. Its name only affects callers, not the JSON mapping.
             */
            public String getCIndex() {
                return cIndex;
            }

            public void setCIndex(String cIndex) {
                this.cIndex = cIndex;
            }

            public Object getLevelCount() {
                return levelCount;
            }

            public void setLevelCount(Object levelCount) {
                this.levelCount = levelCount;
            }

            public Object getMedal() {
                return medal;
            }

            public void setMedal(Object medal) {
                this.medal = medal;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getUserNo() {
                return userNo;
            }

            public void setUserNo(String userNo) {
                this.userNo = userNo;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            /**
             * School object under a hot item's teacher. Only id is int; the name, code, phone,
             * address, logo, description, cIndex and the two fields ending in cn are String, and
             * everything else is Object.
             */
            public static class SchoolBeanX {

                /**
                 * district2, district and province are Object, so their runtime types follow the
                 * JSON: a number becomes a Double and text becomes a String.
                 */
                @SerializedName("district2")
                private Object district2;
                @SerializedName("updateTime")
                private Object updateTime;
                @SerializedName("schoolTextbookId")
                private Object schoolTextbookId;
                @SerializedName("display")
                private Object display;
                @SerializedName("parentId")
                private Object parentId;
                /**
                 * Text field kept separately from the Object-typed district. Both are filled
                 * independently from their own keys.
                 */
                @SerializedName("districtcn")
                private String districtcn;
                @SerializedName("parentsId")
                private Object parentsId;
                @SerializedName("schoolName")
                private String schoolName;
                @SerializedName("schoolLogo")
                private String schoolLogo;
                @SerializedName("schoolDescribe")
                private String schoolDescribe;
                @SerializedName("schoolCode")
                private String schoolCode;
                /**
                 * The one int in this class. A missing key gives 0, and a fractional or
                 * out-of-range number fails the parse.
                 */
                @SerializedName("id")
                private int id;
                @SerializedName("district")
                private Object district;
                @SerializedName("schoolPhone")
                private String schoolPhone;
                @SerializedName("schoolAddress")
                private String schoolAddress;
                @SerializedName("cIndex")
                private String cIndex;
                @SerializedName("province")
                private Object province;
                /**
                 * String next to the Object-typed schoolGrade. A numeric grade in schoolGrade
                 * would arrive as a Double while this stays text.
                 */
                @SerializedName("schoolGradecn")
                private String schoolGradecn;
                /**
                 * Object, unlike the int addTime on the teacher and the item, so it needs a
                 * runtime type check before use.
                 */
                @SerializedName("addTime")
                private Object addTime;
                @SerializedName("schoolGrade")
                private Object schoolGrade;

                public Object getDistrict2() {
                    return district2;
                }

                public void setDistrict2(Object district2) {
                    this.district2 = district2;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getSchoolTextbookId() {
                    return schoolTextbookId;
                }

                public void setSchoolTextbookId(Object schoolTextbookId) {
                    this.schoolTextbookId = schoolTextbookId;
                }

                public Object getDisplay() {
                    return display;
                }

                public void setDisplay(Object display) {
                    this.display = display;
                }

                public Object getParentId() {
                    return parentId;
                }

                public void setParentId(Object parentId) {
                    this.parentId = parentId;
                }

                public String getDistrictcn() {
                    return districtcn;
                }

                public void setDistrictcn(String districtcn) {
                    this.districtcn = districtcn;
                }

                public Object getParentsId() {
                    return parentsId;
                }

                public void setParentsId(Object parentsId) {
                    this.parentsId = parentsId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }

                public String getSchoolLogo() {
                    return schoolLogo;
                }

                public void setSchoolLogo(String schoolLogo) {
                    this.schoolLogo = schoolLogo;
                }

                public String getSchoolDescribe() {
                    return schoolDescribe;
                }

                public void setSchoolDescribe(String schoolDescribe) {
                    this.schoolDescribe = schoolDescribe;
                }

                public String getSchoolCode() {
                    return schoolCode;
                }

                public void setSchoolCode(String schoolCode) {
                    this.schoolCode = schoolCode;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getDistrict() {
                    return district;
                }

                public void setDistrict(Object district) {
                    this.district = district;
                }

                public String getSchoolPhone() {
                    return schoolPhone;
                }

                public void setSchoolPhone(String schoolPhone) {
                    this.schoolPhone = schoolPhone;
                }

                public String getSchoolAddress() {
                    return schoolAddress;
                }

                public void setSchoolAddress(String schoolAddress) {
                    this.schoolAddress = schoolAddress;
                }

                public String getCIndex() {
                    return cIndex;
                }

                public void setCIndex(String cIndex) {
                    this.cIndex = cIndex;
                }

                public Object getProvince() {
                    return province;
                }

                public void setProvince(Object province) {
                    this.province = province;
                }

                public String getSchoolGradecn() {
                    return schoolGradecn;
                }

                public void setSchoolGradecn(String schoolGradecn) {
                    this.schoolGradecn = schoolGradecn;
                }

                public Object getAddTime() {
                    return addTime;
                }

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                public Object getSchoolGrade() {
                    return schoolGrade;
                }

                public void setSchoolGrade(Object schoolGrade) {
                    this.schoolGrade = schoolGrade;
                }
            }
        }
    }

    /**
     * One element of the recommend list. It has the same keys as HotBean, but adopitionCount is
     * int and questionsCount is String, the reverse of HotBean's types.
     */
    public static class RecommendBean {

        @SerializedName("teacher")
        private TeacherBean teacher;
        @SerializedName("groupsId")
        private String groupsId;
        /**
         * int here. Gson's int reader also accepts a quoted number, so both 7 and "7" give 7,
         * while non-numeric text makes the parse fail.
         */
        @SerializedName("adopitionCount")
        private int adopitionCount;
        @SerializedName("addTime")
        private int addTime;
        @SerializedName("subSection")
        private String subSection;
        @SerializedName("fileId")
        private Object fileId;
        @SerializedName("participantCount")
        private int participantCount;
        @SerializedName("questList")
        private Object questList;
        @SerializedName("description")
        private String description;
        @SerializedName("classId")
        private String classId;
        @SerializedName("correctRange")
        private Object correctRange;
        /**
         * Same int limits as in HotBean. No ordering against startTime is checked.
         */
        @SerializedName("endTime")
        private int endTime;
        @SerializedName("week")
        private String week;
        @SerializedName("status")
        private int status;
        @SerializedName("questionList")
        private Object questionList;
        /**
         * String like HotBean's questionCount. Here questionsCount is also a String, so both
         * counts arrive as text in this class.
         */
        @SerializedName("questionCount")
        private String questionCount;
        @SerializedName("classList")
        private Object classList;
        @SerializedName("remark")
        private String remark;
        @SerializedName("isPublic")
        private int isPublic;
        @SerializedName("name")
        private String name;
        @SerializedName("remarkType")
        private int remarkType;
        @SerializedName("chapter")
        private String chapter;
        @SerializedName("updateTime")
        private int updateTime;
        @SerializedName("duration")
        private Object duration;
        @SerializedName("isRecommend")
        private int isRecommend;
        @SerializedName("subRange")
        private Object subRange;
        @SerializedName("stuExerciseAccuracy")
        private Object stuExerciseAccuracy;
        /**
         * Key and field share the finishConut spelling, so the annotation must keep it to keep
         * matching the JSON.
         */
        @SerializedName("finishConut")
        private int finishConut;
        @SerializedName("suggestTime")
        private int suggestTime;
        @SerializedName("point")
        private String point;
        @SerializedName("isDisplay")
        private int isDisplay;
        @SerializedName("section")
        private String section;
        @SerializedName("startTime")
        private int startTime;
        @SerializedName("id")
        private int id;
        /**
         * String here but int in HotBean. A JSON number arrives as its decimal text, so 20 reads
         * as "20".
         */
        @SerializedName("questionsCount")
        private String questionsCount;

        /**
         * Returns the live TeacherBean reference or null.
         */
        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public String getGroupsId() {
            return groupsId;
        }

        public void setGroupsId(String groupsId) {
            this.groupsId = groupsId;
        }

        /**
         * Returns 0 when the key was absent, so absence and a true zero look the same to callers.
         */
        public int getAdopitionCount() {
            return adopitionCount;
        }

        public void setAdopitionCount(int adopitionCount) {
            this.adopitionCount = adopitionCount;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getSubSection() {
            return subSection;
        }

        public void setSubSection(String subSection) {
            this.subSection = subSection;
        }

        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }

        public Object getQuestList() {
            return questList;
        }

        public void setQuestList(Object questList) {
            this.questList = questList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public Object getCorrectRange() {
            return correctRange;
        }

        public void setCorrectRange(Object correctRange) {
            this.correctRange = correctRange;
        }

        /**
         * Returns the String form, which may be null. Callers converting it must handle null and
         * non-numeric text.
         */
        public String getQuestionsCount() {
            return questionsCount;
        }

        public void setQuestionsCount(String questionsCount) {
            this.questionsCount = questionsCount;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getQuestionList() {
            return questionList;
        }

        public void setQuestionList(Object questionList) {
            this.questionList = questionList;
        }

        /**
         * Separate from getQuestionsCount even though both return String in this class.
         */
        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public Object getClassList() {
            return classList;
        }

        public void setClassList(Object classList) {
            this.classList = classList;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIsPublic() {
            return isPublic;
        }

        public void setIsPublic(int isPublic) {
            this.isPublic = isPublic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRemarkType() {
            return remarkType;
        }

        public void setRemarkType(int remarkType) {
            this.remarkType = remarkType;
        }

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public Object getSubRange() {
            return subRange;
        }

        public void setSubRange(Object subRange) {
            this.subRange = subRange;
        }

        public Object getStuExerciseAccuracy() {
            return stuExerciseAccuracy;
        }

        public void setStuExerciseAccuracy(Object stuExerciseAccuracy) {
            this.stuExerciseAccuracy = stuExerciseAccuracy;
        }

        public int getFinishConut() {
            return finishConut;
        }

        public void setFinishConut(int finishConut) {
            this.finishConut = finishConut;
        }

        public int getSuggestTime() {
            return suggestTime;
        }

        public void setSuggestTime(int suggestTime) {
            this.suggestTime = suggestTime;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        /**
         * Same getter naming and int return as HotBean's isIsDisplay.
         */
        public int isIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        /**
         * Teacher object nested in a recommend item. Its fields and types match TeacherBeanX, but
         * it is declared in a different order, which Gson ignores because keys are matched by
         * name.
         */
        public static class TeacherBean {

            @SerializedName("intro")
            private String intro;
            @SerializedName("sex")
            private int sex;
            @SerializedName("display")
            private int display;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("username")
            private String username;
            /**
             * int, so a fractional or out-of-range JSON number here fails the whole parse, while
             * the Object-typed updateTime below accepts any value.
             */
            @SerializedName("addTime")
            private int addTime;
            @SerializedName("type")
            private int type;
            @SerializedName("groupsId")
            private String groupsId;
            @SerializedName("role")
            private Object role;
            @SerializedName("realname")
            private String realname;
            @SerializedName("realnameDisplay")
            private int realnameDisplay;
            @SerializedName("id")
            private int id;
            @SerializedName("authRole")
            private Object authRole;
            @SerializedName("cIndex")
            private String cIndex;
            @SerializedName("levelCount")
            private Object levelCount;
            /**
             * Nested SchoolBean. It is null when the teacher JSON has no school key or a JSON
             * null.
             */
            @SerializedName("school")
            private SchoolBean school;
            @SerializedName("birthday")
            private String birthday;
            @SerializedName("email")
            private String email;
            @SerializedName("uid")
            private String uid;
            @SerializedName("medal")
            private Object medal;
            @SerializedName("userNo")
            private String userNo;
            @SerializedName("phone")
            private String phone;
            /**
             * Object, like TeacherBeanX's updateTime, so a number arrives as a Double.
             */
            @SerializedName("updateTime")
            private Object updateTime;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("avatarUrl")
            private String avatarUrl;

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getDisplay() {
                return display;
            }

            public void setDisplay(int display) {
                this.display = display;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getAddTime() {
                return addTime;
            }

            public void setAddTime(int addTime) {
                this.addTime = addTime;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getGroupsId() {
                return groupsId;
            }

            public void setGroupsId(String groupsId) {
                this.groupsId = groupsId;
            }

            public Object getRole() {
                return role;
            }

            public void setRole(Object role) {
                this.role = role;
            }

            public String getRealname() {
                return realname;
            }

            public void setRealname(String realname) {
                this.realname = realname;
            }

            public int getRealnameDisplay() {
                return realnameDisplay;
            }

            public void setRealnameDisplay(int realnameDisplay) {
                this.realnameDisplay = realnameDisplay;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Object getAuthRole() {
                return authRole;
            }

            public void setAuthRole(Object authRole) {
                this.authRole = authRole;
            }

            /**
             * Accessor for cIndex. Gson binds the field through its annotation, not through this
             * method name.
             */
            public String getCIndex() {
                return cIndex;
            }

            public void setCIndex(String cIndex) {
                this.cIndex = cIndex;
            }

            public Object getLevelCount() {
                return levelCount;
            }

            public void setLevelCount(Object levelCount) {
                this.levelCount = levelCount;
            }

            /**
             * Returns the live school reference, so changes through it affect this teacher.
             */
            public SchoolBean getSchool() {
                return school;
            }

            public void setSchool(SchoolBean school) {
                this.school = school;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public Object getMedal() {
                return medal;
            }

            public void setMedal(Object medal) {
                this.medal = medal;
            }

            public String getUserNo() {
                return userNo;
            }

            public void setUserNo(String userNo) {
                this.userNo = userNo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
            /**
             * School object under a recommend item's teacher. It has the same keys and types as
             * SchoolBeanX but is a separate class, so code handling both branches must deal with
             * each type.
             */
            public static class SchoolBean {

                @SerializedName("district2")
                private Object district2;
                @SerializedName("updateTime")
                private Object updateTime;
                @SerializedName("schoolTextbookId")
                private Object schoolTextbookId;
                @SerializedName("display")
                private Object display;
                @SerializedName("parentId")
                private Object parentId;
                @SerializedName("districtcn")
                private String districtcn;
                @SerializedName("parentsId")
                private Object parentsId;
                @SerializedName("schoolName")
                private String schoolName;
                @SerializedName("schoolLogo")
                private String schoolLogo;
                @SerializedName("schoolDescribe")
                private String schoolDescribe;
                @SerializedName("schoolCode")
                private String schoolCode;
                /**
                 * The only int in this class. It defaults to 0 when the key is missing.
                 */
                @SerializedName("id")
                private int id;
                @SerializedName("district")
                private Object district;
                @SerializedName("schoolPhone")
                private String schoolPhone;
                @SerializedName("schoolAddress")
                private String schoolAddress;
                @SerializedName("cIndex")
                private String cIndex;
                @SerializedName("province")
                private Object province;
                @SerializedName("schoolGradecn")
                private String schoolGradecn;
                /**
                 * Object-typed time value. A numeric time comes back as a Double and text as a
                 * String.
                 */
                @SerializedName("addTime")
                private Object addTime;
                /**
                 * Object, so a grade sent as a number arrives as a Double, for example 3 as 3.0.
                 * The text form sits in schoolGradecn.
                 */
                @SerializedName("schoolGrade")
                private Object schoolGrade;

                public Object getDistrict2() {
                    return district2;
                }

                public void setDistrict2(Object district2) {
                    this.district2 = district2;
                }

                public Object getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(Object updateTime) {
                    this.updateTime = updateTime;
                }

                public Object getSchoolTextbookId() {
                    return schoolTextbookId;
                }

                public void setSchoolTextbookId(Object schoolTextbookId) {
                    this.schoolTextbookId = schoolTextbookId;
                }

                public Object getDisplay() {
                    return display;
                }

                public void setDisplay(Object display) {
                    this.display = display;
                }

                public Object getParentId() {
                    return parentId;
                }

                public void setParentId(Object parentId) {
                    this.parentId = parentId;
                }

                public String getDistrictcn() {
                    return districtcn;
                }

                public void setDistrictcn(String districtcn) {
                    this.districtcn = districtcn;
                }

                public Object getParentsId() {
                    return parentsId;
                }

                public void setParentsId(Object parentsId) {
                    this.parentsId = parentsId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }

                public String getSchoolLogo() {
                    return schoolLogo;
                }

                public void setSchoolLogo(String schoolLogo) {
                    this.schoolLogo = schoolLogo;
                }

                public String getSchoolDescribe() {
                    return schoolDescribe;
                }

                public void setSchoolDescribe(String schoolDescribe) {
                    this.schoolDescribe = schoolDescribe;
                }

                public String getSchoolCode() {
                    return schoolCode;
                }

                public void setSchoolCode(String schoolCode) {
                    this.schoolCode = schoolCode;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public Object getDistrict() {
                    return district;
                }

                public void setDistrict(Object district) {
                    this.district = district;
                }

                public String getSchoolPhone() {
                    return schoolPhone;
                }

                public void setSchoolPhone(String schoolPhone) {
                    this.schoolPhone = schoolPhone;
                }

                public String getSchoolAddress() {
                    return schoolAddress;
                }

                public void setSchoolAddress(String schoolAddress) {
                    this.schoolAddress = schoolAddress;
                }

                public String getCIndex() {
                    return cIndex;
                }

                public void setCIndex(String cIndex) {
                    this.cIndex = cIndex;
                }

                public Object getProvince() {
                    return province;
                }

                public void setProvince(Object province) {
                    this.province = province;
                }

                public String getSchoolGradecn() {
                    return schoolGradecn;
                }

                public void setSchoolGradecn(String schoolGradecn) {
                    this.schoolGradecn = schoolGradecn;
                }

                public Object getAddTime() {
                    return addTime;
                }

                public void setAddTime(Object addTime) {
                    this.addTime = addTime;
                }

                /**
                 * Returns whatever runtime type Gson produced for schoolGrade, or null when the
                 * key was absent.
                 */
                public Object getSchoolGrade() {
                    return schoolGrade;
                }

                public void setSchoolGrade(Object schoolGrade) {
                    this.schoolGrade = schoolGrade;
                }
            }
        }
    }
}
