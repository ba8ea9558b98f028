package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar back button. It finishes the activity, with the click passed through EventAspect
 * logging.
 */
class MyVedioActivity$1 implements View.OnClickListener {
    /**
     * Built once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        preClinit();
    }

    final MyVedioActivity activity;

    MyVedioActivity$1(MyVedioActivity myVedioActivity) {
        this.activity = myVedioActivity;
    }

    private static void preClinit() {
        Factory factory = new Factory("MyVedioActivity.java", MyVedioActivity$1.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.MyVedioActivity$1", "android.view.View", "v", "", "void"), 90);
    }

    /**
     * The actual click behaviour. It runs only if logClickEvent proceeds with the closure.
     */
    static final void onClickAroundBody(MyVedioActivity$1 myVedioActivity$1, View view, JoinPoint joinPoint) {
        myVedioActivity$1.activity.finish();
    }

    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            // The array order must match the casts in MyVedioActivity$1$AjcClosure1.run.
            EventAspect.aspectOf().logClickEvent(new MyVedioActivity$1$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrown as is, so checked exceptions escape without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable from the advice unchanged, without wrapping checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
