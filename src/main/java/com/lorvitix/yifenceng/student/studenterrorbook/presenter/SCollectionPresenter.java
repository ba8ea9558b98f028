/*
 * Loads a BaseBean<QuestionInfo> through SCollectionModel and passes the result to a
 * CollectionView. attachView stores the context and creates the model. getData then gives the
 * model a callback that shows the view's progress indicator while loading, then hides it and
 * delivers either the data or an error string. One instance is shared through getInstance, so the
 * context and model it holds are whichever ones the latest attachView set.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.model.SCollectionModel;

public class SCollectionPresenter extends BasePresenter<IStudentErrorBookContract.CollectionView, IStudentErrorBookContract.CollectionModel> implements IStudentErrorBookContract.CollectionPresenter {
    // 单例对象（懒汉式，双重检查）
    private static SCollectionPresenter minePresenter = null;
    // 上下文
    private Context mContext;

    /**
     * Creates the instance on the first call only and returns that same object afterwards; the
     * class lock is taken only while the field is still null.
     */
    public static SCollectionPresenter getInstance() {
        if (minePresenter == null) {
            synchronized (SCollectionPresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new SCollectionPresenter();
                }
            }
        }
        return minePresenter;
    }

    @Override
    public void attachView(IStudentErrorBookContract.CollectionView view, Context context) {
        mContext = context;
        // Every attach builds a fresh model that replaces any earlier one, and the context and
        // model are both assigned before the base class attaches the view.
        mModel = new SCollectionModel();
        super.attachView(view, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... arg) {
        // mModel and mContext are assigned only in attachView, so that call must come first.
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
        }, mContext, arg);
    }

    @Override
    public void getAllData(String... arg) {

    }
}
