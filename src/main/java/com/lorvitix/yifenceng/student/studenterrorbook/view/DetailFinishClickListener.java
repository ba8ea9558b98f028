/*
 * Handles the back tap on the detail screen's toolbar. Each click is wrapped in a join point and
 * passed, together with a closure, to EventAspect.logClickEvent; the closure's run calls
 * onClickBody, which finishes the stored activity. The join point's static part is built once when
 * the class loads, so onClick needs initJoinPoints to have run first.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class DetailFinishClickListener implements View.OnClickListener {

    /**
     * The activity that onClickBody finishes; it is set once, in the constructor.
     */
    final StudentErrorBookDetailActivity activity;

    DetailFinishClickListener(StudentErrorBookDetailActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentErrorBookDetailActivity.java", DetailFinishClickListener.class);
        // The signature names the declaring type as the string given here, so click events are
        // logged under that name rather than DetailFinishClickListener.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorbook.view.DetailFinishClickListener", "android.view.View", "v", "", "void"), 110);
    }

    @Override
    public void onClick(View v) {
        try {
            // Records this listener as both the caller and the target, plus the clicked view, so
            // the logging side can see which view was tapped.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect eventAspect = EventAspect.aspectOf();
            // The order of the state array (listener, view, join point) must match the casts in
            // DetailFinishClickListenerClosure.run.
            AroundClosure closure = new DetailFinishClickListenerClosure(new Object[]{this, v, joinPoint});
            eventAspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * onClick never calls this directly, so finish() runs only if logClickEvent invokes the
     * closure.
     */
    static final void onClickBody(DetailFinishClickListener finishClickListener, View view, JoinPoint joinPoint) {
        finishClickListener.activity.finish();
    }

    // Rethrows any Throwable unchecked, as the woven advice may throw checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
