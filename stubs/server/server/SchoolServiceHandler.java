// The backend stand-in (stubs/server): the endpoints of retrofit/service/SchoolService (classes and their
// students), and the class helpers the other handlers share.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Answers the class endpoints from the shared store. Each handler is registered by path in
 * register, checks the logged-in user where it needs one, and then reads or edits store records in
 * place before returning a Reply. A student's classes are held in the comma-separated classesId
 * string: classIds parses it, leave and join rewrite it, and studentsOf finds a class's students
 * by scanning every type-3 user. ownClass gives teacher rights only when the class's teacherId
 * equals the user's id. classModel, studentBean and page shape records into the JSON the app
 * reads; page counts from 1 and returns the whole list when page or pageSize is 0 or less.
 * updateLevels checks every id before it changes any level, so one bad id leaves all levels as
 * they were.
 */
public class SchoolServiceHandler {
    static void register() {
        StandInServer.on("school/api/classListStudents", SchoolServiceHandler::students);
        StandInServer.on("school/api/class-detail", SchoolServiceHandler::classDetail);
        StandInServer.on("school/api/disClass", SchoolServiceHandler::dissolve);
        StandInServer.on("school/api/class-delete-students", SchoolServiceHandler::deleteStudents);
        StandInServer.on("school/api/classUpdateStudentListLevel", SchoolServiceHandler::updateLevels);
        StandInServer.on("exercise/api/classesAllExercises", SchoolServiceHandler::classesAllExercises);
    }

    /** The class ids a user's classesId lists. */
    static List<String> classIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (String id : Store.str(user, "classesId").split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The students of a class, in the store's order. */
    static List<JsonObject> studentsOf(String classId) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject user : StandInServer.store().findAll("users", "type", "3")) {
            if (classIds(user).contains(classId)) {
                students.add(user);
            }
        }
        return students;
    }

    /** The classes a teacher teaches, or those a student belongs to. */
    static List<JsonObject> classesOf(JsonObject user) {
        Store store = StandInServer.store();
        if ("2".equals(Store.str(user, "type"))) {
            return store.findAll("classes", "teacherId", Store.str(user, "id"));
        }
        List<JsonObject> classes = new ArrayList<>();
        for (String id : classIds(user)) {
            JsonObject c = store.find("classes", "id", id);
            if (c != null) {
                classes.add(c);
            }
        }
        return classes;
    }

    /** The class of the id when the user teaches it, else null. */
    static JsonObject ownClass(JsonObject user, String classId) {
        JsonObject c = StandInServer.store().find("classes", "id", classId);
        return c != null && Store.str(c, "teacherId").equals(Store.str(user, "id")) ? c : null;
    }

    /** A class as model/ClassModel reads it; its chat group id is its id. */
    static JsonObject classModel(JsonObject c) {
        Store store = StandInServer.store();
        JsonObject teacher = store.find("users", "id", Store.str(c, "teacherId"));
        JsonObject m = new JsonObject();
        m.addProperty("id", Integer.parseInt(Store.str(c, "id")));
        m.addProperty("className", Store.str(c, "name"));
        m.addProperty("classLogo", Store.str(c, "url"));
        m.addProperty("classIsopen", "0".equals(Store.str(c, "isOpen")) ? 0 : 1);
        m.addProperty("classDisplay", 1);
        m.addProperty("classNo", Store.str(c, "id"));
        m.addProperty("classRyId", Store.str(c, "id"));
        m.addProperty("classSchoolId", Integer.parseInt(Store.str(c, "schoolId")));
        m.addProperty("classSchoolSub", store.name("subjects", Store.str(teacher, "subjectId")));
        m.addProperty("classStartData", Store.str(c, "startDate"));
        m.addProperty("classTeacherCn", Store.str(teacher, "realname"));
        m.addProperty("classTeacherId", Integer.parseInt(Store.str(c, "teacherId")));
        m.addProperty("classTeacherUid", Store.str(teacher, "uid"));
        m.addProperty("studentCount", String.valueOf(studentsOf(Store.str(c, "id")).size()));
        m.addProperty("subjectId", teacher == null ? 0 : teacher.get("subjectId").getAsInt());
        return m;
    }

    /** A student as teacher/studentmanage StudentBean and model/StudentModel read it. */
    static JsonObject studentBean(JsonObject u) {
        JsonObject s = new JsonObject();
        s.addProperty("id", Store.str(u, "id"));
        s.addProperty("uid", Store.str(u, "uid"));
        s.addProperty("realname", Store.str(u, "realname"));
        s.addProperty("avatarUrl", Store.str(u, "avatar"));
        s.addProperty("avatar_url", Store.str(u, "avatar"));
        s.addProperty("level", Store.str(u, "level"));
        return s;
    }

    /** One page (from 1; all when page is 0) of a list, as the paged beans read it. */
    static JsonObject page(List<JsonObject> items, int page, int pageSize) {
        JsonArray list = new JsonArray();
        int from = page <= 0 || pageSize <= 0 ? 0 : (page - 1) * pageSize;
        int to = page <= 0 || pageSize <= 0 ? items.size() : Math.min(items.size(), from + pageSize);
        for (int i = from; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageNum", page);
        data.addProperty("pageSize", pageSize);
        data.addProperty("pageCount", pageSize <= 0 ? 1 : (items.size() + pageSize - 1) / pageSize);
        data.addProperty("totalCount", items.size());
        data.add("list", list);
        return data;
    }

    /** classListStudents(classId, page, pageSize): the class's students, to its teacher and its students. */
    static Reply students(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String classId = request.field("classId", "");
        if (ownClass(user, classId) == null && !classIds(user).contains(classId)) {
            return Reply.error(300001, "不是该班级的成员");
        }
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject u : studentsOf(classId)) {
            students.add(studentBean(u));
        }
        return Reply.ok(page(students, request.intField("page", 0), request.intField("pageSize", 0)));
    }

    /** class-detail(id): the class as model/StudentClassModel reads it. */
    static Reply classDetail(Request request) {
        JsonObject c = StandInServer.store().find("classes", "id", request.field("id"));
        if (c == null) {
            return Reply.error(300002, "班级不存在");
        }
        Store store = StandInServer.store();
        JsonObject teacher = store.find("users", "id", Store.str(c, "teacherId"));
        JsonObject m = new JsonObject();
        m.addProperty("id", Store.str(c, "id"));
        m.addProperty("class_school_id", Store.str(c, "schoolId"));
        m.addProperty("class_no", Store.str(c, "id"));
        m.addProperty("class_name", Store.str(c, "name"));
        m.addProperty("class_school_sub", store.name("subjects", Store.str(teacher, "subjectId")));
        m.addProperty("class_teacher_id", Store.str(c, "teacherId"));
        m.addProperty("class_teacher_cn", Store.str(teacher, "realname"));
        m.addProperty("class_logo", Store.str(c, "logo"));
        m.addProperty("class_isopen", "0".equals(Store.str(c, "isOpen")) ? "0" : "1");
        m.addProperty("class_display", "1");
        m.addProperty("school_name", store.name("schools", Store.str(c, "schoolId")));
        m.addProperty("logo_url", Store.str(c, "url"));
        JsonObject t = new JsonObject();
        t.addProperty("realname_display_text", Store.str(teacher, "realname"));
        m.add("teacher", t);
        m.addProperty("students_count", studentsOf(Store.str(c, "id")).size());
        return Reply.ok(m);
    }

    /**
     * disClass(classId, password): the teacher's login password dissolves the class and frees its
     * students. A wrong password keeps the class; its message tells so (ClassInfoUpdatePresenter
     * goes on only at "操作成功").
     */
    static Reply dissolve(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = ownClass(user, request.field("classId"));
        if (c == null) {
            return Reply.error(300005, "无权解散该班级");
        }
        if (!Store.str(user, "password").equals(request.field("password"))) {
            return new Reply(1, "密码错误，班级未解散", null);
        }
        String classId = Store.str(c, "id");
        for (JsonObject student : studentsOf(classId)) {
            leave(student, classId);
        }
        StandInServer.store().list("classes").remove(c);
        return new Reply(0, "操作成功", null);
    }

    /** class-delete-students(id, students_uid): takes the students (uids, comma separated) out of the class. */
    static Reply deleteStudents(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = ownClass(user, request.field("id"));
        if (c == null) {
            return Reply.error(300005, "无权管理该班级");
        }
        int removed = 0;
        for (String uid : request.field("students_uid", "").split(",")) {
            JsonObject student = StandInServer.store().find("users", "uid", uid.trim());
            if (student != null && classIds(student).contains(Store.str(c, "id"))) {
                leave(student, Store.str(c, "id"));
                removed++;
            }
        }
        return removed == 0 ? Reply.error(300006, "该学生不在班级中") : new Reply(0, "删除成功", null);
    }

    /** classUpdateStudentListLevel(studentIds, classId, level): puts the class's students (ids) in level 1, 2 or 3. */
    static Reply updateLevels(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject c = ownClass(user, request.field("classId"));
        if (c == null) {
            return Reply.error(300005, "无权管理该班级");
        }
        String level = request.field("level", "");
        if (!Arrays.asList("1", "2", "3").contains(level)) {
            return Reply.error(300007, "分组不正确");
        }
        List<JsonObject> students = new ArrayList<>();
        for (String id : request.field("studentIds", "").split(",")) {
            JsonObject student = StandInServer.store().find("users", "id", id.trim());
            if (student == null || !classIds(student).contains(Store.str(c, "id"))) {
                return Reply.error(300006, "该学生不在班级中");
            }
            students.add(student);
        }
        for (JsonObject student : students) {
            student.addProperty("level", level);
        }
        return new Reply(0, "修改成功", null);
    }

    /** Takes the class out of the student's classesId. */
    static void leave(JsonObject student, String classId) {
        List<String> ids = classIds(student);
        ids.remove(classId);
        student.addProperty("classesId", String.join(",", ids));
    }

    /** Puts the class into the student's classesId. */
    static void join(JsonObject student, String classId) {
        List<String> ids = classIds(student);
        ids.add(classId);
        student.addProperty("classesId", String.join(",", ids));
    }

    /** getClassListExercises(classId, page, pageSize): the class's homework, newest first, one page. */
    static Reply classesAllExercises(Request request) {
        String classId = request.field("classId", "");
        List<JsonObject> all = HomeworkStats.homeworkOf(classId);
        int page = Math.max(1, request.intField("page", 1)), size = Math.max(1, request.intField("pageSize", 10));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(HomeworkStats.exerciseBean(all.get(i), classId));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }
}
