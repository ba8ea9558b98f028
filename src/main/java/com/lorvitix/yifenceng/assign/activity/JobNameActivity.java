/*
 * Lets the user edit a job name: the text field is pre-filled from the "jobname" intent extra and
 * an icon clears it. The toolbar's right action rejects text containing emoji with a toast;
 * otherwise it posts the text as a FirstEvent on the default EventBus and closes. The left action
 * closes without posting anything. msg holds the incoming name first and the edited text once the
 * right action runs.
 */
package com.lorvitix.yifenceng.assign.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.eventbusbean.FirstEvent;
import com.lorvitix.yifenceng.utils.ForTextUtil;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import de.greenrobot.event.EventBus;

public class JobNameActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.toolbar)
	YiMathToolBar toolbar;
	Context mContext;
	EditText et_jobname;
	String msg;
	private ImageView iv_empty;
	private String jobname;

	@Override
	public int getLayoutId() {
		return R.layout.activity_jobname;
	}

	@Override
	public void initView() {

	}

	@Override
	public void initTitle() {

	}

	@Override
	public void initListener() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		dismissFloatBall();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// initContent dereferences toolbar right away, so toolbar must already be set when
		// super.onCreate returns.
		super.onCreate(savedInstanceState);
		mContext = this;
		initContent();
	}

	@Override
	protected void initContent() {
		toolbar.setTitle("作业名称");
		toolbar.setLeftOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar.setRightText("完成");
		toolbar.setRightOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time, after inits has assigned et_jobname; if the extra was
				// absent, the field started empty.
				msg = et_jobname.getText().toString();
				if (ForTextUtil.containsEmoji(msg)) {
					NToast.shortToast(mContext, "作业名称暂不支持特殊符号");
				} else {
					EventBus.getDefault().post(new FirstEvent(msg));
					finish();
				}
			}
		});
		inits();
	}

	private void inits() {
		Intent intent = getIntent();
		msg = intent.getStringExtra("jobname");
		et_jobname = (EditText) findViewById(R.id.et_jobname);
		iv_empty = (ImageView) findViewById(R.id.iv_empty);
		iv_empty.setOnClickListener(this);
		et_jobname.setText(msg);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the clear icon registers this activity as its listener, so any other id simply
		// falls through.
		case R.id.iv_empty:
			et_jobname.setText("");
			break;
		}

	}
}
