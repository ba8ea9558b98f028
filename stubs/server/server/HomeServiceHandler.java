// The backend stand-in (stubs/server): the endpoints of retrofit/service/HomeService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeServiceHandler {
    static void register() {
        StandInServer.on("user/api/syncTeaching", HomeServiceHandler::syncTeaching);
        StandInServer.on("analysis/api/classKnowledgeMastery", HomeServiceHandler::classKnowledgeMastery);
        StandInServer.on("exercise/api/createExercise", HomeServiceHandler::createExercise);
        StandInServer.on("exercise/api/draftList", HomeServiceHandler::draftList);
        StandInServer.on("exercise/api/deleExercise", HomeServiceHandler::deleteExercise);
        StandInServer.on("exercise/api/exerciseRecommendList", HomeServiceHandler::recommendList);
        StandInServer.on("exercise/api/exerciseHasQuestions", HomeServiceHandler::exerciseHasQuestions);
        StandInServer.on("analysis/api/classRank", HomeServiceHandler::classRank);
        StandInServer.on("school/api/editClass", HomeServiceHandler::editClass);
    }

    /**
     * requestSyncteaching(textbook, section, subSection, point): the user's teaching progress (textbook,
     * chapter, section, point ids, as login answers them); answers the ids stored.
     */
    static Reply syncTeaching(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        String[] fields = {"textbook", "section", "subSection", "point"};
        String[] keys = {"textbookId", "sectionId", "subSectionId", "pointId"};
        JsonObject data = new JsonObject();
        for (int i = 0; i < fields.length; i++) {
            String id = request.field(fields[i], "");
            if (!id.isEmpty() && store.find("books", "id", id) == null) {
                return Reply.error(200100, "教材章节不存在");
            }
            data.addProperty(fields[i], id);
        }
        for (int i = 0; i < fields.length; i++) {
            user.addProperty(keys[i], Store.str(data, fields[i]));
        }
        return Reply.ok(data);
    }

    /** The form fields a homework record keeps as sent. */
    private static final String[] HOMEWORK_FIELDS = {"name", "isPublic", "questionIds", "suggestTime", "startTime",
            "endTime", "remarkType", "remark", "fileId", "duration", "choiceCount", "multipleCount", "subjectiveCount"};

    /**
     * createHomework / publishHomework / rePublishHomework. Without an id a homework of the teacher is
     * stored: status 0 a draft (name and questions), status 1 published to the class levels of classId
     * ("classId:level,...", level 1 基础 2 中阶 3 提高), which gives it to each student of those classes at
     * those levels (a studentHomework record, status 0). With an id the fields sent change that homework;
     * a classId sent gives it to the students of the new class levels and takes it back from the
     * students left out who have not handed it in.
     */
    static Reply createExercise(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        String id = request.field("id");
        JsonObject hw;
        if (id != null) {
            hw = store.find("homework", "id", id);
            if (hw == null || !Store.str(hw, "teacherId").equals(Store.str(user, "id"))) {
                return Reply.error(200100, "作业不存在");
            }
        } else {
            hw = new JsonObject();
            hw.addProperty("status", request.field("status", "1"));
        }
        boolean draft = "0".equals(Store.str(hw, "status"));
        String name = request.field("name", Store.str(hw, "name")).trim();
        String questions = request.field("questionIds", Store.str(hw, "questionIds"));
        String classId = request.field("classId", Store.str(hw, "classId"));
        if (name.isEmpty()) {
            return Reply.error(200100, "请输入作业名称");
        }
        if (questions.trim().isEmpty()) {
            return Reply.error(200100, "请选择题目");
        }
        if (!draft && classId.trim().isEmpty()) {
            return Reply.error(200100, "请选择本次作业发布对象");
        }
        long now = System.currentTimeMillis() / 1000;
        for (String key : HOMEWORK_FIELDS) {
            if (request.field(key) != null) {
                hw.addProperty(key, request.field(key));
            }
        }
        hw.addProperty("name", name);
        hw.addProperty("updateTime", now);
        if (id == null) {
            hw.addProperty("teacherId", Store.str(user, "id"));
            hw.addProperty("subjectId", Store.str(user, "subjectId"));
            hw.addProperty("addTime", now);
            store.add("homework", hw);
        }
        if (!draft && (id == null || request.field("classId") != null)) {
            hw.addProperty("classId", classId);
            List<String> targeted = new ArrayList<>();
            for (String target : classId.split(",")) {
                String[] classLevel = target.trim().split(":");
                for (JsonObject student : SchoolServiceHandler.studentsOf(classLevel[0])) {
                    if (classLevel.length < 2 || classLevel[1].equals(Store.str(student, "level"))) {
                        targeted.add(Store.str(student, "id"));
                        if (HomePageServiceHandler.recordOf(Store.str(hw, "id"), Store.str(student, "id"), false) == null) {
                            JsonObject record = new JsonObject();
                            record.addProperty("homeworkId", Store.str(hw, "id"));
                            record.addProperty("studentId", Store.str(student, "id"));
                            record.addProperty("status", 0);
                            store.add("studentHomework", record);
                        }
                    }
                }
            }
            // Students no longer targeted lose the homework unless they already handed it in.
            for (JsonObject r : store.findAll("studentHomework", "homeworkId", Store.str(hw, "id"))) {
                if (!targeted.contains(Store.str(r, "studentId")) && !"1".equals(Store.str(r, "status"))) {
                    store.list("studentHomework").remove(r);
                }
            }
        }
        return new Reply(0, draft ? "保存成功" : "发布成功", Store.str(hw, "id"));
    }

    /**
     * getListQuestions / getListQuestion / getQuestionInfo(exerciseId, page, pageSize): one page of the
     * homework's questions in order (QuestionInfo), each with its number in the homework and the
     * answers given to it.
     */
    static Reply exerciseHasQuestions(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200101, "作业不存在");
        }
        List<String> ids = HomeworkStats.questionIds(hw);
        List<JsonObject> questions = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject q = store.find("questions", "id", ids.get(i));
            JsonObject bean = HomeworkStats.questionBean(q);
            for (Map.Entry<String, JsonElement> field : QuestionServiceHandler.question(q, request.user()).entrySet()) {
                // a subjective question keeps its options "" (a student's answer sheet reads them as a list)
                if (!field.getValue().isJsonNull()) {
                    bean.add(field.getKey(), field.getValue());
                }
            }
            questions.add(HomeworkStats.addTallies(bean, ids.get(i), i + 1));
        }
        return Reply.ok(SchoolServiceHandler.page(questions, Math.max(1, request.intField("page", 1)), Math.max(1, request.intField("pageSize", 10))));
    }

    /** getDraftList(page, pageSize, status): one page of the teacher's drafts, last changed first (DraftsList). */
    static Reply draftList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> drafts = new ArrayList<>();
        for (JsonObject hw : StandInServer.store().findAll("homework", "teacherId", Store.str(user, "id"))) {
            if ("0".equals(Store.str(hw, "status"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Integer.parseInt(Store.str(hw, "id")));
                bean.addProperty("name", Store.str(hw, "name"));
                bean.addProperty("questionCount", String.valueOf(HomeworkStats.questionIds(hw).size()));
                bean.addProperty("updateTime", number(Store.str(hw, "updateTime")));
                drafts.add(bean);
            }
        }
        drafts.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
        return Reply.ok(SchoolServiceHandler.page(drafts, request.intField("page", 1), request.intField("pageSize", 10)));
    }

    /** deleteDraft(id): deletes one of the teacher's homework (a draft, or a published one with what was given out). */
    static Reply deleteExercise(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("id"));
        if (hw == null || !Store.str(hw, "teacherId").equals(Store.str(user, "id"))) {
            return Reply.error(200100, "作业不存在");
        }
        store.list("homework").remove(hw);
        for (JsonObject r : store.findAll("studentHomework", "homeworkId", Store.str(hw, "id"))) {
            store.list("studentHomework").remove(r);
        }
        return new Reply(0, "删除成功", null);
    }

    /**
     * getRecommendList(chapter, page, pageSize, adopitionCount): the public homework of the teachers
     * (名师推荐) with a question of the chapter, newest first (TeacherRecommendBean), each with its
     * teacher, how many students it was given to and how many of the user's collections hold it.
     */
    static Reply recommendList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        String chapter = request.field("chapter", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("homework")) {
            JsonObject hw = e.getAsJsonObject();
            boolean inChapter = chapter.isEmpty();
            for (String q : HomeworkStats.questionIds(hw)) {
                inChapter |= chapter.equals(Store.str(store.find("questions", "id", q), "chapterId"));
            }
            if (!inChapter || !"1".equals(Store.str(hw, "isPublic")) || "0".equals(Store.str(hw, "status"))) {
                continue;
            }
            found.add(setBean(hw, user));
        }
        found.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
        return Reply.ok(SchoolServiceHandler.page(found, request.intField("page", 1), request.intField("pageSize", 10)));
    }

    /**
     * A homework as TeacherRecommendBean.ListBean reads it: its teacher and school, how many students
     * it was given to, how many collections hold it and whether the user collected it.
     */
    static JsonObject setBean(JsonObject hw, JsonObject user) {
        Store store = StandInServer.store();
        JsonObject teacher = store.find("users", "id", Store.str(hw, "teacherId"));
        JsonObject school = new JsonObject();
        school.addProperty("schoolName", Store.str(store.find("schools", "id", Store.str(teacher, "schoolId")), "name"));
        JsonObject teacherBean = new JsonObject();
        teacherBean.addProperty("realname", Store.str(teacher, "realname"));
        teacherBean.addProperty("avatarUrl", Store.str(teacher, "avatar"));
        teacherBean.add("school", school);
        int collected = 0, adopted = 0;
        for (JsonElement c : store.list("collections")) {
            JsonElement ids = c.getAsJsonObject().get("exerciseIds");
            boolean holds = ids != null && ids.isJsonArray() && ids.getAsJsonArray().contains(new JsonPrimitive(Store.str(hw, "id")));
            adopted += holds ? 1 : 0;
            collected += holds && Store.str(c.getAsJsonObject(), "userId").equals(Store.str(user, "id")) ? 1 : 0;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Integer.parseInt(Store.str(hw, "id")));
        bean.addProperty("name", Store.str(hw, "name"));
        bean.addProperty("questionCount", String.valueOf(HomeworkStats.questionIds(hw).size()));
        bean.addProperty("suggestTime", number(Store.str(hw, "suggestTime")));
        bean.addProperty("participantCount", store.findAll("studentHomework", "homeworkId", Store.str(hw, "id")).size());
        bean.addProperty("adopitionCount", adopted);
        bean.addProperty("updateTime", number(Store.str(hw, "updateTime")) > 0 ? number(Store.str(hw, "updateTime")) : number(Store.str(hw, "startTime")));
        bean.addProperty("isCollect", collected > 0 ? 1 : 0);
        bean.add("teacher", teacherBean);
        return bean;
    }

    static long number(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    /**
     * createClass(className, classIsopen, classId, classLogo) and SchoolService.updateClass(map): with
     * the classId of one of the teacher's classes the fields sent change it, else a class of the
     * teacher's school is created. classLogo is the id of an uploaded file ("files") or a URL.
     */
    static Reply editClass(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        JsonObject c = store.find("classes", "id", request.field("classId"));
        if (c != null && !Store.str(user, "id").equals(Store.str(c, "teacherId"))) {
            return Reply.error(200100, "不是你的班级");
        }
        if (c == null) {
            if (request.field("className", "").trim().isEmpty()) {
                return Reply.error(200100, "请输入班级名称");
            }
            c = new JsonObject();
            c.addProperty("schoolId", Store.str(user, "schoolId"));
            c.addProperty("teacherId", Store.str(user, "id"));
            c.addProperty("url", "");
            c.addProperty("isOpen", "0");
            c.addProperty("addTime", HomeworkStats.now());
            c.addProperty("startDate", java.time.LocalDate.now().toString());
            store.add("classes", c);
        }
        if (request.field("className") != null) {
            c.addProperty("name", request.field("className"));
        }
        if (request.field("classIsopen") != null) {
            c.addProperty("isOpen", request.field("classIsopen"));
        }
        String logo = request.field("classLogo", "");
        if (!logo.isEmpty()) {
            JsonObject file = store.find("files", "id", logo);
            c.addProperty("url", file != null ? Store.str(file, "url") : logo);
        }
        return Reply.ok(Store.str(c, "id"));
    }

    /**
     * getClassRank(classId, startTime, endTime): per student of the class, over the time span (seconds),
     * the answers to the class's homework and how many were right, the class's homework received and
     * handed in, and the medals got in the class. The app sorts and groups them.
     */
    static Reply classRank(Request request) {
        Store store = StandInServer.store();
        String classId = request.field("classId", "");
        long from = Long.parseLong(request.field("startTime", "0").trim());
        long to = Long.parseLong(request.field("endTime", "0").trim());
        JsonArray list = new JsonArray();
        for (JsonObject student : SchoolServiceHandler.studentsOf(classId)) {
            String id = Store.str(student, "id");
            int answered = 0, right = 0, received = 0, finished = 0, medals = 0;
            for (JsonObject a : store.findAll("answers", "studentId", id)) {
                long t = HomeworkStats.answerTime(a);
                boolean homework = given(a, classId) && Store.str(a, "autonomyId").isEmpty();
                if (homework && t >= from && t <= to && HomeworkStats.right(a) != null) {
                    answered++;
                    right += HomeworkStats.right(a) ? 1 : 0;
                }
            }
            for (JsonObject r : store.findAll("studentHomework", "studentId", id)) {
                long t = HomeworkStats.time(store.find("homework", "id", Store.str(r, "homeworkId")), "startTime");
                if (t >= from && t <= to && given(r, classId)) {
                    received++;
                    finished += HomeworkStats.finished(r) ? 1 : 0;
                }
            }
            for (JsonObject m : store.findAll("medals", "studentId", id)) {
                long t = HomeworkStats.time(m, "time");
                medals += t >= from && t <= to && classId.equals(Store.str(m, "classId")) ? 1 : 0;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", HomeworkStats.num(id, 0));
            bean.addProperty("uid", Store.str(student, "uid"));
            bean.addProperty("realname", Store.str(student, "realname"));
            bean.addProperty("avatarUrl", Store.str(student, "avatar"));
            bean.addProperty("level", HomeworkStats.num(Store.str(student, "level"), 1));
            bean.addProperty("classId", classId);
            // Rates over nothing are left out (null), as the app shows them as empty.
            bean.addProperty("studentAnswerAmount", answered == 0 ? null : String.valueOf(answered));
            bean.addProperty("correctAmountSum", answered == 0 ? null : String.valueOf(right));
            bean.addProperty("studentReceiveAmount", received == 0 ? null : String.valueOf(received));
            bean.addProperty("studentFinished", received == 0 ? null : String.valueOf(finished));
            bean.addProperty("medalCount", String.valueOf(medals));
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /** Whether the record's homework (its homeworkId) was given to the class. */
    private static boolean given(JsonObject record, String classId) {
        JsonObject hw = StandInServer.store().find("homework", "id", Store.str(record, "homeworkId"));
        return hw != null && HomeworkStats.classIds(hw).contains(classId);
    }

    /**
     * getClassKnowledgeMastery(sectionId, classId, type): per knowledge point of the chapter's questions
     * of the tab's type (100 choice, 101 subjective), the questions the class's handed-in answers
     * marked and the share of those answers that are right (0 to 1), as ClassKnowledgeMasteryBean.
     */
    static Reply classKnowledgeMastery(Request request) {
        if (request.user() == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        String classId = request.field("classId", "");
        String type = request.field("type", "");
        Map<String, Set<String>> questions = new LinkedHashMap<>();
        Map<String, int[]> sums = new HashMap<>();
        for (JsonObject hw : HomeworkStats.homeworkOf(classId)) {
            for (JsonObject a : HomeworkStats.classAnswers(hw, classId)) {
                JsonObject q = store.find("questions", "id", Store.str(a, "questionId"));
                Boolean right = HomeworkStats.right(a);
                boolean subjective = HomeworkStats.type(q) == 3;
                if (right == null || !Store.str(q, "chapterId").equals(request.field("sectionId"))
                        || "100".equals(type) && subjective || "101".equals(type) && !subjective) {
                    continue;
                }
                String knowledge = Store.str(q, "knowledge");
                questions.computeIfAbsent(knowledge, k -> new HashSet<>()).add(Store.str(q, "id"));
                int[] sum = sums.computeIfAbsent(knowledge, k -> new int[2]);
                sum[0]++;
                sum[1] += right ? 1 : 0;
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Set<String>> k : questions.entrySet()) {
            int[] sum = sums.get(k.getKey());
            JsonObject bean = new JsonObject();
            bean.addProperty("knowledgeName", k.getKey());
            bean.addProperty("questionCount", k.getValue().size());
            bean.addProperty("mastery", (float) sum[1] / sum[0]);
            bean.addProperty("orderNo", String.valueOf(list.size() + 1));
            list.add(bean);
        }
        return Reply.ok(list);
    }
}
