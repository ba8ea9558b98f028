package com.lorvitix.yifenceng.chat;

import android.widget.EditText;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static String send(AppHost host, String text) {
        ((EditText) host.top().findViewById(android.R.id.edit)).setText(text);
        host.top().findViewById(android.R.id.button1).performClick();
        host.settle();
        return host.screen();
    }
    @Test
    public void scratch() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_xiaoxi", "tap iv_contacts");
        System.out.println(host.run("tapText 王芳"));
        System.out.println(send(host, "老师好"));
        AppHost t = AppHost.launchLoggedIn("13800000001", "123456");
        t.run("tap ll_xiaoxi", "tap iv_switch");
        t.run("tap iv_contacts", "tapText 李明");
        System.out.println(send(t, "你好李明"));
        AppHost s = AppHost.launchLoggedIn("13900000001", "123456");
        System.out.println(s.run("tap ll_xiaoxi"));
        System.out.println(s.run("tap iv_contacts", "tapText 王芳"));
        System.out.println(send(s, "老师好2"));
    }
}
