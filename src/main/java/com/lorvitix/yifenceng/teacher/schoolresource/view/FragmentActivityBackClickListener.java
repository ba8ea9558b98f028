package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar left-button listener that finishes the activity. The click goes through EventAspect so
 * it is logged.
 */
class FragmentActivityBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SchoolBasedResourceFragmentActivity activity;

    static {
        ajc$preClinit();
    }

    // Join point for the click-event aspect around onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("SchoolBasedResourceFragmentActivity.java",
                FragmentActivityBackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.schoolresource.view.FragmentActivityBackClickListener",
                "android.view.View", "v", "", "void"), 94);
    }

    FragmentActivityBackClickListener(SchoolBasedResourceFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The actual click work. onClick reaches it only through the closure that
     * EventAspect.logClickEvent runs.
     */
    static final void onClick_aroundBody0(FragmentActivityBackClickListener ajc$this, View v, JoinPoint point) {
        ajc$this.activity.finish();
    }

    /**
     * The state order {this, v, point} must match the indexes read in
     * FragmentActivityBackClickListenerClosure.run. Any Throwable from the aspect is
     * rethrown unchanged.
     */
    @Override
    public void onClick(View v){
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.logClickEvent(new FragmentActivityBackClickListenerClosure(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
