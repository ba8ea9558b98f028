/*
 * Handles a click on a lesson-detail row by asking the activity to sync progress to that detail
 * point. Unlike the other row listeners, it changes no fold state and does not refresh the list.
 * onClick sends the click through EventAspect with a SectionDetailClickClosure, and performClick
 * runs only when the aspect runs that closure. The ids come partly from the clicked node and
 * partly from the source of its parent lesson.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.view.View;

import com.lorvitix.yifenceng.assign.model.SectionDetailNode;
import com.lorvitix.yifenceng.assign.model.SectionNode;
import com.lorvitix.yifenceng.bean.TextBookList;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SectionDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory f = new Factory("LookAtTeachingActivity.java", SectionDetailClickListener.class);
        clickJoinPoint = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.activity.SectionDetailClickListener", "android.view.View", "v", "", "void"), 425);
    }

    final LookAtTeachingActivity.ItemViewHolder3 holder;
    final LookAtTeachingActivity activity;

    SectionDetailClickListener(LookAtTeachingActivity.ItemViewHolder3 h,LookAtTeachingActivity a) {
        holder = h;
        activity = a;
    }

    @Override
    public void onClick(View v) {
        try {
            // The slot order must match the casts in SectionDetailClickClosure.run.
            Object[] args = new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
            EventAspect.aspectOf().logClickEvent(new SectionDetailClickClosure(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    static final void performClick(SectionDetailClickListener inst, View v, JoinPoint thisJoinPoint) {

        SectionDetailNode tempSectionDetailNode;
        // The node is read from the row TextView's tag, which ItemViewHolder3.onDataSet sets.
        tempSectionDetailNode = (SectionDetailNode) inst.holder.mTextView.getTag();
        String s_title = tempSectionDetailNode.getSource().getS_title();
//获取课时id
        String section_id = tempSectionDetailNode.getSource().getParent_id();
        // Reaches the lesson by going up to the clicked node's parent, taking its first child and
        // going up again. The casts need the parent to be a SectionNode and its first child to be
        // a SectionDetailNode.
        SectionDetailNode sectionDetailNode = (SectionDetailNode) ((SectionNode) tempSectionDetailNode.getParentNode()).getChildNode(0);
//获取课时明细所属的课时
        SectionNode sectionNode = (SectionNode) sectionDetailNode.getParentNode();
        TextBookList.DataBean.SubBeanXX.SectionBean.SubBeanX source = sectionNode.getSource();
        String subsection_id = tempSectionDetailNode.getSource().getId();
        // Textbook and section come from the lesson's source, not from the clicked detail node.
        String textbook = source.getTextbook_id();//教材id
        String section = source.getParent_id();
        // Sub-section is the detail node's parent id, and point is the detail node's own id.
        String subsection = tempSectionDetailNode.getSource().getParent_id(); //课时id
        String point = tempSectionDetailNode.getSource().getId(); //课时明细id
        // On success the activity opens RecommendedJobActivity; point is not passed on to it.
        inst.activity.requestSyncteaching(textbook, section, subsection, point);
    }

    // rethrows whatever the aspect throws without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
