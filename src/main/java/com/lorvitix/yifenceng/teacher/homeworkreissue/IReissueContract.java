/*
 * Declares the model, view and presenter roles for reissuing homework to students. Model requests
 * take an ICallback, a Context and varargs string parameters and report back through the callback
 * instead of a return value. The presenter's getData and sendWork take the same varargs without
 * the callback or context. The view exposes setup hooks, progress show and dismiss, and separate
 * success and failure hooks for the student list and for sending work.
 */
package com.lorvitix.yifenceng.teacher.homeworkreissue;

import android.content.Context;
import android.support.annotation.MainThread;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.homeworkreissue.model.SendWorkBean;
import com.lorvitix.yifenceng.teacher.homeworkreissue.model.StudentListBean;

public interface IReissueContract {

    //---------- model ---------------------------------------------------------------------------
    interface Model extends IModel {

        /**
         * The student list is delivered asynchronously through iCallback as a BaseListBean of
         * StudentListBean.
         */
        void getData(ICallback<BaseListBean<StudentListBean>> iCallback, Context context, String... params);

        /**
         * The send result arrives as a SendWorkBean through iCallback.
         */
        void sendWork(ICallback<SendWorkBean> iCallback, Context context, String... params);
    }
    //---------- view ----------------------------------------------------------------------------
    interface View extends IView {

        void initParam();

        void initListener();

        void getData();

        void sendWork();

        void showProgress();

        void dismissProgress();

        void showSuccess(BaseListBean<StudentListBean> data);

        void showFail(String e);

        @MainThread
        void sendSuccess(String e);

        @MainThread
        void sendFail(String e);
    }
    //---------- presenter -----------------------------------------------------------------------
    interface Presenter extends IPresenter<View> {

         void getData(String... params);

         void sendWork(String... params);
    }
}
