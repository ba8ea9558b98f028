/*
 * Lists chapters as rows that expand into a nested list of their sub-items while checked. Clicking
 * a row toggles it and unchecks all other rows, so at most one chapter is open. The OK button is
 * enabled only while the clicked chapter is checked. The chapter's id goes to ERConfig as the
 * pending chapter, and the pending section is cleared. Clicks pass through EventAspect before
 * reaching the toggle logic in onClickBody.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.adapter;

import android.content.Context;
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
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.SErrorRightItemAdapter;
import com.lorvitix.yifenceng.utils.ChapterProvider;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SchoolResourceRightAdapter extends RecyclerView.Adapter<SchoolResourceRightAdapter.ViewHolder>{

    /**
     * This chapter list is shared with the caller; the checked flags on its beans are the
     * selection state that this adapter reads and writes.
     */
    private List<ChapterBean> mData;
    private OnItemClickListener mListener;
    private Button btnOk;
    private Context mContext;
    private ChapterProvider mProvider;

    public SchoolResourceRightAdapter(Button btnOk,List<ChapterBean> mData, Context mContext) {
        this.mData = mData;
        this.btnOk = btnOk;
        // The provider is cleared and refilled in mData order, because binding looks up sub-items
        // in the provider at the same position as in mData.
        mProvider = new ChapterProvider(mContext);
        mProvider.clear();
        for(ChapterBean chapterBean:mData){
            mProvider.put(chapterBean);
        }
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.recyclerview_textbook, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ChapterBean chapterBean = mData.get(position);
        holder.tv_item.setText(chapterBean.getS_title());
        holder.item_rv.setLayoutManager(new LinearLayoutManager(mContext));
        if (chapterBean.isChecked()) {
                holder.iv_icon.setBackgroundResource(R.drawable.triangle_white);
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.item_rl.setBackgroundResource(R.drawable.blue_rl_bg);
                // A recycled row keeps its existing nested adapter and only swaps in the new
                // sub-items; a fresh row creates a new nested adapter.
                if (holder.item_rv.getAdapter() != null) {
                    ((SErrorRightItemAdapter) holder.item_rv.getAdapter()).setData(mProvider.getAll().get(position).getSub());
                } else {
                    holder.item_rv.setAdapter(new SErrorRightItemAdapter(mProvider.getAll().get(position).getSub(), mContext));
                }
        } else {
                holder.iv_icon.setBackgroundResource(R.drawable.triangle_down);
                holder.tv_item.setTextColor(mContext.getResources().getColor(R.color.text_10));
                holder.item_rl.setBackgroundResource(R.drawable.gray_rl_bg);
                // Collapsed rows empty any nested adapter, so sub-items from a chapter that was
                // expanded earlier are not shown.
                if (holder.item_rv.getAdapter() != null) {
                    ((SErrorRightItemAdapter) holder.item_rv.getAdapter()).clear();
                }
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only clears the flags; the caller must refresh the list for the rows to redraw collapsed.
     */
    public void resetChecked() {
        for(ChapterBean bean:mData){
            bean.setChecked(false);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Describes the onClick execution for EventAspect; it is built once when the class loads,
         * before any click can reach onClick.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            Factory factory = new Factory("SchoolResourceRightAdapter.java", ViewHolder.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.lorvitix.yifenceng.teacher.schoolresource.adapter.SchoolResourceRightAdapter$ViewHolder",
                    "android.view.View", "v", "", "void"), 129);
        }

        // Toggles the clicked chapter, unchecks the others and remembers the chosen chapter.
        static final void onClickBody(ViewHolder holder, View v, JoinPoint point) {
            if (v.getId() == R.id.item_rl) {
                for (int i = 0; i < holder.adapter().mData.size(); i++) {
                    ChapterBean chapter = holder.adapter().mData.get(i);
                    // Example: if chapter 1 is open and is clicked again, it closes and the OK
                    // button is disabled; if chapter 2 is clicked instead, chapter 2 opens,
                    // chapter 1 closes and the button is enabled.
                    if (i == holder.getLayoutPosition()) {
                        chapter.setChecked(!chapter.isChecked());
                        holder.adapter().btnOk.setEnabled(chapter.isChecked());

                    } else {
                        chapter.setChecked(false);
                    }
                }
                holder.adapter().notifyDataSetChanged();
                // The chapter id is stored even when the click just closed the row, and any
                // section picked earlier is dropped.
                ERConfig.chapterIDTemp = holder.adapter().mData.get(holder.getLayoutPosition()).getId();
                ERConfig.sectionIDTemp = null;
            }
        }

        // The click is routed through EventAspect for click logging.
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                EventAspect aspect = EventAspect.aspectOf();
                Object[] state = {this, v, point};
                aspect.logClickEvent(new SchoolResourceRightViewHolderClickClosure(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                // Any throwable from the aspect call, including checked ones, is rethrown
                // unchanged through the generic rethrow.
                throw rethrow(thrown);
            }
        }

        /**
         * The cast to the type parameter is unchecked, so checked throwables pass through without
         * onClick declaring them; this method never returns normally.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private SchoolResourceRightAdapter adapter() {
            return SchoolResourceRightAdapter.this;
        }

        TextView tv_item;
        ImageView iv_icon;
        RecyclerView item_rv;
        RelativeLayout item_rl;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            item_rv = (RecyclerView) itemView.findViewById(R.id.item_rv);
            item_rl = (RelativeLayout) itemView.findViewById(R.id.item_rl);
            // Only the header layout listens for clicks, which matches the item_rl id check in
            // onClickBody.
            item_rl.setOnClickListener(this);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, ChapterBean bean);
    }
}
