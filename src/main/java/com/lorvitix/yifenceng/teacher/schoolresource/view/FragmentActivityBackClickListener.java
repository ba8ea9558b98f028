/*
 * Closes the SchoolBasedResourceFragmentActivity it was made for on a tap, with the tap logged by
 * EventAspect. onClick builds a join point, packs it with the listener and view into
 * FragmentActivityBackClickListenerClosure, and the aspect's logClickEvent leads through that
 * closure's run to onClickBody, where finish is called.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FragmentActivityBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The activity is fixed at construction; each tap finishes that same activity.
     */
    final SchoolBasedResourceFragmentActivity activity;

    static {
        initStaticParts();
    }

    // Join point for the click-event aspect around onClick
    private static void initStaticParts() {
        Factory factory = new Factory("SchoolBasedResourceFragmentActivity.java",
                FragmentActivityBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.schoolresource.view.FragmentActivityBackClickListener",
                "android.view.View", "v", "", "void"), 94);
    }

    FragmentActivityBackClickListener(SchoolBasedResourceFragmentActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(FragmentActivityBackClickListener listener, View v, JoinPoint point) {
        // finish is called only when the aspect proceeds with the closure, not by onClick itself.
        listener.activity.finish();
    }

    /**
     * The state order {this, v, point} must match the indexes read in
     * FragmentActivityBackClickListenerClosure.run. Any Throwable from the aspect is
     * rethrown unchanged.
     */
    @Override
    public void onClick(View v){
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.logClickEvent(new FragmentActivityBackClickListenerClosure(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and T is RuntimeException at the call, so the same Throwable
        // object is thrown, not a wrapper.
        throw (T) thrown;
    }

}
