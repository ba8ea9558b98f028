/*
 * Connects the submit-detail view to its model. Each view action becomes a model call with an
 * anonymous ICallback that shows a progress indicator on load and dismisses it on success or
 * failure. For urge and decorate, a response counts as success only when its code is 0; any other
 * code goes to the fail method with the server's message. Every callback checks that a view is
 * attached before touching it.
 */
package com.lorvitix.yifenceng.teacher.homeworksubmitdetail.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.analyse.module.ListStudentsWithGroupBean;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.ISubmitDetailContract;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.model.SubmitDetailModel;

public class SubmitDetailPresenter extends BasePresenter<ISubmitDetailContract.View, ISubmitDetailContract.Model> implements ISubmitDetailContract.Presenter {

    /**
     * Shared instance handed out by getInstance; the model and view it holds are set by
     * attachView.
     */
    private static SubmitDetailPresenter minePresenter;

    public static SubmitDetailPresenter getInstance() {
        if (minePresenter == null) {
            synchronized (SubmitDetailPresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new SubmitDetailPresenter();
                }
            }
        }
        return minePresenter;
    }

    /**
     * Creates a new SubmitDetailModel on each attach, separate from
     * SubmitDetailModel.getInstance(). It assigns the model before the base class binds the view
     * and context.
     */
    @Override
    public void attachView(ISubmitDetailContract.View mView, Context context) {
        mModel = new SubmitDetailModel();
        super.attachView(mView, context);
    }


    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Forwards params unchanged, and the model reads the first two. The whole response wrapper
     * goes to showSuccess without its code being inspected.
     */
    @Override
    public void getData(String... params) {
        mModel.getData(new ICallback<BaseBean<ListStudentsWithGroupBean>>() {

            @Override
            public void load() {
                // When no view is attached, results are dropped, including the progress dismissal.
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseBean<ListStudentsWithGroupBean> mData) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showSuccess(mData);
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

    @Override
    public void urge(String... params) {
        mModel.urge(new ICallback<BaseStringBean>() {

            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseStringBean data) {
                if (mView != null) {
                    mView.dismissProgress();
                    // Example: a reply with code 0 calls urgeSuccess with its message. Code 1
                    // calls urgeFail with that message, the same method a transport failure uses.
                    if (data.getCode() == 0) {
                        mView.urgeSuccess(data.getMessage());
                    } else {
                        mView.urgeFail(data.getMessage());
                    }
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.urgeFail(e);
                }
            }
        }, context, params);
    }

    @Override
    public void decorate(String... params) {
        mModel.decorate(new ICallback<BaseStringBean>() {

            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseStringBean data) {
                if (mView != null) {
                    mView.dismissProgress();
                    // Same code-0 rule as urge, reported through sendSuccess and sendFail.
                    if (data.getCode() == 0) {
                        mView.sendSuccess(data.getMessage());
                    } else {
                        mView.sendFail(data.getMessage());
                    }
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.sendFail(e);
                }
            }
        }, context, params);
    }
}
