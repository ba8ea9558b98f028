// The backend stand-in (stubs/server): the endpoints of retrofit/service/SchoolService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class SchoolServiceHandler {
    static void register() {
        StandInServer.on("exercise/api/classesAllExercises", SchoolServiceHandler::classesAllExercises);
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
