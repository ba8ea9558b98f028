/*
 * Connects the views of a `VedioHomeActivity` layout to fields on the activity and wires its
 * clickable views to one click handler. The constructor looks up each view by id in `source`,
 * checks its type and stores it on `target`. For the eight clickable views it also keeps the raw
 * `View` in this object and attaches a debounced listener that calls `target.onViewClicked`.
 * `unbind` undoes this: it nulls every field on the target, removes the listeners, then drops
 * `target`. A second `unbind` call throws.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * Bounded by `VedioHomeActivity`, so each `target.xxx` assignment below compiles against that
 * class's fields. Any field renamed or removed there must also change here.
 */
public class VedioHomeActivity_ViewBinding<T extends VedioHomeActivity> implements Unbinder {
  /**
   * Non-null from construction until `unbind`. `unbind` uses null to detect that it already ran.
   */
  protected T target;

  /**
   * Each clickable view is also held here, separate from the target's field. `unbind` nulls the
   * target fields first and still needs these references to detach the listeners afterwards.
   */
  private View ivArrowView;

  private View tvVedioManagerView;

  private View btSchoolMoreView;

  private View btSqureMoreView;

  private View llSquareTwoView;

  private View llSchoolTwoView;

  private View llSquareOneView;

  private View llSchoolOneView;

  @UiThread
  public VedioHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It is reassigned before every
    // `findRequiredView`, so no value carries over from one block to the next.
    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVedioSize = Utils.findRequiredViewAsType(source, R.id.tv_vedio_size, "field 'tvVedioSize'", TextView.class);
    // The lookup and the cast happen in two steps for clickable views. The untyped `view` is
    // needed both for the listener and for the field kept in this object, while the cast result
    // goes to the typed field on the target.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow' and method 'onViewClicked'");
    target.ivArrow = Utils.castView(view, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    ivArrowView = view;
    // `DebouncingOnClickListener` drops a click that arrives before it has re-enabled itself on
    // the next main-thread pass. A fast double tap therefore reaches `doClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call this same method with the clicked view. The activity has
        // to tell them apart, for example by `p0.getId()`.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vedio_manager, "field 'tvVedioManager' and method 'onViewClicked'");
    target.tvVedioManager = Utils.castView(view, R.id.tv_vedio_manager, "field 'tvVedioManager'", TextView.class);
    tvVedioManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is only bound. No click listener is attached here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    view = Utils.findRequiredView(source, R.id.bt_school_more, "field 'btSchoolMore' and method 'onViewClicked'");
    target.btSchoolMore = Utils.castView(view, R.id.bt_school_more, "field 'btSchoolMore'", Button.class);
    btSchoolMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The school section has two item slots, "one" and "two". Each slot has an image and three
    // text views. Only the slot rows (`llSchoolOne`, `llSchoolTwo`) and the more-button take
    // clicks.
    target.ivSchoolOne = Utils.findRequiredViewAsType(source, R.id.iv_school_one, "field 'ivSchoolOne'", ImageView.class);
    target.tvSchoolOne = Utils.findRequiredViewAsType(source, R.id.tv_school_one, "field 'tvSchoolOne'", TextView.class);
    target.tvSchoolOneName = Utils.findRequiredViewAsType(source, R.id.tv_school_one_name, "field 'tvSchoolOneName'", TextView.class);
    target.tvSchoolOneDate = Utils.findRequiredViewAsType(source, R.id.tv_school_one_date, "field 'tvSchoolOneDate'", TextView.class);
    target.ivSchoolTwo = Utils.findRequiredViewAsType(source, R.id.iv_school_two, "field 'ivSchoolTwo'", ImageView.class);
    target.tvSchoolTwo = Utils.findRequiredViewAsType(source, R.id.tv_school_two, "field 'tvSchoolTwo'", TextView.class);
    target.tvSchoolTwoName = Utils.findRequiredViewAsType(source, R.id.tv_school_two_name, "field 'tvSchoolTwoName'", TextView.class);
    target.tvSchoolTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_school_two_date, "field 'tvSchoolTwoDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_squre_more, "field 'btSqureMore' and method 'onViewClicked'");
    target.btSqureMore = Utils.castView(view, R.id.bt_squre_more, "field 'btSqureMore'", Button.class);
    btSqureMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The square section mirrors the school section field by field, with the same one/two slot
    // layout.
    target.ivSquareOne = Utils.findRequiredViewAsType(source, R.id.iv_square_one, "field 'ivSquareOne'", ImageView.class);
    target.tvSquareOne = Utils.findRequiredViewAsType(source, R.id.tv_square_one, "field 'tvSquareOne'", TextView.class);
    target.tvSquareOneName = Utils.findRequiredViewAsType(source, R.id.tv_square_one_name, "field 'tvSquareOneName'", TextView.class);
    target.tvSquareOneDate = Utils.findRequiredViewAsType(source, R.id.tv_square_one_date, "field 'tvSquareOneDate'", TextView.class);
    target.ivSquareTwo = Utils.findRequiredViewAsType(source, R.id.iv_square_two, "field 'ivSquareTwo'", ImageView.class);
    target.tvSquareTwo = Utils.findRequiredViewAsType(source, R.id.tv_square_two, "field 'tvSquareTwo'", TextView.class);
    target.tvSquareTwoName = Utils.findRequiredViewAsType(source, R.id.tv_square_two_name, "field 'tvSquareTwoName'", TextView.class);
    target.tvSquareTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_square_two_date, "field 'tvSquareTwoDate'", TextView.class);
    // Whole row containers are clickable, so a tap anywhere inside a slot reaches `onViewClicked`
    // with the row's id, not the id of the inner image or text.
    view = Utils.findRequiredView(source, R.id.ll_school_two, "field 'llSchoolTwo' and method 'onViewClicked'");
    target.llSchoolTwo = Utils.castView(view, R.id.ll_school_two, "field 'llSchoolTwo'", LinearLayout.class);
    llSchoolTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_square_two, "field 'llSquareTwo' and method 'onViewClicked'");
    target.llSquareTwo = Utils.castView(view, R.id.ll_square_two, "field 'llSquareTwo'", LinearLayout.class);
    llSquareTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Section containers and the empty-state images get no listeners. The activity only needs them
    // as fields.
    target.llSquare = Utils.findRequiredViewAsType(source, R.id.ll_square, "field 'llSquare'", LinearLayout.class);
    target.llSquareShows = Utils.findRequiredViewAsType(source, R.id.ll_square_shows, "field 'llSquareShows'", LinearLayout.class);
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.llSchoolShows = Utils.findRequiredViewAsType(source, R.id.ll_school_shows, "field 'llSchoolShows'", LinearLayout.class);
    target.ivSuqareEmpty = Utils.findRequiredViewAsType(source, R.id.iv_suqare_empty, "field 'ivSuqareEmpty'", ImageView.class);
    target.ivSchoolEmpty = Utils.findRequiredViewAsType(source, R.id.iv_school_empty, "field 'ivSchoolEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_school_one, "field 'llSchoolOne' and method 'onViewClicked'");
    target.llSchoolOne = Utils.castView(view, R.id.ll_school_one, "field 'llSchoolOne'", LinearLayout.class);
    llSchoolOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_square_one, "field 'llSquareOne' and method 'onViewClicked'");
    target.llSquareOne = Utils.castView(view, R.id.ll_square_one, "field 'llSquareOne'", LinearLayout.class);
    llSquareOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once. It requires that the constructor completed, because every view field
   * below is dereferenced without a null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the last step of a successful `unbind` sets `target` to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields lets the views be released even if the activity object stays
    // reachable.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvVedioSize = null;
    target.ivArrow = null;
    target.tvVedioManager = null;
    target.toolbar = null;
    target.btSchoolMore = null;
    target.ivSchoolOne = null;
    target.tvSchoolOne = null;
    target.tvSchoolOneName = null;
    target.tvSchoolOneDate = null;
    target.ivSchoolTwo = null;
    target.tvSchoolTwo = null;
    target.tvSchoolTwoName = null;
    target.tvSchoolTwoDate = null;
    target.btSqureMore = null;
    target.ivSquareOne = null;
    target.tvSquareOne = null;
    target.tvSquareOneName = null;
    target.tvSquareOneDate = null;
    target.ivSquareTwo = null;
    target.tvSquareTwo = null;
    target.tvSquareTwoName = null;
    target.tvSquareTwoDate = null;
    target.llSchoolTwo = null;
    target.llSquareTwo = null;
    target.llSquare = null;
    target.llSquareShows = null;
    target.llSchool = null;
    target.llSchoolShows = null;
    target.ivSuqareEmpty = null;
    target.ivSchoolEmpty = null;
    target.llSchoolOne = null;
    target.llSquareOne = null;

    // Each anonymous listener captures `target`. Removing it keeps a still-referenced view from
    // holding the activity through its click listener.
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    tvVedioManagerView.setOnClickListener(null);
    tvVedioManagerView = null;
    btSchoolMoreView.setOnClickListener(null);
    btSchoolMoreView = null;
    btSqureMoreView.setOnClickListener(null);
    btSqureMoreView = null;
    llSchoolTwoView.setOnClickListener(null);
    llSchoolTwoView = null;
    llSquareTwoView.setOnClickListener(null);
    llSquareTwoView = null;
    llSchoolOneView.setOnClickListener(null);
    llSchoolOneView = null;
    llSquareOneView.setOnClickListener(null);
    llSquareOneView = null;

    // Done last, so that a throw partway through leaves `target` set. After this point, any
    // further `unbind` call throws.
    this.target = null;
  }
}
