/*
 * Covers question search from the avatar, the me tab's demo row, and re-publishing or deleting a
 * homework that has not started. The debug property is set once before the class and cleared once
 * after it. The re-publish tests insert their own homework and its student rows into
 * StandInServer's store, then compare the stored results with the seeded users.
 */
package com.lorvitix.yifenceng.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StandInServer;

/**
 * Question search and re-publishing a homework that has not started yet, and
 * the demo row of the me tab. The app runs with the debug setting on (as after
 * -Dyifenceng.debug=true), which opens the search and shows the demo row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchRepublishTest {

    /** The setting is read when the app starts, before each test's body. */
    @BeforeClass
    public static void debugSetting() {
        System.setProperty("yifenceng.debug", "true");
    }

    @AfterClass
    public static void debugOff() {
        // Cleared so that later test classes in the same JVM start the app with the property
        // unset.
        System.clearProperty("yifenceng.debug");
    }

    @After
    public void forget() {
        Assign.forget();
    }

    @Test
    public void theAvatarSearchesTheQuestionsAndKeepsTheHistory() {
        AppHost host = Assign.teacher();
        // Searching 绝对值 must find the |-5| question only, not the negative-number question.
        String found = host.run("tap iv_head", "type et_search 绝对值", "enter et_search");
        assertTrue(found, found.contains("TeacherSearchActivity") && found.contains("|-5|的值是（　）")
                && !found.contains("下列各数中，是负数的是（　）"));
        // Reopening the search from the avatar must show the earlier word in its history.
        assertTrue(host.run("back", "tap iv_head").contains("绝对值"));
    }

    @Test
    public void theMeTabShowsTheDemoRow() {
        // Logs in through AppHost with this account instead of Assign.teacher().
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String demo = host.run("tap ll_wo", "tapText 使用演示");
        assertTrue(demo, demo.contains("DemoActivity") && demo.contains("演示"));
    }

    /** A homework of 初一(1)班 that starts tomorrow (not started, so it can be re-published). */
    private static JsonObject reservation() {
        JsonObject hw = new JsonObject();
        // Times are in seconds. Start is one day (86400 s) ahead and end two days ahead, so the
        // homework has not started.
        long now = System.currentTimeMillis() / 1000;
        hw.addProperty("teacherId", "1001");
        hw.addProperty("classId", "1:1,1:2,1:3");
        hw.addProperty("name", "预约作业");
        hw.addProperty("questionIds", "1,3");
        hw.addProperty("status", "1");
        hw.addProperty("suggestTime", "10");
        hw.addProperty("startTime", now + 86400);
        hw.addProperty("endTime", now + 2 * 86400);
        // Later lines read id, name and classId from this same object, so the test relies on the
        // store keeping and updating it in place.
        StandInServer.store().add("homework", hw);
        // Gives the homework to two students with status 0, as rows in studentHomework.
        for (String student : new String[]{"2001", "2002"}) {
            JsonObject given = new JsonObject();
            given.addProperty("homeworkId", Assign.str(hw, "id"));
            given.addProperty("studentId", student);
            given.addProperty("status", 0);
            StandInServer.store().add("studentHomework", given);
        }
        return hw;
    }

    @Test
    public void aRenamedHomeworkGoesToTheNewTargetClass() {
        AppHost host = Assign.teacher();
        JsonObject hw = reservation();
        String screen = host.run("tap ll_fenxi", "tapText 预约作业");
        assertTrue(screen, screen.contains("RePublishHomeWorkActivity") && screen.contains("全部题目(2题)"));
        // The second question (its options shown) lies below the first: the user scrolls to it.
        RecyclerView list = (RecyclerView) host.find("yimath_list");
        // Only the first question is laid out at first; scrolling to the last position makes the
        // second one render, and settle lets the layout finish.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle();
        assertTrue(host.screen().contains("|-5|的值是（　）"));
        // Scrolls back to the top before tapping the name and target rows.
        list.scrollToPosition(0);
        host.settle();
        host.run("tap ll_name", "type et_jobname 周末作业", "tapText 完成", "tap ll_target");
        // btn_all in row 1 of the class chooser selects that whole class, which the stored classId
        // must then start with "2:".
        Assign.tapInRow(host, "rv_change_class", 1, "btn_all");
        host.run("tap tv_cancel", "tap btn_publish", "tapText 确定");
        assertEquals("周末作业", Assign.str(hw, "name"));
        assertTrue(Assign.str(hw, "classId"), Assign.str(hw, "classId").startsWith("2:"));
        List<String> given = new ArrayList<>();
        // Collects the ids of the students now holding this homework.
        for (JsonObject r : Assign.stored("studentHomework", "homeworkId", Assign.str(hw, "id"))) {
            given.add(Assign.str(r, "studentId"));
        }
        List<String> classTwo = new ArrayList<>();
        for (JsonObject u : Assign.stored("users", "type", "3")) {
            // The list is wrapped in commas so that only a whole element 2 matches. For example,
            // "12,20" becomes ",12,20," and does not contain ",2,". Repeated user ids are added
            // once.
            if (("," + Assign.str(u, "classesId") + ",").contains(",2,") && !classTwo.contains(Assign.str(u, "id"))) {
                classTwo.add(Assign.str(u, "id"));
            }
        }
        // Both lists are sorted, so the comparison ignores storage order.
        Collections.sort(given);
        Collections.sort(classTwo);
        assertEquals(classTwo, given);
    }

    @Test
    public void aHomeworkNotStartedIsDeleted() {
        AppHost host = Assign.teacher();
        JsonObject hw = reservation();
        host.run("tap ll_fenxi", "tapText 预约作业", "tap btn_delete", "tapText 确定");
        // After the delete the re-publish screen is closed, and no stored homework keeps that id.
        assertFalse(host.screen().contains("RePublishHomeWorkActivity"));
        assertEquals(0, Assign.stored("homework", "id", Assign.str(hw, "id")).size());
    }
}
