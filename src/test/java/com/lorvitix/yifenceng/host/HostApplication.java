package com.lorvitix.yifenceng.host;

import com.lorvitix.yifenceng.common.YiMathApplication;

/**
 * The application as the host runs it (robolectric.properties): the server stand-in is up before the
 * app starts, as on a machine that runs the backend, so the requests of the app's start reach it.
 */
public class HostApplication extends YiMathApplication {

    @Override
    public void onCreate() {
        ServerControl.start();
        super.onCreate();
    }
}
