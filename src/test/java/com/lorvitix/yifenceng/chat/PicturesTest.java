package com.lorvitix.yifenceng.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.lorvitix.yifenceng.host.AppHost;

import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import server.StandInServer;

/** Chat pictures (issue 15): view, save, draw on and send a picture; forward, save and delete one. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    private AppHost host;

    /** 李明 sends the teacher a picture that the server stand-in serves; the teacher, online, opens the chat. */
    @Before
    public void pictureFromStudent() throws IOException {
        File dir = new File("target/server-files");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "chat-picture.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri uri = Uri.parse("http://localhost:" + System.getProperty("yifenceng.port") + "/files/chat-picture.png");
        host = AppHost.launchLoggedIn("13800000001", "123456");
        ChatTest.deliver(host, "u2001", "李明", Conversation.ConversationType.PRIVATE, "u1001", ImageMessage.obtain(uri, uri));
        StandInServer.store().find("users", "uid", "u1001").addProperty("conversation", "1");
        host.run("tap ll_xiaoxi", "item android:list 0");
    }

    private static int savedPictures() {
        String[] names = new File(Environment.getExternalStorageDirectory(), "DCIM/YiMath").list();
        return names == null ? 0 : names.length;
    }

    @Test
    public void savesDrawsOnAndSendsAPicture() {
        host.run("item android:list 0");
        int saved = savedPictures();
        assertTrue(host.run("tapText 下载").contains("保存成功"));
        assertEquals(saved + 1, savedPictures());
        String screen = host.run("tapText 编辑", "stroke rl_root", "tap tv_send");
        assertTrue(screen, screen.startsWith("== ConversationActivity") && screen.contains("我：[图片]"));
    }

    @Test
    public void forwardsSavesAndDeletesAPicture() {
        String dialog = host.run("longPress android:list 0", "tapText 转发", "type clearEditText zhanghua", "tapText 张华");
        assertTrue(dialog, dialog.contains("发送给：") && dialog.contains("张华"));
        assertTrue(host.run("tapText 发送").contains("发送成功"));
        assertTrue(host.run("longPress android:list 0", "tapText 保存").contains("保存成功"));
        String screen = host.run("longPress android:list 0", "tapText 删除");
        assertTrue(screen, !screen.contains("[图片]"));
    }
}
