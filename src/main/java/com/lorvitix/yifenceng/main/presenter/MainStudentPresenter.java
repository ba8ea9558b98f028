/*
 * Fetches the number of unfinished exercises from the server and uses it to show or hide a red dot
 * on the student home screen. getUnfinishedExercisesCount builds the service, stores the Call in a
 * field and enqueues it. The callback shows the dot only when a successful response with body code
 * 0 carries a count above zero, and hides it in every other case. onDestroy cancels the stored
 * call and drops the view reference, and each callback path checks the view for null before
 * touching it.
 */
package com.lorvitix.yifenceng.main.presenter;

import android.view.View;

import com.lorvitix.yifenceng.main.MainStudentActivity;
import com.lorvitix.yifenceng.main.bean.UnfinishedExercisesCountBean;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.utils.BeanServiceUtils;
import com.lorvitix.yifenceng.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页
 */

public class MainStudentPresenter {
    //界面
    private MainStudentActivity mView;
    public String TAG = getClass().getSimpleName();
    /**
     * Holds only the latest request: calling getUnfinishedExercisesCount again overwrites it, so
     * onDestroy cancels just that last one.
     */
    private Call<UnfinishedExercisesCountBean> mUnfinishedExercisesCount;

    public MainStudentPresenter(MainStudentActivity view) {
        this.mView = view;
    }


    /**
     * 获取未完成练习数量
     */
    public void getUnfinishedExercisesCount() {
        ExerciseService service = BeanServiceUtils.createService(ExerciseService.class);
        mUnfinishedExercisesCount = service.getUnfinishedExercisesCount();
        mUnfinishedExercisesCount.enqueue(new Callback<UnfinishedExercisesCountBean>() {
            @Override
            public void onResponse(Call<UnfinishedExercisesCountBean> call, Response<UnfinishedExercisesCountBean> response) {
                LogUtils.e(TAG, response.code() + "\tmClassListExercises ");
                // All three checks must pass. A non-2xx status, an empty body or a body code other
                // than 0 falls to the else branch and hides the dot.
                if (response.isSuccessful() && response.body() != null && response.body().getCode() == 0) {
                    LogUtils.e(TAG, call.toString() + "\t网络请求成功 ");
                    int num = response.body().getData();
                    LogUtils.e(TAG, "未完成作业数量" + "\t" + num + "\t网络请求成功 ");
                    // Example: a count of 3 shows the dot, while 0 or a negative count hides it.
                    if (num > 0) {
                        if (mView != null) {
                            mView.redDotIsShow(View.VISIBLE);
                        }
                    } else {
                        if (mView != null) {
                            mView.redDotIsShow(View.INVISIBLE);
                        }
                    }
                } else {
                    LogUtils.e(TAG, call.toString() + "\t网络请求失败,原因:" + response.code());
                    LogUtils.e(TAG, "错误码: " + response.code());
                    if (mView != null) {
                        mView.redDotIsShow(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<UnfinishedExercisesCountBean> call, Throwable t) {
                LogUtils.e(TAG, call.toString() + "\t" + t.toString());
                // Network errors land here, and so does a call cancelled by onDestroy; by then
                // mView is null, so the destroyed screen is not touched.
                if (mView != null) {
                    mView.redDotIsShow(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * 界面销毁,请求取消
     */
    public void onDestroy() {
        // The field stays null until the first request is made, which is why it is checked.
        if (mUnfinishedExercisesCount != null) {
            mUnfinishedExercisesCount.cancel();
        }
        // Clearing the view after cancelling means any callback still delivered finds null and
        // skips the UI update.
        mView = null;
    }


}
