/*
 * Finishes the QuestionInfoActivity when the view this listener is set on is tapped, after routing
 * the tap through EventAspect. onClick builds a join point and a
 * QuestionInfoBackClickListenerClosure, and that closure's run calls onClickBody.
 */
package com.lorvitix.yifenceng.hottopic;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QuestionInfoBackClickListener implements View.OnClickListener {

    final QuestionInfoActivity activity;
    /**
     * Set by initStaticParts in the static block below. The block must stay after this
     * declaration, or this null initializer would clear the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("QuestionInfoActivity.java", QuestionInfoBackClickListener.class);
        // The static part records onClick's name, declaring class, View parameter and void return.
        // On each tap, makeJP pairs it with this listener and the clicked view.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.hottopic.QuestionInfoBackClickListener", "android.view.View", "v", "", "void"), 89);
    }

    QuestionInfoBackClickListener(QuestionInfoActivity questionInfoActivity) {
        this.activity = questionInfoActivity;
    }

    static final void onClickBody(QuestionInfoBackClickListener listener, View v, JoinPoint thisJoinPoint) {
        listener.activity.finish();
    }

    // The click runs through the event-collection aspect, which invokes onClickBody.
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            Object[] state = {this, v, point};
            EventAspect.aspectOf().logClickEvent(new QuestionInfoBackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
