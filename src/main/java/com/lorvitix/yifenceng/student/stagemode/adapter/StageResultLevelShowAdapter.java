/*
 * Binds one ranking row per report entry. Each row shows a rank badge, the avatar, the real name,
 * the formatted answer time and the level.
 */
package com.lorvitix.yifenceng.student.stagemode.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.student.stagemode.model.StageResultLevelShowBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Descibe :闯关成功排名的Adapter
 */

public class StageResultLevelShowAdapter extends SimpleAdapter<StageResultLevelShowBean.ReportListBean> {


    public StageResultLevelShowAdapter(Context context, List<StageResultLevelShowBean.ReportListBean> datas) {
        super(context, R.layout.item_stage_level_show, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, StageResultLevelShowBean.ReportListBean item) {
        // Rank comes from getPosition for the item, not from any field on the item. Positions 0 to
        // 2 get medal backgrounds with empty text. Other positions show position plus one, so
        // position 3 reads "4".
        int position = getPosition(item);
        switch (position) {
            case 0:
                holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.no1);
                holder.getTextView(R.id.tv_rank).setText("");
                break;
            case 1:
                holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.no2);
                holder.getTextView(R.id.tv_rank).setText("");
                break;
            case 2:
                holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.no3);
                holder.getTextView(R.id.tv_rank).setText("");
                break;
            default:
                // Clears any background explicitly. A reused holder could otherwise keep a medal
                // from an earlier bind.
                holder.getTextView(R.id.tv_rank).setBackgroundResource(0);
                holder.getTextView(R.id.tv_rank).setText(String.valueOf(position + 1));
                break;
        }
        // If the avatar fails to load, the placeholder drawable is shown instead.
        Glide.with(context).load(item.getAvatarUrl()).error(R.drawable.head_place_holder).into(holder.getImageView(R.id.civ_head));
        holder.getTextView(R.id.tv_name).setText(item.getRealname());
        holder.getTextView(R.id.tv_time).setText("做题用时：" + DataUtils.secMinuteToTime(item.getAllTime()));
        holder.getTextView(R.id.tv_level).setText("等级 " + item.getLevel());
    }


}
