/*
 * Runs the timed, question-by-question challenge for one stage as the view that StageTestPresenter
 * drives. initContent shows a loading dialog and asks the presenter for the stage's starting data.
 * The presenter then calls back setQuestionData, setQuestionInfo and setTime to render a question,
 * and calls setTrueAndFalse after an answer is submitted. The commit and next buttons switch the
 * screen between answering and review states. Back and the toolbar both ask for confirmation
 * before leaving, and each destruction posts a StageEvent.
 */
package com.lorvitix.yifenceng.student.stagemode.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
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
import com.lorvitix.yifenceng.eventbusbean.StageEvent;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.stagemode.StageTestContract;
import com.lorvitix.yifenceng.student.stagemode.presenter.StageTestPresenter;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;

import de.greenrobot.event.EventBus;

public class StageTestActivity extends BaseActivity implements StageTestContract.View {
    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprv_option;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.mv_title)
    DraweeTextView mvTitle;
    @BindView(R.id.tl_questions)
    FrameLayout tlQuestions;
    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.bt_commit)
    Button btCommit;
    @BindView(R.id.ll_do_test_resource_answer)
    LinearLayout llDoTestResourceAnswer;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;
    @BindView(R.id.bt_next_question)
    Button btNextQuestion;
    @BindView(R.id.activity_student_do_test)
    LinearLayout activityStudentDoTest;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Created in initView and used by initContent and the button handlers, so it must exist before
     * initContent runs.
     */
    private StageTestContract.Presenter presenter;

    private int mLevel;
    private int passId;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_test;
    }

    @Override
    public void initView() {
        presenter = new StageTestPresenter(this, this);
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("学霸大闯关");
    }

    @Override
    public void initListener() {
        // The toolbar's left button ends in exit(), so it asks for the same confirmation as the
        // back key.
        toolbar.setLeftOnClickListener(new ToolbarExitClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; the dialog from exit() finishes it only through
        // its exit button.
        exit();
    }

    @Override
    protected void initContent() {
        // The dialog opened here stays up until the presenter calls setQuestionInfo, which
        // dismisses it.
        showDialog();
        passId = getIntent().getIntExtra("passId", 0);
        mLevel = getIntent().getIntExtra("mLevel", 0);
        title = getIntent().getStringExtra("title");
        presenter.getInitInfo(passId);
    }

    @Override
    public void setQuestionData(String title, String questions) {
        mvTitle.setText(GraphTextUtil.buildText( title));
        cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(questions));
        cprv_option.setOnMakeChoiceListener(new ChoiceOptionRecyclerView.OnMakeChoiceListener() {
            @Override
            public void optionChanged() {
                // Commit is enabled while at least one option is selected and disabled again when
                // the selection is cleared.
                if (cprv_option.getMyAnswer().size() > 0) {
                    btCommit.setEnabled(true);
                } else {
                    btCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void setTrueAndFalse(String answer, String mAnswer, String analyse, String knowledgeSearch, String options) {
        // Switches to the review state: next replaces commit, and the options are redrawn with the
        // correct answer and the student's answer.
        btCommit.setVisibility(View.GONE);
        btNextQuestion.setVisibility(View.VISIBLE);
        cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(options), answer, mAnswer);
        llDoTestResourceAnswer.setVisibility(View.VISIBLE);
        mvAnalysis.setInfo(analyse);
        viewKnowledge.setInfo(knowledgeSearch);

    }

    @Override
    public void setQuestionInfo(int currentPosition, int size, String answer) {
        // currentPosition fills both the question number and the done count.
        tvNumber.setText(currentPosition+".");
        tvDoneCount.setText(currentPosition + "");
        tvTotalCount.setText(size + "");
        dismissDialog();
    }


    @Override
    public void showCommitDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("已答完全部试题");
        // Only the ranking button remains and the dialog is not cancelable, so the only way on is
        // to the result screen, which also finishes this one.
        builder.dismissLeftButton();
        builder.setPositiveButton("查看班级排名", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(StageTestActivity.this, StageResultActivity.class);
                intent.putExtra("passId", passId);
                intent.putExtra("title", title);
                intent.putExtra("mLevel", mLevel);
                startActivity(intent);
                finish();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void start2NextActivity(BaseBean<ReportBean> data) {
        // Opens the result screen with the same three extras as showCommitDialog and finishes this
        // screen.
        Intent intent = new Intent(this, StageResultActivity.class);
        intent.putExtra("passId", passId);
        intent.putExtra("title",title);
        intent.putExtra("mLevel", mLevel);
        startActivity(intent);
        finish();
    }

    @Override
    public void setTime(long time) {
        // time is the milliseconds already spent; moving the base back by that amount makes the
        // display continue from there, so 90000 shows 01:30.
        timer.setBase(SystemClock.elapsedRealtime() - time);
        timer.start();
    }

    @Override
    public void commitSingleQuestionFailed() {
        // Re-enables the commit button that onClick disabled before submitting.
        btCommit.setEnabled(true);
    }

    @Override
    public int getTime() {
        // Parses the displayed text, so the result has one-second resolution.
        return getChronometerSeconds(timer);
    }

    @Override
    public void showDialog() {
        showDialog("提交中");
    }

    @Override
    public void dismissDialog() {
        disMissDialog();
    }


    @OnClick({R.id.bt_commit, R.id.bt_next_question})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                if (cprv_option.getMyAnswer().size() == 0){
                    NToast.shortToast(this, "请先选择答案");
                    return;
                }
                // Stays disabled while the answer is submitted, so repeat taps cannot send it
                // twice; only the first selected answer is sent.
                btCommit.setEnabled(false);
                presenter.commitQuestion(1,cprv_option.getMyAnswer().get(0));
                break;
            case R.id.bt_next_question:
                // Requests the next question and restores the answering state that setTrueAndFalse
                // hid.
                presenter.changeQuestion(1,null);
                btCommit.setVisibility(View.VISIBLE);
                btNextQuestion.setVisibility(View.GONE);
                llDoTestResourceAnswer.setVisibility(View.GONE);
                break;
        }
    }

    public void exit() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否退出本次闯关");
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setPositiveButton("继续闯关", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.create();
        // Not cancelable, so the back key cannot dismiss it and one of the two buttons must be
        // chosen.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, whether the screen ends through exit, a move to the result
        // screen or the system.
        EventBus.getDefault().post(new StageEvent());
        super.onDestroy();
    }

    // 将Chronometer显示的时间换算成总秒数
    public int getChronometerSeconds(Chronometer cmt) {
        // Relies on Chronometer's default format: MM:SS under one hour and H:MM:SS from one hour
        // to under ten.
        String time = cmt.getText().toString();
        int hour = 0;
        int minuts = 0;
        int seconds = 0;
        int curTime = 0;
        // For example, 1:02:03 gives 3723 and 12:34 gives 754; any other length, such as 10:00:00,
        // falls through and returns 0.
        if (time.length() == 7) {
            // H:MM:SS
            hour = Integer.parseInt(time.split(":")[0]);
            minuts = Integer.parseInt(time.split(":")[1]);
            seconds = Integer.parseInt(time.split(":")[2]);
            curTime = hour * 60 * 60 + minuts * 60 + seconds;
        } else if (time.length() == 5) {
            // MM:SS
            minuts = Integer.parseInt(time.split(":")[0]);
            seconds = Integer.parseInt(time.split(":")[1]);
            curTime = minuts * 60 + seconds;
        }
        // 总秒数
        return curTime;
    }
}
