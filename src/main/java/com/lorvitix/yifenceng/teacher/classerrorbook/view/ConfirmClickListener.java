/*
 * Applies the filter popup when Confirm is clicked. onClick routes the click to
 * EventAspect.logClickEvent inside a ConfirmClickClosure, whose run calls handleConfirmClick. That
 * handler copies the typed rate range into the activity, closes the popups and reloads page 1 with
 * the current filters. The static join point part used by makeJP is set once in the static
 * initializer.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.text.TextUtils;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final ClassErrorBookActivity activity;

    // 点击先交给 EventAspect 记录，再执行 handleConfirmClick
    @Override
    public void onClick(View v) {
        ConfirmClickClosure closure = new ConfirmClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)});
        EventAspect eventAspect = EventAspect.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint = closure.linkClosureAndJoinPoint(69648);

        try {
            eventAspect.logClickEvent(linkClosureAndJoinPoint);
        } catch  (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    ConfirmClickListener(ClassErrorBookActivity activity) {
        this.activity = activity;
    }

    static final void handleConfirmClick(ConfirmClickListener listener, View v, JoinPoint point) {
        // The range is read only when both fields have text; otherwise the previous start_rate and
        // end_rate stay in place. If parsing fails, the range falls back to the full 0 to 100.
        if (!TextUtils.isEmpty(listener.activity.etStar.getText().toString()) && !TextUtils.isEmpty(listener.activity.etEnd.getText().toString())) {

            try {
                listener.activity.start_rate = Float.parseFloat(listener.activity.etStar.getText().toString());
                listener.activity.end_rate = Float.parseFloat(listener.activity.etEnd.getText().toString());
            } catch (Exception e) {
                listener.activity.start_rate = 0;
                listener.activity.end_rate = 100;

            }

        }
        listener.activity.showDialog();
        listener.activity.dismissPop();
        // Page 1 makes showSuccess replace the list instead of appending. initData then reads the
        // book, chapter and rate fields as they stand.
        listener.activity.mCurrentPage = 1;
        listener.activity.initData();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ClassErrorBookActivity.java", ConfirmClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.classerrorbook.view.ConfirmClickListener", "android.view.View", "v", "",
                        "void"), 476);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable from logClickEvent, checked ones
        // included, leaves onClick as it was thrown.
        throw (T) thrown;
    }

    static {
        initJoinPoint();
    }
}
