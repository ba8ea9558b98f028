/*
 * Toggles the fold state of a textbook row and swaps its arrow icon when the row is clicked,
 * sending each click through EventAspect first. onClick packs the listener, the view and a fresh
 * join point into a ChildGroupClickClosure and hands it to logClickEvent. The folding in
 * performClick happens only when the aspect runs that closure. The static join point part is built
 * once when the class loads and is reused for every click.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import cn.okayj.util.DataNode;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChildGroupClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory f = new Factory("LookAtTeachingActivity.java", ChildGroupClickListener.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.ChildGroupClickListener", "android.view.View", "v", "", "void"), 313);
    }

    final LookAtTeachingActivity.ChildGroupViewHolder holder;
    final LookAtTeachingActivity activity;

    ChildGroupClickListener(LookAtTeachingActivity.ChildGroupViewHolder h, LookAtTeachingActivity a) {
        holder = h;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            // The slot order must match the casts in ChildGroupClickClosure.run: listener first,
            // then view, then join point.
            Object[] args = new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new ChildGroupClickClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void performClick(ChildGroupClickListener inst, View v, JoinPoint thisJoinPoint) {
        DataNode node = inst.holder.getData();
        node.setIsFolded(!node.isFold());
        if (node.isFold()) {
            inst.holder.iv_arrow.setImageResource(R.drawable.jiantou_down);
        } else {
            inst.holder.iv_arrow.setImageResource(R.drawable.jiantou_up);
        }

        // A full refresh makes the adapter re-read the visible index, whose rows depend on the
        // fold flags just changed.
        inst.activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    // rethrows whatever the aspect throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
