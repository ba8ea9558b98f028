/*
 * Binds a student's wrong-question list. Each row shows a one-based number, the question type, a
 * level icon and the title built as mixed text and images, and the correctness marker is hidden
 * for null, "1" and "0".
 */
package com.lorvitix.yifenceng.student.studenterrorbook.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.utils.GraphTextUtil;

import java.util.List;

/**
 * @Description:学生作业本错题列表Adapter
 */
public class StudentErrorBookAdapter extends SimpleAdapter<StudentErrorBookBean.ListBean> {


    public StudentErrorBookAdapter(Context context, List<StudentErrorBookBean.ListBean> datas) {
        super(context, R.layout.item_student_error_book, datas);
    }

    @Override
    protected void convert(BaseViewHolder mHolder, StudentErrorBookBean.ListBean item) {
        // Looked up once and reused for the one-based number; for example, position 2 shows "3.".
        int position = getPosition(item);
        mHolder.getTextView(R.id.tv_position).setText((position + 1) + ".");
        String type = item.getQuestionType();
        mHolder.getTextView(R.id.tv_item_item_question_type).setText(type);
        String tier = item.getLevelStr();
        // Levels "3" and "2" have their own icons; any other value falls back to jichu_rec.
        if (tier.equals("3")) {
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.tigao_rec);
        } else if (tier.equals("2")) {
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.zhongjie_rec);
        } else {
            mHolder.getImageView(R.id.iv_tier).setImageResource(R.drawable.jichu_rec);
        }

        // Every branch here hides iv_is_true, and a non-null value other than "1" or "0" leaves
        // its visibility unchanged.
        if (item.getIsCorrect() != null) {
            switch (item.getIsCorrect()) {
                case "1":
                    mHolder.getImageView(R.id.iv_is_true).setVisibility(View.GONE);
                    break;
                case "0":
                    mHolder.getImageView(R.id.iv_is_true).setVisibility(View.GONE);
                    break;
            }
        } else {
            mHolder.getImageView(R.id.iv_is_true).setVisibility(View.GONE);
        }

        //图文混排显示题目
        try {
            item.getTitle();
            // Any exception while building the title is printed and leaves the title blank.
            mHolder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(item.getTitle()));
        } catch (Exception e) {
            e.printStackTrace();
            mHolder.getDraweeTextView(R.id.draweeTV).setText("");
        }
    }
}
