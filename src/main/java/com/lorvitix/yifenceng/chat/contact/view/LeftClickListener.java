package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar back-button listener. The real action lives in onClickBody, so
 * EventAspect.logClickEvent can run around it.
 */
class LeftClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AddDiscussMemberActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AddDiscussMemberActivity.java", LeftClickListener.class);
        // Built once, when the class loads. The signature names LeftClickListener, which
        // is how this click is identified wherever the join point is reported.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.contact.view.LeftClickListener",
                "android.view.View", "v", "", "void"), 114);
    }

    LeftClickListener(AddDiscussMemberActivity activity) {
        this.activity = activity;
    }

    // click handling is routed through EventAspect, which then runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // This order must match the casts in LeftClickListenerClosure.run: listener, then
            // view, then join point.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new LeftClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void onClickBody(LeftClickListener listener, View v, JoinPoint point) {
       // The actual back action: closes the activity.
       listener.activity.finish();
    }

    // rethrows any throwable from the aspect unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
