/*
 * Opens the teacher's homework-to-mark list and checks its counters for the default class and for
 * another class chosen with rl_change_class.
 */
package com.lorvitix.yifenceng.marking;

import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Homework to mark: assign tab → 作业管理, per class. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkToMarkTest {

    @Test
    public void homeworkToMarkOpensItsStatistics() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String list = host.run("tapText 同意", "tap rl_homework");
        // Each entry shows the question count, the count left to mark and submissions out of the
        // class size (1 of 2 here); the class header carries the number of homework items waiting,
        // and homework with nothing to mark is not listed.
        assertTrue(list, list.contains("NotCorrectedHomeworkActivity") && list.contains("有理数练习\n  2题\n  1题")
                && list.contains("1\n  /2人提交") && list.contains("初一(1)班\n  1") && !list.contains("整式练习"));
        String statistics = host.run("tapText 有理数练习");
        assertTrue(statistics, statistics.contains("ClassStatisticsActivity") && statistics.contains("待批"));
    }

    /** Another class: its own homework only; nothing of class 2 waits for marking. */
    @Test
    public void otherClassHasNothingToMark() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String list = host.run("tapText 同意", "tap rl_homework", "tap rl_change_class", "tapText 初一(2)班");
        // Class 2's header shows 0 and lists nothing.
        assertTrue(list, list.contains("初一(2)班\n  0") && !list.contains("有理数练习"));
    }
}
