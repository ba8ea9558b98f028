// The backend stand-in (stubs/server): a student's wrong questions (the error book), computed from the
// stored answers ("answers" with right false), and questions as the app's question beans read them.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WrongQuestions {
    private WrongQuestions() {
    }

    static Store store() {
        return StandInServer.store();
    }

    /**
     * The student's wrong answers, newest first, one per question (its latest wrong answer). A
     * question whose latest answer is right has left the error book.
     */
    static List<JsonObject> of(String studentId) {
        Map<String, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject answer : store().findAll("answers", "studentId", studentId)) {
            JsonObject seen = latest.get(Store.str(answer, "questionId"));
            if (seen == null || HomeworkStats.answerTime(answer) >= HomeworkStats.answerTime(seen)) {
                latest.put(Store.str(answer, "questionId"), answer);
            }
        }
        List<JsonObject> wrong = new ArrayList<>();
        for (JsonObject answer : latest.values()) {
            if (Boolean.FALSE.equals(HomeworkStats.right(answer))
                    && store().find("questions", "id", Store.str(answer, "questionId")) != null) {
                wrong.add(answer);
            }
        }
        wrong.sort((a, b) -> Long.compare(HomeworkStats.answerTime(b), HomeworkStats.answerTime(a)));
        return wrong;
    }

    /**
     * A question as the question beans read it (StudentErrorBookBean.ListBean, QuestionInfo.ListBean):
     * options as a JSON string, level also as levelStr, and the answer tallies of all students.
     */
    static JsonObject question(JsonObject q) {
        JsonObject bean = new JsonObject();
        String id = Store.str(q, "id");
        bean.addProperty("id", id);
        bean.addProperty("title", Store.str(q, "title"));
        bean.addProperty("options", q.has("options") ? q.get("options").toString() : "[]");
        bean.addProperty("answer", Store.str(q, "answer"));
        bean.addProperty("analysis", Store.str(q, "analysis"));
        bean.addProperty("type", q.get("type").getAsInt());
        bean.addProperty("level", Integer.parseInt(Store.str(q, "level")));
        bean.addProperty("levelStr", Store.str(q, "level"));
        bean.addProperty("knowledge", Store.str(q, "knowledge"));
        bean.addProperty("knowledgeSearch", Store.str(q, "knowledge"));
        bean.addProperty("mainKnowledge", Store.str(q, "knowledge"));
        bean.addProperty("pointGroupCn", store().name("books", Store.str(q, "pointId")));
        bean.addProperty("material", store().name("books", Store.str(q, "textbookId")));
        bean.addProperty("submaterial", store().name("books", Store.str(q, "chapterId")));
        bean.addProperty("subject", store().name("subjects", Store.str(q, "subjectId")));
        int all = 0;
        int right = 0;
        int[] options = new int[4];
        for (JsonObject answer : store().findAll("answers", "questionId", id)) {
            if (HomeworkStats.right(answer) == null) {
                continue;
            }
            all++;
            right += HomeworkStats.right(answer) ? 1 : 0;
            String chosen = Store.str(answer, "answer");
            for (int i = 0; i < 4; i++) {
                options[i] += chosen.contains(String.valueOf((char) ('A' + i))) ? 1 : 0;
            }
        }
        bean.addProperty("answerCount", all);
        bean.addProperty("correctCount", right);
        bean.addProperty("sumAll", all);
        bean.addProperty("sumTrue", right);
        bean.addProperty("sumFalse", all - right);
        bean.addProperty("correctRage", all == 0 ? 0f : (float) right / all);
        for (int i = 0; i < 4; i++) {
            bean.addProperty("sumAnswer" + (char) ('A' + i), options[i]);
        }
        return bean;
    }

    /** One wrong question of the student: the question, the wrong answer given and when, collected or not. */
    static JsonObject item(JsonObject answer, String studentId) {
        JsonObject bean = question(store().find("questions", "id", Store.str(answer, "questionId")));
        bean.addProperty("answerChoose", Store.str(answer, "answer"));
        bean.addProperty("isCorrect", "0");
        bean.addProperty("addTime", HomeworkStats.answerTime(answer));
        bean.addProperty("isCollect", CollectServiceHandler.collected(studentId, bean.get("id").getAsString()) ? 1 : 0);
        return bean;
    }

    /**
     * question/api/studentAllWrongQuestion: the logged-in student's wrong questions, newest first,
     * narrowed by what the form sends: type (question type; 1 is "choice": single and multiple choice,
     * single choice only in a review, which its screen answers with one option),
     * wrongType (2 homework, 1 tutoring: answers without a homework), keyword (in the title or the
     * knowledge points), node (a chapter, section or point), submaterial (a textbook), startTime and
     * endTime (seconds). reviewCount asks for that many at most, else page and pageSize page them.
     */
    static Reply list(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String studentId = Store.str(user, "id");
        String type = request.field("type", null);
        String wrongType = request.field("wrongType", null);
        String keyword = request.field("keyword", null);
        String node = request.field("node", null);
        String book = request.field("submaterial", null);
        long start = Long.parseLong(request.field("startTime", "0"));
        long end = Long.parseLong(request.field("endTime", String.valueOf(Long.MAX_VALUE)));
        int review = request.intField("reviewCount", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject answer : of(studentId)) {
            JsonObject q = store().find("questions", "id", Store.str(answer, "questionId"));
            boolean homework = !Store.str(answer, "homeworkId").isEmpty();
            if ((type == null || type.equals(Store.str(q, "type")) || type.equals("1") && HomeworkStats.type(q) == 2 && review == 0)
                    && (wrongType == null || wrongType.equals(homework ? "2" : "1"))
                    && (keyword == null || Store.str(q, "title").contains(keyword) || Store.str(q, "knowledge").contains(keyword))
                    && (node == null || node.equals(Store.str(q, "chapterId")) || node.equals(Store.str(q, "sectionId")) || node.equals(Store.str(q, "pointId")))
                    && (book == null || book.equals(Store.str(q, "textbookId")))
                    && HomeworkStats.answerTime(answer) >= start && HomeworkStats.answerTime(answer) <= end) {
                found.add(item(answer, studentId));
            }
        }
        int page = review > 0 ? 1 : request.intField("page", 1);
        int size = review > 0 ? review : request.intField("pageSize", 10);
        return Reply.ok(SchoolServiceHandler.page(found, page, size));
    }

    /** The ids of a JSON array field (absent: none). */
    static List<String> ids(JsonObject record, String key) {
        List<String> ids = new ArrayList<>();
        if (record.has(key) && record.get(key).isJsonArray()) {
            for (JsonElement e : record.getAsJsonArray(key)) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }
}
