/*
 * Toggles the fold state of a teaching-version row when it is clicked, after sending the click
 * through EventAspect. onClick wraps the listener, the view and a fresh join point in a
 * GroupClickClosure and passes it to logClickEvent. The toggle in performClick happens only when
 * the aspect runs that closure, and unlike the textbook-row listener it changes no icon.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import cn.okayj.util.DataNode;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory f = new Factory("LookAtTeachingActivity.java", GroupClickListener.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.GroupClickListener", "android.view.View", "v", "", "void"), 282);
    }

    final LookAtTeachingActivity.GroupViewHolder holder;
    final LookAtTeachingActivity activity;

    GroupClickListener(LookAtTeachingActivity.GroupViewHolder h,LookAtTeachingActivity a) {
        holder = h;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            // The slot order must match the casts in GroupClickClosure.run.
            Object[] args = new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new GroupClickClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void performClick(GroupClickListener inst, View v, JoinPoint thisJoinPoint) {

        DataNode node = inst.holder.getData();
        node.setIsFolded(!node.isFold());
        // Refreshing every row lets the adapter rebuild from the visible index after the fold flag
        // flips.
        inst.activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    // rethrows whatever the aspect throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
