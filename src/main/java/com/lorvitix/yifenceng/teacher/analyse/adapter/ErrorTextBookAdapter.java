package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.BookBean;

import java.util.List;

/**
 * Textbook grid of the error book filter drawer. A checked book is drawn white on blue.
 */
public class ErrorTextBookAdapter extends SimpleAdapter<BookBean> {

    public ErrorTextBookAdapter(Context context, List<BookBean> list) {
        super(context, R.layout.item_error_right_textbook, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, BookBean item) {
        viewHoder.getTextView(R.id.tv_item).setText(item.getTextbook_name());
        if (item.isChecked()) {
            viewHoder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.white));
            viewHoder.getTextView(R.id.tv_item).setBackgroundResource(R.drawable.blue_tv_bg);
        } else {
            viewHoder.getTextView(R.id.tv_item).setTextColor(context.getResources().getColor(R.color.text_10));
            viewHoder.getTextView(R.id.tv_item).setBackgroundResource(R.drawable.gray_tv_bg);
        }
    }
}
