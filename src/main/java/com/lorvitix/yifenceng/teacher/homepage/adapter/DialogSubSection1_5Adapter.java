/*
 * Renders a flat list of subsections in which checked rows show a check icon and a highlight
 * color. setData replaces the list and unchecks each incoming row.
 */
package com.lorvitix.yifenceng.teacher.homepage.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.SubSectionBean;

import java.util.ArrayList;
import java.util.List;

public class DialogSubSection1_5Adapter extends SimpleAdapter<SubSectionBean> {
    public DialogSubSection1_5Adapter(Context context, List<SubSectionBean> datas) {
        super(context, R.layout.recyclerview_dialog_subsection, datas);
    }
    @Override
    protected void convert(final BaseViewHolder holder, SubSectionBean item) {
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
        if (item.isChecked()){
            holder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_item).setTextColor(this.context.getResources().getColor(R.color.colorTitleBg));
        }else {
            holder.getTextView(R.id.tv_item).setTextColor(this.context.getResources().getColor(R.color.color_tint_font));
            // INVISIBLE keeps the icon's layout space, so rows keep the same layout whether or not
            // they are checked.
            holder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }

    public void setData(List<SubSectionBean> data){
        // A null or empty list is ignored and the current rows remain.
        if (data == null || data.size() < 1)return;
        datas = new ArrayList<>(data.size());
        for (int i=0 ; i<data.size() ; i++){
            // Incoming rows are unchecked, modifying the caller's objects, so no row shows a check
            // after a reload.
            data.get(i).setChecked(false);
            datas.add(i,data.get(i));
            notifyItemInserted(i);
        }
    }
}
