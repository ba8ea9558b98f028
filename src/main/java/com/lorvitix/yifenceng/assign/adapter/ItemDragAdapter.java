/*
 * Binds each selected question to a draggable row. It shows the adoption count, the accuracy rate,
 * the numbered question text and an icon for add or delete. It also shows a sort handle while the
 * activity is in sort mode. Each bind attaches new delete and detail listeners that capture the
 * holder and the item.
 */
package com.lorvitix.yifenceng.assign.adapter;

import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.activity.SelectedQuestionActivity;
import com.lorvitix.yifenceng.bean.QuestionInfoSelected;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ItemDragAdapter extends BaseItemDraggableAdapter<QuestionInfoSelected, BaseViewHolder> {

    /**
     * The owning activity. convert reads its sort flag and guide, and the listeners use it to
     * start screens, dismiss the float ball and refresh the total count.
     */
    SelectedQuestionActivity mContext;

    public ItemDragAdapter(ArrayList data, SelectedQuestionActivity mContext) {
        super(R.layout.item_draggable_view, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionInfoSelected item) {
        // The question view numbers the item from sortIndex plus one, so a sortIndex of 0 shows
        // "1. ".
        helper.setText(R.id.tv_answer_count, "被采纳:" + item.getListBean().getAdopitionCount() + "次");
        helper.setText(R.id.tv_correct_count, "正确率：" + item.getListBean().getCorrectRage() + "%");

        ((ShowQuestionView) helper.getView(R.id.question_list)).setInfomation((item.getListBean().getSortIndex() + 1) + ". ", item.getListBean().getQuestionType(), item.getListBean().getLevelStr());
        ((ShowQuestionView) helper.getView(R.id.question_list)).setQuestionData(item.getListBean().getTitle(), item.getListBean().getOptions());

        // Both icons use the same view: selected items show delete, all others show add.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_add_question, R.drawable.shanchu);
        } else {
            helper.setImageResource(R.id.iv_add_question, R.drawable.jia);
        }

        // Rows that are already bound keep their handle visibility until convert runs for them
        // again.
        if (mContext.getIsSort()) {
            helper.getView(R.id.iv_sort).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_sort).setVisibility(View.GONE);
        }

        // The guide is anchored on the first item's add button
        if (helper.getLayoutPosition() == 0) {
            // Called on every bind of position 0, so showGuide may run more than once as the first
            // row is rebound.
            mContext.showGuide(helper.getView(R.id.iv_add_question));
        }

        // New listeners are created on every bind. The delete listener reads the holder's position
        // at click time, which stays correct after rows are dragged or removed.
        helper.getView(R.id.rl_add).setOnClickListener(new DeleteClickListener(this, helper, item));

        helper.itemView.setOnClickListener(new ItemClickListener(this, helper, item));
    }

}
