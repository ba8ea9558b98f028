/*
 * Walks both main screens tab by tab: each "tap" of a tab view returns the screen text, which
 * names the shown fragment in brackets, and the test checks the fragment and a few texts of the
 * seeded user. The teacher runs tap 同意 first, the student test has no such step. The conversation
 * test opens a group chat directly through RongIM, then sends a message with steps and goes back
 * to the list.
 */
package com.lorvitix.yifenceng.main;

import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four tabs of both main screens. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Test
    public void teacherTabs() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意");
        assertTrue(host.screen(), host.screen().contains("[TeacherHomePageFragment]"));
        assertTrue(host.run("tap ll_fenxi").contains("[AnalyseFragment]"));
        String messages = host.run("tap ll_xiaoxi");
        // Only the teacher's message tab shows 在线辅导; studentTabs checks that it is absent for the
        // student.
        assertTrue(messages, messages.contains("[RongIMMessageFragment]") && messages.contains("在线辅导"));
        String me = host.run("tap ll_wo");
        assertTrue(me, me.contains("[MeFragment]") && me.contains("王老师") && me.contains("第一实验中学"));
    }

    @Test
    public void messagesTabListsTheUsersConversations() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // The conversation list starts empty, so the entry checked below can only come from the
        // chat opened in this test.
        assertTrue(host.run("tapText 同意", "tap ll_xiaoxi").contains("暂无会话"));
        // The chat is opened by calling RongIM directly, not through a screen; settle is called
        // after it so the next steps act on the opened chat.
        RongIM.getInstance().startGroupChat(host.top(), "1", "初一(1)班");
        host.settle();
        // Types into the view with the Android id edit, taps android:button1 to send, then goes
        // back so the list must show the conversation with its last message.
        String screen = host.run("type android:edit 明天交作业", "tap android:button1", "back");
        assertTrue(screen, screen.contains("[RongIMMessageFragment]") && screen.contains("明天交作业"));
    }

    @Test
    public void studentTabs() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        assertTrue(host.screen(), host.screen().contains("[HomeFragment]"));
        assertTrue(host.run("tap ll_fenxi").contains("[StudentHomeworkFragment]"));
        String messages = host.run("tap ll_xiaoxi");
        assertTrue(messages, messages.contains("[RongIMMessageFragment]") && !messages.contains("在线辅导"));
        String me = host.run("tap ll_wo");
        assertTrue(me, me.contains("[MeFragment]") && me.contains("小明") && me.contains("第一实验中学"));
    }
}
