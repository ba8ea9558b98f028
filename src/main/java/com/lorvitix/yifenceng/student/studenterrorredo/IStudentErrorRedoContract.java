/*
 * Groups the View, Model and Presenter interfaces for redoing error-book questions. The presenter
 * forwards string arguments to the model, which reports a StudentErrorBookBean through an
 * ICallback. The view then receives the bean through addData or an error message through
 * showFailed.
 */
package com.lorvitix.yifenceng.student.studenterrorredo;

import android.content.Context;

import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;

public interface IStudentErrorRedoContract {

    interface View extends IView {
        void showProgress();

        void dismissProgress();

        void showFailed(String e);

        void addData(StudentErrorBookBean bean);
    }

    interface Model extends IModel {
        /**
         * The arguments are positional strings, and the Context is passed through to the network
         * layer.
         */
        void getData(ICallback<StudentErrorBookBean> iCallback, Context context, String... arg);
    }

    interface Presenter extends IPresenter<View> {
        void getData(String... args);
    }

}
