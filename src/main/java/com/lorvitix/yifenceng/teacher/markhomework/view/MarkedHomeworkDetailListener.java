/*
 * Opens SubjectiveDetailActivity for the question shown in MarkedHomeworkActivity when the
 * toolbar's right button is clicked, after routing the click through EventAspect's logClickEvent
 * advice. onClick packs this listener, the view and a JoinPoint built from the class-load static
 * part into a MarkedHomeworkDetailListenerClosure. That closure's run calls onClickBody.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MarkedHomeworkDetailListener implements View.OnClickListener {
    final MarkedHomeworkActivity activity;

    MarkedHomeworkDetailListener(MarkedHomeworkActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initStaticParts();
    }

    static final void onClickBody(final MarkedHomeworkDetailListener listener, View v, JoinPoint joinPoint) {
        // questionId and order are read from the activity at click time, so the screen gets the
        // record selected by the last settled scroll. The extra keys must match those
        // SubjectiveDetailActivity.initView reads.
        Intent intent = new Intent(listener.activity, SubjectiveDetailActivity.class);
        intent.putExtra("questionId", listener.activity.questionId);
        intent.putExtra("order", listener.activity.order);
        listener.activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.logClickEvent(new MarkedHomeworkDetailListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables leave onClick unwrapped, since onClick declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MarkedHomeworkActivity.java", MarkedHomeworkDetailListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.markhomework.view.MarkedHomeworkDetailListener", "android.view.View", "v", "", "void"), 186);
    }
}
