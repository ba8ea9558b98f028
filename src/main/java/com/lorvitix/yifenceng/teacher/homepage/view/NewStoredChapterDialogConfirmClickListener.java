/*
 * On click, appends event C127, opens LayeredResourcesFragmentActivity with the id, title and
 * isAll held in LevelResourceParam, then dismisses the owning fragment's dialog. The click reaches
 * that body through EventAspect. onClick joins the class-load join-point description with this
 * listener and the view, wraps them in a NewStoredChapterDialogConfirmClickListenerClosure and
 * passes it to logClickEvent, and the closure's run calls onClickBody.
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

class NewStoredChapterDialogConfirmClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**this为TeacherHomePageFragment*/
    final TeacherHomePageFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePageFragment.java", NewStoredChapterDialogConfirmClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.homepage.view.NewStoredChapterDialogConfirmClickListener", "android.view.View", "v", "",
                "void"), 723);
    }

    NewStoredChapterDialogConfirmClickListener(TeacherHomePageFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClickBody(NewStoredChapterDialogConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // The event is appended before navigation, so it is recorded even if starting the activity
        // throws.
        EventCollectHelper.appendEvent("C127");
        Intent intent = new Intent(listener.fragment.getContext(), LayeredResourcesFragmentActivity.class);
        // The LevelResourceParam fields are static and shared, so the extras carry whatever values
        // those fields hold at click time.
        intent.putExtra("id", LevelResourceParam.id);
        intent.putExtra("title", LevelResourceParam.title);
        intent.putExtra("isAll", LevelResourceParam.isAll);
        listener.fragment.startActivity(intent);
        // Dismissal comes after startActivity, so the activity is already launched if this call
        // throws. A null dialog gives a NullPointerException that leaves through onClick.
        listener.fragment.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.logClickEvent(new NewStoredChapterDialogConfirmClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
