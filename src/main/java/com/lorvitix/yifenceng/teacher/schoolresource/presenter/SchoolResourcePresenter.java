/*
 * Presenter that connects the school-resource view to SchoolResourceModel. attachView creates the
 * model and then lets the base class store the view and context. getData hands the model a
 * callback that updates the view's progress indicator and reports the result. Each callback checks
 * that a view is still set, so a response arriving while no view is attached is dropped.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.schoolresource.ISchoolResourceContract;
import com.lorvitix.yifenceng.teacher.schoolresource.model.SchoolResourceModel;

public class SchoolResourcePresenter extends BasePresenter<ISchoolResourceContract.View, ISchoolResourceContract.Model> implements ISchoolResourceContract.Presenter {

    private static SchoolResourcePresenter minePresenter;

    public static SchoolResourcePresenter getInstance() {
        return new SchoolResourcePresenter();
    }

    @Override
    public void attachView(ISchoolResourceContract.View mView, Context context) {
        // Within this class, mModel is assigned only here, so attachView must run before getData
        // or the model reference is null.
        mModel = new SchoolResourceModel();
        super.attachView(mView, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... param) {
        // The context passed here is the one stored by BasePresenter during attachView. param is
        // passed through unchanged, so it must satisfy the model's eight-argument requirement.
        mModel.getData(new ICallback<BaseBean<QuestionInfo>>() {

            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseBean<QuestionInfo> entity) {
                if (mView != null) {
                    // The progress indicator is dismissed before the result is shown, on both
                    // success and failure.
                    mView.dismissProgress();
                    mView.showSuccess(entity);
                }
            }

            @Override
            public void fail(String msg) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFail(msg);
                }
            }
        }, context, param);
    }
}
