/*
 * Handles a tap on a question's delete control in the drag list. onClick does not do the work
 * itself: it builds a join point and passes a DeleteClickClosure to EventAspect.logClickEvent.
 * handleClick is reached only through that closure's run method. handleClick removes the row from
 * the adapter and from ToPublishInfo, hides the activity's float ball, and updates the total
 * count.
 */
package com.lorvitix.yifenceng.assign.adapter;

import android.view.View;

import com.lorvitix.yifenceng.assign.activity.SelectedQuestionActivity;
import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.chad.library.adapter.base.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and shared by every instance of the listener; each
     * click passes it to makeJP.
     */
    private static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    final ItemDragAdapter adapter;
    final BaseViewHolder helper;
    final QuestionInfoSelected item;

    DeleteClickListener(ItemDragAdapter adapter, BaseViewHolder helper, QuestionInfoSelected item) {
        this.adapter = adapter;
        this.helper = helper;
        this.item = item;
    }

    static final void handleClick(DeleteClickListener listener, View v, JoinPoint point) {
        LogUtils.e("删除,删除" + listener.helper.getLayoutPosition());
        // The data is removed before notifyItemRemoved, so the RecyclerView is told about a list
        // that has already shrunk. Both calls use the holder's position when the click happens,
        // not when the row was bound. For example, deleting row 2 of 5 leaves 4 rows.
        listener.adapter.getData().remove(listener.helper.getLayoutPosition());
        listener.adapter.notifyItemRemoved(listener.helper.getLayoutPosition());
        QuestionInfo.ListBean listBean = listener.item.getListBean();
        listBean.getId();
        ToPublishInfo.removeOne(listBean);
        listener.adapter.mContext.dismissFloatBall();

        if (listener.adapter.mContext instanceof SelectedQuestionActivity) {
            // Shows the remaining count, e.g. five questions minus one gives "全部题目(4题)".
            listener.adapter.mContext.tv_total_count.setText("全部题目(" + listener.adapter.getData().size() + "题)");
        }

        if (listener.adapter.getData().size() == 0) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // This listener is both the "this" and the target of the join point, and the clicked
            // view is its only argument.
            JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
            EventAspect aspect = EventAspect.aspectOf();
            // This order is the one DeleteClickClosure.run casts back by index.
            Object[] state = {this, v, point};
            aspect.logClickEvent(new DeleteClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping it, so onClick need not
     * declare checked exceptions. The cast is unchecked, so the method never returns. The
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Make joint points.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ItemDragAdapter.java", DeleteClickListener.class);
        // Describes the execution of the public void method onClick(View) in this class. The file
        // name passed to the Factory is stored with the join point's source location.
        clickPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.assign.adapter.DeleteClickListener",
                        "android.view.View", "view", "", "void"),
                73);
    }
}
