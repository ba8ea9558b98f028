/*
 * Binds exam-point rows. Each row shows the title, the answered count over the question count, and
 * a status icon and label.
 */
package com.lorvitix.yifenceng.student.stagemode.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.stagemode.model.SectionLevelBean;

import java.util.List;

/**
 * Descibe :选择考点的Adapter
 */

public class StageSectionLevelAdapter extends SimpleAdapter<SectionLevelBean> {

    public StageSectionLevelAdapter(Context context, List<SectionLevelBean> datas) {
        super(context, R.layout.item_stage_select_section, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SectionLevelBean item) {
        holder.getTextView(R.id.text_name).setText(item.getSTitle());
        holder.getTextView(R.id.tv_current).setText(String.valueOf(item.getAnswerCount()));
        holder.getTextView(R.id.tv_max).setText("/" + item.getQuestionCount());

        // Only section state 1 looks at progress. Any other state shows not started, even if
        // questions have been answered.
        switch (item.getSectionState()) {
            //按答题进度显示状态
            case 1:
                // Equal counts mean complete, and the level is shown. Otherwise, any answers show
                // the remainder: 10 questions with 4 answered gives "待闯 6关". With no answers, the
                // row shows not started.
                if (item.getAnswerCount() == item.getQuestionCount()) {
                    holder.getView(R.id.fl_image).setBackgroundResource(R.drawable.icon_staged);
                    holder.getTextView(R.id.tv_info).setText("等级" + item.getLevel());
                } else if (item.getAnswerCount() > 0) {
                    holder.getView(R.id.fl_image).setBackgroundResource(R.drawable.icon_stage);
                    holder.getTextView(R.id.tv_info).setText("待闯 " + (item.getQuestionCount() - item.getAnswerCount()) + "关");
                } else {
                    holder.getView(R.id.fl_image).setBackgroundResource(R.drawable.icon_unstaged);
                    holder.getTextView(R.id.tv_info).setText("待闯关");
                }
                break;
            default:
                holder.getView(R.id.fl_image).setBackgroundResource(R.drawable.icon_unstaged);
                holder.getTextView(R.id.tv_info).setText("待闯关");
                break;
        }
    }
}
