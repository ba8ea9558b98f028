/*
 * Shows sections as an expandable list: each row has a title and a nested RecyclerView, which
 * lists the section's subsections when the section is checked. The constructor and setData keep a
 * SectionProvider filled in the same order as the adapter's list. This order matters because when
 * a row is expanded for the first time, its sub-list is read from the provider at that row's
 * position. Tapping a subsection logs an event and opens SectionViewActivity for it.
 */
package com.lorvitix.yifenceng.teacher.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.activity.SectionViewActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.utils.SectionProvider;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import java.util.ArrayList;
import java.util.List;

public class SectionTreeAdapter extends SimpleAdapter<SectionBean> {
    /**
     * Holds the same sections as datas, in the same order.
     */
    private SectionProvider mProvider;

    public SectionTreeAdapter(Context context, List<SectionBean> datas) {
        super(context, R.layout.item_section_tree, datas);
        mProvider = new SectionProvider(context);
        mProvider.clear();
        for (SectionBean b : datas) {
            mProvider.put(b);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, final SectionBean item) {
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
        final RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.item_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);
        if (item.getChecked()) {
            holder.getImageView(R.id.iv_icon).setBackgroundResource(R.drawable.arr_down);
            // A recycled row may already have a SubSectionTreeAdapter; it is emptied and refilled
            // rather than replaced, so its click listener stays attached.
            if (mRecyclerView.getAdapter() != null) {
                ((SubSectionTreeAdapter) mRecyclerView.getAdapter()).clear();
                ((SubSectionTreeAdapter) mRecyclerView.getAdapter()).setData(item.getSub());
            } else {
                // The index from getPosition(item) is used directly on the provider's list, so the
                // two lists must line up.
                final SubSectionTreeAdapter subSectionTreeAdapter = new SubSectionTreeAdapter(this.context, mProvider.getAll().get(getPosition(item)).getSub());
                mRecyclerView.setAdapter(subSectionTreeAdapter);
                subSectionTreeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        EventCollectHelper.appendListEvent("C3", position);

                        Intent orderIntent = new Intent(context, SectionViewActivity.class);
                        // The subsection's id is sent under the extra name chapter, and its title
                        // under title.
                        orderIntent.putExtra("chapter", subSectionTreeAdapter.getItem(position).getId());
                        orderIntent.putExtra("title", subSectionTreeAdapter.getItem(position).getS_title());
                        context.startActivity(orderIntent);
                    }
                });
            }
        } else {
            holder.getImageView(R.id.iv_icon).setBackgroundResource(R.drawable.arr_up);
            // Removing the adapter on collapse stops a recycled row from showing another section's
            // subsections.
            if (mRecyclerView.getAdapter() != null) {
                ((SubSectionTreeAdapter) mRecyclerView.getAdapter()).clear();
                mRecyclerView.setAdapter(null);
            }
        }
    }


    /**
     * Null or empty input leaves the current list as it is. Otherwise mProvider is refilled in the
     * new order, as in the constructor.
     */
    public void setData(List<SectionBean> data) {
        if (null == data || data.size() < 1) {
            return;
        }
        // Old rows are reported as removed first, offset by header rows: with one header and five
        // old sections, positions 1 to 5 go, then new sections are inserted from position 1.
        notifyItemRangeRemoved(getHeadCount(), datas.size());
        mProvider.clear();
        // A fresh list is built, so later changes to the caller's list do not reach the adapter.
        datas = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            datas.add(i, data.get(i));
            mProvider.put(data.get(i));
            notifyItemInserted(getHeadCount() + i);
        }
    }
}
