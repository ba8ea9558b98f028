/*
 * Handles a click on a lesson row. It flips the lesson node's fold flag, and when the lesson has
 * no detail entries it asks the activity to sync progress to that lesson. onClick sends the click
 * through EventAspect with a SectionClickClosure, and performClick runs only when the aspect runs
 * that closure. The node comes from the row TextView's tag, which is set when the row is bound.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import com.lorvitix.yifenceng.assign.model.SectionNode;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SectionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory f = new Factory("LookAtTeachingActivity.java", SectionClickListener.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.SectionClickListener", "android.view.View", "v", "", "void"), 383);
    }

    final LookAtTeachingActivity.ItemViewHolder2 holder;
    final LookAtTeachingActivity activity;

    SectionClickListener(LookAtTeachingActivity.ItemViewHolder2 h, LookAtTeachingActivity a) {
        holder = h;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            // The slot order must match the casts in SectionClickClosure.run.
            Object[] args = new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new SectionClickClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void performClick(SectionClickListener inst, View v, JoinPoint thisJoinPoint) {

        SectionNode tempSectionNode;
        // The tag holds the SectionNode that ItemViewHolder2.onDataSet last bound to this row.
        tempSectionNode = (SectionNode) inst.holder.mTextView.getTag();
        tempSectionNode.setIsFolded(!tempSectionNode.isFold());
        //如果点中的是课时，并且此课时没有课时明细，操作为同步至该教材的该课时
        if (tempSectionNode.getSource().getSub().size() == 0) {
            // For example, a lesson with zero sub entries sends its textbook id as textbook, its
            // parent id as section, its own id as sub-section and an empty point.
            String textbook = tempSectionNode.getSource().getTextbook_id();//教材id
            String section = tempSectionNode.getSource().getParent_id();
            String subsection = tempSectionNode.getSource().getId(); //课时id
            inst.activity.requestSyncteaching(textbook, section, subsection, "");
        }
        // The refresh runs whether or not a sync was requested.
        inst.activity.recyclerView.getAdapter().notifyDataSetChanged();
    }

    // rethrows whatever the aspect throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
