/*
 * Performs an error-book search through SErrorBookSearchModel and hands the StudentErrorBookBean
 * result, or an error string, to a SearchView. attachView stores the context and creates the
 * model, and getAllData needs both, so attachView must be called first.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorbook.model.SErrorBookSearchModel;

public class SErrorBookSearchPresenter extends BasePresenter<IStudentErrorBookContract.SearchView, IStudentErrorBookContract.SearchModel<StudentErrorBookBean>> implements IStudentErrorBookContract.SearchPresenter {
    // 上下文
    private Context mContext;

    @Override
    public void attachView(IStudentErrorBookContract.SearchView view, Context context) {
        mContext = context;
        // Each attach creates a new model instance, replacing any earlier one.
        mModel = new SErrorBookSearchModel();
        super.attachView(view, context);
    }

    @Override
    public void getAllData(String... arg) {
        // Callback order: load shows progress, then success or fail dismisses it before delivering
        // the result. All three callbacks do nothing when mView is null.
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
