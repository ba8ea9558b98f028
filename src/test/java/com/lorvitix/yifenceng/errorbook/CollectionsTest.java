package com.lorvitix.yifenceng.errorbook;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The student's collection groups in the error book (issue 13, jobs 1 to 4). */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /** Swipes a group row open and taps one of its actions (tv_rename, tv_delete) as a finger would. */
    static void tapSwipeAction(AppHost host, int row, int actionId) {
        RecyclerView list = (RecyclerView) host.find("recyclerview");
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        ((SwipeLayout) item.findViewById(R.id.swipe)).open();
        host.settle();
        Rect r = new Rect();
        item.findViewById(actionId).getGlobalVisibleRect(r);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(now, now, action, r.centerX(), r.centerY(), 0);
            e.offsetLocation(-at[0], -at[1]);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        host.settle();
    }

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
        String screen = host.run("tap ll_error_book", "tap ll_new_group", "type et_content 几何", "tap rb_blue", "tap positiveButton");
        assertTrue(screen, screen.contains("几何\n  0题"));
        tapSwipeAction(host, 2, R.id.tv_rename);
        screen = host.run("type et_content 几何难题", "tap positiveButton");
        assertTrue(screen, screen.contains("几何难题"));
        tapSwipeAction(host, 2, R.id.tv_delete);
        screen = host.run("tapText 确定");
        assertFalse(screen, screen.contains("几何难题"));
    }

    @Test
    public void openGroupAndRemoveQuestion() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String screen = host.run("tap ll_error_book", "item recyclerview 1");
        assertTrue(screen, screen.contains("CollectionActivity") && screen.contains("下列各数中，属于整数的有（　）")
                && screen.contains("下列各数中，是负数的是（　）"));
        screen = host.run("tapText 编辑", "tapText 下列各数中，是负数的是（　）", "tap btn_remove");
        assertFalse(screen, screen.contains("下列各数中，是负数的是（　）"));
        screen = host.run("back");
        assertTrue(screen, screen.contains("易错题\n  1题"));
        screen = host.run("item recyclerview 1", "tapText 下列各数中，属于整数的有（　）");
        assertTrue(screen, screen.contains("QuestionInfoStudentActivity"));
    }

    /** Runs the search of the keyword typed into et_search, as the keyboard's search key does. */
    static String search(AppHost host, String keyword) {
        host.run("type et_search " + keyword);
        ((TextView) host.find("et_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        return host.screen();
    }

    @Test
    public void searchCollectedQuestions() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_error_book", "tap ll_search");
        String screen = search(host, "负数");
        assertTrue(screen, screen.contains("易错题") && screen.contains("下列各数中，是负数的是（　）"));
        assertFalse(screen, screen.contains("属于整数") || screen.contains("|-5|"));
        screen = host.run("back", "tap ll_search");
        assertTrue(screen, screen.contains("负数") && screen.contains("清空历史"));
    }
}
