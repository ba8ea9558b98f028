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

/**
 * Confirm listener of the alias dialog. Like the cancel listener, it is sent through logClickEvent
 * and proceeds because of its "dialog" tag.
 */
class EventAspect$2 implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Dialog val$dialog;
    final /* synthetic */ EditText val$etContent;
    final /* synthetic */ EventAspect val$eventAspect;
    final /* synthetic */ EventGuideView val$highLightGuideView;
    final /* synthetic */ ProceedingJoinPoint val$joinPoint;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("EventAspect.java", EventAspect$2.class);

        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.utils.eventcollect.EventAspect$2", "android.view.View", "v", "", "void"), 376);
    }

    EventAspect$2(EventAspect eventAspect, EditText editText, Dialog dialog, EventGuideView eventGuideView, ProceedingJoinPoint proceedingJoinPoint) {
        this.val$eventAspect = eventAspect;
        this.val$etContent = editText;
        this.val$dialog = dialog;
        this.val$highLightGuideView = eventGuideView;
        this.val$joinPoint = proceedingJoinPoint;
    }

    static final /* synthetic */ void onClick_aroundBody0(EventAspect$2 eventAspect$2, View v, JoinPoint joinPoint) {
        // An empty alias saves nothing, but the dialog still closes and the original click still
        // runs.
        String controlName = eventAspect$2.val$etContent.getText().toString();
        if (!TextUtils.isEmpty(controlName)) {
            // The file name is the current time in milliseconds, so each confirm writes a new png
            // under DCIM.
            ScreenShotsUtil.shootLoacleView(AppManager.getInstance().getTopActivity(), Environment.getExternalStorageDirectory() + "/DCIM/" + System.currentTimeMillis() + ".png");
            // The key is the path of the view that opened the dialog. The later lookup with this
            // same key makes the alias replace the path when events are logged.
            PreferencesUtils.putString(AppManager.getInstance().getTopActivity(), eventAspect$2.val$eventAspect.viewPath, controlName);
        }
        eventAspect$2.val$dialog.dismiss();
        eventAspect$2.val$highLightGuideView.dismiss();
        try {
            // The intercepted click runs only now, after the dialog closes. Its exceptions are
            // printed and not rethrown.
            eventAspect$2.val$joinPoint.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspectOf = EventAspect.aspectOf();
            Object[] objArr = new Object[]{this, v, joinPoint};

            aspectOf.logClickEvent(new EventAspect$2$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));

        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }
}
