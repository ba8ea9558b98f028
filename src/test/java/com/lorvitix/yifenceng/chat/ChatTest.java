/*
 * Checks chat flows end to end. It covers the teacher's online switch and the stored status, a
 * student's messages to an online or an offline teacher, a message delivered from another seeded
 * user, and the forced-offline dialog. The deliver helper connects as another user and sends, then
 * reconnects the app's own user. The tests read and set the teacher's conversation field directly
 * in StandInServer's store.
 */
package com.lorvitix.yifenceng.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.chat.util.RongIMUtil;
import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.utils.PreferencesUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Chat: the online-tutoring switch, conversations through the IM stand-in, forced offline by another device's login. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Finds the stored user with uid u1001, whose conversation field the tests read and set.
     */
    private static JsonObject teacher() {
        return StandInServer.store().find("users", "uid", "u1001");
    }

    /**
     * Another user of the seed sends a message through the IM stand-in; then the app's user
     * connects again, as the app does at its start, and receives it.
     */
    static void deliver(AppHost host, String uid, String name, Conversation.ConversationType type, String target, MessageContent content) {
        // The token is a JSON object of userId and name; the callbacks are empty, so the result of
        // the connect is ignored.
        RongIMClient.connect("{\"userId\":\"" + uid + "\",\"name\":\"" + name + "\"}", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongIMClient.getInstance().sendMessage(Message.obtain(target, type, content), null, null, null);
        // Reconnecting the app's user is what brings in the message just sent; settle runs the
        // resulting work.
        RongIMUtil.connect(host.top());
        host.settle();
    }

    @Test
    public void onlineSwitchStoresTheTeachersStatus() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_xiaoxi", "tap iv_switch");
        // The switch must set conversation to "1" in the store, select the view and save status
        // "1" in the preferences; a second tap must bring both back to "0".
        assertEquals("1", teacher().get("conversation").getAsString());
        assertTrue(host.find("iv_switch").isSelected());
        assertEquals("1", PreferencesUtils.getString(host.top(), "status"));
        host.run("tap iv_switch");
        assertEquals("0", teacher().get("conversation").getAsString());
        assertFalse(host.find("iv_switch").isSelected());
    }

    @Test
    public void studentChatsWithAnOnlineTeacher() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // Puts the teacher online in the store, without the teacher's app.
        teacher().addProperty("conversation", "1");
        host.run("tap ll_xiaoxi", "tap iv_contacts", "tapText 王芳");
        String screen = host.run("type android:edit 老师，第三题怎么做？", "tap android:button1");
        assertTrue(screen, screen.contains("我：老师，第三题怎么做？"));
        // Two backs return to the conversation list, whose preview shows the message under the
        // teacher's name.
        assertTrue(host.run("back", "back").contains("王芳：老师，第三题怎么做？"));
    }

    @Test
    public void messageToAnOfflineTeacherIsHeldBack() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap ll_xiaoxi", "tap iv_contacts", "tapText 王芳");
        String screen = host.run("type android:edit 在吗", "tap android:button1");
        // With the teacher offline, the notice appears and the message is not shown as sent.
        assertTrue(screen, screen.contains("老师暂时没有在线辅导您还不可以发送消息") && !screen.contains("我：在吗"));
    }

    @Test
    public void teachersMessageShowsInTheStudentsConversationAndBadge() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        // Sends from the teacher u1001 to the student u2001 as a private conversation.
        deliver(host, "u1001", "王芳", Conversation.ConversationType.PRIVATE, "u2001", TextMessage.obtain("李明，作业订正了吗？"));
        host.run("tap ll_buzhi", "tap iv_my_vedio", "back");
        assertEquals("1", ((TextView) host.find("tv_message_size")).getText().toString());
        String tab = host.run("tap ll_xiaoxi");
        // The preview must show the unread count (1) after the text.
        assertTrue(tab, tab.contains("王芳：李明，作业订正了吗？ (1)"));
        assertTrue(host.run("item android:list 0").contains("王芳：李明，作业订正了吗？"));
    }

    @Test
    public void loggedInElsewhereOffersToLogInAgain() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        // The otherDevice command logs the same account in elsewhere; the app must show the
        // forced-offline notice.
        assertTrue(host.run("otherDevice 13800000001 123456").contains("您的账号已在其他设备登录"));
        String screen = host.run("tapText 重新登录");
        // Logging in again must reach MainActivity with the notice gone and the IM user back as
        // u1001.
        assertTrue(screen, screen.startsWith("== MainActivity") && !screen.contains("下线通知"));
        assertEquals("u1001", RongIMClient.getInstance().getCurrentUserId());
        // Choosing 退出 on the same notice instead must end on LoginActivity.
        assertTrue(host.run("otherDevice 13800000001 123456", "tapText 退出").startsWith("== LoginActivity"));
    }
}
