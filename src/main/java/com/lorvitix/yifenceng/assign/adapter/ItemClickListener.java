/*
 * Opens the detail screen for a tapped row in the drag list. onClick wraps the work in an
 * ItemClickClosure and hands it to EventAspect.logClickEvent together with a join point.
 * handleClick, reached through the closure, builds the Intent from the captured holder and item.
 */
package com.lorvitix.yifenceng.assign.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.chad.library.adapter.base.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    final ItemDragAdapter adapter;
    final BaseViewHolder helper;
    final QuestionInfoSelected item;

    ItemClickListener(ItemDragAdapter adapter, BaseViewHolder helper, QuestionInfoSelected item) {
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
    }

    static final void handleClick(ItemClickListener listener, View v, JoinPoint point) {
        Intent intent = new Intent();
        // The adapter's activity is the Context, so the detail screen starts on top of it.
        intent.setClass(listener.adapter.mContext, QuestionInfoActivity.class);
        intent.putExtra("titleName", "题目详情");
        // Evaluated left to right: the int sum is computed first and then turned into text, so the
        // first row sends "1", not "01".
        intent.putExtra("rank", listener.helper.getPosition() + 1 + "");
        // The question travels twice: as its id string under "questionId" and as the whole
        // ListBean under "questionInfo".
        intent.putExtra("questionId", listener.item.getListBean().getId() + "");
        intent.putExtra("questionInfo", listener.item.getListBean());
        listener.adapter.mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] state = {this, v, point};
            // The join point and the closure are linked before being passed to the aspect, so the
            // aspect sees both the click's description and the work it may run.
            aspect.logClickEvent(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Never returns normally. It rethrows any Throwable unchanged and unwrapped, so onClick can
     * pass checked exceptions on without declaring them.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Make joint points.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ItemDragAdapter.java", ItemClickListener.class);
        // Describes the execution of the public onClick(View) method in this class, and is reused
        // for every click.
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.adapter.ItemClickListener",
                        "android.view.View", "view", "", "void"),
                103);
    }
}
