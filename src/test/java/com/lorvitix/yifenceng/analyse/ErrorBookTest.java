package com.lorvitix.yifenceng.analyse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The teacher's error books (issue 10), from the seed's wrong answers: 李明 (class 1) got question 2
 * wrong, which 赵敏 (class 2) got right; 张华 (class 1) got question 3 wrong, which 李明 and 赵敏 got right.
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
        String book = host.run("tap ll_fenxi", "tap class_wrong");
        assertShows(book, "初一(1)班错题本", "单选题", "解答题", "数轴上表示-2的点与原点的距离是", "学校错误人次：1/2", "班级错误人次：1/1");
        // 多选 is not a tab of subject 10; question 1, which only 初一(2)班 got wrong, is not in the book.
        assertFalse(book, book.contains("多选题") || book.contains("下列各数中，是负数的是"));
        assertShows(host.run("tap rl_add"), "已选 1");
        // Taken out of the basket again: the basket outlives the test.
        assertFalse(host.run("tap rl_add").contains("已选 1"));
        String detail = host.run("tapText 班级错误人次：1/1");
        assertShows(detail, "ClassExerciseProblemsDetailActivity", "全网错误人次: 1/2", "班级错误人次 : 1/1", "故选B");
    }

    @Test
    public void classErrorBookFiltersByErrorRate() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tap ll_fenxi", "tap class_wrong", "tap rl_screen");
        String low = host.run("type et_star 0", "type et_end 60", "tap btn_ok");
        assertShows(low, "|-5|的值是", "学校错误人次：1/3", "班级错误人次：1/2");
        assertFalse(low, low.contains("数轴上表示-2的点"));
    }

    @Test
    public void schoolErrorBookCountsEveryClass() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String book = host.run("tap ll_fenxi", "tapText 第一实验中学错题本");
        assertShows(book, "SchoolErrorBook2FragmentActivity", "第一实验中学错题本", "学校错误人次：1/2");
        String detail = host.run("tapText 数轴上表示-2的点与原点的距离是（　）");
        assertShows(detail, "SchoolExerciseProblemsDetailActivity", "初一(1)班错误人次：1/1", "初一(2)班错误人次：0/1");
    }
}
