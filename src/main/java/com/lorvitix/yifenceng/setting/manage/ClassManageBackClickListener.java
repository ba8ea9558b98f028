/*
 * Closes ClassManageActivity on a toolbar back press, after first handing the click to
 * EventAspect. A static block describes onClick once as a method-execution join point. Each click
 * builds a runtime join point from that description and passes it, with the listener and the view,
 * to the aspect's logClickEvent inside a closure.
 */
package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Toolbar back listener; the click is routed through EventAspect for event logging.
class ClassManageBackClickListener implements View.OnClickListener {
    /**
     * Filled in by the static initializer before any instance exists, and reused by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassManageActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ClassManageActivity.java", ClassManageBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.ClassManageBackClickListener",
                "android.view.View", "v", "", "void"), 70);
    }

    ClassManageBackClickListener(ClassManageActivity activity) {
        this.activity = activity;
    }

    /**
     * The real click body, which closes the activity. It runs only when EventAspect proceeds
     * through ClassManageBackClickListenerClosure.
     */
    static final void onClickBody(ClassManageBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, v, point};
            // The args array order (listener, view, join point) matches the parameters of
            // onClickBody.
            aspect.logClickEvent(new ClassManageBackClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
