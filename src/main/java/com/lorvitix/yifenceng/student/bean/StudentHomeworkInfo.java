/*
 * Maps a JSON reply about one student's homework attempt onto plain Java objects, which Gson fills
 * by reflection using the @SerializedName keys. The reply holds a result code, a message and a
 * data part. The data part nests a list of per-question answer records, a detail record with
 * totals and a correctness ratio, and the exercise's own information. Apart from getCorrectRag,
 * every getter returns its field as stored. A missing key leaves an int at 0 and an object at
 * null.
 */
package com.lorvitix.yifenceng.student.bean;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Top-level reply. A missing "code" and a code of 0 both read as 0, so the two cannot be told
 * apart here.
 */
public class StudentHomeworkInfo {

    @SerializedName("code")
    private int code;
    /**
     * Null when the reply has no "data" key or carries JSON null, so any getData() chain needs a
     * null check first.
     */
    @SerializedName("data")
    private DataBean data;
    @SerializedName("message")
    private String message;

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

    /**
     * Three parts that Gson fills on their own, so any of answers, detail or exerciseInfo can be
     * null while the others are set.
     */
    public static class DataBean {

        /**
         * Gson builds this list in JSON array order. It is null when the key is absent and empty
         * when the array is [].
         */
        @SerializedName("answers")
        private List<AnswersBean> answers;
        @SerializedName("detail")
        private DetailBean detail;
        @SerializedName("exerciseInfo")
        private ExerciseInfoBean exerciseInfo;

        public ExerciseInfoBean getExerciseInfo() {
            return exerciseInfo;
        }

        public void setExerciseInfo(ExerciseInfoBean exerciseInfo) {
            this.exerciseInfo = exerciseInfo;
        }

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

        /**
         * One answer record. Every numeric field is a Java int, so a JSON number that is not whole
         * or does not fit in 32 bits makes Gson throw and fails the parse of the whole reply, not
         * just this record.
         */
        public static class AnswersBean {

            @SerializedName("addTime")
            private int addTime;
            @SerializedName("answer")
            private String answer;
            @SerializedName("answerNumber")
            private int answerNumber;
            @SerializedName("autonomyId")
            private int autonomyId;
            @SerializedName("autonomyType")
            private int autonomyType;
            /**
             * Declared as Object, so Gson picks the runtime type from the JSON value: null,
             * String, Double, Boolean, a List or a map for a nested object. Callers need
             * instanceof checks before using it.
             */
            @SerializedName("bkQuestion")
            private Object bkQuestion;
            @SerializedName("exerciseId")
            private int exerciseId;
            @SerializedName("id")
            private int id;
            /**
             * Held as an int, not a boolean, so a JSON true or false here would fail the parse
             * rather than map to 1 or 0.
             */
            @SerializedName("isCorrect")
            private int isCorrect;
            @SerializedName("questionId")
            private int questionId;
            @SerializedName("recommendId")
            private int recommendId;
            @SerializedName("recommendType")
            private int recommendType;
            /**
             * Stored exactly as received. The unit is whatever the server sends; nothing in this
             * class converts it.
             */
            @SerializedName("spentTime")
            private int spentTime;
            @SerializedName("userId")
            private int userId;

            public int getAddTime() {
                return addTime;
            }

            public void setAddTime(int addTime) {
                this.addTime = addTime;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getAnswerNumber() {
                return answerNumber;
            }

            public void setAnswerNumber(int answerNumber) {
                this.answerNumber = answerNumber;
            }

            public int getAutonomyId() {
                return autonomyId;
            }

            public void setAutonomyId(int autonomyId) {
                this.autonomyId = autonomyId;
            }

            public int getAutonomyType() {
                return autonomyType;
            }

            public void setAutonomyType(int autonomyType) {
                this.autonomyType = autonomyType;
            }

            public Object getBkQuestion() {
                return bkQuestion;
            }

            public void setBkQuestion(Object bkQuestion) {
                this.bkQuestion = bkQuestion;
            }

            public int getExerciseId() {
                return exerciseId;
            }

            public void setExerciseId(int exerciseId) {
                this.exerciseId = exerciseId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsCorrect() {
                return isCorrect;
            }

            public void setIsCorrect(int isCorrect) {
                this.isCorrect = isCorrect;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public int getRecommendId() {
                return recommendId;
            }

            public void setRecommendId(int recommendId) {
                this.recommendId = recommendId;
            }

            public int getRecommendType() {
                return recommendType;
            }

            public void setRecommendType(int recommendType) {
                this.recommendType = recommendType;
            }

            public int getSpentTime() {
                return spentTime;
            }

            public void setSpentTime(int spentTime) {
                this.spentTime = spentTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Summary of one attempt. sumAll, sumTrue and sumFalse are copied as received; nothing
         * here checks that the true and false counts add up to the total.
         */
        public static class DetailBean {

            @SerializedName("addTime")
            private int addTime;
            /**
             * Raw ratio from the JSON. It is read only through getCorrectRag, which turns it into
             * a percentage, so the field and the getter are on different scales.
             */
            @SerializedName("correctRag")
            private float correctRag;
            @SerializedName("exerciseId")
            private int exerciseId;
            @SerializedName("finishTime")
            private int finishTime;
            /**
             * Object-typed like the other loose fields. A JSON number arrives as a Double, and
             * JSON null stays null.
             */
            @SerializedName("medalId")
            private Object medalId;
            @SerializedName("spentTime")
            private int spentTime;
            @SerializedName("startTime")
            private int startTime;
            @SerializedName("status")
            private int status;
            @SerializedName("sumAll")
            private int sumAll;
            @SerializedName("sumFalse")
            private int sumFalse;
            @SerializedName("sumTrue")
            private int sumTrue;
            @SerializedName("updateTime")
            private int updateTime;
            /**
             * Holds whatever JSON value "user" carries, which may be a map for a nested object. No
             * typed access is given.
             */
            @SerializedName("user")
            private Object user;
            @SerializedName("userId")
            private int userId;

            public int getAddTime() {
                return addTime;
            }

            public void setAddTime(int addTime) {
                this.addTime = addTime;
            }

            /**
             * Returns the ratio as a percentage rounded to one decimal. It multiplies by 100,
             * formats with the pattern "0.0" (default HALF_EVEN rounding), then parses the text
             * back. For example, 0.8567f gives 85.67, then "85.7", then 85.7; and 0.0625f gives
             * 6.25, which rounds to "6.2" under half-even. A value of 0 gives 0.0.
             */
            public double getCorrectRag() {
                // Locale.ROOT fixes the decimal separator to '.'. Under a default locale that uses
                // ',' the formatted text would be "85,7", and Double.parseDouble would throw
                // NumberFormatException.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
                // The multiply is done in float before the result is widened, so float rounding
                // error reaches the formatter. The one-decimal rounding hides most of it.
                return Double.parseDouble(df.format(correctRag * 100));
            }

            /**
             * Expects the raw ratio, not a percentage. Passing 85.7 here would make getCorrectRag
             * return 8570.0.
             */
            public void setCorrectRag(float correctRag) {
                this.correctRag = correctRag;
            }

            public int getExerciseId() {
                return exerciseId;
            }

            public void setExerciseId(int exerciseId) {
                this.exerciseId = exerciseId;
            }

            public int getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(int finishTime) {
                this.finishTime = finishTime;
            }

            public Object getMedalId() {
                return medalId;
            }

            public void setMedalId(Object medalId) {
                this.medalId = medalId;
            }

            public int getSpentTime() {
                return spentTime;
            }

            public void setSpentTime(int spentTime) {
                this.spentTime = spentTime;
            }

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSumAll() {
                return sumAll;
            }

            public void setSumAll(int sumAll) {
                this.sumAll = sumAll;
            }

            public int getSumFalse() {
                return sumFalse;
            }

            public void setSumFalse(int sumFalse) {
                this.sumFalse = sumFalse;
            }

            public int getSumTrue() {
                return sumTrue;
            }

            public void setSumTrue(int sumTrue) {
                this.sumTrue = sumTrue;
            }

            public int getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(int updateTime) {
                this.updateTime = updateTime;
            }

            public Object getUser() {
                return user;
            }

            public void setUser(Object user) {
                this.user = user;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Exercise-level information. Unlike DetailBean, it applies no scaling to any of its
         * values.
         */
        public static class ExerciseInfoBean {

            @SerializedName("addTime")
            private int addTime;
            @SerializedName("adopitionCount")
            private int adopitionCount;
            @SerializedName("avatarUrl")
            private String avatarUrl;
            /**
             * A String, unlike the int time fields. It is handed out as text and never parsed
             * here.
             */
            @SerializedName("averageTimeInClass")
            private String averageTimeInClass;
            @SerializedName("conductType")
            private Object conductType;
            /**
             * Kept on the raw scale. getCorrectRangeInClass returns it untouched, so showing it
             * beside getCorrectRag needs the same multiply-by-100 step done by the caller.
             */
            @SerializedName("correctRangeInClass")
            private float correctRangeInClass;
            @SerializedName("countInClass")
            private int countInClass;
            /**
             * Object-typed. A JSON number here arrives as a Double, not an int.
             */
            @SerializedName("duration")
            private Object duration;
            @SerializedName("endTime")
            private int endTime;
            @SerializedName("finishedCountInClass")
            private int finishedCountInClass;
            @SerializedName("id")
            private int id;
            @SerializedName("name")
            private String name;
            @SerializedName("nickname")
            private String nickname;
            /**
             * Copied as received. It is not checked against countInClass or finishedCountInClass.
             */
            @SerializedName("participantCount")
            private int participantCount;
            @SerializedName("questionCount")
            private int questionCount;
            @SerializedName("remark")
            private String remark;
            @SerializedName("remarkType")
            private Object remarkType;
            @SerializedName("startTime")
            private int startTime;
            @SerializedName("suggestTime")
            private int suggestTime;
            /**
             * Object here, while the other beans hold userId as an int. A JSON null stays null
             * instead of becoming 0.
             */
            @SerializedName("userId")
            private Object userId;

            public int getAddTime() {
                return addTime;
            }

            public void setAddTime(int addTime) {
                this.addTime = addTime;
            }

            public int getAdopitionCount() {
                return adopitionCount;
            }

            public void setAdopitionCount(int adopitionCount) {
                this.adopitionCount = adopitionCount;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getAverageTimeInClass() {
                return averageTimeInClass;
            }

            public void setAverageTimeInClass(String averageTimeInClass) {
                this.averageTimeInClass = averageTimeInClass;
            }

            public Object getConductType() {
                return conductType;
            }

            public void setConductType(Object conductType) {
                this.conductType = conductType;
            }

            /**
             * No rounding or scaling, unlike DetailBean.getCorrectRag. A stored 0.5f comes back as
             * 0.5f.
             */
            public float getCorrectRangeInClass() {
                return correctRangeInClass;
            }

            public void setCorrectRangeInClass(float correctRangeInClass) {
                this.correctRangeInClass = correctRangeInClass;
            }

            public int getCountInClass() {
                return countInClass;
            }

            public void setCountInClass(int countInClass) {
                this.countInClass = countInClass;
            }

            public Object getDuration() {
                return duration;
            }

            public void setDuration(Object duration) {
                this.duration = duration;
            }

            public int getEndTime() {
                return endTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public int getFinishedCountInClass() {
                return finishedCountInClass;
            }

            public void setFinishedCountInClass(int finishedCountInClass) {
                this.finishedCountInClass = finishedCountInClass;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getParticipantCount() {
                return participantCount;
            }

            public void setParticipantCount(int participantCount) {
                this.participantCount = participantCount;
            }

            public int getQuestionCount() {
                return questionCount;
            }

            public void setQuestionCount(int questionCount) {
                this.questionCount = questionCount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getRemarkType() {
                return remarkType;
            }

            public void setRemarkType(Object remarkType) {
                this.remarkType = remarkType;
            }

            public int getStartTime() {
                return startTime;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public int getSuggestTime() {
                return suggestTime;
            }

            public void setSuggestTime(int suggestTime) {
                this.suggestTime = suggestTime;
            }

            /**
             * Gson maps a JSON number under an Object field to a Double. An id of 42 therefore
             * comes back as 42.0, and equals(42) is false, so compare after converting to a
             * number.
             */
            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }
        }
    }
}
