// The backend stand-in (stubs/server): the endpoints of retrofit/service/IMService.
package server;

import com.google.gson.JsonObject;

public class IMServiceHandler {
    static void register() {
        StandInServer.on("notify/api/teacherConversationOperation", IMServiceHandler::conversation);
    }

    /**
     * A teacher's online tutoring ("1" on, "0" off, kept in the user's field "conversation"):
     * dataType 1 reads it, the teacher's own or, with teacherUid, that teacher's; dataType 2 sets
     * the logged-in teacher's to the field conversation.
     */
    static Reply conversation(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if ("2".equals(request.field("dataType"))) {
            String conversation = request.field("conversation");
            if (user.get("type").getAsInt() != 2 || !("0".equals(conversation) || "1".equals(conversation))) {
                return Reply.error(1001, "参数错误");
            }
            user.addProperty("conversation", conversation);
            return Reply.ok(null);
        }
        String teacherUid = request.field("teacherUid");
        JsonObject teacher = teacherUid == null ? user : StandInServer.store().find("users", "uid", teacherUid);
        if (teacher == null || teacher.get("type").getAsInt() != 2) {
            return Reply.error(1002, "老师不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("conversation", Store.str(teacher, "conversation").isEmpty() ? "0" : Store.str(teacher, "conversation"));
        return Reply.ok(data);
    }
}
