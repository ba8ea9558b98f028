/*
 * Binds question items into rows that show the question, who entered it, its adoption count and
 * its correct rate, plus an add or remove button. The button icon reflects whether ToPublishInfo
 * already holds the question id. Click handling for the button goes to AddQuestionClickListener
 * along with this adapter, the item and the holder.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.adapter;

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

public class SchoolResourceAdapter extends AnimatorAdapter<QuestionInfo.ListBean> {

    public SchoolResourceAdapter(Context context, List<QuestionInfo.ListBean> mData) {
        super(context, R.layout.item_recources, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, final QuestionInfo.ListBean item) {
        // Only the row for the item at position 0 sends the guide event for its add button.
        if (getPosition(item) == 0) {
            sendGuideEvent(holder.getImageView(R.id.iv_add_question));
        }
        boolean isExist;
        if (ToPublishInfo.isExist(item.getId())) {
            isExist = true;
        } else {
            isExist = false;
        }
        // A question already in the to-publish set shows the delete icon and any other shows the
        // plus icon, so a recycled row gets the right icon on every bind.
        if (isExist) {
            holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
        } else {
            holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
        }
        ((ShowQuestionView) holder.getView(R.id.question_list)).setInfomation((getPosition(item) + 1) + ".", item.getQuestionType(), item.getLevelStr(), "录题人：" + item.getEntryUserCn());
        // The entry user is compared as a string with the current user's uid, so a uid of 42
        // matches an entry user of "42"; matching rows get red entry-name text and others get
        // gray.
        if (item.getEntryUser().equals("" + new UserInfoUtil().getUserBean(context).getUid())) {
            holder.getTextView(R.id.tv_enter_name).setTextColor(context.getResources().getColor(R.color.color_red_FF6538));
        } else {
            holder.getTextView(R.id.tv_enter_name).setTextColor(context.getResources().getColor(R.color.color_gray_8A8A8A));
        }
        holder.getView(R.id.rl_add).setOnClickListener(new AddQuestionClickListener(this, item, holder));
        holder.getTextView(R.id.tv_answer_count).setText("被采纳:" + item.getAdopitionCount() + "次");
        holder.getTextView(R.id.tv_correct_count).setText("正确率：" + item.getCorrectRage() + "%");
        try {
            // Type 3 questions render the title as graph text in draweeTV and give
            // ShowQuestionView an empty title and options; any other type hides draweeTV and
            // passes the title and options to ShowQuestionView.
            if (item.getType() == 3) {
                holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                holder.getView(R.id.draweeTV).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData("", "");
                holder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(item.getTitle()));
            } else {
                holder.getView(R.id.draweeTV).setVisibility(View.GONE);
                holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData(item.getTitle(), item.getOptions());
            }
        } catch (Exception e){
            // If building the row content throws, the drawee text is cleared so the row does not
            // show partial question text.
            e.printStackTrace();
            holder.getDraweeTextView(R.id.draweeTV).setText("");
        }
    }
}
