/*
 * Loads question data for the mid-level resources screen through one shared presenter instance.
 * attachView installs a new MidModel and stores the context in mContext, which both requests pass
 * to the model. detachView nulls both context fields before running the base detach. Callbacks
 * forward load, success and failure to the view only while mView is non-null, showing the result
 * before dismissing progress.
 */
package com.lorvitix.yifenceng.teacher.resources.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.resources.IResourcesContract;
import com.lorvitix.yifenceng.teacher.resources.model.MidModel;

public class MidPresenter extends BasePresenter<IResourcesContract.IMidView, IResourcesContract.IBasisModel>
        implements IResourcesContract.IMIdPresenter {
    private static MidPresenter minePresenter;

    private Context mContext;

    /**
     * The double-checked lock builds a single instance on first use and returns it on every later
     * call. The model and view it holds therefore belong to whichever screen attached last.
     */
    public static MidPresenter getInstance() {
        if (minePresenter == null) {
            synchronized (MidPresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new MidPresenter();
                }
            }
        }
        return minePresenter;
    }

    @Override
    public void attachView(IResourcesContract.IMidView view, Context context) {
        // A fresh model replaces the old one on each attach, because the same presenter object is
        // reused across views.
        mModel = new MidModel();
        mContext = context;
        super.attachView(view, context);
    }
    @Override
    public void detachView() {
        // Both context fields are nulled before the base detach is called, so anything reading
        // them during that call already sees null.
        mContext = null;
        context = null;
        super.detachView();
    }

    @Override
    public void getAllData(String... params) {
        // Passes mContext, not the base context, so calling this before any attachView or after
        // detachView hands the model a null context.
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

        }, mContext, params);

    }

    @Override
    public void getData(String... params) {
        // Like getAllData, this sends mContext, so a request made while detached reaches the model
        // with a null context.
        mModel.getData(new ICallback<BaseBean<QuestionInfo>>() {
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


        }, mContext, params);
    }
}
