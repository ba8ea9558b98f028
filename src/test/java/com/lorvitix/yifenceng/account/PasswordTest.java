/*
 * Robolectric tests of the two password paths: a reset confirmed by an SMS code, and an account
 * recovery that skips SMS to the old phone by proving identity and moving the account to a new
 * number. The "sms <id> <phone>" command fills a field with the code the SMS to that phone
 * brought, while "type" enters a fixed code that is expected to be wrong. A code must be requested
 * with the captcha button before "sms" can fill it. proveIdentity drives the recovery form up to
 * its done button and uses findDatePicker to set the birthday directly in the dialog.
 */
package com.lorvitix.yifenceng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A new password by SMS; a new phone and password without SMS to the old phone. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void resetBySmsThenOnlyNewPasswordLogsIn() {
        AppHost host = AppHost.launch();
        // Requesting the code first is what gives the phone a code for "sms" to fill in.
        host.run("tap tv_forget_password", "type et_resetpwd1_phone 13800000001", "tap tv_resetpwd1_captcha");
        String screen = host.run("sms et_resetpwd1_captcha 13800000001", "tap btn_resetpwd1_next",
                "type et_resetpwd2_pwd1 newpass1", "type et_resetpwd2_pwd2 newpass1", "tap btn_resetpwd2_done");
        assertTrue(screen, screen.startsWith("== LoginActivity"));
        // Once the reset is done, the old password "123456" must be refused with "密码错误" and only
        // newpass1 accepted.
        screen = host.run("type et_login_name 13800000001", "type et_login_pwd 123456", "tap btn_login");
        assertTrue(screen, screen.startsWith("== LoginActivity") && screen.contains("密码错误"));
        screen = host.run("type et_login_pwd newpass1", "tap btn_login");
        assertTrue(screen, screen.startsWith("== MainActivity"));
    }

    @Test
    public void wrongCodeAndUnequalPasswordsRefused() {
        AppHost host = AppHost.launch();
        host.run("tap tv_forget_password", "type et_resetpwd1_phone 13800000001", "tap tv_resetpwd1_captcha");
        // A typed 111111 is not the sent code, so the flow stays on VerifyPasswordActivity with
        // "验证码错误".
        String screen = host.run("type et_resetpwd1_captcha 111111", "tap btn_resetpwd1_next");
        assertTrue(screen, screen.startsWith("== VerifyPasswordActivity") && screen.contains("验证码错误"));
        // With a correct code but unequal new passwords, ResetPwdActivity refuses with "两次密码不一致"
        // and the stored password stays "123456".
        screen = host.run("sms et_resetpwd1_captcha 13800000001", "tap btn_resetpwd1_next",
                "type et_resetpwd2_pwd1 newpass1", "type et_resetpwd2_pwd2 newpass2", "tap btn_resetpwd2_done");
        assertTrue(screen, screen.startsWith("== ResetPwdActivity") && screen.contains("两次密码不一致"));
        assertEquals("123456", Users.field("13800000001", "password"));
    }

    /** ProofIdentity2 up to its done button, with the given real name and 李明's birthday. */
    private static String proveIdentity(AppHost host, String name) {
        // Starts from the no-captcha link, enters the phone of the student account, then fills
        // school, grade, real name and nickname, and picks the sex from its dialog; tapping the
        // birthday field opens a date dialog.
        host.run("tap tv_forget_password", "tap tv_resetpwd1_nocaptcha",
                "type et_proof_identity_phone 13900000001", "tap btn_proof_identity_next",
                "type et_proof_identity2_school 第一实验中学", "type et_proof_identity2_grade 初一",
                "type et_proof_identity2_name " + name, "type et_proof_identity2_nickname 小明",
                "tap et_proof_identity2_sex", "tapText 男", "tap et_proof_identity2_bir");
        // No command sets a date, so the DatePicker is found in the newest dialog's view tree and
        // set directly; its month is zero-based, so (2008, 4, 20) is 20 May 2008.
        findDatePicker(ShadowDialog.getLatestDialog().getWindow().getDecorView()).updateDate(2008, 4, 20);
        // Confirms the date dialog and submits, returning the resulting screen.
        return host.run("tapText 确定", "tap btn_proof_identity2_done");
    }

    /**
     * Depth-first search that returns the view itself if it is a DatePicker, else the first
     * DatePicker among its descendants in child order, else null.
     */
    private static DatePicker findDatePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // The instanceof test in the condition ends the loop at once for a leaf view, so the cast
        // is only made on a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void recoverWithoutSmsMovesAccountToNewPhone() {
        AppHost host = AppHost.launch();
        // The real name "李明" matches the stored student, so the form moves on to
        // ProofIdentity3Activity.
        String screen = proveIdentity(host, "李明");
        assertTrue(screen, screen.startsWith("== ProofIdentity3Activity"));
        // The new number gets its own code; with it and a new password the account moves there,
        // and only that number and password then log in as the student.
        host.run("type et_proof_identity3_phone 13900000099", "tap btn_proof_identity3_captcha");
        screen = host.run("sms et_proof_identity3_captcha 13900000099",
                "type et_proof_identity3_pwd newpass2", "tap btn_proof_identity3_next");
        assertTrue(screen, screen.startsWith("== LoginActivity"));
        screen = host.run("type et_login_name 13900000099", "type et_login_pwd newpass2", "tap btn_login");
        assertTrue(screen, screen.startsWith("== MainStudentActivity"));
    }

    @Test
    public void wrongIdentityRefused() {
        // A wrong real name keeps the user on ProofIdentity2Activity and leaves the stored phone
        // unchanged.
        String screen = proveIdentity(AppHost.launch(), "李华");
        assertTrue(screen, screen.startsWith("== ProofIdentity2Activity"));
        assertEquals("13900000001", Users.field("13900000001", "phone"));
    }
}
