package com.lorvitix.yifenceng.analyse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The teacher's analysis tab, one test a job, against the seed: class 1 has 李明 (B, handed
 * in 有理数练习: 2 of 3 marked answers right, 400 s), 张华 (A, not yet) and 王强 (C, never got it).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyseTabTest {

    /**
     * Checks each text separately, so a failure names the first missing text and prints the whole
     * screen dump.
     */
    private static void assertShows(String screen, String... texts) {
        for (String text : texts) {
            assertTrue("no \"" + text + "\" on\n" + screen, screen.contains(text));
        }
    }

    /**
     * Every test starts here: the seeded teacher logged in, with the agreement dialog closed by
     * tapping 同意.
     */
    private static AppHost teacher() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意");
        return host;
    }

    @Test
    public void classListWithTwoLatestHomework() {
        String screen = teacher().run("tap ll_fenxi");
        // 有理数练习 went to 2 students (王强 never got it) and 李明 handed it in, so it shows 1 of 2;
        // nobody has handed in 正负数练习 yet.
        assertShows(screen, "[AnalyseFragment]", "第一实验中学错题本", "初一(1)班", "有理数练习", "1\n  /2人提交",
                "正负数练习", "0\n  /2人提交", "初一(2)班", "有理数小测");
    }

    @Test
    public void createClassRefusesAnEmptyName() {
        AppHost host = teacher();
        // Submitting with no name must keep CreateClassActivity open and ask for one.
        assertShows(host.run("tap ll_fenxi", "tapText 创建班级", "tap btn_submit"), "CreateClassActivity", "请输入班级名称");
        host.run("tap iv_header", "tapText 从相册选择", "pick");
        String screen = host.run("type et_classname 初一(5)班", "tap sb", "tap btn_submit");
        assertShows(screen, "[AnalyseFragment]", "班级创建成功", "初一(5)班");
        // The class keeps the logo uploaded from the gallery and is open to joining.
        JsonObject created = StandInServer.store().find("classes", "name", "初一(5)班");
        // The stored logo URL ends in picked.png, the file the pick step supplies; isOpen is "1"
        // after tapping the sb switch.
        assertTrue(created.toString(), created.get("url").getAsString().endsWith("picked.png")
                && "1".equals(created.get("isOpen").getAsString()));
    }

    /** A photo taken with the camera becomes the new class's logo too. */
    @Test
    public void createClassWithACameraPhoto() {
        AppHost host = teacher();
        // The camera path ends with the same pick step, so its URL is checked the same way.
        host.run("tap ll_fenxi", "tapText 创建班级", "tap iv_header", "tapText 拍照", "pick");
        assertShows(host.run("type et_classname 初一(6)班", "tap btn_submit"), "班级创建成功");
        JsonObject created = StandInServer.store().find("classes", "name", "初一(6)班");
        assertTrue(created.toString(), created.get("url").getAsString().endsWith("picked.png"));
    }

    @Test
    public void classOverviewOpensGroupChat() {
        AppHost host = teacher();
        // Class 1 holds 3 students in all, even though only 2 got 有理数练习.
        assertShows(host.run("tap ll_fenxi", "tapText 初一(1)班"), "ClassOverviewActivity", "作业排名", "班号：1", "共3个学生");
        assertShows(host.run("tap btn_groupchat"), "ConversationActivity", "初一(1)班");
        assertShows(host.run("back", "tap btn_decorate"), "DecorateActivity");
    }

    @Test
    public void rankingSortsAndChangesPeriod() {
        AppHost host = teacher();
        // 李明's rate is 2 right of 3 marked answers: 2/3 = 66.7%.
        assertShows(host.run("tap ll_fenxi", "tapText 初一(1)班"), "李明", "66.7%", "张华", "王强");
        assertShows(host.run("tap lin_sort", "item lv_basis 1"), "题量：", "按题量排序");
        // Last week holds 整式练习 (handed in a week ago): 李明 3 answers, 张华 3 with 1 right.
        assertShows(host.run("tap lin_time", "item lv_basis 0"), "查看上周", "33.3%");
        assertShows(host.run("tap lin_sort", "item lv_basis 2"), "勋章数：");
        assertShows(host.run("tapText 李明"), "StudyStateActivity", "李明", "勋章");
        assertShows(host.run("tap tv_record"), "StudentGetMedalActivity", "勋章记录", "整式练习");
        String chart = host.run("back", "tapText 更多");
        assertShows(chart, "StudentLineChartActivity", "作业：整式练习");
        // The chart has the points of both homework (the student's and the class's lines), no 暂无数据.
        assertFalse(chart, chart.contains("暂无数据"));
        // Two lines of two points each give 4 entries in all, one per homework on each line.
        assertEquals(4, ((LineChart) host.find("chart1")).getData().getEntryCount());
    }

    @Test
    public void allHomeworkGroupedByWeek() {
        AppHost host = teacher();
        assertShows(host.run("tap ll_fenxi", "tap rel_alltest"), "[AllHomeworkFragment]", "本周", "上周", "1/2", "已提交");
        // 6分25秒 is 385 s, shown the same way as 有理数练习's 400 s (6分40秒).
        assertShows(host.run("tapText 整式练习"), "ClassStatisticsActivity", "50.0%", "6分25秒", "/2");
    }

    @Test
    public void statisticsTitleTheKnowledgePoints() {
        String screen = teacher().run("tap ll_fenxi", "tapText 有理数练习");
        // The point's title carries its question count in brackets.
        assertShows(screen, "ClassStatisticsActivity", "知识点\n  正数和负数的概念(1题）");
    }

    @Test
    public void statisticsShowUnderACommaLocale() {
        Locale before = Locale.getDefault();
        // Germany formats decimals with a comma, so these checks only pass if the screen keeps the
        // dot regardless of the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertShows(teacher().run("tap ll_fenxi", "tapText 有理数练习"), "ClassStatisticsActivity", "掌握率 100.00%");
        } finally {
            // The default locale is JVM-wide, so it is restored even when the assertion fails, or
            // later tests would run under it.
            Locale.setDefault(before);
        }
    }

    @Test
    public void rankingShowsUnderACommaLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Both percentages, 2/3 and 1/3, must keep the dot under the comma locale.
            assertShows(teacher().run("tap ll_fenxi", "tapText 初一(1)班"), "李明", "66.7%", "33.3%");
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void statisticsUrgeAndDeadline() {
        AppHost host = teacher();
        String screen = host.run("tap ll_fenxi", "tapText 有理数练习");
        // 400 s shows as 6分40秒, against a 20-minute limit; the homework holds 4 questions.
        assertShows(screen, "ClassStatisticsActivity", "66.7%", "6分40秒", "/20分钟", "(4题)", "/2", "注意审题，按时完成");
        // Only 张华 got the homework and has not handed it in, so exactly one student is urged.
        assertShows(host.run("tap btn_rushjob"), "已催促1名学生");
        host.run("tap rl_expiration_date");
        ((NumberPicker) ((ViewGroup) host.find("timepicker")).getChildAt(0)).setValue(2030);
        assertShows(host.run("tap btnSubmit"), "2030-");
    }

    @Test
    public void submissionsAndMedals() {
        AppHost host = teacher();
        // 66.67% is 李明's 2/3 at two decimals, and 06:40 is his 400 s.
        assertShows(host.run("tap ll_fenxi", "tapText 有理数练习", "tap ll_precent"), "HomeWorkSubmitDetailActivity",
                "张华", "李明", "66.67%", "06:40");
        assertShows(host.run("tap btn_urge"), "已催促1名学生");
        // Row 0 of rv_commit is 李明, the only submitter, and awarding the medal posts a message in
        // the class chat.
        String chat = host.run("tap btn_decorate", "item rv_commit 0", "tap btn_confirm");
        assertShows(chat, "ConversationActivity", "恭喜 李明 在有理数练习中获得勋章！");
    }

    @Test
    public void reissueGivesTheHomeworkAgain() {
        AppHost host = teacher();
        String students = host.run("tap ll_fenxi", "tapText 有理数练习", "tapText 补发");
        assertShows(students, "HomeworkReissueActivity", "张华", "王强");
        // The reissue list holds only students without a submission, so 李明 must not appear.
        assertFalse("李明 handed it in", students.contains("李明"));
        // Sending with no one selected is refused with a count of 0.
        assertShows(host.run("tapText 发送"), "0人被选中");
        String screen = host.run("item rv_c 0", "tapText 发送");
        // Choosing one student raises the receivers from /2 to /3.
        assertShows(screen, "ClassStatisticsActivity", "补发成功", "/3");
    }

    @Test
    public void questionStatisticsShowWhoChoseWhat() {
        AppHost host = teacher();
        String screen = host.run("tap ll_fenxi", "tapText 有理数练习", "item rv_class_statistics 1");
        // Item 1 is the number-line question; 1 wrong answer of 3 across all classes.
        assertShows(screen, "HomeworkQuestionsActivity", "数轴上表示-2的点与原点的距离是", "全网错误人次:  1/3");
        assertShows(host.run("tapText 1人"), "选择人数", "李明");
    }

    @Test
    public void multipleChoiceQuestionCountsWrongAnswers() {
        // 有理数练习's question 3 (多选) was answered once, rightly.
        String screen = teacher().run("tap ll_fenxi", "tapText 有理数练习", "item rv_class_statistics 0",
                "swipe recyclerview 0", "swipe recyclerview 1");
        assertShows(screen, "下列各数中，属于整数的有", "答对人数：1", "全网错误人次:  0/1");
    }

    @Test
    public void questionStatisticsNameTheOptionMostChosenWrongly() {
        // 有理数小测's question 1 (answer C) was answered A wrongly twice and C rightly once.
        String screen = teacher().run("tap ll_fenxi", "tapText 有理数小测", "item rv_class_statistics 0");
        // A, chosen wrongly twice, is named as the most common wrong option.
        assertShows(screen, "HomeworkQuestionsActivity", "下列各数中，是负数的是", "易错选项：A");
    }

    @Test
    public void deadlineEarlierThanNowIsRefused() {
        AppHost host = teacher();
        host.run("tap ll_fenxi", "tapText 有理数练习", "tap rl_expiration_date");
        ((NumberPicker) ((ViewGroup) host.find("timepicker")).getChildAt(0)).setValue(2017);
        String screen = host.run("tap btnSubmit");
        assertShows(screen, "截止时间不能早于当前时间");
        assertFalse(screen, screen.contains("2017-"));
    }

    @Test
    public void medalCountsInThisWeeksRanking() {
        AppHost host = teacher();
        host.run("tap ll_fenxi", "tapText 有理数练习", "tap ll_precent", "tap btn_decorate", "item rv_commit 0", "tap btn_confirm");
        String ranking = host.run("back", "back", "tapText 初一(1)班", "tap lin_sort", "item lv_basis 2");
        // The medal given to 李明 in 有理数练习 counts in this week's ranking: he shows 1 and 张华 0.
        assertShows(ranking, "李明\n  B组\n  勋章数：\n  1\n", "张华\n  A组\n  勋章数：\n  0\n");
    }

    @Test
    public void voiceRemarkIsFetchedAndPlayed() {
        // 有理数小测 of 初一(2)班 carries a 5 s voice remark, a file the server serves.
        AppHost host = teacher();
        host.run("tap ll_fenxi", "tapText 有理数小测");
        String screen = host.run("tap ll_show_voice");
        assertShows(screen, "ClassStatisticsActivity", "5秒语音 点击收听");
        // The absence of 网络错误 shows the voice file was fetched from the server without an error.
        assertFalse(screen, screen.contains("网络错误"));
    }

    @Test
    public void aStudentsSubmissionShowsInTheStatistics() {
        // 张华 hands in 正负数练习: question 1 right (C), question 3 wrong (B); then the teacher logs in.
        AppHost host = AppHost.launchLoggedIn("13900000002", "123456");
        // Logged in as 张华, picking C answers question 1 rightly and picking B answers question 3
        // wrongly.
        host.run("tap ll_fenxi", "tapText 正负数练习(未开始)", "tapText 开始答题", "tapText C", "tap bt_next_question",
                "tapText B", "tap bt_next_question", "tapText 提交", "back");
        // The same host logs out and back in as the teacher, so the stored submission is what the
        // statistics read.
        host.run("tap ll_wo", "tap rl_me_fragment_setting", "tapText 退出登录", "tapText 退出登录",
                "type et_login_name 13800000001", "type et_login_pwd 123456", "tap btn_login", "tapText 同意");
        // 1 right of 2 answered questions gives 50.0%, shown as 50.00% in the submission list.
        assertShows(host.run("tap ll_fenxi", "tap rel_alltest", "tapText 正负数练习"), "ClassStatisticsActivity", "50.0%", "(2题)");
        assertShows(host.run("tap ll_precent"), "已提交", "张华", "50.00%", "李明");
    }
}
