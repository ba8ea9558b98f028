/*
 * Confirms the selection on SelectListActivity: the click passes through
 * EventAspect.logClickEvent, and then onClickBody calls the activity's ensureClick. The onClick
 * static part is prepared when the class loads. Each click derives a join point from it, stores
 * listener, view and join point in an array, and passes a linked SelectConfirmClickListenerClosure
 * on, whose run invokes onClickBody.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectConfirmClickListener implements View.OnClickListener {
    /**
     * Initialized to null before the static block sets it; moving this line below the block would
     * clear the value.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SelectListActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SelectListActivity.java", SelectConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.SelectConfirmClickListener",
                "android.view.View", "v", "", "void"), 76);
    }

    SelectConfirmClickListener(SelectListActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(SelectConfirmClickListener listener, View v, JoinPoint point) {
        // ensureClick closes the screen itself: at once when handing the choice back, after the
        // answer when sharing.
        listener.activity.ensureClick();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // This order must match the casts in SelectConfirmClickListenerClosure.run.
            Object[] os = {this, v, point};
            aspect.logClickEvent(new SelectConfirmClickListenerClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
