/*
 * Renders each ChapterBean as an item_popwindow row with its title and a check mark. A row counts
 * as selected when its id equals the shared Global.chapterID or when the bean's own checked flag
 * is set.
 */
package com.lorvitix.yifenceng.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.ChapterBean;

import java.util.List;

public class ChapterPopAdapter extends SimpleAdapter<ChapterBean> {



    public ChapterPopAdapter(Context context,List<ChapterBean> datas) {
        super(context, R.layout.item_popwindow, datas);
    }



    @Override
    protected void convert(BaseViewHolder viewHoder, ChapterBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getS_title());
        /**
         *首先判断全局章节id是否跟循环变量一样
         */
        if(Global.chapterID!=null&&Global.chapterID.equals(item.getId())){
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);

        }else {
            //然后判断是否被选中
            if (item.isChecked()) {
                viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
                viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
            } else {
                viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
                // INVISIBLE rather than GONE keeps the check mark's space in the layout for
                // unselected rows.
                viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
            }
        }



    }
}
