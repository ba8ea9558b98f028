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
        System.out.println(host.run("tap ll_error_book"));
        System.out.println(host.run("tap rl_error_book"));
        System.out.println(host.run("tapText 数轴上表示-2的点与原点的距离是（　）"));
        System.out.println(host.run("tap iv_collect"));
        System.out.println(host.run("tapText 易错题"));
        System.out.println(host.run("back"));
        System.out.println(host.run("tap ll_error_source", "tap rl_source_list2"));
        System.out.println(host.run("tap ll_choice", "tap rl_choice_list3"));
        System.out.println(host.run("tapText 复习"));
        System.out.println(host.run("tap btn_complete_time"));
    }
}
