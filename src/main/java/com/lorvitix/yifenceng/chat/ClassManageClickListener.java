/*
 * Click listener for the all-students row that opens ClassManageActivity, with each click passed
 * through EventAspect's around advice. The static join point is created once, when the class
 * loads. onClick packs the listener, the view and the join point into a ClassManageClickClosure,
 * whose run invokes handleClick.
 */
package com.lorvitix.yifenceng.chat;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.setting.manage.ClassManageActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassManageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AllStudentChatActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AllStudentChatActivity.java", ClassManageClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.chat.ClassManageClickListener",
                "android.view.View", "view", "", "void"), 107);
    }

    ClassManageClickListener(AllStudentChatActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(ClassManageClickListener listener, View view, JoinPoint point) {
        Intent intent = new Intent(listener.activity, ClassManageActivity.class);
        // The extra goes onto the intent before startActivity, so ClassManageActivity can read it
        // with getIntExtra under the key messageType.
        intent.putExtra("messageType", 1);
        listener.activity.startActivity(intent);
    }

    // The click body runs through EventAspect, which logs the event.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The state array order of listener, view, join point must match the indexes that
            // ClassManageClickClosure.run casts back.
            Object[] state = {this, view, point};
            aspect.logClickEvent(new ClassManageClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // A failure inside the advice or handleClick is rethrown as it is and reaches the
            // caller with its original type.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
