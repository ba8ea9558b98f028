/*
 * A RecyclerView that shows a question's options through a ChoiceOptionAdapter. Each setOption
 * path ends by building a new adapter and LinearLayoutManager, giving it the question type and
 * answers, and applying the status last. Only setOption(data, type) attaches this view as the
 * click listener and enters SELECTING. In that status, taps change the checked flags and notify
 * OnMakeChoiceListener. In every other status, onInterceptTouchEvent keeps touches from reaching
 * the rows. getMyAnswer, getMyStringAnswer and hasMakeChoice read the checked options back.
 */
package com.lorvitix.yifenceng.view.multiplechoicequestion;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvitix.yifenceng.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings( "ALL" )
public class ChoiceOptionRecyclerView extends RecyclerView implements BaseAdapter.OnItemClickListener {

    /**
     * These have the same values as StatesConstants. onInterceptTouchEvent switches on them.
     */
    public static final int SHOW = 0; //未答题显示
    public static final int SUBMITTED = 1;//答题已提交
    public static final int SELECTING = 2; //答题选择

    //答题类型
    private boolean isMultipleChoice;

    //答题状态
    private int status;

    /**
     * Kept from the constructor so that each setOption call can build its adapter and layout
     * manager.
     */
    private Context context;

    /**
     * Null until a setOption overload runs, which is why the getters check for null. Each call
     * replaces it with a new adapter.
     */
    private ChoiceOptionAdapter mAdapter;

    //事件接口
    private OnMakeChoiceListener onMakeChoiceListener;

    public ChoiceOptionRecyclerView(Context context) {
        this(context, null);
    }

    public ChoiceOptionRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoiceOptionRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * 答题未提交状态，显示试题
     */
    public void showOptions(List<OptionItemBean> data, int type) {

    }

    /**
     * 答题提交状态，显示试题、答案、自己的回答
     */
    public void showFinished(List<OptionItemBean> data, String rightAnswer, String studentAnswer, int type) {
    }

    /**
     * 答题选择状态，显示试题和供学生选择
     */
    public void showSelecting(List<OptionItemBean> data, String studentAnswer, int type) {
    }

    /**
     * 显示题目讲解页
     *
     * @param data
     * @param rightAnswer
     * @param type
     */
    public void showOptionsInfo(List<OptionItemBean> data, String rightAnswer, int type) {

    }


    /**
     * 设置问题类型
     *
     * @param isMultipleChoice
     */
    public void setMultipleChoice(boolean isMultipleChoice) {
        // The value is only stored here. It takes effect when the next setOption builds an
        // adapter, which is why the overloads call this first.
        this.isMultipleChoice = isMultipleChoice;
    }

    /**
     * 设置状态
     *
     * @param status
     */
    private void setStatus(int status) {
        // The view's own status decides touch interception, while the adapter's status decides row
        // drawing, so both are set.
        this.status = status;
        if (mAdapter != null) {
            mAdapter.setStatus(status);
        }
    }

    /**
     * 获取状态
     *
     * @return
     */
    public int getStatus() {
        return status;
    }


    /**
     * 重载方法，以显示状态设置选项
     *
     * @param data    选项
     * @param answer  答案
     * @param mAnswer
     */
    public void setOption(List<OptionItemBean> data, String answer, String mAnswer) {
        // Uses whatever type setMultipleChoice last stored, and wraps each answer as a one-element
        // list.
        setOption(data, StatesConstants.SHOW, answer, mAnswer);
    }

    /**
     * 单选多选
     *
     * @param data
     * @param answer
     * @param mAnswer
     * @param type
     */
    public void setOption(List<OptionItemBean> data, String answer, String mAnswer, int type) {
        // A type of 1 means single choice; any other value is treated as multiple choice with
        // comma-separated answers. In the multiple-choice path, a non-null student answer forces
        // SHOW, and a null one keeps the current status.
        if (1 == type) {
            setMultipleChoice(false);
            setOption(data, StatesConstants.SHOW, answer, mAnswer);
        } else {
            setMultipleChoice(true);
            if (mAnswer != null) {
                status = StatesConstants.SHOW;
            }
            setMoreOption(data, status, answer, mAnswer);
        }
    }


    /**
     * 多选
     *
     * @param data
     * @param status
     * @param answers
     * @param mAnswers
     */
    public void setMoreOption(List<OptionItemBean> data, int status, String answers, String mAnswers) {
        // A null string yields an empty list. The right-answer string is split as it is, and the
        // student's only after all spaces are removed. For example, "A,C" and "A, B" give [A, C]
        // and [A, B].
        List<String> dealAnswers = new ArrayList<>();
        if (answers != null) {
            String[] answer = answers.split(",");
            for (int i = 0; i < answer.length; i++) {
                dealAnswers.add(answer[i]);
            }
        }
        List<String> dealMyAnswers = new ArrayList<>();
        if (mAnswers != null) {
            String[] myAnswer = mAnswers.replaceAll(" ", "").split(",");
            for (int i = 0; i < myAnswer.length; i++) {
                dealMyAnswers.add(myAnswer[i]);
            }
        }
        setOption(data, status, dealAnswers, dealMyAnswers);
    }


    /**
     * 设置默认选项
     *
     * @param data    选项
     * @param answer  答案
     * @param mAnswer
     */
    public void setOption(List<OptionItemBean> data, int status, String answer, String mAnswer) {
        // A null string becomes a list holding null rather than an empty list.
        List<String> answers = new ArrayList<>();
        answers.add(answer);
        List<String> mAnswers = new ArrayList<>();
        mAnswers.add(mAnswer);
        setOption(data, status, answers, mAnswers);
    }


    /**
     * 设置选项
     *
     * @param data    选项
     * @param answers 答案
     */
    public void setOption(List<OptionItemBean> data, int status, List<String> answers, List<String> mAnswers) {
        // No click listener is attached on this path, so rows set here never reach onItemClick,
        // even if the status is SELECTING.
        mAdapter = new ChoiceOptionAdapter(context, data);
        mAdapter.setType(isMultipleChoice);
        mAdapter.setAnswer(answers, mAnswers);
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context));
        setStatus(status);
    }


    /**
     * 获取选择项
     */
    public List<OptionItemBean> getData() {
        // Returns the beans the adapter holds, whose checked flags record the current selection.
        return mAdapter != null ? mAdapter.getDatas() : null;
    }

    /**
     * 答题选择状态，显示试题和供学生选择
     */
    public void setOption(List<OptionItemBean> data) {
        // -1 is not SELECTING, so this gives single choice.
        setOption(data, -1);
    }

    /**
     * 答题选择状态，显示试题和供学生选择，type 为 2 时为多选。
     */
    public void setOption(List<OptionItemBean> data, int type) {
        // Here only 2, the value of SELECTING, means multiple choice. The String overload instead
        // treats anything but 1 as multiple choice.
        if (type == SELECTING) {
            setMultipleChoice(true);
        } else {
            setMultipleChoice(false);
        }
        mAdapter = new ChoiceOptionAdapter(context, data);
        mAdapter.setOnItemClickListener(this);
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context));
        setStatus(SELECTING);
    }


    /**
     * 获取我的答案集
     * 返回已选择的选项，多选会有多个元素
     */
    public List<String> getMyAnswer() {
        return mAdapter != null ? mAdapter.getMyAnswer() : null;
    }

    /**
     * 以逗号分隔的答案字符串
     */
    public String getMyStringAnswer() {
        // Strips the list formatting from toString, so [A, C] becomes A,C.
        return mAdapter != null ? mAdapter.getMyAnswer().toString().replaceAll(" ", "").replaceAll("\\[", "").replaceAll("\\]", "") : null;

    }


    /**
     * 判断是否做出了选择
     *
     * @return
     */
    public boolean hasMakeChoice() {
        // The adapter's getMyAnswer always returns a new list, so the size check decides the
        // result.
        return mAdapter != null && mAdapter.getMyAnswer() != null && mAdapter.getMyAnswer().size() > 0;
    }


    @Override
    public void onItemClick(View view, int position) {
        //只有选择状态时才会响应点击
        if (status == StatesConstants.SELECTING) {
            if (isMultipleChoice) {
                OptionItemBean itemBean = mAdapter.getItem(position);
                itemBean.setChecked(!itemBean.isChecked());
                mAdapter.notifyItemChanged(position);
            } else {
                mAdapter.resetChoice(position);
            }
            if (onMakeChoiceListener != null) {
                onMakeChoiceListener.optionChanged();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning true takes touches from the rows. This applies in SHOW, in SUBMITTED, and
        // through default in SHOWINFO and any other value, so only SELECTING lets taps through.
        switch (status) {
            case SHOW:
                return true;
            case SUBMITTED:
                return true;
            case SELECTING:
                return super.onInterceptTouchEvent(e);
            default:
                return true;
        }
    }

    /**
     * 设置选题接口，监听用户选择
     *
     * @param onMakeChoiceListener
     */
    public void setOnMakeChoiceListener(OnMakeChoiceListener onMakeChoiceListener) {
        this.onMakeChoiceListener = onMakeChoiceListener;
    }

    /**
     * optionChanged fires once per accepted tap in SELECTING.
     */
    public interface OnMakeChoiceListener {

        /**
         * 选项更改时触发
         */
        void optionChanged();

    }


}
