// The backend stand-in (stubs/server): the endpoints of retrofit/service/HomeService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class HomeServiceHandler {
    static void register() {
        StandInServer.on("school/api/editClass", HomeServiceHandler::editClass);
        StandInServer.on("analysis/api/classRank", HomeServiceHandler::classRank);
        StandInServer.on("exercise/api/exerciseHasQuestions", HomeServiceHandler::exerciseHasQuestions);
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
            return Reply.error(1, "不是你的班级");
        }
        if (c == null) {
            if (request.field("className", "").trim().isEmpty()) {
                return Reply.error(1, "请输入班级名称");
            }
            c = new JsonObject();
            c.addProperty("schoolId", Store.str(user, "schoolId"));
            c.addProperty("teacherId", Store.str(user, "id"));
            c.addProperty("url", "");
            c.addProperty("isOpen", "0");
            c.addProperty("addTime", HomeworkStats.now());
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
            c.addProperty("url", file != null ? Store.str(file, "fileUrl") : logo);
        }
        return Reply.ok(Store.str(c, "id"));
    }

    /**
     * getClassRank(classId, startTime, endTime): per student of the class, over the time span (seconds),
     * the answers given and how many were right, the homework received and handed in, and the medals
     * got. The app sorts and groups them.
     */
    static Reply classRank(Request request) {
        Store store = StandInServer.store();
        String classId = request.field("classId", "");
        long from = Long.parseLong(request.field("startTime", "0").trim());
        long to = Long.parseLong(request.field("endTime", "0").trim());
        JsonArray list = new JsonArray();
        for (JsonObject student : HomeworkStats.studentsOf(classId)) {
            String id = Store.str(student, "id");
            int answered = 0, right = 0, received = 0, finished = 0, medals = 0;
            for (JsonObject a : store.findAll("answers", "studentId", id)) {
                long t = HomeworkStats.time(a, "time");
                if (t >= from && t <= to && HomeworkStats.right(a) != null) {
                    answered++;
                    right += HomeworkStats.right(a) ? 1 : 0;
                }
            }
            for (JsonObject r : store.findAll("studentHomework", "studentId", id)) {
                long t = HomeworkStats.time(store.find("homework", "id", Store.str(r, "homeworkId")), "startTime");
                if (t >= from && t <= to) {
                    received++;
                    finished += HomeworkStats.finished(r) ? 1 : 0;
                }
            }
            for (JsonObject m : store.findAll("medals", "studentId", id)) {
                long t = HomeworkStats.time(m, "time");
                medals += t >= from && t <= to ? 1 : 0;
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

    /**
     * getQuestionInfo(exerciseId, page, pageSize): the homework's questions in order, one page, each
     * with all stored answers to it (sumAnswerA..D, from which the app counts them) and the marked
     * ones (sumTrue, sumFalse).
     */
    static Reply exerciseHasQuestions(Request request) {
        Store store = StandInServer.store();
        JsonObject hw = store.find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(1, "作业不存在");
        }
        List<String> ids = HomeworkStats.questionIds(hw);
        int page = Math.max(1, request.intField("page", 1)), size = Math.max(1, request.intField("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            JsonObject bean = HomeworkStats.questionBean(store.find("questions", "id", ids.get(i)));
            int all = 0, right = 0;
            List<JsonObject> answers = store.findAll("answers", "questionId", ids.get(i));
            for (JsonObject a : answers) {
                Boolean r = HomeworkStats.right(a);
                all += r == null ? 0 : 1;
                right += Boolean.TRUE.equals(r) ? 1 : 0;
            }
            HomeworkStats.addOptionSums(bean, answers);
            bean.addProperty("orderNo", i + 1);
            bean.addProperty("sumTrue", right);
            bean.addProperty("sumFalse", all - right);
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", page);
        data.addProperty("pageSize", size);
        data.addProperty("totalCount", ids.size());
        data.addProperty("pageCount", (ids.size() + size - 1) / size);
        data.add("list", list);
        return Reply.ok(data);
    }
}
