/*
 * Fills the chapter filter's pop-up rows from ChapterBean items, showing each s_title and reading
 * the current choice from static ClassConfig state instead of holding any selection itself.
 */
package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassConfig;

import java.util.List;

/**
 * Drop-down list of chapters; the row at ClassConfig.chapterPos carries the tick.
 */
public class ClassChapterPopAdapter extends SimpleAdapter<ChapterBean> {

    /**
     * Every row uses item_popwindow, which must provide the tv_title text and the iv_check image.
     */
    public ClassChapterPopAdapter(Context context, List<ChapterBean> datas) {
        super(context, R.layout.item_popwindow, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ChapterBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getS_title());
        // The tick is decided at bind time, so after ClassConfig.chapterPos changes only rows
        // bound again show it; a chapterPos that matches no position ticks no row.
        if (getPosition(item) == ClassConfig.chapterPos) {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            // INVISIBLE rather than GONE keeps the tick's space, so titles stay aligned.
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }
}
