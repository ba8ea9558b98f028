package com.lorvitix.yifenceng.hottopic;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

/**
 * Row click handler. It records event C125, then opens DoTextActivity with the clicked row's
 * title, id, collect flag, question count and teacher details.
 */
class RecommendItemClickListener implements
        BaseAdapter.OnItemClickListener {
    final RecommendListCallback this$1;

    RecommendItemClickListener(RecommendListCallback this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onItemClick(View view, int position) {
        EventCollectHelper.appendEvent("C125");
        Intent intent = new Intent();
        intent.setClass(this.this$1.this$0.getBaseContext(),
                DoTextActivity.class);
        intent.putExtra("Title",
                this.this$1.this$0.myAdapter.getItem(position).getName());
        // The id is sent as a String extra. The question count keeps its getter's own type.
        String homeworkid = "" + this.this$1.this$0.myAdapter.getItem(position).getId();
        intent.putExtra("HOMEWORKID", homeworkid);
        intent.putExtra("isCollect", this.this$1.this$0.myAdapter.getItem(position)
                .getIsCollect());
        intent.putExtra("QUESTION_COUNT", this.this$1.this$0.myAdapter.getItem(position)
                .getQuestionCount());
        intent.putExtra("AVATARURL", this.this$1.this$0.myAdapter.getItem(position)
                .getTeacher().getAvatarUrl());
        intent.putExtra("SCHOOLNAME", this.this$1.this$0.myAdapter.getItem(position)
                .getTeacher().getSchool().getSchoolName());
        intent.putExtra("TEACHERNAME", this.this$1.this$0.myAdapter.getItem(position)
                .getTeacher().getRealname());
        this.this$1.this$0.startActivity(intent);
    }
}
