// The backend stand-in (stubs/server): the endpoints of teacher/myvedio/service/MyVedioService.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Micro-course videos (list "videos": userId the uploader, microType 1 全网, 2 校内, 5 chosen
 * students in studentStr, display 0 once deleted), their shares to students (list "videoShares")
 * and collections (list "videoCollects").
 */
public class MyVedioServiceHandler {
    static void register() {
        StandInServer.on("micro/api/microCourseHomePage", MyVedioServiceHandler::homePage);
        StandInServer.on("micro/api/teacherMicroCourseList", MyVedioServiceHandler::courseList);
        StandInServer.on("micro/api/myCourseClassify", MyVedioServiceHandler::myCourses);
        StandInServer.on("micro/api/addMicroCourse", MyVedioServiceHandler::add);
        StandInServer.on("micro/api/editMicroCourse", MyVedioServiceHandler::edit);
        StandInServer.on("micro/api/collectMicroCourse", MyVedioServiceHandler::collect);
        StandInServer.on("micro/api/shareMicroCourse", MyVedioServiceHandler::share);
        StandInServer.on("school/api/teacherClassWithStudents", MyVedioServiceHandler::classesWithStudents);
        StandInServer.on("micro/api/teachersCourseAnalysisRelevantStudent", MyVedioServiceHandler::studentsTeachers);
        StandInServer.on("micro/api/teacherCourseRelevantStudent", MyVedioServiceHandler::teachersCourses);
    }

    private static Store store() {
        return StandInServer.store();
    }

    /** The shown videos of the subject that pass the test, newest first. */
    private static List<JsonObject> videos(Request request, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store().list("videos")) {
            JsonObject v = e.getAsJsonObject();
            if ("1".equals(Store.str(v, "display")) && Store.str(v, "subjectId").equals(request.field("subjectId", Store.str(v, "subjectId"))) && test.test(v)) {
                found.add(0, v);
            }
        }
        return found;
    }

    private static JsonObject uploader(JsonObject video) {
        return store().find("users", "id", Store.str(video, "userId"));
    }

    /** Whole net, or within the uploader's school, or (4, 5) to the chosen students; the uploader's own. */
    private static boolean visibleTo(JsonObject video, JsonObject user) {
        String type = Store.str(video, "microType");
        return "1".equals(type) || "2".equals(type) && Store.str(uploader(video), "schoolId").equals(Store.str(user, "schoolId"))
                || Store.str(video, "userId").equals(Store.str(user, "id")) || ("4".equals(type) || "5".equals(type)) && Arrays.asList(Store.str(video, "studentStr").split(",")).contains(Store.str(user, "id"));
    }

    /** Whether the teacher shared the video with the student. */
    private static boolean shared(JsonObject teacher, JsonObject video, JsonObject student) {
        for (JsonObject share : store().findAll("videoShares", "microId", Store.str(video, "id"))) {
            if (Store.str(share, "userId").equals(Store.str(teacher, "id"))
                    && share.getAsJsonArray("studentIds").toString().contains("\"" + Store.str(student, "id") + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** A video as teacher/myvedio/bean/VedioInfoBean.ListBean reads it, for the user asking. */
    private static JsonObject item(JsonObject video, JsonObject user, Request request) {
        JsonObject teacher = uploader(video);
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "userId", "microType", "duration", "addTime", "display", "subjectId"}) {
            item.addProperty(key, video.get(key).getAsInt());
        }
        item.addProperty("microName", Store.str(video, "microName"));
        item.addProperty("classGroupId", Store.str(video, "classGroupId"));
        item.addProperty("realname", Store.str(teacher, "realname"));
        item.addProperty("schoolName", Store.str(store().find("schools", "id", Store.str(teacher, "schoolId")), "name"));
        String link = Store.str(video, "microLink");
        item.addProperty("microLink", link.contains("://") ? link : "http://" + request.header("Host") + "/" + link);
        item.addProperty("coverImage", Store.str(video, "coverImage"));
        boolean collected = false;
        for (JsonObject c : store().findAll("videoCollects", "microId", Store.str(video, "id"))) {
            collected = collected || Store.str(c, "userId").equals(Store.str(user, "id"));
        }
        item.addProperty("isCollect", collected ? 1 : 0);
        if (video.has("studentIds")) {
            JsonArray students = new JsonArray();
            for (JsonElement studentId : video.getAsJsonArray("studentIds")) {
                JsonObject student = new JsonObject();
                student.addProperty("realname", Store.str(store().find("users", "id", studentId.getAsString()), "realname"));
                students.add(student);
            }
            item.add("studentList", students);
        }
        return item;
    }

    /** One page {list} of the videos, as page and pageSize ask. */
    private static JsonObject page(Request request, JsonObject user, List<JsonObject> videos) {
        int page = Math.max(request.intField("page", 1), 1);
        int pageSize = Math.max(request.intField("pageSize", 10), 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < videos.size() && list.size() < pageSize; i++) {
            list.add(item(videos.get(i), user, request));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static List<JsonObject> school(Request request, JsonObject user) {
        return videos(request, v -> ("1".equals(Store.str(v, "microType")) || "2".equals(Store.str(v, "microType")))
                && Store.str(uploader(v), "schoolId").equals(Store.str(user, "schoolId")));
    }

    private static List<JsonObject> square(Request request) {
        return videos(request, v -> "1".equals(Store.str(v, "microType")));
    }

    /** 已录视频 (the user's own count) and the top two of the school and of the square. */
    static Reply homePage(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", videos(request, v -> Store.str(v, "userId").equals(Store.str(user, "id"))).size());
        data.add("campusList", page(request, user, school(request, user)).get("list"));
        data.add("squareList", page(request, user, square(request)).get("list"));
        for (String list : new String[]{"campusList", "squareList"}) {
            while (data.getAsJsonArray(list).size() > 2) {
                data.getAsJsonArray(list).remove(2);
            }
        }
        return Reply.ok(data);
    }

    /** listType 1 the school's videos, 2 the square's (the whole net's). */
    static Reply courseList(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        return Reply.ok(page(request, user, request.intField("listType", 1) == 2 ? square(request) : school(request, user)));
    }

    /**
     * listType 1 the user's own videos, 2 the ones the user collected, 3 the user's shares, each
     * with the students it went to and its time.
     */
    static Reply myCourses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String id = Store.str(user, "id");
        int listType = request.intField("listType", 1);
        if (listType != 3) {
            return Reply.ok(page(request, user, videos(request, v -> listType == 1 ? Store.str(v, "userId").equals(id)
                    : store().findAll("videoCollects", "userId", id).stream().anyMatch(c -> Store.str(c, "microId").equals(Store.str(v, "id"))))));
        }
        List<JsonObject> shares = store().findAll("videoShares", "userId", id);
        List<JsonObject> shared = new ArrayList<>();
        for (int i = shares.size() - 1; i >= 0; i--) {
            JsonObject video = store().find("videos", "id", Store.str(shares.get(i), "microId"));
            if (video != null && "1".equals(Store.str(video, "display"))) {
                JsonObject copy = video.deepCopy();
                copy.addProperty("addTime", shares.get(i).get("addTime").getAsInt());
                copy.add("studentIds", shares.get(i).get("studentIds"));
                shared.add(copy);
            }
        }
        return Reply.ok(page(request, user, shared));
    }

    /** The uploaded file (any extension) whose name is fileName, as a path under the stand-in's files. */
    private static String uploaded(File dir, String fileName) {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String found = files[i].isDirectory() ? uploaded(files[i], fileName)
                    : files[i].getName().startsWith(fileName + ".") ? files[i].getName() : null;
            if (found != null) {
                return files[i].isDirectory() ? files[i].getName() + "/" + found : found;
            }
        }
        return null;
    }

    /** A teacher's new video: the file uploaded to OSS under fileName, its scope and its students. */
    static Reply add(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        String name = request.field("microName", "").trim();
        String link = request.field("fileName") == null ? null : uploaded(StandInServer.FILES, request.field("fileName"));
        if (name.isEmpty() || link == null) {
            return Reply.error(1001, name.isEmpty() ? "请输入微课名字" : "视频文件不存在");
        }
        JsonObject video = new JsonObject();
        video.addProperty("userId", Store.str(user, "id"));
        video.addProperty("subjectId", request.intField("subjectId", user.get("subjectId").getAsInt()));
        video.addProperty("microName", name);
        video.addProperty("microType", request.intField("microType", 1));
        video.addProperty("studentStr", request.field("studentStr", ""));
        video.addProperty("classGroupId", request.field("classGroupId", ""));
        video.addProperty("duration", request.intField("duration", 0));
        video.addProperty("fileName", request.field("fileName"));
        video.addProperty("microLink", link);
        video.addProperty("coverImage", "");
        video.addProperty("addTime", (int) (System.currentTimeMillis() / 1000));
        video.addProperty("display", 1);
        store().add("videos", video);
        return Reply.ok(null);
    }

    private static JsonObject ownVideo(Request request, JsonObject user) {
        JsonObject video = store().find("videos", "id", request.field("id"));
        return video != null && Store.str(video, "userId").equals(Store.str(user, "id")) ? video : null;
    }

    /** The uploader shows (display 1) or deletes (display 0) a video. */
    static Reply edit(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject video = ownVideo(request, user);
        if (video == null) {
            return Reply.error(1001, "只能编辑自己的微课");
        }
        video.addProperty("display", request.intField("display", 1));
        return Reply.ok(null);
    }

    /** collectType 1 collects the video for the user, 0 cancels. */
    static Reply collect(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject video = store().find("videos", "id", request.field("microId"));
        if (video == null || !"1".equals(Store.str(video, "display"))) {
            return Reply.error(1001, "微课不存在");
        }
        store().list("videoCollects").remove(store().findAll("videoCollects", "microId", Store.str(video, "id")).stream()
                .filter(c -> Store.str(c, "userId").equals(Store.str(user, "id"))).findFirst().orElse(new JsonObject()));
        if (request.intField("collectType", 1) == 1) {
            JsonObject c = new JsonObject();
            c.addProperty("microId", Store.str(video, "id"));
            c.addProperty("userId", Store.str(user, "id"));
            store().add("videoCollects", c);
        }
        return Reply.ok(null);
    }

    /** A teacher shares a video the teacher sees with the students of studentStr ("2001,2002,"). */
    static Reply share(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject video = store().find("videos", "id", request.field("microId"));
        if (video != null && (!"1".equals(Store.str(video, "display")) || !visibleTo(video, user))) {
            video = null;
        }
        JsonArray students = new JsonArray();
        for (String id : request.field("studentStr", "").split(",")) {
            if (!id.trim().isEmpty()) {
                students.add(id.trim());
            }
        }
        if (video == null || students.size() == 0) {
            return Reply.error(1001, video == null ? "微课不存在" : "请选择学生");
        }
        JsonObject share = new JsonObject();
        share.addProperty("microId", Store.str(video, "id"));
        share.addProperty("userId", Store.str(user, "id"));
        share.add("studentIds", students);
        share.addProperty("classGroupId", request.field("classGroupId", ""));
        share.addProperty("shareType", request.intField("shareType", 5));
        share.addProperty("addTime", (int) (System.currentTimeMillis() / 1000));
        store().add("videoShares", share);
        return new Reply(0, "分享成功", null);
    }

    /** The teacher's classes, each with its students and their level (1-3, the A/B/C groups). */
    static Reply classesWithStudents(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("className", Store.str(c, "name"));
            JsonArray students = new JsonArray();
            for (JsonObject s : SchoolServiceHandler.studentsOf(Store.str(c, "id"))) {
                JsonObject student = new JsonObject();
                student.addProperty("id", s.get("id").getAsInt());
                student.addProperty("avatarUrl", Store.str(s, "avatar"));
                student.addProperty("realname", Store.str(s, "realname"));
                student.addProperty("level", Integer.parseInt(Store.str(s, "level").isEmpty() ? "0" : Store.str(s, "level")));
                students.add(student);
            }
            item.add("userList", students);
            data.add(item);
        }
        return Reply.ok(data);
    }

    private static List<JsonObject> released(Request request, JsonObject teacher, JsonObject student) {
        return videos(request, v -> Store.str(v, "userId").equals(Store.str(teacher, "id")) && visibleTo(v, student));
    }

    /** A student's teachers with how many of their videos the student sees and was shared. */
    static Reply studentsTeachers(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : SchoolServiceHandler.classesOf(user)) {
            JsonObject teacher = store().find("users", "id", Store.str(c, "teacherId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", teacher.get("id").getAsInt());
            item.addProperty("realname", Store.str(teacher, "realname"));
            item.addProperty("avatarUrl", Store.str(teacher, "avatar"));
            item.addProperty("releaseCount", released(request, teacher, user).size());
            item.addProperty("shareCount", videos(request, v -> shared(teacher, v, user)).size());
            data.add(item);
        }
        return Reply.ok(data);
    }

    /** One teacher's videos for the student: listType 1 the ones the student sees, 2 the ones the teacher shared. */
    static Reply teachersCourses(Request request) {
        JsonObject user = request.user();
        if (user == null) {
            return Reply.expired();
        }
        JsonObject teacher = store().find("users", "id", request.field("teacherId"));
        if (teacher == null) {
            return Reply.error(1001, "老师不存在");
        }
        return Reply.ok(page(request, user, request.intField("listType", 1) == 2
                ? videos(request, v -> shared(teacher, v, user))
                : released(request, teacher, user)));
    }
}
