/*
 * Handles the toolbar back tap on StudentTrueActivity by finishing it, after the click is routed
 * through EventAspect.logClickEvent. onClick builds a join point from the static description made
 * once when the class loads. It packs the listener, view and join point into a
 * StudentTrueBackClickClosure and hands that to the aspect. The closure's run calls onClickBody,
 * which finishes the activity.
 */
package com.lorvitix.yifenceng.student.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentTrueBackClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; onClick needs it to build each join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final StudentTrueActivity activity;

    static {
        initStaticParts();
    }

    /**
     * 生成 onClick 的切点描述，供点击统计使用
     */
    private static void initStaticParts() {
        Factory factory = new Factory("StudentTrueActivity.java", StudentTrueBackClickListener.class);
        // The description names this class and parameter "view";
        // EventAspect sees those names.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.activity.StudentTrueBackClickListener",
                "android.view.View", "view", "", "void"), 100);
    }

    StudentTrueBackClickListener(StudentTrueActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(StudentTrueBackClickListener listener, View view, JoinPoint point) {
        // Finishes the activity given to the constructor.
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        // 点击事件交给 EventAspect 统计后再执行
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match StudentTrueBackClickClosure.run, which casts state[0] to the
            // listener, state[1] to View and state[2] to JoinPoint.
            Object[] state = {this, view, point};
            aspect.logClickEvent(new StudentTrueBackClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
