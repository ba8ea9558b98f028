/*
 * Binds each answer option to a row and paints the row's marker and backgrounds according to the
 * current status. In SHOW it compares the right answers with the student's answers. In SUBMITTED
 * it marks the right answers, and for single choice also the student's wrong pick. In SELECTING it
 * follows each item's checked flag. setStatus, setType and setAnswer store their input and redraw
 * every row. getMyAnswer and resetChoice read and write the checked flags inside the
 * OptionItemBean objects, so the selection lives in the data list rather than in the adapter.
 */
package com.lorvitix.yifenceng.view.multiplechoicequestion;

import android.content.Context;
import android.view.View;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceOptionAdapter extends SimpleAdapter<OptionItemBean> {

    /**
     * Holds the option values that count as correct. setAnswer replaces this with the caller's
     * list itself, so later changes to that list show up here.
     */
    private List<String> mRightAnswers = new ArrayList<>();
    /**
     * Holds the option values the student chose, compared by equals against each item's option
     * value.
     */
    private List<String> mAnswers = new ArrayList<>();

    public ChoiceOptionAdapter(Context context, List<OptionItemBean> datas) {
        super(context, R.layout.item_multiple_choice_layout, datas);

    }

    /**
     * Holds one of the four values below and starts at 0, which is SHOW.
     */
    private int status;//状态
    private boolean moreChoice;//是否为多选
    private String mRightAnswer;
    private String mStudentsAnswer;
    /**
     * These must keep the same values as StatesConstants, because ChoiceOptionRecyclerView passes
     * StatesConstants values into setStatus.
     */
    private static final int SHOW = 0;
    private static final int SUBMITTED = 1;
    private static final int SELECTING = 2;
    private static final int SHOWINFO = 3;


    @Override
    protected void convert(BaseViewHolder holder, OptionItemBean item) {
        // The content text is set in every status. The miss icon is hidden first because rows are
        // recycled, and only the missed-option branch shows it again.
        holder.getDraweeTextView(R.id.dtv_content).setText(GraphTextUtil.buildText(item.getOptionContent()));
        holder.getView(R.id.iv_miss_choice).setVisibility(View.GONE);
        switch (status) {
            case SHOW://显示
                if (moreChoice) {//多选
                    // Example: with right answers [A, C] and student answers [A, B], A gets a tick
                    // and B an X. C is painted as right with the miss icon shown, and D stays
                    // default.
                    if (mRightAnswers.contains(item.getOptionValue()) && mAnswers.contains(item.getOptionValue())) {//正确选项
                        holder.getTextView(R.id.tv_option).setText("√");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                    } else if (!mRightAnswers.contains(item.getOptionValue()) && mAnswers.contains(item.getOptionValue())) {//错误选项
                        holder.getTextView(R.id.tv_option).setText("X");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_wrong_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_wrong);
                    } else if (mRightAnswers.contains(item.getOptionValue()) && !mAnswers.contains(item.getOptionValue())) {//漏选
                        holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                        holder.getView(R.id.iv_miss_choice).setVisibility(View.VISIBLE);
                    } else {//默认
                        holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_default_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_default);
                    }
                } else {//单选
                    // The right answer is checked before the student's pick. So with right [B] and
                    // picked [C], B shows a tick and C an X. A correct pick just shows the tick.
                    if (mRightAnswers.contains(item.getOptionValue())) {//正确选项
                        holder.getTextView(R.id.tv_option).setText("√");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                    } else if (mAnswers.contains(item.getOptionValue())) {
                        holder.getTextView(R.id.tv_option).setText("X");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_wrong_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_wrong);
                    } else {//默认
                        holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_default_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_default);
                    }
                }
                break;
            case SUBMITTED://已提交
                if (moreChoice) {//多选
                    // For multiple choice in this status, only the correct options are marked, and
                    // the student's wrong picks get the default look.
                    if (mRightAnswers.contains(item.getOptionValue())) {//正确选项
                        holder.getTextView(R.id.tv_option).setText("√");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                    } else {//默认
                        holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_default_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_default);
                    }
                } else {//单选
                    // Uses the same tick-then-X order as single choice in SHOW.
                    if (mRightAnswers.contains(item.getOptionValue())) {//正确选项
                        holder.getTextView(R.id.tv_option).setText("√");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                    } else if (mAnswers.contains(item.getOptionValue())) {
                        holder.getTextView(R.id.tv_option).setText("X");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_wrong_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_wrong);
                    } else {//默认
                        holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_default_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_default);
                    }
                }
                break;
            case SELECTING://选择
                // The marker follows the item's own checked flag, which ChoiceOptionRecyclerView's
                // onItemClick or resetChoice change before redrawing.
                if (item.isChecked()) {//选中
                    holder.getTextView(R.id.tv_option).setText("O");
                    holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                    holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                } else {//未选中
                    item.setChecked(false);
                    holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                    holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_default_solid);
                    holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_default);
                }
                break;
            // In SHOWINFO, only the content text and the hidden miss icon apply. The marker text
            // and the backgrounds are not set here.
            case SHOWINFO:
                break;
            default:
                break;
        }
    }

    /**
     * Every branch of convert depends on status, so all rows are redrawn.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * true means multiple choice. This only changes SHOW and SUBMITTED drawing, because SELECTING
     * reads the checked flags alone.
     */
    public void setType(boolean type) {
        this.moreChoice = type;
        notifyDataSetChanged();
    }

    /**
     * A null argument keeps the current list, so either list can be updated alone. The parameter
     * mAnswers shadows the field, which is why the field is written through this.
     */
    public void setAnswer(List<String> answers, List<String> mAnswers) {
        if (answers != null) {
            this.mRightAnswers = answers;
        }
        if (mAnswers != null) {
            this.mAnswers = mAnswers;
            LogUtils.e("mAnswers", mAnswers.toString());
        }
        notifyDataSetChanged();
    }

    /**
     * Builds a new list from the checked flags in data order, not click order. For example,
     * checking C and then A returns [A, C]. If nothing is checked, the result is empty, never
     * null.
     */
    public List<String> getMyAnswer() {
        List<String> mAnswers = new ArrayList<>();
        for (OptionItemBean data : datas) {
            if (data.isChecked()) {
                mAnswers.add(data.getOptionValue());
            }
        }
        return mAnswers;
    }

    /**
     * Checks only the item at position and clears every other item, which gives single-choice
     * behaviour. A position outside 0 to size minus 1 clears all of them.
     */
    public void resetChoice(int position) {
        for (int i = 0; i < datas.size(); i++) {
            if (i == position) {
                datas.get(i).setChecked(true);
            } else {
                datas.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

}
