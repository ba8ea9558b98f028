/*
 * Handles a tap on StudentTrueActivity's error view by repeating its ranking request, after the
 * click is routed through EventAspect.logClickEvent. onClick builds a join point from the static
 * description made once when the class loads. It packs the listener, view and join point into a
 * StudentTrueRetryClickClosure and hands that to the aspect. The closure's run calls onClickBody,
 * which calls getNetData on the activity.
 */
package com.lorvitix.yifenceng.student.activity;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentTrueRetryClickListener implements View.OnClickListener {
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
        Factory factory = new Factory("StudentTrueActivity.java", StudentTrueRetryClickListener.class);
        // The description names this class and parameter "v";
        // EventAspect sees those names.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.activity.StudentTrueRetryClickListener",
                "android.view.View", "v", "", "void"), 263);
    }

    StudentTrueRetryClickListener(StudentTrueActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(StudentTrueRetryClickListener listener, View v, JoinPoint point) {
        // Repeats the request with whatever mCurrentPage, isRefresh and isLoadMore the activity
        // holds at that moment.
        listener.activity.getNetData();
    }

    @Override
    public void onClick(View v) {
        // 点击事件交给 EventAspect 统计后再执行
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order must match StudentTrueRetryClickClosure.run, which casts state[0] to the
            // listener, state[1] to View and state[2] to JoinPoint.
            Object[] state = {this, v, point};
            aspect.logClickEvent(new StudentTrueRetryClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
