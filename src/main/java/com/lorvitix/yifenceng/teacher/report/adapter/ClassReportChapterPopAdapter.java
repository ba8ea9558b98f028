/*
 * Binds chapter entries into item_popwindow rows for a pop-up list. Each row is drawn by its
 * checked flag: checked rows get the title colour and a visible tick, and others get a plain
 * colour and a hidden tick.
 */
package com.lorvitix.yifenceng.teacher.report.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.ChapterBean;

import java.util.List;

public class ClassReportChapterPopAdapter extends SimpleAdapter<ChapterBean> {

    public ClassReportChapterPopAdapter(Context context, List<ChapterBean> datas) {
        super(context, R.layout.item_popwindow, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ChapterBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getS_title());
        // Both branches set colour and tick visibility, so a row's look depends only on the
        // current item. INVISIBLE keeps the tick's space, so titles do not shift.
        if (item.isChecked()){
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }
}
