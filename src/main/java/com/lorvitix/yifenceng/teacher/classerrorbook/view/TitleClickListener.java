/*
 * Opens the class-switch popup when the toolbar title is tapped. onClick routes through
 * EventAspect.logClickEvent with a TitleClickClosure, and only that closure's run reaches
 * performClick, which shows the popup and records it in the activity's mPop.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

 class TitleClickListener implements View.OnClickListener {

    final ClassErrorBook2FragmentActivity outerActivity;

    TitleClickListener(ClassErrorBook2FragmentActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Combines the static join point built at class load with this listener and the tapped
            // view.
            JoinPoint point = Factory.makeJP(titleClickPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            aspect.logClickEvent(new TitleClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw TitleClickListener.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * Stays above the static block, so this null initializer does not overwrite what initStaticParts
     * sets.
     */
    private static JoinPoint.StaticPart titleClickPoint = null;

    /**
     * 初始化
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ClassErrorBook2FragmentActivity.java", TitleClickListener.class);
        titleClickPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.lorvitix.yifenceng.teacher.classerrorbook.view.TitleClickListener","android.view.View","v","","void"),137);
    }
    static {
        initStaticParts();

    }

    static final void performClick(TitleClickListener outerAcitivy, View v, JoinPoint jp) {
        // The window that showPop returns for the tapped view is stored in mPop so the cancel
        // button and class picks can dismiss it; each tap replaces the previous reference.
        outerAcitivy.outerActivity.mPop = outerAcitivy.outerActivity.bottomPopUtil.showPop(v, outerAcitivy.outerActivity.popView, outerAcitivy.outerActivity);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
