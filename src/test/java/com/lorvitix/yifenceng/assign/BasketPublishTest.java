package com.lorvitix.yifenceng.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The basket, publishing and the draft box. */
@RunWith(RobolectricTestRunner.class)
public class BasketPublishTest {

    /** The next tests (of any part) start without this test's basket. */
    @After
    public void forget() {
        // The basket and the chosen progress are static, so without this they would leak into
        // later test classes.
        Assign.forget();
    }

    /** The teacher with questions 1 and 3 (chapter 1, basic level) in the basket, on the basket screen. */
    private static AppHost basket() {
        AppHost host = Assign.teacher();
        // Confirming the resource filter lists chapter 1's basic-level questions in yimath_list.
        host.run("tap tv_resource", "tap tv_confirm");
        Assign.tapInRow(host, "yimath_list", 0, "rl_add");
        Assign.tapInRow(host, "yimath_list", 1, "rl_add");
        // The floating ball opens the basket screen with the two chosen rows.
        host.run("tap float_ball");
        return host;
    }

    /** The published homework the teacher stored last, and the student ids it was given to. */
    private static List<String> receivers(JsonObject homework) {
        List<String> ids = new ArrayList<>();
        // Each studentHomework record linking the homework's id to a student counts as one
        // receiver.
        for (JsonObject r : Assign.stored("studentHomework", "homeworkId", Assign.str(homework, "id"))) {
            ids.add(Assign.str(r, "studentId"));
        }
        return ids;
    }

    @Test
    public void basketIsSortedAndSavedAsADraftInThatOrder() {
        AppHost host = basket();
        assertTrue(host.screen(), host.screen().contains("全部题目(2题)"));
        // Dragging row 1 to 0 puts question 3 first; tap btn_add then saves a draft under the
        // typed name.
        host.run("tapText 编辑", "tapText 排序", "drag rc_selectedquestion 1 0", "tapText 完成排序", "tap btn_add",
                "type et_content 绝对值与负数", "tap positiveButton");
        JsonObject draft = Assign.last("homework");
        // Status 0 marks a draft, and its questionIds keep the sorted order 3,1 rather than the
        // chosen order 1,3.
        assertEquals("绝对值与负数/0/3,1", Assign.str(draft, "name") + "/" + Assign.str(draft, "status") + "/"
                + Assign.str(draft, "questionIds"));
    }

    @Test
    public void basketRowsAreDeletedOrAllCleared() {
        AppHost host = basket();
        // Tapping rl_add on a basket row removes it, leaving one question.
        Assign.tapInRow(host, "rc_selectedquestion", 0, "rl_add");
        assertTrue(host.screen().contains("全部题目(1题)"));
        host.run("tapText 编辑", "tapText 清空");
        // Clearing an emptied basket returns to the resource screen with no 已选 count.
        assertTrue(host.screen().contains("LayeredResourcesFragmentActivity") && !host.screen().contains("已选"));
    }

    @Test
    public void publishingGivesTheHomeworkToTheClassStudents() {
        AppHost host = basket();
        // The first btn_publish opens the target list, tv_cancel closes it after btn_all selects
        // every target, and the second btn_publish leads to the confirmation.
        String analysis = host.run("tap btn_publish", "type et_name 有理数作业", "tap ll_target", "tap btn_all", "tap tv_cancel",
                "tap btn_publish", "tapText 确定", "tap ll_fenxi");
        assertTrue(analysis, analysis.contains("[AnalyseFragment]") && analysis.contains("有理数作业"));
        JsonObject homework = Assign.last("homework");
        // Status 1 marks published homework, keeping the basket order 1,3.
        assertEquals("1/1,3/1:1,1:2,1:3", Assign.str(homework, "status") + "/" + Assign.str(homework, "questionIds") + "/"
                + Assign.str(homework, "classId"));
        List<String> students = new ArrayList<>();
        for (JsonObject u : Assign.stored("users", "classesId", "1")) {
            // Only users of type 3 in class 1 are expected receivers, each id listed once.
            if ("3".equals(Assign.str(u, "type")) && !students.contains(Assign.str(u, "id"))) {
                students.add(Assign.str(u, "id"));
            }
        }
        // Both lists are sorted, so the comparison ignores the order in which records were stored.
        java.util.Collections.sort(students);
        List<String> given = receivers(homework);
        java.util.Collections.sort(given);
        assertEquals(students, given);
        // The student 13900000001 logs in on the same host and must see the new homework on his
        // homework tab.
        String student = host.run("tap ll_wo", "tapText 设置", "tapText 退出登录", "tapText 退出登录",
                "type et_login_name 13900000001", "type et_login_pwd 123456", "tap btn_login", "tap ll_fenxi");
        assertTrue(student, student.contains("[StudentHomeworkFragment]") && student.contains("有理数作业"));
    }

    /** Publishing and the draft's 添加 go back to the main screen already open; back then leaves the app. */
    @Test
    public void publishingAndADraftsAddReturnToTheOpenMainScreen() {
        AppHost host = Assign.teacher();
        // The main activity is kept so that later checks can compare it by identity with the top
        // activity.
        android.app.Activity main = host.top();
        host.run("tap tv_resource", "tap tv_confirm");
        Assign.tapInRow(host, "yimath_list", 0, "rl_add");
        String published = host.run("tap float_ball", "tap btn_publish", "type et_name 有理数作业", "tap ll_target", "tap btn_all",
                "tap tv_cancel", "tap btn_publish", "tapText 确定");
        // The same main activity being on top and no 不同意 on screen show that publishing returned
        // to it rather than starting a new one.
        assertTrue(published, main == host.top() && !published.contains("不同意"));
        addDraft("草稿");
        String added = host.run("tap tv_draft", "item yimath_list 0", "tap btn_add");
        assertTrue(added, main == host.top() && !added.contains("不同意"));
        // Back from that main screen leaves no activity at all.
        assertEquals("== (no activity)\n", host.run("back"));
    }

    @Test
    public void publishingWithoutANameOrATargetIsRefused() {
        AppHost host = basket();
        // The first tap opens the publish form, and the second, with no name typed, is refused.
        assertTrue(host.run("tap btn_publish", "tap btn_publish").contains("请输入作业名称"));
        assertTrue(host.run("type et_name 有理数作业", "tap btn_publish").contains("请选择本次作业发布对象"));
        // Neither refusal may store a homework under the name.
        assertEquals(0, Assign.stored("homework", "name", "有理数作业").size());
    }

    @Test
    public void aVoiceRemarkIsUploadedAndPublishedWithTheHomework() {
        AppHost host = basket();
        String remark = host.run("tap btn_publish", "type et_name 有理数作业", "tap ll_target", "tap btn_all", "tap tv_cancel",
                "tap iv_remind", "hold bt_tape 3");
        assertTrue(remark, remark.contains("3秒语音 点击收听"));
        host.run("tap btn_publish", "tapText 确定");
        JsonObject homework = Assign.last("homework");
        // remarkType 2 and a duration of 3 are stored with the homework.
        assertEquals("2/3", Assign.str(homework, "remarkType") + "/" + Assign.str(homework, "duration"));
        String url = Assign.str(homework, "remark");
        // The part of the remark URL after /files/ must name a file under target/server-files, so
        // the upload was actually written there.
        assertTrue(url, new File("target/server-files", url.substring(url.lastIndexOf("/files/") + 7)).isFile());
    }

    @Test
    public void draftsOpenAndArePublishedOrDeleted() {
        AppHost host = Assign.teacher();
        addDraft("第一章草稿");
        addDraft("第二章草稿");
        String drafts = host.run("tap tv_draft");
        assertTrue(drafts, drafts.contains("第一章草稿") && drafts.contains("共2题"));
        // After a swipe on row 2 exposes its delete button, touching it and confirming removes
        // that draft.
        String left = host.run("swipe yimath_list 2", "touch yimath_list 2 tv_delete", "tapText 确定");
        assertTrue(left, !left.contains("第二章草稿") && left.contains("第一章草稿"));
        String draft = host.run("item yimath_list 0");
        assertTrue(draft, draft.contains("SetDraftsActivity") && draft.contains("|-5|的值是（　）"));
        host.run("tap btn_publish", "type et_name 第一章作业", "tap ll_target", "tap btn_all", "tap tv_cancel",
                "tap btn_publish", "tapText 确定");
        // Publishing a draft under a new name leaves no homework under the old draft name, and the
        // new one has status 1.
        assertEquals(0, Assign.stored("homework", "name", "第一章草稿").size());
        assertEquals("1", Assign.str(Assign.stored("homework", "name", "第一章作业").get(0), "status"));
    }

    /** Back from a draft opened after loading the second page, the draft box holds each draft once. */
    @Test
    public void draftsShowOnceAfterComingBackFromTheSecondPage() {
        AppHost host = Assign.teacher();
        // Eleven drafts are needed so that scrolling to the end loads a second page.
        for (int i = 1; i <= 11; i++) {
            addDraft(String.format("草稿%02d", i));
        }
        host.run("tap tv_draft", "scrollEnd yimath_list", "item yimath_list 0", "back");
        String drafts = host.run("scrollEnd yimath_list");
        // The draft name must appear only once after returning from the opened draft, even though
        // the list was loaded again.
        assertEquals(drafts, drafts.indexOf("草稿11"), drafts.lastIndexOf("草稿11"));
    }

    /** A draft left by 添加 while sorting starts out of sort mode when opened again. */
    @Test
    public void aDraftLeftWhileSortingOpensUnsorted() {
        AppHost host = Assign.teacher();
        addDraft("草稿");
        // 添加 is tapped while sort mode is on, leaving the draft in that state.
        host.run("tap tv_draft", "item yimath_list 0", "tapText 排序", "tap btn_add");
        String sorting = host.run("tap tv_draft", "item yimath_list 0", "tapText 排序");
        // Reopening the draft and tapping 排序 must bring up 完成排序, so the draft opens out of sort
        // mode.
        assertTrue(sorting, sorting.contains("SetDraftsActivity") && sorting.contains("完成排序"));
    }

    /** A draft of 王芳's (status 0) with questions 1 and 3. */
    private static void addDraft(String name) {
        JsonObject draft = new JsonObject();
        draft.addProperty("teacherId", "1001");
        draft.addProperty("status", "0");
        draft.addProperty("name", name);
        draft.addProperty("questionIds", "1,3");
        // updateTime is stored in seconds, from milliseconds divided by 1000.
        draft.addProperty("updateTime", System.currentTimeMillis() / 1000);
        // The draft goes straight into the store, so the app only sees it when it next loads the
        // draft box.
        StandInServer.store().add("homework", draft);
    }
}
