/*
 * On click, appends event C127, opens LayeredResourcesFragmentActivity with the id, title and
 * isAll currently in LevelResourceParam, and dismisses the owning fragment's dialog. These steps
 * match NewStoredChapterDialogConfirmClickListener's body one for one. onClick joins the
 * class-load join-point description with this listener and the view, wraps them in a
 * NewTextbookDialogConfirmClickListenerClosure and hands that to EventAspect.logClickEvent, and
 * the closure's run calls onClickBody.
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

class NewTextbookDialogConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    /**
     * Runs once at class load, so onClickStaticPart is set before onClick builds a join point.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", NewTextbookDialogConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.NewTextbookDialogConfirmClickListener", "android.view.View", "v", "",
                "void"), 579);
    }

    NewTextbookDialogConfirmClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(NewTextbookDialogConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // Recorded before navigation, so the event stays appended even when a later step throws.
        EventCollectHelper.appendEvent("C127");
        Intent intent = new Intent(listener.fragment.getContext(), LayeredResourcesFragmentActivity.class);
        // The three extras are read from static shared fields at click time, so a value set on
        // LevelResourceParam just before the click is the one passed.
        intent.putExtra("id", LevelResourceParam.id);
        intent.putExtra("title", LevelResourceParam.title);
        intent.putExtra("isAll", LevelResourceParam.isAll);
        listener.fragment.startActivity(intent);
        // Dismissing last means the activity starts even if this call throws. A null dialog gives
        // a NullPointerException that propagates through onClick.
        listener.fragment.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.logClickEvent(new NewTextbookDialogConfirmClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
