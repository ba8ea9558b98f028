/*
 * Runs a multiple-choice test one question at a time as the view half of DoTestContract, while
 * DoTestPresenter holds the questions and answers. initContent hands the question list from the
 * intent to the presenter. The presenter then calls back to fill the question text and options,
 * restore a saved choice, start the timer, ask for submission, open the report, and hide the
 * loading dialog. The previous and next buttons, and the exit confirmation, each pass the first
 * selected option (or null) to the presenter. The presenter is created in initView and must exist
 * before initContent runs.
 */
package com.lorvitix.yifenceng.student.common.do_test.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.student.common.do_test.contract.DoTestContract;
import com.lorvitix.yifenceng.student.common.do_test.presenter.DoTestPresenter;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.homepage.autotest.report.activity.AutoReprotActivity;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.NDialog;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;
import com.lorvitix.yifenceng.view.multiplechoicequestion.OptionItemBean;

import java.util.List;

public class DoTestActivity extends BaseActivity implements DoTestContract.View {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.bt_up_question)
    Button btUpQuestion;
    @BindView(R.id.mv_title)
    DraweeTextView mvTitle;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprv_option;
    @BindView(R.id.bt_next_question)
    Button btNextQuestion;
    @BindView(R.id.tl_questions)
    FrameLayout tlQuestions;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.activity_student_do_test)
    LinearLayout activityStudentDoTest;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    private DoTestContract.Presenter presenter;
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_do_test;
    }

    @Override
    public void initView() {
        // Kept for the NDialog calls, which run inside listeners where this refers to the
        // anonymous listener and not the activity.
        mContext = this;
        presenter = new DoTestPresenter(this, this);
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("自适应测试");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void initContent() {
        // Unchecked cast of the "QUESTIONLIST" extra. When the extra is absent, null is passed on
        // to the presenter.
        BaseBean itemList = (BaseBean) getIntent().getSerializableExtra("QUESTIONLIST");
        presenter.getInitInfo(itemList);
    }


    @Override
    public void setQuestionData(String title, String pics) {
        // Replacing the options here drops any earlier checked state. setQuestionInfo restores it
        // afterwards, so the presenter has to call these two methods in that order.
        mvTitle.setText(GraphTextUtil.buildText(title));
        cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(pics));
    }

    @Override
    public void setTrueAndFalse() {

    }

    /**
     * currentPosition is shown as given, both as the question number and as the done count.
     * Reading the adapter data only works after setQuestionData has loaded this question's
     * options.
     */
    @Override
    public void setQuestionInfo(int currentPosition, int size, String myAnswers) {
        tvNumber.setText(currentPosition + ".");
        tvDoneCount.setText(currentPosition + "");
        tvTotalCount.setText(size + "");
        // 设置上次选择过的文本
        if (!TextUtils.isEmpty(myAnswers)) {
            List<OptionItemBean> optionItemBeen = cprv_option.getData();
            for (int i = 0; i < optionItemBeen.size(); i++) {
                // Only the first option whose value equals the saved answer is checked. For
                // example, a saved "B" among A, B, C checks B and stops the loop.
                if (optionItemBeen.get(i).getOptionValue().equals(myAnswers)) {
                    optionItemBeen.get(i).setChecked(true);
                    break;
                }
            }
            // The same list is set back so the view redraws with the restored check mark.
            cprv_option.setOption(optionItemBeen);
        }
    }

    @Override
    public void showCommitDialog() {
        DialogInterface.OnClickListener cancleListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        DialogInterface.OnClickListener ensureListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The loading dialog is shown before commitSuit starts, so the presenter's later
                // dissLoading call has a dialog to dismiss.
                showDialog("生成练习报告中...");
                presenter.commitSuit();
                dialog.dismiss();
            }
        };
        NDialog.show(mContext, "已答完全部试题", "再检查一下",
                "提交", cancleListener, ensureListener);
    }

    @Override
    public void start2NextActivity(BaseBean<ReportBean> itemList) {
        Intent intent = new Intent(this, AutoReprotActivity.class);
        intent.putExtra("REPORTINFO", itemList.getData());
        startActivity(intent);
        // Finishing the activity keeps Back from returning to a test that has already been
        // submitted.
        finish();
    }

    @Override
    public void setTime(long stime) {
        // Setting the base in the past resumes the count. For example, stime 90000 ms makes the
        // clock show 01:30 and keep counting from there.
        timer.setBase(SystemClock.elapsedRealtime() - stime);
        timer.start();
    }

    @Override
    public void dissLoading() {
        disMissDialog();
    }

    /**
     * The direction is -1 for the previous question and 1 for the next. Only the first selected
     * option is sent, or null when nothing is chosen.
     */
    @OnClick({R.id.bt_up_question, R.id.bt_next_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_up_question:
                if (cprv_option.getMyAnswer().size() > 0)
                    presenter.changeQuestion(-1, cprv_option.getMyAnswer().get(0));
                else
                    presenter.changeQuestion(-1, null);
                break;
            case R.id.bt_next_question:
                if (cprv_option.getMyAnswer().size() > 0)
                    presenter.changeQuestion(1, cprv_option.getMyAnswer().get(0));
                else
                    presenter.changeQuestion(1, null);
                break;
        }
    }

    public void exit() {
        DialogInterface.OnClickListener cancleListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        DialogInterface.OnClickListener ensureListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The current choice is read and committed before finish(), so it reaches the
                // presenter while the option view still exists.
                dialog.dismiss();
                if (cprv_option.getMyAnswer().size() > 0)
                    presenter.commitQuestionInDoing(cprv_option.getMyAnswer().get(0));
                else
                    presenter.commitQuestionInDoing(null);
                finish();
            }
        };
        NDialog.show(mContext, "是否退出本次练习", cancleListener, ensureListener);
    }
}
