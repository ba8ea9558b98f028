/*
 * Binds the textbook choices in a popup list: each row shows the textbook name, and a chosen row
 * also gets the title colour and a visible check mark.
 */
package com.lorvitix.yifenceng.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.BookBean;

import java.util.List;

public class TextbookPopAdapter extends SimpleAdapter<BookBean> {

    public TextbookPopAdapter(Context context, List<BookBean> datas) {
        super(context, R.layout.item_popwindow, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, BookBean item) {
        viewHoder.getTextView(R.id.tv_title).setText(item.getTextbook_name());
        // A row is marked when its id equals Global.textbookID or, failing that, when its own
        // checked flag is set. Otherwise the check is made INVISIBLE, so it keeps its space, and
        // the text uses the normal colour.
        if (Global.textbookID != null && Global.textbookID.equals(item.getId())) {
            viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
            viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
        } else {
            if (item.isChecked()) {
                viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.colorTitleBg));
                viewHoder.getImageView(R.id.iv_check).setVisibility(View.VISIBLE);
            } else {
                viewHoder.getTextView(R.id.tv_title).setTextColor(context.getResources().getColor(R.color.text_10));
                viewHoder.getImageView(R.id.iv_check).setVisibility(View.INVISIBLE);
            }
        }
    }

}
