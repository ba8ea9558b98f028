/*
 * Fetches the class list for the analysis screen and hands it to AnalyseFragment. getData posts
 * the request, and its callback shows either the ClassesListBean list or an error message,
 * dismissing progress in both cases; the presenter itself never shows progress. onDestroyView
 * drops the view so later results are ignored.
 */
package com.lorvitix.yifenceng.teacher.analyse.presenter;

import com.lorvitix.yifenceng.analyze.bean.ClassesListBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.AnalyseFragment;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AnalysePresenter {

    String TAG = getClass().getSimpleName();
    private AnalyseFragment mView;
    private Call<ClassesListBean> mClassesListBeanCall;
    private Gson mGson;

    public AnalysePresenter(AnalyseFragment view) {
        mView = view;
        mGson = new Gson();
    }

    public void getData() {
        // mView.getActivity() is called without a null check, so this needs a live fragment; the
        // call is not stored in mClassesListBeanCall, so after onDestroyView it finishes and its
        // result is dropped by the null checks.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mView.getActivity(), ExerciseService.class).getClasses();
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<ClassesListBean>>(mView.getActivity()) {
            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.dismissProgress();
                    mView.showFailed(message);
                }

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ClassesListBean> data) {

                if (mView != null) {
                    // Success needs HTTP success and server code 0, without a body check;
                    // otherwise the HTTP status is shown.
                    if (response.isSuccessful()&&data.getCode()==0) {
                        LogUtils.e(TAG, "网络请求成功  mClassesListBeanCall");
                        mView.showData(data.getData());
                    } else {


                        mView.showFailed("错误码: " + response.code());
                    }
                    // Progress is dismissed after either outcome is shown, and only while the view
                    // is attached.
                    mView.dismissProgress();
                }
            }
        });


    }

    public void onDestroyView() {
        if (mClassesListBeanCall != null) {
            mClassesListBeanCall.cancel();
        }

        mView = null;
    }


}
