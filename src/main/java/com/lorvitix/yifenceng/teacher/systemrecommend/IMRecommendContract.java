/*
 * Declares the view, model and presenter roles for a screen that loads a BaseBean of QuestionInfo.
 * The presenter takes string arguments, the model reports through an ICallback with a Context, and
 * the view shows the result, a failure message or a progress indicator.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

public interface IMRecommendContract {
    interface View extends IView {

        void showSuccess(BaseBean<QuestionInfo> t);

        void showFail(String msg);

        void showProgress();

        void dismissProgress();

        void initData();

    }

    interface Model extends IModel {
        void getData(ICallback<BaseBean<QuestionInfo>> callback, Context context,
                     String... strings);
    }

    interface Presenter extends IPresenter<View> {

        void getData(String... strings);

    }
}
