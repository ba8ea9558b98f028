/*
 * Defines the MVP contract for the teacher's screen showing who has submitted a homework. The View
 * shows the student list and the results of urging and sending reviews. The Presenter takes string
 * parameters for loading, urging and decorating. The Model runs the matching requests and reports
 * back through an ICallback with a Context.
 */
package com.lorvitix.yifenceng.teacher.homeworksubmitdetail;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.analyse.module.ListStudentsWithGroupBean;

public interface ISubmitDetailContract {
    interface View extends IView {
        void initParam();

        void initListener();

        void getData();

        /**
         * Receives the whole response wrapper, which the presenter forwards unchanged from the
         * model.
         */
        void showSuccess(BaseBean<ListStudentsWithGroupBean> mData);
        void showFail(String e);
        void showProgress();
        void dismissProgress();

        //催作业
        void urge();

        void urgeSuccess(String message);

        void urgeFail(String message);

        //去点评

        void sendSuccess(String message);

        void sendFail(String message);

        void decorate();
    }

    interface Presenter extends IPresenter<View> {

       /**
        * Parameters are passed straight through to the model, which reads them by position.
        */
       void getData(String... params);

        void urge(String... params);

        void decorate(String... params);
    }

    interface Model extends IModel {
        void getData(ICallback<BaseBean<ListStudentsWithGroupBean>> iCallback, Context context, String... params);

        void urge(ICallback<BaseStringBean> iCallback, Context context, String... params);

        void decorate(ICallback<BaseStringBean> iCallback, Context context, String... params);
    }
}
