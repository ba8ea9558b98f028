/*
 * Gives every Transition.TransitionListener callback an empty body. @TargetApi(21) only silences
 * lint and adds no runtime check, so callers must check the API level themselves.
 */
package com.lorvitix.yifenceng.teacher.myvedio.listener;

import android.annotation.TargetApi;
import android.transition.Transition;

/**
 * A transition listener whose callbacks do nothing; callers override the ones they need.
 */
@TargetApi(21)
public abstract class OnTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
