package com.lorvitix.yifenceng.utils.permission;

import android.app.Dialog;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the next button of the first dialog.
 */
class PermissionActivity$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PermissionActivity activity;
    final Dialog dialog;

    PermissionActivity$2(PermissionActivity permissionActivity, Dialog dialog) {
        this.activity = permissionActivity;
        this.dialog = dialog;
    }

    // 点击先交给 EventAspect 记录，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            // The click body runs only through the closure handed to EventAspect.logClickEvent, so
            // that logging wraps every click.
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            EventAspect aspectOf = EventAspect.aspectOf();
            Object[] objArr = {this, view, makeJP};
            aspectOf.logClickEvent(new PermissionActivity$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any Throwable from the aspect is
            // rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(PermissionActivity$2 listener, View view, JoinPoint point) {
        listener.dialog.dismiss();
        String[] strs = listener.activity.getPermissionStrArray();
        // 2000 must equal PermissionActivity.REQUEST_CODE, or onRequestPermissionsResult ignores
        // the result.
        ActivityCompat.requestPermissions(listener.activity, strs, 2000);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The static join point part is built once at class load, before any click can use it.
        initTjp();
    }

    private static void initTjp() {
        Factory factory = new Factory("PermissionActivity.java", PermissionActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.utils.permission.PermissionActivity$2",
                        "android.view.View", "v", "", "void"),
                98);
    }
}
