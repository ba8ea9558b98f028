// The backend stand-in (stubs/server): the endpoints of retrofit/service/ExerciseService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExerciseServiceHandler {
    static void register() {
        StandInServer.on("exercise/api/unfinished-exercises-count", ExerciseServiceHandler::unfinishedCount);
        StandInServer.on("exercise/api/getUncommitExercise", ExerciseServiceHandler::uncommitExercise);
        StandInServer.on("exercise/api/studentListExercisesOtz", ExerciseServiceHandler::studentListExercises);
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
     * UnFinishedHomeworkBean: the student's class with the homework of the current subject not handed in
     * yet (unCommitList), with how many of its questions are answered.
     */
    static Reply uncommitExercise(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        JsonArray list = new JsonArray();
        for (JsonObject r : HomePageServiceHandler.homeworkOf(studentId, HomePageServiceHandler.subjectOf(request))) {
            JsonObject hw = StandInServer.store().find("homework", "id", Store.str(r, "homeworkId"));
            if ("0".equals(Store.str(r, "status"))) {
                JsonObject bean = HomePageServiceHandler.homeworkBean(hw);
                bean.addProperty("allNum", HomePageServiceHandler.questionIds(hw).size());
                bean.addProperty("answerNum", HomePageServiceHandler.answersOf(hw, studentId, null).size());
                list.add(bean);
            }
        }
        JsonArray classes = new JsonArray();
        JsonObject c = StandInServer.store().find("classes", "id", Store.str(user, "classesId"));
        if (c != null && list.size() > 0) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", HomePageServiceHandler.num(Store.str(c, "id"), 0));
            bean.addProperty("className", Store.str(c, "name"));
            bean.addProperty("classLogo", Store.str(c, "url"));
            bean.add("unCommitList", list);
            classes.add(bean);
        }
        return Reply.ok(classes);
    }

    /**
     * HomeworkInfo: one page of the homework the class got for the student, newest first; answerStatus 1
     * not started, 2 begun, 3 handed in.
     */
    static Reply studentListExercises(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        String classId = request.field("classId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : StandInServer.store().findAll("studentHomework", "studentId", studentId)) {
            JsonObject hw = StandInServer.store().find("homework", "id", Store.str(r, "homeworkId"));
            if (hw != null && Arrays.asList(Store.str(hw, "classId").replaceAll(":\\d+", "").split(",")).contains(classId)) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Integer.compare(HomePageServiceHandler.num(Store.str(b, "homeworkId"), 0), HomePageServiceHandler.num(Store.str(a, "homeworkId"), 0)));
        int page = request.intField("page", 1), size = request.intField("pageSize", 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < found.size() && i < page * size; i++) {
            JsonObject r = found.get(i);
            JsonObject hw = StandInServer.store().find("homework", "id", Store.str(r, "homeworkId"));
            JsonObject teacher = StandInServer.store().find("users", "id", Store.str(hw, "teacherId"));
            int answered = HomePageServiceHandler.answersOf(hw, studentId, null).size();
            JsonObject bean = new JsonObject();
            bean.addProperty("exerciseId", HomePageServiceHandler.num(Store.str(hw, "id"), 0));
            bean.addProperty("name", Store.str(hw, "name"));
            bean.addProperty("addTime", HomePageServiceHandler.num(Store.str(hw, "startTime"), 0));
            bean.addProperty("endTime", Store.str(hw, "endTime"));
            bean.addProperty("answerStatus", "1".equals(Store.str(r, "status")) ? "3" : answered > 0 ? "2" : "1");
            bean.addProperty("suggestTime", HomePageServiceHandler.num(Store.str(hw, "suggestTime"), 0));
            bean.addProperty("questionCount", String.valueOf(HomePageServiceHandler.questionIds(hw).size()));
            bean.addProperty("answerCount", String.valueOf(answered));
            bean.addProperty("userId", HomePageServiceHandler.num(Store.str(teacher, "id"), 0));
            bean.addProperty("realname", Store.str(teacher, "realname"));
            bean.addProperty("avatarUrl", Store.str(teacher, "avatar"));
            bean.addProperty("remarkType", Store.str(hw, "remarkType").isEmpty() ? "0" : Store.str(hw, "remarkType"));
            bean.addProperty("remark", Store.str(hw, "remark"));
            bean.addProperty("duration", Store.str(hw, "duration"));
            list.add(bean);
        }
        return Reply.ok(list);
    }
}
