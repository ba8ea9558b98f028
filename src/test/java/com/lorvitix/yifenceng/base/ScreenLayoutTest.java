/*
 * Launches the app logged in with a fixed account and checks the geometry of views on two screens.
 * The toolbar, its right action and each row of a question must fit horizontally inside the
 * window. The contacts list must show all five rows whole, and the new-folder dialog's input must
 * be wider than half the window.
 */
package com.lorvitix.yifenceng.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a user sees on a phone: the toolbar and a question row's options lie inside the screen;
 * a list shows all its rows whole and a dialog has a phone dialog's width.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutTest {

    @Test
    public void toolbarTitleRightActionAndQuestionOptionsLieInsideTheScreen() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // The first tap answers the 同意 prompt, then the route opens the class's wrong-question
        // screen.
        host.run("tapText 同意", "tap ll_fenxi", "tap class_wrong");
        int width = host.top().getWindow().getDecorView().getWidth();
        assertInside(host.find("toolbar_title"), width);
        assertInside(host.find("right_rl"), width);
        // The question's stem and its options A-D, one under another.
        ViewGroup question = (ViewGroup) host.find("ll_title");
        // ll_title must hold exactly the stem and four options, with D. last.
        assertTrue(question.getChildCount() == 5 && ((TextView) question.getChildAt(4)).getText().toString().startsWith("D."));
        for (int i = 0; i < question.getChildCount(); i++) {
            assertInside(question.getChildAt(i), width);
        }
    }

    @Test
    public void contactsShowEveryStudentWholeAndTheNewGroupDialogIsWide() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_xiaoxi", "tap iv_contacts");
        ViewGroup students = (ViewGroup) host.find("rv");
        // Five students are expected, and the fifth row's bottom must not pass the list's height,
        // so no row is cut off.
        assertEquals(5, students.getChildCount());
        assertTrue(students.getChildAt(4).getBottom() <= students.getHeight());
        host.run("back", "tap ll_buzhi", "tap tv_collection", "tap ll_new_group");
        int width = host.top().getWindow().getDecorView().getWidth();
        // The dialog's input must take more than half of the window's width.
        assertTrue(host.find("et_content").getWidth() > width / 2);
        assertInside(host.find("positiveButton"), width);
    }

    /**
     * Checks only the horizontal extent: a nonzero width, a left edge at or after 0, and a right
     * edge at or before the window's width. For example, x=700 with width 100 fails on a 720-pixel
     * window.
     */
    private static void assertInside(View view, int width) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        assertTrue(view + " at x=" + at[0] + " width " + view.getWidth(),
                view.getWidth() > 0 && at[0] >= 0 && at[0] + view.getWidth() <= width);
    }
}
