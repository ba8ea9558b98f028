package com.lorvitix.yifenceng.classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StandInServer;
import server.Store;

/** The teacher's class jobs: class list, class settings, groups and students, student reports. */
@RunWith(RobolectricTestRunner.class)
public class TeacherClassesTest {

    private static AppHost classList() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_class");
        return host;
    }

    /** Me tab → 班级管理 → a class's settings, and its group chat. */
    @Test
    public void classListOpensSettingsAndGroupChat() {
        AppHost host = classList();
        String list = host.screen();
        assertTrue(list, list.contains("ClassManageActivity") && list.contains("初一(1)班\n  共3人") && list.contains("初一(2)班\n  共2人"));
        String settings = host.run("tapText 初一(1)班");
        assertTrue(settings, settings.contains("ClassInfoUpdateActivity") && settings.contains("学生管理") && settings.contains("当前共3人"));
        String chat = host.run("tapText 进入群聊");
        assertTrue(chat, chat.contains("ConversationActivity") && chat.contains("初一(1)班"));
    }

    /** The seeded teacher renames a class and the class list shows it. */
    @Test
    public void renameStepsFile() throws IOException {
        String steps = new String(Files.readAllBytes(Paths.get("steps/teacher-rename-class.txt")), StandardCharsets.UTF_8);
        String screen = AppHost.launch().run(steps);
        assertTrue(screen, screen.contains("ClassManageActivity") && screen.contains("七年级一班\n  共3人"));
    }

    /** Allow-join and the logo are stored; dissolving needs the login password. */
    @Test
    public void classSettings() {
        AppHost host = classList();
        host.run("tapText 初一(1)班", "tap sb_allowadd", "back", "tapText 初一(1)班");
        assertFalse(((CompoundButton) host.find("sb_allowadd")).isChecked());
        host.run("tap rl_class_detail_avatar", "tapText 从相册选择", "pick");
        assertTrue(Store.str(StandInServer.store().find("classes", "id", "1"), "url").contains("/files/"));

        String wrong = host.run("back", "tapText 初一(2)班", "tapText 解散班级", "type et_update_dialog_content 654321", "tapText 确定");
        assertTrue(wrong, wrong.contains("ClassInfoUpdateActivity") && wrong.contains("(toast) 密码错误"));
        String done = host.run("tapText 解散班级", "type et_update_dialog_content 123456", "tapText 确定");
        assertTrue(done, done.contains("ClassManageActivity") && done.contains("(toast) 操作成功") && !done.contains("初一(2)班"));
    }

    /** Levels set in a batch, a student added from the school (the class list counts him) and one removed by swiping. */
    @Test
    public void groupsAndStudents() {
        AppHost host = classList();
        host.run("tapText 初一(1)班", "tap rl_class_detail_student");
        String levels = host.run("tapText 批量修改", "tapText 编辑列表", "item rv 0", "tapText 确定", "tapText C层");
        assertTrue(levels, levels.contains("(toast) 修改成功") && levels.indexOf("李明") < levels.indexOf("张华"));

        String added = host.run("tapText 批量修改", "tapText 添加", "tapText 刘洋");
        assertTrue(added, added.contains("AllStudentActivity") && added.contains("(toast) 添加成功") && !added.contains("刘洋"));
        String again = host.run("tapText 李明");
        assertTrue(again, again.contains("(toast) 李明已在班级中"));
        String list = host.run("back", "back", "back");
        assertTrue(list, list.contains("ClassManageActivity") && list.contains("初一(1)班\n  共4人"));

        String removed = host.run("tapText 初一(1)班", "tap rl_class_detail_student", "swipe rv 0", "touch rv 0 tv_delete", "tapText 确定");
        assertTrue(removed, removed.contains("张华\n  删除\n  刘洋\n  删除\n  王强") && !removed.contains("李明"));
        String reports = host.run("back", "back", "back", "tap ll_buzhi", "tap tv_student_report");
        assertTrue(reports, reports.contains("A组\n  B组\n  C组\n  张华\n  刘洋\n  王强"));
    }

    /** A student of 初一(2)班 who joins 初一(1)班 brings none of 初一(2)班's homework into its ranking. */
    @Test
    public void joinedStudentRanksOnThisClassesHomeworkOnly() {
        AppHost host = classList();
        host.run("tapText 初一(1)班", "tap rl_class_detail_student", "tapText 批量修改", "tapText 添加", "tapText 赵敏");
        String ranking = host.run("back", "back", "back", "back", "tap ll_fenxi", "tapText 初一(1)班");
        assertTrue(ranking, ranking.contains("赵敏\n  A组\n  正确率：\n  0.0%\n  提交率：\n  0.0%")
                && ranking.contains("李明\n  B组\n  正确率：\n  66.7%\n  提交率：\n  33.3%"));
    }

    /** The student report list groups a class's students by level; a student opens the study state. */
    @Test
    public void studentReportList() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String first = host.run("tapText 同意", "tap tv_student_report");
        assertTrue(first, first.contains("StudentAnalyseListActivity") && first.contains("A组\n  张华\n  B组\n  李明\n  C组\n  王强"));
        String other = host.run("tap rl_change_class", "tapText 初一(2)班");
        assertTrue(other, other.contains("A组\n  赵敏\n  B组\n  陈静\n  C组"));
        String state = host.run("tapText 赵敏");
        assertTrue(state, state.contains("StudyStateActivity") && state.contains("赵敏"));
    }

    /** A class whose students were all removed shows none of the class shown before it in the student reports. */
    @Test
    public void studentReportOfAnEmptiedClass() {
        AppHost host = classList();
        host.run("tapText 初一(2)班", "tap rl_class_detail_student", "swipe rv 0", "touch rv 0 tv_delete", "tapText 确定",
                "swipe rv 0", "touch rv 0 tv_delete", "tapText 确定");
        String empty = host.run("back", "back", "back", "tap ll_buzhi", "tap tv_student_report", "tap rl_change_class", "tapText 初一(2)班");
        assertTrue(empty, empty.contains("初一(2)班") && !empty.contains("张华"));
    }

    /** A teacher's class list holds only the classes the teacher teaches. */
    @Test
    public void otherTeacherSeesOwnClassesOnly() {
        AppHost host = AppHost.launchLoggedIn("13800000002", "123456");
        String list = host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_class");
        assertTrue(list, list.contains("初一(3)班\n  共1人\n  初一(4)班\n  共1人") && !list.contains("初一(1)班"));
    }
}
