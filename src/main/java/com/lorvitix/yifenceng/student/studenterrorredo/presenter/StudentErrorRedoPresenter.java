/*
 * Loads error-book data for the error-redo screen and passes the results to its view. attachView
 * creates the model and keeps the context. getData then asks that model for a StudentErrorBookBean
 * and turns the callback's load, success and fail into progress, data and error calls on the view.
 * attachView must run before getData, because mModel and mContext are only set there.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorredo.IStudentErrorRedoContract;
import com.lorvitix.yifenceng.student.studenterrorredo.model.StudentErrorRedoModel;

public class StudentErrorRedoPresenter extends BasePresenter<IStudentErrorRedoContract.View, IStudentErrorRedoContract.Model> implements IStudentErrorRedoContract.Presenter {


    /**
     * 懒汉式单例（双重检查）
     */
    private static StudentErrorRedoPresenter minePresenter;

    /**
     * Double-checked lazy creation: the outer null check avoids taking the lock once the instance
     * exists, and the inner check, made while holding the class lock, stops two threads from both
     * creating one.
     */
    public static StudentErrorRedoPresenter getInstance() {
        if (minePresenter == null) {
            synchronized (StudentErrorRedoPresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new StudentErrorRedoPresenter();
                }
            }
        }
        return minePresenter;
    }

    private Context mContext;


    @Override
    public void attachView(IStudentErrorRedoContract.View view, Context mContext) {
        // A fresh model is made on every attach, before super.attachView runs.
        mModel = new StudentErrorRedoModel();
        this.mContext = mContext;
        super.attachView(view, mContext);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... arg) {
        // The varargs are handed to the model unchanged with the stored context. Each callback
        // does nothing when mView is null.
        mModel.getData(new ICallback<StudentErrorBookBean>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(StudentErrorBookBean data) {
                // On success the data reaches the view before the progress is dismissed; on
                // failure the order is reversed.
                if (mView != null) {
                    mView.addData(data);
                    mView.dismissProgress();
                }

            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFailed(e);
                }
            }
        }, mContext, arg);

    }


}
