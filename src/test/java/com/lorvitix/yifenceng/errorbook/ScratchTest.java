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
        System.out.println(host.run("tap ll_xiaoxi"));
        System.out.println(host.run("tapText 系统消息"));
        System.out.println(host.run("tapText 上周推荐的练习"));
        System.out.println(host.run("back", "tapText 老师推荐的练习"));
        System.out.println(host.run("item cprv_option 2", "tap bt_commit"));
        System.out.println(host.run("tap bt_next_question", "item cprv_option 1", "tap bt_commit"));
        System.out.println(host.run("tap bt_next_question"));
        System.out.println(host.run("tapText 查看测试报告"));
    }
}
