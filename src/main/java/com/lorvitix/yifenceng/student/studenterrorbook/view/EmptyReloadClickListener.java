/*
 * Reloads the fragment's data when its empty view is tapped. onClick does not reload directly: it
 * packs itself, the view and a join point into an EmptyReloadClickListenerClosure and passes it to
 * EventAspect's logClickEvent. The reload in onClickBody runs when that closure's run is called.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EmptyReloadClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * This is the fragment the reload drives. It is set once in the constructor and read only by
     * onClickBody.
     */
    final MoreChoiceRecommendFragment fragment;

    static {
        // onClick reads onClickStaticPart, so it must be set here before any click.
        initStaticParts();
    }

    // Static join point describing onClick for the click-logging aspect
    private static void initStaticParts() {
        Factory factory = new Factory("MoreChoiceRecommendFragment.java", EmptyReloadClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.student.studenterrorbook.view.EmptyReloadClickListener", "android.view.View",
                        "v", "", "void"), 95);
    }

    EmptyReloadClickListener(MoreChoiceRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // The state array order is listener, view, join point. It must match the casts in
            // EmptyReloadClickListenerClosure.run.
            EventAspect.aspectOf().logClickEvent(new EmptyReloadClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns normally, so any throwable from the aspect or the body,
            // checked ones included, leaves onClick unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * This shows the loading dialog, then asks the fragment to request its current page again.
     */
    static final void onClickBody(EmptyReloadClickListener listener, View v, JoinPoint joinPoint) {
        listener.fragment.showDialog("重新加载中...");
        listener.fragment.getData();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it cannot fail and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
