/*
 * Declares the view, model and presenter contracts for a teacher resources screen. IResourceView
 * covers tab, drop-down and fragment setup. Three parallel pairs, Basis, High and Mid, each join a
 * view to a presenter whose getData and getAllData take string varargs. Each view shows progress,
 * a success with a BaseBean of QuestionInfo, or a failure message. Only the Basis pair has a
 * model.
 */
package com.lorvitix.yifenceng.teacher.resources;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

public interface IResourcesContract {

    interface IResourceView extends IView {

        void initViews();

        void initTab();

        void setCurrentTab(int tab);

        void initDropDown();

        void initFragment();

        void refreshFragmentData();

        void getChapter(String t_list);

        void initJsonData();

        void initChapterDown();

        void initSubSectionDown();

        void initSectionDown();

    }

    interface IBasisModel extends IModel {
        /**
         * Both methods return void and hand their BaseBean result to the given callback, so a
         * caller gets data only through ICallback.
         */
        void getData(ICallback<BaseBean<QuestionInfo>> callback, Context context, String... obj);


        void getAllData(ICallback<BaseBean<QuestionInfo>> callback, Context context, String... obj);
    }

    interface IBasisView extends IView {
        void initViews();


        void initData();

        void refreshData();

        void showProgress();

        void dismissProgress();


        void showSuccess(BaseBean<QuestionInfo> baseInfo);

        void showFail(String msg);

    }

    /**
     * Binding IPresenter to IBasisView types the attached view, so this presenter pairs only with
     * a Basis view. The High and Mid presenters repeat this pattern with their own view types.
     */
    interface IBasisPresenter extends IPresenter<IBasisView> {
        void getData(String... obj);

        void getAllData(String... obj);
    }


    interface IHighView extends IView {


        void initViews();


        void initData();

        void refreshData();

        void showProgress();

        void dismissProgress();


        void showSuccess(BaseBean<QuestionInfo> baseInfo);

        void showFail(String msg);

    }

    interface IHighPresenter extends IPresenter<IHighView> {
        void getData(String... obj);

        void getAllData(String... obj);
    }

    interface IMidView extends IView {


        void initViews();


        void initData();

        void refreshData();

        void showProgress();

        void dismissProgress();


        void showSuccess(BaseBean<QuestionInfo> baseInfo);

        void showFail(String msg);

    }

    interface IMIdPresenter extends IPresenter<IMidView> {
        void getData(String... obj);

        void getAllData(String... obj);
    }

}
