/*
 * Robolectric tests of the me tab and profile editing, each driving a fresh AppHost with command
 * strings such as "tap <id>", "tapText <text>", "type <id> <text>", "pick" and "back". Each run
 * call returns the screen as text; the tests check that text, the class of host.top(), single
 * views from host.find, and the stored user record read through Users.field. Teacher sessions
 * (13800000001) must tap "同意" before the tab bar can be used, while student sessions (13900000001)
 * go straight to "tap ll_wo". Every test logs in on its own, so no state is carried between tests.
 */
package com.lorvitix.yifenceng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.utils.IsDisplay;
import com.lorvitix.yifenceng.utils.UserPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The me tab, editing one's own profile, inviting by share. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void teacherMeTabShowsUserAndOpensEachRow() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // The "同意" prompt comes first for the teacher; tapping ll_wo before it is dismissed would
        // not reach the me tab.
        String screen = host.run("tapText 同意", "tap ll_wo");
        assertTrue(screen, screen.contains("王老师") && screen.contains("数学") && screen.contains("第一实验中学"));
        // The myclass row belongs to the student layout only; the student test below checks the
        // reverse.
        assertNull(host.find("rl_me_fragment_myclass"));
        // Each pair is a row id and the simple class name of the activity that tapping it must
        // bring to the top.
        String[][] rows = {{"ll_me_fragment_profile", "ProfileActivity"}, {"rl_me_fragment_class", "ClassManageActivity"},
                {"rl_me_fragment_account", "BindAccountActivity"}, {"rl_me_fragment_setting", "SettingActivity"},
                {"rl_me_fragment_help", "HelpActivity"}, {"rl_me_fragment_erweima", "QRCodeActivity"},
                {"tv_user_agreement", "UserAgreementActivity"}, {"tv_privacy_policy", "PrivacyPolicyActivity"}};
        // Every row is tapped, checked and then left with "back", so each tap starts again from
        // the me tab; without the back, the next id would be looked up on the opened activity.
        for (String[] row : rows) {
            host.run("tap " + row[0]);
            assertEquals(row[1], host.top().getClass().getSimpleName());
            host.run("back");
        }
    }

    @Test
    public void studentMeTabHidesTeacherRows() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String screen = host.run("tap ll_wo");
        assertTrue(screen, screen.contains("小明"));
        // A student sees neither the invite row nor the class row that the teacher gets, but does
        // get rl_me_fragment_myclass.
        assertNull(host.find("rl_me_fragment_invite"));
        assertNull(host.find("rl_me_fragment_class"));
        assertNotNull(host.find("rl_me_fragment_myclass"));
    }

    @Test
    public void profileEditsAreStoredAndShownOnMeTab() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // One chain edits the nickname (confirmed with right_rl), sets the sex, flips the
        // real-name switch and picks an album avatar; "pick" with no path takes the default
        // picture.
        host.run("tap ll_wo", "tap ll_me_fragment_profile",
                "tap rl_profile_nickname", "type tv_nickname_edit 明明", "tap right_rl",
                "tap rl_profile_sex", "tapText 女", "tap iv_profile_arrow_realname", "tap rl_profile_avatar", "tapText 从相册选择", "pick");
        // The birthday dialog is confirmed without changing the date, so the stored birthday is
        // compared with the local preference rather than with a fixed value.
        String screen = host.run("tap rl_profile_birthday", "tapText 确定");
        assertTrue(screen, screen.contains("明明") && screen.contains("女"));
        assertEquals("明明", Users.field("13900000001", "nickname"));
        // Choosing "女" is expected to store the sex as "2".
        assertEquals("2", Users.field("13900000001", "sex"));
        assertTrue(Users.field("13900000001", "avatar").contains("/files/"));
        // The avatar held in the local preferences must be the same value as the one in the server
        // record.
        assertEquals(Users.field("13900000001", "avatar"), UserPrefUtils.getAVATAR());
        assertEquals(UserPrefUtils.getBIRTHDAY(), Users.field("13900000001", "birthday"));
        // Going back must land on MainStudentActivity, already showing the new nickname.
        screen = host.run("back");
        assertTrue(screen, screen.startsWith("== MainStudentActivity") && screen.contains("明明"));
    }

    @Test
    public void courseIsChosenInTheProfile() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // "wheel 1 1" selects index 1 on both wheels, which is expected to show "初一|物理" and store
        // subjectId "11".
        String screen = host.run("tapText 同意", "tap ll_wo", "tap ll_me_fragment_profile", "tap rl_profile_course", "wheel 1 1", "tapText 确定");
        assertTrue(screen, screen.contains("初一|物理"));
        assertEquals("11", Users.field("13800000001", "subjectId"));
    }

    @Test
    public void schoolIsChosenInTheProfile() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // "item rv_school_lists 1" picks the entry at index 1, expected to be 第二中学 with schoolId
        // "2".
        String screen = host.run("tapText 同意", "tap ll_wo", "tap ll_me_fragment_profile", "tap rl_profile_school", "item rv_school_lists 1");
        assertTrue(screen, screen.startsWith("== ProfileActivity") && screen.contains("第二中学"));
        assertEquals("2", Users.field("13800000001", "schoolId"));
        // The teacher's main screen, MainActivity, must show the new school once the profile is
        // left.
        screen = host.run("back");
        assertTrue(screen, screen.startsWith("== MainActivity") && screen.contains("第二中学"));
    }

    @Test
    public void realNameSwitchIsStored() {
        IsDisplay.setUpdata(false); // as in a new process: the switch starts from the login's user
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_wo", "tap ll_me_fragment_profile");
        // The switch starts checked because the student's stored realnameDisplay is 1; one tap
        // must store "0".
        assertTrue("the stored 1", ((CompoundButton) host.find("iv_profile_arrow_realname")).isChecked());
        host.run("tap iv_profile_arrow_realname");
        assertEquals("0", Users.field("13900000001", "realnameDisplay"));
    }

    @Test
    public void inviteSharesThroughPlatformBoard() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // The invite row opens a share board offering 微信 and QQ空间; picking 微信 must report success
        // under the platform name WEIXIN.
        String screen = host.run("tapText 同意", "tap ll_wo", "tap rl_me_fragment_invite");
        assertTrue(screen, screen.contains("微信") && screen.contains("QQ空间"));
        screen = host.run("tapText 微信");
        assertTrue(screen, screen.contains("WEIXIN 分享成功啦"));
    }
}
