/*
 * Finishes VedioHomeActivity when the toolbar's left button is tapped, sending the tap through
 * EventAspect's click logging. onClick builds a join point from the shared static part, packs it
 * with this listener and the view into a BackClickClosure, and passes that to logClickEvent. When
 * that closure runs, it calls handleClick.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//左上角返回点击事件
class BackClickListener implements View.OnClickListener {
    final VedioHomeActivity outer;

    BackClickListener(VedioHomeActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            BackClickClosure closure = new BackClickClosure(new Object[]{this, view, point});
            //点击事件由埋点切面执行并记录
            aspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(BackClickListener wrapper, View view, JoinPoint jp) {
        wrapper.outer.finish();
    }

    /**
     * Throws its argument through an unchecked cast, so checked exceptions also leave onClick
     * without being wrapped. The RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once in the static block below and shared by every instance as the description of
     * onClick for each join point made there.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        Factory factory = new Factory("VedioHomeActivity.java", BackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.BackClickListener", "android.view.View", "v", "", "void"), 155);
    }
}
