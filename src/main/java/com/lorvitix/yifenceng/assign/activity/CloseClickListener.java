/*
 * Finishes SelectedQuestionActivity when the toolbar's left button is clicked. The activity's
 * initData installs this listener. Unlike BackClickListener, it leaves the isSort flag as it is.
 * The click reaches onClickBody only through the join point and CloseClickListenerOnClickClosure
 * that onClick passes to EventAspect.logClickEvent.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener{


    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("SelectedQuestionActivity.java",
                CloseClickListener.class);
        // The logged signature names this class as the declaring type.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.CloseClickListener", "android.view.View", "v", "", "void"), 315);
    }

    final SelectedQuestionActivity activity;

    CloseClickListener(SelectedQuestionActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(CloseClickListener clickListener,
                                          View v, JoinPoint joinPoint) {
        clickListener.activity.finish();
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint linkClosureAndJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            EventAspect.aspectOf().logClickEvent(new CloseClickListenerOnClickClosure(new Object[]{this, v, linkClosureAndJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any throwable, checked or not, pass through onClick without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // 不经受检异常声明直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
