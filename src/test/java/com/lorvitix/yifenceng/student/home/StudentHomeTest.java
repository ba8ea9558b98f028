package com.lorvitix.yifenceng.student.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

/** The student's home tab: red dot, dashboard, subjects, unfinished homework. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeTest {

    @Test
    public void redDotWhileHomeworkIsUnfinished() {
        assertNotNull(AppHost.launchLoggedIn("13900000001", "123456").find("iv_red_dot"));
        // 王强 has no homework to do; his home shows his name and school, as for every user with an avatar.
        AppHost host = AppHost.launchLoggedIn("13900000003", "123456");
        assertNull(host.find("iv_red_dot"));
        assertTrue(host.screen(), host.screen().contains("王强\n  第一实验中学"));
    }

    @Test
    public void everySeededStudentSeesHisTextbook() {
        // 王强 too has the grade of his class (初一), so the first textbook of his grade shows.
        String home = AppHost.launchLoggedIn("13900000003", "123456").screen();
        assertTrue(home, home.contains("数学七年级上册\n  1.1 正数和负数") && home.contains("第一章"));
    }

    @Test
    public void dashboard() {
        String home = AppHost.launchLoggedIn("13900000001", "123456").screen();
        // Unfinished: 正负数练习 and 有理数综合; the week's accuracy: the marked answers of the last 7 days.
        int right = 0, all = 0;
        for (JsonObject a : StandInServer.store().findAll("answers", "studentId", "2001")) {
            if (Long.parseLong(Store.str(a, "time")) > System.currentTimeMillis() / 1000 - 7 * 86400 && !Store.str(a, "right").isEmpty()) {
                right += "true".equals(Store.str(a, "right")) ? 1 : 0;
                all++;
            }
        }
        assertTrue(home, all > 0 && home.contains("学习情况 本周正确率\n  " + right * 100 / all + "%"));
        assertTrue(home, home.contains("[HomeFragment]") && home.contains("2个 待完成") && home.contains("李明")
                && home.contains("第一实验中学") && home.contains("数学"));
        // The textbooks, initialised by the main screen, give the first textbook, chapter and section.
        assertTrue(home, home.contains("数学七年级上册\n  1.1 正数和负数") && home.contains("第一章") && !home.contains("正在初始化教材"));
    }

    @Test
    public void switchSubject() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String physics = host.run("tap ll_subject", "tapText 物理");
        assertTrue(physics, physics.contains("物理") && physics.contains("已全部完成") && physics.contains("0%"));
        String chemistry = host.run("tap ll_subject", "tapText 化学");
        assertTrue(chemistry, chemistry.contains("资源建设中，敬请期待！") && chemistry.contains("物理"));
        String maths = host.run("tap ll_subject", "tapText 数学");
        assertTrue(maths, maths.contains("2个 待完成") && maths.contains("数学七年级上册") && maths.contains("1.1 正数和负数"));
    }

    @Test
    public void unfinishedHomework() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String list = host.run("tap ll_homework");
        assertTrue(list, list.contains("UnFinishedHomeworkActivity") && list.contains("初一(1)班") && list.contains("2个未提交")
                && list.contains("正负数练习") && list.contains("有理数综合"));
        String doing = host.run("tapText 正负数练习");
        assertTrue(doing, doing.contains("StudentDoHomeworkActivity") && doing.contains("先审题，再作答"));
    }
}
