/*
 * Lists one section's subsections by title. SectionTreeAdapter creates it for an expanded row and
 * refills it through clear and setData.
 */
package com.lorvitix.yifenceng.teacher.home.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.SubSectionBean;

import java.util.ArrayList;
import java.util.List;

public class SubSectionTreeAdapter extends SimpleAdapter<SubSectionBean> {

    public SubSectionTreeAdapter(Context context, List<SubSectionBean> datas) {
        super(context, R.layout.item_subsection_tree, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SubSectionBean item) {
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
    }

    public void setData(List<SubSectionBean> data) {
        // Null or empty input keeps the current rows.
        if (null == data || data.size() < 1) {
            return;
        }
        // No removal is reported here; SectionTreeAdapter calls clear before setData, so the
        // inserts start from an empty list.
        datas = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            datas.add(i, data.get(i));
            notifyItemInserted(getHeadCount() + i);
        }
    }
}
