/*
 * Groups the view, presenter and model roles of the class error book screen as nested interfaces.
 * The view shows a loading bar, a result or a failure message, and the two filter pop-ups. The
 * presenter's getData takes the filter and paging arguments. The model's getData reports through a
 * callback whose BaseBean<QuestionInfo> type is the same one showSuccess accepts.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

public interface IClassErrorBookContract {
    interface IClassErrorView extends IView {
        void initData();

        void showSuccess(BaseBean<QuestionInfo> bean);//成功
        void showFail(String message);//失败
        void showProgress();//加载进度条
        void dismissProgress();//关闭进度条

        void initPop();//弹出本书目录， 筛选用
        void initScreenPop();//弹出筛选
    }


    interface IClassErrorPresenter extends IPresenter<IClassErrorView> {
        void getData(String phone,String token,String classId,
                            double type1,double type2,
                            int page,int pageSize,String arg1,String arg2);


    }


    interface IClassErrorModel extends IModel {
        /**
         * The callback comes first, then a Context, then the same nine arguments in the same order
         * as the presenter's getData, so they can be forwarded unchanged.
         */
        void getData(ICallback<BaseBean<QuestionInfo>> callback,Context context,
                            String phone,String token,String classId,
                            double type1,double type2,
                            int page,int pageSize,String arg1,String arg2);
    }
}
