/*
 * Binds each video entry to a row: title, cover image loaded by Glide with a placeholder, upload
 * time and teacher name, plus further fields chosen by the display type. The type is fixed at
 * construction, so every row takes the same branches. Each row's click opens the detail screen
 * through TeacherVediosItemClickListener.
 */
package com.lorvitix.yifenceng.teacher.myvedio.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.homepage.bean.VedioListsBean;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class TeacherVediosAdapter extends SimpleAdapter<VedioListsBean.ListBean> {
    /**
     * Kept as an Activity because the click listener needs one to start the next screen with
     * transitions.
     */
    Activity context;
    private int mType;

    public TeacherVediosAdapter(List<VedioListsBean.ListBean> datas, Activity context, int type, @LayoutRes int layout) {
        super(context, layout, datas);
        this.context = context;
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final VedioListsBean.ListBean item) {
        viewHolder.getTextView(R.id.tv_name).setText(item.getMicroName());
        Glide.with(context).load(item.getCoverImage()).centerCrop().placeholder(R.drawable.vedio).into((ImageView) viewHolder.getView(R.id.iv_first_page));
        // Type 2 empties the share field and formats the time with getStrTime4; every other type
        // uses getStrTime3.
        if (mType == 2) {
            viewHolder.getTextView(R.id.tv_share_to).setText("");
            viewHolder.getTextView(R.id.tv_time).setText(TimeUtils.getStrTime4(item.getAddTime()));
        } else {
            viewHolder.getTextView(R.id.tv_time).setText(TimeUtils.getStrTime3(item.getAddTime()));
        }
        viewHolder.getTextView(R.id.tv_teacher_name).setText(item.getRealname());
        if (mType == 1) {
            viewHolder.getTextView(R.id.tv_school_name).setText(item.getSchoolName());
        }
        // A new listener on each bind captures this row's current item and holder.
        viewHolder.itemView.setOnClickListener(new TeacherVediosItemClickListener(TeacherVediosAdapter.this, item, viewHolder));
    }

}
