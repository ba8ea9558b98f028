/*
 * Checks the self-test hall 名师试炼堂: its listing, taking a self test, and the result screen with its
 * rank. Answers are stored under the attempt's autonomyId rather than under a homework, so teacher
 * statistics never count them. A second, better attempt by the same student is ranked against the
 * first.
 */
package com.lorvitix.yifenceng.student.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

/** The self-test hall "名师试炼堂" and a self test's result. */
@RunWith(RobolectricTestRunner.class)
public class SelfTestHallTest {

    @Test
    public void selfTestAndItsResult() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String hall = host.run("tap iv_test_myself");
        // No one has taken this test yet, so the count reads 0人已参与; after the attempt it must read
        // 1.
        assertTrue(hall, hall.contains("名师试炼堂") && hall.contains("名师试炼：正数和负数") && hall.contains("共3题 | 建议用时5分钟 | 0人已参与"));
        String result = host.run("tapText 开始", "tapText C", "tap bt_next_question", "tapText A", "tap bt_next_question",
                "tapText C", "tap bt_next_question", "tapText 提交");
        assertTrue(result, result.contains("TestResultsActivity") && result.contains("名师试炼：正数和负数")
                && result.contains("全网排名 1") && result.contains("击败全网 0%") && result.contains("李明\n  第一实验中学"));
        // A self test's answers belong to the attempt, not to the homework the teacher's statistics read.
        assertEquals(3, StandInServer.store().findAll("answers", "autonomyId", "1").size());
        // Homework 6 has no answers, even though this attempt's 3 answers are stored under
        // autonomyId 1.
        assertEquals(0, StandInServer.store().findAll("answers", "homeworkId", "6").size());
        assertTrue(host.run("back", "back", "tap iv_test_myself").contains("共3题 | 建议用时5分钟 | 1人已参与"));
    }

    @Test
    public void aBetterAttemptBeatsTheOthers() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // The first attempt answers A to all three questions, and the second, on the next lines,
        // answers C, B and C.
        host.run("tap iv_test_myself", "tapText 开始", "tapText A", "tap bt_next_question", "tapText A",
                "tap bt_next_question", "tapText A", "tap bt_next_question", "tapText 提交", "back");
        String second = host.run("tapText 开始", "tapText C", "tap bt_next_question", "tapText B", "tap bt_next_question",
                "tapText C", "tap bt_next_question", "tapText 提交");
        // With two attempts stored, the second is expected to rank first and to beat 50% of all
        // attempts.
        assertTrue(second, second.contains("全网排名 1") && second.contains("击败全网 50%"));
        // The selfTests record 2, which is the second attempt, must reach status 1 once it is
        // submitted.
        assertEquals("1", Store.str(StandInServer.store().find("selfTests", "id", "2"), "status"));
    }
}
