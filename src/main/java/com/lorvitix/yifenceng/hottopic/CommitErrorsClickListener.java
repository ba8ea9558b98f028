/*
 * Opens CommitErrorsActivity for the question shown in a QuestionInfoActivity, after appending an
 * event code. onClick wraps the tap in a join point and a CommitErrorsClickListenerClosure passed
 * to EventAspect.logClickEvent. The closure's run reaches onClickBody.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.commiterror.CommitErrorsActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommitErrorsClickListener implements View.OnClickListener {

    final QuestionInfoActivity activity;
    /**
     * Filled once at class load by initStaticParts. The static block comes after this declaration,
     * so this null initializer runs first and does not overwrite the value.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("QuestionInfoActivity.java", CommitErrorsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.hottopic.CommitErrorsClickListener", "android.view.View", "v", "", "void"), 97);
    }

    CommitErrorsClickListener(QuestionInfoActivity questionInfoActivity) {
        this.activity = questionInfoActivity;
    }

    static final void onClickBody(CommitErrorsClickListener listener, View v, JoinPoint thisJoinPoint) {
        EventCollectHelper.appendEvent("C122");
        // A new Intent is stored in the activity's shared intent field, replacing whatever it
        // held, and is started right after.
        listener.activity.intent = new Intent();
        listener.activity.intent.setClass(listener.activity, CommitErrorsActivity.class);
        // The extra is keyed "QuestionId" but carries the activity's homeworkId.
        listener.activity.intent.putExtra("QuestionId", listener.activity.homeworkId);
        listener.activity.startActivity(listener.activity.intent);
    }

    // The click runs through the event-collection aspect, which invokes onClickBody.
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            Object[] state = {this, v, point};
            EventAspect.aspectOf().logClickEvent(new CommitErrorsClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable as it is, checked ones included, through an erased cast, since
     * onClick cannot declare them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
