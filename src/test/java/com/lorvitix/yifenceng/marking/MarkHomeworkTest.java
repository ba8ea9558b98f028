/*
 * Marks subjective answers from the teacher's homework-to-mark list and checks the result both on
 * the screens and in StandInServer's store. openSheet drives the app to the first waiting sheet;
 * secondSheet edits the store directly after launch, so it must run before the list is opened for
 * the app to see two sheets. answer reads a stored answer by its id and download fetches an image
 * over HTTP. The tests cover a right verdict with a drawn mark, half right and wrong over two
 * sheets, and a mark the server refuses.
 */
package com.lorvitix.yifenceng.marking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import server.StandInServer;
import server.Store;

/** Marking subjective answers: the sheet, drawing on it, the verdict and its upload. */
@RunWith(RobolectricTestRunner.class)
public class MarkHomeworkTest {

    /** From the homework to mark to the sheet of the first student waiting. */
    static AppHost openSheet() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap rl_homework", "tapText 有理数练习", "tapText 待批", "tap tv_mark");
        return host;
    }

    /** 张华 hands the homework in too: a second sheet waits for marking. */
    static void secondSheet() {
        Store store = StandInServer.store();
        // Setting status 1 on the second student's row for homework 1 is what makes the list count
        // that homework as handed in, so the sheet counter becomes 2.
        for (JsonObject r : store.findAll("studentHomework", "homeworkId", "1")) {
            if ("2002".equals(Store.str(r, "studentId"))) {
                r.addProperty("status", 1);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("homeworkId", "1");
        answer.addProperty("studentId", "2002");
        // A stored answer to question 6 gives that student's sheet something to mark.
        answer.addProperty("questionId", "6");
        // The URL uses StandInServer.port() because the server may run on a free port instead of
        // the one set in yifenceng.port.
        answer.addProperty("answerUrl", "http://127.0.0.1:" + StandInServer.port() + "/yifenceng-image/student/sheet-2002-6.png");
        store.add("answers", answer);
    }

    static JsonObject answer(String id) {
        return StandInServer.store().find("answers", "id", id);
    }

    /** The image at the URL, as the server serves it. */
    static Bitmap download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The URL is the assertion message; a non-200 answer fails here rather than as a null
        // bitmap below.
        assertEquals(url, 200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void markASheetRight() throws Exception {
        AppHost host = openSheet();
        assertTrue(host.screen(), host.screen().contains("李明 答题纸"));
        // Enters edit mode, draws a stroke, undoes and redoes it so the drawing is kept, saves,
        // then marks the answer right.
        String done = host.run("tap iv_edit", "stroke rl_root", "tap ll_undo", "tap ll_reverse_undo", "tap btn_save", "tap ll_right");
        assertTrue(done, done.contains("第4题已经批改完毕"));

        String detail = host.run("tapText 确定");
        // After confirming, no sheet waits and the right group holds one student.
        assertTrue(detail, detail.contains("SubjectiveMarkedDetailActivity") && detail.contains("待批改\n  (0人)")
                && detail.contains("正确\n  (1人)\n  李明"));
        JsonObject answer = answer("4");
        // A right mark is stored as verdict "1" with right true; the half-right test expects
        // verdict "2" with right false.
        assertEquals("1", Store.str(answer, "verdict"));
        assertEquals("true", Store.str(answer, "right"));
        Bitmap marked = download(Store.str(answer, "markUrl"));
        // The mark URL points to the uploaded drawn image; a positive width shows it decoded as an
        // image.
        assertTrue(Store.str(answer, "markUrl"), marked.getWidth() > 0);

        // Opens the first entry of the right list to see the marked sheet with its verdict.
        String sheets = host.run("item rv_right 0");
        assertTrue(sheets, sheets.contains("MarkedHomeworkActivity") && sheets.contains("李明 答题纸\n  对"));
        String question = host.run("tapText 题目详情");
        assertTrue(question, question.contains("SubjectiveDetailActivity") && question.contains("已知a、b互为相反数"));

        String toMark = host.run("back", "back", "back", "back");
        // Four backs return to the to-mark list, which no longer lists the homework since nothing
        // of it waits.
        assertTrue(toMark, toMark.contains("NotCorrectedHomeworkActivity") && !toMark.contains("有理数练习"));
    }

    /** Half right is stored as verdict 2 and not right; marking goes on with the next sheet, then ends. */
    @Test
    public void marksGoOnWithTheNextSheet() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        secondSheet();
        String first = host.run("tapText 同意", "tap rl_homework", "tapText 有理数练习", "tapText 待批", "tap tv_mark");
        // The counter reads 1 of 2 with the first student's sheet.
        assertTrue(first, first.contains("1\n  /2\n  李明 答题纸"));
        String second = host.run("tap ll_half_erro");
        // Marking half right moves straight on to sheet 2 and shows the success toast.
        assertTrue(second, second.contains("2\n  /2\n  张华 答题纸") && second.contains("(toast) 提交成功"));
        assertEquals("2", Store.str(answer("4"), "verdict"));
        assertEquals("false", Store.str(answer("4"), "right"));

        // Marking the second sheet wrong ends marking; confirming opens the detail with one
        // student in each group.
        String detail = host.run("tap ll_error", "tapText 确定");
        assertTrue(detail, detail.contains("待批改\n  (0人)") && detail.contains("已批改\n  (2人)")
                && detail.contains("半对\n  (1人)\n  李明") && detail.contains("错误\n  (1人)\n  张华"));
    }

    /** When the server refuses the mark, the same sheet stays to be marked again. */
    @Test
    public void aRefusedMarkKeepsTheSheet() {
        AppHost host = openSheet();
        // With answer 4 gone from the store the server cannot accept a mark for it.
        StandInServer.store().list("answers").remove(answer("4"));
        String screen = host.run("tap ll_right");
        // The screen stays on MarkHomeworkActivity with the same sheet and a failure toast instead
        // of the completion message.
        assertTrue(screen, screen.contains("MarkHomeworkActivity") && screen.contains("李明 答题纸")
                && screen.contains("(toast) 提交失败") && !screen.contains("批改完毕"));
    }
}
