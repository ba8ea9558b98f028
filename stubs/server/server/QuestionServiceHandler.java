// The backend stand-in (stubs/server): the endpoints of retrofit/service/QuestionService.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionServiceHandler {
    static void register() {
        StandInServer.on("question/api/getQuestionList", QuestionServiceHandler::questionList);
    }

    /**
     * The question bank of the user's subject, one page (QuestionInfo), as getChapterResources,
     * getSchoolResource, HomeService.getRecommendList and getQuestionListSearch ask for it: manage 1 the
     * questions the user entered, 2 those of the user's school, otherwise all; node a textbook, chapter,
     * section or point id the question belongs to; submaterial its textbook; levelStr the levels ("0" or
     * none: all); type the question type; keyWord a text in its title or knowledge point.
     */
    static Reply questionList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String manage = request.field("manage", "3");
        String node = request.field("node", "");
        String textbook = request.field("submaterial", "");
        String levels = request.field("levelStr", "0");
        String type = request.field("type", "");
        String keyWord = request.field("keyWord", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : StandInServer.store().list("questions")) {
            JsonObject q = e.getAsJsonObject();
            boolean match = Store.str(q, "subjectId").equals(Store.str(user, "subjectId"))
                    && (!"1".equals(manage) || Store.str(q, "entryUser").equals(Store.str(user, "id")))
                    && (!"2".equals(manage) || Store.str(q, "schoolId").equals(Store.str(user, "schoolId")))
                    && (node.isEmpty() || Arrays.asList(Store.str(q, "textbookId"), Store.str(q, "chapterId"),
                            Store.str(q, "sectionId"), Store.str(q, "pointId")).contains(node))
                    && (textbook.isEmpty() || textbook.equals(Store.str(q, "textbookId")))
                    && ("0".equals(levels) || Arrays.asList(levels.split(",")).contains(Store.str(q, "level")))
                    && (type.isEmpty() || type.equals(Store.str(q, "type")))
                    && (keyWord.isEmpty() || Store.str(q, "title").contains(keyWord) || Store.str(q, "knowledge").contains(keyWord));
            if (match) {
                found.add(question(q, user));
            }
        }
        return Reply.ok(WrongQuestions.page(found, Math.max(1, request.intField("page", 1)), Math.max(1, request.intField("pageSize", 10))));
    }

    /**
     * A question as QuestionInfo.ListBean reads it (WrongQuestions.question), with who entered it, how
     * many published homework adopted it and whether the user collected it.
     */
    static JsonObject question(JsonObject q, JsonObject user) {
        Store store = StandInServer.store();
        String id = Store.str(q, "id");
        JsonObject bean = WrongQuestions.question(q);
        bean.addProperty("entryUser", Store.str(q, "entryUser"));
        bean.addProperty("entryUserCn", Store.str(store.find("users", "id", Store.str(q, "entryUser")), "realname"));
        int adopted = 0;
        for (JsonElement e : store.list("homework")) {
            JsonObject hw = e.getAsJsonObject();
            adopted += !"0".equals(Store.str(hw, "status")) && HomeServiceHandler.questionIds(hw).contains(id) ? 1 : 0;
        }
        bean.addProperty("adopitionCount", adopted);
        bean.addProperty("isCollect", CollectServiceHandler.collected(Store.str(user, "id"), id) ? 1 : 0);
        return bean;
    }
}
