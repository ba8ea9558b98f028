/*
 * Connects the student-management screen to its model. Each View action becomes a model call, and
 * the callback results become View calls. Every callback checks mView for null first, so results
 * that arrive while no view is held are dropped. Progress is dismissed before a result is shown,
 * except on getData's success path.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BasePresenter;
import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.studentmanage.IStudentManageContract;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageListBean;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageModel;

public class StudentManagePresenter extends BasePresenter<IStudentManageContract.View, IStudentManageContract.Model>
        implements IStudentManageContract.Presenter {
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static StudentManagePresenter minePresenter;

    /**
     * Double-checked creation: the inner check under the class lock stops two threads that both
     * saw null from each making an instance.
     */
    public static StudentManagePresenter getInstance() {
        if (minePresenter == null) {
            synchronized (StudentManagePresenter.class) {
                if (minePresenter == null) {
                    minePresenter = new StudentManagePresenter();
                }
            }
        }
        return minePresenter;
    }

    @Override
    public void attachView(IStudentManageContract.View view, Context context) {
        // mModel is set before the base attach runs, so a model exists whenever a view is
        // attached. A new model is made on every attach.
        mModel = new StudentManageModel();
        super.attachView(view, context);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void getData(String... params) {
        mModel.getData(new ICallback<StudentManageListBean>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(StudentManageListBean data) {
                if (mView != null) {
                    // Here the data is shown before the progress is dismissed, unlike the other
                    // two success paths.
                    mView.showSuccess(data);
                    mView.dismissProgress();
                }

            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFail(e);
                }

            }
        }, context, params);
    }

    @Override
    public void updateLevel(String... params) {
        mModel.updateLevel(new ICallback<BaseStringBean>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseStringBean data) {
                if (mView != null) {
                    mView.dismissProgress();
                    // A reply that arrives can still report failure. Code 0 goes to updateSuccess,
                    // and any other code goes to updateFail with the server's message.
                    if(data.getCode() == 0){
                        mView.updateSuccess(data.getMessage());
                    }else{
                        mView.updateFail(data.getMessage());
                    }
                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    // A transport failure also goes to updateFail, so the view can tell it apart
                    // from a rejected update only by the message text.
                    mView.updateFail(e);
                }
            }
        }, context, params);
    }

    @Override
    public void deleteStudent(String... params) {
        // The model needs at least two params here and passes them in order to the delete request.
        mModel.deleteStudent(new ICallback<BaseStringBean>() {
            @Override
            public void load() {
                if (mView != null) {
                    mView.showProgress();
                }
            }

            @Override
            public void success(BaseStringBean data) {
                if (mView != null) {
                    mView.dismissProgress();
                    // Same split as updateLevel: code 0 means deleted, and any other code is
                    // passed to deleteFail with the server's message.
                    if(data.getCode() == 0){
                        mView.deleteSuccess(data.getMessage());
                    }else{
                        mView.deleteFail(data.getMessage());
                    }

                }
            }

            @Override
            public void fail(String e) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.deleteFail(e);
                }
            }
        }, context, params);
    }
}
