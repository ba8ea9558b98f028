/*
 * Fills one item_student_homework row per uncommitted homework entry. The row shows the title, a
 * label derived from the add time, a "month/day deadline" text, the suggested time,
 * answered-out-of-total counts and a percentage progress bar.
 */
package com.lorvitix.yifenceng.student.homework.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.student.homework.bean.UnFinishedHomeworkBean;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.util.List;

//未完成作业列表
public class UnFinishedHomeworkAdapter extends SimpleAdapter<UnFinishedHomeworkBean.UnCommitListBean> {

    public UnFinishedHomeworkAdapter(Context context,
                                     List<UnFinishedHomeworkBean.UnCommitListBean> datas) {
        super(context, R.layout.item_student_homework, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, UnFinishedHomeworkBean.UnCommitListBean data) {
        holder.getTextView(R.id.tv_homework_title).setText(data.getName());
        String time = DataUtils.getWeekend(data.getAddTime());

        holder.getTextView(R.id.tv_item_date).setText(time);
        holder.getTextView(R.id.tv_item_date).setText(time);


        int endTime = data.getEndTime();
        // Built from DataUtils.getMonth and getDay of endTime; if they give 3 and 15, the text
        // reads "3月15日截止".
        holder.getTextView(R.id.tv_deadline).setText(DataUtils.getMonth(endTime) + "月" + DataUtils.getDay(endTime) + "日截止");
        holder.getTextView(R.id.tv_use_time).setText(data.getSuggestTime() + "");
        holder.getTextView(R.id.tv_total_length).setText("/" + data.getAllNum());
        holder.getTextView(R.id.tv_do_length).setText(data.getAnswerNum() + "");
        // The submit label is made visible on every row, with no condition.
        holder.getTextView(R.id.tv_is_submit).setVisibility(View.VISIBLE);

        holder.getTextView(R.id.tv_use_time).setText(data.getSuggestTime() + "");


        int dong = data.getAnswerNum();
        int total = data.getAllNum();

        // Multiplying before dividing keeps whole percentages: 7 answered of 20 gives 700 / 20 =
        // 35, whereas 7 / 20 * 100 would be 0. If the total is 0 the integer division throws
        // ArithmeticException, which is logged, and the bar is set to 0.
        try{
            ((ProgressBar) holder.getView(R.id.pb_progress)).setProgress(dong * 100 / total);
        }catch (Exception e){
            LogUtils.e(e);
            ((ProgressBar) holder.getView(R.id.pb_progress)).setProgress( 0);
        }

    }


}
