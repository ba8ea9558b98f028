package com.lorvitix.yifenceng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Third-party sign-in and binding, with this device's platform accounts (the share SDK's stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    @Test
    public void unboundPlatformIsRefused() {
        // Nobody is logged in here, so a WeChat sign-in must keep the login screen and show the
        // not-bound message.
        String screen = AppHost.launch().run("tap iv_login_weixin");
        assertTrue(screen, screen.startsWith("== LoginActivity") && screen.contains("该第三方账号未绑定手机号，请先用手机号登录"));
    }

    @Test
    public void bindListShowsStoredAccountsAndUnbindDropsOne() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_account");
        // The seeded teacher has a QQ binding and no WeChat binding, so the two labels differ
        // before anything is tapped.
        assertEquals("已绑定", ((TextView) host.find("tv_bind_account_qq")).getText().toString());
        assertEquals("未绑定", ((TextView) host.find("tv_bind_account_wx")).getText().toString());
        host.run("tap rl_bindaccount_qq", "tapText 确认解绑");
        assertEquals("未绑定", ((TextView) host.find("tv_bind_account_qq")).getText().toString());
        // An empty thirdAccounts list shows the unbind reached the server store, not only the
        // label on screen.
        assertEquals(0, StandInServer.store().list("thirdAccounts").size());
    }

    @Test
    public void signsInWithTheQqBoundOnThisDevice() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意");
        // QQ is unbound and then tapped again, which binds it anew from this device's platform
        // account.
        host.run("tap ll_wo", "tap rl_me_fragment_account", "tap rl_bindaccount_qq", "tapText 确认解绑", "tap rl_bindaccount_qq");
        assertEquals("已绑定", ((TextView) host.find("tv_bind_account_qq")).getText().toString());
        // 退出登录 is tapped twice because it appears again after the first tap; only then does the
        // login screen offer iv_login_qq.
        String screen = host.run("back", "tap rl_me_fragment_setting", "tapText 退出登录", "tapText 退出登录", "tap iv_login_qq");
        assertTrue(screen, screen.startsWith("== MainActivity") && screen.contains("王芳 老师") && screen.contains("登录成功"));
    }
}
