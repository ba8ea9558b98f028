/*
 * Checks the study-state screen of a logged-in student, including switching to an earlier school
 * year, and checks that the share board opens, also a second time. The answer() helper writes
 * marked answers straight into the StandInServer store before the screen is opened, so the earlier
 * year has data to show.
 */
package com.lorvitix.yifenceng.student.home;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The study situation (student mode) and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class StudyStateTest {

    @Test
    public void studySituationAndAnEarlierSchoolYear() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // A year and a half ago 李明 answered one 基础 question right and one 中阶 question wrong.
        long then = System.currentTimeMillis() / 1000 - 540 * 86400;
        // These two answers, dated 540 days back, are the only data in that older year: 1 right of
        // 2 gives the 50% accuracy, with 1/1 基础 and 0/1 中阶.
        answer("1", true, then);
        answer("2", false, then);
        String now = host.run("tap ll_study_state", "tap ll_knowledge");
        assertTrue(now, now.contains("StudyStateActivity") && now.contains("李明") && now.contains("作业：")
                && now.contains("第一章、有理数"));
        String terms = host.run("tapText 切换学年");
        // Finds the heading 切换学年 that follows 分享, then skips its 5 characters (newline included)
        // and the two-space indent, and takes the next line of the picker as the oldest year.
        String oldest = terms.substring(terms.indexOf("切换学年\n", terms.indexOf("分享")) + 7).split("\n")[0].trim();
        String before = host.run("tapText " + oldest);
        assertTrue(before, before.contains("个人正确率(%)\n  50") && before.contains("基础\n  1/1题") && before.contains("中阶\n  0/1题")
                && before.contains("提高\n  0/0题") && before.contains("x 0") && before.contains("暂无作业"));
    }

    /**
     * Stores one answer of student 2001 with the fixed choice A; right is stored as a JSON boolean
     * and time in epoch seconds.
     */
    private static void answer(String questionId, boolean right, long time) {
        JsonObject a = new JsonObject();
        a.addProperty("studentId", "2001");
        a.addProperty("questionId", questionId);
        a.addProperty("answer", "A");
        a.addProperty("right", right);
        a.addProperty("time", time);
        StandInServer.store().add("answers", a);
    }

    @Test
    public void shareTheReportAsAnImage() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String board = host.run("tap ll_study_state", "tap tv_shareImage");
        assertTrue(board, board.contains("微信\n  微信朋友圈"));
    }

    @Test
    public void shareTheReportASecondTime() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // Opening the board, going back and tapping again shows that the share action still works
        // a second time.
        host.run("tap ll_study_state", "tap tv_shareImage", "back");
        String board = host.run("tap tv_shareImage");
        assertTrue(board, board.contains("微信\n  微信朋友圈"));
    }
}
