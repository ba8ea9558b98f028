/*
 * Contract for the teacher's student-management screen, grouping its View, Model and Presenter
 * interfaces. The Presenter takes class or student IDs as varargs, and the Model receives the same
 * IDs plus an ICallback and a Context. The Model delivers a StudentManageListBean for loads and a
 * BaseStringBean for level updates and deletions. The View has progress, success and failure
 * hooks, and the ones marked @MainThread must be called on the UI thread.
 */
package com.lorvitix.yifenceng.teacher.studentmanage;

import android.content.Context;
import android.support.annotation.MainThread;

import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.base.IModel;
import com.lorvitix.yifenceng.base.IPresenter;
import com.lorvitix.yifenceng.base.IView;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.teacher.studentmanage.model.StudentManageListBean;

public interface IStudentManageContract {

    interface View extends IView {

        void initParam();

        void getData();

        void showProgress();

        void dismissProgress();

        void showSuccess(StudentManageListBean bean);

        void showFail(String msg);

        void initListener();

        void updateLevel();

        void deleteStudent();

        void initTouchListener();

        @MainThread
        void updateSuccess(String msg);

        @MainThread
        void updateFail(String msg);

        @MainThread
        void deleteSuccess(String msg);

        @MainThread
        void deleteFail(String msg);
    }

    interface Model extends IModel {
        void getData(ICallback<StudentManageListBean> callback, Context context, String... classId);

        void updateLevel(ICallback<BaseStringBean> callback, Context context, String... updateIds);

        void deleteStudent(ICallback<BaseStringBean> callback, Context context, String... deleteIds);
    }

    interface Presenter extends IPresenter<IStudentManageContract.View> {
        void getData(String... classId);

        void updateLevel(String... updateIds);

        void deleteStudent(String... deleteIds);
    }
}
