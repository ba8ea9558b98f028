/*
 * Opens CommitVedioActivity when the fragment's header is tapped, sending the tap through
 * EventAspect so it is logged. onClick packs the listener, view and join point into a
 * RecordHeadClickListenerClosure, and the aspect's logClickEvent runs onClickBody through that
 * closure's run.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.myvedio.CommitVedioActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecordHeadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BaseNetFragment fragment;

    static {
        // The static part is built once when the class loads, before any onClick can pass it to
        // Factory.makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseNetFragment.java", RecordHeadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.fragment.RecordHeadClickListener",
                "android.view.View", "v", "", "void"), 88);
    }

    RecordHeadClickListener(BaseNetFragment fragment) {
        this.fragment = fragment;
    }

    // Actual click handling, run by the click-logging aspect
    static final void onClickBody(RecordHeadClickListener listener, View parentHeadView, JoinPoint point) {
        //录制视频
        listener.fragment.getActivity().startActivity(new Intent(listener.fragment.getActivity(), CommitVedioActivity.class));
    }

    @Override
    public void onClick(View parentHeadView) {
        // Nothing here starts the activity directly; it starts only when logClickEvent proceeds
        // through the closure.
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, parentHeadView);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match the casts in RecordHeadClickListenerClosure.run: listener, view,
            // join point.
            Object[] state = {this, parentHeadView, point};
            aspect.logClickEvent(new RecordHeadClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns; throwing its result only satisfies the compiler, and the
            // original Throwable leaves unchanged, even a checked one.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call and the cast is erased, so any Throwable
     * passes through without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
