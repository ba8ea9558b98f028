/*
 * Binds a presenter to a typed view and Context, then detaches.
 */
package com.lorvitix.yifenceng.base;

import android.content.Context;

public interface IPresenter<T extends IView> {

    void attachView(T view, Context context);

    void detachView();

}
