/*
 * Binds one row per class. The row shows the class logo and name and hosts a nested list of that
 * class's uncommitted homework, drawn by UnFinishedHomeworkAdapter. Tapping a nested item starts
 * StudentDoHomeworkActivity. The extras it receives come from that homework item, plus the class
 * id from the outer row. Nested rows are rebuilt on every bind, so a recycled outer row shows only
 * its current class.
 */
package com.lorvitix.yifenceng.student.homework.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.do_homework.StudentDoHomeworkActivity;
import com.lorvitix.yifenceng.student.homework.bean.UnFinishedHomeworkBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class UnFinishedHomeworkListAdapter extends SimpleAdapter<UnFinishedHomeworkBean> {


    public UnFinishedHomeworkListAdapter(Context context,
                                         List<UnFinishedHomeworkBean> datas) {
        super(context, R.layout.item_unfinished_homework, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final UnFinishedHomeworkBean item) {
        // Glide loads the logo asynchronously into the circular image. If the load fails it shows
        // head_place_holder instead.
        Glide.with(context).load(item.getClassLogo()).error(R.drawable.head_place_holder).into(holder.getCircleImageView(R.id.iv_logo));
        holder.getTextView(R.id.tv_name).setText(item.getClassName());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);


        // A null or empty list hides both the count strip and the nested list, so the row shows
        // only the logo and name.
        if (item.getUnCommitList() == null||item.getUnCommitList().size() == 0) {
            holder.getView(R.id.rl_class_error).setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            holder.getView(R.id.rl_class_error).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The count comes from the list size; 3 entries give "3个未提交".
            holder.getTextView(R.id.tv_num).setText(item.getUnCommitList().size() + "个未提交");

            // A fresh adapter is created per bind. Reusing the old one would leave the previous
            // class's items in a recycled row.
            final UnFinishedHomeworkAdapter mAdapter = new UnFinishedHomeworkAdapter(context, item.getUnCommitList());
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));


            // The listener captures this row's adapter and outer item, so position is resolved
            // against the list of the class that was tapped.
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent();
                    intent.setClass(context, StudentDoHomeworkActivity.class);
                    // Numeric values are passed as strings via + "", so an id of 42 arrives as
                    // "42". The receiving activity reads them as strings.
                    intent.putExtra("RecommendTime", mAdapter.getItem(position).getSuggestTime() + "");
                    intent.putExtra("TitleName", mAdapter.getItem(position).getName());
                    intent.putExtra("QuestionId", mAdapter.getItem(position).getId() + "");
                    intent.putExtra("RemarkType",mAdapter.getItem(position).getRemarkType() + "");
                    intent.putExtra("Remark", mAdapter.getItem(position).getRemark());
                    LogUtils.e("Remark"+mAdapter.getItem(position).getRemark());

                    // classId comes from the outer class item, not from the homework entry.
                    intent.putExtra("classId", item.getId() + "");

                    // Duration is added only when RemarkType is 2. For every other type the extra
                    // is absent.
                    if (mAdapter.getItem(position).getRemarkType() == 2) {
                        intent.putExtra("Duration", mAdapter.getItem(position).getDuration() + "");
                    }
                    context.startActivity(intent);
                }

            });

        }

    }
}
