/*
 * Presenter for recommended questions. attachView creates the IMRecommendModel before passing the
 * view to the base class. getData forwards its string arguments to the model with a callback that
 * shows and hides the progress indicator and reports either the BaseBean<QuestionInfo> result or
 * the error text to the view. getData relies on attachView having run first, because mModel is set
 * only there.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.systemrecommend.IMRecommendContract;
import com.lorvitix.yifenceng.teacher.systemrecommend.model.IMRecommendModel;

/**
 * Passes the recommended-question request to IMRecommendModel and its answer back to the view.
 */
public class IMRecommendPresenter extends BasePresenter<IMRecommendContract.View, IMRecommendContract.Model>
        implements IMRecommendContract.Presenter {

    @Override
    public void attachView(IMRecommendContract.View mView, Context context) {
        mModel = new IMRecommendModel();
        super.attachView(mView, context);
    }

    @Override
    public void getData(String... strings) {
        mModel.getData(new ICallback<BaseBean<QuestionInfo>>() {
            @Override
            public void load() {
                // Each callback checks mView for null, so an answer that arrives while no view is
                // attached does nothing.
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseBean<QuestionInfo> bean) {
                if (mView != null) {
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
        }, context, strings);
    }
}
