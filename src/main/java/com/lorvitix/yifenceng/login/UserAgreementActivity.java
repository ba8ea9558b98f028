/*
 * Shows the user agreement layout; its only behaviour is the back image, whose listener passes
 * each tap through EventAspect's click logging with finish() wrapped as the body.
 */
package com.lorvitix.yifenceng.login;

import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity {

	@BindView(R.id.iv_back)
	ImageView ivBack;

	@Override
	public int getLayoutId() {
		return R.layout.activity_user_agreement;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initListener() {
		// The listener keeps this activity so its body can call finish().
		ivBack.setOnClickListener(new UserAgreementBackClickListener(this));
	}
}
