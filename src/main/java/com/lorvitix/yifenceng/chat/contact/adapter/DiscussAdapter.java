/*
 * Ties DiscussBean items to the item_discuss_layout row. convert sets no views, so each row shows
 * the layout exactly as inflated.
 */
package com.lorvitix.yifenceng.chat.contact.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.chat.contact.model.DiscussBean;

import java.util.List;

public class DiscussAdapter extends SimpleAdapter<DiscussBean> {

    public DiscussAdapter(Context context, List<DiscussBean> datas) {
        super(context, R.layout.item_discuss_layout, datas);
    }

    /**
     * The holder is left untouched for every item.
     */
    @Override
    protected void convert(BaseViewHolder holder, DiscussBean item) {

    }
}
