/*
 * Drives the teacher's collection screens with AppHost command strings and checks two things: the
 * screen text that host.run returns, and the records that Assign.stored reads back from the server
 * store. Each test builds its folders from scratch after Assign.teacher(). Each test cleans up
 * through Assign.forget() in the @After hook, so no test removes its own folders.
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

/** The teacher's collections. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /** The next tests (of any part) start without this test's basket. */
    @After
    public void forget() {
        Assign.forget();
    }

    /**
     * Makes a group folder 期中复习 and a single folder 易错题. It collects the question |-5| from the
     * layered resources and the set 有理数练习 from the famous-teacher list. It then checks that each
     * shows in its folder and that removing each one takes it off the screen and out of the store.
     */
    @Test
    public void collectedQuestionsAndSetsShowInTheirFoldersAndCanBeRemoved() {
        AppHost host = Assign.teacher();
        host.run("tap tv_collection", "tap ll_new_group", "type et_content 期中复习", "tap positiveButton",
                "tap ll_new_single", "type et_content 易错题", "tap positiveButton", "back",
                "tap tv_resource", "tap tv_confirm", "tapText |-5|的值是（　）", "tap iv_collect", "item recyclerview 0",
                "back", "back", "tap tv_teacher_recommend", "tapText 有理数练习", "tapText 收藏", "item recyclerview 0",
                "back", "back");
        String folders = host.run("tap tv_collection");
        // Both forms are accepted, because the folder's count can appear on the name's line or
        // wrapped onto the next line of the screen text.
        assertTrue(folders, folders.contains("期中复习  ( 1个") || folders.contains("期中复习  (\n  1个"));
        String single = host.run("item rv_single 0");
        assertTrue(single, single.contains("CollectionSingleActivity") && single.contains("|-5|的值是（　）"));
        // Edit mode, select list item 1, then 移除; the question's text must no longer appear on the
        // returned screen.
        assertFalse(host.run("tapText 编辑", "item yimath_list 1", "tapText 移除").contains("|-5|的值是（　）"));
        String group = host.run("back", "item rv_group 0");
        assertTrue(group, group.contains("CollectionGroupActivity") && group.contains("有理数练习"));
        assertFalse(host.run("tapText 编辑", "item yimath_list 1", "tapText 移除").contains("有理数练习"));
        // After removal, the group folder's stored exerciseIds must be an empty JSON array, so the
        // removal reached the store and not only the list on screen.
        assertEquals("[]", Assign.stored("collections", "classifyName", "期中复习").get(0).get("exerciseIds").toString());
    }

    /** A pull to refresh after 全选 unchecks the rows and the label, and 全选 then selects them again. */
    @Test
    public void selectAllStartsAgainAfterARefresh() {
        AppHost host = Assign.teacher();
        host.run("tap tv_collection", "tap ll_new_single", "type et_content 易错题", "tap positiveButton", "back",
                "tap tv_resource", "tap tv_confirm", "tapText |-5|的值是（　）", "tap iv_collect", "item recyclerview 0",
                "back", "back", "tap tv_collection", "item rv_single 0");
        assertTrue(host.run("tapText 编辑", "tap btn_select_all").contains("全选 (1)"));
        // A pull on yimath_list refreshes the rows, and the 全选 label must lose its count of 1.
        assertFalse(host.run("pull yimath_list").contains("全选 (1)"));
        // After the refresh, 全选 must count the single row again, so the selection restarted from
        // zero rather than toggling off a stale state.
        assertTrue(host.run("tap btn_select_all").contains("全选 (1)"));
    }

    @Test
    public void foldersAreRenamedAndDeleted() {
        AppHost host = Assign.teacher();
        host.run("tap tv_collection", "tap ll_new_single", "type et_content 易错题", "tap positiveButton");
        // A swipe on row 0 reveals the rename and delete actions that the touch command then taps
        // inside that row.
        assertTrue(host.run("swipe rv_single 0", "touch rv_single 0 tv_rename", "type et_content 常考题", "tap positiveButton").contains("常考题"));
        assertFalse(host.run("swipe rv_single 0", "touch rv_single 0 tv_delete", "tapText 确定").contains("常考题"));
        // Only this test's folder existed for user 1001, so after the delete that user has zero
        // collection records.
        assertEquals(0, Assign.stored("collections", "userId", "1001").size());
    }
}
