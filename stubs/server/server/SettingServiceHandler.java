// The backend stand-in (stubs/server): the endpoints of retrofit/service/SettingService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SettingServiceHandler {
    static void register() {
        StandInServer.on("user/api/studentsOrTeachers", SettingServiceHandler::studentsOrTeachers);
        StandInServer.on("school/api/userClassesList", SettingServiceHandler::userClassesList);
    }

    /** The classes a user belongs to: a teacher's own classes, a student's class. */
    static List<JsonObject> classesOf(JsonObject user) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : StandInServer.store().list("classes")) {
            JsonObject c = e.getAsJsonObject();
            boolean mine = user.get("type").getAsInt() == 2 ? Store.str(user, "id").equals(Store.str(c, "teacherId"))
                    : Store.str(c, "id").equals(Store.str(user, "classesId"));
            if (mine) {
                result.add(c);
            }
        }
        return result;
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
        for (JsonObject c : classesOf(user)) {
            List<JsonObject> people = user.get("type").getAsInt() == 2 ? store.findAll("users", "classesId", Store.str(c, "id"))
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

    /** The user's classes as model/ClassModel reads them; a class's group chat id is its id. */
    static Reply userClassesList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        JsonArray data = new JsonArray();
        for (JsonObject c : classesOf(user)) {
            JsonObject teacher = store.find("users", "id", Store.str(c, "teacherId"));
            JsonObject model = new JsonObject();
            model.addProperty("id", c.get("id").getAsInt());
            model.addProperty("className", Store.str(c, "name"));
            model.addProperty("classLogo", Store.str(c, "url"));
            model.addProperty("classRyId", Store.str(c, "id"));
            model.addProperty("classSchoolId", c.get("schoolId").getAsInt());
            model.addProperty("classTeacherId", c.get("teacherId").getAsInt());
            model.addProperty("classTeacherCn", Store.str(teacher, "realname"));
            model.addProperty("classTeacherUid", Store.str(teacher, "uid"));
            model.addProperty("studentCount", String.valueOf(store.findAll("users", "classesId", Store.str(c, "id")).stream()
                    .filter(u -> u.get("type").getAsInt() == 3).count()));
            data.add(model);
        }
        return Reply.ok(data);
    }
}
