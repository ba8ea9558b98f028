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
        System.out.println(host.run("item recyclerview 1"));
        System.out.println(host.run("back", "tap rl_error_book"));
    }
}
