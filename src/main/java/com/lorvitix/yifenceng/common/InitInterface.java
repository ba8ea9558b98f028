/*
 * Hooks a screen implements to set itself up and show loading progress or failure.
 */
package com.lorvitix.yifenceng.common;

/**
 * 页面初始化和加载状态
 */
public interface InitInterface {

    void initView();

    void initData();

    void initListener();

    void showProgress();

    void dismissProgress();

    void showFailed(String msg);
}
