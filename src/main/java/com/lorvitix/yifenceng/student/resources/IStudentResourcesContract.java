/*
 * Defines the model, presenter and view contracts for the student resources screen. The
 * presenter's getData takes only the textbook and course ids. The model's getData also needs a
 * callback and a context, so the presenter must supply both. The view receives progress, success
 * and failure calls.
 */
package com.lorvitix.yifenceng.student.resources;

import android.content.Context;

import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;

import java.util.List;

public interface IStudentResourcesContract {

    interface IResourceModel extends IModel {
        /**
         * Results come back only through iCallback, since the method returns nothing.
         */
        void getData(ICallback<List<ChapterBean>> iCallback, Context context, int textbook_pid, String textbook_id, int course_id);
    }


    interface IResourcePresenter extends IPresenter<IResourceView> {
        void getData(int textbook_pid, String textbook_id, int course_id);
    }


    interface IResourceView extends IView {
        //初始化Tab
        void initTab();

        //设置当前第几个Tab被选中
        void setCurrentTab(int index);

        void getData();

        void showProgress();

        void showFail(String e);

        void showSuccess(List<ChapterBean> data);

        void dismissProgress();
    }


}
