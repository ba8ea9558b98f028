// The backend stand-in (stubs/server): the endpoints of retrofit/service/LoginService.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LoginServiceHandler {
    static void register() {
        StandInServer.on("user/api/login", LoginServiceHandler::login);
        StandInServer.on("user/api/code", LoginServiceHandler::code);
        StandInServer.on("user/api/register", LoginServiceHandler::register);
        StandInServer.on("user/api/validCode", LoginServiceHandler::validCode);
        StandInServer.on("user/api/changePassword", LoginServiceHandler::changePassword);
        StandInServer.on("user/api/get-type-by-phone", LoginServiceHandler::typeByPhone);
        StandInServer.on("user/api/reset-confirm", LoginServiceHandler::resetConfirm);
        StandInServer.on("user/api/phone-reset", LoginServiceHandler::phoneReset);
        StandInServer.on("user/api/updateUserInfo", LoginServiceHandler::updateUserInfo);
    }

    /**
     * login(phone, password[, version], device) checks the stored password and answers the user;
     * thirdLogin sends the platform's field map without a password (see thirdLogin).
     */
    static Reply login(Request request) {
        String phone = request.field("phone");
        String password = request.field("password");
        if (password == null) {
            return thirdLogin(request);
        }
        JsonObject user = StandInServer.store().find("users", "phone", phone);
        if (user == null) {
            return Reply.error(100101, "用户不存在");
        }
        if (!password.equals(Store.str(user, "password"))) {
            return Reply.error(100102, "密码错误");
        }
        return Reply.ok(userBean(user));
    }

    /**
     * thirdLogin(type, uid, ..., device): the user who bound that platform account (the bindings
     * that auth-list, bind and unbind keep) is logged in, with the platform as login_type; an
     * account that no user bound is refused.
     */
    static Reply thirdLogin(Request request) {
        String type = request.field("type", "");
        Store store = StandInServer.store();
        for (JsonObject account : store.findAll("thirdAccounts", "uid", request.field("uid", ""))) {
            if (type.equals(Store.str(account, "type"))) {
                JsonObject bean = userBean(store.find("users", "id", Store.str(account, "userId")));
                bean.addProperty("login_type", type);
                return new Reply(0, "登录成功", bean);
            }
        }
        return Reply.error(100103, "该第三方账号未绑定手机号，请先用手机号登录");
    }

    /**
     * The IM token the IM stand-in connects with: the user's uid and name, and the group chats of
     * the user's classes (a class's group id is its id).
     */
    static String imToken(JsonObject user) {
        JsonObject token = new JsonObject();
        token.addProperty("userId", Store.str(user, "uid"));
        token.addProperty("name", Store.str(user, "realname"));
        JsonObject groups = new JsonObject();
        for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
            groups.addProperty(Store.str(c, "id"), Store.str(c, "name"));
        }
        token.add("groups", groups);
        return token.toString();
    }

    /** The user as login/bean/UserBean reads it: the stored fields less the password, names filled in. */
    static JsonObject userBean(JsonObject user) {
        Store store = StandInServer.store();
        JsonObject bean = user.deepCopy();
        bean.remove("password");
        JsonObject school = store.find("schools", "id", Store.str(user, "schoolId"));
        // The user's classes (a teacher's: those taught), comma separated as ClassUtil splits them.
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
            ids.add(Store.str(c, "id"));
            names.add(Store.str(c, "name"));
            urls.add(Store.str(c, "url"));
        }
        int type = user.get("type").getAsInt();
        bean.addProperty("username", Store.str(user, "phone"));
        bean.addProperty("token", Store.tokenOf(user));
        bean.addProperty("ryToken", imToken(user));
        bean.addProperty("loginType", "1");
        bean.addProperty("typeText", type == 2 ? "教师" : type == 3 ? "学生" : "");
        bean.addProperty("sexText", "1".equals(Store.str(user, "sex")) ? "男" : "2".equals(Store.str(user, "sex")) ? "女" : "");
        bean.addProperty("avatarUrl", Store.str(user, "avatar"));
        bean.addProperty("schoolName", Store.str(school, "name"));
        bean.addProperty("periodName", user.has("period") ? Store.str(user, "period") : Store.str(school, "period"));
        bean.addProperty("subjectName", store.name("subjects", Store.str(user, "subjectId")));
        bean.addProperty("classesId", String.join(",", ids));
        bean.addProperty("classesName", String.join(",", names));
        bean.addProperty("classesUrl", String.join(",", urls));
        bean.addProperty("textbookCn", store.name("books", Store.str(user, "textbookId")));
        bean.addProperty("sectionCn", store.name("books", Store.str(user, "sectionId")));
        bean.addProperty("subSectionCn", store.name("books", Store.str(user, "subSectionId")));
        bean.addProperty("pointCn", store.name("books", Store.str(user, "pointId")));
        return bean;
    }

    private static final java.util.Random random = new java.util.Random();

    /**
     * getCode(phone, type): the SMS a user would read. Type "1" (register) is refused for a phone
     * that has an account; the other types serve reset, change and binding. A new code replaces the
     * phone's earlier one; the answer carries the id of the sent message, not the code.
     */
    static Reply code(Request request) {
        String phone = request.field("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return Reply.error(100201, "手机号格式不正确");
        }
        Store store = StandInServer.store();
        if ("1".equals(request.field("type")) && store.find("users", "phone", phone) != null) {
            return Reply.error(100202, "该手机号已注册");
        }
        store.list("smsCodes").remove(store.find("smsCodes", "phone", phone));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", String.valueOf(100000 + random.nextInt(900000)));
        sms.addProperty("verified", false);
        store.add("smsCodes", sms);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(sms, "id"));
        return Reply.ok(data);
    }

    /** The code last sent to the phone, if it is the one given. */
    static JsonObject sentCode(String phone, String code) {
        JsonObject sms = StandInServer.store().find("smsCodes", "phone", phone);
        return sms != null && code != null && code.trim().equals(Store.str(sms, "code")) ? sms : null;
    }

    /** register(phone, code, password, device): a new account of type 4 (no role yet), logged in. */
    static Reply register(Request request) {
        String phone = request.field("phone", "");
        String password = request.field("password", "");
        Store store = StandInServer.store();
        if (store.find("users", "phone", phone) != null) {
            return Reply.error(100202, "该手机号已注册");
        }
        JsonObject sms = sentCode(phone, request.field("code"));
        if (sms == null) {
            return Reply.error(100203, "验证码错误");
        }
        if (password.length() < 6) {
            return Reply.error(100204, "密码至少6位");
        }
        store.list("smsCodes").remove(sms);
        JsonObject user = new JsonObject();
        user.addProperty("type", 4);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("realname", "");
        user.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("sex", "");
        user.addProperty("birthday", "");
        // The seed's placeholder avatar, kept in stubs/server/files/avatar.
        user.addProperty("avatar", Store.server() + "/avatar/default.png");
        user.addProperty("realnameDisplay", "1");
        store.add("users", user);
        user.addProperty("uid", "u" + Store.str(user, "id"));
        return Reply.ok(userBean(user));
    }

    /** verifyPassword(phone, code): checks the SMS code; a later changePassword of the phone may go ahead. */
    static Reply validCode(Request request) {
        String phone = request.field("phone", "");
        if (StandInServer.store().find("users", "phone", phone) == null) {
            return Reply.error(100101, "用户不存在");
        }
        JsonObject sms = sentCode(phone, request.field("code"));
        if (sms == null) {
            return Reply.error(100203, "验证码错误");
        }
        sms.addProperty("verified", true);
        return Reply.ok(null);
    }

    /** findPwd(phone, password, device): only after the phone's code was checked; uses that check up. */
    static Reply changePassword(Request request) {
        Store store = StandInServer.store();
        String phone = request.field("phone", "");
        JsonObject sms = store.find("smsCodes", "phone", phone);
        JsonObject user = store.find("users", "phone", phone);
        if (user == null || sms == null || !sms.get("verified").getAsBoolean()) {
            return Reply.error(100205, "请先验证手机号");
        }
        String password = request.field("password", "");
        if (password.length() < 6) {
            return Reply.error(100204, "密码至少6位");
        }
        store.list("smsCodes").remove(sms);
        user.addProperty("password", password);
        return new Reply(0, "密码修改成功", null);
    }

    /** getPhoneType(phone): the account's type (2 teacher, 3 student, 4 no role yet). */
    static Reply typeByPhone(Request request) {
        JsonObject user = StandInServer.store().find("users", "phone", request.field("phone", ""));
        if (user == null) {
            return Reply.error(100101, "该手机号未注册");
        }
        return Reply.ok(user.get("type").getAsInt());
    }

    /**
     * resetConfirm(phone, sex, school_name, period, realname, birthday): the account's owner proves it
     * by its school, real name, sex and birthday (any of "2008/5/20", "2008-05-20"); answers a token
     * for phone-reset.
     */
    static Reply resetConfirm(Request request) {
        Store store = StandInServer.store();
        JsonObject user = store.find("users", "phone", request.field("phone", "").trim());
        JsonObject school = user == null ? null : store.find("schools", "id", Store.str(user, "schoolId"));
        if (user == null
                || !request.field("school_name", "").trim().equals(Store.str(school, "name"))
                || !request.field("realname", "").trim().equals(Store.str(user, "realname"))
                || !request.field("sex", "").equals(Store.str(user, "sex"))
                || !date(request.field("birthday", "")).equals(date(Store.str(user, "birthday")))) {
            return Reply.error(100206, "身份信息不符");
        }
        JsonObject token = new JsonObject();
        token.addProperty("phone", Store.str(user, "phone"));
        token.addProperty("token", java.util.UUID.randomUUID().toString());
        store.list("resetTokens").remove(store.find("resetTokens", "phone", Store.str(user, "phone")));
        store.add("resetTokens", token);
        JsonObject data = new JsonObject();
        data.addProperty("token", Store.str(token, "token"));
        return Reply.ok(data);
    }

    /** A date as year, month and day numbers joined by "-", e.g. "2008/5/20" gives "2008-5-20". */
    static String date(String text) {
        String[] parts = text.trim().split("\\D+");
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (!part.isEmpty()) {
                out.append(out.length() == 0 ? "" : "-").append(Integer.parseInt(part));
            }
        }
        return out.toString();
    }

    /** resetPhone(phone, new_phone, token, code, password): moves the account to the new phone. */
    static Reply phoneReset(Request request) {
        Store store = StandInServer.store();
        String phone = request.field("phone", "").trim();
        String newPhone = request.field("new_phone", "").trim();
        JsonObject token = store.find("resetTokens", "phone", phone);
        JsonObject user = store.find("users", "phone", phone);
        if (user == null || token == null || !Store.str(token, "token").equals(request.field("token"))) {
            return Reply.error(100207, "身份验证已失效，请重新验证");
        }
        JsonObject sms = sentCode(newPhone, request.field("code"));
        if (sms == null) {
            return Reply.error(100203, "验证码错误");
        }
        if (!newPhone.equals(phone) && store.find("users", "phone", newPhone) != null) {
            return Reply.error(100202, "该手机号已注册");
        }
        String password = request.field("password", "");
        if (password.length() < 6) {
            return Reply.error(100204, "密码至少6位");
        }
        store.list("smsCodes").remove(sms);
        store.list("resetTokens").remove(token);
        user.addProperty("phone", newPhone);
        user.addProperty("password", password);
        return new Reply(0, "修改成功，请重新登录", null);
    }

    /**
     * updateUserInfo(map) of the logged-in user: type (only while it has no role: 2 or 3), nickname,
     * realname, sex, birthday, school_id, subject (a name) and period (a grade's name), avatar (an
     * uploaded file's id), realname_display.
     */
    static Reply updateUserInfo(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        String type = request.field("type");
        if (type != null && user.get("type").getAsInt() == 4) {
            if (!type.equals("2") && !type.equals("3")) {
                return Reply.error(100208, "身份不正确");
            }
            user.addProperty("type", Integer.parseInt(type));
        }
        String schoolId = request.field("school_id");
        if (schoolId != null) {
            if (store.find("schools", "id", schoolId) == null) {
                return Reply.error(100209, "学校不存在");
            }
            user.addProperty("schoolId", schoolId);
        }
        String subject = request.field("subject");
        if (subject != null) {
            JsonObject found = store.find("subjects", "name", subject);
            if (found == null) {
                return Reply.error(100210, "学科不存在");
            }
            user.addProperty("subjectId", Integer.parseInt(Store.str(found, "id")));
        }
        String avatar = request.field("avatar");
        if (avatar != null) {
            JsonObject file = store.find("files", "id", avatar);
            if (file == null) {
                return Reply.error(100211, "头像文件不存在");
            }
            user.addProperty("avatar", Store.str(file, "url"));
        }
        for (String key : new String[]{"nickname", "realname", "sex", "birthday", "period", "realname_display"}) {
            String value = request.field(key);
            if (value != null) {
                user.addProperty(key.equals("realname_display") ? "realnameDisplay" : key, value);
            }
        }
        int role = user.get("type").getAsInt();
        // A student carries the grade his period names (初一: 7), as the seed's students do.
        JsonObject grade = store.find("grades", "name", request.field("period"));
        if (grade != null && role == 3) {
            user.addProperty("grade", Integer.parseInt(Store.str(grade, "id")));
        }
        // A teacher who picks his subject teaches from its first textbook, chapter, section and
        // point, as the seed's teachers do, until he changes them.
        JsonObject book = subject == null || role != 2 ? null : store.find("books", "subjectId", Store.str(user, "subjectId"));
        String[] keys = {"textbookId", "sectionId", "subSectionId", "pointId"};
        for (int i = 0; i < keys.length && book != null; i++) {
            user.addProperty(keys[i], Store.str(book, "id"));
            book = store.find("books", "parentId", Store.str(book, "id"));
        }
        return new Reply(0, "保存成功", userBean(user));
    }
}
