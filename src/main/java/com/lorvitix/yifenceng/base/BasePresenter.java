/*
 * Keeps the view and context given by attachView. detachView clears only mView and leaves context
 * set, so code that runs after detach must check mView for null.
 */
package com.lorvitix.yifenceng.base;

import android.content.Context;

/**
 * MVP presenter 的基类, 持有 view, model 和 context.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter<V> {

    protected V mView;
    protected M mModel;
    protected Context context;

    @Override
    public void attachView(V view, Context context) {
        this.mView = view;
        this.context = context;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
