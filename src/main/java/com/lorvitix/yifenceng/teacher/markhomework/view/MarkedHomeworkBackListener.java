/*
 * Closes MarkedHomeworkActivity on a toolbar back click, with the click first passed to
 * EventAspect's logClickEvent advice. onClick builds a JoinPoint from the static part set at class
 * load. It packs this listener, the view and that join point into a
 * MarkedHomeworkBackListenerClosure and hands it to the advice. The closure's run calls
 * onClickBody, which calls finish.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MarkedHomeworkBackListener implements View.OnClickListener {
    final MarkedHomeworkActivity activity;

    MarkedHomeworkBackListener(MarkedHomeworkActivity activity) {
        this.activity = activity;
    }

    /**
     * Shared by all instances; it must be set before makeJP uses it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    static final void onClickBody(final MarkedHomeworkBackListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.logClickEvent(new MarkedHomeworkBackListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from makeJP or the advice leave onClick as themselves, not wrapped, since
            // onClick declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MarkedHomeworkActivity.java", MarkedHomeworkBackListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.markhomework.view.MarkedHomeworkBackListener", "android.view.View", "v", "", "void"), 178);
    }
}
