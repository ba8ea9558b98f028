package com.lorvitix.yifenceng.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.StandInServer;

/** Micro-course videos: home, lists, watch and collect, manage, share, upload, preview. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** The teacher picks a local video of the given length from the gallery. */
    static String pickVideo(AppHost host, int seconds) {
        File video = AppHost.video(new File(RuntimeEnvironment.getApplication().getCacheDir(), "lesson.mp4"), seconds);
        return host.run("tap iv_vedio_show", "tapText 从相册选择", "pick " + video.getPath());
    }

    @Test
    public void homeShowsCountAndTopCards() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String home = host.run("tapText 同意", "tap cv_my_vedio");
        assertTrue(home, home.contains("已录视频：2个") && home.indexOf("数轴的画法") < home.indexOf("有理数的加法"));
        String square = host.run("tap bt_squre_more");
        assertTrue(square, square.contains("微课广场") && square.contains("有理数的加法") && !square.contains("数轴的画法"));
    }

    @Test
    public void listWithoutTypeShowsTheSchoolListAndPagesAfterARefresh() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        addLessons();
        String list = host.run("tap iv_my_vedio", "tap bt_teacher_more");
        assertTrue(list, list.contains("校内微课") && list.contains("练习9"));
        String end = host.run("scrollEnd yimath_view", "pull yimath_view", "scrollEnd yimath_view", "scrollEnd yimath_view");
        assertTrue(end, end.contains("有理数的加法"));
    }

    @Test
    public void watchAndCollectThenTheCollectedTabHoldsIt() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tap bt_squre_more", "tapText 有理数的加法");
        assertTrue(host.run("tapText 播放").contains("暂停"));
        assertTrue(host.run("tapText 收藏").contains("收藏成功"));
        String collected = host.run("back", "back", "tap tv_vedio_manager", "tapText 我的收藏");
        assertTrue(collected, collected.contains("[CollectFragment]") && collected.contains("第一实验中学"));
        host.run("tapText 第一实验中学");
        assertTrue(host.run("tapText 取消收藏").contains("取消成功"));
        assertTrue(StandInServer.store().list("videoCollects").size() == 0);
    }

    @Test
    public void deletingOwnVideoHidesIt() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        String mine = host.run("tapText 同意", "tap cv_my_vedio", "tap tv_vedio_manager");
        assertTrue(mine, mine.contains("我的微课") && mine.contains("权限： 校内"));
        String deleted = host.run("tapText 数轴的画法", "tapText 编辑", "tap tv_delete", "tapText 确定");
        assertTrue(deleted, deleted.startsWith("== VedioManagerActivity") && !deleted.contains("数轴的画法"));
        assertEquals("0", StandInServer.store().find("videos", "id", "2").get("display").getAsString());
    }

    @Test
    public void shareToChosenStudentsListsItForThem() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tap bt_school_more", "tapText 数轴的画法", "tapText 分享给学生");
        String shared = host.run("item lv_list 0", "tapText 李明", "tapText 确定");
        assertTrue(shared, shared.contains("分享成功"));
        JsonObject share = StandInServer.store().list("videoShares").get(0).getAsJsonObject();
        assertEquals("[\"2001\"]", share.get("studentIds").toString());
        assertTrue(share.get("classGroupId").getAsString().startsWith("1="));
        String mine = host.run("back", "back", "tap tv_vedio_manager", "tapText 我的分享");
        assertTrue(mine, mine.contains("李明 1人"));
    }

    @Test
    public void shareToTwoStudentsNamesBothAndCountsThemOnce() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tap bt_school_more", "tapText 数轴的画法", "tapText 分享给学生");
        host.run("item lv_list 0", "tapText 李明", "tapText 张华", "tapText 确定");
        String mine = host.run("back", "back", "tap tv_vedio_manager", "tapText 我的分享");
        assertTrue(mine, mine.contains("张华、李明 2人"));
    }

    @Test
    public void uploadChecksLengthAndNameThenStoresTheVideo() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tapText 上传");
        assertTrue(pickVideo(host, 46 * 60).contains("视频时长不能超过45分钟"));
        pickVideo(host, 125);
        assertTrue(host.run("type et_vedio_name 有理数\uD83D\uDE00", "tapText 确定").contains("微课名字暂不支持特殊符号"));
        assertTrue(host.run("type et_vedio_name 有理数的减法", "tap ll_set_jurisdiction", "tapText 校内", "tapText 确定").contains("校内"));
        String home = host.run("tapText 确定");
        assertTrue(home, home.startsWith("== VedioHomeActivity") && home.contains("已录视频：3个") && home.contains("有理数的减法"));
        JsonObject video = StandInServer.store().find("videos", "microName", "有理数的减法");
        assertEquals(2, video.get("microType").getAsInt());
        assertEquals(125, video.get("duration").getAsInt());
        assertTrue(new File("target/server-files/" + video.get("microLink").getAsString()).isFile());
    }

    @Test
    public void aRejectedLongVideoLeavesTheEarlierLength() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tapText 上传");
        pickVideo(host, 125);
        assertTrue(pickVideo(host, 46 * 60).contains("视频时长不能超过45分钟"));
        host.run("type et_vedio_name 有理数的减法", "tapText 确定");
        assertEquals(125, StandInServer.store().find("videos", "microName", "有理数的减法").get("duration").getAsInt());
    }

    @Test
    public void homeDropsTheCardsOfDeletedVideos() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tap tv_vedio_manager");
        host.run("tapText 数轴的画法", "tapText 编辑", "tap tv_delete", "tapText 确定");
        host.run("tapText 有理数的加法", "tapText 编辑", "tap tv_delete", "tapText 确定");
        String home = host.run("back");
        assertTrue(home, home.startsWith("== VedioHomeActivity") && !home.contains("数轴的画法") && !home.contains("有理数的加法"));
    }

    @Test
    public void aRefreshToNoVideosShowsTheEmptyList() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        assertTrue(host.run("tapText 同意", "tap cv_my_vedio", "tap bt_school_more").contains("数轴的画法"));
        for (String id : new String[]{"1", "2"}) {
            StandInServer.store().find("videos", "id", id).addProperty("display", 0);
        }
        String list = host.run("pull yimath_view");
        assertTrue(list, list.contains("上传微课") && !list.contains("数轴的画法"));
    }

    @Test
    public void aPageThatFailedToLoadLoadsOnTheNextScrollToTheEnd() throws Exception {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        addLessons();
        assertTrue(host.run("tapText 同意", "tap cv_my_vedio", "tap bt_school_more").contains("练习9"));
        int port = StandInServer.port();
        StandInServer.stop();
        host.run("scrollEnd yimath_view");
        StandInServer.start(port);
        addLessons();
        String end = host.run("scrollEnd yimath_view", "scrollEnd yimath_view");
        assertTrue(end, end.contains("数轴的画法"));
    }

    /** Ten more lessons, copies of video 1, so the school list has a second page. */
    private static void addLessons() {
        for (int i = 0; i < 10; i++) {
            JsonObject video = StandInServer.store().find("videos", "id", "1").deepCopy();
            video.remove("id");
            video.addProperty("microName", "练习" + i);
            StandInServer.store().add("videos", video);
        }
    }

    @Test
    public void previewPlaysThePickedVideo() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tapText 上传");
        assertTrue(host.run("tap iv_vedio_show", "tapText 从相册选择", "pick", "tap iv_vedio_show_zhan").startsWith("== PlayActivity"));
        assertTrue(host.run("tapText 播放").contains("暂停"));
        assertTrue(host.run("tapText 普通").contains("清晰"));
    }

    @Test
    public void studentSeesTeachersLessonsSharesAndCollections() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        JsonObject share = new JsonObject();
        share.addProperty("microId", "2");
        share.addProperty("userId", "1001");
        share.add("studentIds", com.google.gson.JsonParser.parseString("[\"2001\"]"));
        share.addProperty("addTime", 1700200000);
        StandInServer.store().add("videoShares", share);
        String videos = host.run("tap iv_my_vedio");
        assertTrue(videos, videos.contains("王芳") && videos.contains("2个") && videos.contains("1个") && videos.contains("有理数的加法"));
        String lessons = host.run("item rcv_teacher_list 0");
        assertTrue(lessons, lessons.contains("王芳微课") && lessons.contains("2023年11月16日 02:00"));
        host.run("tapText 2023年11月16日 02:00");
        assertTrue(host.run("tapText 播放").contains("暂停"));
        assertFalse(host.screen().contains("分享给学生"));
        host.run("tapText 收藏", "back", "back");
        assertTrue(host.run("tap bt_school_more").contains("数轴的画法"));
    }

    /** The square's only video moves to 校内 while the student is away: back on 微课 its card goes too. */
    @Test
    public void anEmptiedSquareHidesItsCards() {
        AppHost host = AppHost.launchLoggedIn("13900000001", "123456");
        String videos = host.run("tap iv_my_vedio");
        assertTrue(videos, videos.contains("有理数的加法"));
        StandInServer.store().find("videos", "id", "1").addProperty("microType", 2);
        String back = host.run("tap bt_squre_more", "back");
        assertFalse(back, back.contains("有理数的加法"));
    }

    @Test
    public void uploadedAndSharedVideoReachesTheStudentAndPlays() {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tapText 同意", "tap cv_my_vedio", "tapText 上传");
        pickVideo(host, 125);
        host.run("type et_vedio_name 有理数的减法", "tapText 确定", "tap bt_school_more", "tapText 有理数的减法", "tapText 分享给学生");
        host.run("item lv_list 0", "tapText 李明", "tapText 确定", "back", "back", "back");
        host.run("tap ll_wo", "tap rl_me_fragment_setting", "tapText 退出登录", "tapText 退出登录");
        host.run("type et_login_name 13900000001", "type et_login_pwd 123456", "tap btn_login");
        String shared = host.run("tap iv_my_vedio", "item rcv_teacher_list 0", "tapText 教师分享");
        assertTrue(shared, shared.contains("有理数的减法"));
        assertTrue(host.run("tapText 有理数的减法", "tapText 播放").contains("暂停"));
    }
}
