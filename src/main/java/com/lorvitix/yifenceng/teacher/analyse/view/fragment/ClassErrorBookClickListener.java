/*
 * Opens the class error book screen for a row's class when its error-book entry is clicked, after
 * recording event tag C19. The intent carries the class id as text and the class name. onClick
 * wraps this listener, the view and a fresh AspectJ join point in a closure and passes it to
 * EventAspect. handleClick runs only when that closure is run.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.teacher.classerrorbook.view.ClassErrorBook2FragmentActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClassErrorBookClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final AnalyseFragment.ClassesAdapter adapter;
    final ClassesListBean data;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("AnalyseFragment.java", ClassErrorBookClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.analyse.view.fragment.ClassErrorBookClickListener",
                "android.view.View", "v", "", "void"), 410);
    }

    ClassErrorBookClickListener(AnalyseFragment.ClassesAdapter adapter, ClassesListBean bean) {
        this.adapter = adapter;
        this.data = bean;
    }

    // Click body, invoked through the event aspect's closure
    static final void handleClick(ClassErrorBookClickListener listener, View view, JoinPoint joinPoint) {
        EventCollectHelper.appendEvent("C19");
        Intent intent = new Intent(listener.adapter.fragment.mContext, ClassErrorBook2FragmentActivity.class);
        // Written to the adapter-wide mClassId, so the value left there is the class of the latest
        // row clicked. The intent reads it straight back as extra_class_id.
        listener.adapter.mClassId = listener.data.getClassId() + "";
        String className = listener.data.getClassName();
        intent.putExtra("extra_class_id", listener.adapter.mClassId);
        intent.putExtra("extra_class_name", className);
        intent.setAction("ACTION_FROM_ANALYSE_FRAGMENT");
        listener.adapter.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect.aspectOf().logClickEvent((new ClassErrorBookClickListenerClosure(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows whatever the aspect call threw, checked exceptions included, without declaring
     * them. The RuntimeException return type only lets the caller write throw.
     */
    private static final <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
