/*
 * Lists chapters as rows that expand into their sections. Tapping a row header toggles that
 * chapter, unchecks every other one, enables the OK button only if the tapped chapter ends up
 * checked, and records its id in ERConfig.chapterIDTemp. Binding then gives each checked row a
 * nested SErrorRightItemAdapter holding that chapter's sections, read from the ChapterProvider by
 * position, and empties the nested list of unchecked rows. Clicks are handed to EventAspect
 * wrapped in ErrorRightViewHolderClickClosure, whose run calls onClickBody.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.student.bean.ERConfig;
import com.lorvitix.yifenceng.student.studenterrorbook.view.StudentErrorBookActivity;
import com.lorvitix.yifenceng.utils.ChapterProvider;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SErrorRightAdapter extends RecyclerView.Adapter<SErrorRightAdapter.ViewHolder> {
    /**
     * Held by reference, so checked flags set here change the caller's ChapterBean objects.
     */
    private List<ChapterBean> mData;
    private OnItemClickListener mListener;
    private Button btnOk;
    private ChapterProvider mProvider;
    private StudentErrorBookActivity mContext;

    /**
     * data must not be null, since the loop iterates it. The provider is cleared and refilled by
     * walking data in order, and onBindViewHolder reads mProvider.getAll() at the adapter
     * position.
     */
    public SErrorRightAdapter(Button btnOk, List<ChapterBean> data, StudentErrorBookActivity context) {
        mData = data;
        this.btnOk = btnOk;
        mProvider = new ChapterProvider(context);
        mProvider.clear();
        for (ChapterBean bean : mData) {
            mProvider.put(bean);
        }
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.recyclerview_textbook, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ChapterBean data = mData.get(position);
        holder.tv_item.setText(data.getS_title());
        holder.item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (data.isChecked()) {
            holder.iv_icon.setBackgroundResource(R.drawable.triangle_white);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.item_rl.setBackgroundResource(R.drawable.blue_rl_bg);
            // A recycled holder keeps its nested adapter, so that adapter is refilled with setData
            // rather than replaced.
            if (holder.item_rv.getAdapter() != null) {
                ((SErrorRightItemAdapter) holder.item_rv.getAdapter()).setData(((ChapterBean) mProvider.getAll().get(position)).getSub());
            } else {
                holder.item_rv.setAdapter(new SErrorRightItemAdapter(((ChapterBean) mProvider.getAll().get(position)).getSub(), mContext));
            }
        } else {
            holder.iv_icon.setBackgroundResource(R.drawable.triangle_down);
            holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.text_10));
            holder.item_rl.setBackgroundResource(R.drawable.gray_rl_bg);
            // clear empties only the nested adapter's own copy of the list, so the chapter's
            // sections remain available for the next expand.
            if (holder.item_rv.getAdapter() != null) {
                ((SErrorRightItemAdapter) holder.item_rv.getAdapter()).clear();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Join point describing onClick, handed to the click-event aspect
        private static JoinPoint.StaticPart clickJoinPoint = null;
        TextView tv_item;
        ImageView iv_icon;
        RecyclerView item_rv;
        RelativeLayout item_rl;

        static {
            // Runs once when the class loads, so every click reuses one static join point.
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("SErrorRightAdapter.java", ViewHolder.class);
            clickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lorvitix.yifenceng.student.studenterrorbook.adapter.SErrorRightAdapter$ViewHolder",
                    "android.view.View", "v", "", "void"), 129);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            item_rv = (RecyclerView) itemView.findViewById(R.id.item_rv);
            item_rl = (RelativeLayout) itemView.findViewById(R.id.item_rl);
            item_rl.setOnClickListener(this);
        }

        /**
         * Example with three chapters where row 1 is checked: tapping row 1 unchecks it and
         * disables OK; tapping row 2 instead checks row 2, unchecks rows 0 and 1 and enables OK.
         * Any other view id does nothing.
         */
        static final void onClickBody(ViewHolder holder, View v, JoinPoint point) {
            if (v.getId() == R.id.item_rl) {
                for (int i = 0; i < holder.getOuterAdapter().mData.size(); i++) {
                    ChapterBean bean = holder.getOuterAdapter().mData.get(i);
                    if (i == holder.getLayoutPosition()) {
                        bean.setChecked(!bean.isChecked());
                        holder.getOuterAdapter().btnOk.setEnabled(bean.isChecked());
                    } else {
                        bean.setChecked(false);
                    }
                }
                // Rebinding every row opens the checked chapter's section list and closes the
                // others.
                holder.getOuterAdapter().notifyDataSetChanged();
                // The tapped chapter's id is recorded even when the tap just unchecked it;
                // clearing sectionIDTemp lets the nested adapter highlight the saved
                // ERConfig.sectionID again.
                ERConfig.chapterIDTemp = holder.getOuterAdapter().mData.get(holder.getLayoutPosition()).getId();
                ERConfig.sectionIDTemp = null;
            }
        }

        // Routes the click through the event-collecting aspect, which runs onClickBody
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] args = {this, v, point};
                aspect.logClickEvent(new ErrorRightViewHolderClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * The unchecked cast to T lets any Throwable, checked ones included, leave onClick as it
         * is without being wrapped.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Lets the static onClickBody reach the enclosing adapter's fields through the holder.
         */
        private SErrorRightAdapter getOuterAdapter() {
            return SErrorRightAdapter.this;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(View view, ChapterBean bean);
    }

    /**
     * Only the flags change; the caller has to refresh the list for rows to redraw.
     */
    public void resetChecked() {
        for (ChapterBean bean : mData) {
            bean.setChecked(false);
        }
    }
}
