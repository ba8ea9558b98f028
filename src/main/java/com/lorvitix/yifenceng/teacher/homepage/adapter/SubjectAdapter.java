/*
 * Lists subjects by name, showing the subject whose id matches SubjectUtil's current subject in
 * white and all others in gray.
 */
package com.lorvitix.yifenceng.teacher.homepage.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.homepage.bean.SubjectBean;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;

import java.util.List;

public class SubjectAdapter extends SimpleAdapter<SubjectBean> {

    public SubjectAdapter(Context context, List<SubjectBean> datas) {
        super(context, R.layout.item_subject, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubjectBean item) {
        holder.getTextView(R.id.tv_subject_name).setText(item.getCName());
        // Selection is not stored per row but recomputed on each bind from SubjectUtil, so after
        // the current subject changes the rows repaint only when they are rebound.
        if (item.getCId()== SubjectUtil.getInstance().getSubjectId()){
            //被选中
            holder.getTextView(R.id.tv_subject_name).setTextColor(this.context.getResources().getColor(R.color.white));
        }else {
            holder.getTextView(R.id.tv_subject_name).setTextColor(this.context.getResources().getColor(R.color.color_gray_DADADA));
        }
    }
}
