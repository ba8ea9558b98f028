/*
 * Runs a pushed practice test of choice questions, acting as the view for a
 * SystemPushTestPresenter that loads, grades and submits them. initContent reads messageId and a
 * serialized first batch from the intent and hands both to the presenter, which reports back
 * through setQuestionInfo, setQuestionData, setTime and setTrueAndFalse. The commit and next
 * buttons alternate. showCommitDialog submits the whole suite, and start2NextActivity opens the
 * result screen on success. Back and the toolbar both go through exit's confirmation.
 */
package com.lorvitix.yifenceng.student.systempush;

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
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushQuestionListBean;
import com.lorvitix.yifenceng.student.systempush.presenter.SystemPushTestPresenter;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;

public class SystemPushHomeworkActivity extends BaseActivity implements SystemPushTestContract.View {

  @BindView(R.id.toolbar) YiMathToolBar toolbar;
  @BindView(R.id.iv_tier) ImageView ivTier;
  @BindView(R.id.tv_type) TextView tvType;
  @BindView(R.id.tv_number) TextView tvNumber;
  @BindView(R.id.mv_title) DraweeTextView mvTitle;
  @BindView(R.id.mv_analysis) AnalysisView mvAnalysis;
  @BindView(R.id.view_knowledge) Knowledges viewKnowledge;
  @BindView(R.id.bt_commit) Button btCommit;
  @BindView(R.id.bt_next_question) Button btNextQuestion;
  @BindView(R.id.activity_student_do_test) LinearLayout activityStudentDoTest;
  @BindView(R.id.tl_questions) FrameLayout tlQuestions;
  @BindView(R.id.ll_do_test_resource_answer) LinearLayout llDoTestResourceAnswer;
  @BindView(R.id.tv_done_count) TextView tvDoneCount;
  @BindView(R.id.tv_total_count) TextView tvTotalCount;
  @BindView(R.id.timer) Chronometer timer;
  @BindView(R.id.ll_time) LinearLayout llTime;
  @BindView(R.id.cprv_option) ChoiceOptionRecyclerView cprv_option;

  private SystemPushTestContract.Presenter presenter;
  /**
   * Is 0 when the intent carries no messageId extra.
   */
  private int messageId;

  @Override public int getLayoutId() {
    return R.layout.activity_stage_test;
  }

  @Override public void initView() {
    presenter = new SystemPushTestPresenter(this, this);
  }

  @Override public void initTitle() {
    toolbar.setTitle("推荐试题");
  }

  @Override public void initListener() {
    toolbar.setLeftOnClickListener(new ExitClickListener(this));
  }

  @Override public void onBackPressed() {
    exit();
  }

  @Override protected void initContent() {
    // This loading dialog is closed in setQuestionInfo through dismissDialog.
    showDialog();
    messageId = getIntent().getIntExtra("messageId", 0);
    presenter.getInitInfo(messageId);
    Intent intent = getIntent();
    BaseBean<SystemPushQuestionListBean> data = null;
    try {

      // The cast checks only the BaseBean class at runtime, not its type argument; a failure is
      // logged and finish() is requested.
      data = (BaseBean<SystemPushQuestionListBean>) intent.getSerializableExtra("data");
    } catch (Exception e) {
      e.printStackTrace();
      finish();
    }
    presenter.setInitInfo(data);
  }

  @Override public void setQuestionData(String title, String questions) {
    mvTitle.setText(GraphTextUtil.buildText(title));
    cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(questions));
    cprv_option.setOnMakeChoiceListener(new ChoiceOptionRecyclerView.OnMakeChoiceListener() {
      @Override public void optionChanged() {
        // Re-checked on every option change, so commit stays enabled only while at least one
        // option is chosen.
        if (cprv_option.getMyAnswer().size() > 0) {
          btCommit.setEnabled(true);
        } else {
          btCommit.setEnabled(false);
        }
      }
    });
  }

  @Override
  public void setTrueAndFalse(String tAnswer, String mAnswer, String analysis, String knowledgePoint, String questions) {
    // A null btCommit means the views are not bound, and the result is dropped without touching
    // the layout.
    if (btCommit == null) {
      return;
    }
    btCommit.setVisibility(View.GONE);
    btNextQuestion.setVisibility(View.VISIBLE);
    cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(questions), tAnswer, mAnswer);
    llDoTestResourceAnswer.setVisibility(View.VISIBLE);
    mvAnalysis.setInfo(analysis);
    viewKnowledge.setInfo(knowledgePoint);
  }

  @Override public void setQuestionInfo(int current, int total, String parentName) {
    // current is shown without adjustment, unlike the redo screen's position + 1.
    tvNumber.setText(current + ".");
    tvDoneCount.setText(current + "");
    tvTotalCount.setText(total + "");
    dismissDialog();
  }

  @Override public void showCommitDialog() {
    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    builder.setTitle("提示");
    builder.setMessage("已答完全部试题");
    builder.dismissLeftButton();
    builder.setPositiveButton("查看测试报告", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        showDialog("生成测试报告中...");
        presenter.commitSuit();
      }
    });
    CustomDialog dialog = builder.create();
    // It cannot be cancelled, so the only way out is the report button, which calls
    // presenter.commitSuit.
    dialog.setCancelable(false);
    dialog.show();
  }

  @Override public void start2NextActivity(BaseBean<SystemPushQuestionListBean> bean) {
    // Code 0 counts as success. The result screen gets bean.getData() as its "data" extra, and
    // this activity finishes so back does not return to the test.
    if (bean.getCode() == 0) {
      Intent intent = new Intent(this, SystemPushTestResultActivity.class);
      intent.putExtra("titleName", "推荐试题报告");
      intent.putExtra("data", bean.getData());
      startActivity(intent);
      finish();
    } else {
      NToast.shortToast(this, "提交失败");
    }
  }

  @Override public void setTime(long time) {
    // A base of now minus time resumes the display from the elapsed milliseconds; a time of 90000
    // starts it at 01:30.
    timer.setBase(SystemClock.elapsedRealtime() - time);
    timer.start();
  }

  @Override public void commitSingleQuestionFailed() {
    // Re-enables the commit button that onClick disabled before sending, so the answer can be
    // resent.
    btCommit.setEnabled(true);
  }

  @Override public int getTime() {
    return getChronometerSeconds(timer);
  }

  @Override public void showDialog() {
    showDialog("提交中");
  }

  @Override public void dismissDialog() {
    disMissDialog();
  }

  @OnClick({ R.id.bt_commit, R.id.bt_next_question }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.bt_commit:
        if (cprv_option.getMyAnswer().size() == 0) {
          NToast.shortToast(this, "请先选择答案");
          return;
        }
        // Disabling before the request blocks a second submit until the presenter answers or
        // commitSingleQuestionFailed re-enables it. Only element 0 of getMyAnswer is sent.
        btCommit.setEnabled(false);
        presenter.commitQuestion(1, (String) cprv_option.getMyAnswer().get(0));
        break;
      case R.id.bt_next_question:
        // Asks for another question and returns the layout to answering mode, reversing what
        // setTrueAndFalse showed.
        presenter.changeQuestion(1, null);
        btCommit.setVisibility(View.VISIBLE);
        btNextQuestion.setVisibility(View.GONE);
        llDoTestResourceAnswer.setVisibility(View.GONE);
        break;
    }
  }

  public void exit() {
    CustomDialog.Builder builder = new CustomDialog.Builder(this);
    builder.setTitle("提示");
    builder.setMessage("是否退出本次测试");
    // The negative button leaves the test and the positive one keeps it running; the dialog cannot
    // be cancelled, so one must be chosen.
    builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
      }
    });
    builder.setPositiveButton("继续测试", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    CustomDialog dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Parses the chronometer's visible text by its length. A 7-character H:MM:SS string such as
   * 1:02:05 gives 3600 + 120 + 5 = 3725. A 5-character MM:SS string such as 12:34 gives 754. Any
   * other length returns 0.
   */
  public int getChronometerSeconds(Chronometer cmt) {
    int totalSeconds = 0;
    String regex = "";
    String text = cmt.getText().toString();

    if (text.length() == 7) { //如果是超过1小时的
      regex = ":";
      String[] textArray = text.split(regex);
      totalSeconds = Integer.parseInt(textArray[0]) * 60 * 60 + //时
          Integer.parseInt(textArray[1]) * 60 + Integer.parseInt(textArray[2]); //分+秒
    } else if (text.length() == 5) {
      regex = ":";
      String[] textArray = text.split(regex);
      totalSeconds = Integer.parseInt(textArray[0]) * 60 + Integer.parseInt(textArray[1]);
    }

    return totalSeconds;
  }
}
