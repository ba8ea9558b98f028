/*
 * Each test starts the app through AppHost, either with a stored login for a seeded phone number
 * and password or from scratch, drives the screens with text steps and then checks which activity
 * is on top and what UserPrefUtils now holds. The role-less test writes an edited copy of the seed
 * file under target and points the yifenceng.seed property at it before launching; its finally
 * block clears the property again so later launches in the same JVM read the normal seed.
 */
package com.lorvitix.yifenceng.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.main.MainActivity;
import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.utils.UserPrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Auto-login from the launcher and password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void storedTeacherLogsInToTheTeacherMainScreen() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // The teacher account lands on MainActivity and its stored type is "2", while the student
        // account below lands on MainStudentActivity.
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("2", UserPrefUtils.getTYPE());
    }

    @Test
    public void storedStudentLogsInToTheStudentMainScreen() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        assertTrue(host.top() instanceof MainStudentActivity);
    }

    @Test
    public void storedUserWithoutRoleCanLeaveTheRoleChoice() throws IOException {
        // 陈静 registered but has not picked a role yet (type 4).
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        Path noRole = Paths.get("target", "seed-no-role.json");
        // The replace only matches when seed.json holds exactly this substring with the same
        // spacing; if the seed is formatted differently the copy is unchanged and the test fails
        // on the SelectIdenty check.
        Files.write(noRole, seed.replace("\"uid\": \"u2005\", \"type\": 3", "\"uid\": \"u2005\", \"type\": 4").getBytes(StandardCharsets.UTF_8));
        System.setProperty("yifenceng.seed", noRole.toString());
        try {
            AppHost host = AppHost.launchLoggedIn("13900000005", "123456");
            // A stored user whose type is 4 is sent to the role choice instead of a main screen.
            assertTrue(host.top() instanceof SelectIdenty);
            String screen = host.run("back");
            // Going back from the role choice leaves no activity, which the screen text shows as a
            // "== (no activity)" header.
            assertTrue(screen, screen.startsWith("== (no activity)"));
        } finally {
            System.clearProperty("yifenceng.seed");
        }
    }

    @Test
    public void noStoredLoginOpensTheLoginScreen() {
        assertTrue(AppHost.launch().top() instanceof LoginActivity);
    }

    @Test
    public void passwordLoginOpensTheUsersMainScreenAndStoresTheUser() {
        AppHost host = AppHost.launch();
        // Steps are strings of the form "type <view id> <text>" and "tap <view id>", run in order.
        host.run("type et_login_name 13800000001", "type et_login_pwd 123456", "tap btn_login");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("13800000001", UserPrefUtils.getUSERNAME());
        // The real name is not typed anywhere, so it can only have been stored from the server's
        // login answer.
        assertEquals("王芳", UserPrefUtils.getREALNAME());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        AppHost host = AppHost.launch();
        String screen = host.run("type et_login_name 13800000001", "type et_login_pwd 654321", "tap btn_login");
        assertTrue(host.top() instanceof LoginActivity);
        // The screen text is the assertion message, so a failure prints what was shown; the
        // refusal text comes from the server.
        assertTrue(screen, screen.contains("密码错误"));
    }
}
