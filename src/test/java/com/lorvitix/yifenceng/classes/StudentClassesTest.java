package com.lorvitix.yifenceng.classes;

import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The student's class jobs: my classes with switching, and a class's page. */
@RunWith(RobolectricTestRunner.class)
public class StudentClassesTest {

    private static AppHost myClasses() {
        AppHost host = AppHost.launchLoggedIn("13900000006", "123456");
        host.run("tap ll_wo", "tap rl_me_fragment_myclass");
        return host;
    }

    /** The student's two classes, the first one current; the switch is kept. */
    @Test
    public void myClassesAndSwitch() {
        AppHost host = myClasses();
        assertTrue(host.screen(), host.screen().contains("初一(3)班\n  共1人\n  当前班级\n  初一(4)班\n  共1人"));
        String switched = host.run("tapText 切换班级", "tapText 初一(4)班", "tapText 确定");
        assertTrue(switched, switched.contains("初一(3)班\n  共1人\n  初一(4)班\n  共1人\n  当前班级"));
        String again = host.run("back", "tap rl_me_fragment_myclass");
        assertTrue(again, again.contains("初一(4)班\n  共1人\n  当前班级"));
    }

    /** A class's details and members, its group chat and a private chat with its teacher. */
    @Test
    public void classPage() {
        AppHost host = myClasses();
        String page = host.run("tapText 初一(4)班");
        assertTrue(page, page.contains("StudentClassActivity") && page.contains("4\n") && page.contains("数学") && page.contains("赵刚") && page.contains("当前共1人")
                && page.contains("学校：\n  2024-09-01"));
        String members = host.run("tap rl_my_class_student_class");
        assertTrue(members, members.contains("ScanStudentActivity") && members.contains("学生(1)\n  刘洋"));
        String group = host.run("back", "tapText 群聊");
        assertTrue(group, group.contains("ConversationActivity") && group.contains("初一(4)班"));
        String teacher = host.run("back", "tap btn_chat");
        assertTrue(teacher, teacher.contains("ConversationActivity") && teacher.contains("赵刚"));
    }
}
