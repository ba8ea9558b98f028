// The backend stand-in (stubs/server): the endpoints of student/http/HomewrokService (a question's
// explanation, a homework's class ranking).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class HomewrokServiceHandler {
    static void register() {
        StandInServer.on("question/api/getQuestionOne", HomewrokServiceHandler::getQuestionOne);
        StandInServer.on("analysis/api/oneExerciseCorrectRinking", HomewrokServiceHandler::correctRanking);
    }

    static Store store() {
        return StandInServer.store();
    }

    /**
     * OneQuestionBean: the question with how often it was answered and answered right by everyone, how
     * often each option was chosen (sumAnswerA..D), its most chosen wrong option, and whether the user
     * collected it.
     */
    static Reply getQuestionOne(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject q = store().find("questions", "id", request.field("questionId", ""));
        if (q == null) {
            return Reply.error(200104, "题目不存在");
        }
        int all = 0, right = 0;
        List<JsonObject> answers = store().findAll("answers", "questionId", Store.str(q, "id"));
        for (JsonObject a : answers) {
            Boolean r = HomeworkStats.right(a);
            if (r == null) {
                continue;
            }
            all++;
            right += r ? 1 : 0;
        }
        JsonObject bean = HomeworkStats.questionBean(q);
        HomeworkStats.addOptionSums(bean, answers);
        bean.addProperty("knowledgeSearch", Store.str(q, "knowledge"));
        bean.addProperty("answerCount", all);
        bean.addProperty("correctCount", right);
        bean.addProperty("remarkStr", HomeworkStats.easyChoice(answers));
        bean.addProperty("isCollect", CollectServiceHandler.collected(Store.str(user, "id"), Store.str(q, "id")) ? 1 : 0);
        // The teacher's question detail reads the fields of a question-bank row and the knowledge search too.
        for (Map.Entry<String, com.google.gson.JsonElement> field : QuestionServiceHandler.question(q, user).entrySet()) {
            if (!bean.has(field.getKey())) {
                bean.add(field.getKey(), field.getValue());
            }
        }
        bean.addProperty("preKnowledgeSearch", Store.str(q, "knowledge"));
        return Reply.ok(bean);
    }

    /** HomewrokRankingsBean: one page of the class's students who handed the homework in, best first. */
    static Reply correctRanking(Request request) {
        JsonObject hw = store().find("homework", "id", request.field("exerciseId", ""));
        if (hw == null) {
            return Reply.error(200101, "作业不存在");
        }
        String classId = request.field("classId", "0").equals("0") ? "" : request.field("classId");
        List<JsonObject> ranking = HomePageServiceHandler.ranking(hw, classId);
        int page = request.intField("page", 1), size = request.intField("pageSize", ranking.size());
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < ranking.size() && i < page * size; i++) {
            String studentId = Store.str(ranking.get(i), "studentId");
            JsonObject bean = new JsonObject();
            bean.addProperty("userId", HomeworkStats.num(studentId, 0));
            bean.add("user", ExerciseServiceHandler.userBean(store().find("users", "id", studentId)));
            bean.addProperty("correctRag", HomePageServiceHandler.rate(HomePageServiceHandler.choiceTally(HomePageServiceHandler.answersOf(hw, studentId, null))));
            bean.addProperty("spentTime", HomeworkStats.num(Store.str(ranking.get(i), "spentTime"), 0));
            list.add(bean);
        }
        return Reply.ok(list);
    }
}
