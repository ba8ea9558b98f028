/*
 * Handles a confirm click on a dialog shown by TeacherHomePageFragment: it records event C127,
 * opens LayeredResourcesFragmentActivity with the id, title and isAll values held in
 * LevelResourceParam, then dismisses the fragment's dialog. onClick does none of this itself; it
 * pairs the join point static part built at class load with this call, wraps listener, view and
 * join point in a ReusedStoredChapterDialogConfirmClickListenerClosure and gives that closure to
 * EventAspect.logClickEvent, and the closure's run reaches onClickBody.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.teacher.homepage.LevelResourceParam;
import com.lorvitix.yifenceng.teacher.resources.view.LayeredResourcesFragmentActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReusedStoredChapterDialogConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", ReusedStoredChapterDialogConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.ReusedStoredChapterDialogConfirmClickListener", "android.view.View", "v", "",
                "void"), 643);
    }

    ReusedStoredChapterDialogConfirmClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Static so the closure can call it with the listener it captured; the join point argument is
     * not read here.
     */
    static final void onClickBody(ReusedStoredChapterDialogConfirmClickListener listener, View view, JoinPoint joinPoint) {
        EventCollectHelper.appendEvent("C127");
        Intent intent = new Intent(listener.fragment.getContext(), LayeredResourcesFragmentActivity.class);
        // LevelResourceParam is read at click time, so the extras carry whatever it holds then,
        // not values from when the listener was built.
        intent.putExtra("id", LevelResourceParam.id);
        intent.putExtra("title", LevelResourceParam.title);
        intent.putExtra("isAll", LevelResourceParam.isAll);
        listener.fragment.startActivity(intent);
        listener.fragment.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            // Order must match the casts in the closure's run: listener, view, join point.
            Object[] args = {this, view, joinPoint};
            aspect.logClickEvent(new ReusedStoredChapterDialogConfirmClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable unchanged, checked or not; the RuntimeException return type only
     * lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
