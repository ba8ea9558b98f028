// The backend stand-in (stubs/server): the endpoints of retrofit/service/SettingService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the settings, account, upload and roster endpoints against the same store, and reuses
 * SchoolServiceHandler's helpers for class lists, student beans, paging and membership. Handlers
 * that need a login return Reply.expired when request.user() is null, then check their fields and
 * either return an error code or change store records in place. Third-party bindings are
 * thirdAccounts rows of userId, type and uid, and platformField maps types 2 to 4 to the BindModel
 * field names; bind refuses a uid that is already bound for that type. changePhone removes the SMS
 * code record only after every check has passed, and addStudents checks every id before it joins
 * any. uploadParams points uploads at this server's own port with empty credentials, and
 * studentsOrTeachers drops repeated contacts by uid.
 */
public class SettingServiceHandler {
    static void register() {
        StandInServer.on("school/api/schools", SettingServiceHandler::schools);
        StandInServer.on("getUploadParamApi", SettingServiceHandler::uploadParams);
        StandInServer.on("category/category/list-sub", SettingServiceHandler::categories);
        StandInServer.on("file/api/uploadCommon", SettingServiceHandler::upload);
        StandInServer.on("user/api/feedback", SettingServiceHandler::feedback);
        StandInServer.on("version/getNewVersion", SettingServiceHandler::newVersion);
        StandInServer.on("user/api/auth-list", SettingServiceHandler::authList);
        StandInServer.on("user/api/bind", SettingServiceHandler::bind);
        StandInServer.on("user/api/unbind", SettingServiceHandler::unbind);
        StandInServer.on("user/api/change-phone", SettingServiceHandler::changePhone);
        StandInServer.on("school/api/userClassesList", SettingServiceHandler::userClasses);
        StandInServer.on("school/api/studentClasses", SettingServiceHandler::myClasses);
        StandInServer.on("school/api/students", SettingServiceHandler::schoolStudents);
        StandInServer.on("school/api/class-add-students", SettingServiceHandler::addStudents);
        StandInServer.on("user/api/studentsOrTeachers", SettingServiceHandler::studentsOrTeachers);
    }

    /** getSchools(page, pageSize): one page of the schools, {list: [{id, name}], total}. */
    static Reply schools(Request request) {
        JsonArray all = StandInServer.store().list("schools");
        int pageSize = Math.max(1, request.intField("pageSize", 20));
        int from = (Math.max(1, request.intField("page", 1)) - 1) * pageSize;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            JsonObject school = all.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(school, "id"));
            row.addProperty("name", Store.str(school, "name"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        return Reply.ok(data);
    }

    /** getSubjects(alias): "TA_subject" the subjects, "TA_grade" the grades, as model/SubjectModel. */
    static Reply categories(Request request) {
        String alias = request.field("alias", "");
        String name = alias.equals("TA_subject") ? "subjects" : alias.equals("TA_grade") ? "grades" : null;
        if (name == null) {
            return Reply.error(100301, "分类不存在");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : StandInServer.store().list(name)) {
            JsonObject category = new JsonObject();
            category.addProperty("c_id", Store.str(e.getAsJsonObject(), "id"));
            category.addProperty("c_alias", alias);
            category.addProperty("c_name", Store.str(e.getAsJsonObject(), "name"));
            data.add(category);
        }
        return Reply.ok(data);
    }

    /** upload / FileService.upLoadPic: the file part (any name) is kept and served; answers {id, fileUrl}. */
    static Reply upload(Request request) {
        if (request.files.isEmpty()) {
            return Reply.error(100302, "没有文件");
        }
        JsonObject file = new JsonObject();
        file.addProperty("url", request.files.values().iterator().next());
        StandInServer.store().add("files", file);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(file, "id"));
        data.addProperty("fileUrl", Store.str(file, "url"));
        return Reply.ok(data);
    }

    /** feedback(content): kept with the user who sent it. */
    static Reply feedback(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String content = request.field("content", "").trim();
        if (content.isEmpty()) {
            return Reply.error(100303, "反馈内容不能为空");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", Store.str(user, "id"));
        feedback.addProperty("content", content);
        StandInServer.store().add("feedback", feedback);
        return new Reply(0, "感谢您的反馈", null);
    }

    /** getUpdataInformation / applyVersion: the newest release, its apk served from the server's folder. */
    static Reply newVersion(Request request) {
        JsonArray versions = StandInServer.store().list("versions");
        if (versions.size() == 0) {
            return Reply.empty("暂无版本信息");
        }
        JsonObject version = versions.get(versions.size() - 1).getAsJsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("version", Store.str(version, "version"));
        data.addProperty("versionCode", version.get("versionCode").getAsInt());
        data.addProperty("updateLevel", version.get("updateLevel").getAsInt());
        data.addProperty("updateUrlAndroid", request.fileUrl(Store.str(version, "apk")));
        return Reply.ok(data);
    }

    /** The field of model/BindModel that holds a platform's account: type 2 WeChat, 3 QQ, 4 Sina. */
    static String platformField(String type) {
        return "2".equals(type) ? "weixin_openid" : "3".equals(type) ? "qq_uid" : "4".equals(type) ? "sina_uid" : null;
    }

    /** getBindList: the user's bound platforms as model/BindModel. */
    static Reply authList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject data = new JsonObject();
        for (JsonObject account : StandInServer.store().findAll("thirdAccounts", "userId", Store.str(user, "id"))) {
            data.addProperty(platformField(Store.str(account, "type")), Store.str(account, "uid"));
        }
        return Reply.ok(data);
    }

    /** bindThird(type, uid, ...): the platform account the sign-in gave, unless another user has it. */
    static Reply bind(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String type = request.field("type");
        String uid = request.field("uid", "");
        if (platformField(type) == null || uid.isEmpty()) {
            return Reply.error(100304, "授权信息不完整");
        }
        Store store = StandInServer.store();
        for (JsonObject account : store.findAll("thirdAccounts", "uid", uid)) {
            if (type.equals(Store.str(account, "type"))) {
                return Reply.error(100305, "该账号已被绑定");
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("userId", Store.str(user, "id"));
        account.addProperty("type", type);
        account.addProperty("uid", uid);
        store.add("thirdAccounts", account);
        return new Reply(0, "绑定成功", null);
    }

    /** unbindThird(type): drops the user's account of that platform. */
    static Reply unbind(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String type = request.field("type");
        Store store = StandInServer.store();
        for (JsonObject account : store.findAll("thirdAccounts", "userId", Store.str(user, "id"))) {
            if (Store.str(account, "type").equals(type)) {
                store.list("thirdAccounts").remove(account);
                return new Reply(0, "解绑成功", null);
            }
        }
        return Reply.error(100306, "未绑定该账号");
    }

    /** changePhone(old_phone, phone, code, password): the logged-in user's number, checked by the new one's code. */
    static Reply changePhone(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        String phone = request.field("phone", "");
        if (!request.field("old_phone", "").equals(Store.str(user, "phone"))) {
            return Reply.error(100307, "原手机号不正确");
        }
        if (!request.field("password", "").equals(Store.str(user, "password"))) {
            return Reply.error(100102, "密码错误");
        }
        JsonObject sms = LoginServiceHandler.sentCode(phone, request.field("code"));
        if (sms == null) {
            return Reply.error(100203, "验证码错误");
        }
        if (store.find("users", "phone", phone) != null) {
            return Reply.error(100202, "该手机号已注册");
        }
        store.list("smsCodes").remove(sms);
        user.addProperty("phone", phone);
        return new Reply(0, "手机号更换成功", null);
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

    /**
     * The people a user may chat with: a teacher's students (of the teacher's classes), a
     * student's teachers; each {uid, realname, avatarUrl}.
     */
    static Reply studentsOrTeachers(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        JsonArray data = new JsonArray();
        for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
            List<JsonObject> people = user.get("type").getAsInt() == 2 ? SchoolServiceHandler.studentsOf(Store.str(c, "id"))
                    : store.findAll("users", "id", Store.str(c, "teacherId"));
            for (JsonObject person : people) {
                if (person.get("type").getAsInt() == user.get("type").getAsInt() || contains(data, Store.str(person, "uid"))) {
                    continue;
                }
                JsonObject contact = new JsonObject();
                contact.addProperty("uid", Store.str(person, "uid"));
                contact.addProperty("realname", Store.str(person, "realname"));
                contact.addProperty("avatarUrl", Store.str(person, "avatar"));
                data.add(contact);
            }
        }
        return Reply.ok(data);
    }
    private static boolean contains(JsonArray contacts, String uid) {
        for (JsonElement e : contacts) {
            if (uid.equals(Store.str(e.getAsJsonObject(), "uid"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * getOssParameters(type, isVideo): where OssManager uploads, as setting/bean/OssInfoBean: this server
     * (its PUT /bucket/key stores the file and GET serves it back), the bucket and the folder of
     * students' images (type 3), teachers' marked images (type 2) or teachers' videos (isVideo 1).
     */
    static Reply uploadParams(Request request) {
        boolean video = request.intField("isVideo", 0) == 1;
        JsonObject info = new JsonObject();
        info.addProperty("endpoint", "http://127.0.0.1:" + StandInServer.port() + "/");
        info.addProperty("bucket", video ? "yifenceng-video" : "yifenceng-image");
        info.addProperty("dir", video ? "video/" : request.intField("type", 3) == 3 ? "student/" : "teacher/");
        info.addProperty("accessKeyId", "");
        info.addProperty("accessKeySecret", "");
        info.addProperty("securityToken", "");
        info.addProperty("expiration", "");
        return Reply.ok(info);
    }
}
