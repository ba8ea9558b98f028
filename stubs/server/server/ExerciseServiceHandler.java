// The backend stand-in (stubs/server): the endpoints of retrofit/service/ExerciseService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExerciseServiceHandler {
    static void register() {
        StandInServer.on("exercise/api/unfinished-exercises-count", ExerciseServiceHandler::unfinishedCount);
        StandInServer.on("exercise/api/toBeCorrectedExerciseCount", ExerciseServiceHandler::toBeCorrectedCount);
        StandInServer.on("question/api/questionWrong", ExerciseServiceHandler::questionWrong);
        StandInServer.on("exercise/api/classesTwoExercises", ExerciseServiceHandler::classesTwoExercises);
        StandInServer.on("analysis/api/exerciseAnalysis", ExerciseServiceHandler::exerciseAnalysis);
        StandInServer.on("analysis/api/exerciseKnowledgeMaster", ExerciseServiceHandler::knowledgeMaster);
        StandInServer.on("exercise/api/urgeExercise", ExerciseServiceHandler::urgeExercise);
        StandInServer.on("analysis/api/listStudentsWithGroup", ExerciseServiceHandler::listStudentsWithGroup);
        StandInServer.on("user/api/issueMedals", ExerciseServiceHandler::issueMedals);
        StandInServer.on("exercise/api/reissueStudent", ExerciseServiceHandler::reissueStudent);
        StandInServer.on("exercise/api/reissueExercise", ExerciseServiceHandler::reissueExercise);
        StandInServer.on("analysis/api/questionsStatistic", ExerciseServiceHandler::questionsStatistic);
        StandInServer.on("analysis/api/getMultipleRightUserList", ExerciseServiceHandler::multipleRightUsers);
        StandInServer.on("question/api/classListWrongSet", ExerciseServiceHandler::classListWrongSet);
        StandInServer.on("question/api/schoolListWrongSet", ExerciseServiceHandler::schoolListWrongSet);
        StandInServer.on("exercise/api/getUncommitExercise", ExerciseServiceHandler::uncommitExercise);
        StandInServer.on("exercise/api/studentListExercisesOtz", ExerciseServiceHandler::studentListExercises);
        StandInServer.on("question/api/studentAllWrongQuestion", WrongQuestions::list);
        StandInServer.on("exercise/api/classToBeCorrectedList", ExerciseServiceHandler::classToBeCorrectedList);
    }

    /** The logged-in student's homework not yet finished (studentHomework records with status 0). */
    static Reply unfinishedCount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        int count = 0;
        for (JsonObject record : StandInServer.store().findAll("studentHomework", "studentId", Store.str(user, "id"))) {
            if ("0".equals(Store.str(record, "status"))) {
                count++;
            }
        }
        return Reply.ok(count);
    }

    /**
     * The teacher's homework that waits for marking: homework of the teacher with a subjective answer,
     * handed in (studentHomework status 1) and not marked yet (no "right").
     */
    static Reply toBeCorrectedCount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        int count = 0;
        for (JsonObject hw : store.findAll("homework", "teacherId", Store.str(user, "id"))) {
            for (JsonObject a : store.findAll("answers", "homeworkId", Store.str(hw, "id"))) {
                JsonObject question = store.find("questions", "id", Store.str(a, "questionId"));
                if ("3".equals(Store.str(question, "type")) && Store.str(a, "right").isEmpty() && handedIn(hw, a)) {
                    count++;
                    break;
                }
            }
        }
        return Reply.ok(count);
    }

    private static boolean handedIn(JsonObject homework, JsonObject answer) {
        return HomeworkStats.finished(HomePageServiceHandler.recordOf(Store.str(homework, "id"), Store.str(answer, "studentId"), false));
    }

    /** commitErrorText(questionId, wrongType, wrongDescription): a teacher's report of an error in a question. */
    static Reply questionWrong(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if (StandInServer.store().find("questions", "id", request.field("questionId")) == null) {
            return Reply.error(200100, "题目不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty("questionId", request.field("questionId"));
        report.addProperty("userId", Store.str(user, "id"));
        report.addProperty("wrongType", request.field("wrongType", ""));
        report.addProperty("wrongDescription", request.field("wrongDescription", ""));
        report.addProperty("time", System.currentTimeMillis() / 1000);
        StandInServer.store().add("questionWrongs", report);
        return Reply.ok(null);
    }

    /**
     * getClasses: the teacher's classes (classes whose teacherId is the user), each with its two
     * newest homework and, per homework, how many of the class's students handed it in.
     */
    static Reply classesTwoExercises(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        JsonArray list = new JsonArray();
        for (JsonObject c : store.findAll("classes", "teacherId", Store.str(user, "id"))) {
            String classId = Store.str(c, "id");
            JsonObject bean = new JsonObject();
            bean.addProperty("id", HomeworkStats.num(classId, 0));
            bean.addProperty("className", Store.str(c, "name"));
            bean.addProperty("classLogo", Store.str(c, "url"));
            bean.addProperty("classRyId", classId);
            bean.addProperty("classTeacherId", HomeworkStats.num(Store.str(user, "id"), 0));
            bean.addProperty("classTeacherCn", Store.str(user, "realname"));
            bean.addProperty("classSchoolId", HomeworkStats.num(Store.str(c, "schoolId"), 0));
            bean.addProperty("studentCount", SchoolServiceHandler.studentsOf(classId).size());
            JsonArray two = new JsonArray();
            for (JsonObject hw : HomeworkStats.homeworkOf(classId)) {
                if (two.size() < 2) {
                    two.add(HomeworkStats.exerciseBean(hw, classId));
                }
            }
            bean.add("twoExercises", two);
            list.add(bean);
        }
        return Reply.ok(list);
    }
    /**
     * getExerciseAnalysis(exerciseId, classId): the homework's details in the class (handed in /
     * received, accuracy of the marked answers, average time of those who handed it in) and per
     * question of each type the marked answers, right and wrong; subjective questions with their
     * answers (sheets) and how many wait for marking.
     */
    static Reply exerciseAnalysis(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200100, "作业不存在");
        }
        String classId = request.field("classId", "");
        List<JsonObject> answers = HomeworkStats.classAnswers(hw, classId);
        JsonObject details = HomeworkStats.exerciseBean(hw, classId);
        int marked = 0, right = 0;
        for (JsonObject a : answers) {
            Boolean r = HomeworkStats.right(a);
            marked += r == null ? 0 : 1;
            right += Boolean.TRUE.equals(r) ? 1 : 0;
        }
        long time = 0;
        int finished = 0;
        for (JsonObject r : HomeworkStats.receivers(hw, classId)) {
            if (HomeworkStats.finished(r)) {
                finished++;
                // the record's time (what countTime adds up), as the student's report reads it
                time += HomeworkStats.num(Store.str(r, "spentTime"), 0);
            }
        }
        details.addProperty("correctRangeInClass", marked == 0 ? 0 : (double) right / marked);
        details.addProperty("averageTimeInClass", finished == 0 ? 0 : (float) time / finished);
        JsonArray single = new JsonArray(), multiple = new JsonArray(), subjective = new JsonArray();
        List<String> ids = HomeworkStats.questionIds(hw);
        for (int i = 0; i < ids.size(); i++) {
            JsonObject q = store.find("questions", "id", ids.get(i));
            int[] sums = HomeworkStats.sums(answers, ids.get(i));
            JsonObject bean = HomeworkStats.type(q) == 3 ? HomeworkStats.questionBean(q) : new JsonObject();
            bean.addProperty("exerciseId", HomeworkStats.num(Store.str(hw, "id"), 0));
            bean.addProperty("questionId", ids.get(i));
            bean.addProperty("order", i + 1);
            bean.addProperty("orderNo", i + 1);
            bean.addProperty("sumAll", sums[0]);
            bean.addProperty("sumTrue", sums[1]);
            bean.addProperty("sumFalse", sums[2]);
            if (HomeworkStats.type(q) == 3) {
                JsonArray records = new JsonArray();
                int toRead = 0;
                for (JsonObject a : answers) {
                    if (ids.get(i).equals(Store.str(a, "questionId"))) {
                        toRead += HomeworkStats.right(a) == null ? 1 : 0;
                        records.add(HomeworkStats.subjectiveRecord(a));
                    }
                }
                bean.addProperty("toReadCount", toRead);
                bean.add("subjectiveRecord", records);
                subjective.add(bean);
            } else {
                (HomeworkStats.type(q) == 2 ? multiple : single).add(bean);
            }
        }
        JsonObject data = new JsonObject();
        data.add("details", details);
        data.add("questions", single);
        data.add("multipleRecord", multiple);
        data.add("subjectiveDetail", subjective);
        return Reply.ok(data);
    }
    /**
     * getKonwledgeList(exerciseId, classId): per knowledge point of the homework's questions, their
     * numbers in the homework and the share (a fraction) of the class's marked answers to them that are right.
     */
    static Reply knowledgeMaster(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200100, "作业不存在");
        }
        List<JsonObject> answers = HomeworkStats.classAnswers(hw, request.field("classId", ""));
        Map<String, int[]> sums = new LinkedHashMap<>();
        Map<String, String> orders = new LinkedHashMap<>();
        List<String> ids = HomeworkStats.questionIds(hw);
        for (int i = 0; i < ids.size(); i++) {
            String knowledge = Store.str(store.find("questions", "id", ids.get(i)), "knowledge");
            int[] q = HomeworkStats.sums(answers, ids.get(i));
            int[] k = sums.computeIfAbsent(knowledge, key -> new int[3]);
            k[0] += q[0];
            k[1] += q[1];
            orders.merge(knowledge, String.valueOf(i + 1), (a, b) -> a + "," + b);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> k : sums.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("knowledgeName", k.getKey());
            bean.addProperty("orderNo", orders.get(k.getKey()));
            bean.addProperty("mastery", k.getValue()[0] == 0 ? 0 : (float) k.getValue()[1] / k.getValue()[0]);
            list.add(bean);
        }
        return Reply.ok(list);
    }
    /** urgeExercise(exerciseId, classId): a reminder ("urges") for each student of the class not done yet. */
    static Reply urgeExercise(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200100, "作业不存在");
        }
        int count = 0;
        for (JsonObject r : HomeworkStats.receivers(hw, request.field("classId", ""))) {
            if (!HomeworkStats.finished(r)) {
                JsonObject urge = new JsonObject();
                urge.addProperty("homeworkId", Store.str(hw, "id"));
                urge.addProperty("studentId", Store.str(r, "studentId"));
                urge.addProperty("time", HomeworkStats.now());
                store.add("urges", urge);
                count++;
            }
        }
        return new Reply(0, "已催促" + count + "名学生", null);
    }
    /**
     * getHomeworkListStudentsWithGroup(exerciseId, classId): the students who handed the homework in
     * (accuracy in percent, time spent, minutes after the start they handed it in, the medal given
     * for it) and those who did not.
     */
    static Reply listStudentsWithGroup(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200100, "作业不存在");
        }
        String hwId = Store.str(hw, "id");
        JsonArray sub = new JsonArray(), unSub = new JsonArray();
        for (JsonObject r : HomeworkStats.receivers(hw, request.field("classId", ""))) {
            JsonObject student = store.find("users", "id", Store.str(r, "studentId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", HomeworkStats.num(Store.str(student, "id"), 0));
            bean.add("user", userBean(student));
            if (!HomeworkStats.finished(r)) {
                unSub.add(bean);
                continue;
            }
            int marked = 0, right = 0;
            for (JsonObject a : HomeworkStats.answers(hwId, Store.str(student, "id"))) {
                Boolean ok = HomeworkStats.right(a);
                marked += ok == null ? 0 : 1;
                right += Boolean.TRUE.equals(ok) ? 1 : 0;
            }
            int medal = 0;
            for (JsonObject m : store.findAll("medals", "homeworkId", hwId)) {
                if (Store.str(student, "id").equals(Store.str(m, "studentId"))) {
                    medal = HomeworkStats.num(Store.str(m, "id"), 0);
                }
            }
            bean.addProperty("correctRag", marked == 0 ? 0 : right * 100.0 / marked);
            bean.addProperty("spentTime", HomeworkStats.num(Store.str(r, "spentTime"), 0));
            bean.addProperty("finishTime", Math.max(0, HomeworkStats.time(r, "finishTime") - HomeworkStats.time(hw, "startTime")) / 60 + "分");
            bean.addProperty("medalId", medal);
            sub.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("sub", sub);
        data.add("unSub", unSub);
        return Reply.ok(data);
    }
    /** decorateWork(userList, medalType, classId, exerciseId): a medal ("medals") for each student listed. */
    static Reply issueMedals(Request request) {
        String userList = request.field("userList", "");
        if (userList.isEmpty()) {
            return Reply.error(200100, "请选择学生");
        }
        for (String id : userList.split(",")) {
            JsonObject medal = new JsonObject();
            medal.addProperty("studentId", id.trim());
            medal.addProperty("classId", request.field("classId", ""));
            medal.addProperty("homeworkId", request.field("exerciseId", ""));
            medal.addProperty("medalType", request.field("medalType", "1"));
            medal.addProperty("time", HomeworkStats.now());
            StandInServer.store().add("medals", medal);
        }
        return Reply.ok(null);
    }
    /**
     * getReissueStudent(classId, exerciseId): the students of the class who have not handed the
     * homework in (never received or not done), with their level (levelCount 1 A, 2 B, 3 C).
     */
    static Reply reissueStudent(Request request) {
        Store store = StandInServer.store();
        String hwId = request.field("exerciseId", "");
        JsonArray list = new JsonArray();
        for (JsonObject student : SchoolServiceHandler.studentsOf(request.field("classId", ""))) {
            boolean done = false;
            for (JsonObject r : store.findAll("studentHomework", "homeworkId", hwId)) {
                done |= Store.str(student, "id").equals(Store.str(r, "studentId")) && HomeworkStats.finished(r);
            }
            if (!done) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", HomeworkStats.num(Store.str(student, "id"), 0));
                bean.addProperty("realname", Store.str(student, "realname"));
                bean.addProperty("avatarUrl", Store.str(student, "avatar"));
                bean.addProperty("levelCount", HomeworkStats.num(Store.str(student, "level"), 1));
                list.add(bean);
            }
        }
        return Reply.ok(list);
    }
    /** reissueHomework(userList, exerciseId): the students listed get the homework (again), to do. */
    static Reply reissueExercise(Request request) {
        Store store = StandInServer.store();
        String hwId = request.field("exerciseId", "");
        if (store.find("homework", "id", hwId) == null) {
            return Reply.error(200100, "作业不存在");
        }
        String userList = request.field("userList", "");
        if (userList.isEmpty()) {
            return Reply.error(200100, "请选择学生");
        }
        for (String id : userList.split(",")) {
            JsonObject record = HomePageServiceHandler.recordOf(hwId, id.trim(), false);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("homeworkId", hwId);
                record.addProperty("studentId", id.trim());
                store.list("studentHomework").add(record);
            }
            record.addProperty("status", 0);
        }
        return new Reply(0, "补发成功", null);
    }
    /**
     * getOptionSumAndUser(exerciseId, classId): per choice question, per option in order, how many
     * of the class's students chose it and who.
     */
    static Reply questionsStatistic(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200100, "作业不存在");
        }
        List<JsonObject> answers = HomeworkStats.classAnswers(hw, request.field("classId", ""));
        JsonArray list = new JsonArray();
        for (String id : HomeworkStats.questionIds(hw)) {
            JsonObject q = store.find("questions", "id", id);
            if (HomeworkStats.type(q) == 3 || !q.has("options")) {
                continue;
            }
            JsonArray analysis = new JsonArray();
            for (com.google.gson.JsonElement option : q.getAsJsonArray("options")) {
                String order = Store.str(option.getAsJsonObject(), "order");
                JsonArray users = new JsonArray();
                for (JsonObject a : answers) {
                    if (id.equals(Store.str(a, "questionId")) && java.util.Arrays.asList(Store.str(a, "answer").split(",")).contains(order)) {
                        users.add(userBean(store.find("users", "id", Store.str(a, "studentId"))));
                    }
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("count", users.size());
                bean.add("userList", users);
                analysis.add(bean);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("questionId", HomeworkStats.num(id, 0));
            bean.add("answerAnalysis", analysis);
            list.add(bean);
        }
        return Reply.ok(list);
    }
    /** getOptionSum(subjectId, exerciseId, questionId, classId): per multiple choice question, who of the class got it right. */
    static Reply multipleRightUsers(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200100, "作业不存在");
        }
        List<JsonObject> answers = HomeworkStats.classAnswers(hw, request.field("classId", ""));
        JsonArray list = new JsonArray();
        for (String id : HomeworkStats.questionIds(hw)) {
            if (HomeworkStats.type(store.find("questions", "id", id)) != 2
                    || (request.field("questionId") != null && !id.equals(request.field("questionId")))) {
                continue;
            }
            JsonArray users = new JsonArray();
            for (JsonObject a : answers) {
                if (id.equals(Store.str(a, "questionId")) && Boolean.TRUE.equals(HomeworkStats.right(a))) {
                    users.add(userBean(store.find("users", "id", Store.str(a, "studentId"))));
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("questionId", id);
            bean.addProperty("correctNum", users.size());
            bean.add("userList", users);
            list.add(bean);
        }
        return Reply.ok(list);
    }
    /** A student as the analysis beans' user reads it: realname, avatar. */
    static JsonObject userBean(JsonObject student) {
        JsonObject user = new JsonObject();
        user.addProperty("realname", Store.str(student, "realname"));
        user.addProperty("avatar", Store.str(student, "avatar"));
        return user;
    }
    /** getClassListWrong: the class error book, from the wrong answers of the class's students. */
    static Reply classListWrongSet(Request request) {
        List<String> book = new ArrayList<>();
        book.add(request.field("classId", ""));
        return wrongSet(request, book, schoolClasses(Store.str(StandInServer.store().find("classes", "id", book.get(0)), "schoolId")));
    }
    /** getSchoolListWrong: the school error book, from the wrong answers in all classes of the user's school. */
    static Reply schoolListWrongSet(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<String> classes = schoolClasses(Store.str(user, "schoolId"));
        return wrongSet(request, classes, classes);
    }

    private static List<String> schoolClasses(String schoolId) {
        List<String> classes = new ArrayList<>();
        for (JsonObject c : StandInServer.store().findAll("classes", "schoolId", schoolId)) {
            classes.add(Store.str(c, "id"));
        }
        return classes;
    }
    /**
     * The questions of the type that students of the book's classes answered wrongly at least once,
     * with the wrong and all marked answers in the whole school (sumFalse, sumAll) and per class of
     * the book (classList); filtered by textbook (submaterial), chapter, section or point (node) and
     * the book's error rate (startError..endError, 0..1), sorted by the latest wrong answer (sort 1)
     * or that rate (sort 2), one page.
     */
    private static Reply wrongSet(Request request, List<String> book, List<String> school) {
        Store store = StandInServer.store();
        String type = request.field("type", "");
        String node = request.field("node", "");
        String textbook = request.field("submaterial", "");
        double from = parse(request.field("startError"), 0), to = parse(request.field("endError"), 1);
        Map<String, List<JsonObject>> byQuestion = new LinkedHashMap<>();
        for (com.google.gson.JsonElement e : store.list("answers")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject student = store.find("users", "id", Store.str(a, "studentId"));
            if (HomeworkStats.right(a) != null && !java.util.Collections.disjoint(school, SchoolServiceHandler.classIds(student))) {
                byQuestion.computeIfAbsent(Store.str(a, "questionId"), k -> new ArrayList<>()).add(a);
            }
        }
        List<JsonObject> found = new ArrayList<>();
        Map<JsonObject, Long> latest = new java.util.IdentityHashMap<>();
        for (Map.Entry<String, List<JsonObject>> entry : byQuestion.entrySet()) {
            JsonObject q = store.find("questions", "id", entry.getKey());
            int[] sums = HomeworkStats.sums(entry.getValue(), entry.getKey());
            List<JsonObject> inBook = new ArrayList<>();
            for (JsonObject a : entry.getValue()) {
                if (!java.util.Collections.disjoint(book, SchoolServiceHandler.classIds(store.find("users", "id", Store.str(a, "studentId"))))) {
                    inBook.add(a);
                }
            }
            int[] bookSums = HomeworkStats.sums(inBook, entry.getKey());
            double rate = bookSums[0] == 0 ? 0 : (double) bookSums[2] / bookSums[0];
            if (q == null || bookSums[2] == 0 || !type.isEmpty() && !type.equals(Store.str(q, "type"))
                    || !textbook.isEmpty() && !textbook.equals(Store.str(q, "textbookId"))
                    || !node.isEmpty() && !node.equals(Store.str(q, "chapterId")) && !node.equals(Store.str(q, "sectionId")) && !node.equals(Store.str(q, "pointId"))
                    || rate < from - 1e-9 || rate > to + 1e-9) {
                continue;
            }
            JsonObject bean = HomeworkStats.questionBean(q);
            bean.addProperty("sumAll", sums[0]);
            bean.addProperty("sumTrue", sums[1]);
            bean.addProperty("sumFalse", sums[2]);
            bean.addProperty("falseRag", rate);
            JsonArray classList = new JsonArray();
            for (String classId : book) {
                List<JsonObject> inClass = new ArrayList<>();
                for (JsonObject a : entry.getValue()) {
                    if (SchoolServiceHandler.classIds(store.find("users", "id", Store.str(a, "studentId"))).contains(classId)) {
                        inClass.add(a);
                    }
                }
                int[] c = HomeworkStats.sums(inClass, entry.getKey());
                if (c[0] > 0) {
                    JsonObject cb = new JsonObject();
                    cb.addProperty("id", HomeworkStats.num(classId, 0));
                    cb.addProperty("name", store.name("classes", classId));
                    cb.addProperty("classSumAll", c[0]);
                    cb.addProperty("classSumTrue", c[1]);
                    cb.addProperty("classSumFalse", c[2]);
                    classList.add(cb);
                }
            }
            bean.add("classList", classList);
            long last = 0;
            for (JsonObject a : inBook) {
                if (Boolean.FALSE.equals(HomeworkStats.right(a))) {
                    last = Math.max(last, HomeworkStats.answerTime(a));
                }
            }
            HomeworkStats.addOptionSums(bean, entry.getValue());
            latest.put(bean, last);
            found.add(bean);
        }
        if ("2".equals(request.field("sort"))) {
            found.sort((a, b) -> Double.compare(b.get("falseRag").getAsDouble(), a.get("falseRag").getAsDouble()));
        } else {
            found.sort((a, b) -> Long.compare(latest.get(b), latest.get(a)));
        }
        return Reply.ok(SchoolServiceHandler.page(found, Math.max(1, request.intField("page", 1)), Math.max(1, request.intField("pageSize", 10))));
    }
    private static double parse(String value, double otherwise) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return otherwise;
        }
    }

    /**
     * UnFinishedHomeworkBean: each of the student's classes with its homework of the current subject not
     * handed in yet (unCommitList), with how many of its questions are answered.
     */
    static Reply uncommitExercise(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        JsonArray classes = new JsonArray();
        for (String classId : SchoolServiceHandler.classIds(user)) {
            JsonObject c = StandInServer.store().find("classes", "id", classId);
            JsonArray list = new JsonArray();
            for (JsonObject r : HomePageServiceHandler.homeworkOf(studentId, HomePageServiceHandler.subjectOf(request))) {
                JsonObject hw = StandInServer.store().find("homework", "id", Store.str(r, "homeworkId"));
                if ("0".equals(Store.str(r, "status")) && HomeworkStats.classIds(hw).contains(classId)) {
                    JsonObject bean = HomePageServiceHandler.homeworkBean(hw);
                    bean.addProperty("allNum", HomeworkStats.questionIds(hw).size());
                    bean.addProperty("answerNum", HomePageServiceHandler.answersOf(hw, studentId, null).size());
                    list.add(bean);
                }
            }
            if (c != null && list.size() > 0) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", HomeworkStats.num(classId, 0));
                bean.addProperty("className", Store.str(c, "name"));
                bean.addProperty("classLogo", Store.str(c, "url"));
                bean.add("unCommitList", list);
                classes.add(bean);
            }
        }
        return Reply.ok(classes);
    }

    /**
     * HomeworkInfo: one page of the homework the class got for the student, newest first; answerStatus 1
     * not started, 2 begun, 3 handed in.
     */
    static Reply studentListExercises(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        String classId = request.field("classId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : StandInServer.store().findAll("studentHomework", "studentId", studentId)) {
            JsonObject hw = StandInServer.store().find("homework", "id", Store.str(r, "homeworkId"));
            if (hw != null && HomeworkStats.classIds(hw).contains(classId)) {
                found.add(r);
            }
        }
        found.sort((a, b) -> {
            JsonObject ha = StandInServer.store().find("homework", "id", Store.str(a, "homeworkId"));
            JsonObject hb = StandInServer.store().find("homework", "id", Store.str(b, "homeworkId"));
            return Long.compare(HomeworkStats.time(hb, "startTime"), HomeworkStats.time(ha, "startTime"));
        });
        int page = request.intField("page", 1), size = request.intField("pageSize", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            JsonObject r = found.get(i);
            JsonObject hw = StandInServer.store().find("homework", "id", Store.str(r, "homeworkId"));
            JsonObject teacher = StandInServer.store().find("users", "id", Store.str(hw, "teacherId"));
            int answered = HomePageServiceHandler.answersOf(hw, studentId, null).size();
            JsonObject bean = new JsonObject();
            bean.addProperty("exerciseId", HomeworkStats.num(Store.str(hw, "id"), 0));
            bean.addProperty("name", Store.str(hw, "name"));
            bean.addProperty("addTime", HomeworkStats.num(Store.str(hw, "startTime"), 0));
            bean.addProperty("endTime", Store.str(hw, "endTime"));
            bean.addProperty("answerStatus", "1".equals(Store.str(r, "status")) ? "3" : answered > 0 ? "2" : "1");
            bean.addProperty("suggestTime", HomeworkStats.num(Store.str(hw, "suggestTime"), 0));
            bean.addProperty("questionCount", String.valueOf(HomeworkStats.questionIds(hw).size()));
            bean.addProperty("answerCount", String.valueOf(answered));
            bean.addProperty("userId", HomeworkStats.num(Store.str(teacher, "id"), 0));
            bean.addProperty("realname", Store.str(teacher, "realname"));
            bean.addProperty("avatarUrl", Store.str(teacher, "avatar"));
            bean.addProperty("remarkType", Store.str(hw, "remarkType").isEmpty() ? "0" : Store.str(hw, "remarkType"));
            bean.addProperty("remark", Store.str(hw, "remark"));
            bean.addProperty("duration", Store.str(hw, "duration"));
            list.add(bean);
        }
        return Reply.ok(list);
    }


    /**
     * getClassToBeCorrectedList(classId, page, pageSize): the class's homework with handed-in
     * subjective answers not marked yet, newest first, one page ({pageNum, pageSize, pageCount,
     * totalCount, list of TwoExercisesBean}).
     */
    static Reply classToBeCorrectedList(Request request) {
        if (request.user() == null) {
            return Reply.expired();
        }
        String classId = request.field("classId", "");
        List<JsonObject> toMark = new ArrayList<>();
        for (JsonObject hw : HomeworkStats.homeworkOf(classId)) {
            JsonObject bean = HomeworkStats.exerciseBean(hw, classId);
            if (bean.get("verdictType").getAsInt() == 1) {
                toMark.add(bean);
            }
        }
        return Reply.ok(SchoolServiceHandler.page(toMark, Math.max(1, request.intField("page", 1)), Math.max(1, request.intField("pageSize", 10))));
    }

}
