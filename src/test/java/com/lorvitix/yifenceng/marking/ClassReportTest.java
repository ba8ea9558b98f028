/*
 * Opens the teacher's class knowledge report and checks, per knowledge point, the count of
 * questions done and the mastery rate with two decimals. The screen text puts each value on its
 * own line indented by two spaces, which the expected substrings copy exactly. The tests switch
 * the question-type tab, the chapter and the class, and check that each view lists only its own
 * points.
 */
package com.lorvitix.yifenceng.marking;

import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Class knowledge report: mastery per knowledge point from the class's marked answers. */
@RunWith(RobolectricTestRunner.class)
public class ClassReportTest {

    @Test
    public void reportPerChapterAndTab() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String choice = host.run("tapText 同意", "tap tv_class_report");
        assertTrue(choice, choice.contains("ClassExerciseReportActivity") && choice.contains("初一(1)班")
                && choice.contains("(已做1题)\n  正数和负数的概念\n  掌握率 100.00%")
                && choice.contains("(已做1题)\n  数轴\n  掌握率 0.00%"));
        // the only subjective answer of chapter 1 waits for marking
        String subjective = host.run("tapText 解答题");
        // With no marked answer there is no mastery line at all, rather than a rate of 0.
        assertTrue(subjective, !subjective.contains("掌握率"));
        String chapter2 = host.run("tap rl_chapter", "tapText 第二章、整式的加减");
        // After the chapter change the subjective tab shows 多项式 but not 单项式, and the choice tab
        // below shows the reverse, so each point appears only under the tab of its question type.
        assertTrue(chapter2, chapter2.contains("(已做1题)\n  多项式\n  掌握率 50.00%") && !chapter2.contains("单项式"));
        String choice2 = host.run("tapText 选择题");
        assertTrue(choice2, choice2.contains("(已做1题)\n  单项式\n  掌握率 50.00%") && !choice2.contains("多项式"));
    }

    /** Another class: the answers of its own students only. */
    @Test
    public void reportOfAnotherClass() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String report = host.run("tapText 同意", "tap tv_class_report", "tap rl_change_class", "tapText 初一(2)班");
        // The same points of chapter 1 get other rates than in class 1, which shows that only this
        // class's answers count.
        assertTrue(report, report.contains("正数和负数的概念\n  掌握率 0.00%") && report.contains("数轴\n  掌握率 100.00%")
                && report.contains("绝对值\n  掌握率 100.00%"));
    }
}
