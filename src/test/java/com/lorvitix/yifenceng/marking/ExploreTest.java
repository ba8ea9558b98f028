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
        System.out.println(host.screen());
        System.out.println(host.run("tap rl_homework"));
        System.out.println(host.run("back", "tap tv_class_report"));
    }
}
