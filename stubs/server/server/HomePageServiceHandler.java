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
        StandInServer.on("exercise/api/beginDoExercise", HomePageServiceHandler::beginDoExercise);
        StandInServer.on("question/api/answerQuestion", HomePageServiceHandler::answerQuestion);
        StandInServer.on("question/api/answerSubjectiveQuestion", HomePageServiceHandler::answerSubjectiveQuestion);
        StandInServer.on("exercise/api/countTime", HomePageServiceHandler::countTime);
        StandInServer.on("exercise/api/finishExerciseOtz", HomePageServiceHandler::finishExercise);
        StandInServer.on("analysis/api/userExerciseAnalysis", HomePageServiceHandler::userExerciseAnalysis);
        StandInServer.on("question/api/questionRecommend", HomePageServiceHandler::questionRecommend);
        StandInServer.on("exercise/api/exerciseList", HomePageServiceHandler::exerciseList);
        StandInServer.on("exercise/api/userHotExerciseDetail", HomePageServiceHandler::hotExerciseDetail);
        StandInServer.on("analysis/api/getSchoolYear", HomePageServiceHandler::schoolYear);
        StandInServer.on("user/api/medalsList", HomePageServiceHandler::medalsList);
        StandInServer.on("analysis/api/userQuestionAnalysisGroupOtz", HomePageServiceHandler::questionAnalysis);
        StandInServer.on("analysis/api/userExerciseAnalysisGroupOtz", HomePageServiceHandler::exerciseAnalysis);
        StandInServer.on("analysis/api/everyChapterMaster", HomePageServiceHandler::chapterMaster);
        StandInServer.on("suit/api/getSectionInfo", HomePageServiceHandler::sectionInfo);
        StandInServer.on("suit/api/getSuitQuestion", HomePageServiceHandler::suitQuestion);
        StandInServer.on("suit/api/saveQuestionAnswer", HomePageServiceHandler::saveSuitAnswer);
        StandInServer.on("suit/api/commitSuit", HomePageServiceHandler::commitSuit);
        StandInServer.on("suit/api/getSuitReport", HomePageServiceHandler::suitReport);
    }

    static Store store() {
        return StandInServer.store();
    }

    /** The subject the app sends in its subjectId header (the student's current subject). */
    static String subjectOf(Request request) {
        return request.header("subjectId") != null ? request.header("subjectId") : "";
    }

    /** The student's marked answers of a subject given from the time on: {right, all}. */
    static int[] tally(String studentId, String subjectId, long from, long to) {
        int[] t = new int[2];
        for (JsonObject a : store().findAll("answers", "studentId", studentId)) {
            JsonObject q = store().find("questions", "id", Store.str(a, "questionId"));
            long time = HomeworkStats.num(Store.str(a, "time"), 0);
            Boolean right = HomeworkStats.right(a);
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
            if (hw != null && (subjectId.isEmpty() || subjectId.equals(subjectOf(hw)))) {
                found.add(r);
            }
        }
        return found;
    }

    /** The subject of a homework: its subjectId, else its teacher's. */
    static String subjectOf(JsonObject hw) {
        return hw.has("subjectId") ? Store.str(hw, "subjectId") : Store.str(store().find("users", "id", Store.str(hw, "teacherId")), "subjectId");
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
        int[] week = tally(id, subject, HomeworkStats.now() - 7 * 24 * 3600, HomeworkStats.now());
        JsonArray subjects = new JsonArray();
        for (JsonElement e : store().list("subjects")) {
            JsonObject s = e.getAsJsonObject();
            JsonArray classes = new JsonArray();
            for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
                if (Store.str(s, "id").equals(classSubject(c))) {
                    JsonObject m = SchoolServiceHandler.classModel(c);
                    m.addProperty("subjectId", HomeworkStats.num(Store.str(s, "id"), 0));
                    classes.add(m);
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("cId", HomeworkStats.num(Store.str(s, "id"), 0));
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

    /** A homework as the app's exercise beans read it (UnFinishedHomeworkBean.UnCommitListBean, ...). */
    static JsonObject homeworkBean(JsonObject hw) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", HomeworkStats.num(Store.str(hw, "id"), 0));
        bean.addProperty("name", Store.str(hw, "name"));
        bean.addProperty("classId", Store.str(hw, "classId"));
        bean.addProperty("teacherId", HomeworkStats.num(Store.str(hw, "teacherId"), 0));
        bean.addProperty("addTime", HomeworkStats.num(Store.str(hw, "startTime"), 0));
        bean.addProperty("start_time", HomeworkStats.num(Store.str(hw, "startTime"), 0));
        bean.addProperty("end_time", HomeworkStats.num(Store.str(hw, "endTime"), 0));
        bean.addProperty("suggestTime", HomeworkStats.num(Store.str(hw, "suggestTime"), 0));
        bean.addProperty("questionsCount", HomeworkStats.questionIds(hw).size());
        bean.addProperty("remarkType", HomeworkStats.num(Store.str(hw, "remarkType"), 0));
        bean.addProperty("remark", Store.str(hw, "remark"));
        bean.addProperty("duration", HomeworkStats.num(Store.str(hw, "duration"), 0));
        return bean;
    }

    /**
     * The student's answers to a homework in the order of its questions; of one self-test attempt when
     * autonomyId is given (self tests are kept in "selfTests", one record an attempt).
     */
    static List<JsonObject> answersOf(JsonObject hw, String studentId, String autonomyId) {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> given = autonomyId == null ? store().findAll("answers", "homeworkId", Store.str(hw, "id")) : store().findAll("answers", "autonomyId", autonomyId);
        for (String qid : HomeworkStats.questionIds(hw)) {
            for (JsonObject a : given) {
                if (studentId.equals(Store.str(a, "studentId")) && qid.equals(Store.str(a, "questionId"))) {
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
            record.addProperty("startTime", HomeworkStats.now());
        }
        JsonArray answers = new JsonArray();
        for (JsonObject a : answersOf(hw, studentId, selfTest ? Store.str(record, "id") : null)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("questionId", HomeworkStats.num(Store.str(a, "questionId"), 0));
            bean.addProperty("answer", Store.str(a, "answer"));
            bean.addProperty("answerUrl", Store.str(a, "answerUrl"));
            bean.addProperty("spentTime", HomeworkStats.num(Store.str(a, "spentTime"), 0));
            answers.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", HomeworkStats.num(Store.str(record, "id"), 0));
        data.addProperty("exerciseId", HomeworkStats.num(Store.str(hw, "id"), 0));
        data.addProperty("userId", HomeworkStats.num(studentId, 0));
        data.addProperty("status", HomeworkStats.num(Store.str(record, "status"), 0));
        data.addProperty("startTime", HomeworkStats.num(Store.str(record, "startTime"), 0));
        data.addProperty("spentTime", HomeworkStats.num(Store.str(record, "spentTime"), 0));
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
     * (autonomyId), a practice question (recommendId, recommendType) or an adaptive test (suitId); a
     * choice answer is marked
     * against the question's key (right true or false); a photo answer (answerUrl) waits for the teacher
     * (no right).
     */
    static JsonObject saveAnswer(Request request, JsonObject user, String answer, String answerUrl) {
        JsonObject q = store().find("questions", "id", request.field("questionId"));
        if (q == null) {
            return null;
        }
        JsonObject a = new JsonObject();
        // a self-test attempt's answers are kept apart from the homework's (the teacher's statistics)
        a.addProperty("homeworkId", request.field("autonomyId", "").isEmpty() ? request.field("exerciseId", "") : "");
        a.addProperty("studentId", Store.str(user, "id"));
        a.addProperty("questionId", Store.str(q, "id"));
        for (String key : new String[]{"autonomyId", "recommendId", "recommendType", "suitId"}) {
            if (!request.field(key, "").isEmpty()) {
                a.addProperty(key, request.field(key));
            }
        }
        a.addProperty("answer", answer);
        if (!answerUrl.isEmpty()) {
            a.addProperty("answerUrl", answerUrl);
        } else {
            a.addProperty("right", letters(answer).equals(letters(Store.str(q, "answer"))));
        }
        a.addProperty("spentTime", request.intField("spentTime", 0));
        a.addProperty("time", HomeworkStats.now());
        JsonArray answers = store().list("answers");
        for (int i = answers.size() - 1; i >= 0; i--) {
            JsonObject old = answers.get(i).getAsJsonObject();
            boolean same = !(Store.str(a, "homeworkId") + Store.str(a, "autonomyId") + Store.str(a, "recommendId") + Store.str(a, "suitId")).isEmpty();
            for (String key : new String[]{"studentId", "questionId", "homeworkId", "autonomyId", "recommendId", "suitId"}) {
                same &= Store.str(old, key).equals(Store.str(a, key));
            }
            if (same) {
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
        return a == null ? Reply.error(200104, "题目不存在") : Reply.ok(HomeworkStats.right(a) ? 1 : 0);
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
        record.addProperty("spentTime", HomeworkStats.num(Store.str(record, "spentTime"), 0) + Math.max(request.intField("spentTime", 0), 0));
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
        if (answersOf(hw, studentId, selfTest ? Store.str(record, "id") : null).size() < HomeworkStats.questionIds(hw).size()) {
            return Reply.error(200106, "还有题目没有作答");
        }
        record.addProperty("status", 1);
        record.addProperty("finishTime", HomeworkStats.now());
        return Reply.ok(null);
    }

    /** Whether an answer is to a subjective question (the sheet's URL). */
    static boolean subjective(JsonObject a) {
        return HomeworkStats.type(store().find("questions", "id", Store.str(a, "questionId"))) == 3;
    }

    /** Of a student's choice answers: {right, all}. */
    static int[] choiceTally(List<JsonObject> answers) {
        int[] t = new int[2];
        for (JsonObject a : answers) {
            if (!subjective(a) && HomeworkStats.right(a) != null) {
                t[0] += HomeworkStats.right(a) ? 1 : 0;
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
            return c != 0 ? c : Integer.compare(HomeworkStats.num(Store.str(a, "spentTime"), 0), HomeworkStats.num(Store.str(b, "spentTime"), 0));
        });
        return done;
    }

    /** An answer as the report beans read it (isCorrect 1 right, else 0). */
    static JsonObject answerBean(JsonObject a) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", HomeworkStats.num(Store.str(a, "id"), 0));
        bean.addProperty("questionId", HomeworkStats.num(Store.str(a, "questionId"), 0));
        bean.addProperty("exerciseId", HomeworkStats.num(Store.str(a, "homeworkId"), 0));
        bean.addProperty("userId", HomeworkStats.num(Store.str(a, "studentId"), 0));
        bean.addProperty("autonomyId", HomeworkStats.num(Store.str(a, "autonomyId"), 0));
        bean.addProperty("answer", Store.str(a, "answer"));
        bean.addProperty("answerUrl", Store.str(a, "answerUrl"));
        bean.addProperty("isCorrect", Boolean.TRUE.equals(HomeworkStats.right(a)) ? 1 : 0);
        bean.addProperty("spentTime", HomeworkStats.num(Store.str(a, "spentTime"), 0));
        bean.addProperty("addTime", HomeworkStats.num(Store.str(a, "time"), 0));
        // a photo answer: 0 until the teacher marks it; the verdict 0 wrong, 1 right, 2 half
        bean.addProperty("markStatus", HomeworkStats.right(a) == null ? 0 : 1);
        bean.addProperty("verdict", a.has("verdict") ? HomeworkStats.num(Store.str(a, "verdict"), 0) : Boolean.TRUE.equals(HomeworkStats.right(a)) ? 1 : 0);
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
            int type = HomeworkStats.num(Store.str(store().find("questions", "id", Store.str(a, "questionId")), "type"), 0);
            (type == 1 ? single : type == 2 ? multiple : photos).add(answerBean(a));
        }
        List<JsonObject> ranking = ranking(hw, classId);
        double classRate = 0, classTime = 0;
        int rank = 0, timeRank = 1;
        for (int i = 0; i < ranking.size(); i++) {
            JsonObject r = ranking.get(i);
            classRate += rate(choiceTally(answersOf(hw, Store.str(r, "studentId"), null))) / ranking.size();
            classTime += HomeworkStats.num(Store.str(r, "spentTime"), 0) / (double) ranking.size();
            rank = studentId.equals(Store.str(r, "studentId")) ? i + 1 : rank;
            timeRank += HomeworkStats.num(Store.str(r, "spentTime"), 0) < HomeworkStats.num(Store.str(record, "spentTime"), 0) ? 1 : 0;
        }
        int[] t = choiceTally(answers);
        JsonObject detail = new JsonObject();
        detail.addProperty("exerciseId", HomeworkStats.num(Store.str(hw, "id"), 0));
        detail.addProperty("userId", HomeworkStats.num(studentId, 0));
        detail.addProperty("status", HomeworkStats.num(Store.str(record, "status"), 0));
        detail.addProperty("spentTime", HomeworkStats.num(Store.str(record, "spentTime"), 0));
        detail.addProperty("startTime", HomeworkStats.num(Store.str(record, "startTime"), 0));
        detail.addProperty("finishTime", HomeworkStats.num(Store.str(record, "finishTime"), 0));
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
        info.addProperty("questionCount", HomeworkStats.questionIds(hw).size());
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

    /** The student's answers to a recommended question ("recommendations"). */
    static List<JsonObject> recommendedAnswers(JsonObject r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store().findAll("answers", "recommendId", Store.str(r, "id"))) {
            if (Store.str(a, "studentId").equals(Store.str(r, "studentId")) && Store.str(a, "questionId").equals(Store.str(r, "questionId"))) {
                found.add(a);
            }
        }
        return found;
    }

    /**
     * Up to n choice (or only single-choice) questions like the given one: of its knowledge point first,
     * then its section, then its chapter, leaving out the ones in skip.
     */
    static List<JsonObject> similar(JsonObject q, int n, List<String> skip, boolean singleOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (String key : new String[]{"pointId", "sectionId", "chapterId"}) {
            for (JsonObject other : store().findAll("questions", key, Store.str(q, key))) {
                int type = HomeworkStats.num(Store.str(other, "type"), 0);
                if (found.size() < n && (type == 1 || type == 2 && !singleOnly) && !skip.contains(Store.str(other, "id")) && !found.contains(other)) {
                    found.add(other);
                }
            }
        }
        return found;
    }

    /**
     * RecommendInfoListBean: three questions to practise after the wrong answers in list ("id;answer;"
     * pairs) of a homework, kept per student ("recommendations": exerciseId, studentId, fromQuestionId,
     * questionId; the id is the recommendId the practice answers carry), with the answer given so far.
     */
    static Reply questionRecommend(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        String exerciseId = request.field("exerciseId", request.field("questionRecommend", ""));
        String[] pairs = request.field("list", "").split(";");
        List<JsonObject> recommended = new ArrayList<>();
        for (int i = 0; i < pairs.length && recommended.size() < 3; i += 2) {
            JsonObject q = store().find("questions", "id", pairs[i].trim());
            if (q == null) {
                continue;
            }
            for (JsonObject r : store().findAll("recommendations", "fromQuestionId", Store.str(q, "id"))) {
                if (studentId.equals(Store.str(r, "studentId")) && exerciseId.equals(Store.str(r, "exerciseId")) && recommended.size() < 3) {
                    recommended.add(r);
                }
            }
            List<String> skip = new ArrayList<>();
            skip.add(Store.str(q, "id"));
            for (JsonObject r : recommended) {
                skip.add(Store.str(r, "questionId"));
            }
            for (JsonObject other : similar(q, 3 - recommended.size(), skip, false)) {
                JsonObject r = new JsonObject();
                r.addProperty("exerciseId", exerciseId);
                r.addProperty("studentId", studentId);
                r.addProperty("fromQuestionId", Store.str(q, "id"));
                r.addProperty("questionId", Store.str(other, "id"));
                recommended.add(store().add("recommendations", r));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : recommended) {
            JsonObject bean = HomeworkStats.questionBean(store().find("questions", "id", Store.str(r, "questionId")));
            bean.addProperty("recommendId", HomeworkStats.num(Store.str(r, "id"), 0));
            String chosen = "";
            for (JsonObject a : recommendedAnswers(r)) {
                chosen = Store.str(a, "answer");
                bean.addProperty("isCorrect", Boolean.TRUE.equals(HomeworkStats.right(a)) ? 1 : 0);
            }
            bean.addProperty("answerChoose", chosen);
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /** The handed-in self-test attempts of an exercise, best first: higher accuracy, then less time. */
    static List<JsonObject> attempts(JsonObject hw) {
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject r : store().findAll("selfTests", "homeworkId", Store.str(hw, "id"))) {
            if ("1".equals(Store.str(r, "status"))) {
                done.add(r);
            }
        }
        done.sort((a, b) -> {
            int c = Double.compare(rate(choiceTally(answersOf(hw, Store.str(b, "studentId"), Store.str(b, "id")))),
                    rate(choiceTally(answersOf(hw, Store.str(a, "studentId"), Store.str(a, "id")))));
            return c != 0 ? c : Integer.compare(HomeworkStats.num(Store.str(a, "spentTime"), 0), HomeworkStats.num(Store.str(b, "spentTime"), 0));
        });
        return done;
    }

    /**
     * HomeworkListBean: one page of the public exercises (the self-test hall), with how many students
     * took each; participantCount "1" puts the most taken first, status "1" keeps those open now.
     */
    static Reply exerciseList(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store().list("homework")) {
            JsonObject hw = e.getAsJsonObject();
            long end = HomeworkStats.num(Store.str(hw, "endTime"), 0);
            if ((!"1".equals(request.field("isPublic")) || "1".equals(Store.str(hw, "isPublic")))
                    && (!"1".equals(request.field("status")) || HomeworkStats.num(Store.str(hw, "startTime"), 0) <= HomeworkStats.now() && (end == 0 || end > HomeworkStats.now()))) {
                found.add(hw);
            }
        }
        if ("1".equals(request.field("participantCount"))) {
            found.sort((a, b) -> Integer.compare(participants(b), participants(a)));
        }
        int page = request.intField("page", 1), size = request.intField("pageSize", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            JsonObject bean = homeworkBean(found.get(i));
            bean.addProperty("participantCount", participants(found.get(i)));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** How many students handed a self test in. */
    static int participants(JsonObject hw) {
        List<String> students = new ArrayList<>();
        for (JsonObject r : attempts(hw)) {
            if (!students.contains(Store.str(r, "studentId"))) {
                students.add(Store.str(r, "studentId"));
            }
        }
        return students.size();
    }

    /**
     * TestResultBean: one self-test attempt (autonomyId): time, accuracy, its rank among every handed-in
     * attempt, the share of attempts it beat, the answer cards and the three best students.
     */
    static Reply hotExerciseDetail(Request request) {
        JsonObject hw = store().find("homework", "id", request.field("exerciseId", ""));
        JsonObject attempt = store().find("selfTests", "id", request.field("autonomyId", ""));
        if (hw == null || attempt == null) {
            return Reply.error(200102, "没有这次测试");
        }
        List<JsonObject> answers = answersOf(hw, Store.str(attempt, "studentId"), Store.str(attempt, "id"));
        double mine = rate(choiceTally(answers));
        List<JsonObject> all = attempts(hw);
        int beaten = 0;
        for (JsonObject r : all) {
            beaten += rate(choiceTally(answersOf(hw, Store.str(r, "studentId"), Store.str(r, "id")))) < mine ? 1 : 0;
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("spentTime", HomeworkStats.num(Store.str(attempt, "spentTime"), 0));
        detail.addProperty("ranking", all.indexOf(attempt) + 1);
        detail.addProperty("correctRag", mine);
        detail.addProperty("beatRate", all.isEmpty() ? 0 : (double) beaten / all.size());
        JsonArray choices = new JsonArray(), photos = new JsonArray(), top = new JsonArray();
        for (JsonObject a : answers) {
            (subjective(a) ? photos : choices).add(answerBean(a));
        }
        List<String> students = new ArrayList<>();
        for (JsonObject r : all) {
            if (students.size() < 3 && !students.contains(Store.str(r, "studentId"))) {
                students.add(Store.str(r, "studentId"));
                JsonObject student = store().find("users", "id", Store.str(r, "studentId"));
                JsonObject school = new JsonObject();
                school.addProperty("schoolName", Store.str(store().find("schools", "id", Store.str(student, "schoolId")), "name"));
                JsonObject bean = new JsonObject();
                bean.addProperty("realname", Store.str(student, "realname"));
                bean.addProperty("avatarUrl", Store.str(student, "avatar"));
                bean.add("school", school);
                top.add(bean);
            }
        }
        JsonObject data = new JsonObject();
        data.add("detail", detail);
        data.add("answers", choices);
        data.add("subjectiveRecord", photos);
        data.add("topThree", top);
        return Reply.ok(data);
    }

    /** The start of the term a time falls in: terms begin on 1 February and 1 September (China time). */
    static java.time.ZonedDateTime termStart(long time) {
        java.time.ZonedDateTime t = java.time.Instant.ofEpochSecond(time).atZone(java.time.ZoneId.of("Asia/Shanghai"));
        int month = t.getMonthValue();
        int year = month >= 2 ? t.getYear() : t.getYear() - 1;
        return java.time.ZonedDateTime.of(year, month >= 2 && month < 9 ? 2 : 9, 1, 0, 0, 0, 0, t.getZone());
    }

    /**
     * TimeListBean: the terms from the first one the student has homework or answers in up to the
     * current one, oldest first.
     */
    static Reply schoolYear(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        long first = HomeworkStats.now();
        for (JsonObject r : store().findAll("studentHomework", "studentId", Store.str(user, "id"))) {
            JsonObject hw = store().find("homework", "id", Store.str(r, "homeworkId"));
            first = Math.min(first, HomeworkStats.num(Store.str(hw, "startTime"), (int) first));
        }
        for (JsonObject a : store().findAll("answers", "studentId", Store.str(user, "id"))) {
            first = Math.min(first, HomeworkStats.num(Store.str(a, "time"), (int) first));
        }
        JsonArray terms = new JsonArray();
        for (java.time.ZonedDateTime t = termStart(first); !t.isAfter(termStart(HomeworkStats.now())); t = termStart(t.plusMonths(7).toEpochSecond())) {
            JsonObject term = new JsonObject();
            term.addProperty("startTime", t.toEpochSecond());
            term.addProperty("endTime", termStart(t.plusMonths(7).toEpochSecond()).toEpochSecond() - 1);
            terms.add(term);
        }
        return Reply.ok(terms);
    }

    static boolean within(String time, Request request) {
        long t = HomeworkStats.num(time, 0);
        return t >= request.intField("startTime", 0) && t <= request.intField("endTime", Integer.MAX_VALUE);
    }

    /** MedalListBean: the medals the teacher gave the student in the class in the time range ("medals"). */
    static Reply medalsList(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject m : store().findAll("medals", "studentId", request.field("userId", ""))) {
            if (within(Store.str(m, "time"), request) && ("0".equals(request.field("classId", "0")) || request.field("classId").equals(Store.str(m, "classId")))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("medalType", HomeworkStats.num(Store.str(m, "medalType"), 0));
                bean.addProperty("medalName", "1".equals(Store.str(m, "medalType")) ? "排名勋章" : "作业勋章");
                bean.addProperty("exerciseName", Store.str(store().find("homework", "id", Store.str(m, "homeworkId")), "name"));
                bean.addProperty("addTime", HomeworkStats.num(Store.str(m, "time"), 0));
                list.add(bean);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", list.size());
        data.add("list", list);
        return Reply.ok(data);
    }

    /** A student's marked answers given in the time range. */
    static List<JsonObject> termAnswers(String studentId, Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store().findAll("answers", "studentId", studentId)) {
            if (HomeworkStats.right(a) != null && within(Store.str(a, "time"), request)) {
                found.add(a);
            }
        }
        return found;
    }

    static double answerRate(List<JsonObject> answers) {
        int right = 0;
        for (JsonObject a : answers) {
            right += HomeworkStats.right(a) ? 1 : 0;
        }
        return answers.isEmpty() ? 0 : (double) right / answers.size();
    }

    /**
     * TermStudyStateBean: in the time range, the student's accuracy (personAnalysis, in %), the class's
     * (classAnalysis) and the student's place in the class by accuracy (classSort), and the student's
     * accuracy per level 基础, 中阶, 提高.
     */
    static Reply questionAnalysis(Request request) {
        String studentId = request.field("studentId", "");
        JsonObject student = store().find("users", "id", studentId);
        if (student == null) {
            return Reply.error(200107, "学生不存在");
        }
        List<JsonObject> mine = termAnswers(studentId, request), all = new ArrayList<>();
        int place = 1;
        String classId = request.field("classId", "0").equals("0") ? SchoolServiceHandler.classIds(student).get(0) : request.field("classId");
        for (JsonElement e : store().list("users")) {
            JsonObject other = e.getAsJsonObject();
            if ("3".equals(Store.str(other, "type")) && SchoolServiceHandler.classIds(other).contains(classId)) {
                List<JsonObject> theirs = termAnswers(Store.str(other, "id"), request);
                all.addAll(theirs);
                place += answerRate(theirs) > answerRate(mine) ? 1 : 0;
            }
        }
        JsonArray levels = new JsonArray();
        for (int level = 1; level <= 3; level++) {
            List<JsonObject> of = new ArrayList<>();
            for (JsonObject a : mine) {
                if (level == HomeworkStats.num(Store.str(store().find("questions", "id", Store.str(a, "questionId")), "level"), 0)) {
                    of.add(a);
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("levelStr", level);
            bean.addProperty("sumAll", of.size());
            bean.addProperty("sumTrue", (int) Math.round(answerRate(of) * of.size()));
            bean.addProperty("rangeTrue", answerRate(of));
            levels.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("personAnalysis", (int) Math.round(answerRate(mine) * 100));
        data.addProperty("classAnalysis", (int) Math.round(answerRate(all) * 100));
        data.addProperty("classSort", place);
        data.add("levelAnalysis", levels);
        return Reply.ok(data);
    }

    /**
     * TermHomeworkBean: the class's homework the student handed in during the time range (startTime is
     * when), with the student's and the class's choice accuracy in %.
     */
    static Reply exerciseAnalysis(Request request) {
        String studentId = request.field("studentId", "");
        JsonArray list = new JsonArray();
        for (JsonObject r : store().findAll("studentHomework", "studentId", studentId)) {
            JsonObject hw = store().find("homework", "id", Store.str(r, "homeworkId"));
            if (hw != null && "1".equals(Store.str(r, "status")) && within(Store.str(r, "finishTime"), request)) {
                double classRate = 0;
                List<JsonObject> ranking = ranking(hw, request.field("classId", "0").equals("0") ? "" : request.field("classId"));
                for (JsonObject other : ranking) {
                    classRate += rate(choiceTally(answersOf(hw, Store.str(other, "studentId"), null))) / ranking.size();
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("exerciseId", HomeworkStats.num(Store.str(hw, "id"), 0));
                bean.addProperty("name", Store.str(hw, "name"));
                bean.addProperty("startTime", HomeworkStats.num(Store.str(r, "finishTime"), 0));
                bean.addProperty("studentRangeTrue", rate(choiceTally(answersOf(hw, studentId, null))) * 100);
                bean.addProperty("classRangeTrue", classRate * 100);
                list.add(bean);
            }
        }
        return Reply.ok(list);
    }

    /** ChapterListBean: per chapter the student answered in during the time range, each section's accuracy. */
    static Reply chapterMaster(Request request) {
        List<JsonObject> answers = termAnswers(request.field("studentId", ""), request);
        JsonArray chapters = new JsonArray();
        for (JsonElement c : store().list("books")) {
            JsonObject chapter = c.getAsJsonObject();
            if (!"chapter".equals(Store.str(chapter, "level"))) {
                continue;
            }
            JsonArray sections = new JsonArray();
            for (JsonObject section : store().findAll("books", "parentId", Store.str(chapter, "id"))) {
                List<JsonObject> of = new ArrayList<>();
                for (JsonObject a : answers) {
                    if (Store.str(section, "id").equals(Store.str(store().find("questions", "id", Store.str(a, "questionId")), "sectionId"))) {
                        of.add(a);
                    }
                }
                if (!of.isEmpty()) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("id", HomeworkStats.num(Store.str(section, "id"), 0));
                    bean.addProperty("sTitle", Store.str(section, "name"));
                    bean.addProperty("sectionRag", answerRate(of));
                    sections.add(bean);
                }
            }
            if (sections.size() > 0) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", HomeworkStats.num(Store.str(chapter, "id"), 0));
                bean.addProperty("textbookName", Store.str(chapter, "name"));
                bean.add("sectionAnalysis", sections);
                chapters.add(bean);
            }
        }
        return Reply.ok(chapters);
    }

    /** The student's last handed-in adaptive test of a section ("suits"), or null. */
    static JsonObject lastSuit(String studentId, String sectionId) {
        JsonObject last = null;
        for (JsonObject suit : store().findAll("suits", "section", sectionId)) {
            if (studentId.equals(Store.str(suit, "studentId")) && "1".equals(Store.str(suit, "state"))) {
                last = suit;
            }
        }
        return last;
    }

    /** A suit's answers ({suitId, studentId, questionId, answer, right, spentTime, time}), in its question order. */
    static List<JsonObject> suitAnswers(JsonObject suit) {
        List<JsonObject> found = new ArrayList<>();
        for (String qid : HomeworkStats.questionIds(suit)) {
            for (JsonObject a : store().findAll("answers", "suitId", Store.str(suit, "id"))) {
                if (qid.equals(Store.str(a, "questionId"))) {
                    found.add(a);
                }
            }
        }
        return found;
    }

    /**
     * SectionInfoBean: the textbook's chapters with their sections; a section is tested as a whole
     * (expanded), with the accuracy (current) and id (suitId) of the student's last test of it.
     */
    static Reply sectionInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : store().findAll("books", "parentId", request.field("bookId", ""))) {
            JsonArray sections = new JsonArray();
            for (JsonObject section : store().findAll("books", "parentId", Store.str(chapter, "id"))) {
                JsonObject suit = lastSuit(Store.str(user, "id"), Store.str(section, "id"));
                JsonObject bean = new JsonObject();
                bean.addProperty("id", HomeworkStats.num(Store.str(section, "id"), 0));
                bean.addProperty("parentId", HomeworkStats.num(Store.str(chapter, "id"), 0));
                bean.addProperty("sTitle", Store.str(section, "name"));
                bean.addProperty("expanded", true);
                if (suit != null) {
                    bean.addProperty("current", answerRate(suitAnswers(suit)));
                    bean.addProperty("suitId", HomeworkStats.num(Store.str(suit, "id"), 0));
                }
                bean.add("sub", new JsonArray());
                sections.add(bean);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", HomeworkStats.num(Store.str(chapter, "id"), 0));
            bean.addProperty("sTitle", Store.str(chapter, "name"));
            bean.addProperty("expanded", false);
            bean.add("sub", sections);
            chapters.add(bean);
        }
        return Reply.ok(chapters);
    }

    /**
     * AutoTestQuestionsBean: the student's open adaptive test of the section (with the answers given so
     * far), else a new one of the section's single-choice questions from 基础 to 提高.
     */
    static Reply suitQuestion(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id"), section = request.field("section", "");
        JsonObject suit = null;
        for (JsonObject s : store().findAll("suits", "section", section)) {
            suit = studentId.equals(Store.str(s, "studentId")) && "0".equals(Store.str(s, "state")) ? s : suit;
        }
        if (suit == null) {
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject q : store().findAll("questions", "sectionId", section)) {
                if (HomeworkStats.type(q) == 1) {
                    questions.add(q);
                }
            }
            if (questions.isEmpty()) {
                return Reply.error(200108, "本小节暂无测试题");
            }
            questions.sort((a, b) -> Integer.compare(HomeworkStats.num(Store.str(a, "level"), 0), HomeworkStats.num(Store.str(b, "level"), 0)));
            JsonArray ids = new JsonArray();
            for (JsonObject q : questions) {
                ids.add(Store.str(q, "id"));
            }
            suit = new JsonObject();
            suit.addProperty("studentId", studentId);
            suit.addProperty("chapter", request.field("chapter", ""));
            suit.addProperty("section", section);
            suit.add("questionIds", ids);
            suit.addProperty("state", 0);
            suit.addProperty("time", HomeworkStats.now());
            store().add("suits", suit);
        }
        List<JsonObject> answers = suitAnswers(suit);
        JsonArray list = new JsonArray(), given = new JsonArray();
        for (String qid : HomeworkStats.questionIds(suit)) {
            JsonObject q = store().find("questions", "id", qid);
            list.add(HomeworkStats.questionBean(q));
            JsonObject bean = new JsonObject();
            bean.addProperty("questionId", HomeworkStats.num(qid, 0));
            bean.addProperty("answer", "");
            for (JsonObject a : answers) {
                if (qid.equals(Store.str(a, "questionId"))) {
                    bean.addProperty("answer", Store.str(a, "answer"));
                    bean.addProperty("correctAnswer", Store.str(q, "answer"));
                    bean.addProperty("spentTime", HomeworkStats.num(Store.str(a, "spentTime"), 0));
                }
            }
            given.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", HomeworkStats.num(Store.str(suit, "id"), 0));
        data.addProperty("chapter", HomeworkStats.num(Store.str(suit, "chapter"), 0));
        data.addProperty("section", HomeworkStats.num(section, 0));
        data.addProperty("state", 0);
        data.add("questionList", list);
        if (!answers.isEmpty()) {
            data.add("questionAnswerList", given);
        }
        return Reply.ok(data);
    }

    /** Stores (or replaces) the answer to one question of an open adaptive test, marked against the key. */
    static Reply saveSuitAnswer(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject suit = store().find("suits", "id", request.field("suitId", ""));
        String qid = request.field("questionId", "");
        if (suit == null || !HomeworkStats.questionIds(suit).contains(qid) || !"0".equals(Store.str(suit, "state"))) {
            return Reply.error(200109, "测试不存在或已提交");
        }
        if (request.field("answer", "").trim().isEmpty()) {
            return Reply.error(200103, "请选择答案");
        }
        saveAnswer(request, user, request.field("answer").trim(), "");
        return Reply.ok(null);
    }

    /** Hands an adaptive test in. */
    static Reply commitSuit(Request request) {
        JsonObject suit = store().find("suits", "id", request.field("suitId", ""));
        if (suit == null) {
            return Reply.error(200109, "测试不存在或已提交");
        }
        suit.addProperty("state", 1);
        suit.addProperty("time", HomeworkStats.now());
        return Reply.ok(null);
    }

    /**
     * ReportBean: the handed-in test's right/all per level (correctA 基础, B 中阶, C 提高), accuracy and
     * time against the average of everyone's last test of the section, the share of them it beat
     * (allRank), and up to three practice questions like the ones answered wrong (or like the section's).
     */
    static Reply suitReport(Request request) {
        JsonObject suit = store().find("suits", "id", request.field("suitId", ""));
        if (suit == null || !"1".equals(Store.str(suit, "state"))) {
            return Reply.error(200109, "测试不存在或未提交");
        }
        List<JsonObject> answers = suitAnswers(suit);
        String[] perLevel = new String[3];
        for (int level = 1; level <= 3; level++) {
            int all = 0, right = 0;
            for (JsonObject a : answers) {
                if (level == HomeworkStats.num(Store.str(store().find("questions", "id", Store.str(a, "questionId")), "level"), 0)) {
                    all++;
                    right += Boolean.TRUE.equals(HomeworkStats.right(a)) ? 1 : 0;
                }
            }
            perLevel[level - 1] = right + "/" + all;
        }
        double mine = answerRate(answers), avgRate = 0, avgTime = 0;
        int time = 0, beaten = 0;
        for (JsonObject a : answers) {
            time += HomeworkStats.num(Store.str(a, "spentTime"), 0);
        }
        List<JsonObject> lasts = new ArrayList<>();
        for (JsonObject s : store().findAll("suits", "section", Store.str(suit, "section"))) {
            JsonObject last = lastSuit(Store.str(s, "studentId"), Store.str(s, "section"));
            if (last != null && !lasts.contains(last)) {
                lasts.add(last);
            }
        }
        for (JsonObject s : lasts) {
            List<JsonObject> theirs = suitAnswers(s);
            avgRate += answerRate(theirs) / lasts.size();
            for (JsonObject a : theirs) {
                avgTime += HomeworkStats.num(Store.str(a, "spentTime"), 0) / (double) lasts.size();
            }
            beaten += answerRate(theirs) < mine ? 1 : 0;
        }
        List<String> skip = new ArrayList<>(HomeworkStats.questionIds(suit));
        List<JsonObject> practice = new ArrayList<>();
        for (JsonObject a : answers) {
            if (Boolean.FALSE.equals(HomeworkStats.right(a))) {
                for (JsonObject q : similar(store().find("questions", "id", Store.str(a, "questionId")), 3 - practice.size(), skip, true)) {
                    skip.add(Store.str(q, "id"));
                    practice.add(q);
                }
            }
        }
        if (practice.isEmpty() && !answers.isEmpty()) {
            practice.addAll(similar(store().find("questions", "id", Store.str(answers.get(0), "questionId")), 3, skip, true));
        }
        JsonArray recommended = new JsonArray();
        for (JsonObject q : practice) {
            JsonObject r = null;
            for (JsonObject old : store().findAll("recommendations", "suitId", Store.str(suit, "id"))) {
                r = Store.str(q, "id").equals(Store.str(old, "questionId")) ? old : r;
            }
            if (r == null) {
                r = new JsonObject();
                r.addProperty("suitId", Store.str(suit, "id"));
                r.addProperty("studentId", Store.str(suit, "studentId"));
                r.addProperty("questionId", Store.str(q, "id"));
                store().add("recommendations", r);
            }
            JsonObject bean = HomeworkStats.questionBean(q);
            bean.addProperty("recommendId", HomeworkStats.num(Store.str(r, "id"), 0));
            for (JsonObject a : recommendedAnswers(r)) {
                bean.addProperty("answerChoose", Store.str(a, "answer"));
            }
            recommended.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", HomeworkStats.num(Store.str(suit, "id"), 0));
        data.addProperty("userId", HomeworkStats.num(Store.str(suit, "studentId"), 0));
        data.addProperty("chapter", HomeworkStats.num(Store.str(suit, "chapter"), 0));
        data.addProperty("section", HomeworkStats.num(Store.str(suit, "section"), 0));
        data.addProperty("state", 1);
        data.addProperty("updateTime", HomeworkStats.time(suit, "time") * 1000);
        data.addProperty("correctA", perLevel[0]);
        data.addProperty("correctB", perLevel[1]);
        data.addProperty("correctC", perLevel[2]);
        data.addProperty("current", mine);
        data.addProperty("avgCurrent", avgRate);
        data.addProperty("allTime", time);
        data.addProperty("avgAllTime", avgTime);
        data.addProperty("allRank", lasts.isEmpty() ? 0 : (double) beaten / lasts.size());
        data.add("recommentQuestion", recommended);
        return Reply.ok(data);
    }
}
