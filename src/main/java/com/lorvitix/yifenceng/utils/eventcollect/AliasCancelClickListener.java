/*
 * A cancel button for the dialog that EventAspect shows together with an EventGuideView. Its body
 * only dismisses the dialog and the guide view, and it resumes nothing. onClick does not call the
 * body directly: it packs itself, the view and a fresh join point into an
 * AliasCancelClickListenerClosure and passes the linked join point to EventAspect.logClickEvent,
 * so the dismissals happen only if that advice proceeds.
 */
package com.lorvitix.yifenceng.utils.eventcollect;

import android.app.Dialog;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AliasCancelClickListener implements View.OnClickListener {
    /**
     * This is set once by the static block, so every click's join point shares the same onClick
     * description.
     */
    private static /* synthetic */ JoinPoint.StaticPart onClickStaticPart = null;
    final /* synthetic */ Dialog dialog;
    final /* synthetic */ EventAspect eventAspect;
    final /* synthetic */ EventGuideView highLightGuideView;

    static {
        initStaticParts();
    }

    private static /* synthetic */ void initStaticParts() {
        Factory factory = new Factory("EventAspect.java", AliasCancelClickListener.class);

        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.utils.eventcollect.AliasCancelClickListener", "android.view.View", "v", "", "void"), 360);
    }

    AliasCancelClickListener(EventAspect eventAspect, Dialog dialog, EventGuideView eventGuideView) {
        this.eventAspect = eventAspect;
        this.dialog = dialog;
        this.highLightGuideView = eventGuideView;
    }

    static final /* synthetic */ void onClickBody(AliasCancelClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        listener.highLightGuideView.dismiss();
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};

            aspect.logClickEvent(new AliasCancelClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    //不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original Throwable escape, and the declared return type lets callers write throw
        // rethrow(...).
        throw (T) e;
    }
}
