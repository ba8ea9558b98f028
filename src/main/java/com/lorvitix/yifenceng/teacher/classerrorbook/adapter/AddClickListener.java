/*
 * Handles taps on a question row's add control by toggling that question in the ToPublishInfo list
 * and swapping the row's icon. onClick does not toggle directly. It builds a join point for itself
 * and packs the listener, view and join point into an AddClickClosure. It then hands the closure
 * to EventAspect.logClickEvent, so the toggle runs only when that closure's run is invoked.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.adapter;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddClickListener implements View.OnClickListener {
    /**
     * Shared by every listener instance; the static block builds it once, before any onClick can
     * read it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final String id;
    final QuestionInfo.ListBean item;
    final BaseViewHolder holder;
    final ClassErrorAdapter outerAdapter;

    AddClickListener(ClassErrorAdapter adapter, String id, QuestionInfo.ListBean item, BaseViewHolder holder) {
        this.outerAdapter = adapter;
        this.id = id;
        this.item = item;
        this.holder = holder;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ClassErrorAdapter.java", AddClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvitix.yifenceng.teacher.classerrorbook.adapter.AddClickListener", "android.view.View", "v", "",
                        "void"), 115);
    }

    /**
     * Membership is tested by the id string, while add and remove take the item itself. A queued
     * question reverts to the jia icon. Otherwise it is added, shown with the shanchu icon and
     * animated through the owning adapter.
     */
    static final void onClickBody(AddClickListener listener, View v, JoinPoint point) {
        if (ToPublishInfo.isExist(listener.id)) {
            ToPublishInfo.removeOne(listener.item);
            listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
        } else {
            LogUtils.e("choiceCount----------------etype-------------" + listener.item.getType());
            ToPublishInfo.addOne(listener.item);
            listener.holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
            listener.outerAdapter.setAnim(listener.holder.getImageView(R.id.iv_add_question));
        }

    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = new Object[]{this, v, point};
            aspect.logClickEvent((new AddClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves onClick as it is, without wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable escapes; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

}
