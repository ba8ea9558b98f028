package com.lorvitix.yifenceng.marking;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        System.out.println(host.run("tap rl_homework"));
        System.out.println(host.run("tapText 有理数练习"));
        System.out.println(host.run("tapText 待批"));
        System.out.println(host.run("tap tv_mark"));
        System.out.println(host.run("tap iv_edit"));
        System.out.println(host.run("tap btn_save"));
        System.out.println(host.run("tap ll_right"));
        System.out.println(host.run("tapText 确定"));
        System.out.println(host.run("back", "tap tv_class_report"));
        System.out.println(host.run("tapText 解答题"));
    }
}
