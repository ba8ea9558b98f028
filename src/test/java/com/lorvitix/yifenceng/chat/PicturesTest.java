package com.lorvitix.yifenceng.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorvitix.yifenceng.chat.pictureedit.GraffitiView;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.StandInServer;

/** Chat pictures (issue 15): view, save, draw on and send a picture; forward, save and delete one. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

    private AppHost host;

    /** The teacher, online, sends a picture from the gallery to her class group through the conversation screen. */
    @Before
    public void pictureToTheClass() {
        host = AppHost.launchLoggedIn("13800000001", "123456");
        StandInServer.store().find("users", "uid", "u1001").addProperty("conversation", "1");
        String screen = host.run("tap ll_xiaoxi", "tap iv_contacts", "tapText 初一(1)班", "tap android:button2", "pick");
        assertTrue(screen, screen.contains("我：[图片]"));
    }

    private static int savedPictures() {
        String[] names = new File(Environment.getExternalStorageDirectory(), "DCIM/YiMath").list();
        return names == null ? 0 : names.length;
    }

    /** A long press on the picture's row (the host's long-press step will replace performLongClick). */
    private String longPressPicture() {
        ((ListView) host.find("android:list")).getChildAt(0).performLongClick();
        host.settle();
        return host.screen();
    }

    @Test
    public void savesDrawsOnAndSendsAPicture() {
        assertTrue(host.run("item android:list 0").startsWith("== ChatEditPicActivity"));
        int saved = savedPictures();
        assertTrue(host.run("tapText 下载").contains("保存成功"));
        assertEquals(saved + 1, savedPictures());
        host.run("tapText 编辑");
        ViewGroup root = (ViewGroup) host.find("rl_root");
        View graffiti = root.getChildAt(root.getChildCount() - 1);
        assertTrue(graffiti instanceof GraffitiView);
        long now = SystemClock.uptimeMillis();
        graffiti.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        graffiti.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        graffiti.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 60, 40, 0));
        String screen = host.run("tap tv_send");
        assertTrue(screen, screen.startsWith("== ConversationActivity"));
        assertEquals(2, ((ListView) host.find("android:list")).getCount());
    }

    @Test
    public void forwardsSavesAndDeletesAPicture() {
        longPressPicture();
        String dialog = host.run("tapText 转发", "type clearEditText zhanghua", "tapText 张华");
        assertTrue(dialog, dialog.contains("发送给：") && dialog.contains("张华"));
        assertTrue(host.run("tapText 发送").contains("发送成功"));
        longPressPicture();
        assertTrue(host.run("tapText 保存").contains("保存成功"));
        longPressPicture();
        String screen = host.run("tapText 删除");
        assertTrue(screen, !screen.contains("[图片]"));
    }
}
