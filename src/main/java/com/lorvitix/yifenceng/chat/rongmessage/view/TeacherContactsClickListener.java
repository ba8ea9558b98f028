/*
 * Opens TeacherAndStudentContactsActivity from RongIMMessageFragment and closes the fragment's
 * popup when tapped. Each tap is packed with a JoinPoint into a TeacherContactsClickClosure for
 * EventAspect.logClickEvent. onClickBody, run by that closure, starts the activity and then
 * dismisses mPop if it is present and showing. No event code is appended for this tap.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.chat.contact.view.TeacherAndStudentContactsActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherContactsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Lets the static onClickBody reach the fragment's context, startActivity and mPop.
     */
    final RongIMMessageFragment fragment;

    TeacherContactsClickListener(RongIMMessageFragment fragment) {
        this.fragment = fragment;
    }


    // The click is routed through EventAspect so it gets logged before the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TeacherContactsClickListener.onClickJoinPoint, TeacherContactsClickListener.this, TeacherContactsClickListener.this, v);
            // Whether onClickBody runs depends on the aspect invoking this closure.
            EventAspect.aspectOf().logClickEvent(new TeacherContactsClickClosure(new Object[]{TeacherContactsClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown as it is, checked or not.
            throw sneakyThrow(throwable);
        }
    }
    static final void onClickBody(TeacherContactsClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.startActivity(new Intent(listener.fragment.getContext(), TeacherAndStudentContactsActivity.class));
        // A null mPop is skipped instead of throwing, and isShowing avoids dismissing a popup that
        // is not visible.
        if (listener.fragment.mPop != null && listener.fragment.mPop.isShowing()) {
            listener.fragment.mPop.dismiss();
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once when the class is initialised, so onClickJoinPoint is ready before onClick
        // reads it.
        TeacherContactsClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RongIMMessageFragment.java", TeacherContactsClickListener.class);
        // The join point is described as TeacherContactsClickListener.onClick(View v) returning void.
        TeacherContactsClickListener.onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.rongmessage.view.TeacherContactsClickListener", "android.view.View", "v", "", "void"), 1850);
    }
}
