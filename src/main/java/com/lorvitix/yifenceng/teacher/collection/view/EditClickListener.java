/*
 * Enters selection mode when the toolbar's Edit control is tapped, with each tap passing through
 * the EventAspect click-logging advice first. onClick packs itself, the view and a join point into
 * an EditClickClosure. When the advice proceeds, handleClick updates the activity's
 * package-visible fields.
 */
package com.lorvitix.yifenceng.teacher.collection.view;

import android.view.View;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditClickListener implements View.OnClickListener {
    final CollectionGroupActivity activity;

    EditClickListener(CollectionGroupActivity activity) {
        this.activity = activity;
    }

    // Routes the click through the click-logging aspect, which then runs handleClick
    @Override
    public void onClick(View v) {
        try {
            EventAspect.aspectOf().logClickEvent(new EditClickClosure(new Object[]{this, v, Factory.makeJP(joinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final void handleClick(EditClickListener editClickListener, View v, JoinPoint joinPoint) {
        // Shows the bottom remove bar and sets status to 1, the activity's COMPLETE value.
        // initTitle then shows Done and installs CompleteClickListener.
        editClickListener.activity.ll_bottom.setVisibility(View.VISIBLE);
        editClickListener.activity.status = 1;
        editClickListener.activity.initTitle();
        // Pushing the status makes later item taps toggle checks instead of opening the exercise.
        // This is skipped while no page has loaded.
        if (editClickListener.activity.mAdapter != null) {
            editClickListener.activity.mAdapter.setStatus(editClickListener.activity.status);
        }
    }

    // Rethrows any throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Joinpoint fields
    private static JoinPoint.StaticPart joinPoint = null;

    static
    {
        // Built once when the class loads, so the join-point part exists before any onClick runs.
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("CollectionGroupActivity.java", EditClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.collection.view.EditClickListener", "android.view.View", "v", "", "void"), 108);
    }
}
