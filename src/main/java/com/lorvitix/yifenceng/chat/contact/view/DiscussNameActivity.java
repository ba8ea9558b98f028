/*
 * Screen that lets the user edit a prefilled text value and return it to the launching activity.
 * onCreate calls initContent, which sets up the toolbar and then runs inits to find the views and
 * prefill the field. The right toolbar action returns the typed text, the left one closes the
 * screen, and a clear icon empties the field.
 */
package com.lorvitix.yifenceng.chat.contact.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.view.YiMathToolBar;

/**
 * Edits a name passed in the "name" extra and hands it back to the caller under "name" with
 * RESULT_OK.
 */
public class DiscussNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * Assigned in inits rather than bound, and read only when the right toolbar button is clicked.
     */
    EditText et_jobname;
    private ImageView iv_empty;
    String msg;
    private String jobname;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jobname;
    }

    @Override
    protected void initContent() {
        toolbar.setTitle("讨论组名称");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives RESULT_CANCELED and
                // no data.
                finish();
            }
        });
        toolbar.setRightText("完成");
        toolbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg = et_jobname.getText().toString();
                // Empty text leaves the screen open and sets no result.
                if (!TextUtils.isEmpty(msg)) {
                    Intent intent = new Intent();
                    intent.putExtra("name", msg);
                    setResult(RESULT_OK, intent);
                    DiscussNameActivity.this.finish();
                }
            }
        });
        // Must run before any click, because the right-button listener reads et_jobname.
        inits();
    }


    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    private void inits() {
        msg = getIntent().getStringExtra("name");
        et_jobname = (EditText) findViewById(R.id.et_jobname);
        iv_empty = (ImageView) this.findViewById(R.id.iv_empty);
        iv_empty.setOnClickListener(this);
        // A missing extra makes msg null, which leaves the field empty.
        et_jobname.setText(msg);
    }


    @Override
    public void onClick(View v) {
        // Only the clear icon is handled here; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.iv_empty:
                et_jobname.setText("");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        dismissFloatBall();
    }
}
