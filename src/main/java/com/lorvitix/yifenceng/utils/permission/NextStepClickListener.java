/*
 * Handles the button on the first permission dialog: it closes that dialog and asks the system for
 * every permission the activity still tracks. Each click builds a join point from the static
 * descriptor, wraps listener, view and join point in NextStepClickListenerClosure, and passes the
 * linked closure to EventAspect; onClickBody runs only when that closure's run method is invoked.
 */
package com.lorvitix.yifenceng.utils.permission;

import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NextStepClickListener implements View.OnClickListener {
    /**
     * Static descriptor for onClick, filled once by initStaticParts in the static block and reused
     * for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PermissionActivity activity;
    final Dialog dialog;

    NextStepClickListener(PermissionActivity permissionActivity, Dialog dialog) {
        this.activity = permissionActivity;
        this.dialog = dialog;
    }

    // 点击先交给 EventAspect 记录，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.logClickEvent(new NextStepClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(NextStepClickListener listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
        String[] strs = listener.activity.getPermissionStrArray();
        // With any other code onRequestPermissionsResult ignores the result.
        ActivityCompat.requestPermissions(listener.activity, strs, PermissionActivity.REQUEST_CODE);
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the unchecked cast
     * to T satisfies Java's checked-exception rule; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PermissionActivity.java", NextStepClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.utils.permission.NextStepClickListener",
                        "android.view.View", "v", "", "void"),
                98);
    }
}
