/*
 * Opens TeacherCollectionActivity from the owning TeacherHomePageFragment on click, with the click
 * routed through EventAspect. A join-point description is built once when the class loads. onClick
 * combines it with this listener and the view, wraps all three in a CollectionClickListenerClosure
 * and passes that to logClickEvent, and the closure's run calls onClickBody to navigate.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//跳转到收藏界面
class CollectionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    /**
     * Invoked once from the static block; onClick depends on onClickStaticPart being set first.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", CollectionClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.CollectionClickListener", "android.view.View", "v", "",
                "void"), 195);
    }

    CollectionClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(CollectionClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.startActivity(new Intent(listener.fragment.getContext(), TeacherCollectionActivity.class));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order listener, view, join point must match the casts in
            // CollectionClickListenerClosure.run.
            Object[] args = {this, view, joinPoint};
            aspect.logClickEvent(new CollectionClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows the Throwable as it is, checked or not, because the generic cast is erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
