/*
 * Fills each grid cell with one person from a group, showing the real name and the avatar. If the
 * avatar fails to load, the placeholder drawable is used.
 */
package com.lorvitix.yifenceng.student.stagemode.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.StageStartLevelShowBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class StageStartLevelShowInnerAdapter extends SimpleAdapter<StageStartLevelShowBean.ReportMapBean.DataBean> {
    public StageStartLevelShowInnerAdapter(Context context, List<StageStartLevelShowBean.ReportMapBean.DataBean> datas) {
        super(context, R.layout.item_stage_level_inner, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, StageStartLevelShowBean.ReportMapBean.DataBean item) {
        // The item comes from the list that StageStartLevelShowAdapter passes in, so a row is only
        // bound when its group has at least one entry.
        holder.getTextView(R.id.tv_name).setText(item.getRealname());
        Glide.with(context).load(item.getAvatarUrl()).error(R.drawable.head_place_holder).into(holder.getImageView(R.id.civ_head));
    }
}
