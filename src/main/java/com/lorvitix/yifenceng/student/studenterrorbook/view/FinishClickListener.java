/*
 * Closes the host activity when the toolbar's left button is clicked, after passing the click
 * through EventAspect's click logging. onClick builds an AspectJ JoinPoint from the static part
 * prepared once per class. It packs this listener, the view and that join point into a
 * FinishClickListenerClosure and hands it to logClickEvent. The actual behaviour sits in
 * onClickAround, which runs when the closure is run.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FinishClickListener implements View.OnClickListener {
    final SErrorBookFragment fragment;

    FinishClickListener(SErrorBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shared by every instance and filled in by the static block before any onClick can use it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        Factory factory = new Factory("SErrorBookFragment.java", FinishClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorbook.view.FinishClickListener", "android.view.View", "v", "", "void"), 200);
    }

    static final void onClickAround(FinishClickListener cl, View view, JoinPoint jp) {
        //kill activity
        cl.fragment.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(joinPointStatic, this, this, view);
            Object[] object = new Object[]{this, view, jp};
            EventAspect.aspectOf().logClickEvent(new FinishClickListenerClosure(object).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable from the advice unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
