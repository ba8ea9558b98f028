/*
 * Fills each row of the teacher's question resource list. Each row gets an add or delete icon that
 * depends on whether the question id is already in ToPublishInfo, a click listener on the add
 * area, a number, type label and level, adoption and correct-rate text, and the question body.
 * Type 3 questions render their title as rich text in the drawee view. Other types hand the title
 * and options to ShowQuestionView.
 */
package com.lorvitix.yifenceng.teacher.resources.adapter;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.common.YiMathApplication;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;

import java.util.List;

/**
 * teacher-resources
 */
public class ResourcesAdapter extends AnimatorAdapter<QuestionInfo.ListBean> {

    public ResourcesAdapter(Context context, List<QuestionInfo.ListBean> datas) {
        super(context, R.layout.item_recources, datas);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final QuestionInfo.ListBean item) {
        // Only the row whose item sits at position 0 sends the guide event, passing its add icon.
        if (getPosition(item) == 0) {
            sendGuideEvent(holder.getImageView(R.id.iv_add_question));
        }
        // Re-evaluated on every bind, so a recycled row always shows the current publish state:
        // delete icon if present, plus icon if not.
        if (ToPublishInfo.isExist(item.getId())) {
            holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.shanchu);
        } else {
            holder.getImageView(R.id.iv_add_question).setImageResource(R.drawable.jia);
        }
        // A fresh listener per bind carries this adapter, the item and the holder.
        holder.getView(R.id.rl_add).setOnClickListener(new AddQuestionClickListener(this, item, holder));
        // The id line is shown and filled only when isDebugNet is set, for example id 42 gives "ID
        // 42".
        if (YiMathApplication.isDebugNet) {
            holder.getTextView(R.id.tv_question_id).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_question_id).setText("ID " + item.getId());
        }

        // The type code is switched on as a string: 1, 2 and 3 map to single-choice,
        // multiple-choice and worked-answer labels, and any other code leaves type null. The
        // number passed next is position plus one and a dot, so index 0 shows "1.".
        String type = null;
        switch (item.getType() + "") {
            case "1":
                type = "单选题";
                break;
            case "2":
                type = "多选题";
                break;
            case "3":
                type = "解答题";
                break;
        }
        ((ShowQuestionView) holder.getView(R.id.question_list)).setInfomation(getPosition(item) + 1 + ".", type, item.getLevelStr());
        // An adoption count of 3 reads "被采纳:3次".
        holder.getTextView(R.id.tv_answer_count).setText("被采纳:" + item.getAdopitionCount() + "次");
        holder.getTextView(R.id.tv_correct_count).setText("正确率：" + item.getCorrectRage() + "%");

        // Any exception while building the body is printed and the drawee text is cleared, so the
        // row still binds.
        try {
            // Type 3 keeps the question view visible but gives it empty title and options. The
            // title goes through GraphTextUtil.buildText into the drawee view instead.
            if (item.getType() == 3) {
                holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData("", "");
                holder.getView(R.id.draweeTV).setVisibility(View.VISIBLE);
                holder.getDraweeTextView(R.id.draweeTV).setText(GraphTextUtil.buildText(item.getTitle()));
            } else {
                // Other types hide the drawee view entirely, so only ShowQuestionView draws the
                // title and options.
                holder.getView(R.id.draweeTV).setVisibility(View.GONE);
                holder.getView(R.id.question_list).setVisibility(View.VISIBLE);
                ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData(item.getTitle(), item.getOptions());
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.getDraweeTextView(R.id.draweeTV).setText("");
        }
    }
}
