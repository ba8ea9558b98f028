/*
 * Handles a tap on a recommended-list item: it records event C125, then opens DoTextActivity with
 * the tapped item's name, id, collect flag, question count and teacher details as extras. Items
 * come from callback.activity.myAdapter, the adapter RecommendListCallback builds for a first page
 * and gives this listener.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Intent;
import android.view.View;

import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

class RecommendItemClickListener implements
        BaseAdapter.OnItemClickListener {
    final RecommendListCallback callback;

    RecommendItemClickListener(RecommendListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, int position) {
        EventCollectHelper.appendEvent("C125");
        Intent intent = new Intent();
        // The explicit target is resolved against the activity's base context, but the start below
        // is made from the activity itself.
        intent.setClass(this.callback.activity.getBaseContext(),
                DoTextActivity.class);
        intent.putExtra("Title",
                this.callback.activity.myAdapter.getItem(position).getName());
        // Prefixing "" makes HOMEWORKID a String extra whatever type getId returns; an id of 37 is
        // sent as "37".
        String homeworkid = "" + this.callback.activity.myAdapter.getItem(position).getId();
        intent.putExtra("HOMEWORKID", homeworkid);
        intent.putExtra("isCollect", this.callback.activity.myAdapter.getItem(position)
                .getIsCollect());
        intent.putExtra("QUESTION_COUNT", this.callback.activity.myAdapter.getItem(position)
                .getQuestionCount());
        // The item's teacher, and below that teacher's school, must be non-null, or the tap throws
        // before the screen starts.
        intent.putExtra("AVATARURL", this.callback.activity.myAdapter.getItem(position)
                .getTeacher().getAvatarUrl());
        intent.putExtra("SCHOOLNAME", this.callback.activity.myAdapter.getItem(position)
                .getTeacher().getSchool().getSchoolName());
        intent.putExtra("TEACHERNAME", this.callback.activity.myAdapter.getItem(position)
                .getTeacher().getRealname());
        this.callback.activity.startActivity(intent);
    }
}
