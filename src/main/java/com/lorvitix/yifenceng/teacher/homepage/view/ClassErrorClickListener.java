/*
 * Opens ClassErrorBook2FragmentActivity when the class error entry of the teacher home page is
 * clicked, sending the click through EventAspect. onClick builds a join point from the static part
 * set up when the class loads. It packs the listener, the view and that join point into a
 * ClassErrorClickListenerClosure and passes the closure to logClickEvent. The navigation itself is
 * in the static onClickBody, which receives the listener explicitly instead of using this.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.classerrorbook.view.ClassErrorBook2FragmentActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassErrorClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    /**
     * Called only from the static block, so onClickStaticPart is ready before the first click.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", ClassErrorClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.ClassErrorClickListener", "android.view.View", "v", "",
                "void"), 180);
    }

    ClassErrorClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(ClassErrorClickListener listener, View view, JoinPoint joinPoint) {
        // The intent is built with the fragment's context, so the fragment must be attached to an
        // activity when the click arrives.
        Intent intent = new Intent(listener.fragment.getContext(), ClassErrorBook2FragmentActivity.class);
        listener.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point pairs this listener as both this and target with the clicked view as
            // its argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The args order must match the casts in ClassErrorClickListenerClosure.run:
            // listener, view, join point.
            aspect.logClickEvent(new ClassErrorClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever logClickEvent throws is passed on as the same object, not wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so even a checked
     * Throwable is rethrown unchanged from onClick, which declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
