/*
 * Opens TeachingMaterialActivity when the fragment's update button is tapped, with the click
 * passed through EventAspect for logging. onClick builds a JoinPoint from the static part prepared
 * at class load. It packs this listener, the view and the join point into a closure and hands the
 * closure to EventAspect.logClickEvent. The navigation in onClickBody happens only when the
 * closure's run is reached.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.assign.activity.TeachingMaterialActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for btnUpdate. Its fragment field is the fragment that owns the button.
 */
class HomePage1_4TextbookClickListener implements View.OnClickListener {
    /**
     * Stays null until the static initializer runs, then is shared by every onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final TeacherHomePage1_4Fragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        // Runs once during class initialization, before any onClick can use onClickStaticPart.
        Factory factory = new Factory("TeacherHomePage1_4Fragment.java", HomePage1_4TextbookClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.homepage.view.HomePage1_4TextbookClickListener", "android.view.View", "v", "", "void"), 87);
    }

    HomePage1_4TextbookClickListener(TeacherHomePage1_4Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The activity is started from the owning fragment, so the fragment must be attached for
     * getContext to supply a context. The view and join point are not used here.
     */
    static final void onClickBody(HomePage1_4TextbookClickListener listener, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.fragment.getContext(), TeachingMaterialActivity.class);
        listener.fragment.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its single argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The array order must match the casts in
            // HomePage1_4TextbookClickListenerClosure.run.
            Object[] args = new Object[]{this, v, point};
            aspect.logClickEvent(new HomePage1_4TextbookClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the caught Throwable unchanged; because T is inferred as an unchecked type at the
     * call site, checked exceptions leave onClick without being wrapped, and the RuntimeException
     * return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
