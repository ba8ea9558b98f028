/*
 * Links a collection view to CollectionGroupModel. attachView installs a new model before the base
 * class attaches the view, and getData forwards its string arguments and the context to that model
 * with a callback that drives the view. Each callback step checks mView for null, so a result
 * arriving while no view is set is dropped.
 */
package com.lorvitix.yifenceng.teacher.collection.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.bean.TeacherRecommendBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.collection.ICollectionContract;
import com.lorvitix.yifenceng.teacher.collection.model.CollectionGroupModel;

public class CollectionGroupPresenter extends BasePresenter<ICollectionContract.View, ICollectionContract.Model>
        implements ICollectionContract.Presenter {

    private static CollectionGroupPresenter minePresenter;

    public static CollectionGroupPresenter getInstance() {
        if (minePresenter == null) {
            synchronized (CollectionGroupPresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new CollectionGroupPresenter();
                }
            }
        }
        return minePresenter;
    }

    @Override
    public void attachView(ICollectionContract.View mView, Context context) {
        // getData calls mModel, so attachView must run first; a new model is made on each attach
        // instead of using CollectionGroupModel.getInstance.
        mModel = new CollectionGroupModel();
        super.attachView(mView, context);

    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... values) {
        // The four strings pass straight through to the model, which reads values[0] to values[3].
        mModel.getData(new ICallback<BaseBean<TeacherRecommendBean>>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseBean<TeacherRecommendBean> bean) {
                if (mView != null) {
                    // Progress is dismissed before the result is shown, on success and on failure
                    // alike.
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
