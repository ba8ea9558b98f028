/*
 * Toggles the fold state of a chapter row when it is clicked, after sending the click through
 * EventAspect. onClick wraps the listener, the view and a fresh join point in an ItemClickClosure
 * and passes it to logClickEvent. The toggle in performClick happens only when the aspect runs
 * that closure, and the holder's bound node is read at click time.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import cn.okayj.util.DataNode;

import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory f = new Factory("LookAtTeachingActivity.java", ItemClickListener.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.ItemClickListener", "android.view.View", "v", "", "void"), 347);
    }

    final LookAtTeachingActivity.ItemViewHolder holder;
    final LookAtTeachingActivity activity;

    ItemClickListener(LookAtTeachingActivity.ItemViewHolder h,LookAtTeachingActivity a) {
        holder = h;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            // The slot order must match the casts in ItemClickClosure.run.
            Object[] args = new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new ItemClickClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void performClick(ItemClickListener inst, View v, JoinPoint thisJoinPoint) {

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
