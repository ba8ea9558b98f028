/*
 * Applies the class-level choice made in the target popup. onClick routes through
 * EventAspect.logClickEvent with a closure, and running that closure calls onClickBody.
 * onClickBody copies the adapter's selected id and name into the activity and closes the popup. It
 * reads and writes the activity's package-visible fields mPop, mAdapter, classLevelID and tvTarget
 * directly.
 */
package com.lorvitix.yifenceng.teacher.publish.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassPickConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final RePublishHomeWorkActivity activity;

    static {
        initJoinPoints();
    }

    ClassPickConfirmClickListener(RePublishHomeWorkActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RePublishHomeWorkActivity.java", ClassPickConfirmClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.publish.view.ClassPickConfirmClickListener", "android.view.View", "v", "", "void"), 586);
    }

    static final void onClickBody(ClassPickConfirmClickListener listener, View v, JoinPoint point) {
        // mPop stays null until the target row has opened the popup once, so a tap before then
        // does nothing.
        if (listener.activity.mPop != null) {
            // Without an adapter the popup is still dismissed, but classLevelID and the target
            // text keep their old values.
            if (listener.activity.mAdapter != null) {
                listener.activity.classLevelID = listener.activity.mAdapter.getClassLevelId();
                listener.activity.tvTarget.setText(listener.activity.mAdapter.getClassLevelName());
                LogUtils.e("classLevelID-----------" + listener.activity.classLevelID);
            }
            listener.activity.mPop.dismiss();
        }
    }

    public void onClick(View v) {
        try {
            //点击事件交给EventAspect统计后再执行onClickBody
            EventAspect.aspectOf().logClickEvent(new ClassPickConfirmClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    //原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
