/*
 * Lists chapters, showing each chapter's title with its icon hidden, and gives each row's nested
 * RecyclerView a vertical LinearLayoutManager. The constructor also refills a ChapterProvider with
 * every chapter, in list order.
 */
package com.lorvitix.yifenceng.teacher.home.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.utils.ChapterProvider;

import java.util.List;

public class ChapterTreeAdapter extends SimpleAdapter<ChapterBean> {
    private ChapterProvider mProvider;

    public ChapterTreeAdapter(Context context, List<ChapterBean> datas) {
        super(context, R.layout.item_chapter_tree, datas);
        mProvider = new ChapterProvider(context);
        // clear runs before the chapters are put, so the provider ends up holding only this list.
        mProvider.clear();
        for (ChapterBean b : datas) {
            mProvider.put(b);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ChapterBean item) {
        holder.getTextView(R.id.tv_item).setText(item.getS_title());
        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.item_rv);
        // A new layout manager is set on each bind, including when a recycled row is bound again.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        holder.getImageView(R.id.iv_icon).setVisibility(View.GONE);

    }
}
