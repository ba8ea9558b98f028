/*
 * Connects the reissue view to ReissueModel. Each request method gives the model a callback that
 * dismisses progress and forwards the result to the matching view method. For sendWork, a
 * successful HTTP result is checked a second time: code 0 becomes sendSuccess and any other code
 * becomes sendFail with the server message. Transport failures also end in sendFail. attachView
 * must run before either request, because it creates the model they call through mModel.
 */
package com.lorvitix.yifenceng.teacher.homeworkreissue.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.homeworkreissue.IReissueContract;
import com.lorvitix.yifenceng.teacher.homeworkreissue.model.ReissueModel;
import com.lorvitix.yifenceng.teacher.homeworkreissue.model.SendWorkBean;
import com.lorvitix.yifenceng.teacher.homeworkreissue.model.StudentListBean;

public class ReissuePresenter extends BasePresenter<IReissueContract.View, IReissueContract.Model> implements IReissueContract.Presenter {

    private static ReissuePresenter minePresenter = null;

    /**
     * Creates one shared presenter on first use, with a second null check under the lock so that
     * racing threads build only one.
     */
    public static ReissuePresenter getInstance() {
        if (minePresenter == null) {
            synchronized (ReissuePresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new ReissuePresenter();
                }
            }
        }
        return minePresenter;
    }

    @Override
    public void attachView(IReissueContract.View view, Context context) {
        // A fresh ReissueModel is created on every attach, separate from ReissueModel.getInstance,
        // and it is assigned before super.attachView runs.
        this.mModel = new ReissueModel();
        super.attachView(view, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... params) {
        mModel.getData(new ICallback<BaseListBean<StudentListBean>>() {
            @Override
            public void load() {
                // Every callback branch checks mView, so a response that arrives while no view is
                // set updates nothing.
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseListBean<StudentListBean> data) {
                if (mView != null) {
                    mView.dismissProgress();
                    // Progress is dismissed before the data is shown, so the list appears with no
                    // spinner over it.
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

    @Override
    public void sendWork(String... params) {
        mModel.sendWork(new ICallback<SendWorkBean>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(SendWorkBean data) {
                if (mView != null) {
                    mView.dismissProgress();
                    // A request can succeed at the HTTP level and still be refused. For example,
                    // code 0 calls sendSuccess with the message, while code 1 calls sendFail with
                    // the same message field.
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
                    // A transport failure passes only the message string, since the model has
                    // already dropped the code.
                    mView.sendFail(e);
                }
            }
        }, context, params);
    }
}
