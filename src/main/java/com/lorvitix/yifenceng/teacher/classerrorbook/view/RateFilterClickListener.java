/*
 * Applies the error-rate range typed in the fragment's filter popup and reloads the list from page
 * 1. onClick bundles itself, the clicked view and a join point into a
 * RateFilterClickListenerClosure and hands it to EventAspect.logClickEvent; the closure's run is
 * what calls handleConfirmClick. Any Throwable from that path is rethrown unchanged.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.text.TextUtils;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RateFilterClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution; built once in the static block and reused for each click's
     * join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ClassErrorMoreChoiceFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ClassErrorMoreChoiceFragment.java", RateFilterClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.classerrorbook.view.RateFilterClickListener", "android.view.View", "v", "", "void"), 340);
    }

    RateFilterClickListener(ClassErrorMoreChoiceFragment fragment) {
        this.fragment = fragment;
    }

    static final void handleConfirmClick(RateFilterClickListener this_, View v, JoinPoint point) {
        // The range is replaced only when both fields hold text; otherwise the earlier range
        // stays. A value that fails to parse resets the range to the full 0 to 100.
        if (!TextUtils.isEmpty(this_.fragment.etStar.getText().toString()) && !TextUtils.isEmpty(this_.fragment.etEnd.getText().toString())) {
            try {
                this_.fragment.start_rate = Float.parseFloat(this_.fragment.etStar.getText().toString());
                this_.fragment.end_rate = Float.parseFloat(this_.fragment.etEnd.getText().toString());
            } catch (Exception e) {
                this_.fragment.start_rate = 0.0F;
                this_.fragment.end_rate = 100.0F;
            }
        }

        this_.fragment.showDialog();
        this_.fragment.dismissPop();
        // Page 1 makes showSuccess rebuild the list rather than append to it.
        this_.fragment.mCurrentPage = 1;
        this_.fragment.initData();
    }

    // 点击经 EventAspect 记录后再执行 handleConfirmClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // Order must match the indexes read in RateFilterClickListenerClosure.run.
            Object[] args = new Object[]{this, v, point};
            aspect.logClickEvent(new RateFilterClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
