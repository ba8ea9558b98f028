// The backend stand-in (stubs/server): the endpoints of retrofit/service/LoginService.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class LoginServiceHandler {
    static void register() {
        StandInServer.on("user/api/login", LoginServiceHandler::login);
    }

    /**
     * login(phone, password[, version], device) checks the stored password and answers the user;
     * thirdLogin sends the platform's field map without a password, and no account is bound to one.
     */
    static Reply login(Request request) {
        String phone = request.field("phone");
        String password = request.field("password");
        if (password == null) {
            return Reply.error(100103, "该第三方账号未绑定手机号，请先用手机号登录");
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
        bean.addProperty("periodName", Store.str(school, "period"));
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
}
