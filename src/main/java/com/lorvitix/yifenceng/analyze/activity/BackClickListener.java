/*
 * Closes the class overview screen when the toolbar's left button is tapped, with the tap passed
 * through EventAspect first. onClick packs the listener, the view and a join point built from
 * onClickPart into a BackClickListenerClosure and hands it to logClickEvent. The finish call
 * happens in handleClick, which runs only when the aspect proceeds the closure.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    // onClick 的连接点信息，供点击统计切面使用
    private static JoinPoint.StaticPart onClickPart = null;

    static {
        Factory factory = new Factory("ClassOverviewActivity.java", BackClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.analyze.activity.BackClickListener",
                        "android.view.View", "v", "", "void"), 99);
    }

    final ClassOverviewActivity activity;

    BackClickListener(ClassOverviewActivity activity) {
        this.activity = activity;
    }

    static final void handleClick(BackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.logClickEvent(new BackClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
