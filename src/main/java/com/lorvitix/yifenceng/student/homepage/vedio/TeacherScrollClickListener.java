/*
 * Scrolls the activity's teacher list sideways when the arrow icon is tapped. The click reaches
 * EventAspect as a closure over this listener, the view and a join point, and onClickBody does the
 * scroll when that closure's run is called. The static part it needs is created once at class
 * load.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.view.View;

import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherScrollClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final TeacherVedioActivity activity;

    static {
        initStaticParts();
    }

    TeacherScrollClickListener(TeacherVedioActivity activity) {
        this.activity = activity;
    }

    /**
     * Anything logClickEvent throws is passed on unchecked by rethrow, keeping the listener
     * signature.
     */
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new TeacherScrollClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(TeacherScrollClickListener listener, View v, JoinPoint joinPoint) {
        // Scrolls only horizontally, which matches the horizontal LinearLayoutManager set in
        // initRecyclerview. The 150 passes through UIUtils.dip2px before it is used as the pixel
        // offset, and a dy of 0 leaves the vertical position alone.
        listener.activity.rcvTeacherList.smoothScrollBy(UIUtils.dip2px(150), 0);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherVedioActivity.java", TeacherScrollClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.homepage.vedio.TeacherScrollClickListener", "android.view.View", "v", "", "void"), 295);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
