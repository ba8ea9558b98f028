/*
 * Binds level entries to a popup row, showing each title and, for an entry whose checked flag is
 * set, a highlight colour and a visible check icon. reset keeps a single choice by clearing the
 * flag on every other entry and redrawing the list.
 */
package com.lorvitix.yifenceng.teacher.resources.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.resources.model.PopLevelBean;

import java.util.List;

public class PopLevelAdapter extends SimpleAdapter<PopLevelBean> {
    public PopLevelAdapter(Context context, List<PopLevelBean> datas) {
        super(context, R.layout.pop_level_resource, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, PopLevelBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getTitle());
        if (item.isChecked()) {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            // INVISIBLE rather than GONE keeps the icon's space, so unchecked rows keep the same
            // layout as checked ones.
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does not set the flag at position; the caller marks that entry itself. Entries are compared
     * by reference, so an equal but separate object is still cleared, and a position outside the
     * list throws from get.
     */
    public void reset(int position){
        for (PopLevelBean data:datas) {
            if (data!=datas.get(position)){
                data.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
