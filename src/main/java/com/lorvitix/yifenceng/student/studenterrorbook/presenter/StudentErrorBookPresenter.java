/*
 * Fetches StudentErrorBookBean data through StudentErrorBookModel for a View. It has two entry
 * points, getData and getAllData, and each calls the matching model method. Both drive the view
 * through the same sequence: progress on load, then dismiss followed by either showSuccess or
 * showFail. attachView supplies the context and model that both methods use, so it must be called
 * before them.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorbook.model.StudentErrorBookModel;

public class StudentErrorBookPresenter extends BasePresenter<IStudentErrorBookContract.View, IStudentErrorBookContract.Model> implements IStudentErrorBookContract.Presenter {
    // 上下文
    private Context mContext;

    /**
     * Returns a new presenter on every call rather than a shared one, so callers never share a
     * context, model or view.
     */
    public static StudentErrorBookPresenter getInstance() {
        return new StudentErrorBookPresenter();
    }

    @Override
    public void attachView(IStudentErrorBookContract.View view, Context context) {
        mContext = context;
        // The model is recreated on every attach, and it is set together with the context before
        // the base class attaches the view.
        mModel = new StudentErrorBookModel();
        super.attachView(view, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... arg) {
        // The arguments pass to the model unchanged, and a null mView turns each callback into a
        // no-op.
        mModel.getData(new ICallback<StudentErrorBookBean>() {
            @Override
            public void load() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void success(StudentErrorBookBean data) {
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
        // The callback handling matches getData; the only difference is the model method called.
        mModel.getAllData(new ICallback<StudentErrorBookBean>() {
            @Override
            public void load() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void success(StudentErrorBookBean data) {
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
