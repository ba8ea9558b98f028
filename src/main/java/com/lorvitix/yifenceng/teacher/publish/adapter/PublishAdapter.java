/*
 * Binds each question to an item_recources row. Each row gets an index label with type and level
 * on ShowQuestionView, the adoption and correctness counts, the question body, and an
 * AddQuestionClickListener on the add area.
 */
package com.lorvitix.yifenceng.teacher.publish.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;

import java.util.List;

public class PublishAdapter extends AnimatorAdapter<QuestionInfo.ListBean> {

    public PublishAdapter(Context context, List<QuestionInfo.ListBean> datas) {
        super(context, R.layout.item_recources, datas);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final QuestionInfo.ListBean item) {
        // Only the row at position 0 triggers the guide event.
        if (getPosition(item) == 0) {
            sendGuideEvent(holder.getImageView(R.id.iv_add_question));//引导事件
        }
        final ShowQuestionView showQuestionView = (ShowQuestionView) holder.getView(R.id.question_list);//查看题目的自定义控件
        holder.getImageView(R.id.iv_add_question).setVisibility(View.GONE);//隐藏
        // A new listener is made on each bind and captures this holder and item, so a recycled row
        // always toggles the question it currently shows.
        holder.getView(R.id.rl_add).setOnClickListener(new AddQuestionClickListener(this, item, holder));//控制选择和不选
        //查看题目
        showQuestionView.setInfomation(getPosition(item) + 1 + ".", item.getQuestionType(), item.getLevelStr());
        holder.getTextView(R.id.tv_answer_count).setText("被采纳:" + item.getAdopitionCount() + "次");
        holder.getTextView(R.id.tv_correct_count).setText("正确率：" + item.getCorrectRage() + "%");
        // If filling the question body fails, the error is printed and the rest of the row stays
        // bound.
        try {
            showQuestionView.setQuestionData(item.getTitle(), item.getOptions());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
