// The backend stand-in (stubs/server): the endpoints of retrofit/service/ExerciseService.
package server;

import com.google.gson.JsonObject;

public class ExerciseServiceHandler {
    static void register() {
        StandInServer.on("exercise/api/unfinished-exercises-count", ExerciseServiceHandler::unfinishedCount);
        StandInServer.on("exercise/api/toBeCorrectedExerciseCount", ExerciseServiceHandler::toBeCorrectedCount);
        StandInServer.on("question/api/questionWrong", ExerciseServiceHandler::questionWrong);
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

    /**
     * The teacher's homework that waits for marking: homework of the teacher with a subjective answer,
     * handed in (studentHomework status 1) and not marked yet (no "right").
     */
    static Reply toBeCorrectedCount(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        Store store = StandInServer.store();
        int count = 0;
        for (JsonObject hw : store.findAll("homework", "teacherId", Store.str(user, "id"))) {
            for (JsonObject a : store.findAll("answers", "homeworkId", Store.str(hw, "id"))) {
                JsonObject question = store.find("questions", "id", Store.str(a, "questionId"));
                if ("3".equals(Store.str(question, "type")) && Store.str(a, "right").isEmpty() && handedIn(hw, a)) {
                    count++;
                    break;
                }
            }
        }
        return Reply.ok(count);
    }

    private static boolean handedIn(JsonObject homework, JsonObject answer) {
        for (JsonObject r : StandInServer.store().findAll("studentHomework", "homeworkId", Store.str(homework, "id"))) {
            if (Store.str(r, "studentId").equals(Store.str(answer, "studentId"))) {
                return "1".equals(Store.str(r, "status"));
            }
        }
        return false;
    }

    /** commitErrorText(questionId, wrongType, wrongDescription): a teacher's report of an error in a question. */
    static Reply questionWrong(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        if (StandInServer.store().find("questions", "id", request.field("questionId")) == null) {
            return Reply.error(1, "题目不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty("questionId", request.field("questionId"));
        report.addProperty("userId", Store.str(user, "id"));
        report.addProperty("wrongType", request.field("wrongType", ""));
        report.addProperty("wrongDescription", request.field("wrongDescription", ""));
        report.addProperty("time", System.currentTimeMillis() / 1000);
        StandInServer.store().add("questionWrongs", report);
        return Reply.ok(null);
    }
}
