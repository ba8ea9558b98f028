/*
 * Handles taps on the voice remark layout in the remark alert. onClick wraps itself, the view and
 * a join point in a TapeClickClosure and passes it to EventAspect.logClickEvent. When the closure
 * runs, onClickBody requests storage permission with a TapePermissionCallback, which starts
 * uploadTape on the activity, and logs the remark.
 */
package com.lorvitix.yifenceng.student.do_homework;

import android.view.View;

import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.permission.PermissionConfig;
import com.lorvitix.yifenceng.utils.permission.PermissionHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TapeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Built once when the class loads; it describes onClick's signature and is shared by every
        // join point that onClick creates.
        Factory factory = new Factory("StudentDoHomeworkActivity.java", TapeClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.do_homework.TapeClickListener", "android.view.View", "view", "", "void"), 653);
    }

    final StudentDoHomeworkActivity activity;

    TapeClickListener(StudentDoHomeworkActivity studentDoHomeworkActivity) {
        this.activity = studentDoHomeworkActivity;
    }

    static final void onClickBody(TapeClickListener tapeClickListener, View view, JoinPoint joinPoint) {
        // The callback keeps this listener, which gives it the activity whose uploadTape runs on
        // success.
        PermissionHelper.getInstance().checkPermission(tapeClickListener.activity, new TapePermissionCallback(tapeClickListener), PermissionConfig.STORAGE);
        LogUtils.e(tapeClickListener.activity.remark);
    }

    // The click is routed through EventAspect so it is logged before the body runs.
    @Override
    public void onClick(View view) {
        try {
            EventAspect.aspectOf().logClickEvent(new TapeClickClosure(new Object[]{this, view, Factory.makeJP(clickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged; sneakyThrow lets checked ones
            // escape an onClick that declares none.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
