/*
 * Fills the section filter's pop-up rows from SectionBean items, showing each s_title and reading
 * the selection from static TBConfig state rather than from the adapter.
 */
package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.teacher.analyse.bean.TBConfig;

import java.util.List;

/**
 * Drop-down list of sections; the row at TBConfig.sectionPos carries the tick.
 */
public class SectionPopAdapter extends SimpleAdapter<SectionBean> {

    public SectionPopAdapter(Context context, List<SectionBean> datas) {
        // Rows inflate item_popwindow, which must supply the tv_title and iv_check views.
        super(context, R.layout.item_popwindow, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, SectionBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getS_title());
        // TBConfig.sectionPos is read at bind time, so only rows bound after it changes show the
        // new tick; a value matching no position ticks no row.
        if (getPosition(item) == TBConfig.sectionPos) {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            // INVISIBLE, not GONE, keeps the tick's width, so titles stay aligned.
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }
}
