// The backend stand-in (stubs/server): the endpoints of retrofit/service/CollectService, on the user's
// collection groups ("collections").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectServiceHandler {
    static void register() {
        StandInServer.on("collect/api/collectList", CollectServiceHandler::collectList);
        StandInServer.on("collect/api/editCollectClassify", CollectServiceHandler::editClassify);
        StandInServer.on("collect/api/collectContent", CollectServiceHandler::collectContent);
        StandInServer.on("collect/api/collectCancel", CollectServiceHandler::collectCancel);
        StandInServer.on("collect/api/collectContentList", CollectServiceHandler::contentList);
        StandInServer.on("collect/api/searchCollectQuestionList", CollectServiceHandler::search);
    }

    static Store store() {
        return StandInServer.store();
    }

    /** The user's groups of a collect type ("2" questions, "1" exercises; null both), oldest first. */
    static List<JsonObject> groups(String userId, String collectType) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : store().findAll("collections", "userId", userId)) {
            if (collectType == null || collectType.equals(Store.str(group, "collectType"))) {
                found.add(group);
            }
        }
        return found;
    }

    /** Whether the question is in one of the user's groups. */
    static boolean collected(String userId, String questionId) {
        for (JsonObject group : groups(userId, null)) {
            if (WrongQuestions.ids(group, "questionIds").contains(questionId)) {
                return true;
            }
        }
        return false;
    }

    /** A group as CollectionBean.QuestionBean / ExerciseBean read it. */
    static JsonObject groupBean(JsonObject group) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Integer.parseInt(Store.str(group, "id")));
        bean.addProperty("classifyName", Store.str(group, "classifyName"));
        bean.addProperty("collectType", Integer.parseInt(Store.str(group, "collectType")));
        bean.addProperty("colourType", Store.str(group, "colourType"));
        bean.addProperty("restrictType", Store.str(group, "restrictType").isEmpty() ? 0 : Integer.parseInt(Store.str(group, "restrictType")));
        bean.addProperty("collectCount", WrongQuestions.ids(group, "2".equals(Store.str(group, "collectType")) ? "questionIds" : "exerciseIds").size());
        return bean;
    }

    /** collect/api/collectList: the user's question groups, exercise groups and (students) the wrong-question count. */
    static Reply collectList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String userId = Store.str(user, "id");
        JsonArray question = new JsonArray();
        for (JsonObject group : groups(userId, "2")) {
            question.add(groupBean(group));
        }
        JsonArray exercise = new JsonArray();
        for (JsonObject group : groups(userId, "1")) {
            exercise.add(groupBean(group));
        }
        JsonObject data = new JsonObject();
        data.add("question", question);
        data.add("exercise", exercise);
        data.addProperty("countWrong", WrongQuestions.of(userId).size());
        return Reply.ok(data);
    }

    /** The user's own group by id, or null. */
    static JsonObject ownGroup(JsonObject user, String id) {
        JsonObject group = store().find("collections", "id", id);
        return group != null && Store.str(group, "userId").equals(Store.str(user, "id")) ? group : null;
    }

    /**
     * collect/api/editCollectClassify: with an id, display 0 deletes the group and a classifyName
     * renames it (fixed groups, restrictType 1, allow neither); without an id it creates a group of the
     * collectType with the classifyName and colourType.
     */
    static Reply editClassify(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String id = request.field("id", null);
        String name = request.field("classifyName", "").trim();
        if (id == null) {
            if (name.isEmpty()) {
                return Reply.error(1001, "请输入分组名称");
            }
            JsonObject group = new JsonObject();
            group.addProperty("userId", Store.str(user, "id"));
            group.addProperty("classifyName", name);
            group.addProperty("collectType", request.field("collectType", "2"));
            group.addProperty("colourType", request.field("colourType", "1"));
            group.addProperty("restrictType", 0);
            group.add("questionIds", new JsonArray());
            group.add("exerciseIds", new JsonArray());
            store().add("collections", group);
            return new Reply(0, "创建成功", null);
        }
        JsonObject group = ownGroup(user, id);
        if (group == null) {
            return Reply.error(1002, "分组不存在");
        }
        if ("1".equals(Store.str(group, "restrictType"))) {
            return Reply.error(1003, "默认分组不能修改");
        }
        if ("0".equals(request.field("display"))) {
            store().list("collections").remove(group);
            return new Reply(0, "删除成功", null);
        }
        if (name.isEmpty()) {
            return Reply.error(1001, "请输入分组名称");
        }
        group.addProperty("classifyName", name);
        return new Reply(0, "修改成功", null);
    }

    /**
     * collect/api/collectContent: files the questionId (or exerciseId) into the group collectId, or,
     * without one, into the user's first group of that kind (a fixed "默认收藏" made when there is none).
     */
    static Reply collectContent(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        boolean question = request.field("questionId", null) != null;
        String key = question ? "questionIds" : "exerciseIds";
        String itemId = request.field(question ? "questionId" : "exerciseId", null);
        if (itemId == null) {
            return Reply.error(1001, "缺少收藏内容");
        }
        JsonObject group;
        String collectId = request.field("collectId", null);
        if (collectId != null && !"null".equals(collectId)) {
            group = ownGroup(user, collectId);
            if (group == null) {
                return Reply.error(1002, "分组不存在");
            }
        } else {
            List<JsonObject> own = groups(Store.str(user, "id"), question ? "2" : "1");
            if (own.isEmpty()) {
                group = new JsonObject();
                group.addProperty("userId", Store.str(user, "id"));
                group.addProperty("classifyName", "默认收藏");
                group.addProperty("collectType", question ? "2" : "1");
                group.addProperty("colourType", "1");
                group.addProperty("restrictType", 1);
                store().add("collections", group);
            } else {
                group = own.get(0);
            }
        }
        if (!group.has(key)) {
            group.add(key, new JsonArray());
        }
        if (!WrongQuestions.ids(group, key).contains(itemId)) {
            group.getAsJsonArray(key).add(itemId);
        }
        return new Reply(0, "收藏成功", null);
    }

    /** collect/api/collectCancel: takes the questionIds (or exerciseIds, comma separated) out of the group collectId, or out of all the user's groups. */
    static Reply collectCancel(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        boolean question = request.field("questionIds", null) != null;
        String key = question ? "questionIds" : "exerciseIds";
        List<String> remove = Arrays.asList(request.field(key, "").split(","));
        String collectId = request.field("collectId", null);
        for (JsonObject group : groups(Store.str(user, "id"), null)) {
            if ((collectId == null || collectId.equals(Store.str(group, "id"))) && group.has(key)) {
                JsonArray kept = new JsonArray();
                for (JsonElement e : group.getAsJsonArray(key)) {
                    if (!remove.contains(e.getAsString())) {
                        kept.add(e);
                    }
                }
                group.add(key, kept);
            }
        }
        return new Reply(0, "已取消收藏", null);
    }

    /** A collected question of a group, as QuestionInfo.ListBean reads it. */
    static JsonObject collectedQuestion(JsonObject group, String questionId) {
        JsonObject q = store().find("questions", "id", questionId);
        if (q == null) {
            return null;
        }
        JsonObject bean = WrongQuestions.question(q);
        bean.addProperty("isCollect", 1);
        bean.addProperty("classifyName", Store.str(group, "classifyName"));
        bean.addProperty("colourType", Store.str(group, "colourType"));
        return bean;
    }

    /** collect/api/collectContentList: one page of a group's questions (or homework sets, TeacherRecommendBean), last collected first. */
    static Reply contentList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject group = ownGroup(user, request.field("id", ""));
        if (group == null) {
            return Reply.error(1002, "分组不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        boolean exercises = "1".equals(Store.str(group, "collectType"));
        List<String> ids = WrongQuestions.ids(group, exercises ? "exerciseIds" : "questionIds");
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject hw = exercises ? store().find("homework", "id", ids.get(i)) : null;
            JsonObject bean = exercises ? (hw == null ? null : HomeServiceHandler.setBean(hw, user)) : collectedQuestion(group, ids.get(i));
            if (bean != null) {
                found.add(bean);
            }
        }
        return Reply.ok(SchoolServiceHandler.page(found, request.intField("page", 1), request.intField("pageSize", 10)));
    }

    /** collect/api/searchCollectQuestionList: the user's collected questions whose title or knowledge points hold the keyword, one page as a plain list. */
    static Reply search(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String keyword = request.field("keyword", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : groups(Store.str(user, "id"), "2")) {
            for (String id : WrongQuestions.ids(group, "questionIds")) {
                JsonObject bean = collectedQuestion(group, id);
                if (bean != null && (Store.str(bean, "title").contains(keyword) || Store.str(bean, "knowledge").contains(keyword))) {
                    found.add(bean);
                }
            }
        }
        JsonObject page = SchoolServiceHandler.page(found, request.intField("page", 1), request.intField("pageSize", 10));
        return Reply.ok(page.get("list"));
    }
}
