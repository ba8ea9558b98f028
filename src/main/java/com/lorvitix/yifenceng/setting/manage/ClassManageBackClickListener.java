package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Toolbar back listener; the click is routed through EventAspect for event logging.
class ClassManageActivity$1 implements View.OnClickListener {
    /**
     * Describes this listener's onClick execution for EventAspect. It is built once in the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ClassManageActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ClassManageActivity.java", ClassManageActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.ClassManageActivity$1",
                "android.view.View", "v", "", "void"), 70);
    }

    ClassManageActivity$1(ClassManageActivity activity) {
        this.activity = activity;
    }

    /**
     * The real click body, which closes the activity. It runs only when EventAspect proceeds
     * through AjcClosure1.
     */
    static final void onClick_aroundBody0(ClassManageActivity$1 ajc$this, View v, JoinPoint point) {
        ajc$this.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            // logClickEvent wraps the click. The closure carries this, v and the join point in
            // that order.
            aspect.logClickEvent(new ClassManageActivity$1$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
