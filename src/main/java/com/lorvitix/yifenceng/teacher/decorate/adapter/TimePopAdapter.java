/*
 * Lists the time-range options in a popup, drawn the same way as the sort options: a checked item
 * gets the title colour and a visible tick, and the others get the plain text colour and a hidden
 * tick. reset enforces a single checked choice.
 */
package com.lorvitix.yifenceng.teacher.decorate.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.decorate.model.TimePopBean;

import java.util.List;

public class TimePopAdapter extends SimpleAdapter<TimePopBean> {

    public TimePopAdapter(final Context context, List<TimePopBean> datas) {
        super(context, R.layout.item_decorate_pop, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, TimePopBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getTitle());
        if (item.isChecked()) {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Leaves only the item at position untouched, clearing the checked flag on all others before
     * redrawing. The chosen item must already be checked by the caller. An invalid position fails
     * in datas.get.
     */
    public void reset(int position) {
        for (TimePopBean bean : datas) {
            if (bean != datas.get(position)) {
                bean.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
