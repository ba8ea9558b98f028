/*
 * Binds collected question groups into swipeable rows, showing each group's name and collected
 * count, with delete and rename buttons. A single shared swipe listener and a
 * MySwipeItemMangerImpl keep at most one row open, and an optional listener is told after each
 * open. Rows whose restrictType is 1 have swipe turned off.
 */
package com.lorvitix.yifenceng.teacher.collection.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionBean;
import com.lorvitix.yifenceng.view.recyclerviewenhanced.MySwipeItemMangerImpl;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.List;

public class CollectionSingleBeanAdapter extends SimpleAdapter<CollectionBean.QuestionBean>implements SwipeAdapterInterface {

    /**
     * Typed with the group adapter's SwipeOpenListener, so one callback object can serve both
     * adapters.
     */
    private CollectionGroupBeanAdapter.SwipeOpenListener mSwipeOpenListener;
    private MySwipeItemMangerImpl swipeItemRecyclerManger;
    /**
     * Shared listener that closes every other open row when one row opens.
     */
    private final SimpleSwipeListener closeOthersListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            // Other rows are closed first, so the outside listener sees only the row that just
            // opened.
            swipeItemRecyclerManger.closeAllExcept(layout);
            if (mSwipeOpenListener != null){
                mSwipeOpenListener.onOpen();
            }
        }
    };

    public CollectionSingleBeanAdapter(Context context, List<CollectionBean.QuestionBean> datas) {
        super(context, R.layout.item_teacher_single_collection, datas);
        swipeItemRecyclerManger = new MySwipeItemMangerImpl(this);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CollectionBean.QuestionBean item) {
        // Both branches set the flag because a recycled row would otherwise keep the previous
        // item's swipe state.
        if (item.getRestrictType() == 1){
            ((SwipeLayout) holder.getView(R.id.swipe)).setSwipeEnabled(false);
        }else {
            ((SwipeLayout) holder.getView(R.id.swipe)).setSwipeEnabled(true);
        }
        holder.getTextView(R.id.tv_name).setText(item.getClassifyName() + "  (");
        holder.getTextView(R.id.tv_num).setText(item.getCollectCount() + "个");
        // Clicks on delete and rename are both sent to the view holder, which acts as the click
        // listener.
        holder.getTextView(R.id.tv_delete).setOnClickListener(holder);
        holder.getTextView(R.id.tv_rename).setOnClickListener(holder);
        ((SwipeLayout) holder.getView(R.id.swipe)).removeSwipeListener(closeOthersListener);
        ((SwipeLayout) holder.getView(R.id.swipe)).addSwipeListener(closeOthersListener);
        // The listener was removed and then added just above, so rebinding a recycled row never
        // stacks copies of it. The row is then tied to the manager at this item's position.
        swipeItemRecyclerManger.bindView(holder.itemView, getPosition(item));
    }

    public void closeAllItem(){
        if (swipeItemRecyclerManger != null){
            swipeItemRecyclerManger.closeAllItems();
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public interface SwipeOpenListener{
        void onOpen();
    }

    /**
     * Takes the group adapter's listener type, matching the field.
     */
    public void setOnSwipeOpenListener(CollectionGroupBeanAdapter.SwipeOpenListener listener) {
        this.mSwipeOpenListener = listener;
    }

}
