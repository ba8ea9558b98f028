/*
 * Binds the student's collection categories into swipeable rows. Each row shows a colour badge,
 * the category name and its question count, with a divider under every row except the last. One
 * listener is shared by all rows. On each bind it is removed and then re-added on the row's
 * SwipeLayout, so a recycled row never holds it twice. The row is then passed to the swipe manager
 * with its position. Rows whose restrict type is 1 cannot be swiped.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionBean;
import com.lorvitix.yifenceng.view.recyclerviewenhanced.MySwipeItemMangerImpl;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.List;

/**
 * @Description:学生作业本首页列表Adapter
 */
public class StudentCollectionBeanAdapter extends SimpleAdapter<CollectionBean.QuestionBean> implements SwipeAdapterInterface {

    /**
     * Created in the constructor from this adapter, which implements SwipeAdapterInterface.
     * convert binds every row to it, and the shared listener asks it to close the other rows.
     */
    private MySwipeItemMangerImpl swipeItemRecyclerManger ;

    /**
     * Shared listener that closes every other open row when one row opens.
     */
    private final SimpleSwipeListener closeOthersListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            StudentCollectionBeanAdapter.this.swipeItemRecyclerManger.closeAllExcept(layout);
        }
    };

    public StudentCollectionBeanAdapter(Context context, List<CollectionBean.QuestionBean> datas) {
        super(context, R.layout.item_student_collection, datas);
        swipeItemRecyclerManger=new MySwipeItemMangerImpl(this);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CollectionBean.QuestionBean item) {

        // Only the row whose position equals the last index loses its divider; with 5 items that
        // is the row at position 4.
        if (getPosition(item) == datas.size() - 1) {
            holder.getImageView(R.id.iv_line).setVisibility(View.GONE);
        } else {
            holder.getImageView(R.id.iv_line).setVisibility(View.VISIBLE);
        }

        // A null colour type or "1" leaves the badge background untouched, while "2" to "6" each
        // pick one coloured shape.
        if (item.getColourType() != null) {
            switch (item.getColourType()) {
                case "1":
                    break;
                case "2":
                    holder.getCircleImageView(R.id.iv_collection).setBackgroundResource(R.drawable.shape_collection_yellow);
                    break;
                case "3":
                    holder.getCircleImageView(R.id.iv_collection).setBackgroundResource(R.drawable.shape_collection_red);
                    break;
                case "4":
                    holder.getCircleImageView(R.id.iv_collection).setBackgroundResource(R.drawable.shape_collection_purple);
                    break;
                case "5":
                    holder.getCircleImageView(R.id.iv_collection).setBackgroundResource(R.drawable.shape_collection_blue);
                    break;
                case "6":
                    holder.getCircleImageView(R.id.iv_collection).setBackgroundResource(R.drawable.shape_collection_green);
                    break;
            }
        }

        holder.getTextView(R.id.tv_collection_name).setText(item.getClassifyName());
        // Appends the question unit to the count, so 12 becomes "12题".
        holder.getTextView(R.id.tv_collection_num).setText(item.getCollectCount() + "题");

        // Runs after the colour switch, so a restricted row always ends with the collection_c
        // background whatever its colour type, and its swipe is turned off. Other rows get swipe
        // re-enabled because the view may be recycled from a restricted row.
        if (item.getRestrictType() == 1) {
            ((SwipeLayout)holder.getView(R.id.swipe)).setSwipeEnabled(false);
            holder.getCircleImageView(R.id.iv_collection).setBackgroundResource(R.drawable.collection_c);
        } else {
            ((SwipeLayout)holder.getView(R.id.swipe)).setSwipeEnabled(true);
        }

        // 打开一项时关闭其余已打开的项
        ((SwipeLayout)holder.getView(R.id.swipe)).removeSwipeListener(closeOthersListener);
        ((SwipeLayout)holder.getView(R.id.swipe)).addSwipeListener(closeOthersListener);
        swipeItemRecyclerManger.bindView(holder.itemView,getPosition(item));
    }

    /**
     * Returns the same view id for every position, so all rows use the same swipe container.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }
}
