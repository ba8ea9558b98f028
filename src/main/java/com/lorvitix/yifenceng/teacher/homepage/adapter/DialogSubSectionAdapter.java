/*
 * Renders a flat list of subsections, with a check icon and highlight color on checked rows.
 * setData replaces the list and keeps each row's checked flag as it was given.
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

public class DialogSubSectionAdapter extends SimpleAdapter<SubSectionBean> {
    public DialogSubSectionAdapter(Context context, List<SubSectionBean> datas) {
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
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout
            // whether or not they are checked.
            holder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }

    public void setData(List<SubSectionBean> data){
        // A null or empty list is ignored. DialogSectionAdapter calls clear() just before this, so
        // in that case only what clear() leaves remains.
        if (data == null || data.size() < 1)return;
        datas = new ArrayList<>(data.size());
        for (int i=0 ; i<data.size() ; i++){
            // Checked flags are kept, so a subsection checked before the reload still shows as
            // checked.
            datas.add(i,data.get(i));
            notifyItemInserted(i);
        }
    }
}
