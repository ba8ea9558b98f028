package com.lorvitix.yifenceng.student.resources.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.SubSectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one sub-section title per row.
 */
public class StudentSubSectionTreeAdapter extends SimpleAdapter<SubSectionBean> {
    public StudentSubSectionTreeAdapter(Context context, List<SubSectionBean> datas) {
        super(context, R.layout.item_subsection_tree, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubSectionBean item) {
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
    }

    //设置数据
    public void setData(List<SubSectionBean> data) {
        // A null or empty list leaves the current items untouched.
        if (data != null && data.size() >= 1) {
            // Replaces the backing list. Each insert is offset by getHeadCount() so the positions
            // land after any header rows. The old rows are reported removed first.
            notifyItemRangeRemoved(getHeadCount(), datas.size());
            datas = new ArrayList<>(data.size());
            for (int i = 0; i < data.size(); i++) {
                datas.add(i, data.get(i));
                notifyItemInserted(getHeadCount() + i);
            }
        }
    }
}
