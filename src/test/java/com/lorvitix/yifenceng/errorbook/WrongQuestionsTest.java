/*
 * Checks the student's wrong-question screens: the list pages by source and type, a question's
 * detail, search, collecting, and reviews by time range or by chapter. `openWrongQuestions` logs
 * the student in and opens the wrong-question list. The stem constants let tests find rows by text
 * and check which questions a screen holds.
 */
package com.lorvitix.yifenceng.errorbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The student's wrong questions. 李明's stored wrong answers: question 2
 * (single choice, homework, 2 hours ago), 7 (subjective, tutoring, a day ago), 3 (single choice,
 * tutoring, 3 days ago) and 5 (multiple choice, homework, 167 hours ago).
 */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionsTest {
    /**
     * Stem texts as the screens show them; `tapText` needs the whole visible text, trimmed.
     */
    static final String Q2 = "数轴上表示-2的点与原点的距离是（　）";
    static final String Q3 = "|-5|的值是（　）";
    static final String Q5 = "下列说法正确的有（　）";
    static final String Q7 = "化简：3(2x-y)-2(x+3y)";

    static AppHost openWrongQuestions() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_error_book", "tap rl_error_book");
        return host;
    }

    @Test
    public void listsBySourceAndType() {
        AppHost host = openWrongQuestions();
        ViewPager pager = (ViewPager) host.find("view_pager");
        String screen = host.screen();
        assertTrue(screen, screen.contains(Q2) && screen.contains(Q3) && screen.contains(Q7));
        // The choice list of homework (the first page) holds the multiple choice question too.
        assertTrue(screen, screen.contains(Q2 + "\n  2.\n  多选题\n  " + Q5));
        // The pager starts on its first page.
        assertEquals(0, pager.getCurrentItem());
        // Choosing the second source, then the third type, moves the pager to page 5.
        host.run("tap ll_error_source", "tap rl_source_list2", "tap ll_choice", "tap rl_choice_list3");
        assertEquals(5, pager.getCurrentItem());
    }

    @Test
    public void detailShowsMarkedAnswerAndCollects() {
        AppHost host = openWrongQuestions();
        String screen = host.run("tapText " + Q2);
        // The marked answer shows the student's choice -2 with a cross and the right answer 2 with
        // a tick. "1/3" means 1 wrong answer out of 3.
        assertTrue(screen, screen.contains("StudentErrorBookDetailActivity") && screen.contains("-2\n  X\n  2\n  √")
                && screen.contains("全网错误人次: 1/3") && screen.contains("距离不能为负") && screen.contains("数轴"));
        // Collecting Q2 into 易错题 raises that group's count from 2 to 3 on the error-book home.
        screen = host.run("tap iv_collect", "tapText 易错题", "back", "back");
        assertTrue(screen, screen.contains("易错题\n  3题"));
    }

    @Test
    public void searchWrongQuestions() {
        AppHost host = openWrongQuestions();
        // The search term matches only the absolute-value question.
        String screen = host.run("tap ll_search", "type et_search 绝对值", "enter et_search");
        assertTrue(screen, screen.contains(Q3));
        // Q2, also a single-choice question, stays out of the results.
        assertFalse(screen, screen.contains(Q2));
    }

    @Test
    public void reviewChoiceQuestionsOfTheWeek() {
        AppHost host = openWrongQuestions();
        // `btn_complete_time` confirms the time range for the review.
        String screen = host.run("tapText 复习", "tap btn_complete_time");
        // The review answers one option: it brings the single choice questions only, not Q5.
        assertTrue(screen, screen.contains("StudentErrorRedoDemoActivity") && screen.contains(Q2) && screen.contains("1\n  /\n  2"));
        screen = host.run("item cprv_option 1", "tap bt_commit");
        // The first answer brings up Q2's explanation before moving on.
        assertTrue(screen, screen.contains("距离不能为负"));
        screen = host.run("tap bt_next", "item cprv_option 2", "tap bt_commit", "tap bt_next");
        // The report counts 2 questions, 1 of them answered right.
        assertTrue(screen, screen.contains("ReviewReportActivity") && screen.contains("答对1题") && screen.contains("(2题)"));
    }

    @Test
    public void reviewSubjectiveQuestionsFromTheirTab() {
        AppHost host = openWrongQuestions();
        // Choice tab 3 holds the subjective questions, so the review opens the subjective redo
        // screen.
        String screen = host.run("tap ll_choice", "tap rl_choice_list3", "tapText 复习", "tap btn_complete_time");
        assertTrue(screen, screen.contains("StudentSubjectiveErrorRedoActivity") && screen.contains(Q7));
        // The worked solution stays hidden until `tv_continue` is tapped.
        assertFalse(screen, screen.contains("去括号得"));
        screen = host.run("tap tv_continue");
        assertTrue(screen, screen.contains("去括号得6x-3y-2x-6y"));
    }

    @Test
    public void collectedQuestionIsUncollected() {
        AppHost host = openWrongQuestions();
        // Q3 is in the default collection; tapping collect on it takes it out.
        String screen = host.run("tapText " + Q3, "tap iv_collect", "back", "back");
        // The default collection's count falls from 1 to 0.
        assertTrue(screen, screen.contains("默认收藏\n  0题"));
    }

    @Test
    public void reviewByChapter() {
        AppHost host = openWrongQuestions();
        // The chapter review lists chapters by book. Chapter three has no wrong questions in the
        // range, so the empty message shows.
        String screen = host.run("tapText 复习", "tap tv_switch", "tapText 数学七年级上册", "tapText 第三章、一元一次方程", "tap btn_complete");
        assertTrue(screen, screen.contains("ReviewActivity") && screen.contains("当前时间段无错题"));
        screen = host.run("tapText 第一章、有理数", "tap btn_complete");
        // Chapter one gives the same two questions as the weekly review.
        assertTrue(screen, screen.contains("StudentErrorRedoDemoActivity") && screen.contains("1\n  /\n  2"));
    }
}
