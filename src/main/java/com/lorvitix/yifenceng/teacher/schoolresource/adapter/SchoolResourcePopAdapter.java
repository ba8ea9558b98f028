/*
 * Shows selectable options, each with a title and a bracketed count, and highlights the checked
 * option with a title color and a visible check mark.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.schoolresource.model.SchoolResourcePopBean;

import java.util.List;

public class SchoolResourcePopAdapter extends SimpleAdapter<SchoolResourcePopBean> {


    public SchoolResourcePopAdapter(Context mContext, List<SchoolResourcePopBean> mData) {
        super(mContext, R.layout.item_school_resource_pop, mData);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, SchoolResourcePopBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getTitle());
        // Unchecked rows use INVISIBLE rather than GONE, so the check mark keeps its space and the
        // titles stay aligned.
        if(item.isChecked()){
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        }else{
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
        viewHoder.getTextView(R.id.tv_num).setText("("+item.getNum()+")");
    }

    /**
     * Clears every bean except the one at position, compared by reference, and leaves that bean's
     * own state untouched; with four beans and position 2, beans 0, 1 and 3 are unchecked and the
     * list is redrawn.
     */
    public void reset(int position) {
        for(SchoolResourcePopBean bean:datas){
            if(bean!=datas.get(position)){
                bean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
