/*
 * Checks the question sources a teacher assigns from: the layered resources of a chapter, the
 * school question bank with its author and textbook filters, and the recommended homework.
 * Expected counts are computed with Assign.questions over the stored questions rather than written
 * as fixed numbers. Some tests add or edit a question first, so the screens and the counts reflect
 * that change.
 */
package com.lorvitix.yifenceng.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.StandInServer;

/** Layered resources, the school question bank and its textbook filter, the recommended homework. */
@RunWith(RobolectricTestRunner.class)
public class QuestionResourcesTest {

    /** The next tests (of any part) start without this test's basket. */
    @After
    public void forget() {
        Assign.forget();
    }

    @Test
    public void layeredResourcesOfTheChosenChapterByLevel() {
        AppHost host = Assign.teacher();
        // Item 1 of the chapter chooser is the second chapter, which the screen title confirms as
        // 第二章.
        String screen = host.run("tap tv_resource", "item recyclerview 1", "tap tv_confirm");
        assertTrue(screen, screen.contains("[BasisFragment]") && screen.contains("第二章、整式的加减"));
        // The three tv_num labels must be in level order 1, 2, 3, each matching the stored count
        // for chapter 1012. For example, 4 basic questions give "(4题)".
        assertEquals(Arrays.asList("(" + Assign.questions("chapterId", "1012", "level", "1") + "题)",
                "(" + Assign.questions("chapterId", "1012", "level", "2") + "题)",
                "(" + Assign.questions("chapterId", "1012", "level", "3") + "题)"), Assign.texts(host, "tv_num"));
    }

    @Test
    public void aTypeFilterNarrowsALevel() {
        AppHost host = Assign.teacher();
        host.run("tap tv_resource", "tap tv_confirm");
        // Tapping the second rl_switch opens the type filter of the level-2 block, since only
        // label index 1 is checked afterwards.
        Assign.tapNth(host, "rl_switch", 1);
        host.run("item recycler 1");
        // With no chapter picked before confirming, the default chapter is 1011; level 2 is
        // narrowed to type 1.
        assertEquals("(" + Assign.questions("chapterId", "1011", "level", "2", "type", "1") + "题)",
                Assign.texts(host, "tv_num").get(1));
    }

    @Test
    public void schoolBankShowsAllOrOnlyMyQuestions() {
        AppHost host = Assign.teacher();
        // Added with 1002 as its second argument, so the question counts for all teachers but not
        // under 我的 (rl_mine).
        Assign.addQuestion("赵老师录入的题", "1002");
        String all = host.run("tap tv_school_resource");
        assertTrue(all, all.contains("[SchoolResourceBasisFragment]") && all.contains("赵老师录入的题"));
        Assign.tapNth(host, "rl_mine", 0);
        assertFalse(host.screen().contains("赵老师录入的题"));
    }

    @Test
    public void schoolBankFiltersByTextbook() {
        AppHost host = Assign.teacher();
        Assign.addQuestion("三角形的内角和是（　）", "1001");
        // Moves the new question to another textbook by editing the stored record directly; the
        // later filter results tie 102 to 数学八年级上册.
        StandInServer.store().find("questions", "title", "三角形的内角和是（　）").addProperty("textbookId", "102");
        String books = host.run("tap tv_school_resource", "tap rl_screen");
        // The three books must be listed in this order, each on its own line, followed by the 确定
        // button.
        assertTrue(books, books.contains("数学七年级上册\n  数学八年级上册\n  数学九年级上册\n  确定"));
        String eighth = host.run("tapText 数学八年级上册", "tap btn_ok");
        assertTrue(eighth, eighth.contains("三角形的内角和是（　）") && !eighth.contains("下列各数中，是负数的是（　）"));
        String seventh = host.run("tap rl_screen", "tapText 数学七年级上册", "tap btn_ok");
        assertTrue(seventh, !seventh.contains("三角形的内角和是（　）") && seventh.contains("下列各数中，是负数的是（　）"));
    }

    @Test
    public void checkingABookClearsTheChapterChosenBefore() {
        AppHost host = Assign.teacher();
        // Picks a chapter of 七年级, then checks 八年级 and 七年级 again. Checking a book must drop the
        // earlier chapter, so the whole book shows.
        host.run("tap tv_school_resource", "tap rl_screen", "tapText 数学七年级上册", "tapText 第一章、有理数", "tap btn_ok",
                "tap rl_screen", "tapText 数学八年级上册", "tapText 数学七年级上册", "tap btn_ok");
        // All four basic questions of 七年级 again, down to chapter 3's 方程3x+2=8.
        String end = host.run("scrollEnd yimath_view");
        assertTrue(end, end.contains("方程3x+2=8的解是（　）"));
    }

    @Test
    public void recommendedHomeworkRowsCanBeDeletedOrAllTakenIntoTheBasket() {
        AppHost host = Assign.teacher();
        Assign.addQuestion("正数和负数的又一题", "1001");
        // Counted after the new question is added, so it includes it: level-1 questions of point
        // 101111.
        int basis = Assign.questions("pointId", "101111", "level", "1");
        assertTrue(host.run("tap tv_recommend").contains("基础作业（共" + basis + "题）"));
        // In the first row, iv_add_question removes the row once 确定 confirms, bringing the count
        // down by one.
        Assign.tapInRow(host, "rv_selectedquestion", 0, "iv_add_question");
        assertTrue(host.run("tapText 确定").contains("基础作业（共" + (basis - 1) + "题）"));
        // btn_add takes every remaining row into the basket, so the counter equals basis - 1.
        assertTrue(host.run("tap btn_add").contains("已选 " + (basis - 1)));
    }
}
