/*
 * Toggles a question in and out of the shared ToPublishInfo selection when its row is clicked, and
 * routes each click through EventAspect first. onClick wraps the listener, the clicked view and a
 * JoinPoint built from the static part into an AddQuestionClickListenerClosure, then passes it to
 * EventAspect.logClickEvent. The closure's run calls onClickBody, which does the actual toggle.
 * The static part is created once in the static initializer, so it exists before any click.
 */
package com.lorvitix.yifenceng.teacher.publish.adapter;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddQuestionClickListener implements View.OnClickListener {
    /**
     * Signature shared by every JoinPoint made in onClick; initStaticParts builds it once, when
     * the class loads.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PublishAdapter adapter;
    final BaseViewHolder holder;
    final QuestionInfo.ListBean item;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PublishAdapter.java", AddQuestionClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.publish.adapter.AddQuestionClickListener", "android.view.View", "view", "", "void"), 46);
    }

    AddQuestionClickListener(PublishAdapter publishAdapter, QuestionInfo.ListBean listBean, BaseViewHolder baseViewHolder) {
        this.adapter = publishAdapter;
        this.item = listBean;
        this.holder = baseViewHolder;
    }

    /**
     * Selection is keyed by item id. If ToPublishInfo already holds the id, the item is removed
     * and the icon is set to R.drawable.jia. Otherwise the item is added, the icon is set to
     * R.drawable.shanchu and the adapter's animation runs on the icon. The JoinPoint argument is
     * not read here.
     */
    static final void onClickBody(AddQuestionClickListener listener, View v, JoinPoint thisJoinPoint) {
        String id = listener.item.getId();
        if (ToPublishInfo.isExist(id)) {
            ToPublishInfo.removeOne(listener.item);
            listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
            return;
        }
        ToPublishInfo.addOne(listener.item);
        listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
        listener.adapter.setAnim(listener.holder.getImageView(R.id.iv_add_question));
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // The order here (listener, view, join point) must match the casts in
            // AddQuestionClickListenerClosure.run, or the body gets the wrong argument types.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.logClickEvent(new AddQuestionClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect or from the body are rethrown as they are, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes out of onClick, which cannot
        // declare one. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
