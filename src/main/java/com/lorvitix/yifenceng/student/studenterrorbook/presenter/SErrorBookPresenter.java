/*
 * Loads an ErrorBookCollectionBean through SErrorBookModel and forwards it to an ErrorBookView.
 * Each presenter instance builds its own model in attachView, which also stores the context that
 * getData later passes to the model along with its arguments.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.ErrorBookCollectionBean;
import com.lorvitix.yifenceng.student.studenterrorbook.model.SErrorBookModel;

public class SErrorBookPresenter extends BasePresenter<IStudentErrorBookContract.ErrorBookView, IStudentErrorBookContract.ErrorBookModel<ErrorBookCollectionBean>> implements IStudentErrorBookContract.ErrorBookPresenter {
    // 上下文
    private Context mContext;

    @Override
    public void attachView(IStudentErrorBookContract.ErrorBookView view, Context context) {
        mContext = context;
        // This is set before super.attachView so the model exists by the time the base class
        // finishes attaching the view.
        mModel = new SErrorBookModel();
        super.attachView(view, context);
    }

    @Override
    public void getAllData(String... arg) {

    }

    @Override
    public void getData(String... arg) {
        // Progress is shown on load and dismissed before either showSuccess or showFail, so the
        // indicator is cleared on both outcomes. A null mView skips all view updates.
        mModel.getData(new ICallback<ErrorBookCollectionBean>() {
            @Override
            public void load() {
                if (mView != null) mView.showProgress();
            }

            @Override
            public void success(ErrorBookCollectionBean data) {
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
