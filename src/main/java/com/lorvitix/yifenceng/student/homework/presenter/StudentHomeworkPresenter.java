/*
 * Loads one page of a class's homework for StudentHomeworkFragment and reports the outcome back to
 * it. getData builds a call through ServiceHelper's ExerciseService and hands it to HttpHelper,
 * whose HttpCallback receives the body parsed as BaseListBean<HomeworkInfo>. The fragment
 * reference is the shared state: onDestroyView clears it, and both callback paths check it before
 * touching the view, so a reply arriving after teardown is dropped.
 */
package com.lorvitix.yifenceng.student.homework.presenter;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.student.homework.bean.HomeworkInfo;
import com.lorvitix.yifenceng.student.homework.view.StudentHomeworkFragment;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StudentHomeworkPresenter {

    private StudentHomeworkFragment mView;
    String TAG = getClass().getSimpleName();
    private Call<HomeworkInfo> mStudentListExercises;
    /**
     * Fixed page size sent with every request, so each page asks for 10 items.
     */
    private int mPageSize=10;

    public StudentHomeworkPresenter(StudentHomeworkFragment view) {
        mView = view;
    }

    /**
     * 关闭请求
     */
    public void onDestroyView() {
        if (mStudentListExercises != null)
            mStudentListExercises.cancel();
        // Cleared after cancelling, so late callbacks see null and skip all UI calls.
        mView = null;
    }

    /**
     * 根据班级id。获取对应学生作业列表
     *
     * @param pageNum
     * @param class_id
     *
     */
    public void getData(int pageNum, String class_id) {
        if (mView != null) mView.showProgress();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mView.getActivity(), ExerciseService.class)
                .getStudentListExercises(pageNum, mPageSize, class_id);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<HomeworkInfo>>(mView.getActivity()) {
            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFailed(message);
                }

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<HomeworkInfo> data) {
                if (mView != null) mView.dismissProgress();
                // Logs the HTTP status under the class-name tag, for example
                // "200\tmStudentListExercises".
                LogUtils.e(TAG, response.code() + "\t" + "mStudentListExercises");

                // Data is shown only when the HTTP status is 2xx, a body exists and the server
                // code is 0. Otherwise the code itself becomes the message, so code 3 shows "3".
                if (response.isSuccessful() && response.body() != null && data.getCode() == 0) {
                    if (mView != null) {
                        mView.dismissProgress();
                        mView.showData(data.getData());
                    }

                } else {
                    // Exceptions thrown while reporting the failure are printed rather than
                    // rethrown, so the callback still returns normally.
                    try {
                        if (mView != null) {
                            mView.dismissProgress();
                            mView.showFailed(data.getCode() + "");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
