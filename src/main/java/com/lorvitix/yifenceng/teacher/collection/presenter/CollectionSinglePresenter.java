/*
 * Links a collection view to CollectionSingleModel, just as the group presenter does with its
 * model: attachView installs a new model, then getData passes the strings and context on with a
 * callback that updates the view. The callback is typed by the class parameter T, and each step
 * skips the view when mView is null.
 */
package com.lorvitix.yifenceng.teacher.collection.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.collection.ICollectionContract;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionSingleModel;

public class CollectionSinglePresenter<T> extends BasePresenter<ICollectionContract.View, ICollectionContract.Model>
        implements ICollectionContract.Presenter {

    private static CollectionSinglePresenter minePresenter;

    public static CollectionSinglePresenter getInstance() {
        if (minePresenter == null) {
            synchronized (CollectionSinglePresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new CollectionSinglePresenter();
                }
            }
        }
        return minePresenter;
    }

    @Override
    public void attachView(ICollectionContract.View mView, Context context) {
        // Set before super.attachView so mModel exists once a view is attached; each attach
        // replaces the model.
        mModel = new CollectionSingleModel();
        super.attachView(mView, context);

    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... values) {
        // mModel has the raw Model type, so this ICallback<T> is accepted without a compile-time
        // check; the bean that CollectionSingleModel gives to success is a BaseBean<QuestionInfo>.
        mModel.getData(new ICallback<T>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(T bean) {
                if (mView != null) {
                    // Hides progress before showing the bean, as the fail branch does before the
                    // error.
                    mView.dismissProgress();
                    mView.showSuccess(bean);

                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFail(e);
                }
            }
        }, context, values);

    }

}
