/*
 * Binds each error-book question row: school and first-class error counts, the numbered question
 * body, and, for type-2 users, an add/remove button backed by AddClickListener. Type 3 questions
 * show their title as drawee text with an empty question view. Other types pass title and options
 * to ShowQuestionView. The add icon is taken from ToPublishInfo on each bind, so it matches what
 * the click listener toggled.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;

import java.util.List;

public class ClassErrorAdapter extends AnimatorAdapter<QuestionInfo.ListBean> {


    /**
     * Defaults to true; only the three-argument constructor can turn the guide off.
     */
    private boolean showGuide = true;//是否展示引导

    public ClassErrorAdapter(Context context, List<QuestionInfo.ListBean> mData) {
        super(context, R.layout.item_school_error_book, mData);
    }
    public ClassErrorAdapter(Context context, List<QuestionInfo.ListBean> mData,boolean showGuide) {
        super(context, R.layout.item_school_error_book, mData);
        this.showGuide = showGuide;
    }


    @Override
    protected void convert(BaseViewHolder holder, QuestionInfo.ListBean t) {
        // Fires on every bind of the item at position 0, not just the first, whenever showGuide is
        // true.
        if(getPosition(t) == 0 && showGuide){
            sendGuideEvent(holder.getImageView(R.id.iv_add_question));
        }
        // For getSumFalse 3 and getSumAll 40 the text reads 学校错误人次：3/40.
        holder.getTextView(R.id.tv_school).setText("学校错误人次：" + t.getSumFalse() + "/" + t.getSumAll());

        ((RelativeLayout) holder.getView(R.id.rl_class)).removeAllViews();
        TextView textView = new TextView(context);
        textView.setTextColor(context.getResources().getColor(R.color.color_red_class));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, UIUtils.dip2px(11), 0, 0);
        textView.setLayoutParams(layoutParams);
        // Only the first class entry is read; an empty class list throws here, outside the try
        // below.
        textView.setText("班级错误人次：" + t.getClassList().get(0).getClassSumFalse() + "/" + t.getClassList().get(0).getClassSumAll());
        ((RelativeLayout) holder.getView(R.id.rl_class)).addView(textView);

        ((ShowQuestionView) holder.getView(R.id.question_list)).setInfomation((getPosition(t) + 1) + ".", t.getQuestionType(), t.getLevelStr());
        // Any exception in either branch only blanks the drawee text; views already changed before
        // the failure keep their new state.
        try {
            if (t.getType() == 3) {
                holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData("", "");
                holder.getView(R.id.draweeTV).setVisibility(View.VISIBLE);
                holder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(t.getTitle()));
            } else {
                holder.getView(R.id.draweeTV).setVisibility(View.GONE);
                holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData(t.getTitle(), t.getOptions());
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.getDraweeTextView(R.id.draweeTV).setText("");
        }


        // The same string is the ToPublishInfo key checked below and the one the click listener
        // checks, so icon state and toggle agree.
        String id = t.getId() + "";
        int showType = new UserInfoUtil().getUserBean(context).getType();
        if (showType == 2) {//老师身份展示
            holder.getView(R.id.rl_add).setVisibility(View.VISIBLE);
            // Both branches set the icon because a reused holder would otherwise keep the previous
            // row's icon.
            if (ToPublishInfo.isExist(id)) {
                holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
            } else {
                holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
            }
            // A fresh listener on each bind replaces the old one, capturing this row's item and
            // holder.
            holder.getView(R.id.rl_add).setOnClickListener(new AddClickListener(this, id, t, holder));
        } else {
            holder.getView(R.id.rl_add).setVisibility(View.GONE);
        }
    }
}
