/*
 * Handles taps on the screen popup's OK button. onClick wraps itself, the view and a join point in
 * a closure and hands it to EventAspect.logClickEvent. handleClick, reached through that closure,
 * writes the typed rate range into the fragment and reloads the first page.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

import android.text.TextUtils;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OnConfirmClickListener implements View.OnClickListener {

    final SchoolErroSubjectiveFragment fragment;

    OnConfirmClickListener(SchoolErroSubjectiveFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The range changes only when both fields are non-empty; otherwise the previous start_rate and
     * end_rate stay. If either value fails to parse, both reset to 0 and 100.
     */
    static final void handleClick(OnConfirmClickListener listener, View view, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(listener.fragment.etStar.getText().toString()) && !TextUtils.isEmpty(listener.fragment.etEnd.getText().toString())) {
            try {
                listener.fragment.start_rate = Float.parseFloat(listener.fragment.etStar.getText().toString());
                listener.fragment.end_rate = Float.parseFloat(listener.fragment.etEnd.getText().toString());
            } catch (Exception e) {
                listener.fragment.start_rate = 0;
                listener.fragment.end_rate = 100;
            }
        }

        listener.fragment.showDialog();
        listener.fragment.dismissPop();
        // Page 1 makes the fragment's showSuccess rebuild the list instead of appending to it.
        listener.fragment.mCurrentPage = 1;
        listener.fragment.initData();
    }

    /**
     * Built once in the static block and reused for every join point that onClick makes.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints(){
        Factory factory = new Factory("SchoolErroSubjectiveFragment.java", OnConfirmClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.schoolerrorbook.view.OnConfirmClickListener", "android.view.View", "v", "", "void"), 415);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            EventAspect eventAspect = EventAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // The click logic runs only if the aspect invokes the closure. The state order must
            // match the casts in OnConfirmClickClosure.run.
            eventAspect.logClickEvent(new OnConfirmClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape without being declared. The return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
