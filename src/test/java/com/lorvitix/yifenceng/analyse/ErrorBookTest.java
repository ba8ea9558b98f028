package com.lorvitix.yifenceng.analyse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher's error books, from the seed's wrong answers: question 2 李明 (初一(1)班) got
 * wrong in homework and right in tutoring, 赵敏 (初一(2)班) right; question 3 张华 and 李明 (tutoring)
 * wrong, 李明 (homework) and 赵敏 right.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {

    private static void assertShows(String screen, String... texts) {
        for (String text : texts) {
            assertTrue("no \"" + text + "\" on\n" + screen, screen.contains(text));
        }
    }

    @Test
    public void classErrorBookOfTheTappedClass() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String book = host.run("tapText 同意", "tap ll_fenxi", "tap class_wrong");
        assertShows(book, "初一(1)班错题本", "单选题", "解答题", "数轴上表示-2的点与原点的距离是", "学校错误人次：1/3", "班级错误人次：1/2");
        assertFalse("subject 10 has no 多选 tab", book.contains("多选题"));
        assertShows(host.run("tap rl_add"), "已选 1");
        // Taken out of the basket again: the basket outlives the test.
        assertFalse(host.run("tap rl_add").contains("已选 1"));
        String detail = host.run("tapText 数轴上表示-2的点与原点的距离是（　）");
        assertShows(detail, "ClassExerciseProblemsDetailActivity", "全网错误人次: 1/3", "班级错误人次 : 1/2", "故选B");
    }

    @Test
    public void classErrorBookFiltersByErrorRate() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_fenxi", "tap class_wrong", "tap rl_screen");
        // Question 3 went wrong in 2 of the class's 3 answers, question 2 in 1 of 2.
        String high = host.run("type et_star 60", "type et_end 100", "tap btn_ok");
        assertShows(high, "|-5|的值是", "学校错误人次：2/4", "班级错误人次：2/3");
        assertFalse(high, high.contains("数轴上表示-2的点"));
    }

    @Test
    public void checkingABookClearsTheChapterChosenBefore() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意");
        host.run("tap ll_fenxi", "tap class_wrong", "tap rl_screen", "tapText 数学七年级上册", "tapText 第三章、一元一次方程", "tap btn_ok");
        String seventh = host.run("tap rl_screen", "tapText 数学八年级上册", "tapText 数学七年级上册", "tap btn_ok");
        // The whole of 七年级 again, not chapter 3's empty list.
        assertShows(seventh, "数轴上表示-2的点与原点的距离是", "|-5|的值是");
    }

    @Test
    public void aClearedRateFieldStillLetsTheBookApply() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_fenxi", "tap class_wrong", "tap rl_screen");
        // 八年级 has no wrong questions; the rate typed and cleared again keeps the earlier range.
        String eighth = host.run("tapText 数学八年级上册", "type et_star 60", "type et_star", "touch btn_ok");
        assertShows(eighth, "暂无数据");
        assertFalse(eighth, eighth.contains("|-5|的值是"));
    }

    @Test
    public void schoolErrorBookCountsEveryClass() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String book = host.run("tapText 同意", "tap ll_fenxi", "tapText 第一实验中学错题本");
        assertShows(book, "SchoolErrorBook2FragmentActivity", "第一实验中学错题本", "学校错误人次：1/3");
        String detail = host.run("tapText 数轴上表示-2的点与原点的距离是（　）");
        assertShows(detail, "SchoolExerciseProblemsDetailActivity", "初一(1)班错误人次：1/2", "初一(2)班错误人次：0/1");
    }
}
