/*
 * Opens the school-wide error book when the list's header item is clicked, after recording event
 * tag C17, and passes the fragment's school name. AnalyseFragment.initListener builds the header
 * and attaches one instance of this listener to it. The click reaches handleClick only through the
 * closure that onClick gives to EventAspect.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.schoolerrorbook.view.SchoolErrorBook2FragmentActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SchoolErrorBookClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AnalyseFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AnalyseFragment.java", SchoolErrorBookClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.analyse.view.fragment.SchoolErrorBookClickListener", "android.view.View", "v", "",
                "void"), 142);
    }

    SchoolErrorBookClickListener(AnalyseFragment fragment) {
        this.fragment = fragment;
    }

    // Click body, invoked through the event aspect's closure
    static final void handleClick(SchoolErrorBookClickListener listener, View view, JoinPoint joinPoint) {
        EventCollectHelper.appendEvent("C17");
        Intent intent = new Intent(listener.fragment.mContext, SchoolErrorBook2FragmentActivity.class);
        // mSchoolName is read at click time, so the extra carries whatever initData stored from
        // the user bean, null included.
        intent.putExtra("extra_school_name", listener.fragment.mSchoolName);
        intent.setAction("ACTION_FROM_ANALYSE_FRAGMENT");
        listener.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect.aspectOf().logClickEvent((new SchoolErrorBookClickListenerClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect or the click body throws, checked or not, leaves onClick
            // unchanged through this rethrow.
            throw sneakyThrow(throwable);
        }
    }

    private static final <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
