// The backend stand-in (stubs/server): the endpoints of retrofit/service/MessageService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class MessageServiceHandler {
    static void register() {
        StandInServer.on("message/api/getMessageList", MessageServiceHandler::messageList);
        StandInServer.on("message/api/modifyMessageReadCount", MessageServiceHandler::markRead);
        StandInServer.on("message/api/recommendQuestionMessage", MessageServiceHandler::recommendQuestions);
        StandInServer.on("message/api/answerMessageQuestion", MessageServiceHandler::answerQuestion);
        StandInServer.on("message/api/commitMessageQuestion", MessageServiceHandler::commitQuestions);
    }

    /**
     * The logged-in user's system messages (list "messages", userId the receiver), newest first,
     * one page {list: [{id, type, title, link}]}; a link without a scheme is a file of the
     * stand-in's.
     */
    static Reply messageList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        List<JsonObject> mine = StandInServer.store().findAll("messages", "userId", Store.str(user, "id"));
        int page = Math.max(request.intField("page", 1), 1);
        int pageSize = Math.max(request.intField("pageSize", 10), 1);
        JsonArray list = new JsonArray();
        for (int i = mine.size() - 1 - (page - 1) * pageSize; i >= 0 && list.size() < pageSize; i--) {
            JsonObject message = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", message.get("id").getAsInt());
            item.addProperty("type", message.get("type").getAsInt());
            item.addProperty("title", Store.str(message, "title"));
            String link = Store.str(message, "link");
            item.addProperty("link", link.isEmpty() || link.contains("://") ? link : request.fileUrl(link));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /** The logged-in user's message, or null. */
    private static JsonObject message(Request request, JsonObject user) {
        JsonObject message = StandInServer.store().find("messages", "id", request.field("messageId"));
        return message != null && Store.str(user, "id").equals(Store.str(message, "userId")) ? message : null;
    }

    static Reply markRead(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject message = message(request, user);
        if (message == null) {
            return Reply.error(1001, "消息不存在");
        }
        message.addProperty("isRead", 1);
        return Reply.ok(null);
    }

    /**
     * The questions a message recommends (its questionIds) as hottopic/bean/QuestionInfo.ListBean,
     * as the question bank answers them, with the user's answers and the state of the message (1 once
     * the student committed the answers).
     */
    static Reply recommendQuestions(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject message = message(request, user);
        if (message == null) {
            return Reply.error(1001, "消息不存在");
        }
        Store store = StandInServer.store();
        JsonArray questList = new JsonArray();
        int allTime = 0;
        int right = 0;
        for (JsonElement id : message.getAsJsonArray("questionIds")) {
            JsonObject q = store.find("questions", "id", id.getAsString());
            // As the question bank answers it: who entered it, adoptions, answer statistics.
            JsonObject bean = QuestionServiceHandler.question(q, user);
            int level = Integer.parseInt(Store.str(q, "level"));
            JsonObject given = pushAnswer(message, user, id.getAsString());
            if (given != null) {
                bean.addProperty("answerChoose", Store.str(given, "answer"));
                bean.addProperty("spentTime", given.get("spentTime").getAsInt());
                allTime += given.get("spentTime").getAsInt();
                right += Boolean.TRUE.equals(HomeworkStats.right(given)) ? 1 : 0;
            }
            bean.addProperty("levelStr", level == 1 ? "基础" : level == 2 ? "中阶" : "提高");
            questList.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", message.get("id").getAsInt());
        data.addProperty("type", message.get("type").getAsInt());
        data.addProperty("state", message.has("state") ? message.get("state").getAsInt() : 0);
        data.addProperty("allTime", allTime);
        data.addProperty("correctRate", questList.size() == 0 ? 0f : (float) right / questList.size());
        data.add("questList", questList);
        return Reply.ok(data);
    }

    /** The user's answer to a question of a pushed message (kept in "answers" with the messageId), or null. */
    static JsonObject pushAnswer(JsonObject message, JsonObject user, String questionId) {
        for (JsonObject answer : StandInServer.store().findAll("answers", "messageId", Store.str(message, "id"))) {
            if (Store.str(user, "id").equals(Store.str(answer, "studentId")) && questionId.equals(Store.str(answer, "questionId"))) {
                return answer;
            }
        }
        return null;
    }

    /**
     * message/api/answerMessageQuestion: stores (or replaces) the student's answer to a question of a
     * pushed message, marked against the question's answer; a wrong one joins the student's error book
     * as a tutoring wrong question.
     */
    static Reply answerQuestion(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject message = message(request, user);
        String questionId = request.field("questionId", "");
        if (message == null || !message.getAsJsonArray("questionIds").contains(new com.google.gson.JsonPrimitive(questionId))) {
            return Reply.error(1001, "题目不存在");
        }
        String answer = request.field("answer", "");
        if (answer.isEmpty()) {
            return Reply.error(1002, "请先选择答案");
        }
        JsonObject record = pushAnswer(message, user, questionId);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("messageId", Store.str(message, "id"));
            record.addProperty("studentId", Store.str(user, "id"));
            record.addProperty("questionId", questionId);
            StandInServer.store().add("answers", record);
        }
        record.addProperty("answer", answer);
        record.addProperty("right", answer.equals(Store.str(StandInServer.store().find("questions", "id", questionId), "answer")));
        record.addProperty("spentTime", request.intField("spentTime", 0));
        record.addProperty("time", System.currentTimeMillis() / 1000);
        return Reply.ok(null);
    }

    /** message/api/commitMessageQuestion: hands in a pushed message's answers (state 1) once every question has one. */
    static Reply commitQuestions(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject message = message(request, user);
        if (message == null) {
            return Reply.error(1001, "消息不存在");
        }
        for (JsonElement id : message.getAsJsonArray("questionIds")) {
            if (pushAnswer(message, user, id.getAsString()) == null) {
                return Reply.error(1003, "还有题目未作答");
            }
        }
        message.addProperty("state", 1);
        return Reply.ok(null);
    }
}
