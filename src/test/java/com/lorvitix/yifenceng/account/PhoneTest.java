/*
 * Robolectric tests of the teacher's two-step phone change, reached from the me tab through the
 * settings screen. Step one proves the current number with its SMS code; step two takes the new
 * number, its code and the current password, then returns to settings. openChangePhone2 runs step
 * one and requests the new number's code, leaving the fill-in to each test. The tests check which
 * activity each step lands on, the error text shown, and the phone stored in Users.
 */
package com.lorvitix.yifenceng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The teacher moves the account to a new phone, which then logs in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /**
     * Leaves the host on step two with a code already requested for newPhone but not yet filled
     * in.
     */
    private static AppHost openChangePhone2(String newPhone) {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // Step one needs the current number's own SMS code before next is accepted.
        host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_setting", "tap rl_setting_changephone",
                "type et_changephone1_phone 13800000001", "tap tv_changephone1_captcha",
                "sms et_changephone1_captcha 13800000001", "tap btn_changephone1_next",
                "type et_changephone2_phone " + newPhone, "tap tv_changephone2_captcha");
        return host;
    }

    @Test
    public void changePhoneThenNextStartLogsInWithIt() {
        AppHost host = openChangePhone2("13800000077");
        // The new number's code plus the current password "123456" completes the change and lands
        // on SettingActivity.
        String screen = host.run("sms et_changephone2_captcha 13800000077",
                "type et_changephone2_pwd2 123456", "tap btn_changephone2_done");
        assertTrue(screen, screen.startsWith("== SettingActivity"));
        assertEquals("13800000077", Users.field("13800000077", "phone"));
        // After logging out, the login screen already shows the new number, which is why only the
        // password is typed next.
        screen = host.run("tap btn_setting_exit", "tapText 退出登录");
        assertTrue(screen, screen.startsWith("== LoginActivity") && screen.contains("13800000077"));
        // The teacher logs in with the new number and again passes "同意" before the me tab shows
        // 王老师.
        screen = host.run("type et_login_pwd 123456", "tap btn_login", "tapText 同意", "tap ll_wo");
        assertTrue(screen, screen.startsWith("== MainActivity") && screen.contains("王老师"));
    }

    @Test
    public void nextNeedsTheCurrentNumbersCode() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // Pressing next without ever requesting a code keeps the user on step one.
        String screen = host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_setting", "tap rl_setting_changephone",
                "type et_changephone1_phone 13800000001", "tap btn_changephone1_next");
        assertTrue(screen, screen.startsWith("== ChangePhone1Activity"));
        // A requested but wrong code "000000" is refused with "验证码错误".
        screen = host.run("tap tv_changephone1_captcha", "type et_changephone1_captcha 000000", "tap btn_changephone1_next");
        assertTrue(screen, screen.startsWith("== ChangePhone1Activity") && screen.contains("验证码错误"));
    }

    @Test
    public void wrongPasswordOrTakenPhoneRefused() {
        // The wrong password "654321" keeps step two open.
        AppHost host = openChangePhone2("13800000077");
        String screen = host.run("sms et_changephone2_captcha 13800000077",
                "type et_changephone2_pwd2 654321", "tap btn_changephone2_done");
        assertTrue(screen, screen.startsWith("== ChangePhone2Activity"));
        // The student account's number 13900000001 is taken, so moving to it is refused even with
        // its correct code and password.
        screen = host.run("type et_changephone2_phone 13900000001", "tap tv_changephone2_captcha",
                "sms et_changephone2_captcha 13900000001",
                "type et_changephone2_pwd2 123456", "tap btn_changephone2_done");
        assertTrue(screen, screen.startsWith("== ChangePhone2Activity"));
        // After both refusals the teacher's record still has its original phone.
        assertEquals("13800000001", Users.field("13800000001", "phone"));
    }

    @Test
    public void refusedCodeRequestIsTold() {
        // The seven-digit number "1380000" makes the code request fail with "获取验证码失败".
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String screen = host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_setting", "tap rl_setting_changephone",
                "type et_changephone1_phone 1380000", "tap tv_changephone1_captcha");
        assertTrue(screen, screen.startsWith("== ChangePhone1Activity") && screen.contains("获取验证码失败"));
    }
}
