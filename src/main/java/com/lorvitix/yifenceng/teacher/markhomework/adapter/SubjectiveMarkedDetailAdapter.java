/*
 * Lists students for a subjective question, showing each record's real name and a circular avatar
 * loaded by Glide, with a placeholder head image when the avatar fails to load. setData swaps in a
 * new list and redraws all rows.
 */
package com.lorvitix.yifenceng.teacher.markhomework.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class SubjectiveMarkedDetailAdapter extends SimpleAdapter<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> {

    public SubjectiveMarkedDetailAdapter(Context context, List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> datas) {
        super(context, R.layout.item_analyse_student, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord item) {
        // Layout item_analyse_student must hold tv_name and civ_head.
        holder.getTextView(R.id.tv_name).setText(item.getRealname());
        Glide.with(context)
                .load(item.getAvatarUrl())
                .error(R.drawable.head_place_holder)
                .into((CircleImageView) holder.getView(R.id.civ_head));
    }


    /**
     * Keeps the passed list reference rather than copying it, so later edits to that list show on
     * the next redraw.
     */
    public void setData(List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> data) {
        this.datas = data;
        // Refreshes every row since no per-item change is tracked.
        notifyDataSetChanged();
    }
}
