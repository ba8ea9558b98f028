/*
 * Placeholder screen that inflates activity_demo and binds tv_text, with every setup hook left
 * empty.
 */
package com.lorvitix.yifenceng.student.demo;

import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;

/**
 * 演示类
 *
 */
public class DemoActivity extends BaseActivity{

    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
    }

    /**
     * Runs init, which is empty, so no listeners are set.
     */
    @Override
    public void initListener() {
        init();
    }

    private void init() {
    }
}
