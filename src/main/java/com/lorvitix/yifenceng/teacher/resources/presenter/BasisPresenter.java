/*
 * Loads question data for the basis-level resources screen. attachView builds a fresh BasisModel
 * and then hands the view and context to the base class. getAllData and getData each forward their
 * string parameters to the model with a callback that relays loading, success and failure to the
 * attached view. Each callback checks mView first, so a result that arrives after the view is gone
 * is dropped.
 */
package com.lorvitix.yifenceng.teacher.resources.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.resources.IResourcesContract;
import com.lorvitix.yifenceng.teacher.resources.model.BasisModel;

public class BasisPresenter extends BasePresenter<IResourcesContract.IBasisView, IResourcesContract.IBasisModel>
        implements IResourcesContract.IBasisPresenter {
    private static BasisPresenter minePresenter;

    /**
     * Builds a new presenter on every call, so each caller gets its own model and view binding;
     * the static field is never read or set here.
     */
    public static BasisPresenter getInstance() {
        return new BasisPresenter();
    }

    @Override
    public void attachView(IResourcesContract.IBasisView view, Context context) {
        // The model must exist before the base attach, because the request methods use mModel
        // without a null check.
        mModel = new BasisModel();
        super.attachView(view, context);
    }
    @Override
    public void detachView() {
        super.detachView();
    }
    @Override
    public void getAllData(String... params) {
        // Here success and failure update the view before progress is dismissed; getData below
        // does the reverse order.
        mModel.getAllData(new ICallback<BaseBean<QuestionInfo>>() {
            @Override
            public void load() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void success(BaseBean<QuestionInfo> data) {
                if (mView != null) {
                    mView.showSuccess(data);
                    mView.dismissProgress();
                }
            }

            @Override
            public void fail(String e) {

                if (mView != null) {
                    mView.showFail(e);
                    mView.dismissProgress();
                }
            }

        }, context, params);

    }


    @Override
    public void getData(String... params) {
        // The parameters pass through unchanged, and the base class's context field goes to the
        // model alongside them.
        mModel.getData(new ICallback<BaseBean<QuestionInfo>>() {
            @Override
            public void load() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void success(BaseBean<QuestionInfo> data) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showSuccess(data);
                }
            }

            @Override
            public void fail(String e) {

                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFail(e);
                }

            }


        }, context, params);
    }
}
