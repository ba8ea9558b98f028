/*
 * Runs a collection search through SCollectionSearchModel and reports a BaseListBean of
 * QuestionInfo.ListBean items to a CollectionSearchView. attachView must come first because it
 * supplies the context and model that getAllData uses. The callback shows progress while loading,
 * and on either outcome hides it before passing on the list or the error text.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.model.SCollectionSearchModel;

public class SCollectionSearchPresenter extends BasePresenter<IStudentErrorBookContract.CollectionSearchView, IStudentErrorBookContract.CollectionSearchModel<BaseListBean<QuestionInfo.ListBean>>> implements IStudentErrorBookContract.CollectionSearchPresenter {
    // 上下文
    private Context mContext;

    @Override
    public void attachView(IStudentErrorBookContract.CollectionSearchView view, Context context) {
        mContext = context;
        mModel = new SCollectionSearchModel();
        super.attachView(view, context);
    }

    @Override
    public void getAllData(String... arg) {
        // The arguments reach the model unchanged. Each callback skips the view when mView is
        // null, so a result that arrives with no view attached is dropped.
        mModel.getAllData(new ICallback<BaseListBean<QuestionInfo.ListBean>>() {
            @Override
            public void load() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void success(BaseListBean<QuestionInfo.ListBean> data) {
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
        }, mContext, arg);
    }
}
