/*
 * Fills the six view fields of a HomeworkQuestionsActivity from a root view and clears them again
 * on unbind.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

public class HomeworkQuestionsActivity_ViewBinding<T extends HomeworkQuestionsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeworkQuestionsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    target.questionRv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'questionRv'", RecyclerView.class);
    target.ivUpQuestion = Utils.findRequiredViewAsType(source, R.id.iv_up_question, "field 'ivUpQuestion'", ImageView.class);
    target.tvDoneCount = Utils.findRequiredViewAsType(source, R.id.tv_done_count, "field 'tvDoneCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.ivDownQuestion = Utils.findRequiredViewAsType(source, R.id.iv_down_question, "field 'ivDownQuestion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These fields being set to null is why updateToolbar checks the counters for null before
    // writing to them.
    target.toolbar = null;
    target.questionRv = null;
    target.ivUpQuestion = null;
    target.tvDoneCount = null;
    target.tvTotalCount = null;
    target.ivDownQuestion = null;

    this.target = null;
  }
}
