/*
 * Lets the user pick a student or a teacher identity before moving on to InformationActivity. Two
 * checkboxes feed one boolean, isStudent. Every change of either box calls changeStatus(), which
 * redraws both rows (icon, checkbox, text colour) from that boolean so the two stay mutually
 * exclusive. Tapping the right-hand title text starts InformationActivity with isStudent sent as
 * the "isStudent" extra.
 */
package com.lorvitix.yifenceng.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.utils.UIUtils;

public class SelectIdenty extends BaseActivity {

	@BindView(R.id.iv_titlebar_back)
	ImageView mIvTitlebarBack;
	@BindView(R.id.tv_titlebar_title)
	TextView mTvTitlebarTitle;
	@BindView(R.id.iv_identy_select_student)
	ImageView mIvIdentySelectStudent;
	@BindView(R.id.tv_identy_select_student)
	TextView mTvIdentySelectStudent;
	@BindView(R.id.cb_identy_select_student)
	CheckBox mCbIdentySelectStudent;
	@BindView(R.id.ll_identy_select_student)
	LinearLayout mLlIdentySelectStudent;
	@BindView(R.id.iv_identy_select_teacher)
	ImageView mIvIdentySelectTeacher;
	@BindView(R.id.tv_identy_select_teacher)
	TextView mTvIdentySelectTeacher;
	@BindView(R.id.cb_identy_select_teacher)
	CheckBox mCbIdentySelectTeacher;
	@BindView(R.id.ll_identy_select_teacher)
	LinearLayout mLlIdentySelectTeacher;
	@BindView(R.id.tv_titlebar_back)
	TextView mTvTitlebarBack;
	@BindView(R.id.tv_titlebar_right)
	TextView mTvTitlebarRight;
	@BindView(R.id.iv_titlebar_right)
	ImageView mIvTitlebarRight;

	/**
	 * The single value the screen acts on; it starts as student, so continuing without touching a
	 * checkbox sends true.
	 */
	boolean isStudent = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_select_identy;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initTitle() {
		mTvTitlebarTitle.setText("选择身份");

		mTvTitlebarRight.setText("进入");

		// INVISIBLE hides the back arrow but keeps its space in the title bar; the right-hand text
		// is shown because it serves as the continue control.
		mIvTitlebarBack.setVisibility(View.INVISIBLE);
		mTvTitlebarRight.setVisibility(View.VISIBLE);
	}

	@Override
	public void initListener() {
		// Checking the student box selects student, and unchecking it selects teacher, so clearing
		// a box flips the choice rather than leaving neither selected.
		mCbIdentySelectStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isStudent = isChecked;
				changeStatus();

			}
		});

		mCbIdentySelectTeacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The teacher box is the inverse: checked means isStudent is false.
				isStudent = !isChecked;
				changeStatus();

			}
		});
	}

	/**
	 * Its setChecked calls fire the listeners above only when a box actually changes state, and
	 * those listeners write back the same value, so the recursion ends after one nested pass.
	 * Example: with student checked, checking teacher sets false; unchecking the student box
	 * re-fires its listener with false, the inner redraw changes nothing, and the outer call
	 * finishes.
	 */
	public void changeStatus() {
		if (isStudent) {
			mIvIdentySelectStudent.setImageResource(R.drawable.identity_student_selected);
			mCbIdentySelectStudent.setChecked(true);
			mTvIdentySelectStudent.setTextColor(UIUtils.getColor(R.color.color_blue_text_56C1E9));

			mIvIdentySelectTeacher.setImageResource(R.drawable.identity_teacher_unselected);
			mCbIdentySelectTeacher.setChecked(false);
			mTvIdentySelectTeacher.setTextColor(UIUtils.getColor(R.color.color_gray_text_9b9b9b));
		} else {
			mIvIdentySelectStudent.setImageResource(R.drawable.identity_student_unselected);
			mCbIdentySelectStudent.setChecked(false);
			mTvIdentySelectStudent.setTextColor(UIUtils.getColor(R.color.color_gray_text_9b9b9b));

			mIvIdentySelectTeacher.setImageResource(R.drawable.identity_teacher_selected);
			mCbIdentySelectTeacher.setChecked(true);
			mTvIdentySelectTeacher.setTextColor(UIUtils.getColor(R.color.color_blue_text_56C1E9));
		}
	}

	@OnClick({R.id.iv_titlebar_back, R.id.tv_titlebar_right})
	public void onClick(View view) {
		// Only the two ids attached by the binding arrive here.
		switch (view.getId()) {
			case R.id.iv_titlebar_back:
				finish();
				break;

			case R.id.tv_titlebar_right:
				Intent intent = new Intent(this, InformationActivity.class);
				// The choice reaches InformationActivity as a boolean extra; this screen does not
				// finish, so it stays on the back stack.
				intent.putExtra("isStudent",isStudent);
				startActivity(intent);
				break;
		}
	}
}
