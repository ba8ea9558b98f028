/*
 * Handles the exercise button of the finish dialog. As in the other listeners, each click is
 * wrapped with its join point in an ExerciseClickClosure and passed to EventAspect.logClickEvent.
 * When that closure runs, handleClick moves the activity's level_str to its next value, sets
 * currentIndex back to the first question, redraws that question and closes the dialog. The
 * listener holds both the activity and the dialog so it can update the one and dismiss the other.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.app.Dialog;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExerciseClickListener implements android.view.View.OnClickListener {
    /**
     * Shared join point template, filled in once by the static initializer.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final StudentErrorRedoDemoActivity activity;
    final Dialog dialog;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentErrorRedoDemoActivity.java", ExerciseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorredo.view.ExerciseClickListener", "android.view.View", "v", "", "void"), 450);
    }

    ExerciseClickListener(StudentErrorRedoDemoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 点击先交给EventAspect记录，再由闭包执行handleClick
        try {
            JoinPoint joinPoint=Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect eventAspect=EventAspect.aspectOf();
            Object[] arr=new Object[]{this,v,joinPoint};
            ExerciseClickClosure closure=new ExerciseClickClosure(arr);
            // handleClick is reached only through the closure's run method, not called here.
            eventAspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(ExerciseClickListener listener, View v, JoinPoint joinPoint) {
        // level_str steps "1" to "2" to "3" and then back to "1". Any value other than "1" or "2",
        // "3" included, becomes "1".
        if (listener.activity.level_str.equals("1")) {
            listener.activity.level_str = "2";
        } else if (listener.activity.level_str.equals("2")) {
            listener.activity.level_str = "3";
        } else {
            listener.activity.level_str = "1";
        }
        // getResourceTest reads currentIndex to choose the entry, so it is reset first and the
        // first stored question is drawn.
        listener.activity.currentIndex = 0;
        listener.activity.getResourceTest();
        // The dialog closes only after the question is redrawn.
        listener.dialog.dismiss();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
