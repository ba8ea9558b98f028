package com.lorvitix.yifenceng.classes;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void go(AppHost host, String... steps) {
        for (String s : steps) {
            try {
                System.out.println("> " + s + "\n" + host.run(s));
            } catch (Throwable t) {
                t.printStackTrace(System.out);
                break;
            }
        }
    }

    @Test
    public void teacher() {
        go(AppHost.launchLoggedIn("13800000001", "123456"), "tap tv_student_report", "tap rl_change_class", "tapText 初一(2)班", "tap rl_change_class", "tapText 初一(1)班");
    }

    @Test
    public void student() {
        go(AppHost.launchLoggedIn("13900000001", "123456"), "tap ll_wo", "tap rl_me_fragment_myclass", "tapText 初一(1)班", "tap rl_my_class_student_class", "back", "tapText 群聊", "back", "tap btn_chat", "back");
    }
}
