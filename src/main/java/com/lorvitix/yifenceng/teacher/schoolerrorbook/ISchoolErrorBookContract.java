/*
 * Defines the three roles of the school error-book screen. The presenter takes the query filters
 * from the view. The model runs the request and reports back through an ICallback. The view
 * receives progress, result and failure calls.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

public interface ISchoolErrorBookContract {
    interface ISchoolErrorPresenter extends IPresenter<ISchoolErrorView> {
        void getData(String subject, String wrong_type, double start_rate, double end_rate,int cpn, int page,String type,String phase);
    }

    interface ISchoolErrorModel extends IModel {
        /**
         * Takes the presenter's filters plus the callback and Context; the presenter's last string
         * argument arrives here unchanged as bookID.
         */
        void getData(ICallback<BaseBean<QuestionInfo>> callback, Context context, String subject, String wrong_type, double start_rate, double end_rate, int cpn, int page, String type, String bookID);
    }

    interface ISchoolErrorView extends IView {
        void showSuccess(BaseBean<QuestionInfo> info);

        void showFail(String msg);

        void showProgress();

        void dismissProgress();

        void initPop();

        void initData();

        void initScreenPop();
    }
}
