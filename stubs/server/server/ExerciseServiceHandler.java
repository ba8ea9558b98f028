// The backend stand-in (stubs/server): the endpoints of retrofit/service/ExerciseService.
package server;

import com.google.gson.JsonObject;

public class ExerciseServiceHandler {
    static void register() {
        StandInServer.on("exercise/api/unfinished-exercises-count", ExerciseServiceHandler::unfinishedCount);
        StandInServer.on("question/api/studentAllWrongQuestion", WrongQuestions::list);
    }

    /** The logged-in student's homework not yet finished (studentHomework records with status 0). */
    static Reply unfinishedCount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        int count = 0;
        for (JsonObject record : StandInServer.store().findAll("studentHomework", "studentId", Store.str(user, "id"))) {
            if ("0".equals(Store.str(record, "status"))) {
                count++;
            }
        }
        return Reply.ok(count);
    }
}
