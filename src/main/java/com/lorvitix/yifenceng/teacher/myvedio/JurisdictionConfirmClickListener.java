/*
 * Commits the selection on SetJurisdictionActivity. After the click passes through
 * EventAspect.logClickEvent, onClickBody copies the static SetJurisdictionActivity.selectType into
 * the static CommitVedioActivity.microType and closes the screen. The join point's static part is
 * built at class load, and each click wraps a new join point with the listener and view in a
 * closure whose run calls onClickBody.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JurisdictionConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SetJurisdictionActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SetJurisdictionActivity.java", JurisdictionConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.JurisdictionConfirmClickListener", "android.view.View", "v", "", "void"), 72);
    }

    JurisdictionConfirmClickListener(SetJurisdictionActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(JurisdictionConfirmClickListener listener, View v, JoinPoint joinPoint) {
        // Both fields are static, so the value crosses between activities without an intent;
        // CommitVedioActivity sees the new value whenever it next reads microType.
        CommitVedioActivity.microType = SetJurisdictionActivity.selectType;
        listener.activity.finish();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new JurisdictionConfirmClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
