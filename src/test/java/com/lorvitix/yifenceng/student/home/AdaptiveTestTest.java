package com.lorvitix.yifenceng.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

/** The adaptive test, its report, the practice in it and collecting a question. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveTestTest {

    /** Section 1.1: the 基础 (C) and 提高 (C) questions right, the 中阶 one (A, the key is B) wrong. */
    private static final String[] TEST = {"tap rl_auto_test", "tapText 第一章、有理数", "tapText 1.1 正数和负数",
            "tapText 开始测试", "tapText C", "tap bt_next_question", "tapText A", "tap bt_next_question", "tapText C",
            "tap bt_next_question", "tapText 提交"};

    @Test
    public void testAndReport() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String report = host.run(TEST);
        assertTrue(report, report.contains("AutoReprotActivity") && report.contains("数学七年级上册 1.1 正数和负数")
                && report.contains("1/1  基础") && report.contains("0/1  中阶") && report.contains("1/1  提高")
                && report.contains("66%") && report.contains("推荐试题（1/3）"));
        String middle = host.run("tap ll_middle");
        assertTrue(middle, middle.contains("ReportImageActivity") && middle.contains("如果收入100元记作+100元")
                && middle.contains("+60元\n  X") && middle.contains("-60元\n  √"));
        // The tested section now shows its accuracy and opens its report.
        String tree = host.run("back", "back", "tap rl_auto_test", "tapText 第一章、有理数");
        assertTrue(tree, tree.contains("正确率： 66.66666666666666%"));
        assertTrue(host.run("tapText 1.1 正数和负数").contains("0/1  中阶"));
    }

    /** Section 1.3 has a single 基础 question, so the report's 提高 level holds none. */
    @Test
    public void aLevelWithoutQuestionsOnlyTellsThatItHasNoNext() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap rl_auto_test", "tapText 第一章、有理数", "tapText 1.3 有理数的加减法", "tapText 开始测试", "tapText C",
                "tap bt_next_question", "tapText 提交");
        String high = host.run("tap ll_hight", "tap bt_next_question");
        assertTrue(high, high.contains("ReportImageActivity") && high.contains("已是最后一题"));
    }

    @Test
    public void anOpenTestResumesAtTheFirstUnansweredQuestion() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap rl_auto_test", "tapText 第一章、有理数", "tapText 1.1 正数和负数", "tapText 开始测试", "tapText C",
                "tap bt_next_question", "back", "tapText 确定");
        String again = host.run("tap rl_auto_test", "tapText 第一章、有理数", "tapText 1.1 正数和负数", "tapText 开始测试");
        assertTrue(again, again.contains("DoTestActivity") && again.contains("如果收入100元记作+100元") && again.contains("2.\n  2\n  3"));
        assertEquals(1, StandInServer.store().findAll("suits", "studentId", "2001").size());
    }

    @Test
    public void practiceAfterTheReport() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run(TEST);
        String done = host.run("tapText B", "tap bt_commit_recommend", "tap bt_next_question", "tapText B", "tap bt_commit_recommend",
                "tap bt_next_question", "tapText C", "tap bt_commit_recommend");
        // The practice questions: 数轴 (key B), |-5| (key A) and (-3)+5 (key C). The closing dialog
        // names the whole section, though its name holds a space.
        assertTrue(done, done.contains("推荐试题正确率：66.0%") && done.contains("好的，我知道了")
                && done.contains("当前课本：数学七年级上册") && done.contains("当前小节：1.1 正数和负数"));
        assertEquals(3, StandInServer.store().findAll("answers", "recommendType", "1").size());
        assertEquals("true", Store.str(StandInServer.store().findAll("answers", "recommendType", "1").get(0), "right"));
    }

    /** A recommended question collected, left and come back to is still collected: a tap cancels it. */
    @Test
    public void aCollectedRecommendedQuestionStaysCollected() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run(TEST);
        host.run("tapText B", "tap bt_commit_recommend", "tap iv_collect", "tapText 易错题", "tap bt_next_question", "tap bt_up_question");
        String after = host.run("tap iv_collect", "back", "tap ll_error_book");
        assertTrue(after, after.contains("易错题\n  2题"));
    }

    @Test
    public void collectAQuestionOfTheReport() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String before = host.run("tap ll_error_book");
        assertTrue(before, before.contains("易错题\n  2题"));
        host.run("back");
        host.run(TEST);
        String groups = host.run("tap ll_middle", "tap iv_collect");
        assertTrue(groups, groups.contains("收入错题本，选择分类"));
        String after = host.run("tapText 易错题", "back", "back", "tap ll_error_book");
        assertTrue(after, after.contains("易错题\n  3题"));
    }
}
