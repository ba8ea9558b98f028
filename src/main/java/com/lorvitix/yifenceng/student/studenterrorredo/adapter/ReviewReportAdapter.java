/*
 * Fills each review-result row with a correct or wrong icon, comparing the item's answer with the
 * student's answer. Each row is numbered from 1, and its position is stored as the row's tag.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.adapter;

import android.content.Context;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.utils.UIUtils;

import java.util.List;

public class ReviewReportAdapter extends SimpleAdapter<StudentErrorBookBean.ListBean> {
    public ReviewReportAdapter(Context context, List<StudentErrorBookBean.ListBean> datas) {
        super(context, R.layout.list_item_review_result, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudentErrorBookBean.ListBean item) {
        // The position is looked up from the item itself and is used both for the 1-based label
        // and for the tag; for example, index 0 shows "1".
        final int position = getPosition(item);
        // An exact string match counts as correct; anything else shows the wrong icon.
        if (item.getAnswer().equals(item.getMyAnswer())) {
            holder.getImageView(R.id.iv_list_item).setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));
        } else {
            holder.getImageView(R.id.iv_list_item).setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));
        }
        holder.getTextView(R.id.tv_list_item).setText("" + (position + 1));
        holder.itemView.setTag(position);
    }
}
