/*
 * Defines the model–view–presenter contract for the decorate feature. The View exposes setup,
 * progress, popup and result callbacks, while the Presenter and Model both offer getData and
 * decorate with variadic string parameters. The Model reports results through an ICallback whose
 * types match the View's callbacks.
 */
package com.lorvitix.yifenceng.teacher.decorate;

import android.content.Context;

import com.lorvitix.yifenceng.analyze.bean.TestRankingBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

public interface IDecorateContract {
    /**
     * showSuccess takes the same BaseListBean<TestRankingBean> type that the Model's getData
     * callback delivers.
     */
    public interface View extends IView {
        void initParam();

        void initListener();

        void initView();

        void showProgress();

        void dismissProgress();

        void showSuccess(BaseListBean<TestRankingBean> data);

        void showFail(String error);

        void sendSuccess(String type);

        void sendFail(String error);

        void showPopupWindow();

        void dismissPop();

        void getData();

        void decorate();

        void initPop();

    }

    /**
     * params are passed as raw strings; their meaning and order are not fixed by this interface.
     */
    public interface Presenter extends IPresenter<IDecorateContract.View> {
        void getData(String... params);

        void decorate(String... params);

    }

    /**
     * Each call receives a Context along with the callback, and decorate reports a BaseStringBean
     * rather than a list.
     */
    public interface Model extends IModel {
        void getData(ICallback<BaseListBean<TestRankingBean>> callback, Context context, String... params);

        void decorate(ICallback<BaseStringBean> callback, Context context, String... params);
    }
}
