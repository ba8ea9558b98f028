/*
 * A confirm button for the dialog that EventAspect shows with an EventGuideView. It saves the
 * typed text under the aspect's viewPath, closes the dialog and the guide view, then resumes the
 * ProceedingJoinPoint it was constructed with. A click first goes through
 * EventAspect.logClickEvent, with this listener, the view and a fresh join point packed into an
 * AliasConfirmClickListenerClosure, and onClickBody runs if that advice proceeds. Two join points
 * are involved: the parameter describes this click, while the field holds a call captured earlier.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.app.Dialog;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.PreferencesUtils;
import com.lorvitix.yifenceng.utils.screen_shots.ScreenShotsUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AliasConfirmClickListener implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;
    final /* synthetic */ Dialog dialog;
    final /* synthetic */ EditText etContent;
    final /* synthetic */ EventAspect eventAspect;
    final /* synthetic */ EventGuideView highLightGuideView;
    final /* synthetic */ ProceedingJoinPoint joinPoint;

    static {
        initStaticParts();
    }

    private static /* synthetic */ void initStaticParts() {
        Factory factory = new Factory("EventAspect.java", AliasConfirmClickListener.class);

        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.utils.eventcollect.AliasConfirmClickListener", "android.view.View", "v", "", "void"), 376);
    }

    AliasConfirmClickListener(EventAspect eventAspect, EditText editText, Dialog dialog, EventGuideView eventGuideView, ProceedingJoinPoint proceedingJoinPoint) {
        this.eventAspect = eventAspect;
        this.etContent = editText;
        this.dialog = dialog;
        this.highLightGuideView = eventGuideView;
        this.joinPoint = proceedingJoinPoint;
    }

    static final /* synthetic */ void onClickBody(AliasConfirmClickListener listener, View v, JoinPoint joinPoint) {
        String controlName = listener.etContent.getText().toString();
        // Empty text saves nothing and takes no screenshot, but the dialog still closes and the
        // held call still resumes.
        if (!TextUtils.isEmpty(controlName)) {
            // Both calls use the activity AppManager added last that is still in its stack, which
            // is null when the stack is empty, and the screenshot file is named by the current
            // milliseconds.
            ScreenShotsUtil.shootLoacleView(AppManager.getInstance().getTopActivity(), Environment.getExternalStorageDirectory() + "/DCIM/" + System.currentTimeMillis() + ".png");
            PreferencesUtils.putString(AppManager.getInstance().getTopActivity(), listener.eventAspect.viewPath, controlName);
        }
        listener.dialog.dismiss();
        listener.highLightGuideView.dismiss();
        try {
            // Any Throwable from the resumed call is printed and swallowed, so it never reaches
            // this click's caller.
            listener.joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};

            aspect.logClickEvent(new AliasConfirmClickListenerClosure(args).linkClosureAndJoinPoint(69648));

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
