/*
 * Fills the level filter's pop-up rows from LevelStrBean items, showing each name and reading the
 * current choice from static ClassConfig state instead of holding its own.
 */
package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassConfig;
import com.lorvitix.yifenceng.teacher.analyse.bean.LevelStrBean;

import java.util.List;

/**
 * Drop-down list of levels (全部, 基础, 中阶, 提高); the row whose id is ClassConfig.level_str carries the
 * tick.
 */
public class ClassLevelPopAdapter extends SimpleAdapter<LevelStrBean> {

    public ClassLevelPopAdapter(Context context, List<LevelStrBean> datas) {
        // Rows use item_popwindow, which must contain the tv_title and iv_check views read below.
        super(context, R.layout.item_popwindow, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, LevelStrBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getName());
        // Matching is by id string, not by position, so list order does not matter; for example
        // level_str "2" ticks only the item with id "2". A null id throws NullPointerException
        // here, while a null level_str leaves every row unticked.
        if (item.getId().equals(ClassConfig.level_str)) {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
            // Each branch sets both color and tick, so a row's look comes only from the current
            // selection.
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
        }
    }
}
