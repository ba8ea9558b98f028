/*
 * Retries the collection search when the empty view is tapped, sending the click through
 * EventAspect first. onClick builds a join point from the static part set up in the static
 * initializer. It wraps this listener, the view and that join point in
 * StudentCollectionSearchActivityEmptyListenerClosure and passes the closure to logClickEvent. The
 * closure's run calls onClickBody, which shows a reload dialog and calls the activity's getAllData
 * with its current keywords and page.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StudentCollectionSearchActivityEmptyListener implements View.OnClickListener {
    /**
     * Activity whose search is retried; set once at construction.
     */
    final StudentCollectionSearchActivity activity;

    StudentCollectionSearchActivityEmptyListener(StudentCollectionSearchActivity activity) {
        this.activity = activity;
    }

    // Runs the click body through EventAspect so that the click gets logged.
    @Override
    public void onClick(View view) {
        try {
            EventAspect aspect = EventAspect.aspectOf();
            StudentCollectionSearchActivityEmptyListenerClosure closure = new StudentCollectionSearchActivityEmptyListenerClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)});
            aspect.logClickEvent(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void onClickBody(StudentCollectionSearchActivityEmptyListener listener, View view, JoinPoint point) {
        listener.activity.showDialog("重新加载中...");
        listener.activity.getAllData();
    }
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StudentCollectionSearchActivity.java", StudentCollectionSearchActivityEmptyListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.student.studenterrorbook.view.StudentCollectionSearchActivityEmptyListener", "android.view.View", "v", "", "void"), 136);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Declared without an initializer, so the value set by the static block above is not reset
     * when this declaration is reached.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
}
