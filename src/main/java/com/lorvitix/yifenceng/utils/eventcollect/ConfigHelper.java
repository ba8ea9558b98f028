/*
 * Holds the current page name, activity name and page view in static fields shared app-wide.
 * setPAGE records a timed page event through AOPEventCollectHelper.append only when the page
 * changes, so setting "a", "a", then "b" records "a" once and "b" once.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.util.Log;
import android.view.View;

public class ConfigHelper {

    private static String PAGE;
    private static String CURRENT_ACTIVITY;
private static   View pageView;

    public static View getPageView() {
        return pageView;
    }

    public static void setPageView(View pageView) {
        ConfigHelper.pageView = pageView;
    }

    public static String getCurrentActivity() {
        return CURRENT_ACTIVITY;
    }

    public static void setCurrentActivity(String currentActivity) {

        CURRENT_ACTIVITY = currentActivity;
    }

    public static String getPAGE() {
        return PAGE;
    }
    public static void setPAGE(String PAGE ) {
        if (ConfigHelper.PAGE==null||!ConfigHelper.PAGE.equals(PAGE)){
            ConfigHelper.PAGE = PAGE;
            AOPEventCollectHelper.append(PAGE);
            Log.e("EventAspect", "AOP 埋点：current_page---------" + PAGE);
        }
    }



}
