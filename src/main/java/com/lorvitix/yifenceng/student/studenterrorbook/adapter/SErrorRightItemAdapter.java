/*
 * Lists one chapter's sections, marking a single one with a check icon and highlight color. A tap
 * stores the section id in ERConfig.sectionIDTemp and checks that row alone. A row also shows as
 * checked when it matches the saved ERConfig.sectionID and no section has been tapped since.
 * SErrorRightAdapter creates or refills it with setData when a chapter is checked and empties it
 * with clear when unchecked. Clicks are handed to EventAspect wrapped in
 * ErrorRightItemViewHolderClickClosure, whose run calls onClickBody.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.CustomProgressDialog;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.student.bean.ERConfig;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SErrorRightItemAdapter extends RecyclerView.Adapter<SErrorRightItemAdapter.ViewHolder> {
    private List<SectionBean> mData;
    private Context mContext;
    private OnItemClickListener mListener;
    private CustomProgressDialog dialogWait = null;

    /**
     * Leaves mData null, so the list shows no rows until setData supplies some.
     */
    public SErrorRightItemAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Keeps a copy of data, so clear empties the adapter and not the chapter's own sections.
     */
    public SErrorRightItemAdapter(List<SectionBean> data, Context context) {
        // The copy holds the same SectionBean objects, so checked flags set by checkItem still
        // land on the chapter's beans.
        mData = data == null ? null : new ArrayList<>(data);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_record_section, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SectionBean data = mData.get(position);
        holder.tv_item.setText(data.getS_title());
        // The saved-section branch is tried first and applies only while sectionIDTemp is null;
        // once a tap sets sectionIDTemp, only the bean's own checked flag decides, so the saved
        // section loses its mark unless it was the one tapped.
        if (ERConfig.sectionID != null && ERConfig.sectionID.equals(data.getId()) && ERConfig.sectionIDTemp == null) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));
        } else if (data.getChecked()) {
            holder.iv_check.setVisibility(View.VISIBLE);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.colorTitleBg));
        } else {
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.color_tint_font));
            holder.iv_check.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Join point describing onClick, handed to the click-event aspect
        private static JoinPoint.StaticPart clickJoinPoint = null;
        TextView tv_item;
        ImageView iv_check;

        static {
            // Built once at class load and reused by every click.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("SErrorRightItemAdapter.java", ViewHolder.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lorvitix.yifenceng.student.studenterrorbook.adapter.SErrorRightItemAdapter$ViewHolder",
                    "android.view.View", "v", "", "void"), 99);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            iv_check = (ImageView) itemView.findViewById(R.id.iv_check);
            itemView.setOnClickListener(this);
        }

        static final void onClickBody(ViewHolder holder, View v, JoinPoint point) {
            // sectionIDTemp is already non-null when the rows notified by checkItem rebind, so
            // they skip the saved-section branch.
            SectionBean data = holder.getOuterAdapter().mData.get(holder.getLayoutPosition());
            ERConfig.sectionIDTemp = data.getId();
            holder.getOuterAdapter().checkItem(holder.getLayoutPosition());
        }

        // Routes the click through the event-collecting aspect, which runs onClickBody
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] args = {this, v, point};
                aspect.logClickEvent(new ErrorRightItemViewHolderClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * The unchecked cast lets a checked Throwable from the aspect pass through onClick
         * unwrapped.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Gives the static onClickBody access to this adapter's data and checkItem.
         */
        private SErrorRightItemAdapter getOuterAdapter() {
            return SErrorRightItemAdapter.this;
        }
    }

    /**
     * Example with three rows and position 2: the flags become false, false, true, and all three
     * rows are notified so a previously checked row also loses its mark.
     */
    private void checkItem(int position) {
        for (int i = 0; i < mData.size(); i++) {
            SectionBean bean = mData.get(i);
            if (position == i) {
                bean.setChecked(true);
            } else {
                bean.setChecked(false);
            }
            notifyItemChanged(i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, SectionBean bean);
    }

    /**
     * Removes items one at a time with a notice for each, so every removal animates. The iterator
     * always sits at the head, so each position is 0; three items give three removals at position
     * 0.
     */
    public void clear() {
        // Null or empty data has nothing to remove or announce.
        if (mData == null || mData.size() < 1) {
            return;
        }
        Iterator<SectionBean> iterator = mData.iterator();
        while (iterator.hasNext()) {
            SectionBean item = iterator.next();
            int position = mData.indexOf(item);
            iterator.remove();
            notifyItemRemoved(position);
        }
    }

    /**
     * A null or empty dataList leaves the current data in place, so this cannot empty the list;
     * clear does that. Items are copied into a new list, so later changes to dataList do not reach
     * the adapter. The old rows are reported removed first.
     */
    public void setData(List<SectionBean> dataList) {
        if (dataList == null || dataList.size() < 1) {
            return;
        }
        // getItemCount still reports the old size here, so every old row is announced as removed
        // before the list is swapped.
        notifyItemRangeRemoved(0, getItemCount());
        this.mData = new ArrayList<>(dataList.size());
        for (int i = 0; i < dataList.size(); i++) {
            // Adding and notifying one row at a time keeps the adapter's count in step with each
            // insert notice, one notice per new row.
            mData.add(i, dataList.get(i));
            notifyItemInserted(i);
        }
    }
}
