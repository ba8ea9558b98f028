/*
 * Binds RightFragment's grid, rate fields and OK button from its layout, sends focus changes from
 * both rate fields to focusChanged and OK clicks to onClick, and clears every binding and listener
 * in unbind.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;

public class RightFragment_ViewBinding<T extends RightFragment> implements Unbinder {
  protected T target;

  /**
   * References to the views that carry listeners, kept so unbind can remove those listeners.
   */
  private View view2131756643;

  private View view2131756644;

  private View view2131756190;

  @UiThread
  public RightFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvTextBook = Utils.findRequiredViewAsType(source, R.id.rv_text_book, "field 'rvTextBook'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_star, "field 'etStar' and method 'focusChanged'");
    target.etStar = Utils.castView(view, R.id.et_star, "field 'etStar'", EditText.class);
    view2131756643 = view;
    // The start and end fields share focusChanged, which ignores which view fired and uses only
    // hasFocus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end, "field 'etEnd' and method 'focusChanged'");
    target.etEnd = Utils.castView(view, R.id.et_end, "field 'etEnd'", EditText.class);
    view2131756644 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.focusChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131756190 = view;
    // Quick repeated taps are filtered by DebouncingOnClickListener, so onClick runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTextBook = null;
    target.etStar = null;
    target.etEnd = null;
    target.btnOk = null;

    view2131756643.setOnFocusChangeListener(null);
    view2131756643 = null;
    view2131756644.setOnFocusChangeListener(null);
    view2131756644 = null;
    view2131756190.setOnClickListener(null);
    view2131756190 = null;

    this.target = null;
  }
}
