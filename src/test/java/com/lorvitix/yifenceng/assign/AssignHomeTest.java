package com.lorvitix.yifenceng.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The assign tab's summary and the teaching progress. */
@RunWith(RobolectricTestRunner.class)
public class AssignHomeTest {

    /** The next tests (of any part) start without this test's basket. */
    @After
    public void forget() {
        Assign.forget();
    }

    @Test
    public void homeShowsTheTeacherTheProgressAndTheHomeworkToMark() {
        AppHost host = Assign.teacher();
        String home = host.screen();
        assertTrue(home, home.contains("王芳 老师") && home.contains("第一实验中学")
                && home.contains("数学七年级上册") && home.contains("第一章") && home.contains("1.1 正数和负数"));
        assertTrue(Integer.parseInt(((TextView) host.find("tv_homework_num")).getText().toString()) > 0);
        // Marking every stored answer leaves nothing to mark when the tab comes back.
        StandInServer.store().list("answers").forEach(a -> ((JsonObject) a).addProperty("right", true));
        host.run("tap btn_update", "back");
        assertEquals("0", ((TextView) host.find("tv_homework_num")).getText().toString());
    }

    @Test
    public void progressOfABookBeyondTheStudentsListOpensHisFirstBook() {
        // The teacher syncs to 数学九年级上册, the third book; then 李明 (初一, one book) opens his progress.
        Assign.teacher().run("tap btn_update", "tap rl_textbook", "item recycler 2", "tapText 21.1 一元二次方程", "tapText 一元二次方程的概念");
        String screen = AppHost.launchLoggedIn("13900000001", "123456").run("tap btn_update");
        assertTrue(screen, screen.contains("== TeachingMaterialActivity") && screen.contains("数学七年级上册\n  第一章"));
    }

    @Test
    public void progressInAChapterOfAnotherBookOpensTheBooksFirstChapter() {
        AppHost host = Assign.teacher();
        // The stored progress: 数学九年级上册 (one chapter) with 第三章 of 数学七年级上册.
        BookUtil.getInstance().setTextbookId("103");
        BookUtil.getInstance().setChapterId("1013");
        String screen = host.run("tap btn_update");
        assertTrue(screen, screen.contains("数学九年级上册\n  第二十一章"));
    }

    @Test
    public void updatingTheProgressSyncsItAndShowsItOnTheHome() {
        AppHost host = Assign.teacher();
        String home = host.run("tap btn_update", "tap rl_chapter", "item recycler 1", "tapText 2.1 整式", "tapText 单项式");
        assertTrue(home, home.contains("[TeacherHomePageFragment]") && home.contains("第二章") && home.contains("2.1 整式"));
        JsonObject teacher = Assign.stored("users", "id", "1001").get(0);
        assertEquals("1012/10121/101211", Assign.str(teacher, "sectionId") + "/" + Assign.str(teacher, "subSectionId")
                + "/" + Assign.str(teacher, "pointId"));
    }
}
