/*
 * Handles clicks on the add button of a search result row, routed through AspectJ around-advice so
 * EventAspect can log the click. onClick builds a join point from the static part prepared once in
 * the static initializer. It packs itself, the view and that join point into an
 * AddQuestionClickClosure and passes the linked join point to EventAspect.logClickEvent. The
 * toggle itself lives in addQuestionClick and runs only when that closure runs.
 */
package com.lorvitix.yifenceng.teacher.home.view.activity;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddQuestionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * The row's question, view holder and adapter are fixed when the row is bound; a new listener
     * is made at each bind, so the three stay paired.
     */
    final QuestionInfo.ListBean data;
    final BaseViewHolder holder;
    final TeacherSearchActivity.SearchAdapter adapter;

    static {
        initJoinPoints();
    }

    // Describes onClick as a join point for EventAspect's click logging
    private static void initJoinPoints() {
        Factory factory = new Factory("TeacherSearchActivity.java", AddQuestionClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.lorvitix.yifenceng.teacher.home.view.activity.AddQuestionClickListener",
                "android.view.View", "v", "", "void"), 332);
    }

    AddQuestionClickListener(TeacherSearchActivity.SearchAdapter adapter, QuestionInfo.ListBean data, BaseViewHolder viewHolder) {
        this.adapter = adapter;
        this.data = data;
        this.holder = viewHolder;
    }

    /**
     * Toggles membership by question id. A queued question is removed and its icon set back to
     * jia. Otherwise it is added, the icon becomes shanchu and the adapter animates it, so only
     * adding animates.
     */
    static final void addQuestionClick(AddQuestionClickListener listener, View v, JoinPoint point) {
        boolean isExist = ToPublishInfo.isExist(listener.data.getId());
        if (isExist) {
            ToPublishInfo.removeOne(listener.data);
            listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
        } else {
            ToPublishInfo.addOne(listener.data);
            listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
            listener.adapter.setAnim(listener.holder.getImageView(R.id.iv_add_question));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.logClickEvent(new AddQuestionClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler, since
            // rethrow's declared return type is RuntimeException.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so no throws clause is needed. Erasure
        // makes the cast a no-op, so even a checked exception passes through unchanged.
        throw (T) thrown;
    }
}
