/*
 * Binds each class knowledge-mastery record into an item_class_report row, showing question count,
 * knowledge name, a formatted mastery percentage and a progress bar filled from that same
 * percentage.
 */
package com.lorvitix.yifenceng.teacher.report.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.teacher.report.model.ClassKnowledgeMasteryBean;
import com.lorvitix.yifenceng.utils.DecimalUtil;

import java.util.List;

public class ClassReportAdapter extends SimpleAdapter<ClassKnowledgeMasteryBean> {

    public ClassReportAdapter(Context context, List<ClassKnowledgeMasteryBean> datas) {
        super(context, R.layout.item_class_report, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassKnowledgeMasteryBean item) {
        holder.getTextView(R.id.tv_num).setText("(已做" + item.getQuestionCount() + "题)");
        holder.getTextView(R.id.tv_chapter).setText(item.getKnowledgeName());
        holder.getTextView(R.id.tv_range).setText("掌握率 " + DecimalUtil.getDouble(item.getMastery()) + "%");
        // getMastery already returns the stored fraction times 100, so a stored 0.875 gives 87.5
        // here, and the int cast below truncates it to progress 87.
        float range = item.getMastery();
        ((ProgressBar) holder.getView(R.id.pb_cs_item)).setProgress((int) range);//掌握率进度条
    }
}
