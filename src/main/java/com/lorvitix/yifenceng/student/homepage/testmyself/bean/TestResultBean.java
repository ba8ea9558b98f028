/*
 * Holds a self-test result as Gson maps it from JSON, field by field, through each @SerializedName
 * key, so renaming a Java field keeps the mapping but changing an annotation string breaks it. The
 * nested static classes carry the summary, the per-question choice answers, the uploaded written
 * answers and the topThree entries, each with plain getters and setters. Any key missing from the
 * JSON leaves its field at the Java default: null for objects, strings and lists, 0 for numbers.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A student's result in a self test.
 */
public class TestResultBean {
    /**
     * Stays null when the response has no "detail" object, so callers must check it before reading
     * spentTime or ranking.
     */
    @SerializedName("detail")
    private DetailBean detail;
    /**
     * A missing "answers" key leaves this null rather than an empty list, so iterate only after a
     * null check.
     */
    @SerializedName("answers")
    private List<AnswersBean> answers;
    /**
     * Holds only the written answers; choice answers arrive separately in answers, and the two
     * lists are matched by questionId.
     */
    @SerializedName("subjectiveRecord")
    private List<SubjectiveRecordBean> subjectiveRecord;
    @SerializedName("topThree")
    private List<TopThreeBean> topThree;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public List<SubjectiveRecordBean> getSubjectiveRecord() {
        return subjectiveRecord;
    }

    public void setSubjectiveRecord(List<SubjectiveRecordBean> subjectiveRecord) {
        this.subjectiveRecord = subjectiveRecord;
    }

    public List<TopThreeBean> getTopThree() {
        return topThree;
    }

    public void setTopThree(List<TopThreeBean> topThree) {
        this.topThree = topThree;
    }

    /**
     * spentTime in seconds; correctRag and beatRate are fractions; ranking is the place among
     * everyone who took it.
     */
    public static class DetailBean {
        /**
         * Stored as whole seconds, so 125 means 2 minutes 5 seconds; any minute or second split is
         * left to the caller.
         */
        @SerializedName("spentTime")
        private int spentTime;
        @SerializedName("ranking")
        private int ranking;
        /**
         * The key "correctRag" must stay spelled as the server sends it, or Gson leaves this field
         * at 0.0.
         */
        @SerializedName("correctRag")
        private double correctRag;
        @SerializedName("beatRate")
        private double beatRate;

        public int getSpentTime() {
            return spentTime;
        }

        public void setSpentTime(int spentTime) {
            this.spentTime = spentTime;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public double getCorrectRag() {
            return correctRag;
        }

        public void setCorrectRag(double correctRag) {
            this.correctRag = correctRag;
        }

        public double getBeatRate() {
            return beatRate;
        }

        public void setBeatRate(double beatRate) {
            this.beatRate = beatRate;
        }
    }

    /**
     * One choice question; isCorrect 1 when right.
     */
    public static class AnswersBean {
        @SerializedName("questionId")
        private int questionId;
        @SerializedName("answer")
        private String answer;
        /**
         * Kept as an int, not a boolean, so the JSON must send a number here; callers compare it
         * with 1.
         */
        @SerializedName("isCorrect")
        private int isCorrect;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getIsCorrect() {
            return isCorrect;
        }

        public void setIsCorrect(int isCorrect) {
            this.isCorrect = isCorrect;
        }
    }

    /**
     * One written answer, uploaded as a picture.
     */
    public static class SubjectiveRecordBean {
        @SerializedName("questionId")
        private int questionId;
        /**
         * Points to the uploaded picture and stays null when the key is absent.
         */
        @SerializedName("answerUrl")
        private String answerUrl;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public void setAnswerUrl(String answerUrl) {
            this.answerUrl = answerUrl;
        }
    }

    /**
     * One topThree entry: a display name, an avatar address and a nested school object rather than
     * a flat school name.
     */
    public static class TopThreeBean {
        @SerializedName("realname")
        private String realname;
        @SerializedName("avatarUrl")
        private String avatarUrl;
        /**
         * May be null if the entry has no "school" object, so getSchool().getSchoolName() needs a
         * null check first.
         */
        @SerializedName("school")
        private SchoolBean school;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public void setSchool(SchoolBean school) {
            this.school = school;
        }

        /**
         * Mirrors a JSON object of the form {"schoolName": ...}; other keys in that object are
         * ignored.
         */
        public static class SchoolBean {
            @SerializedName("schoolName")
            private String schoolName;

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }
        }
    }
}
