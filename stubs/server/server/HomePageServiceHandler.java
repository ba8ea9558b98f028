// The backend stand-in (stubs/server): the endpoints of student/http/HomePageService (the student's home,
// doing homework and self tests, study situation, adaptive tests).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class HomePageServiceHandler {
    static void register() {
        StandInServer.on("analysis/api/homepageData", HomePageServiceHandler::homepageData);
        StandInServer.on("exercise/api/exerciseHasQuestions", HomePageServiceHandler::exerciseHasQuestions);
        StandInServer.on("exercise/api/beginDoExercise", HomePageServiceHandler::beginDoExercise);
        StandInServer.on("question/api/answerQuestion", HomePageServiceHandler::answerQuestion);
        StandInServer.on("question/api/answerSubjectiveQuestion", HomePageServiceHandler::answerSubjectiveQuestion);
        StandInServer.on("exercise/api/countTime", HomePageServiceHandler::countTime);
        StandInServer.on("exercise/api/finishExerciseOtz", HomePageServiceHandler::finishExercise);
        StandInServer.on("analysis/api/userExerciseAnalysis", HomePageServiceHandler::userExerciseAnalysis);
    }

    static Store store() {
        return StandInServer.store();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int num(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    /** The subject the app sends in its subjectId header (the student's current subject). */
    static String subjectOf(Request request) {
        return request.header("subjectId") != null ? request.header("subjectId") : "";
    }

    /** The homework's question ids in order ("1,3" or a JSON array). */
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

    /** An answer's verdict: true right, false wrong, null not marked yet. */
    static Boolean right(JsonObject answer) {
        String r = Store.str(answer, "right");
        return "true".equals(r) || "1".equals(r) ? Boolean.TRUE : "false".equals(r) || "0".equals(r) ? Boolean.FALSE : null;
    }

    /** The student's marked answers of a subject given from the time on: {right, all}. */
    static int[] tally(String studentId, String subjectId, long from, long to) {
        int[] t = new int[2];
        for (JsonObject a : store().findAll("answers", "studentId", studentId)) {
            JsonObject q = store().find("questions", "id", Store.str(a, "questionId"));
            long time = num(Store.str(a, "addTime"), 0);
            Boolean right = right(a);
            if (right != null && time >= from && time <= to && (subjectId.isEmpty() || subjectId.equals(Store.str(q, "subjectId")))) {
                t[0] += right ? 1 : 0;
                t[1]++;
            }
        }
        return t;
    }

    /** The student's homework (studentHomework records) of a subject, "" for every subject. */
    static List<JsonObject> homeworkOf(String studentId, String subjectId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store().findAll("studentHomework", "studentId", studentId)) {
            JsonObject hw = store().find("homework", "id", Store.str(r, "homeworkId"));
            if (hw != null && (subjectId.isEmpty() || subjectId.equals(Store.str(hw, "subjectId")))) {
                found.add(r);
            }
        }
        return found;
    }

    /** The subject of a class: its teacher's. */
    static String classSubject(JsonObject c) {
        return Store.str(store().find("users", "id", Store.str(c, "teacherId")), "subjectId");
    }

    /**
     * StudentHomeBean: unfinished homework of the current subject, the week's accuracy (a fraction) and
     * every subject with the student's classes in it.
     */
    static Reply homepageData(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String id = Store.str(user, "id");
        String subject = subjectOf(request);
        int unfinished = 0;
        for (JsonObject r : homeworkOf(id, subject)) {
            unfinished += "0".equals(Store.str(r, "status")) ? 1 : 0;
        }
        int[] week = tally(id, subject, now() - 7 * 24 * 3600, now());
        JsonArray subjects = new JsonArray();
        for (JsonElement e : store().list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray classes = new JsonArray();
            for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
                if (Store.str(s, "id").equals(classSubject(c))) {
                    JsonObject m = SchoolServiceHandler.classModel(c);
                    m.addProperty("subjectId", num(Store.str(s, "id"), 0));
                    classes.add(m);
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("cId", num(Store.str(s, "id"), 0));
            bean.addProperty("cName", Store.str(s, "name"));
            bean.add("classList", classes);
            subjects.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("unfinishedCount", unfinished);
        data.addProperty("weekRate", week[1] == 0 ? 0 : (double) week[0] / week[1]);
        data.add("subjectWithClass", subjects);
        return Reply.ok(data);
    }

    /** The question as the app's question beans read it: options as a JSON string, levels as numbers. */
    static JsonObject questionBean(JsonObject q) {
        JsonObject bean = q.deepCopy();
        bean.addProperty("options", q.has("options") ? q.get("options").toString() : "");
        bean.addProperty("level", num(Store.str(q, "level"), 0));
        bean.addProperty("levelStr", num(Store.str(q, "level"), 0));
        bean.addProperty("subject", Store.str(q, "subjectId"));
        return bean;
    }

    /** A homework as the app's exercise beans read it (UnFinishedHomeworkBean.UnCommitListBean, ...). */
    static JsonObject homeworkBean(JsonObject hw) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", num(Store.str(hw, "id"), 0));
        bean.addProperty("name", Store.str(hw, "name"));
        bean.addProperty("classId", Store.str(hw, "classId"));
        bean.addProperty("teacherId", num(Store.str(hw, "teacherId"), 0));
        bean.addProperty("addTime", num(Store.str(hw, "startTime"), 0));
        bean.addProperty("start_time", num(Store.str(hw, "startTime"), 0));
        bean.addProperty("end_time", num(Store.str(hw, "endTime"), 0));
        bean.addProperty("suggestTime", num(Store.str(hw, "suggestTime"), 0));
        bean.addProperty("questionsCount", questionIds(hw).size());
        bean.addProperty("remarkType", num(Store.str(hw, "remarkType"), 0));
        bean.addProperty("remark", Store.str(hw, "remark"));
        bean.addProperty("duration", num(Store.str(hw, "duration"), 0));
        return bean;
    }

    /**
     * The student's answers to a homework in the order of its questions; of one self-test attempt when
     * autonomyId is given (self tests are kept in "selfTests", one record an attempt).
     */
    static List<JsonObject> answersOf(JsonObject hw, String studentId, String autonomyId) {
        List<JsonObject> found = new ArrayList<>();
        for (String qid : questionIds(hw)) {
            for (JsonObject a : store().findAll("answers", "homeworkId", Store.str(hw, "id"))) {
                if (studentId.equals(Store.str(a, "studentId")) && qid.equals(Store.str(a, "questionId"))
                        && (autonomyId == null ? !a.has("autonomyId") : autonomyId.equals(Store.str(a, "autonomyId")))) {
                    found.add(a);
                }
            }
        }
        return found;
    }

    /** The student's record of a homework (exerciseType 1) or open self-test attempt (2), or null. */
    static JsonObject recordOf(String homeworkId, String studentId, boolean selfTest) {
        JsonObject open = null;
        for (JsonObject r : store().findAll(selfTest ? "selfTests" : "studentHomework", "homeworkId", homeworkId)) {
            if (studentId.equals(Store.str(r, "studentId")) && (!selfTest || "0".equals(Store.str(r, "status")))) {
                open = r;
            }
        }
        return open;
    }

    /** QuestionListBean.DataBean: one page of the homework's questions. */
    static Reply exerciseHasQuestions(Request request) {
        JsonObject hw = store().find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200101, "作业不存在");
        }
        List<String> ids = questionIds(hw);
        int page = request.intField("page", 1), size = request.intField("pageSize", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < ids.size() && i < page * size; i++) {
            list.add(questionBean(store().find("questions", "id", ids.get(i))));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", page);
        data.addProperty("pageSize", size);
        data.addProperty("totalCount", ids.size());
        data.addProperty("pageCount", (ids.size() + size - 1) / Math.max(size, 1));
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * StartHomeworkBean: the time spent so far and the answers given so far, in question order; a self
     * test (exerciseType 2) opens an attempt whose id is the autonomyId its answers carry.
     */
    static Reply beginDoExercise(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        JsonObject hw = store().find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200101, "作业不存在");
        }
        boolean selfTest = "2".equals(request.field("exerciseType"));
        JsonObject record = recordOf(Store.str(hw, "id"), studentId, selfTest);
        if (record == null && selfTest) {
            record = new JsonObject();
            record.addProperty("homeworkId", Store.str(hw, "id"));
            record.addProperty("studentId", studentId);
            record.addProperty("status", 0);
            record.addProperty("spentTime", 0);
            store().add("selfTests", record);
        } else if (record == null) {
            return Reply.error(200102, "没有这份作业");
        }
        if (Store.str(record, "startTime").isEmpty()) {
            record.addProperty("startTime", now());
        }
        JsonArray answers = new JsonArray();
        for (JsonObject a : answersOf(hw, studentId, selfTest ? Store.str(record, "id") : null)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("questionId", num(Store.str(a, "questionId"), 0));
            bean.addProperty("answer", Store.str(a, "answer"));
            bean.addProperty("answerUrl", Store.str(a, "answerUrl"));
            bean.addProperty("spentTime", num(Store.str(a, "spentTime"), 0));
            answers.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", num(Store.str(record, "id"), 0));
        data.addProperty("exerciseId", num(Store.str(hw, "id"), 0));
        data.addProperty("userId", num(studentId, 0));
        data.addProperty("status", num(Store.str(record, "status"), 0));
        data.addProperty("startTime", num(Store.str(record, "startTime"), 0));
        data.addProperty("spentTime", num(Store.str(record, "spentTime"), 0));
        data.add("answerList", answers);
        return Reply.ok(data);
    }

    /** A choice's letters without separators, in order: "C,A" and "AC" both give "AC". */
    static String letters(String answer) {
        char[] c = answer.replaceAll("[^A-Za-z]", "").toUpperCase().toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    /**
     * Stores (or replaces) the student's answer to a question of a homework, a self-test attempt
     * (autonomyId) or a recommended practice (recommendId, recommendType); a choice answer is marked
     * against the question's key, a photo answer waits for the teacher (right null).
     */
    static JsonObject saveAnswer(Request request, JsonObject user, String answer, String answerUrl) {
        JsonObject q = store().find("questions", "id", request.field("questionId"));
        if (q == null) {
            return null;
        }
        JsonObject a = new JsonObject();
        a.addProperty("homeworkId", request.field("exerciseId", ""));
        a.addProperty("studentId", Store.str(user, "id"));
        a.addProperty("questionId", Store.str(q, "id"));
        if (!request.field("autonomyId", "").isEmpty()) {
            a.addProperty("autonomyId", request.field("autonomyId"));
        }
        if (!request.field("recommendId", "").isEmpty()) {
            a.addProperty("recommendId", request.field("recommendId"));
            a.addProperty("recommendType", request.field("recommendType", ""));
        }
        a.addProperty("answer", answer);
        a.addProperty("answerUrl", answerUrl);
        if (answerUrl.isEmpty()) {
            a.addProperty("right", letters(answer).equals(letters(Store.str(q, "answer"))) ? 1 : 0);
        } else {
            a.add("right", com.google.gson.JsonNull.INSTANCE);
        }
        a.addProperty("spentTime", request.intField("spentTime", 0));
        a.addProperty("addTime", now());
        JsonArray answers = store().list("answers");
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject old = answers.get(i).getAsJsonObject();
            if (!Store.str(a, "homeworkId").isEmpty() && Store.str(old, "homeworkId").equals(Store.str(a, "homeworkId"))
                    && Store.str(old, "studentId").equals(Store.str(a, "studentId")) && Store.str(old, "questionId").equals(Store.str(a, "questionId"))
                    && Store.str(old, "autonomyId").equals(Store.str(a, "autonomyId"))) {
                a.addProperty("id", Store.str(old, "id"));
                answers.remove(i);
            }
        }
        return store().add("answers", a);
    }

    static Reply answerQuestion(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if (request.field("answer", "").trim().isEmpty()) {
            return Reply.error(200103, "请选择答案");
        }
        JsonObject a = saveAnswer(request, user, request.field("answer").trim(), "");
        return a == null ? Reply.error(200104, "题目不存在") : Reply.ok(right(a) ? 1 : 0);
    }

    static Reply answerSubjectiveQuestion(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if (request.field("answerUrl", "").isEmpty()) {
            return Reply.error(200105, "请上传答案");
        }
        return saveAnswer(request, user, "", request.field("answerUrl")) == null ? Reply.error(200104, "题目不存在") : Reply.ok(null);
    }

    /** Adds the seconds of one sitting to the homework's (or open self-test attempt's) time. */
    static Reply countTime(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject record = recordOf(request.field("exerciseId", ""), Store.str(user, "id"), "2".equals(request.field("exerciseType")));
        if (record == null) {
            return Reply.error(200102, "没有这份作业");
        }
        record.addProperty("spentTime", num(Store.str(record, "spentTime"), 0) + Math.max(request.intField("spentTime", 0), 0));
        return Reply.ok(null);
    }

    /** Hands the homework (or self-test attempt) in: every question must be answered. */
    static Reply finishExercise(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        boolean selfTest = "2".equals(request.field("exerciseType"));
        JsonObject hw = store().find("homework", "id", request.field("exerciseId", ""));
        JsonObject record = hw == null ? null : recordOf(Store.str(hw, "id"), studentId, selfTest);
        if (record == null) {
            return Reply.error(200102, "没有这份作业");
        }
        if (answersOf(hw, studentId, selfTest ? Store.str(record, "id") : null).size() < questionIds(hw).size()) {
            return Reply.error(200106, "还有题目没有作答");
        }
        record.addProperty("status", 1);
        record.addProperty("finishTime", now());
        return Reply.ok(null);
    }

    /** Of a student's choice answers: {right, all}. */
    static int[] choiceTally(List<JsonObject> answers) {
        int[] t = new int[2];
        for (JsonObject a : answers) {
            if (Store.str(a, "answerUrl").isEmpty() && right(a) != null) {
                t[0] += right(a) ? 1 : 0;
                t[1]++;
            }
        }
        return t;
    }

    static double rate(int[] tally) {
        return tally[1] == 0 ? 0 : (double) tally[0] / tally[1];
    }

    /** The class's students who handed the homework in, best first: higher choice accuracy, then less time. */
    static List<JsonObject> ranking(JsonObject hw, String classId) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject r : store().findAll("studentHomework", "homeworkId", Store.str(hw, "id"))) {
            JsonObject student = store().find("users", "id", Store.str(r, "studentId"));
            if ("1".equals(Store.str(r, "status")) && (classId.isEmpty() || SchoolServiceHandler.classIds(student).contains(classId))) {
                done.add(r);
            }
        }
        done.sort((a, b) -> {
            int c = Double.compare(rate(choiceTally(answersOf(hw, Store.str(b, "studentId"), null))),
                    rate(choiceTally(answersOf(hw, Store.str(a, "studentId"), null))));
            return c != 0 ? c : Integer.compare(num(Store.str(a, "spentTime"), 0), num(Store.str(b, "spentTime"), 0));
        });
        return done;
    }

    /** An answer as the report beans read it (isCorrect 1 right, else 0). */
    static JsonObject answerBean(JsonObject a) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", num(Store.str(a, "id"), 0));
        bean.addProperty("questionId", num(Store.str(a, "questionId"), 0));
        bean.addProperty("exerciseId", num(Store.str(a, "homeworkId"), 0));
        bean.addProperty("userId", num(Store.str(a, "studentId"), 0));
        bean.addProperty("autonomyId", num(Store.str(a, "autonomyId"), 0));
        bean.addProperty("answer", Store.str(a, "answer"));
        bean.addProperty("answerUrl", Store.str(a, "answerUrl"));
        bean.addProperty("isCorrect", Boolean.TRUE.equals(right(a)) ? 1 : 0);
        bean.addProperty("spentTime", num(Store.str(a, "spentTime"), 0));
        bean.addProperty("addTime", num(Store.str(a, "addTime"), 0));
        // a photo answer: 0 until the teacher marks it; the verdict 0 wrong, 1 right, 2 half
        bean.addProperty("markStatus", right(a) == null ? 0 : 1);
        bean.addProperty("verdict", a.has("verdict") ? num(Store.str(a, "verdict"), 0) : Boolean.TRUE.equals(right(a)) ? 1 : 0);
        bean.addProperty("markUrl", Store.str(a, "markUrl").isEmpty() ? Store.str(a, "answerUrl") : Store.str(a, "markUrl"));
        return bean;
    }

    /**
     * HomeworkResultBean: the student's answer cards (single choice, multiple choice, photo), time, choice
     * accuracy and rank in the class, and the class's average accuracy and time.
     */
    static Reply userExerciseAnalysis(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject hw = store().find("homework", "id", request.field("exerciseId", ""));
        if (hw == null) {
            return Reply.error(200101, "作业不存在");
        }
        String studentId = request.field("studentId", "0").equals("0") ? Store.str(user, "id") : request.field("studentId");
        String classId = request.field("classId", "0").equals("0") ? "" : request.field("classId");
        JsonObject record = recordOf(Store.str(hw, "id"), studentId, false);
        List<JsonObject> answers = answersOf(hw, studentId, null);
        JsonArray single = new JsonArray(), multiple = new JsonArray(), photos = new JsonArray();
        for (JsonObject a : answers) {
            int type = num(Store.str(store().find("questions", "id", Store.str(a, "questionId")), "type"), 0);
            (type == 1 ? single : type == 2 ? multiple : photos).add(answerBean(a));
        }
        List<JsonObject> ranking = ranking(hw, classId);
        double classRate = 0, classTime = 0;
        int rank = 0, timeRank = 1;
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject r = ranking.get(i);
            classRate += rate(choiceTally(answersOf(hw, Store.str(r, "studentId"), null))) / ranking.size();
            classTime += num(Store.str(r, "spentTime"), 0) / (double) ranking.size();
            rank = studentId.equals(Store.str(r, "studentId")) ? i + 1 : rank;
            timeRank += num(Store.str(r, "spentTime"), 0) < num(Store.str(record, "spentTime"), 0) ? 1 : 0;
        }
        int[] t = choiceTally(answers);
        JsonObject detail = new JsonObject();
        detail.addProperty("exerciseId", num(Store.str(hw, "id"), 0));
        detail.addProperty("userId", num(studentId, 0));
        detail.addProperty("status", num(Store.str(record, "status"), 0));
        detail.addProperty("spentTime", num(Store.str(record, "spentTime"), 0));
        detail.addProperty("startTime", num(Store.str(record, "startTime"), 0));
        detail.addProperty("finishTime", num(Store.str(record, "finishTime"), 0));
        detail.addProperty("sumAll", t[1]);
        detail.addProperty("sumTrue", t[0]);
        detail.addProperty("sumFalse", t[1] - t[0]);
        detail.addProperty("correctRag", rate(t));
        detail.addProperty("ranking", rank);
        detail.addProperty("subRanking", String.valueOf(timeRank));
        JsonObject info = homeworkBean(hw);
        JsonObject teacher = store().find("users", "id", Store.str(hw, "teacherId"));
        info.addProperty("nickname", Store.str(teacher, "realname"));
        info.addProperty("avatarUrl", Store.str(teacher, "avatar"));
        info.addProperty("questionCount", questionIds(hw).size());
        info.addProperty("countInClass", store().findAll("studentHomework", "homeworkId", Store.str(hw, "id")).size());
        info.addProperty("finishedCountInClass", ranking.size());
        info.addProperty("correctRangeInClass", classRate);
        info.addProperty("averageTimeInClass", classTime);
        JsonObject data = new JsonObject();
        data.add("exerciseInfo", info);
        data.add("detail", detail);
        data.add("answers", single);
        data.add("multipleRecord", multiple);
        data.add("subjectiveRecord", photos);
        return Reply.ok(data);
    }
}
