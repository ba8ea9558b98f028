/*
 * Shows search suggestions: for each SearchAutoData, its content text is written into the
 * search_history TextView of an auto_seach_list_item row. The adapter keeps no other state; the
 * given list goes straight to SimpleAdapter.
 */
package com.lorvitix.yifenceng.teacher.home.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.home.modul.SearchAutoData;

import java.util.List;

public class SearchAutoAdapter extends SimpleAdapter<SearchAutoData> {
    public SearchAutoAdapter(Context context, List<SearchAutoData> datas) {
        super(context, R.layout.auto_seach_list_item, datas);

    }

    @Override
    protected void convert(BaseViewHolder holder, SearchAutoData item) {
        holder.getTextView(R.id.search_history).setText(item.getContent());
    }
}
