package com.lorvitix.yifenceng.setting.manage;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button listener. Each click goes through EventAspect.logClickEvent before
 * onClick_aroundBody0 finishes the activity.
 */
class StudentMyClassesActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StudentMyClassesActivity this$0;

    StudentMyClassesActivity$1(StudentMyClassesActivity this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StudentMyClassesActivity.java", StudentMyClassesActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.setting.manage.StudentMyClassesActivity$1", "android.view.View", "v", "", "void"), 81);
    }

    static {
        // The static join point part has to exist before any onClick builds a join point, so it is
        // created when the class loads.
        ajc$preClinit();
    }

    @Override
    public void onClick(View v) {
        try {
            Object[] objArr = new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)};
            // The click body runs only if EventAspect proceeds with this closure.
            EventAspect.aspectOf().logClickEvent(new StudentMyClassesActivity$1$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Throwables from the advice, checked ones included, are rethrown unchanged instead of
            // being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(StudentMyClassesActivity$1 ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.this$0.finish();
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
