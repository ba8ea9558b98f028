package com.lorvitix.yifenceng.chat.contact.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar right-button listener. The click is passed through EventAspect.logClickEvent, and the
 * body it wraps is onClickBody.
 */
class RightClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AddDiscussMemberActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AddDiscussMemberActivity.java", RightClickListener.class);
        // Created once, when the class loads. The signature names RightClickListener,
        // which identifies this click in the join point.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.contact.view.RightClickListener",
                "android.view.View", "v", "", "void"), 123);
    }

    RightClickListener(AddDiscussMemberActivity activity) {
        this.activity = activity;
    }

    // click handling is routed through EventAspect, which then runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The array order must match the casts in RightClickListenerClosure.run: listener,
            // view, join point.
            Object[] args = {this, v, point};
            aspect.logClickEvent(new RightClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static final void onClickBody(RightClickListener listener, View v, JoinPoint point) {
        listener.activity.addMembers();
    }

    // rethrows any throwable from the aspect unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
