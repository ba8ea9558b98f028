/*
 * Fills the view fields of a TeacherVedioActivity from a view hierarchy and routes clicks on seven
 * of those views to the activity's single onViewClicked method. The constructor looks up each view
 * by resource id, stores it in the activity, and for the clickable ones also keeps its own
 * reference. unbind reverses all of this: it clears the activity's fields, detaches the seven
 * listeners and drops the target. Construction and unbind are meant to happen once each, in that
 * order; a second unbind throws because the target is already null.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * The type parameter lets the same binding fill any subclass of TeacherVedioActivity, since it
 * only touches fields the subclass inherits.
 */
public class TeacherVedioActivity_ViewBinding<T extends TeacherVedioActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind nulls it last, and that null is what its
   * guard checks to reject a second call.
   */
  protected T target;

  /**
   * This and the six fields below hold the clickable views only so that unbind can remove their
   * listeners; the target's own fields are cleared first and cannot be relied on for that.
   */
  private View btSchoolMoreView;

  private View llCollectOneView;

  private View llCollectTwoView;

  private View btTeacherMoreView;

  private View btSqureMoreView;

  private View llSquareOneView;

  private View llSquareTwoView;

  @UiThread
  public TeacherVedioActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found once, cast into the activity's field, and saved
    // in the matching private field, so all three refer to the same object.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YiMathToolBar.class);
    view = Utils.findRequiredView(source, R.id.bt_school_more, "field 'btSchoolMore' and method 'onViewClicked'");
    target.btSchoolMore = Utils.castView(view, R.id.bt_school_more, "field 'btSchoolMore'", Button.class);
    btSchoolMoreView = view;
    // A debouncing listener drops a click that arrives before an earlier debounced click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // tell the buttons and rows apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.llSchool = Utils.findRequiredViewAsType(source, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    target.ivSchoolEmpty = Utils.findRequiredViewAsType(source, R.id.iv_school_empty, "field 'ivSchoolEmpty'", ImageView.class);
    target.ivSchoolOne = Utils.findRequiredViewAsType(source, R.id.iv_school_one, "field 'ivSchoolOne'", ImageView.class);
    target.tvSchoolOne = Utils.findRequiredViewAsType(source, R.id.tv_school_one, "field 'tvSchoolOne'", TextView.class);
    target.tvSchoolOneName = Utils.findRequiredViewAsType(source, R.id.tv_school_one_name, "field 'tvSchoolOneName'", TextView.class);
    target.tvSchoolOneDate = Utils.findRequiredViewAsType(source, R.id.tv_school_one_date, "field 'tvSchoolOneDate'", TextView.class);
    target.ivSchoolTwo = Utils.findRequiredViewAsType(source, R.id.iv_school_two, "field 'ivSchoolTwo'", ImageView.class);
    target.tvSchoolTwo = Utils.findRequiredViewAsType(source, R.id.tv_school_two, "field 'tvSchoolTwo'", TextView.class);
    target.tvSchoolTwoName = Utils.findRequiredViewAsType(source, R.id.tv_school_two_name, "field 'tvSchoolTwoName'", TextView.class);
    target.tvSchoolTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_school_two_date, "field 'tvSchoolTwoDate'", TextView.class);
    // The two collect rows are clickable containers, unlike the school image and text views above
    // them, which are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_collect_one, "field 'llCollectOne' and method 'onViewClicked'");
    target.llCollectOne = Utils.castView(view, R.id.ll_collect_one, "field 'llCollectOne'", LinearLayout.class);
    llCollectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect_two, "field 'llCollectTwo' and method 'onViewClicked'");
    target.llCollectTwo = Utils.castView(view, R.id.ll_collect_two, "field 'llCollectTwo'", LinearLayout.class);
    llCollectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The show containers, the teacher list, the toolbar and the arrow are bound for display only
    // and get no click handler here.
    target.llSchoolShows = Utils.findRequiredViewAsType(source, R.id.ll_school_shows, "field 'llSchoolShows'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_teacher_more, "field 'btTeacherMore' and method 'onViewClicked'");
    target.btTeacherMore = Utils.castView(view, R.id.bt_teacher_more, "field 'btTeacherMore'", Button.class);
    btTeacherMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTeacherVedio = Utils.findRequiredViewAsType(source, R.id.ll_teacher_vedio, "field 'llTeacherVedio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_squre_more, "field 'btSqureMore' and method 'onViewClicked'");
    target.btSqureMore = Utils.castView(view, R.id.bt_squre_more, "field 'btSqureMore'", Button.class);
    btSqureMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSquare = Utils.findRequiredViewAsType(source, R.id.ll_square, "field 'llSquare'", LinearLayout.class);
    target.ivSuqareEmpty = Utils.findRequiredViewAsType(source, R.id.iv_suqare_empty, "field 'ivSuqareEmpty'", ImageView.class);
    target.ivSquareOne = Utils.findRequiredViewAsType(source, R.id.iv_square_one, "field 'ivSquareOne'", ImageView.class);
    target.tvSquareOne = Utils.findRequiredViewAsType(source, R.id.tv_square_one, "field 'tvSquareOne'", TextView.class);
    target.tvSquareOneName = Utils.findRequiredViewAsType(source, R.id.tv_square_one_name, "field 'tvSquareOneName'", TextView.class);
    target.tvSquareOneDate = Utils.findRequiredViewAsType(source, R.id.tv_square_one_date, "field 'tvSquareOneDate'", TextView.class);
    target.ivSquareTwo = Utils.findRequiredViewAsType(source, R.id.iv_square_two, "field 'ivSquareTwo'", ImageView.class);
    target.tvSquareTwo = Utils.findRequiredViewAsType(source, R.id.tv_square_two, "field 'tvSquareTwo'", TextView.class);
    target.tvSquareTwoName = Utils.findRequiredViewAsType(source, R.id.tv_square_two_name, "field 'tvSquareTwoName'", TextView.class);
    target.tvSquareTwoDate = Utils.findRequiredViewAsType(source, R.id.tv_square_two_date, "field 'tvSquareTwoDate'", TextView.class);
    // The two square rows are clickable like the collect rows; the square image and text views
    // bound above them are not.
    view = Utils.findRequiredView(source, R.id.ll_square_one, "field 'llSquareOne' and method 'onViewClicked'");
    target.llSquareOne = Utils.castView(view, R.id.ll_square_one, "field 'llSquareOne'", LinearLayout.class);
    llSquareOneView = view;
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
    target.llSquareShows = Utils.findRequiredViewAsType(source, R.id.ll_square_shows, "field 'llSquareShows'", LinearLayout.class);
    target.rcvTeacherList = Utils.findRequiredViewAsType(source, R.id.rcv_teacher_list, "field 'rcvTeacherList'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  /**
   * Undoes the constructor; the activity's view fields are all null afterwards, so code that runs
   * later must not read them.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying to a local first means the check and all the clearing below use one value even
    // though this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping its views alive once the binding is
    // released.
    target.toolbar = null;
    target.btSchoolMore = null;
    target.llSchool = null;
    target.ivSchoolEmpty = null;
    target.ivSchoolOne = null;
    target.tvSchoolOne = null;
    target.tvSchoolOneName = null;
    target.tvSchoolOneDate = null;
    target.ivSchoolTwo = null;
    target.tvSchoolTwo = null;
    target.tvSchoolTwoName = null;
    target.tvSchoolTwoDate = null;
    target.llCollectOne = null;
    target.llCollectTwo = null;
    target.llSchoolShows = null;
    target.btTeacherMore = null;
    target.llTeacherVedio = null;
    target.btSqureMore = null;
    target.llSquare = null;
    target.ivSuqareEmpty = null;
    target.ivSquareOne = null;
    target.tvSquareOne = null;
    target.tvSquareOneName = null;
    target.tvSquareOneDate = null;
    target.ivSquareTwo = null;
    target.tvSquareTwo = null;
    target.tvSquareTwoName = null;
    target.tvSquareTwoDate = null;
    target.llSquareOne = null;
    target.llSquareTwo = null;
    target.llSquareShows = null;
    target.rcvTeacherList = null;
    target.ivArrow = null;

    // Each listener refers to target, so removing it before dropping the view cuts the link from
    // the view back to the activity.
    btSchoolMoreView.setOnClickListener(null);
    btSchoolMoreView = null;
    llCollectOneView.setOnClickListener(null);
    llCollectOneView = null;
    llCollectTwoView.setOnClickListener(null);
    llCollectTwoView = null;
    btTeacherMoreView.setOnClickListener(null);
    btTeacherMoreView = null;
    btSqureMoreView.setOnClickListener(null);
    btSqureMoreView = null;
    llSquareOneView.setOnClickListener(null);
    llSquareOneView = null;
    llSquareTwoView.setOnClickListener(null);
    llSquareTwoView = null;

    // Done last so the guard above rejects a second call instead of running into the already
    // nulled view fields.
    this.target = null;
  }
}
