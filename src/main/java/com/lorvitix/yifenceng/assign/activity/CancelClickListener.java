/*
 * Dismisses the draft-naming dialog when its negative button is clicked, leaving the selected
 * questions and the activity as they are. The click takes the same path as the other listeners in
 * this package. onClick builds a join point from the static signature and puts itself, the view
 * and that join point into a CancelClickListenerOnClickClosure. It passes the closure to
 * EventAspect.logClickEvent, and the closure's run calls onClickBody.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.app.Dialog;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener{


    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("SelectedQuestionActivity.java",
                CancelClickListener.class);
        // The logged signature names this class as the declaring type.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.CancelClickListener", "android.view.View", "v", "", "void"), 420);
    }

    final SelectedQuestionActivity activity;

    /**
     * Same dialog that SaveDraftClickListener receives, so either button of that dialog can close
     * it.
     */
    final Dialog dialog;

    CancelClickListener(SelectedQuestionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static final void onClickBody(CancelClickListener clickListener,
                                          View v, JoinPoint joinPoint) {
        clickListener.dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent(new CancelClickListenerOnClickClosure(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            // Catching Throwable lets checked exceptions from the aspect call leave onClick, which
            // cannot declare them. rethrow keeps each one unchanged.
            throw rethrow(throwable);
        }
    }

    // 不经受检异常声明直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
