/*
 * Declares the model, presenter and view roles for the student error book screens and their
 * collection and search variants, so each implementation is wired against a shared shape. A model
 * fetches through an ICallback given a Context and string arguments. A presenter takes only the
 * arguments and is tied to its view type through IPresenter. The view receives the progress,
 * success and failure calls.
 */
package com.lorvitix.yifenceng.student.studenterrorbook;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;

import java.util.List;

public interface IStudentErrorBookContract {

    /**
     * Both fetch methods deliver a StudentErrorBookBean through the callback; the meaning of each
     * position in args is left to the caller and the implementation.
     */
    interface Model extends IModel {
        void getData(ICallback<StudentErrorBookBean> iCallback, Context context, String ... args);
        void getAllData(ICallback<StudentErrorBookBean> iCallback, Context context, String ... args);
    }

    interface CollectionModel<T> extends IModel{
        void getData(ICallback<T> iCallback, Context context, String ... args);
    }

    /**
     * CollectionSearchModel and SearchModel declare the same single method; only the type name
     * separates them.
     */
    interface CollectionSearchModel<T> extends IModel{
        void getAllData(ICallback<T> iCallback, Context context, String ... args);
    }

    interface SearchModel<T> extends IModel{
        void getAllData(ICallback<T> iCallback, Context context, String ... args);
    }

    interface ErrorBookModel<T> extends IModel{
        void getData(ICallback<T> iCallback, Context context, String ... args);
    }

    /**
     * View here means the nested View interface at the end of this contract, whose success call
     * takes a StudentErrorBookBean.
     */
    interface Presenter extends IPresenter<View> {
        void getData(String ... args);
        void getAllData(String ... args);
    }

    interface CollectionPresenter extends IPresenter<CollectionView> {
        void getData(String ... args);
        void getAllData(String ... args);
    }

    interface SearchPresenter extends IPresenter<SearchView> {
        void getAllData(String ... args);
    }

    interface CollectionSearchPresenter extends IPresenter<CollectionSearchView> {
        void getAllData(String ... args);
    }

    interface ErrorBookPresenter extends IPresenter<ErrorBookView> {
        void getData(String ... args);
        void getAllData(String ... args);
    }

    interface ScreenView extends IView{
        void initChapterRv();
        void initRecyclerView();
    }

    /**
     * Unlike the generic views, its success call is fixed to a BaseBean of QuestionInfo while
     * CollectionModel stays generic, so the presenter joining them has to use that type.
     */
    interface CollectionView extends IView{
        void initParam();
        void initView();
        void showProgress();
        void dismissProgress();
        void showSuccess(BaseBean<QuestionInfo> data);
        void showFail(String msg);
        void getData();
        void refreshData();
    }

    interface SearchView<T> extends IView{
        void showProgress();
        void dismissProgress();
        void showSuccess(T data);
        void showFail(String msg);
        void getAllData();
    }

    interface CollectionSearchView<T> extends IView{
        void showProgress();
        void dismissProgress();
        void showSuccess(T data);
        void showFail(String msg);
        void getAllData();
    }
    interface ErrorBookView<T> extends IView{
        void showProgress();
        void dismissProgress();
        void showSuccess(T data);
        void showFail(String msg);
        void getData();
    }

    /**
     * distributeData takes a raw JSON string, and getBookList and getChapterList return lists of
     * BookBean and ChapterBean.
     */
    interface ActivityView extends IView {
        void initFragment();
        void initDrawer();
        void refreshData();
        void openDrawer();
        void closeDrawer();
        void getDataFromLocal();
        void distributeData(String json);

        List<BookBean> getBookList();
        List<ChapterBean> getChapterList();

        void showProgress();
        void dismissProgress();
    }

    interface View extends IView {
        void initParam();
        void initView();
        void showProgress();
        void dismissProgress();
        void showSuccess(StudentErrorBookBean data);
        void showFail(String msg);
        void getData();
        void refreshData();
    }
}
