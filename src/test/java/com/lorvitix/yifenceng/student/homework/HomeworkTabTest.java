/*
 * Covers the student's homework tab: a finished homework's report and its explanation screens, the
 * summary shown after the third recommended question, switching class and the class links, and
 * paging through the class ranking. The ranking tests put classmates straight into the
 * StandInServer store through addFinishedClassmate before the screens load. rankedIds then reads
 * StudentTrueActivity's private mAdapter by reflection to count the rows actually loaded, not just
 * those on screen.
 */
package com.lorvitix.yifenceng.student.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.activity.StudentTrueActivity;
import com.lorvitix.yifenceng.student.homework.bean.HomewrokRankingsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer;

/** The homework tab, the homework report, explanations and the class ranking. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class HomeworkTabTest {

    @Test
    public void finishedHomeworkOpensItsReportAndExplanations() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String report = host.run("tap ll_fenxi", "tapText 有理数练习(已完成)");
        assertTrue(report, report.contains("HomeworkResultActivity\n  返回\n  有理数练习") && report.contains("班级排名 1")
                && report.contains("(2题)") && report.contains("(1题)"));
        // Opens the second row of the objective results, which leads to its explanation and
        // recommended questions.
        String wrong = host.run("item rv_test_result 1");
        assertTrue(wrong, wrong.contains("QuestionInfoStudentActivity") && wrong.contains("作业分析")
                && wrong.contains("数轴上表示-2的点") && wrong.contains("推荐试题（1/3）"));
        String sheet = host.run("back", "item rv_subjective_result 0");
        assertTrue(sheet, sheet.contains("ExplainInfoActivity") && sheet.contains("作业分析") && sheet.contains("求(a+b)+cd的值"));
    }

    @Test
    public void answeringTheThirdRecommendedQuestionShowsTheSummary() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // Answers the first two recommended questions; the third commit, on the next line, should
        // bring up the summary.
        host.run("tap ll_fenxi", "tapText 有理数练习(已完成)", "item rv_test_result 1", "tap bt_next_question",
                "tapText -3", "tap bt_commit_recommend", "tap bt_next_question", "tapText -3");
        String screen = host.run("tap bt_commit_recommend");
        assertTrue(screen, screen.contains("您已经完成了所有的推荐试题！"));
    }

    @Test
    public void unfinishedHomeworkOpensDoingItAndClassLinksWork() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String tab = host.run("tap ll_fenxi");
        assertTrue(tab, tab.contains("正负数练习(未开始)") && tab.contains("王芳") && tab.contains("整式练习(已完成)"));
        String picker = host.run("tapText 切换班级");
        assertTrue(picker, picker.contains("取消"));
        assertTrue(host.run("tapText 初一(1)班").contains("正负数练习(未开始)"));
        assertTrue(host.run("tapText 班级错题").contains("ClassErrorBook2FragmentActivity"));
        assertTrue(host.run("back", "tapText 正负数练习(未开始)").contains("StudentDoHomeworkActivity"));
    }

    @Test
    public void rankingPagesForward() throws ReflectiveOperationException {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // Eleven classmates plus 李明 make 12 ranked rows, and the spentTime values 100 to 110 give
        // each classmate a distinct time.
        for (int i = 0; i < 11; i++) {
            addFinishedClassmate(i, 100 + i);
        }
        String first = host.run("tap ll_fenxi", "tapText 有理数练习(已完成)", "tapText 班级排名 1");
        assertTrue(first, first.contains("StudentTrueActivity") && first.contains("同学0"));
        // Only the first 10 rows load at first; scrolling to the end must load the remaining 2.
        assertEquals(10, rankedIds(host).size());
        host.run("scrollEnd yimath_view");
        Set<Integer> ids = new HashSet<>(rankedIds(host));
        assertEquals(12, rankedIds(host).size());
        // The set of ids also holding 12 shows that the second page repeats no row from the first.
        assertEquals(12, ids.size());
    }

    /** Eleven classmates with the choice question right rank above 李明, whose row comes on page two. */
    @Test
    public void ownRankOnALaterPageCountsTheEarlierPages() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        for (int i = 0; i < 11; i++) {
            // Each classmate gets the choice question of homework 1 marked right, so all 11 rank
            // above 李明, and the report shows 班级排名 12.
            String id = addFinishedClassmate(i, null);
            JsonObject answer = new JsonObject();
            answer.addProperty("homeworkId", "1");
            answer.addProperty("studentId", id);
            answer.addProperty("questionId", "1");
            answer.addProperty("right", true);
            StandInServer.store().add("answers", answer);
        }
        String screen = host.run("tap ll_fenxi", "tapText 有理数练习(已完成)", "tapText 班级排名 12", "scrollEnd yimath_view");
        // The row reading 12 out of 12 shows that the rank on page two counts the 10 rows before
        // it, rather than restarting at 2.
        assertTrue(screen, screen.contains("12\n  /12"));
    }

    /** Adds 同学i to 李明's class, having finished homework 1 (in spentTime seconds, when given); returns the id. */
    private static String addFinishedClassmate(int i, Integer spentTime) {
        JsonObject student = new JsonObject();
        student.addProperty("type", 3);
        student.addProperty("realname", "同学" + i);
        student.addProperty("classesId", "1");
        // The store's add returns the stored object, and its id field is read back as a string.
        String id = StandInServer.store().add("users", student).get("id").getAsString();
        JsonObject record = new JsonObject();
        record.addProperty("homeworkId", "1");
        record.addProperty("studentId", id);
        record.addProperty("status", 1);
        // With no spentTime given, the record has no such field at all.
        if (spentTime != null) {
            record.addProperty("spentTime", spentTime);
        }
        StandInServer.store().add("studentHomework", record);
        return id;
    }

    /** The user ids of the ranking rows loaded so far. */
    private static List<Integer> rankedIds(AppHost host) throws ReflectiveOperationException {
        // Field.get throws IllegalArgumentException if the top activity is not a
        // StudentTrueActivity, so this must run while the ranking screen is open.
        Field adapter = StudentTrueActivity.class.getDeclaredField("mAdapter");
        adapter.setAccessible(true);
        List<Integer> ids = new ArrayList<>();
        for (HomewrokRankingsBean.DataBean row : ((SimpleAdapter<HomewrokRankingsBean.DataBean>) adapter.get(host.top())).getDatas()) {
            ids.add(row.getUserId());
        }
        return ids;
    }
}
