// The backend stand-in (stubs/server): the endpoints of retrofit/service/QuestionService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QuestionServiceHandler {
    static void register() {
        StandInServer.on("question/api/getQuestionList", QuestionServiceHandler::questionList);
        StandInServer.on("suit/api/getSuitLevelQuestion", QuestionServiceHandler::suitLevelQuestion);
        StandInServer.on("question/api/readSubjectiveQuestionDetail", QuestionServiceHandler::subjectiveDetail);
        StandInServer.on("question/api/teacherReadSubjectiveQuestion", QuestionServiceHandler::markSubjective);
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
        return Reply.ok(SchoolServiceHandler.page(found, Math.max(1, request.intField("page", 1)), Math.max(1, request.intField("pageSize", 10))));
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
            adopted += !"0".equals(Store.str(hw, "status")) && HomeworkStats.questionIds(hw).contains(id) ? 1 : 0;
        }
        bean.addProperty("adopitionCount", adopted);
        bean.addProperty("isCollect", CollectServiceHandler.collected(Store.str(user, "id"), id) ? 1 : 0);
        return bean;
    }

    /**
     * LevelBean: the questions of one level (1 基础, 2 中阶, 3 提高) of a handed-in adaptive test, with the
     * student's answer (answerChoose), whether it was right and whether the student collected it.
     */
    static Reply suitLevelQuestion(Request request) {
        JsonObject suit = StandInServer.store().find("suits", "id", request.field("suitId", ""));
        if (suit == null) {
            return Reply.error(200109, "测试不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : HomePageServiceHandler.suitAnswers(suit)) {
            JsonObject q = StandInServer.store().find("questions", "id", Store.str(a, "questionId"));
            if (request.field("level", "").equals(Store.str(q, "level"))) {
                JsonObject bean = HomeworkStats.questionBean(q);
                bean.addProperty("knowledgeSearch", Store.str(q, "knowledge"));
                bean.addProperty("answerChoose", Store.str(a, "answer"));
                bean.addProperty("isCorrect", Boolean.TRUE.equals(HomeworkStats.right(a)) ? 1 : 0);
                bean.addProperty("isCollect", CollectServiceHandler.collected(Store.str(suit, "studentId"), Store.str(q, "id")) ? 1 : 0);
                list.add(bean);
            }
        }
        return Reply.ok(list);
    }

    /**
     * getReadSubjectiveQuestionDetail(exerciseId, questionId): the handed-in answers of the homework's
     * classes to a subjective question, marked (readList) and waiting (unReadList), as SubjectiveRecords.
     */
    static Reply subjectiveDetail(Request request) {
        if (request.user() == null) {
            return Reply.expired();
        }
        JsonObject hw = StandInServer.store().find("homework", "id", request.field("exerciseId"));
        if (hw == null) {
            return Reply.error(200101, "作业不存在");
        }
        com.google.gson.JsonArray read = new com.google.gson.JsonArray(), unread = new com.google.gson.JsonArray();
        for (String classId : HomeworkStats.classIds(hw)) {
            for (JsonObject a : HomeworkStats.classAnswers(hw, classId)) {
                if (Store.str(a, "questionId").equals(request.field("questionId"))) {
                    (HomeworkStats.right(a) == null ? unread : read).add(HomeworkStats.subjectiveRecord(a));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("readCount", read.size());
        data.addProperty("unReadCount", unread.size());
        data.add("readList", read);
        data.add("unReadList", unread);
        return Reply.ok(data);
    }

    /**
     * teacherReadSubjectiveQuestion(id, verdict, markUrl): the teacher's mark of a subjective answer,
     * verdict 0 wrong, 1 right, 2 half right (right only for 1), with the marked sheet's URL.
     */
    static Reply markSubjective(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject a = StandInServer.store().find("answers", "id", request.field("id"));
        JsonObject q = a == null ? null : StandInServer.store().find("questions", "id", Store.str(a, "questionId"));
        if (q == null || HomeworkStats.type(q) != 3) {
            return Reply.error(200107, "答案不存在");
        }
        int verdict = request.intField("verdict", -1);
        if (verdict < 0 || verdict > 2) {
            return Reply.error(200108, "批改结果有误");
        }
        a.addProperty("verdict", verdict);
        a.addProperty("right", verdict == 1);
        a.addProperty("markUrl", request.field("markUrl", ""));
        a.addProperty("markUser", Store.str(user, "id"));
        a.addProperty("markTime", System.currentTimeMillis() / 1000);
        return Reply.ok(null);
    }
}
