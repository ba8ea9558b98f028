/*
 * Fills one row of the item_not_mark_homework layout from a ClassesListBean.TwoExercisesBean.
 * SimpleAdapter receives the list and layout id, and convert sets a status marker, the title, the
 * choice and subjective question counts, a time text from DataUtils, and a submission summary on
 * the holder.
 */
package com.lorvitix.yifenceng.teacher.homework.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;

import java.util.List;

public class UnmarkedHomeworkAdapter extends SimpleAdapter<ClassesListBean.TwoExercisesBean> {


    public UnmarkedHomeworkAdapter(Context context, List<ClassesListBean.TwoExercisesBean> datas) {
        super(context, R.layout.item_not_mark_homework, datas);

    }

    @Override
    protected void convert(BaseViewHolder holder, ClassesListBean.TwoExercisesBean twoExercisesBean) {
        // Only 0 and 1 change tv_status_1; any other verdictType leaves its visibility untouched.
        switch (twoExercisesBean.getVerdictType()) {
            case 0:
                holder.getView(R.id.tv_status_1).setVisibility(View.GONE);
                break;
            case 1:
                holder.getView(R.id.tv_status_1).setVisibility(View.VISIBLE);
                break;
        }
        holder.getTextView(R.id.tv_title1).setText(twoExercisesBean.getName());

        holder.getTextView(R.id.tv_cont1).setText(twoExercisesBean.getChoiceCount() + "题");
        holder.getTextView(R.id.tv_cont_subjective_1).setText(twoExercisesBean.getSubjectiveCount()+"题");
        holder.getTextView(R.id.tv_time1).setText(DataUtils.getHourOrDay(twoExercisesBean.getUpdateTime()));

        String finishCount = twoExercisesBean.getFinishedCountInClass();
        String countInClass = twoExercisesBean.getCountInClass();
        // TextUtils.equals compares the two values as text and treats two nulls as equal. For
        // example, "30" and "30" hide tv_submited1 and show the all-submitted label, while "12"
        // and "30" show 12 followed by /30 and the submitted suffix.
        if (TextUtils.equals(finishCount, countInClass)) {
            holder.getTextView(R.id.tv_submited1).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_all1).setText("已全部提交");
        } else {
            holder.getTextView(R.id.tv_submited1).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_submited1).setText(finishCount );
            holder.getTextView(R.id.tv_all1).setText("/"+countInClass + "人提交");
        }


    }
}
