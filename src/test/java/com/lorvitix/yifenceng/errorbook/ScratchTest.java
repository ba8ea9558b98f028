package com.lorvitix.yifenceng.errorbook;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void explore() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        System.out.println(host.run("tap rl_breakthrough"));
        System.out.println(host.run("tapText 第三章、一元一次方程"));
        System.out.println(host.run("back", "tapText 第一章、有理数"));
        System.out.println(host.run("tapText 1.2 有理数"));
        System.out.println(host.run("tap btn_start"));
        System.out.println(host.run("item cprv_option 1"));
        System.out.println(host.run("tap bt_commit"));
        System.out.println(host.run("tap bt_next_question"));
        System.out.println(host.run("item cprv_option 1"));
        System.out.println(host.run("tap bt_commit"));
        System.out.println(host.run("tap bt_next_question"));
        System.out.println(host.run("tapText 查看班级排名"));
    }
}
