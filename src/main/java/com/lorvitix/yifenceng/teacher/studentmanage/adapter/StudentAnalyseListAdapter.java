/*
 * Binds each student cell in a group's six-column grid inside StudentAnalyseAdapter. It shows the
 * real name and loads the avatar with Glide into a circular image, falling back to the placeholder
 * drawable when loading fails.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentBean;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class StudentAnalyseListAdapter extends SimpleAdapter<StudentBean> {


    public StudentAnalyseListAdapter(Context context, List<StudentBean> datas) {
        super(context, R.layout.item_analyse_student, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentBean item) {
        holder.getTextView(R.id.tv_name).setText(item.getRealname());
        Glide.with(context).load(item.getAvatarUrl()).error(R.drawable.head_place_holder).into((CircleImageView) holder.getView(R.id.civ_head));
    }
}
