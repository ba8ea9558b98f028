// The backend stand-in (stubs/server): the endpoints of retrofit/service/PassService, the stage mode
// (学霸大闯关). A pass ("passes": {id, nodeId (a chapter or a section of "books"), questionIds}) is a
// row of single choice questions; each question answered right is one level climbed. The students'
// answers are kept in "passAnswers": {id, passId, studentId, questionId, answer, right, spentTime, time}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class PassServiceHandler {
    static void register() {
        StandInServer.on("pass/api/getPassSection", PassServiceHandler::chapters);
        StandInServer.on("pass/api/getPassLevelView", PassServiceHandler::levelView);
        StandInServer.on("pass/api/getPassQuestionList", PassServiceHandler::questionList);
        StandInServer.on("pass/api/saveQuestionAnswer", PassServiceHandler::saveAnswer);
        StandInServer.on("pass/api/getPassReport", PassServiceHandler::report);
    }

    static Store store() {
        return StandInServer.store();
    }

    /** The student's answers of the pass, in the pass's question order. */
    static List<JsonObject> answers(JsonObject pass, String studentId) {
        List<JsonObject> found = new ArrayList<>();
        for (String questionId : WrongQuestions.ids(pass, "questionIds")) {
            for (JsonObject answer : store().findAll("passAnswers", "passId", Store.str(pass, "id"))) {
                if (studentId.equals(Store.str(answer, "studentId")) && questionId.equals(Store.str(answer, "questionId"))) {
                    found.add(answer);
                }
            }
        }
        return found;
    }

    /** The student's level in the pass: the questions answered right. */
    static int level(List<JsonObject> answers) {
        int level = 0;
        for (JsonObject answer : answers) {
            level += answer.get("right").getAsBoolean() ? 1 : 0;
        }
        return level;
    }

    /** A pass as SectionLevelBean (and a one-pass chapter as ChapterLevelBean) reads it, for the student. */
    static JsonObject passBean(JsonObject pass, JsonObject node, String studentId) {
        List<JsonObject> answers = answers(pass, studentId);
        int count = WrongQuestions.ids(pass, "questionIds").size();
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Integer.parseInt(Store.str(node, "id")));
        bean.addProperty("parent_id", Integer.parseInt(Store.str(node, "parentId")));
        bean.addProperty("passId", Integer.parseInt(Store.str(pass, "id")));
        bean.addProperty("s_title", Store.str(node, "name"));
        bean.addProperty("questionCount", count);
        bean.addProperty("answerCount", answers.size());
        bean.addProperty("level", level(answers));
        bean.addProperty("sectionState", 1);
        return bean;
    }

    /**
     * pass/api/getPassSection: the chapters of the textbook that have passes, each either one pass
     * itself (no sub) or with its sections' passes in sub; surplusCount counts the passes not yet
     * finished.
     */
    static Reply chapters(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : store().findAll("books", "parentId", request.field("bookId", ""))) {
            JsonObject own = store().find("passes", "nodeId", Store.str(chapter, "id"));
            JsonArray sub = new JsonArray();
            if (own == null) {
                for (JsonObject section : store().findAll("books", "parentId", Store.str(chapter, "id"))) {
                    JsonObject pass = store().find("passes", "nodeId", Store.str(section, "id"));
                    if (pass != null) {
                        sub.add(passBean(pass, section, studentId));
                    }
                }
                if (sub.size() == 0) {
                    continue;
                }
            }
            JsonObject bean;
            int questions = 0;
            int answered = 0;
            int surplus = 0;
            if (own != null) {
                bean = passBean(own, chapter, studentId);
                questions = bean.get("questionCount").getAsInt();
                answered = bean.get("answerCount").getAsInt();
                surplus = answered < questions ? 1 : 0;
            } else {
                bean = new JsonObject();
                bean.addProperty("id", Integer.parseInt(Store.str(chapter, "id")));
                bean.addProperty("parent_id", Integer.parseInt(Store.str(chapter, "parentId")));
                bean.addProperty("s_title", Store.str(chapter, "name"));
                bean.addProperty("sectionState", 1);
                for (JsonElement e : sub) {
                    int count = e.getAsJsonObject().get("questionCount").getAsInt();
                    int done = e.getAsJsonObject().get("answerCount").getAsInt();
                    questions += count;
                    answered += done;
                    surplus += done < count ? 1 : 0;
                }
                bean.addProperty("questionCount", questions);
                bean.addProperty("answerCount", answered);
            }
            bean.addProperty("textbook_id", Store.str(chapter, "parentId"));
            bean.addProperty("sectionCount", sub.size());
            bean.addProperty("passCount", sub.size() - surplus);
            bean.addProperty("surplusCount", surplus);
            bean.add("sub", sub);
            chapters.add(bean);
        }
        return Reply.ok(chapters);
    }

    /**
     * pass/api/getPassLevelView: for each class of the user, the ladder of the pass: entry i of
     * reportMap holds the classmates who have started it and stand on level i.
     */
    static Reply levelView(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject pass = store().find("passes", "id", request.field("passId", ""));
        if (pass == null) {
            return Reply.error(1002, "关卡不存在");
        }
        JsonArray classes = new JsonArray();
        for (String classId : SchoolServiceHandler.classIds(user)) {
            JsonArray levels = new JsonArray();
            for (int i = 0; i <= WrongQuestions.ids(pass, "questionIds").size(); i++) {
                JsonObject level = new JsonObject();
                level.add("data", new JsonArray());
                levels.add(level);
            }
            for (JsonObject student : SchoolServiceHandler.studentsOf(classId)) {
                List<JsonObject> answers = answers(pass, Store.str(student, "id"));
                if (!answers.isEmpty()) {
                    JsonObject who = new JsonObject();
                    who.addProperty("realname", Store.str(student, "realname"));
                    who.addProperty("avatarUrl", Store.str(student, "avatar"));
                    levels.get(level(answers)).getAsJsonObject().getAsJsonArray("data").add(who);
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("classesId", Integer.parseInt(classId));
            bean.add("reportMap", levels);
            classes.add(bean);
        }
        return Reply.ok(classes);
    }

    /**
     * pass/api/getPassQuestionList: the pass's questions for the student with the answers given so
     * far (in question order), the level reached and the time spent; state 1 when all are answered.
     */
    static Reply questionList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject pass = store().find("passes", "id", request.field("passId", ""));
        if (pass == null) {
            return Reply.error(1002, "关卡不存在");
        }
        JsonArray questions = new JsonArray();
        for (String id : WrongQuestions.ids(pass, "questionIds")) {
            questions.add(WrongQuestions.question(store().find("questions", "id", id)));
        }
        List<JsonObject> answers = answers(pass, Store.str(user, "id"));
        JsonArray given = new JsonArray();
        int allTime = 0;
        for (JsonObject answer : answers) {
            JsonObject bean = new JsonObject();
            bean.addProperty("uaqId", Integer.parseInt(Store.str(answer, "id")));
            bean.addProperty("questionId", Integer.parseInt(Store.str(answer, "questionId")));
            bean.addProperty("answer", Store.str(answer, "answer"));
            bean.addProperty("correctAnswer", Store.str(store().find("questions", "id", Store.str(answer, "questionId")), "answer"));
            bean.addProperty("spentTime", answer.get("spentTime").getAsInt());
            allTime += answer.get("spentTime").getAsInt();
            given.add(bean);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", Integer.parseInt(Store.str(pass, "id")));
        data.addProperty("passId", Integer.parseInt(Store.str(pass, "id")));
        data.addProperty("userId", Integer.parseInt(Store.str(user, "id")));
        data.addProperty("questionCount", questions.size());
        data.addProperty("level", level(answers));
        data.addProperty("allTime", allTime);
        data.addProperty("state", answers.size() == questions.size() ? 1 : 0);
        data.add("questionList", questions);
        data.add("questionAnswerList", given);
        return Reply.ok(data);
    }

    /** pass/api/saveQuestionAnswer: stores (or replaces) the student's answer to a question of the pass, marked against the question's answer. */
    static Reply saveAnswer(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject pass = store().find("passes", "id", request.field("passId", ""));
        String questionId = request.field("questionId", "");
        if (pass == null || !WrongQuestions.ids(pass, "questionIds").contains(questionId)) {
            return Reply.error(1002, "题目不在本关");
        }
        String answer = request.field("answer", "");
        if (answer.isEmpty()) {
            return Reply.error(1001, "请先选择答案");
        }
        JsonObject record = null;
        for (JsonObject old : answers(pass, Store.str(user, "id"))) {
            if (questionId.equals(Store.str(old, "questionId"))) {
                record = old;
            }
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("passId", Store.str(pass, "id"));
            record.addProperty("studentId", Store.str(user, "id"));
            record.addProperty("questionId", questionId);
            store().add("passAnswers", record);
        }
        record.addProperty("answer", answer);
        record.addProperty("right", answer.equals(Store.str(store().find("questions", "id", questionId), "answer")));
        record.addProperty("spentTime", request.intField("spentTime", 0));
        record.addProperty("time", System.currentTimeMillis() / 1000);
        return new Reply(0, "提交成功", null);
    }

    /**
     * pass/api/getPassReport: for each class of the user, its students who have started the pass,
     * ranked by level (higher first), then by the time spent (less first).
     */
    static Reply report(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject pass = store().find("passes", "id", request.field("passId", ""));
        if (pass == null) {
            return Reply.error(1002, "关卡不存在");
        }
        JsonArray classes = new JsonArray();
        for (String classId : SchoolServiceHandler.classIds(user)) {
            List<JsonObject> ranking = new ArrayList<>();
            for (JsonObject student : SchoolServiceHandler.studentsOf(classId)) {
                List<JsonObject> answers = answers(pass, Store.str(student, "id"));
                if (answers.isEmpty()) {
                    continue;
                }
                int allTime = 0;
                for (JsonObject answer : answers) {
                    allTime += answer.get("spentTime").getAsInt();
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", Integer.parseInt(Store.str(student, "id")));
                row.addProperty("realname", Store.str(student, "realname"));
                row.addProperty("avatarUrl", Store.str(student, "avatar"));
                row.addProperty("level", level(answers));
                row.addProperty("allTime", allTime);
                ranking.add(row);
            }
            ranking.sort((a, b) -> a.get("level").getAsInt() != b.get("level").getAsInt()
                    ? b.get("level").getAsInt() - a.get("level").getAsInt()
                    : a.get("allTime").getAsInt() - b.get("allTime").getAsInt());
            JsonArray list = new JsonArray();
            ranking.forEach(list::add);
            JsonObject bean = new JsonObject();
            bean.addProperty("classesId", Integer.parseInt(classId));
            bean.add("reportList", list);
            classes.add(bean);
        }
        return Reply.ok(classes);
    }
}
