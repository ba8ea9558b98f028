/*
 * Finishes SubjectiveDetailActivity on a toolbar back click, with the click first passed to
 * EventAspect's logClickEvent advice. onClick builds a JoinPoint from the static part prepared at
 * class load. It wraps this listener, the view and that join point in a
 * SubjectiveDetailBackListenerClosure and hands it to the advice. The closure's run calls
 * onClickBody, which calls finish.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubjectiveDetailBackListener implements View.OnClickListener {
    final SubjectiveDetailActivity activity;

    SubjectiveDetailBackListener(SubjectiveDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * One join point description per class, shared by all instances.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // onClickStaticPart is set here, before any onClick can call Factory.makeJP with it.
        initStaticParts();
    }

    static final void onClickBody(final SubjectiveDetailBackListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.logClickEvent(new SubjectiveDetailBackListenerClosure(state).linkClosureAndJoinPoint(69648));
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
        Factory factory = new Factory("SubjectiveDetailActivity.java", SubjectiveDetailBackListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.markhomework.view.SubjectiveDetailBackListener", "android.view.View", "v", "", "void"), 77);
    }
}
