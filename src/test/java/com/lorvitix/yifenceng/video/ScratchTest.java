package com.lorvitix.yifenceng.video;

import com.lorvitix.yifenceng.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void teacher() throws Exception {
        AppHost host = AppHost.launchLoggedIn("13800000001", "123456");
        host.run("tap cv_my_vedio");
        System.out.println(host.run("tap bt_squre_more", "tapText 有理数的加法"));
        System.out.println(host.run("tapText 收藏"));
        System.out.println(host.run("back", "back", "tap tv_vedio_manager", "tapText 我的收藏"));
        System.out.println(host.run("tapText 我的微课", "tapText 数轴的画法"));
        System.out.println(host.run("tapText 编辑", "tapText 删除"));
        System.out.println(host.run("tapText 确定"));
        System.out.println(server.StandInServer.store().list("videos"));
        System.out.println(host.run("back", "tap bt_squre_more", "tapText 有理数的加法", "tapText 分享给学生"));
        System.out.println(host.run("item lv_list 0"));
        System.out.println(host.run("tapText A组", "tapText 李明", "tapText 确定"));
        System.out.println(server.StandInServer.store().list("videoShares"));
        System.out.println(host.run("tapText 我的分享"));
    }
}
