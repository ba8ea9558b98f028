// The backend stand-in (stubs/server): the teacher's statistics, computed from the stored homework
// ("homework"), who received it ("studentHomework") and the students' stored answers ("answers").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeworkStats {
    private HomeworkStats() {
    }

    static Store store() {
        return StandInServer.store();
    }

    /** Seconds since the epoch now. */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** When an answer was given: its time, else its addTime (seconds). */
    static long answerTime(JsonObject answer) {
        return answer.has("time") ? time(answer, "time") : time(answer, "addTime");
    }

    /** The sheet of a subjective answer: its answerUrl, else its answer. */
    static String sheet(JsonObject answer) {
        return Store.str(answer, "answerUrl").isEmpty() ? Store.str(answer, "answer") : Store.str(answer, "answerUrl");
    }

    /** A time field in seconds (0 when absent). */
    static long time(JsonObject record, String key) {
        try {
            return Long.parseLong(Store.str(record, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int num(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    /** The homework's question ids in order: a JSON array or a comma-separated string. */
    static List<String> questionIds(JsonObject homework) {
        List<String> ids = new ArrayList<>();
        JsonElement e = homework.get("questionIds");
        if (e != null && e.isJsonArray()) {
            for (JsonElement id : e.getAsJsonArray()) {
                ids.add(id.getAsString());
            }
        } else {
            for (String id : Store.str(homework, "questionIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    /** The class ids a homework was published to: its classId, "1" or "1:1,1:2,2:3" (class:level). */
    static List<String> classIds(JsonObject homework) {
        List<String> ids = new ArrayList<>();
        for (String part : Store.str(homework, "classId").split(",")) {
            String id = part.split(":")[0].trim();
            if (!id.isEmpty() && !ids.contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The published homework of a class (drafts have status 0), newest first (by start time, then id). */
    static List<JsonObject> homeworkOf(String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store().list("homework")) {
            if (classIds(e.getAsJsonObject()).contains(classId) && !"0".equals(Store.str(e.getAsJsonObject(), "status"))) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort((a, b) -> {
            int c = Long.compare(time(b, "startTime"), time(a, "startTime"));
            return c != 0 ? c : Long.compare(num(Store.str(b, "id"), 0), num(Store.str(a, "id"), 0));
        });
        return found;
    }

    static int type(JsonObject question) {
        return num(Store.str(question, "type"), 0);
    }

    /** The studentHomework records of a homework whose students are in the class. */
    static List<JsonObject> receivers(JsonObject homework, String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store().findAll("studentHomework", "homeworkId", Store.str(homework, "id"))) {
            JsonObject student = store().find("users", "id", Store.str(r, "studentId"));
            if (SchoolServiceHandler.classIds(student).contains(classId)) {
                found.add(r);
            }
        }
        return found;
    }

    static boolean finished(JsonObject studentHomework) {
        return "1".equals(Store.str(studentHomework, "status"));
    }

    /** A student's stored answers to a homework (not those of self tests, which carry an autonomyId). */
    static List<JsonObject> answers(String homeworkId, String studentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store().findAll("answers", "homeworkId", homeworkId)) {
            if (studentId.equals(Store.str(a, "studentId")) && Store.str(a, "autonomyId").isEmpty()) {
                found.add(a);
            }
        }
        return found;
    }

    /** The answers to a homework by the students of the class who handed it in. */
    static List<JsonObject> classAnswers(JsonObject homework, String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : receivers(homework, classId)) {
            if (finished(r)) {
                found.addAll(answers(Store.str(homework, "id"), Store.str(r, "studentId")));
            }
        }
        return found;
    }

    /** An answer's verdict: true right, false wrong, null not marked yet (a subjective answer). */
    static Boolean right(JsonObject answer) {
        String r = Store.str(answer, "right");
        if ("true".equals(r) || "1".equals(r)) {
            return true;
        }
        if ("false".equals(r) || "0".equals(r)) {
            return false;
        }
        return null;
    }

    /** {sumAll, sumTrue, sumFalse} of the marked answers to one question. */
    static int[] sums(List<JsonObject> answers, String questionId) {
        int[] sums = new int[3];
        for (JsonObject a : answers) {
            Boolean right = right(a);
            if (questionId.equals(Store.str(a, "questionId")) && right != null) {
                sums[0]++;
                sums[right ? 1 : 2]++;
            }
        }
        return sums;
    }

    /** The question as hottopic/bean/QuestionInfo.ListBean reads it (options as a JSON string). */
    static JsonObject questionBean(JsonObject q) {
        JsonObject bean = q.deepCopy();
        JsonElement options = q.get("options");
        bean.addProperty("options", options == null ? "[]" : options.toString());
        bean.addProperty("levelStr", Store.str(q, "level"));
        bean.addProperty("level", num(Store.str(q, "level"), 0));
        bean.addProperty("subject", Store.str(q, "subjectId"));
        bean.addProperty("isCollect", 0);
        return bean;
    }

    /** One homework as ClassesListBean.TwoExercisesBean and AllHomeworkBean.ListBean read it, for a class. */
    static JsonObject exerciseBean(JsonObject hw, String classId) {
        int choice = 0, multiple = 0, subjective = 0;
        for (String id : questionIds(hw)) {
            int type = type(store().find("questions", "id", id));
            if (type == 1) {
                choice++;
            } else if (type == 2) {
                multiple++;
            } else if (type == 3) {
                subjective++;
            }
        }
        List<JsonObject> receivers = receivers(hw, classId);
        int finished = 0;
        for (JsonObject r : receivers) {
            finished += finished(r) ? 1 : 0;
        }
        boolean toMark = false;
        for (JsonObject a : classAnswers(hw, classId)) {
            toMark |= type(store().find("questions", "id", Store.str(a, "questionId"))) == 3 && right(a) == null;
        }
        long start = time(hw, "startTime"), end = time(hw, "endTime");
        JsonObject bean = new JsonObject();
        bean.addProperty("id", num(Store.str(hw, "id"), 0));
        bean.addProperty("name", Store.str(hw, "name"));
        bean.addProperty("classId", Store.str(hw, "classId"));
        bean.addProperty("userId", num(Store.str(hw, "teacherId"), 0));
        bean.addProperty("startTime", start);
        bean.addProperty("endTime", end);
        bean.addProperty("addTime", start);
        bean.addProperty("updateTime", time(hw, "updateTime") > 0 ? time(hw, "updateTime") : start);
        bean.addProperty("suggestTime", num(Store.str(hw, "suggestTime"), 0));
        bean.addProperty("isPublic", num(Store.str(hw, "isPublic"), 0));
        // 1 not started yet (a reservation), 2 running, 3 past its deadline
        bean.addProperty("conductType", start > now() ? 1 : end > now() || end == 0 ? 2 : 3);
        bean.addProperty("verdictType", toMark ? 1 : 0);
        bean.addProperty("questionCount", String.valueOf(questionIds(hw).size()));
        bean.addProperty("choiceCount", choice);
        bean.addProperty("multipleCount", multiple);
        bean.addProperty("subjectiveCount", subjective);
        bean.addProperty("countInClass", String.valueOf(receivers.size()));
        bean.addProperty("finishedCountInClass", String.valueOf(finished));
        bean.addProperty("remarkType", num(Store.str(hw, "remarkType"), 0));
        bean.addProperty("remark", Store.str(hw, "remark"));
        bean.addProperty("duration", Store.str(hw, "duration"));
        return bean;
    }

    /** Adds sumAnswerA..sumAnswerD: how often each option letter was chosen in the answers. */
    static void addOptionSums(JsonObject bean, List<JsonObject> answers) {
        int[] options = new int[4];
        for (JsonObject a : answers) {
            for (String o : Store.str(a, "answer").split(",")) {
                if (o.trim().length() == 1 && "ABCD".contains(o.trim())) {
                    options["ABCD".indexOf(o.trim())]++;
                }
            }
        }
        for (int i = 0; i < 4; i++) {
            bean.addProperty("sumAnswer" + "ABCD".charAt(i), options[i]);
        }
    }

    /** "易错选项：" and the wrong choice made most often in the answers; empty when no choice answer is wrong. */
    static String easyChoice(List<JsonObject> answers) {
        Map<String, Integer> wrong = new HashMap<>();
        String easy = null;
        for (JsonObject a : answers) {
            if (Boolean.FALSE.equals(right(a)) && !HomePageServiceHandler.subjective(a)) {
                String choice = HomePageServiceHandler.letters(Store.str(a, "answer"));
                wrong.merge(choice, 1, Integer::sum);
                easy = easy == null || wrong.get(choice) > wrong.get(easy) ? choice : easy;
            }
        }
        return easy == null ? "" : "易错选项：" + easy;
    }

    /**
     * For the teacher's question pages: the question's number in the homework (orderNo) and all
     * stored answers to it (sumAnswerA..D, from which the app counts them; sumTrue, sumFalse; remarkStr).
     */
    static JsonObject addTallies(JsonObject bean, String questionId, int order) {
        List<JsonObject> answers = store().findAll("answers", "questionId", questionId);
        int[] sums = sums(answers, questionId);
        bean.addProperty("orderNo", order);
        bean.addProperty("sumTrue", sums[1]);
        bean.addProperty("sumFalse", sums[2]);
        addOptionSums(bean, answers);
        bean.addProperty("remarkStr", easyChoice(answers));
        return bean;
    }

    /**
     * A subjective answer as ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord reads it: the
     * student, the sheet (answerUrl), the teacher's marked sheet, markStatus 0 waiting / 1 marked and
     * the verdict 0 wrong, 1 right, 2 half right.
     */
    static JsonObject subjectiveRecord(JsonObject a) {
        JsonObject student = store().find("users", "id", Store.str(a, "studentId"));
        Boolean r = right(a);
        JsonObject record = new JsonObject();
        record.addProperty("id", num(Store.str(a, "id"), 0));
        record.addProperty("exerciseId", num(Store.str(a, "homeworkId"), 0));
        record.addProperty("questionId", num(Store.str(a, "questionId"), 0));
        record.addProperty("userId", num(Store.str(student, "id"), 0));
        record.addProperty("realname", Store.str(student, "realname"));
        record.addProperty("avatarUrl", Store.str(student, "avatar"));
        record.addProperty("answerUrl", sheet(a));
        record.addProperty("markUrl", Store.str(a, "markUrl"));
        record.addProperty("markStatus", r == null ? 0 : 1);
        record.addProperty("verdict", r == null ? 0 : num(Store.str(a, "verdict"), r ? 1 : 0));
        record.addProperty("spentTime", num(Store.str(a, "spentTime"), 0));
        return record;
    }
}
