/*
 * Lists chapters as selectable chips. Each row shows the chapter title, in white on a blue
 * background when checked and in text_10 on gray otherwise. Selection lives in each ChapterBean's
 * checked flag, which convert reads on every bind.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.ChapterBean;

import java.util.List;

public class ScreenChapterAdapter extends SimpleAdapter<ChapterBean> {

    public ScreenChapterAdapter(Context context, List<ChapterBean> datas) {
        super(context, R.layout.layout_screen_chapter, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ChapterBean item) {
        viewHoder.getTextView(R.id.tv_item).setText(item.getS_title());

        // Both branches set colour and background, so a reused row never keeps the previous
        // chapter's style.
        if (item.isChecked()) {
            viewHoder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.white));
            viewHoder.getTextView(R.id.tv_item).setBackgroundResource(R.drawable.blue_rl_bg);
        } else {
            viewHoder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.text_10));
            viewHoder.getTextView(R.id.tv_item).setBackgroundResource(R.drawable.gray_rl_bg);
        }
    }

    /**
     * Clears the flags only; rows already on screen show the cleared state once they are bound
     * again.
     */
    public void resetChecked() {
        for (ChapterBean chapterBean : datas) {
            chapterBean.setChecked(false);
        }
    }
}
