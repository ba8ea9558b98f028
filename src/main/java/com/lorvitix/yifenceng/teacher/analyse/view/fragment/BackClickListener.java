/*
 * Finishes the host activity when the toolbar's back control is clicked, reporting each click to
 * EventAspect.logClickEvent. The click's join point reuses a static part built once, when the
 * class loads.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {
    /**
     * Filled by initJoinPoint in the static initializer, so it is set before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final ClassErrorBookFragment fragment;

    static {
        initJoinPoint();
    }

   BackClickListener(ClassErrorBookFragment fragment) {
        super();
        this.fragment = fragment;
   }

    // The click is handed to the event aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order is listener, view, join point because BackClickClosure.run reads them back
            // by index 0, 1 and 2.
            Object[] args = new Object[]{this, v, point};
            aspect.logClickEvent((new BackClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

      /**
       * The fragment must still be attached, since the result of getActivity() is used directly.
       */
      static final void onClickBody(BackClickListener listener, View v, JoinPoint point) {
        listener.fragment.getActivity().finish();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("ClassErrorBookFragment.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.fragment.BackClickListener", "android.view.View", "v", "", "void"), 115);
    }

    /**
     * Throws any Throwable unchecked, because the cast to T is erased. The RuntimeException return
     * type only lets onClick write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
