/*
 * Covers two teacher flows, each checked both on screen and in the server store. First, a medal is
 * awarded from a class's ranking and announced in the class conversation. Second, a pushed
 * recommended question is opened from the system messages and added to the assignment basket.
 */
package com.lorvitix.yifenceng.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Medals for the class's best students and the pushed recommended questions. */
@RunWith(RobolectricTestRunner.class)
public class MedalsPushTest {

    /** The next tests (of any part) start without this test's basket. */
    @After
    public void forget() {
        Assign.forget();
    }

    @Test
    public void aMedalIsAwardedAndAnnouncedInTheClassGroup() {
        AppHost host = Assign.teacher();
        // The route is the analysis tab, then the class, then its decorate ranking; 李明 must be
        // listed with a rate of 66.7%.
        String rank = host.run("tap ll_fenxi", "tapText 初一(1)班", "tap btn_decorate");
        assertTrue(rank, rank.contains("DecorateActivity") && rank.contains("李明") && rank.contains("66.7%"));
        host.run("tapText 李明");
        String chat = host.run("tapText 颁发勋章");
        assertTrue(chat, chat.contains("ConversationActivity") && chat.contains("恭喜 李明 获得勋章！"));
        // Assign.last returns the newest medals record. Its three fields are joined into one
        // string, so a failure shows all of them at once.
        JsonObject medal = Assign.last("medals");
        assertEquals("2001/2/1", Assign.str(medal, "studentId") + "/" + Assign.str(medal, "medalType") + "/"
                + Assign.str(medal, "classId"));
    }

    @Test
    public void pushedQuestionsOpenFromTheSystemMessagesAndGoIntoTheBasket() {
        AppHost host = Assign.teacher();
        String pushed = host.run("tap ll_xiaoxi", "tapText 系统消息", "tapText 本周推荐试题");
        assertTrue(pushed, pushed.contains("TeacherSystemPushActivity") && pushed.contains("下列各数中，是负数的是（　）"));
        // Taps the rl_add view inside row 0 of yimath_list rather than the row itself; the basket
        // counter then reads 已选 1.
        Assign.tapInRow(host, "yimath_list", 0, "rl_add");
        assertTrue(host.screen().contains("已选 1"));
    }
}
