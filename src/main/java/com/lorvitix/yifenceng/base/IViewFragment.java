package com.lorvitix.yifenceng.base;

import android.os.Bundle;

/**
 * MVP 的 Fragment 基类. The presenter is attached in onCreate, before the view is created and
 * init runs.
 */
public abstract class IViewFragment<P extends IPresenter> extends BaseFragment {

    protected P mPresenter;

    protected abstract P onLoadPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = onLoadPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((IView) this, getContext());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
