package com.lorvitix.yifenceng.utils.eventcollect;

import android.app.Dialog;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel listener of the alias dialog. Each click is sent through EventAspect.logClickEvent.
 * Because the button is tagged "dialog", the advice proceeds straight into the body.
 */
class EventAspect$1 implements View.OnClickListener {
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Dialog val$dialog;
    final /* synthetic */ EventAspect val$eventAspect;
    final /* synthetic */ EventGuideView val$highLightGuideView;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("EventAspect.java", EventAspect$1.class);

        // Describes onClick(View) once per class. A join point is built from it on every click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.utils.eventcollect.EventAspect$1", "android.view.View", "v", "", "void"), 360);
    }

    EventAspect$1(EventAspect eventAspect, Dialog dialog, EventGuideView eventGuideView) {
        this.val$eventAspect = eventAspect;
        this.val$dialog = dialog;
        this.val$highLightGuideView = eventGuideView;
    }

    static final /* synthetic */ void onClick_aroundBody0(EventAspect$1 eventAspect$1, View v, JoinPoint joinPoint) {
        // Only closes the dialog and the highlight, so the intercepted click is never run.
        eventAspect$1.val$dialog.dismiss();
        eventAspect$1.val$highLightGuideView.dismiss();
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            EventAspect aspectOf = EventAspect.aspectOf();
            Object[] objArr = new Object[]{this, v, joinPoint};

            aspectOf.logClickEvent(new EventAspect$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }
}
