/*
 * Declares the interfaces for a school resource screen split into presenter, view and model, plus
 * interfaces for the hosting activity and a filter screen. The presenter's getData forwards string
 * parameters to the model. The model's result arrives as a BaseBean<QuestionInfo> through an
 * ICallback and is shown through the view's showSuccess or showFail.
 */
package com.lorvitix.yifenceng.teacher.schoolresource;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

import java.util.List;

public interface ISchoolResourceContract {

    interface Presenter extends IPresenter<View> {
        void getData(String... param);
    }

    interface View extends IView {
        void initParam();

        void getData();

        void initView();

        void refreshData();

        void showSuccess(BaseBean<QuestionInfo> baseBean);

        void showFail(String result);

        void showProgress();

        void dismissProgress();
    }

    interface Model extends IModel {
        /**
         * Takes the callback first, then a Context, then the same variable string parameters the
         * presenter receives; the varargs signature also allows an empty parameter list.
         */
        void getData(ICallback<BaseBean<QuestionInfo>> callback, Context mContext, String... param);
    }

    interface ActivityView extends IView {

        void initDrawer();

        void getDataFromLocal();

        void refreshData();

        void initFragment();

        List<BookBean> getBookList();

        List<ChapterBean> getChapterList();

        void showProgress();

        void dismissProgress();

        void openDrawer();

        void closeDrawer();

        void distributeData(String option);
    }

    interface ScreenView extends IView {
        void initChapterRv();
        void initRecyclerView();
    }

}
