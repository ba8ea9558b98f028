/*
 * Closes SelectListActivity from its back button once the click has passed through
 * EventAspect.logClickEvent. The static part for onClick is made at class load. Each click becomes
 * a join point, wrapped with the listener and view in a SelectListBackClickListenerClosure whose
 * run calls onClickBody to finish the activity.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectListBackClickListener implements View.OnClickListener {
    /**
     * Set to null first and then by the static block, since static initializers run in source
     * order.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SelectListActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectListActivity.java", SelectListBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.SelectListBackClickListener",
                "android.view.View", "v", "", "void"), 70);
    }

    SelectListBackClickListener(SelectListActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(SelectListBackClickListener listener, View v, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.logClickEvent(new SelectListBackClickListenerClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows the advice's throwable unchanged; rethrow never returns normally, and the
            // throw keyword only lets onClick end without a return path.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
