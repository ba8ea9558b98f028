/*
 * Drives the student's homework flow: it opens a homework from the tab, picks answers, submits,
 * and then checks both the screens and the records in the StandInServer store. The timing tests
 * first make the top window app-visible through appVisible so that its Chronometer ticks. They
 * then move the main looper's clock forward with idleFor and compare the stored spentTime with
 * what each screen shows. Other tests cover refusing an empty choice, a photo answer whose upload
 * ends off the main thread, and starting and stopping a voice remark.
 */
package com.lorvitix.yifenceng.student.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;

import server.StandInServer;
import server.Store;

/** Doing a homework the teacher published. */
@RunWith(RobolectricTestRunner.class)
public class DoHomeworkTest {

    /**
     * Reads all answers of a homework, then drops those of other students, so the result holds
     * only one student's records.
     */
    private static List<JsonObject> answers(String homeworkId, String studentId) {
        List<JsonObject> found = StandInServer.store().findAll("answers", "homeworkId", homeworkId);
        found.removeIf(a -> !studentId.equals(Store.str(a, "studentId")));
        return found;
    }

    /** The host's activity windows are not app-visible, so a Chronometer would not tick: make the top one so. */
    static void appVisible(AppHost host) {
        // Calls the hidden ViewRootImpl method dispatchAppVisibility(true) by reflection on the
        // current top activity, so this must run after the homework screen is open.
        try {
            Object root = host.top().getWindow().getDecorView().getViewRootImpl();
            root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is turned into an IllegalStateException, so the test fails at
            // once instead of running with a Chronometer that does not tick.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void remarkChoicesAndReport() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String remark = host.run("tap ll_fenxi", "tapText 正负数练习(未开始)");
        assertTrue(remark, remark.contains("老师已添加在线提醒") && remark.contains("先审题，再作答"));
        String report = host.run("tapText 开始答题", "tapText C", "tap bt_next_question", "tapText B",
                "tap bt_next_question", "tapText 提交");
        assertTrue(report, report.contains("HomeworkResultActivity") && report.contains("正负数练习")
                && report.contains("(2题)") && report.contains("班级排名 1") && report.contains("班级平均正确率 50%"));
        List<JsonObject> stored = answers("4", "2001");
        assertEquals(2, stored.size());
        assertEquals("true", Store.str(stored.get(0), "right"));
        assertEquals("false", Store.str(stored.get(1), "right"));
        // After submitting, the test expects the studentHomework record 1 to hold status 1.
        assertEquals("1", Store.str(StandInServer.store().find("studentHomework", "id", "1"), "status"));
    }

    @Test
    public void noChoiceIsRefusedAndEachQuestionsTimeIsCounted() throws Exception {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String refused = host.run("tap ll_fenxi", "tapText 正负数练习(未开始)", "tapText 开始答题", "tap bt_next_question");
        assertTrue(refused, refused.contains("请选择答案") && refused.contains("下列各数中，是负数的是"));
        // Waits over two seconds of real time on the first question, so that question's stored
        // spentTime must be at least 2.
        Thread.sleep(2200);
        host.run("tapText C", "tap bt_next_question");
        assertTrue(Store.str(answers("4", "2001").get(0), "spentTime"), Integer.parseInt(Store.str(answers("4", "2001").get(0), "spentTime")) >= 2);
    }

    @Test
    public void quittingKeepsAnswersAndTime() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_fenxi", "tapText 正负数练习(未开始)");
        appVisible(host);
        host.run("tapText 开始答题", "tapText C", "tap bt_next_question");
        // Moves the main looper's clock forward 65 seconds, which runs the Chronometer's pending
        // ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Going back and confirming with 确定 quits the homework, and that is when spentTime is
        // stored.
        host.run("back", "tapText 确定");
        // The sitting's seconds (65, and what the steps themselves took) are kept and shown again.
        int spent = Integer.parseInt(Store.str(StandInServer.store().find("studentHomework", "id", "1"), "spentTime"));
        assertTrue(String.valueOf(spent), spent >= 65 && spent < 80);
        String again = host.run("tapText 正负数练习(未完成)", "tapText 开始答题");
        // Resuming opens at the second question, and the Chronometer starts from the kept seconds;
        // for example, 67 seconds shows as 01:07.
        assertTrue(again, again.contains("|-5|的值是") && again.contains(String.format("%02d:%02d", spent / 60, spent % 60)));
        // Going back to the first question shows the choice made before quitting.
        assertTrue(host.run("tap bt_up_question").contains("-3\n  O"));
    }

    /** Past an hour the chronometer shows hours too, and quitting still keeps the time. */
    @Test
    public void quittingAfterMoreThanAnHourKeepsTheTime() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_fenxi", "tapText 正负数练习(未开始)");
        appVisible(host);
        host.run("tapText 开始答题", "tapText C", "tap bt_next_question");
        // 3700 seconds is past the 3600 of one hour, and the upper bound of 3720 leaves room for
        // the time the steps themselves take.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3700));
        host.run("back", "tapText 确定");
        int spent = Integer.parseInt(Store.str(StandInServer.store().find("studentHomework", "id", "1"), "spentTime"));
        assertTrue(String.valueOf(spent), spent >= 3700 && spent < 3720);
    }

    /** The homework's time (the seconds the app counted) reads the same on the report, the teacher's statistics and submissions. */
    @Test
    public void timeReadsTheSameOnReportStatisticsAndSubmissions() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String seeded = host.run("tap ll_fenxi", "tapText 有理数练习(已完成)");
        // The report writes time as minutes, then seconds, with no padding; for example, 65
        // seconds reads 1'5".
        assertTrue(seeded, seeded.contains("用时 6'40\""));
        host.run("back", "tapText 正负数练习(未开始)");
        appVisible(host);
        host.run("tapText 开始答题", "tapText C", "tap bt_next_question");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        String report = host.run("tapText B", "tap bt_next_question", "tapText 提交");
        int spent = Integer.parseInt(Store.str(StandInServer.store().find("studentHomework", "id", "1"), "spentTime"));
        assertTrue(report, spent >= 65 && report.contains("用时 " + spent / 60 + "'" + spent % 60 + "\""));
        // Logs out and logs in with the 138 account, so that the same homework can be read on the
        // statistics side.
        String statistics = host.run("back", "tap ll_wo", "tap rl_me_fragment_setting", "tapText 退出登录", "tapText 退出登录",
                "type et_login_name 13800000001", "type et_login_pwd 123456", "tap btn_login", "tapText 同意", "tap ll_fenxi", "tapText 正负数练习");
        // Statistics write the same seconds as 分 and 秒; for example, 65 reads 1分5秒.
        assertTrue(statistics, statistics.contains(spent / 60 + "分" + spent % 60 + "秒\n  平均用时"));
        String submissions = host.run("tap ll_precent");
        // The submissions list uses zero-padded mm:ss, so 65 seconds reads 01:05.
        assertTrue(submissions, submissions.contains("李明") && submissions.contains(String.format("%02d:%02d", spent / 60, spent % 60)));
    }

    @Test
    public void photoAnswerGoesUpAndWaitsForMarking() throws InterruptedException {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // The subjective question shows with no exception printed (its options parse as none).
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Sends System.err into a buffer for the next steps, and the finally block restores it
        // even if run throws.
        System.setErr(new PrintStream(printed, true));
        try {
            host.run("tap ll_fenxi", "tapText 有理数综合(未开始)", "tapText 开始答题", "tapText B", "tap bt_next_question");
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        // A subjective question with no picture is refused with 请上传答案.
        assertTrue(host.run("tap bt_next_question", "tapText 提交").contains("请上传答案"));
        String uploaded = host.run("tap bt_take_photo", "tapText 从相册选择", "pick");
        // The picture is compressed and put to the OSS stand-in off the main thread: wait for its answer.
        for (int i = 0; i < 50 && !uploaded.contains("上传成功"); i++) {
            Thread.sleep(100);
            host.settle();
            uploaded = host.screen();
        }
        assertTrue(uploaded, uploaded.contains("上传成功") && uploaded.contains("重新上传答案"));
        String report = host.run("tap bt_next_question", "tapText 提交");
        assertTrue(report, report.contains("HomeworkResultActivity") && report.contains("班级平均正确率 100%"));
        // The second answer of homework 5 is the photo sheet: its URL must point under the
        // yifenceng-image/student path of the local server, and right stays empty because it has
        // not been marked.
        JsonObject sheet = answers("5", "2001").get(1);
        assertTrue(Store.str(sheet, "answerUrl"), Store.str(sheet, "answerUrl").matches("http://127\\.0\\.0\\.1:\\d+/yifenceng-image/student/.+"));
        assertEquals("", Store.str(sheet, "right"));
    }

    @Test
    public void voiceRemarkIsFetchedAndPlayed() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_fenxi", "tapText 有理数综合(未开始)", "tapText 6秒语音 点击收听");
        // The first tap on the voice remark must leave iv_animotion with a running
        // AnimationDrawable.
        Drawable playing = ((ImageView) host.find("iv_animotion")).getDrawable();
        assertTrue(String.valueOf(playing), playing instanceof AnimationDrawable && ((AnimationDrawable) playing).isRunning());
    }

    @Test
    public void aSecondTapStopsTheVoiceRemark() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_fenxi", "tapText 有理数综合(未开始)", "tapText 6秒语音 点击收听", "tapText 6秒语音 点击收听");
        // After a second tap, the same drawable must no longer be running.
        Drawable stopped = ((ImageView) host.find("iv_animotion")).getDrawable();
        assertFalse(String.valueOf(stopped), ((AnimationDrawable) stopped).isRunning());
    }
}
