/*
 * Home screen data source. In the implementation getLocalInfo stores the listener, so it must be
 * called before the other methods.
 */
package com.lorvitix.yifenceng.student.homepage.homefragment.model;

import com.lorvitix.yifenceng.login.bean.UserBean;

public interface HomeModle {
    void getLocalInfo(HomeInfoListener listener, UserBean userBean);

    void getHomeWorkInfo();

    void getWeekStudyState();
    void getHomeData();
}
