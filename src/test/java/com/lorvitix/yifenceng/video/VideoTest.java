package com.lorvitix.yifenceng.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;
import com.lorvitix.yifenceng.teacher.myvedio.MyVedioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import server.StandInServer;

/** Micro-course videos (issue 16): home, lists, watch and collect, manage, share, upload, preview. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** The teacher picks a local video of the given length from the gallery. */
    static Uri pickVideo(AppHost host, int seconds) throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.mp4");
        Files.write(video.toPath(), new byte[4096]);
        Uri uri = Uri.fromFile(video);
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds * 1000 + "");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        host.run("tap iv_vedio_show", "tapText 从相册选择");
        shadowOf(host.top()).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(uri));
        host.settle();
        return uri;
    }

    /** Taps the start button of the player (its fourth child) and tells whether the video plays. */
    static boolean plays(AppHost host, String player, String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ViewGroup view = (ViewGroup) host.find(player);
        view.getChildAt(3).performClick();
        host.settle();
        return !view.getChildAt(1).isShown();
    }

    /** Scrolls the list inside the view to its last row (before the footer) and returns the screen. */
    static String scrollToEnd(AppHost host, android.view.View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 2);
            host.settle();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollToEnd(host, ((ViewGroup) view).getChildAt(i));
        }
        return host.screen();
    }

    static String served(String path) {
        return "http://localhost:" + System.getProperty("yifenceng.port") + "/" + path;
    }

    @Test
    public void homeShowsCountAndTopCards() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String home = host.run("tap cv_my_vedio");
        assertTrue(home, home.contains("已录视频：2个") && home.indexOf("数轴的画法") < home.indexOf("有理数的加法"));
        String square = host.run("tap bt_squre_more");
        assertTrue(square, square.contains("微课广场") && square.contains("有理数的加法") && !square.contains("数轴的画法"));
    }

    @Test
    public void listWithoutTypeShowsTheSchoolListAndPagesAfterARefresh() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        for (int i = 0; i < 10; i++) {
            JsonObject video = StandInServer.store().find("videos", "id", "1").deepCopy();
            video.remove("id");
            video.addProperty("microName", "练习" + i);
            StandInServer.store().add("videos", video);
        }
        String list = host.run("tap iv_my_vedio", "tap bt_teacher_more");
        assertTrue(list, list.contains("校内微课") && list.contains("练习9"));
        MyVedioActivity activity = (MyVedioActivity) host.top();
        activity.onReqMore();
        host.settle();
        activity.onRefresh();
        host.settle();
        activity.onReqMore();
        host.settle();
        String end = scrollToEnd(host, host.find("yimath_view"));
        assertTrue(end, end.contains("有理数的加法"));
    }
}
