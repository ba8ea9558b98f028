package com.lorvitix.yifenceng.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.StandInServer;

/** System messages: the list, a link page, and the teacher's and the student's push screens. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {

    @Test
    public void teacherOpensALinkAndRecommendedQuestions() throws IOException {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String list = host.run("tapText 同意", "tap ll_xiaoxi", "tap rl_system_message");
        // The recommended-questions message is listed above the usage notice.
        assertTrue(list, list.indexOf("本周推荐试题") < list.indexOf("平台使用说明"));
        assertTrue(host.run("tapText 平台使用说明").startsWith("== SystemPushH5Activity"));
        // Robolectric's `WebView` shadow records the URL instead of rendering it, so the page is
        // fetched below to check its content.
        String link = shadowOf((WebView) host.find("web_view")).getLastLoadedUrl();
        assertTrue(link, link.endsWith("/files/notice.html"));
        // try-with-resources closes the stream even when the assertion fails.
        try (InputStream page = new URL(link).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>平台使用说明</h3>"));
        }
        assertEquals(1, StandInServer.store().find("messages", "id", "1").get("isRead").getAsInt());
        String questions = host.run("back", "tapText 本周推荐试题");
        assertTrue(questions, questions.startsWith("== TeacherSystemPushActivity") && questions.contains("数轴上表示-2的点与原点的距离是（　）"));
        // Question 1 with the figures the question bank gives it: in 4 homework, 1 of 3 marked answers right.
        assertTrue(questions, questions.contains("D. 1/2\n  1.\n  单选题\n  加入作业\n  被采纳:4次\n  正确率：33.3%"));
    }

    @Test
    public void studentSeesPracticeUntilAnsweredThenTheReport() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_xiaoxi", "tap rl_system_message");
        assertTrue(host.run("tapText 老师推荐的练习").startsWith("== SystemPushHomeworkActivity"));
        // Setting `state` to 1 in the store marks the practice as done. The list is read again
        // after back and reopening, so the same entry now opens the report.
        StandInServer.store().find("messages", "id", "3").addProperty("state", 1);
        // Back from the practice screen asks first; its 退出 button confirms leaving.
        String report = host.run("back", "tapText 退出", "tapText 老师推荐的练习");
        assertTrue(report, report.startsWith("== SystemPushTestResultActivity") && report.contains("推荐试题报告"));
    }
}
