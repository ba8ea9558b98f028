/*
 * Steps through error-book questions passed in as JSON under the "json" extra, showing one at a
 * time with its number, type, tier icon, rendered title and analysis. position is the shared
 * cursor: initView parses the list and shows index 0, and the last and next buttons move it and
 * call updatePosition to redraw. Tapping next at the end opens a dialog that finishes the
 * activity. Each question's analysis stays hidden until continue is tapped.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.utils.AppManager;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.CustomDialog;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StudentSubjectiveErrorRedoActivity extends BaseActivity {

  @BindView(R.id.toolbar) YiMathToolBar toolbar;
  @BindView(R.id.iv_tier) ImageView ivTier;
  @BindView(R.id.tv_type) TextView tvType;
  @BindView(R.id.tv_number) TextView tvNumber;
  @BindView(R.id.mv_title) DraweeTextView mvTitle;
  @BindView(R.id.ll_top) LinearLayout llTop;
  @BindView(R.id.iv_up_question) ImageView ivUpQuestion;
  @BindView(R.id.rl_up_question) RelativeLayout rlUpQuestion;
  @BindView(R.id.iv_down_question) ImageView ivDownQuestion;
  @BindView(R.id.rl_down_question) RelativeLayout rlDownQuestion;
  @BindView(R.id.mv_analysis) AnalysisView mvAnalysis;
  @BindView(R.id.view_knowledge) Knowledges viewKnowledge;
  @BindView(R.id.ll_analyse) LinearLayout llAnalyse;
  @BindView(R.id.ll_bottom) LinearLayout llBottom;
  @BindView(R.id.tv_next) TextView tvNext;
  @BindView(R.id.tv_total_count) TextView tvTotalCount;
  @BindView(R.id.tv_last) TextView tvLast;
  @BindView(R.id.tv_done_count) TextView tvDoneCount;
  @BindView(R.id.rl_analyse) LinearLayout rlAnalyse;
  @BindView(R.id.tv_continue) TextView tvContinue;

  /**
   * Filled once in initView. updatePosition reads list.get(0) straight away, so the list must hold
   * at least one item.
   */
  private List<StudentErrorBookBean.ListBean> list;
  /**
   * Zero-based index into list, shown as position + 1: index 2 of 5 questions reads "3." with
   * counts 3 and 5.
   */
  private int position;

  @Override public int getLayoutId() {
    return R.layout.activity_student_subjective_error_redo;
  }

  @Override public void initView() {
    String json = getIntent().getStringExtra("json");
    // The anonymous TypeToken subclass carries the full generic type List<ListBean>, which is how
    // Gson recovers the element type at runtime.
    list = (List<StudentErrorBookBean.ListBean>) JSONUtil.fromJson(json, new TypeToken<List<StudentErrorBookBean.ListBean>>() {
    }.getType());
    position = 0;
    updatePosition();
  }

  private void updatePosition() {
    // Every redraw resets the reveal state, so moving to another question hides its analysis again
    // until tv_continue is tapped.
    rlAnalyse.setVisibility(View.GONE);
    tvContinue.setVisibility(View.VISIBLE);
    tvDoneCount.setText(String.valueOf(position + 1));
    tvTotalCount.setText(String.valueOf(list.size()));
    StudentErrorBookBean.ListBean bean = list.get(position);
    tvNumber.setText(position + 1 + ".");
    tvType.setText(bean.getQuestionType());
    String tier = bean.getLevelStr();
    // Only "3" and "2" get their own drawables; any other level string, such as "1", falls through
    // to jichu_rec.
    if (tier.equals("3"))
    {
      ivTier.setImageResource(R.drawable.tigao_rec);

    } else if (tier.equals("2"))
    {
      ivTier.setImageResource(R.drawable.zhongjie_rec);

    } else {
      ivTier.setImageResource(R.drawable.jichu_rec);
    }
    String title = null;
    // If building the title throws, the error is logged and mvTitle falls back to the plain
    // title text of this question.
    try {
      title = bean.getTitle();
      mvTitle.setText(GraphTextUtil.buildText(title));
    } catch (Exception e) {
      e.printStackTrace();
      mvTitle.setText(title);
    }
    mvAnalysis.setInfo(bean.getAnalysis());
  }

  @Override public void initTitle() {
    toolbar.setLeftOnClickListener(new FinishClickListener(this));
  }

  @Override public void initListener() {
  }

  @OnClick({ R.id.tv_continue, R.id.tv_last, R.id.tv_next }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_continue:
        // Reveals the analysis and hides the continue button; the next call to updatePosition
        // reverses both.
        rlAnalyse.setVisibility(View.VISIBLE);
        tvContinue.setVisibility(View.GONE);
        break;
      case R.id.tv_last:
        // At position 0 the tap does nothing, with no dialog.
        if (position > 0) {
          position--;
          updatePosition();
        }
        break;
      case R.id.tv_next:
        // With 5 questions the last index is 4, so tapping next at index 4 shows the tip dialog
        // instead of advancing.
        if (position < list.size() - 1) {
          position++;
          updatePosition();
        } else {
          tip();
        }
        break;
    }
  }

  private void tip() {
    // The dialog is built on the topmost activity from AppManager, while its button finishes this
    // activity.
    CustomDialog.Builder builder = new CustomDialog.Builder(AppManager.getInstance().getTopActivity());
    builder.setMessage("没有下一题了");
    builder.dismissLeftButton();
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
      }
    });
    builder.create().show();
  }
}
