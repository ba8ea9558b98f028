/*
 * Opens the error report of a seeded question from the teacher's school resources and sends it.
 * The stored test reads the saved record from StandInServer's "questionWrongs" list, and the
 * refusal test checks both the toast and that this list stays empty. openReport is shared by both
 * tests and leaves the host on the report screen.
 */
package com.lorvitix.yifenceng.marking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

/** Reporting a faulty question: question detail → 题目报错. */
@RunWith(RobolectricTestRunner.class)
public class CommitErrorsTest {

    static AppHost openReport() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // The question is found by its text in the resource list, then its detail screen offers
        // 题目报错.
        host.run("tapText 同意", "tapText 校本资源", "tapText 下列各数中，是负数的是（　）", "tapText 题目报错");
        return host;
    }

    @Test
    public void reportIsStored() {
        AppHost host = openReport();
        // In the refusal test tapping type1 leaves no type chosen, so type 1 starts selected and
        // taps toggle; here type 3 is added, giving two names below, each followed by a comma.
        String screen = host.run("tap bt_error_type3", "type et_text 选项C应为-3", "tap bt_commit");
        assertTrue(screen, screen.contains("QuestionInfoActivity") && screen.contains("(toast) 感谢您的反馈！"));
        // The refusal test expects this list empty when nothing is sent, so index 0 is the report
        // just made; questionId "1" is the question opened.
        JsonObject report = StandInServer.store().list("questionWrongs").get(0).getAsJsonObject();
        assertEquals("1", Store.str(report, "questionId"));
        assertEquals("题干有误,选项有误,", Store.str(report, "wrongType"));
        assertEquals("选项C应为-3", Store.str(report, "wrongDescription"));
    }

    /** No type, or 其他错误 without a text, is refused on the screen and nothing is sent. */
    @Test
    public void incompleteReportIsRefused() {
        AppHost host = openReport();
        String noType = host.run("tap bt_error_type1", "tap bt_commit");
        assertTrue(noType, noType.contains("CommitErrorsActivity") && noType.contains("(toast) 请选择错误类型"));
        // Type 7 is 其他错误, which needs text, so choosing it with an empty field is refused too.
        String noText = host.run("tap bt_error_type7", "tap bt_commit");
        assertTrue(noText, noText.contains("CommitErrorsActivity") && noText.contains("(toast) 请填写错误详情"));
        // Both refusals happen on the screen, so no record reaches the server.
        assertEquals(0, StandInServer.store().list("questionWrongs").size());
    }
}
