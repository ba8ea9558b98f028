/*
 * Binds each pushed QuestionInfo.ListBean to an item_recources row. The row shows its 1-based
 * number, type, level, adoption count and correct rate, and the question body: graph text for type
 * 3, otherwise title plus options. The add icon reflects whether the question's id is in
 * ToPublishInfo. Its TeacherSystemPushAdapterAddClickListener toggles that membership, so both
 * places must use the same check.
 */
package com.lorvitix.yifenceng.teacher.systempush;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;

import java.util.List;

public class TeacherSystemPushAdapter extends AnimatorAdapter<QuestionInfo.ListBean> {


    public TeacherSystemPushAdapter(Context context, List<QuestionInfo.ListBean> list) {
        super(context, R.layout.item_recources, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionInfo.ListBean data) {
        // The position is looked up from the bean, so only the first item triggers sendGuideEvent,
        // and it does so again each time that row is rebound.
        if (getPosition(data) == 0) {
            sendGuideEvent(holder.getImageView(R.id.iv_add_question));
        }
        // The icon is set in both branches because holders are reused. Setting only one case would
        // leave a recycled row showing the previous item's icon.
        if (ToPublishInfo.isExist(data.getId())) {
            holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
        } else {
            holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
        }
        ((ShowQuestionView) holder.getView(R.id.question_list)).setInfomation(
                (getPosition(data) + 1) + ".",
                data.getQuestionType(),
                data.getLevelStr(),
                "录题人：" + data.getEntryUserCn());
        //录题人 不显示
        try {
            ((ShowQuestionView) holder.getView(R.id.question_list)).getTvEnterName().setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断是不是自己录入的题
        if (data.getEntryUser().equals(new UserInfoUtil().getUserBean(context).getUid() + "")) {
            holder.getTextView(R.id.tv_enter_name).setTextColor(context.getResources()
                    .getColor(R.color.color_red_FF6538));
        } else {
            holder.getTextView(R.id.tv_enter_name).setTextColor(context.getResources()
                    .getColor(R.color.color_gray_8A8A8A));
        }
        // A fresh listener is made on each bind and captures this bean and holder, so a reused
        // holder's click always acts on the item it currently shows.
        holder.getView(R.id.rl_add).setOnClickListener(new TeacherSystemPushAdapterAddClickListener(this, data, holder));
        holder.getTextView(R.id.tv_answer_count).setText("被采纳:" + data.getAdopitionCount() + "次");
        holder.getTextView(R.id.tv_correct_count).setText("正确率：" + data.getCorrectRage() + "%");
        try {
            // Type 3 clears the ShowQuestionView question data and shows the title in the drawee
            // view as graph text. Every other type hides the drawee view and renders title and
            // options in ShowQuestionView.
            if (data.getType() == 3) {
                holder.getView(R.id.draweeTV).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData("", "");
                holder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(data.getTitle()));
            } else {
                holder.getView(R.id.draweeTV).setVisibility(View.GONE);
                holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData(data.getTitle(), data.getOptions());
            }
        } catch (Exception e) {
            // On any binding failure the drawee text is cleared, so the row does not keep text
            // from an earlier bound item.
            e.printStackTrace();
            holder.getDraweeTextView(R.id.draweeTV).setText("");
        }
    }

}
