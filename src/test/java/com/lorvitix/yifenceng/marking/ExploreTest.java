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
        System.out.println(host.run("tapText 校本资源"));
        System.out.println(host.run("tapText 下列各数中，是负数的是（　）"));
        System.out.println(host.run("tapText 题目报错"));
    }
}
