/*
 * Connects a decorate screen's view to DecorateModel: each view request is forwarded to the model
 * along with an anonymous ICallback that turns the model's results into view calls. getData and
 * decorate use mModel, which attachView sets. Every callback checks mView first, so a response
 * that arrives after the view is gone updates nothing. Ranking results end in showSuccess or
 * showFail, while decorate results end in sendSuccess or sendFail.
 */
package com.lorvitix.yifenceng.teacher.decorate.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.analyze.bean.TestRankingBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.decorate.IDecorateContract;
import com.lorvitix.yifenceng.teacher.decorate.model.DecorateModel;

public class DecoratePresenter extends BasePresenter<IDecorateContract.View, IDecorateContract.Model>
        implements IDecorateContract.Presenter {

    private static DecoratePresenter minePresenter;

    /**
     * Lazily creates one shared presenter; the double null check keeps two racing threads from
     * each creating one.
     */
    public static DecoratePresenter getInstance() {
        if (minePresenter == null) {
            synchronized (DecoratePresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new DecoratePresenter();
                }
            }
        }
        return minePresenter;
    }

    @Override
    public void attachView(IDecorateContract.View view, Context context) {
        // A new model is created on every attach; getData and decorate both go through this field.
        mModel = new DecorateModel();
        super.attachView(view, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... str) {
        mModel.getData(new ICallback<BaseListBean<TestRankingBean>>() {
            @Override
            public void load() {
                // The view may have been detached while the request was running, so each callback
                // tests mView first.
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseListBean<TestRankingBean> data) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showSuccess(data);
                }
            }

            @Override
            public void fail(String errorMessage) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFail(errorMessage);
                }
            }
        }, context, str);
    }

    @Override
    public void decorate(String... str) {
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
                    // A response that parsed can still report a refusal: code 0 counts as success,
                    // and any other code, for example 1, shows the server's message through
                    // sendFail.
                    if (data.getCode() == 0) {
                        mView.sendSuccess(data.getMessage());
                    } else {
                        mView.sendFail(data.getMessage());
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                if (mView != null) {
                    mView.dismissProgress();
                    // A request that fails outright takes the same sendFail path as a non-zero
                    // code, so the view cannot tell the two apart.
                    mView.sendFail(errorMessage);
                }
            }
        }, context, str);
    }

}
