/*
 * Binds one block per student group: a group label plus a six-column grid of that group's
 * students, each grid backed by its own StudentAnalyseListAdapter. Tapping a student records a
 * click event and opens StudyStateActivity with the student's class, ids, name and avatar.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.homepage.StudyState.view.StudyStateActivity;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentLevelBean;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;

import java.util.List;

public class StudentAnalyseAdapter extends SimpleAdapter<StudentLevelBean> {

    public StudentAnalyseAdapter(Context context, List<StudentLevelBean> datas) {
        super(context, R.layout.item_student_analyse_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final StudentLevelBean item) {
        // Levels 1, 2 and 3 map to the A, B and C group labels. Any other level leaves the label's
        // existing text unchanged.
        switch (item.getLevel()) {
            case 1:
                holder.getTextView(R.id.tv_level).setText("A组");
                break;
            case 2:
                holder.getTextView(R.id.tv_level).setText("B组");
                break;
            case 3:
                holder.getTextView(R.id.tv_level).setText("C组");
                break;
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        // A fresh inner adapter and listener are created on every bind, so the grid and its clicks
        // always use the current item's student list.
        final StudentAnalyseListAdapter mAdapter = new StudentAnalyseListAdapter(context, item.getData());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UmengEventHelper.onClickEvent(context, "student_homework_report_situation");
                Intent intent = new Intent(context, StudyStateActivity.class);
                intent.putExtra("ACTION_FROM_HOMEWORK_TO_SELF", 2);
                // Without a class ID nothing is launched, although the click event above has
                // already been logged.
                if (item.getClassId() != null) {
                    intent.putExtra("classId", item.getClassId());
                    // The student id is held as text and parsed to int here, so it must be
                    // numeric, since Integer.parseInt throws NumberFormatException otherwise.
                    intent.putExtra("userId", Integer.parseInt(mAdapter.getItem(position).getId()));
                    intent.putExtra("uid", mAdapter.getItem(position).getUid());
                    intent.putExtra("name", mAdapter.getItem(position).getRealname());
                    intent.putExtra("avatarUrl", mAdapter.getItem(position).getAvatarUrl());
                    context.startActivity(intent);
                }
            }
        });
    }
}
