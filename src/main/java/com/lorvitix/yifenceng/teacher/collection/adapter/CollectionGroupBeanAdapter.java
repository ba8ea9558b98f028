/*
 * Binds collected exercise groups into swipeable rows, showing each group's name and collected
 * count. One shared swipe listener works with a MySwipeItemMangerImpl so that opening one row
 * closes every other open row. After each open, an optional SwipeOpenListener is told. Rows whose
 * restrictType is 1 cannot be swiped, so they never open.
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

public class CollectionGroupBeanAdapter extends SimpleAdapter<CollectionBean.ExerciseBean>implements SwipeAdapterInterface {

    private SwipeOpenListener mSwipeOpenListener;
    private MySwipeItemMangerImpl swipeItemRecyclerManger;
    /**
     * Shared listener that closes every other open row when one row opens.
     */
    private final SimpleSwipeListener closeOthersListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            // Other rows are closed before the outside listener hears of the open.
            swipeItemRecyclerManger.closeAllExcept(layout);

            if (mSwipeOpenListener != null){
                mSwipeOpenListener.onOpen();
            }
        }
    };

    public CollectionGroupBeanAdapter(Context context, List<CollectionBean.ExerciseBean> datas) {
        super(context, R.layout.item_teacher_single_collection, datas);
        swipeItemRecyclerManger = new MySwipeItemMangerImpl(this);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CollectionBean.ExerciseBean item) {
        // Swipe is set both ways on every bind because recycled rows keep the flag from the item
        // they showed before.
        if (item.getRestrictType() == 1){
            ((SwipeLayout) holder.getView(R.id.swipe)).setSwipeEnabled(false);
        }else {
            ((SwipeLayout) holder.getView(R.id.swipe)).setSwipeEnabled(true);
        }
        holder.getTextView(R.id.tv_name).setText(item.getClassifyName() + "  (");
        holder.getTextView(R.id.tv_num).setText(item.getCollectCount() + "个");
        ((SwipeLayout) holder.getView(R.id.swipe)).removeSwipeListener(closeOthersListener);
        ((SwipeLayout) holder.getView(R.id.swipe)).addSwipeListener(closeOthersListener);
        // The shared listener is removed just before it is added again, so a recycled row holds it
        // only once. The row is then registered with the manager at the position that getPosition
        // returns for this item.
        swipeItemRecyclerManger.bindView(holder.itemView, getPosition(item));
    }

    /**
     * Closes every open row through the manager, for example before the list is changed from
     * outside.
     */
    public void closeAllItem(){
        if (swipeItemRecyclerManger != null){
            swipeItemRecyclerManger.closeAllItems();
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe layout id.
        return R.id.swipe;
    }

    public void setOnSwipeOpenListener(SwipeOpenListener listener) {
        this.mSwipeOpenListener = listener;
    }

    public interface SwipeOpenListener{
        void onOpen();
    }

}
