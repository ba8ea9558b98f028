/*
 * Binds chapter rows for stage selection. Each row shows the chapter title plus an icon and label
 * chosen by comparing the remaining count with the size of the sub list.
 */
package com.lorvitix.yifenceng.student.stagemode.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.ChapterLevelBean;

import java.util.List;

/**
 * Descibe :选择章节的Adapter
 */

public class StageChapterLevelAdapter extends SimpleAdapter<ChapterLevelBean> {

    public StageChapterLevelAdapter(Context context, List<ChapterLevelBean> datas) {
        super(context, R.layout.item_stage_select_chapter, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterLevelBean item) {
        holder.getTextView(R.id.tv_chapter).setText(item.getSTitle());
        // Three states are possible. Zero remaining means complete. A count from one up to
        // sub.size() minus one means in progress: 2 left of 5 shows "待闯 2关". Anything else shows
        // not started, including a null sub list, a count equal to or above the size, or a
        // negative count.
        if (item.getSurplusCount() == 0) {
            holder.getView(R.id.fl_image).setBackgroundResource(R.drawable.icon_staged);
            holder.getTextView(R.id.tv_info).setText("闯关完成");
        } else if (item.getSurplusCount() > 0 && item.getSub() != null && item.getSurplusCount() < item.getSub().size()) {
            holder.getView(R.id.fl_image).setBackgroundResource(R.drawable.icon_stage);
            holder.getTextView(R.id.tv_info).setText("待闯 " + item.getSurplusCount() + "关");
        } else {
            holder.getView(R.id.fl_image).setBackgroundResource(R.drawable.icon_unstaged);
            holder.getTextView(R.id.tv_info).setText("待闯关");
        }
    }
}
