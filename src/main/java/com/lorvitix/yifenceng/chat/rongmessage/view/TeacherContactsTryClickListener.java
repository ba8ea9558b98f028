/*
 * Opens TeacherAndStudentContactsActivity from RongIMMessageFragment and records an event code
 * first. Taps go through EventAspect.logClickEvent wrapped in a TeacherContactsTryClickClosure,
 * whose run calls onClickBody. If the first start attempt throws, the body tries once more. It
 * does not touch the fragment's popup, unlike TeacherContactsClickListener, which opens the same
 * activity.
 */
package com.lorvitix.yifenceng.chat.rongmessage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.chat.contact.view.TeacherAndStudentContactsActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherContactsTryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Gives the static onClickBody the fragment used for both start attempts.
     */
    final RongIMMessageFragment fragment;

    TeacherContactsTryClickListener(RongIMMessageFragment fragment) {
        this.fragment = fragment;
    }


    // The click is routed through EventAspect so it gets logged before the body runs.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TeacherContactsTryClickListener.onClickJoinPoint, TeacherContactsTryClickListener.this, TeacherContactsTryClickListener.this, v);
            // onClickBody runs only when the aspect invokes this closure's run.
            EventAspect.aspectOf().logClickEvent(new TeacherContactsTryClickClosure(new Object[]{TeacherContactsTryClickListener.this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice leave onClick unchanged through this generic
            // rethrow.
            throw sneakyThrow(throwable);
        }
    }
    static final void onClickBody(TeacherContactsTryClickListener listener, View v, JoinPoint joinPoint) {
        // Recorded once per tap, before either start attempt, so a retry does not append the code
        // twice.
        EventCollectHelper.appendEvent("C76");
        // Any Exception from the first start is printed, and the identical start is then tried
        // again. An exception from that second attempt is not caught in this method.
        try {
            listener.fragment.startActivity(new Intent(listener.fragment.getContext(), TeacherAndStudentContactsActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
            listener.fragment.startActivity(new Intent(listener.fragment.getContext(), TeacherAndStudentContactsActivity.class));
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Class initialisation fills onClickJoinPoint before any tap can reach onClick.
        TeacherContactsTryClickListener.initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RongIMMessageFragment.java", TeacherContactsTryClickListener.class);
        // The join point is described as TeacherContactsTryClickListener.onClick(View v) returning void,
        // so the aspect reports that declaring type.
        TeacherContactsTryClickListener.onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.rongmessage.view.TeacherContactsTryClickListener", "android.view.View", "v", "", "void"), 475);
    }
}
