/*
 * Handles the cancel button in the class-switch popup by dismissing the popup window the activity
 * holds. onClick wraps the real work in a PopCancelClosure and passes it to
 * EventAspect.logClickEvent, so the dismissal happens only when that closure runs performClick.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PopCancelListener implements View.OnClickListener {

    final ClassErrorBook2FragmentActivity outerActivity;

    PopCancelListener(ClassErrorBook2FragmentActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // popCancelPoint is built once in the static block; each click only adds this listener
            // and the view to it.
            JoinPoint point = Factory.makeJP(popCancelPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            aspect.logClickEvent(new PopCancelClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable is rethrown as it is, not wrapped.
            throw PopCancelListener.<RuntimeException>rethrow(throwable);
        }
    }

    /**
     * Must precede the static block, or its null initializer would reset the value initStaticParts
     * stores.
     */
    private static JoinPoint.StaticPart popCancelPoint = null;

    /**
     * 初始化
     */
    private static void initStaticParts() {
        Factory factory = new Factory("ClassErrorBook2FragmentActivity.java", PopCancelListener.class);
        popCancelPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.lorvitix.yifenceng.teacher.classerrorbook.view.PopCancelListener","android.view.View","v","","void"),293);
    }
    static {
        initStaticParts();

    }

    static final void performClick(PopCancelListener outerAcitivy, View v, JoinPoint jp) {
        // mPop stays null until the title has been tapped, hence the check.
        if (outerAcitivy.outerActivity.mPop !=null){
            outerAcitivy.outerActivity.mPop.dismiss();
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
