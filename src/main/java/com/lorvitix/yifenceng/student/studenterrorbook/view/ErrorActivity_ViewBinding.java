/*
 * Connects an ErrorActivity to the views in its layout. The constructor looks up each required
 * view under source by id and stores it, cast, in the matching field of target. For six clickable
 * views it also installs a DebouncingOnClickListener that forwards to target.onViewClicked. Those
 * six views are kept in this object's own fields so that unbind can later detach their listeners.
 * unbind nulls every bound field of target and every kept reference, and a second call throws
 * IllegalStateException because target is null by then.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.customview.NoScrollViewPager;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * The type parameter lets subclasses of ErrorActivity use this binding, and target is protected,
 * so subclasses of this binding can read it.
 */
public class ErrorActivity_ViewBinding<T extends ErrorActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the ll_search view so unbind can remove its click listener; the five view fields below
   * do the same for rlSourceList1, rlSourceList2, rlChoiceList1, rlChoiceList2 and rlChoiceList3.
   */
  private View view2131755559;

  private View view2131755543;

  private View view2131755546;

  private View view2131755550;

  private View view2131755553;

  private View view2131755556;

  @UiThread
  public ErrorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    // A clickable view is fetched once as a plain View and then cast into its field, so the same
    // instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131755559 = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable task it posts after
    // an accepted click has run, so a burst of taps reaches onViewClicked once. The clicked view
    // is passed on so onViewClicked can tell the six views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewPager must be declared in the layout as NoScrollViewPager; the typed lookup fails at
    // bind time if the view has another class.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivSource = Utils.findRequiredViewAsType(source, R.id.iv_source, "field 'ivSource'", ImageView.class);
    target.llErrorSource = Utils.findRequiredViewAsType(source, R.id.ll_error_source, "field 'llErrorSource'", LinearLayout.class);
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.ivChoice = Utils.findRequiredViewAsType(source, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    target.llChoice = Utils.findRequiredViewAsType(source, R.id.ll_choice, "field 'llChoice'", LinearLayout.class);
    target.tvSourceList1 = Utils.findRequiredViewAsType(source, R.id.tv_source_list1, "field 'tvSourceList1'", TextView.class);
    target.ivSourceList1 = Utils.findRequiredViewAsType(source, R.id.iv_source_list1, "field 'ivSourceList1'", ImageView.class);
    // This follows the same fetch, cast, remember and listen steps as ll_search, and the three
    // rlChoiceList rows below repeat them.
    view = Utils.findRequiredView(source, R.id.rl_source_list1, "field 'rlSourceList1' and method 'onViewClicked'");
    target.rlSourceList1 = Utils.castView(view, R.id.rl_source_list1, "field 'rlSourceList1'", RelativeLayout.class);
    view2131755543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSourceList2 = Utils.findRequiredViewAsType(source, R.id.tv_source_list2, "field 'tvSourceList2'", TextView.class);
    target.ivSourceList2 = Utils.findRequiredViewAsType(source, R.id.iv_source_list2, "field 'ivSourceList2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_source_list2, "field 'rlSourceList2' and method 'onViewClicked'");
    target.rlSourceList2 = Utils.castView(view, R.id.rl_source_list2, "field 'rlSourceList2'", RelativeLayout.class);
    view2131755546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSourceList = Utils.findRequiredViewAsType(source, R.id.ll_source_list, "field 'llSourceList'", LinearLayout.class);
    target.tvChoiceList1 = Utils.findRequiredViewAsType(source, R.id.tv_choice_list1, "field 'tvChoiceList1'", TextView.class);
    target.ivChoiceList1 = Utils.findRequiredViewAsType(source, R.id.iv_choice_list1, "field 'ivChoiceList1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choice_list1, "field 'rlChoiceList1' and method 'onViewClicked'");
    target.rlChoiceList1 = Utils.castView(view, R.id.rl_choice_list1, "field 'rlChoiceList1'", RelativeLayout.class);
    view2131755550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChoiceList2 = Utils.findRequiredViewAsType(source, R.id.tv_choice_list2, "field 'tvChoiceList2'", TextView.class);
    target.ivChoiceList2 = Utils.findRequiredViewAsType(source, R.id.iv_choice_list2, "field 'ivChoiceList2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choice_list2, "field 'rlChoiceList2' and method 'onViewClicked'");
    target.rlChoiceList2 = Utils.castView(view, R.id.rl_choice_list2, "field 'rlChoiceList2'", RelativeLayout.class);
    view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChoiceList = Utils.findRequiredViewAsType(source, R.id.ll_choice_list, "field 'llChoiceList'", LinearLayout.class);
    target.tvChoiceList3 = Utils.findRequiredViewAsType(source, R.id.tv_choice_list3, "field 'tvChoiceList3'", TextView.class);
    target.ivChoiceList3 = Utils.findRequiredViewAsType(source, R.id.iv_choice_list3, "field 'ivChoiceList3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choice_list3, "field 'rlChoiceList3' and method 'onViewClicked'");
    target.rlChoiceList3 = Utils.castView(view, R.id.rl_choice_list3, "field 'rlChoiceList3'", RelativeLayout.class);
    view2131755556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null at its end, so any repeat call stops here instead of
    // clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every field drops the activity's references into the view tree it was bound to.
    target.toolbar = null;
    target.ll_search = null;
    target.mViewPager = null;
    target.tvSource = null;
    target.ivSource = null;
    target.llErrorSource = null;
    target.tvChoice = null;
    target.ivChoice = null;
    target.llChoice = null;
    target.tvSourceList1 = null;
    target.ivSourceList1 = null;
    target.rlSourceList1 = null;
    target.tvSourceList2 = null;
    target.ivSourceList2 = null;
    target.rlSourceList2 = null;
    target.llSourceList = null;
    target.tvChoiceList1 = null;
    target.ivChoiceList1 = null;
    target.rlChoiceList1 = null;
    target.tvChoiceList2 = null;
    target.ivChoiceList2 = null;
    target.rlChoiceList2 = null;
    target.llChoiceList = null;
    target.tvChoiceList3 = null;
    target.ivChoiceList3 = null;
    target.rlChoiceList3 = null;

    // The anonymous listeners capture target, so removing them keeps a view that outlives the
    // binding from holding the activity reachable.
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
    view2131755543.setOnClickListener(null);
    view2131755543 = null;
    view2131755546.setOnClickListener(null);
    view2131755546 = null;
    view2131755550.setOnClickListener(null);
    view2131755550 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;
    view2131755556.setOnClickListener(null);
    view2131755556 = null;

    // This is cleared last so that the null check at the top fails on any repeat call.
    this.target = null;
  }
}
