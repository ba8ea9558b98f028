/*
 * Starts the create-class screen when the toolbar's right button is clicked. Unlike the row
 * listeners, it records no event tag and holds only the fragment. onClick routes the click through
 * EventAspect inside a closure, and handleClick runs only when that closure is run.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.analyze.activity.CreateClassActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateClassClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AnalyseFragment fragment;

    static {
        // Runs when the class loads, so onClickStaticPart is set before the first click builds its
        // join point.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AnalyseFragment.java", CreateClassClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.analyse.view.fragment.CreateClassClickListener", "android.view.View", "v", "",
                "void"), 131);
    }

    CreateClassClickListener(AnalyseFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, invoked through the event aspect's closure
    static final void handleClick(CreateClassClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getActivity(), CreateClassActivity.class);
        listener.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            // The closure state must be ordered listener, view, join point, because
            // CreateClassClickListenerClosure.run casts the entries in that order.
            EventAspect.aspectOf().logClickEvent((new CreateClassClickListenerClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
