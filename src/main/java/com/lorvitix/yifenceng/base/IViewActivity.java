package com.lorvitix.yifenceng.base;

import android.os.Bundle;

/**
 * MVP 的 Activity 基类. The presenter is attached before BaseActivity.onCreate, because the init
 * hooks that onCreate runs already use it.
 */
public abstract class IViewActivity<P extends IPresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P onLoadPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = onLoadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((IView) this, this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
