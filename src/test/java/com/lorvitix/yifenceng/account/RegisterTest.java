/*
 * Robolectric tests of registration: a number gets an SMS code and a password, a role is chosen on
 * SelectIdenty, the profile is completed on InformationActivity and submitted, and the new account
 * then logs in. register drives the first part, and the tests go on from the role screen. Stored
 * fields checked through Users show the progress: the account type is "4" right after registering
 * and "2" once a teacher's profile is submitted. Two tests write a picture into the public
 * Pictures folder and "pick" it by path; one checks that the source file is untouched, the other
 * reads the uploaded copy through StandInServer's store and the target/server-files folder.
 */
package com.lorvitix.yifenceng.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.google.gson.JsonArray;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;

import server.StandInServer;
import server.Store;

/** Register with an SMS code, pick a role, complete the profile, log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Every test here registers this one number.
     */
    private static final String PHONE = "13700000009";

    /** Registers PHONE with the code the SMS brought, or with the code given. */
    private static String register(AppHost host, String code) {
        host.run("tap tv_regist", "type et_register_phone " + PHONE, "tap tv_register_captcha");
        // A null code fills in the code that was sent; any other value is typed as it is, to test
        // refusals. The password abc123 is the one used later to log in.
        return host.run(code != null ? "type et_register_captcha " + code : "sms et_register_captcha " + PHONE,
                "type et_register_pwd abc123", "tap btn_register_done");
    }

    @Test
    public void registerOpensRoleChoice() {
        String screen = register(AppHost.launch(), null);
        // Registering opens the role choice, with the account type stored as "4" before a role is
        // chosen.
        assertTrue(screen, screen.startsWith("== SelectIdenty"));
        assertEquals("4", Users.field(PHONE, "type"));
        String avatar = Users.field(PHONE, "avatar");
        // A new account gets the default avatar, the same one already held by account 13900000002.
        assertTrue(avatar, avatar.endsWith("/avatar/default.png") && avatar.equals(Users.field("13900000002", "avatar")));
    }

    @Test
    public void wrongCodeAndTakenPhoneRefused() {
        AppHost host = AppHost.launch();
        // A typed "000000" is refused with "验证码错误" on RegisterActivity.
        String screen = register(host, "000000");
        assertTrue(screen, screen.startsWith("== RegisterActivity") && screen.contains("验证码错误"));
        // The teacher's existing number is refused already at the code request.
        screen = host.run("type et_register_phone 13800000001", "tap tv_register_captcha");
        assertTrue(screen, screen.contains("获取验证码失败"));
    }

    @Test
    public void completeProfileThenLogIn() {
        AppHost host = AppHost.launch();
        register(host, null);
        // Chooses the teacher role, moves on, and fills every profile field; the birthday and
        // course dialogs are confirmed without changes, so they keep their defaults.
        String screen = host.run("tap cb_identy_select_teacher", "tap tv_titlebar_right",
                "tap fl_information_avatar", "tapText 从相册选择", "pick",
                "tap rl_information_nickname", "type tv_nickname_edit 张老师", "tap right_rl",
                "tap rl_information_realname", "type tv_nickname_edit 张伟", "tap right_rl",
                "tap rl_information_sex", "tapText 男",
                "tap rl_information_birthday", "tapText 确定",
                "tap rl_information_course", "tapText 确定",
                "tap rl_information_school", "item rv_school_lists 1");
        // The default course shows "初一 数学", and school index 1 is 第二中学.
        assertTrue(screen, screen.contains("第二中学") && screen.contains("初一 数学"));
        // Submitting a complete profile goes back to the login screen.
        screen = host.run("tap btn_information_submit");
        assertTrue(screen, screen.startsWith("== LoginActivity"));
        assertEquals("2", Users.field(PHONE, "type"));
        assertEquals("2", Users.field(PHONE, "schoolId"));
        // The untouched course wheel stores subjectId "10", where "wheel 1 1" in the me tab tests
        // gives "11".
        assertEquals("10", Users.field(PHONE, "subjectId"));
        assertTrue(Users.field(PHONE, "avatar").contains("/files/"));
        // The default birthday is today, stored as year/month/day with no zero padding because the
        // int parts are joined directly.
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "/" + today.getMonthValue() + "/" + today.getDayOfMonth(), Users.field(PHONE, "birthday"));
        // A new teacher starts on the first textbook of his subject, which 更新 changes.
        screen = host.run("type et_login_pwd abc123", "tap btn_login", "tapText 同意");
        // After login the home screen lists the first chapter and lesson, and no "加载中" loading
        // text is left.
        assertTrue(screen, screen.contains("数学七年级上册\n  第一章\n  1.1 正数和负数") && !screen.contains("加载中"));
        // btn_update opens the textbook choice; index 1 in the recycler list, then "2.1 整式" and
        // "单项式", move the home page to chapter two.
        screen = host.run("tap btn_update", "tap rl_chapter", "item recycler 1", "tapText 2.1 整式", "tapText 单项式");
        assertTrue(screen, screen.contains("[TeacherHomePageFragment]") && screen.contains("第二章\n  2.1 整式"));
        screen = host.run("tap ll_wo");
        assertTrue(screen, screen.startsWith("== MainActivity") && screen.contains("张老师") && screen.contains("第二中学"));
    }

    @Test
    public void newStudentGetsTheGradeOfHisPeriod() {
        AppHost host = AppHost.launch();
        register(host, null);
        // The student version of the same flow, choosing school index 0.
        host.run("tap cb_identy_select_student", "tap tv_titlebar_right", "tap fl_information_avatar", "tapText 从相册选择", "pick",
                "tap rl_information_nickname", "type tv_nickname_edit 小丽", "tap right_rl",
                "tap rl_information_realname", "type tv_nickname_edit 孙丽", "tap right_rl",
                "tap rl_information_sex", "tapText 女", "tap rl_information_birthday", "tapText 确定",
                "tap rl_information_course", "tapText 确定", "tap rl_information_school", "item rv_school_lists 0",
                "tap btn_information_submit");
        // The submitted student is stored with grade "7".
        assertEquals("7", Users.field(PHONE, "grade"));
        String home = host.run("type et_login_pwd abc123", "tap btn_login");
        // The student's HomeFragment shows the real name 孙丽, not the nickname, with the first
        // lesson of the textbook.
        assertTrue(home, home.contains("[HomeFragment]") && home.contains("孙丽") && home.contains("数学七年级上册\n  1.1 正数和负数"));
    }

    @Test
    public void submitWithoutAvatarRefused() {
        AppHost host = AppHost.launch();
        register(host, null);
        // Fills everything but the avatar.
        String screen = host.run("tap tv_titlebar_right",
                "tap rl_information_nickname", "type tv_nickname_edit 小红", "tap right_rl",
                "tap rl_information_realname", "type tv_nickname_edit 王红", "tap right_rl",
                "tap rl_information_sex", "tapText 女", "tap rl_information_birthday", "tapText 确定",
                "tap rl_information_course", "tapText 确定",
                "tap rl_information_school", "item rv_school_lists 0", "tap btn_information_submit");
        // Submission is refused with "请设置头像", and the type stays "4", so nothing was stored.
        assertTrue(screen, screen.startsWith("== InformationActivity") && screen.contains("请设置头像"));
        assertEquals("4", Users.field(PHONE, "type"));
    }

    @Test
    public void submitWithoutSchoolNamesTheSchool() {
        AppHost host = AppHost.launch();
        register(host, null);
        // Fills everything but the school; submission is refused with "学校不能为空".
        String screen = host.run("tap tv_titlebar_right", "tap fl_information_avatar", "tapText 从相册选择", "pick",
                "tap rl_information_nickname", "type tv_nickname_edit 小红", "tap right_rl",
                "tap rl_information_realname", "type tv_nickname_edit 王红", "tap right_rl",
                "tap rl_information_sex", "tapText 女", "tap rl_information_birthday", "tapText 确定",
                "tap rl_information_course", "tapText 确定", "tap btn_information_submit");
        assertTrue(screen, screen.startsWith("== InformationActivity") && screen.contains("学校不能为空"));
    }

    @Test
    public void pickedAvatarPictureIsLeftAsItWas() throws IOException {
        AppHost host = AppHost.launch();
        register(host, null);
        // A 60 x 60 PNG is written to the public Pictures folder so "pick" can be given its path.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The bytes before picking are kept to show that the upload leaves the source file as it
        // was.
        byte[] before = Files.readAllBytes(picture.toPath());
        host.run("tap tv_titlebar_right", "tap fl_information_avatar", "tapText 从相册选择", "pick " + picture.getPath());
        assertArrayEquals(before, Files.readAllBytes(picture.toPath()));
    }

    @Test
    public void widePanoramaAvatarIsScaledDown() throws IOException {
        AppHost host = AppHost.launch();
        register(host, null);
        // A 4000 x 1000 picture, wide enough that the upload has to be scaled.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "panorama.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.run("tap tv_titlebar_right", "tap fl_information_avatar", "tapText 从相册选择", "pick " + picture.getPath());
        // The last record in the "files" list is the avatar just uploaded.
        JsonArray files = StandInServer.store().list("files");
        String url = Store.str(files.get(files.size() - 1).getAsJsonObject(), "url");
        // The 7 added skips "/files/" itself, so the rest of the URL is the file name under
        // target/server-files.
        Bitmap uploaded = BitmapFactory.decodeFile("target/server-files/" + url.substring(url.lastIndexOf("/files/") + 7));
        // Neither side more than twice 480 x 800: the 4000 x 1000 panorama is sampled down to 500 x 125.
        assertEquals(500, uploaded.getWidth());
    }
}
