/*
 * Connects the school error-book view to SchoolErrorModel. attachView creates the model and keeps
 * the Context. Each getData call then forwards the filters with a callback that turns load,
 * success and fail into progress and result calls on the view. attachView must run before getData,
 * since getData uses the model and Context set there.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.schoolerrorbook.ISchoolErrorBookContract;
import com.lorvitix.yifenceng.teacher.schoolerrorbook.model.SchoolErrorModel;

public class SchoolErrorPresenter extends BasePresenter<ISchoolErrorBookContract.ISchoolErrorView, ISchoolErrorBookContract.ISchoolErrorModel> implements ISchoolErrorBookContract.ISchoolErrorPresenter {
    private Context mContext;

    /**
     * 工厂方法
     */
    public static SchoolErrorPresenter getInstance() {
        // Creates a new presenter on each call, like the model's factory.
        return new SchoolErrorPresenter();
    }

    @Override
    public void attachView(ISchoolErrorBookContract.ISchoolErrorView view, Context context) {
        // The model is created on attach rather than in the constructor, so each attach gets its
        // own model.
        mModel = new SchoolErrorModel();
        mContext = context;
        super.attachView(view, context);
    }



    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String subject, String wrong_type, double start_rate, double end_rate, int cpn, int page, String type, String bookID) {
        // Passes mContext, which stays null until attachView has stored it.
        mModel.getData(new ICallback<BaseBean<QuestionInfo>>() {
            @Override
            public void success(BaseBean<QuestionInfo> info) {
                // Each callback checks mView, so a reply that arrives with no view attached
                // changes nothing; progress is dismissed before the result or message is shown.
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showSuccess(info);
                }
            }

            @Override
            public void fail(String message) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFail(message);
                }
            }

            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }
        }, mContext, subject, wrong_type, start_rate, end_rate, cpn, page, type, bookID);
    }


}
