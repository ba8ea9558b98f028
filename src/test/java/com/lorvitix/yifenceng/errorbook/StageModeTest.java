/*
 * Walks the student's stage mode through its chapter list, a chapter's ranking, a chapter's
 * sections and a stage test. `openStages` logs the student in and taps the stage entry; both tests
 * start there. The checks rely on the seeded passes and levels described above the class.
 */
package com.lorvitix.yifenceng.errorbook;

import static org.junit.Assert.assertTrue;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stage mode. Seeded passes: 1.1 (question 1) and 1.2 (questions 2 and
 * 3) of chapter one, and chapter three as one pass, which 李明 finished on level 2 and 张华 on level 3;
 * 张华 also climbed pass 1.2 to level 1.
 */
@RunWith(RobolectricTestRunner.class)
public class StageModeTest {

    static AppHost openStages() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        host.run("tap rl_breakthrough");
        return host;
    }

    @Test
    public void chaptersSectionsAndLadder() {
        AppHost host = openStages();
        String screen = host.screen();
        assertTrue(screen, screen.contains("待闯关\n  第一章、有理数") && screen.contains("闯关完成\n  第三章、一元一次方程"));
        screen = host.run("tapText 第三章、一元一次方程");
        // The student's own level shows as "等级2", while ranking rows show "等级 3". The
        // higher-ranked student is listed first.
        assertTrue(screen, screen.contains("StageResultActivity") && screen.contains("等级2")
                && screen.indexOf("张华") < screen.indexOf("李明") && screen.contains("等级 3"));
        screen = host.run("back", "tapText 第一章、有理数");
        // "0\n  /2" is this student's progress in pass 1.2: 0 of its 2 questions.
        assertTrue(screen, screen.contains("StageSelectSectionActivity") && screen.contains("1.2 有理数\n  0\n  /2"));
        screen = host.run("tapText 1.2 有理数");
        // The section page repeats that 0/2 on its start button and lists the section's ranking.
        assertTrue(screen, screen.contains("开始挑战（0/2）") && screen.contains("张华"));
    }

    @Test
    public void stageTestEndsInTheRanking() {
        AppHost host = openStages();
        String screen = host.run("tapText 第一章、有理数", "tapText 1.2 有理数", "tap btn_start");
        assertTrue(screen, screen.contains("StageTestActivity") && screen.contains("数轴上表示-2的点与原点的距离是（　）"));
        // Option 1 is chosen and committed, and the explanation shows with a next button.
        screen = host.run("item cprv_option 1", "tap bt_commit");
        assertTrue(screen, screen.contains("距离不能为负") && screen.contains("下一题"));
        // The second question is answered the same way. The last next leads to the ranking, where
        // the student now has level 1.
        screen = host.run("tap bt_next_question", "item cprv_option 1", "tap bt_commit", "tap bt_next_question", "tapText 查看班级排名");
        assertTrue(screen, screen.contains("StageResultActivity") && screen.contains("李明") && screen.contains("张华")
                && screen.contains("我的等级\n  等级1"));
    }
}
