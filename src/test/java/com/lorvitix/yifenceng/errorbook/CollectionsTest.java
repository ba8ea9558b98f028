/*
 * Covers the student's collection groups in the error book; each test logs in the same student and
 * opens the error-book tab. Counts are checked as "name\n  N题" pairs, because `screen()` puts each
 * visible text on its own line, indented by two spaces. Group rows are addressed by RecyclerView
 * position: row 1 is the 易错题 group, and row 2 is the group a test has just made.
 */
package com.lorvitix.yifenceng.errorbook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The student's collection groups in the error book. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Test
    public void homeShowsWrongCountAndGroups() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String screen = host.run("tap ll_error_book");
        // Questions 2, 3, 5 and 7 were last answered wrong; 1 was put right later, 6 waits for marking.
        assertTrue(screen, screen.contains("我的错题\n  4题") && screen.contains("默认收藏\n  1题") && screen.contains("易错题\n  2题"));
    }

    @Test
    public void createRenameDeleteGroup() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // The new group's name is typed, `rb_blue` picks its colour and `positiveButton` confirms
        // the dialog.
        String screen = host.run("tap ll_error_book", "tap ll_new_group", "type et_content 几何", "tap rb_blue", "tap positiveButton");
        assertTrue(screen, screen.contains("几何\n  0题"));
        // A swipe moves the row left to uncover its actions; only then can its rename view be
        // touched.
        screen = host.run("swipe recyclerview 2", "touch recyclerview 2 tv_rename", "type et_content 几何难题", "tap positiveButton");
        assertTrue(screen, screen.contains("几何难题"));
        // Deleting asks for confirmation, so the group is gone only after 确定.
        screen = host.run("swipe recyclerview 2", "touch recyclerview 2 tv_delete", "tapText 确定");
        assertFalse(screen, screen.contains("几何难题"));
    }

    @Test
    public void openGroupAndRemoveQuestion() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // A tap on the group's count opens it (the row's swipe actions lie outside it while closed).
        String screen = host.run("tap ll_error_book", "touch recyclerview 1 tv_collection_num");
        assertTrue(screen, screen.contains("CollectionActivity") && screen.contains("下列各数中，属于整数的有（　）")
                && screen.contains("下列各数中，是负数的是（　）"));
        // In edit mode a tap on a question's text selects it, and `btn_remove` takes it out of the
        // group.
        screen = host.run("tapText 编辑", "tapText 下列各数中，是负数的是（　）", "tap btn_remove");
        assertFalse(screen, screen.contains("下列各数中，是负数的是（　）"));
        screen = host.run("back");
        // Back on the home screen, the group's count has dropped from 2 to 1.
        assertTrue(screen, screen.contains("易错题\n  1题"));
        screen = host.run("item recyclerview 1", "tapText 下列各数中，属于整数的有（　）");
        assertTrue(screen, screen.contains("QuestionInfoStudentActivity"));
    }

    @Test
    public void selectAllAfterRefreshSelectsAll() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String screen = host.run("tap ll_error_book", "touch recyclerview 1 tv_collection_num", "tapText 编辑", "tap btn_select_all");
        // The button label carries the number selected: both questions of the group.
        assertTrue(screen, screen.contains("全选 (2)"));
        // Pulling refreshes the list. Select-all must then count the reloaded rows, 2 again.
        screen = host.run("pull yimath_view", "tap btn_select_all");
        assertTrue(screen, screen.contains("全选 (2)"));
    }

    @Test
    public void searchCollectedQuestions() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // `enter` fires the keyboard's action key on the field, which starts the search.
        String screen = host.run("tap ll_error_book", "tap ll_search", "type et_search 负数", "enter et_search");
        assertTrue(screen, screen.contains("易错题") && screen.contains("下列各数中，是负数的是（　）"));
        // Only the matching question shows; the group's other questions are filtered out.
        assertFalse(screen, screen.contains("属于整数") || screen.contains("|-5|"));
        screen = host.run("back", "tap ll_search");
        // Reopening search shows the earlier term in the history, with the clear-history action.
        assertTrue(screen, screen.contains("负数") && screen.contains("清空历史"));
    }
}
