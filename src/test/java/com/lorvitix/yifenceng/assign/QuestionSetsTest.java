/*
 * Exercises the famous-teacher sets, their paging, and a question's detail screen. The detail
 * screen can add and remove a question from the basket, collect it into a newly made folder, and
 * file an error report. Results are checked both on screen and in the records of StandInServer's
 * store.
 */
package com.lorvitix.yifenceng.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Famous-teacher sets and a question's details. */
@RunWith(RobolectricTestRunner.class)
public class QuestionSetsTest {

    /** The next tests (of any part) start without this test's basket. */
    @After
    public void forget() {
        Assign.forget();
    }

    @Test
    public void famousTeacherSetsOpenOnTheirQuestions() {
        AppHost host = Assign.teacher();
        String sets = host.run("tap tv_teacher_recommend");
        assertTrue(sets, sets.contains("名师推荐") && sets.contains("有理数练习") && sets.contains("王芳推荐"));
        String set = host.run("tapText 有理数练习");
        // Opening a set leads to DoTextActivity with its four questions counted in the header.
        assertTrue(set, set.contains("DoTextActivity") && set.contains("全部题目(4题)") && set.contains("下列各数中，是负数的是（　）"));
    }

    @Test
    public void laterPagesOfSetsAreAppended() {
        AppHost host = Assign.teacher();
        int sets = 0;
        // Counts the stored homework with isPublic "1", which is the total number of sets the list
        // can page through.
        for (JsonElement e : StandInServer.store().list("homework")) {
            sets += "1".equals(Assign.str(e.getAsJsonObject(), "isPublic")) ? 1 : 0;
        }
        host.run("tap tv_teacher_recommend");
        RecyclerView list = (RecyclerView) host.find("yimath_list");
        int firstPage = list.getAdapter().getItemCount();
        host.run("scrollEnd yimath_list");
        // The first page must hold 10 sets and scrolling to the end must append all the rest. For
        // example, 13 public sets give 3 appended rows.
        assertEquals(sets - 10, list.getAdapter().getItemCount() - firstPage);
    }

    @Test
    public void questionDetailTogglesTheBasketCollectsAndReportsAnError() {
        AppHost host = Assign.teacher();
        host.run("tap tv_resource", "tap tv_confirm", "tapText |-5|的值是（　）");
        assertTrue(host.run("tap rl_add").contains("已选 1"));
        // A second tap on rl_add takes the question back out, so the counter no longer reads 已选 1.
        assertTrue(!host.run("tap rl_add").contains("已选 1"));
        // Makes a new folder 绝对值 in the collect dialog, then collects into the first folder
        // listed.
        host.run("tap iv_collect", "tap tv_add", "type et_content 绝对值", "tap positiveButton", "tap iv_collect",
                "item recyclerview 0");
        // The id is matched with its quotes, as an element of the stored JSON array, so "3" does
        // not also match an id such as 13.
        assertTrue(Assign.stored("collections", "userId", "1001").get(0).get("questionIds").toString().contains("\"3\""));
        String detail = host.run("tapText 题目报错", "tapText 答案有误", "type et_text 答案应为A", "tapText 提交");
        assertTrue(detail, detail.contains("QuestionInfoActivity") && detail.contains("感谢您的反馈"));
        // Assign.last returns the newest error report; its question id and description must come
        // from this screen.
        JsonObject report = Assign.last("questionWrongs");
        assertEquals("3/答案应为A", Assign.str(report, "questionId") + "/" + Assign.str(report, "wrongDescription"));
    }
}
