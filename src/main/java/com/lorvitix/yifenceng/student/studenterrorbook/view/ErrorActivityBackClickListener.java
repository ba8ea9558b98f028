package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Left toolbar listener. onClick wraps onClick_aroundBody0 in a closure for
 * EventAspect.logClickEvent, and the body finishes the activity.
 */
class ErrorActivityBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ErrorActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ErrorActivity.java", ErrorActivityBackClickListener.class);
        // Static join point describing onClick, built once when the class loads.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.student.studenterrorbook.view.ErrorActivityBackClickListener", "android.view.View", "v", "",
                "void"), 123);
    }

    ErrorActivityBackClickListener(ErrorActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new ErrorActivityBackClickListenerClosure(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(ErrorActivityBackClickListener errorActivity$1, View v, JoinPoint joinPoint) {
        errorActivity$1.this$0.finish();
    }

    /**
     * Rethrows any Throwable unchecked, so onClick needs no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
