/*
 * Opens the student's system messages and checks the two pushed practices described above the
 * class. An unanswered push opens the question screen and becomes a report once all its questions
 * are committed. An answered push opens straight to its report, and the report's rows hand the
 * stored answers to the detail screen.
 */
package com.lorvitix.yifenceng.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Questions a teacher pushed to 李明: message 3 (questions 1 and 3) is still to
 * answer; message 31 was answered last week (question 2 right in 50 s, question 1 wrong, "A", in 40 s).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemPushTest {

    static AppHost openSystemMessages() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_xiaoxi", "tapText 系统消息");
        return host;
    }

    @Test
    public void answerPushedQuestionsThenReport() {
        AppHost host = openSystemMessages();
        String screen = host.run("tapText 老师推荐的练习");
        assertTrue(screen, screen.contains("SystemPushHomeworkActivity") && screen.contains("下列各数中，是负数的是（　）"));
        // Option index 2 is the third option, which the explanation names as C. Option indexes
        // count from 0.
        screen = host.run("item cprv_option 2", "tap bt_commit");
        assertTrue(screen, screen.contains("小于0的数是负数，-3<0，故选C。") && screen.contains("下一题"));
        screen = host.run("tap bt_next_question", "item cprv_option 1", "tap bt_commit", "tap bt_next_question", "tapText 查看测试报告");
        // The report counts the push's two questions.
        assertTrue(screen, screen.contains("SystemPushTestResultActivity") && screen.contains("(2题)"));
        screen = host.run("back", "tapText 老师推荐的练习");
        // Reopening the same message now goes to the report instead of the questions.
        assertTrue(screen, screen.contains("SystemPushTestResultActivity") && screen.contains("推荐试题报告"));
    }

    @Test
    public void answeredPushOpensItsReportWithTheStudentsAnswers() {
        AppHost host = openSystemMessages();
        String screen = host.run("tapText 上周推荐的练习");
        // The time is the two stored answers added up: 50 s + 40 s = 90 s, shown as 1'30".
        assertTrue(screen, screen.contains("SystemPushTestResultActivity") && screen.contains("用时 1'30\""));
        host.run("item rv_test_result 1");
        // Row 1 opens the question's detail, which receives the student's stored answer "A" as an
        // intent extra.
        assertEquals("A", host.top().getIntent().getStringExtra("studentAnswer"));
    }
}
