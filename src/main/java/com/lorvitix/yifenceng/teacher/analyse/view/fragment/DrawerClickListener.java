/*
 * Opens the host activity's drawer when the toolbar's right icon is clicked, reporting each click
 * to EventAspect through a join point. The join point's static part is built once, when the class
 * loads.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import com.lorvitix.yifenceng.teacher.analyse.view.activity.ErrorBookClassActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DrawerClickListener implements View.OnClickListener {
    /**
     * Filled in the static initializer, so it is ready before the first click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ClassErrorBookFragment fragment;

    static {
        initJoinPoint();
    }

    DrawerClickListener(ClassErrorBookFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // The click is handed to the event aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order is listener, view, join point because DrawerClickClosure.run reads them
            // back by index 0, 1 and 2.
            Object[] args = new Object[]{this, v, point};
            aspect.logClickEvent((new DrawerClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

      static final void onClickBody(DrawerClickListener listener, View v, JoinPoint point) {
        // The fragment must be attached to an ErrorBookClassActivity, or the cast fails.
        ErrorBookClassActivity mActivity = (ErrorBookClassActivity)listener.fragment.getActivity();
        mActivity.openDrawer();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ClassErrorBookFragment.java", DrawerClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.fragment.DrawerClickListener", "android.view.View", "v", "", "void"), 122);
    }

    /**
     * Rethrows any Throwable without declaring it, since the cast to T is erased. The
     * RuntimeException return type only lets onClick write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
