package com.lorvitix.yifenceng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Job 7: third-party sign-in and binding, up to the platform's answer that it is not on this device. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyTest {

    @Test
    public void thirdPartyLoginShowsPlatformUnavailable() {
        String screen = AppHost.launch().run("tap iv_login_weixin");
        assertTrue(screen, screen.startsWith("== LoginActivity") && screen.contains("Authorize fail"));
    }

    @Test
    public void bindListShowsStoredAccountsAndUnbindDropsOne() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tap ll_wo", "tap rl_me_fragment_account");
        assertEquals("已绑定", ((TextView) host.find("tv_bind_account_qq")).getText().toString());
        assertEquals("未绑定", ((TextView) host.find("tv_bind_account_wx")).getText().toString());
        host.run("tap rl_bindaccount_qq", "tapText 确认解绑");
        assertEquals("未绑定", ((TextView) host.find("tv_bind_account_qq")).getText().toString());
        assertEquals(0, StandInServer.store().list("thirdAccounts").size());
        String screen = host.run("tap rl_bindaccount_sina");
        assertTrue(screen, screen.contains("Authorize fail"));
    }
}
