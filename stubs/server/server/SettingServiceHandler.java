// The backend stand-in (stubs/server): the endpoints of retrofit/service/SettingService.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SettingServiceHandler {
    static void register() {
        StandInServer.on("school/api/userClassesList", SettingServiceHandler::userClasses);
        StandInServer.on("school/api/studentClasses", SettingServiceHandler::myClasses);
        StandInServer.on("school/api/students", SettingServiceHandler::schoolStudents);
        StandInServer.on("school/api/class-add-students", SettingServiceHandler::addStudents);
    }

    /** userClassesList([page, pageSize]): the user's classes (SchoolServiceHandler.classesOf), a plain list. */
    static Reply userClasses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject page = SchoolServiceHandler.page(classModels(user), request.intField("page", 0), request.intField("pageSize", 0));
        return Reply.ok(page.get("list"));
    }

    /** studentClasses(page, pageSize): the user's classes, paged ({totalCount, list, ...}). */
    static Reply myClasses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        return Reply.ok(SchoolServiceHandler.page(classModels(user), request.intField("page", 0), request.intField("pageSize", 0)));
    }

    private static List<JsonObject> classModels(JsonObject user) {
        List<JsonObject> models = new ArrayList<>();
        for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
            models.add(SchoolServiceHandler.classModel(c));
        }
        return models;
    }

    /** students(school_id, page, pageSize): the students of the school, paged. */
    static Reply schoolStudents(Request request) {
        if (request.user() == null) {
            return Reply.expired();
        }
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject u : StandInServer.store().findAll("users", "schoolId", request.field("school_id"))) {
            if ("3".equals(Store.str(u, "type"))) {
                students.add(SchoolServiceHandler.studentBean(u));
            }
        }
        return Reply.ok(SchoolServiceHandler.page(students, request.intField("page", 0), request.intField("pageSize", 0)));
    }

    /** class-add-students(id, students): puts students of the class's school (ids, comma separated) into the teacher's class. */
    static Reply addStudents(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = SchoolServiceHandler.ownClass(user, request.field("id"));
        if (c == null) {
            return Reply.error(300005, "无权管理该班级");
        }
        String classId = Store.str(c, "id");
        List<JsonObject> students = new ArrayList<>();
        for (String id : request.field("students", "").split(",")) {
            JsonObject student = StandInServer.store().find("users", "id", id.trim());
            if (student == null || !"3".equals(Store.str(student, "type"))
                    || !Store.str(student, "schoolId").equals(Store.str(c, "schoolId"))) {
                return Reply.error(300008, "学生不存在");
            }
            if (SchoolServiceHandler.classIds(student).contains(classId)) {
                return Reply.error(300009, Store.str(student, "realname") + "已在班级中");
            }
            students.add(student);
        }
        for (JsonObject student : students) {
            SchoolServiceHandler.join(student, classId);
        }
        return new Reply(0, "添加成功", null);
    }
}
