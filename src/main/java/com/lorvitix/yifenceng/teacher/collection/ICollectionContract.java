/*
 * Groups the model, view and presenter interfaces for the collection screen: the model reports a
 * result of type T through an ICallback given a Context and string params, and the view offers
 * progress, success and failure hooks.
 */
package com.lorvitix.yifenceng.teacher.collection;

import android.content.Context;

import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

public interface ICollectionContract {
    interface Model<T> extends IModel {
        /**
         * Params are variadic, so callers may pass any number of strings, including none.
         */
        void getData(ICallback<T> callback, Context context, String... params);
    }

    interface View<T> extends IView {
        void showFail(String msg);

        void getData();

        void dismissProgress();

        void showProgress();
        //加载参数
        void initParam();
        void showSuccess(T t);
    }

    interface Presenter extends IPresenter<View> {
        void getData(String... params);
    }
}
