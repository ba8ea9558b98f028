/*
 * Binds one row per report group. A null or empty data list shows the nobody label and hides the
 * frame. Otherwise a nested five-column grid lists the people in the group.
 */
package com.lorvitix.yifenceng.student.stagemode.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.StageStartLevelShowBean;

import java.util.List;

/**
 * Descibe :开始考试的展示
 */

public class StageStartLevelShowAdapter extends SimpleAdapter<StageStartLevelShowBean.ReportMapBean> {

    public StageStartLevelShowAdapter(Context context, List<StageStartLevelShowBean.ReportMapBean> datas) {
        super(context, R.layout.item_stage_section_level, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, StageStartLevelShowBean.ReportMapBean item) {
        // Both branches set the visibility of both views, so a reused row never keeps the state of
        // a previous item.
        if (item.getData() == null||item.getData().size() <= 0) {
            holder.getTextView(R.id.tv_nobody).setVisibility(View.VISIBLE);
            holder.getView(R.id.fl).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_nobody).setVisibility(View.GONE);
            holder.getView(R.id.fl).setVisibility(View.VISIBLE);
            // A new inner adapter and GridLayoutManager are created on every bind of a non-empty
            // row.
            StageStartLevelShowInnerAdapter mAdapter = new StageStartLevelShowInnerAdapter(context, item.getData());
            RecyclerView recyclerview = ((RecyclerView) holder.getView(R.id.recyclerview));
            recyclerview.setAdapter(mAdapter);
            recyclerview.setLayoutManager(new GridLayoutManager(context, 5));
        }


    }
}
