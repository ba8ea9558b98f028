/*
 * Implements the player's callback with an empty body for each event shown, ignoring both url and
 * the objects varargs, so a subclass changes behaviour only where it overrides a method.
 */
package com.lorvitix.yifenceng.student.homepage.listener;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * A player callback that does nothing; callers override the events they need.
 */
public class SampleListener implements StandardVideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
