package com.lorvitix.yifenceng.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvitix.yifenceng.chat.contact.model.ContactBean;
import com.lorvitix.yifenceng.chat.contact.model.PinyinComparator;
import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Contacts, group details, start chat and the reminder setting. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private AppHost host;

    @Before
    public void teacherOnMessagesTab() {
        host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap ll_xiaoxi");
    }

    @Test
    public void contactsSortBySideBarAndSearchByPinyin() {
        String screen = host.run("tap iv_contacts");
        // The dump lists visible texts top to bottom, so index order is row order. The whole dump
        // is the failure message.
        assertTrue(screen, screen.indexOf("陈静") < screen.indexOf("李明") && screen.contains("初一(1)班"));
        View sideBar = host.find("sidebar");
        long now = SystemClock.uptimeMillis();
        // Touches the centre of slot 25 of the bar's 27 equal slots, counting from 0. For a
        // 540-pixel bar, y = 540 × 25.5 / 27 = 510. The letter dialog must then read Z.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, sideBar.getHeight() * 25.5f / 27, 0));
        assertEquals("Z", ((TextView) host.find("dialog")).getText().toString());
        // The filter matches pinyin initials, so "zh" keeps two names, drops a third and hides the
        // group row.
        screen = host.run("type clearEditText zh");
        assertTrue(screen, screen.contains("张华") && screen.contains("赵敏") && !screen.contains("李明") && !screen.contains("初一(1)班"));
        // `screen()` begins with "== " and the top activity's simple name, so `startsWith` checks
        // which screen opened.
        assertTrue(host.run("tapText 张华").startsWith("== ConversationActivity"));
    }

    @Test
    public void otherLettersSortLast() {
        List<ContactBean> beans = new ArrayList<>();
        // `#` sits between two letters, so the sort must move it past both and still put L before
        // Z.
        for (String letter : new String[]{"Z", "#", "L"}) {
            ContactBean bean = new ContactBean();
            bean.setSortLetters(letter);
            beans.add(bean);
        }
        Collections.sort(beans, new PinyinComparator());
        // The three letters are joined into one string, so a failure shows the whole order at
        // once.
        assertEquals("L Z #", beans.get(0).getSortLetters() + " " + beans.get(1).getSortLetters() + " " + beans.get(2).getSortLetters());
    }

    @Test
    public void groupDetailsRenameAddAndRemoveMembers() {
        // With several steps, `run` returns only the screen after the last one: here the group's
        // details.
        String details = host.run("tap iv_contacts", "tapText 初一(1)班", "tapText 详情");
        assertTrue(details, details.contains("初一(1)班") && details.contains("王芳") && !details.contains("李明"));
        // Adds a member through the picker and confirms. The next line removes the same member, so
        // the group ends as it began.
        assertTrue(host.run("tapText 添加", "tapText 李明", "tapText 确定").contains("李明"));
        assertFalse(host.run("tapText 删除", "tapText 李明", "tapText 确定").contains("李明"));
        // The rename row opens with the current group name in its field.
        assertTrue(host.run("tap rl_discuss_name").contains("初一(1)班"));
        assertTrue(host.run("type et_jobname 数学兴趣组", "tapText 完成").contains("数学兴趣组"));
    }

    @Test
    public void renamedGroupKeepsItsNameInTheMessageList() {
        host.run("tap iv_contacts", "tapText 初一(1)班", "tapText 详情", "tap rl_discuss_name", "type et_jobname 数学兴趣组", "tapText 完成");
        String list = host.run("back", "type android:edit 大家好", "tap android:button1", "back", "back");
        assertTrue(list, list.contains("数学兴趣组：大家好") && !list.contains("初一(1)班：大家好"));
    }

    @Test
    public void startChatAndReminderSetting() {
        String people = host.run("tap iv_add", "tapText 发起聊天");
        // The start-chat list offers people and no groups.
        assertTrue(people, people.startsWith("== StartChatActivity") && people.contains("李明") && !people.contains("初一(1)班"));
        String chat = host.run("tapText 李明");
        assertTrue(chat, chat.startsWith("== ConversationActivity") && chat.contains("李明"));
        // Back leaves the conversation; the reminder switch is toggled from its settings screen.
        host.run("back", "tap iv_remind", "tap sw_remind");
        // The default is true, so the check fails unless the switch actually wrote false.
        assertFalse(PreferencesUtils.getBoolean(host.top(), "new_message_remind", true));
    }
}
