/*
 * A RecyclerView that lists the options of a choice question and either lets the user pick options
 * or shows them marked against a right answer, with per-option counts and a dialog of the users
 * behind each count. Every setOption overload builds a fresh MyChoiceOptionAdapter, sets a
 * LinearLayoutManager and pushes a status. The view's status and the adapter's copy of it decide
 * how convert draws each row. Only the one-argument setOption registers this view as click
 * listener and enters SELECTING, where onItemClick toggles the items' checked flags and
 * getMyAnswer reads them back. mAnswerAnalysis is indexed by row position both for the counts and
 * for showAvatar.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.bean.ExerciseAnswerBean;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.OptionItemBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OptionsView extends RecyclerView implements BaseAdapter.OnItemClickListener{

    /**
     * The adapter's switch compares against its own private constants with the same numbers, so
     * both sets must keep equal values.
     */
    public static final int SHOW = 0;//只用来显示
    public static final int SUBMITTED = 1;//答案提交后
    public static final int SELECTING = 2;//选择中

    private Context context;
    private boolean isMultipleChoice;
    private ChoiceOptionRecyclerView.OnMakeChoiceListener onMakeChoiceListener;
    private MyChoiceOptionAdapter mAdapter;
    /**
     * Per-option statistics indexed by row position; when null the face icon and count are hidden.
     * Only the five-argument setOption assigns it, so the other overloads keep whatever was set
     * before.
     */
    private List<ExerciseAnswerBean.AnswerAnalysisBean> mAnswerAnalysis;

    public OptionsView(Context context) {
        this(context,null);
    }

    public OptionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OptionsView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
    }

    /**
     * Mirrored into the adapter by setStatus; onItemClick reads this copy, not the adapter's.
     */
    private int status;

    private void setStatus(int status) {
        this.status = status;
        if (mAdapter != null) {
            mAdapter.setStatus(status);
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * type 2 selects multiple choice and any other value single choice. The rows always start in
     * SHOW, with answer taken as the right answer and mAnswer as the user's.
     */
    public void setOption(List<OptionItemBean> data,List<ExerciseAnswerBean.AnswerAnalysisBean> answerAnalysis,String answer ,String mAnswer,int type){
        mAnswerAnalysis = answerAnalysis;
        if (type==2) {
            setMultipleChoice(true);
        } else {
            setMultipleChoice(false);
        }
        setOption(data, 0, answer, mAnswer);
    }

    /**
     * Each string becomes a one-element list, so a combined answer stays one entry: "AC" gives
     * ["AC"], whose text "[AC]" contains both "A" and "C", marking both rows.
     */
    public void setOption(List<OptionItemBean> data,int status,String answer,String mAnswer) {
        List<String> answers = new ArrayList<>();
        answers.add(answer);
        List<String> mAnswers = new ArrayList<>();
        mAnswers.add(mAnswer);
        setOption(data,status,answers,mAnswers);
    }

    public void setOption(List<OptionItemBean> data,List<String> answers,List<String> mAnswers) {
        setOption(data, 0, answers, mAnswers);
    }

    /**
     * Replaces the adapter on every call, so checked state lives in the data items. No click
     * listener is attached here, so rows cannot be picked in this mode.
     */
    public void setOption(List<OptionItemBean> data,int status,List<String> answers,List<String> mAnswers) {

        mAdapter = new MyChoiceOptionAdapter(context,data);
        mAdapter.setAnswer(answers,mAnswers);
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context));
        // Must come after the adapter is created, because setStatus only forwards the value to a
        // non-null adapter.
        setStatus(status);
    }

    /**
     * Null until one of the setOption methods has run.
     */
    public List<OptionItemBean> getData() {
        if (mAdapter != null) {
            return mAdapter.getDatas();
        }
        return null;
    }

    /**
     * Selection mode, and the only overload that registers this view as item click listener. The
     * answer lists stay empty, which only matters in SHOW or SUBMITTED.
     */
    public void setOption(List<OptionItemBean> data) {
        mAdapter = new MyChoiceOptionAdapter(context,data);
        mAdapter.setOnItemClickListener(this);
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context));
        setStatus(SELECTING);
    }

    /**
     * Values of the checked options in data order, built fresh on each call; null before any
     * setOption.
     */
    public List<String> getMyAnswer() {
        if (mAdapter != null)
            return mAdapter.getMyAnswer();
        else
            return null;
    }

    /**
     * Ignored unless status is SELECTING. In multiple choice at most two items can be checked:
     * with A and B checked, tapping C changes nothing while tapping B unchecks it. In single
     * choice resetChoice checks only the tapped row.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (getStatus() ==  SELECTING ) {
            if (isMultipleChoice) {
                OptionItemBean itemBean = mAdapter.getItem(position);
                // 多选最多选两个，已满时只允许取消选中
                if (mAdapter.getMyAnswer().size() < 2) {
                    itemBean.setChecked(!itemBean.isChecked());
                    // Only this row is redrawn; getMyAnswer recomputes from the flags, so no
                    // separate list needs updating.
                    mAdapter.notifyItemChanged(position);
                } else {
                    if (itemBean.isChecked()) {
                        itemBean.setChecked(false);
                        mAdapter.notifyItemChanged(position);
                    }
                }
            } else {
                mAdapter.resetChoice(position);
            }
            // Runs after every click handled in SELECTING, including a tap that changed nothing
            // because two options were already checked.
            if (onMakeChoiceListener !=null ) {
                onMakeChoiceListener.optionChanged();
            }
        }
    }

    /**
     * Maps an option index to its letter, from index 0 for A to index 25 for Z.
     */
    public static final String[] answerArray = {"A","B","C","D","E","F", "G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    /**
     * Draws each option row: SHOW and SUBMITTED mark it against mRightAnswers and mAnswers, and
     * SELECTING shows the item's checked flag.
     */
    class MyChoiceOptionAdapter extends SimpleAdapter<OptionItemBean> {

        private static final int BASE = 65;
        private static final int SHOW = 0;//只用来显示
        private static final int SUBMITTED = 1;//答案提交后
        public static final int SELECTING = 2;//选择中

        /**
         * Stays 0, the SHOW value, until setStatus is called.
         */
        private int status;
        /**
         * Both start empty and setAnswer replaces them with the lists it is given; convert matches
         * options against their text form.
         */
        private List<String> mRightAnswers = new ArrayList<>();
        private List<String> mAnswers = new ArrayList<>();

        public MyChoiceOptionAdapter(Context context, List<OptionItemBean> datas) {
            super(context,R.layout.item_multiple_my_choice_layout, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, OptionItemBean item) {
            // Content is set for every status before the switch; a status outside 0 to 2 leaves
            // the marker and backgrounds as the recycled view had them.
            holder.getDraweeTextView(R.id.dtv_content).setText(GraphTextUtil.buildText(item.getOptionContent()));
            switch (status) {
                case SHOW:
                case SUBMITTED:
                    // Tests the option value against the list's text: right answers ["B"] give
                    // "[B]", which contains "B" but not "A".
                    if (mRightAnswers.toString().contains(item.getOptionValue())){
                        holder.getTextView(R.id.tv_option).setText("√");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                        // The count is taken from mAnswerAnalysis at the row's own position, so
                        // that list must follow the option order and be at least as long.
                        if (mAnswerAnalysis != null) {
                            holder.getImageView(R.id.iv_smile).setVisibility(View.VISIBLE);
                            holder.getTextView(R.id.tv_size).setVisibility(View.VISIBLE);
                            holder.getImageView(R.id.iv_smile).setImageResource(R.drawable.smile);
                            holder.getTextView(R.id.tv_size).setText(mAnswerAnalysis.get(holder.getPosition()).getCount()+"人");
                            // The listener reads the holder's position when clicked, not when
                            // bound, so the dialog opens for the row's current index.
                            holder.getView(R.id.ll_show_dialog).setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showAvatar(holder.getPosition());
                                }
                            });
                        } else {
                            // Hidden explicitly so a recycled row that showed counts does not keep
                            // them.
                            holder.getImageView(R.id.iv_smile).setVisibility(View.GONE);
                            holder.getTextView(R.id.tv_size).setVisibility(View.GONE);
                        }
                    }else {
                        // The same string search as for right answers, so a single "AC" entry marks both.
                        if(mAnswers.toString().contains(item.getOptionValue())){
                            // Reached only when the option is not among the right answers but is
                            // among mAnswers.
                            holder.getTextView(R.id.tv_option).setText("X");
                            holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_wrong_solid);
                            holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_wrong);
                        } else {
                            // Neither right nor chosen: the marker shows the option's own value,
                            // and the cry face is used when counts exist.
                            holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                            holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_default_solid);
                            holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_default);
                            if (mAnswerAnalysis != null) {
                                holder.getImageView(R.id.iv_smile).setVisibility(View.VISIBLE);
                                holder.getTextView(R.id.tv_size).setVisibility(View.VISIBLE);
                                holder.getImageView(R.id.iv_smile).setImageResource(R.drawable.cry);
                                holder.getTextView(R.id.tv_size).setText(mAnswerAnalysis.get(holder.getPosition()).getCount()+"人");
                                holder.getView(R.id.ll_show_dialog).setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showAvatar(holder.getPosition());
                                    }
                                });
                            } else {
                                holder.getImageView(R.id.iv_smile).setVisibility(View.GONE);
                                holder.getTextView(R.id.tv_size).setVisibility(View.GONE);
                            }
                        }

                    }
                    break;
                case SELECTING:
                    // Checked rows show O with the right-answer styling; the X marker is used only
                    // after submission.
                    if (item.isChecked()) {
                        holder.getTextView(R.id.tv_option).setText("O");
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_right_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_right);
                    }else {
                        holder.getTextView(R.id.tv_option).setText(item.getOptionValue());
                        holder.getTextView(R.id.tv_option).setBackgroundResource(R.drawable.item_option_default_solid);
                        holder.getDraweeTextView(R.id.dtv_content).setBackgroundResource(R.drawable.item_option_default);
                    }
                    break;
            }
        }

        /**
         * Redraws every row, since the status decides how all of them render.
         */
        public void setStatus(int status) {
            this.status = status;
            notifyDataSetChanged();
        }

        /**
         * A null argument keeps the current list instead of clearing it.
         */
        public void setAnswer(List<String> rightAnswers,List<String> answers) {
            if (rightAnswers != null)
                this.mRightAnswers = rightAnswers;
            if (answers != null)
                this.mAnswers = answers;
            notifyDataSetChanged();
        }

        public List<String> getMyAnswer() {
            // This local list hides the field of the same name; the result comes from the checked
            // flags, not from the lists given to setAnswer.
            List<String> mAnswers = new ArrayList<>();
            for (OptionItemBean data : datas) {
                if (data.isChecked()){
                    mAnswers.add(data.getOptionValue());
                }
            }
            return mAnswers;
        }


        /**
         * Checks exactly the given row and clears all others; a position outside 0 to size-1
         * clears every row.
         */
        public void resetChoice(int position) {
            for (int i = 0; i < datas.size(); i++) {
                if(i == position) {
                    datas.get(i).setChecked(true);
                }else {
                    datas.get(i).setChecked(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * One cell per user: the avatar is loaded with Glide into iv_icon, with head_place_holder
     * shown if loading fails, and the real name goes below it.
     */
    private class GridPersonAdapter extends SimpleAdapter<ExerciseAnswerBean.AnswerAnalysisBean.UserListBean> {

        public GridPersonAdapter(Context context, List<ExerciseAnswerBean.AnswerAnalysisBean.UserListBean> datas) {
            super(context, R.layout.item_dialog_questiondetail, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExerciseAnswerBean.AnswerAnalysisBean.UserListBean item) {
            Glide.with(context)
                    .load(item.getAvatar())
                    .error(R.drawable.head_place_holder)
                    .into(holder.getImageView(R.id.iv_icon));
            holder.getTextView(R.id.tv_name).setText(item.getRealname());
        }
    }

    /**
     * 展示选择该选项的用户信息
     * @param position：选项的位置，从 0 开始
     */
    final void showAvatar(int position) {

        // Logged before the try, so the event is recorded even if building the dialog fails.
        EventCollectHelper.appendEvent("C70");
        // Any exception, such as mAnswerAnalysis being null or shorter than position, is printed
        // and the dialog is not shown.
        try {
            Dialog dialog = new Dialog(context, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_questiondetail);

            TextView tv_option = (TextView) dialog.findViewById(R.id.tv_option);//A
            TextView tv_selectno = (TextView) dialog.findViewById(R.id.tv_selectno);//某个选项的人数
            RecyclerView recyclerview = (RecyclerView) dialog.findViewById(R.id.recyclerview);//头像网格

            // The user grid and the count shown come from the same mAnswerAnalysis entry as the
            // row's count.
            GridPersonAdapter mAdapter = new GridPersonAdapter(context, mAnswerAnalysis.get(position).getUserList());
            tv_selectno.setText(mAnswerAnalysis.get(position).getCount() + "");//该选项的人数
            recyclerview.setAdapter(mAdapter);
            // Three avatars per row.
            recyclerview.setLayoutManager(new GridLayoutManager(context, 3));

            // Only positions 0 to 7 get a letter; higher positions leave tv_option with the
            // layout's own text.
            switch (position) {
                case 0:
                    tv_option.setText("A");
                    break;
                case 1:
                    tv_option.setText("B");
                    break;
                case 2:
                    tv_option.setText("C");
                    break;
                case 3:
                    tv_option.setText("D");
                    break;
                case 4:
                    tv_option.setText("E");
                    break;
                case 5:
                    tv_option.setText("F");
                    break;
                case 6:
                    tv_option.setText("G");
                    break;
                case 7:
                    tv_option.setText("H");
                    break;
            }

            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setAttributes(lp);
            WindowManager m = dialogWindow.getWindowManager();
            Display d = m.getDefaultDisplay();
            // Height and width go onto the object from getAttributes after setAttributes has run,
            // at 60% and 80% of the display: a 1080 by 1920 display gives 864 wide by 1152 high.
            lp.height = (int) (d.getHeight() * 0.6);
            lp.width = (int) (d.getWidth() * 0.8);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
