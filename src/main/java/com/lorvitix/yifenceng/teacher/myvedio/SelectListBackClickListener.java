package com.lorvitix.yifenceng.teacher.myvedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Toolbar left-button listener. onClick wraps the body in a join point and passes it to
 * EventAspect.logClickEvent, so the click is logged.
 */
class SelectListBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectListActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SelectListActivity.java", SelectListBackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.myvedio.SelectListBackClickListener",
                "android.view.View", "v", "", "void"), 70);
    }

    SelectListBackClickListener(SelectListActivity this$0) {
        this.this$0 = this$0;
    }

    static final void onClick_aroundBody0(SelectListBackClickListener ajc$this, View v, JoinPoint point) {
        // Leaving this way keeps no selection; the static result fields are not touched.
        ajc$this.this$0.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, v, point};
            aspect.logClickEvent(new SelectListBackClickListenerClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Rethrows any Throwable unchecked, so checked exceptions from the aspect propagate
        // without being declared on onClick.
        throw (T) thrown;
    }

}
