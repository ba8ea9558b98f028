package com.lorvitix.yifenceng.teacher.analyse.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ClassErrorAdapter;

import java.util.List;

/**
 * Question row of the school error book: like the class book's row, but only the school's error
 * count is shown (the per-class counts are on the detail screen).
 */
public class SchoolErrorAdapter extends ClassErrorAdapter {

    public SchoolErrorAdapter(Context context, List<QuestionInfo.ListBean> mData) {
        super(context, mData);
    }

    public SchoolErrorAdapter(Context context, List<QuestionInfo.ListBean> mData, boolean showGuide) {
        super(context, mData, showGuide);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionInfo.ListBean t) {
        super.convert(holder, t);
        ((RelativeLayout) holder.getView(R.id.rl_class)).removeAllViews();
    }
}
