/*
 * Each click joins the static join-point description with this listener and the view. It wraps
 * listener, view and join point in a DraftClickListenerClosure and passes that to logClickEvent.
 * The closure's run then calls onClickBody, which starts DraftsActivity from the owning fragment.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.assign.activity.DraftsActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the drafts entry. The click is routed through EventAspect, and the jump to
 * DraftsActivity happens in onClickBody.
 */
class DraftClickListener implements View.OnClickListener {
    final TeacherHomePageFragment fragment;

    DraftClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // clickJoinPoint is already assigned here, because the static block runs before any
            // instance can exist.
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.logClickEvent(new DraftClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * This null initializer runs before the static block below, since static initializers run in
     * source order; moving the block above this line would leave the field null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("TeacherHomePageFragment.java", DraftClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.homepage.view.DraftClickListener", "android.view.View", "v", "", "void"), 208);
    }

    /**
     * 跳转草稿箱页面
     */
    static final void onClickBody(DraftClickListener listener, View v, JoinPoint point) {
        Intent intent = new Intent(listener.fragment.getContext(), DraftsActivity.class);
        listener.fragment.startActivity(intent);
    }

    // 原样抛出通知中的异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
