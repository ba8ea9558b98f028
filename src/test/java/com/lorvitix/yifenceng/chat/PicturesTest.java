package com.lorvitix.yifenceng.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.StandInServer;

/** Chat pictures: view, save, draw on and send a picture; forward, save and delete one. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    private AppHost host;

    /** The teacher, online, sends a picture from the gallery to her class group through the conversation screen. */
    @Before
    public void pictureToTheClass() {
        host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意");
        StandInServer.store().find("users", "uid", "u1001").addProperty("conversation", "1");
        // `android:button2` is a framework button id. `pick` answers the last request for a result
        // that no activity here could take.
        String screen = host.run("tap ll_xiaoxi", "tap iv_contacts", "tapText 初一(1)班", "tap android:button2", "pick");
        assertTrue(screen, screen.contains("我：[图片]"));
    }

    private static int savedPictures() {
        String[] names = new File(Environment.getExternalStorageDirectory(), "DCIM/YiMath").list();
        // `File.list` returns null while the folder does not yet exist; that counts as 0 saved
        // pictures.
        return names == null ? 0 : names.length;
    }

    @Test
    public void savesDrawsOnAndSendsAPicture() {
        assertTrue(host.run("item android:list 0").startsWith("== ChatEditPicActivity"));
        // The count is read before the download, so files already there do not affect the check.
        int saved = savedPictures();
        assertTrue(host.run("tapText 下载").contains("保存成功"));
        assertEquals(saved + 1, savedPictures());
        String screen = host.run("tapText 编辑", "stroke rl_root", "tap tv_send");
        // The edited picture follows the first one.
        assertTrue(screen, screen.startsWith("== ConversationActivity") && screen.split("我：\\[图片\\]").length == 3);
    }

    @Test
    public void forwardsSavesAndDeletesAPicture() {
        // Long-pressing row 0 opens the picture's menu. The forward picker's search field filters
        // by pinyin, here a full name.
        String dialog = host.run("longPress android:list 0", "tapText 转发", "type clearEditText zhanghua", "tapText 张华");
        assertTrue(dialog, dialog.contains("发送给：") && dialog.contains("张华"));
        assertTrue(host.run("tapText 发送").contains("发送成功"));
        assertTrue(host.run("longPress android:list 0", "tapText 保存").contains("保存成功"));
        String screen = host.run("longPress android:list 0", "tapText 删除");
        // After the delete, no "[图片]" line is left anywhere in the chat's dump.
        assertTrue(screen, !screen.contains("[图片]"));
    }
}
