/*
 * Loads one page of homework exercises for a class and hands it to AllHomeworkFragment. getData
 * shows progress, builds the request through ServiceHelper and posts it with HttpHelper, whose
 * callback hides progress and shows either the parsed AllHomeworkBean or an error code. The latest
 * call is kept so onDestroyView can cancel it and drop the view, after which each callback's null
 * check on mView skips all view updates.
 */
package com.lorvitix.yifenceng.teacher.analyse.presenter;

import com.lorvitix.yifenceng.analyze.bean.AllHomeworkBean;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.SchoolService;
import com.lorvitix.yifenceng.teacher.analyse.view.fragment.AllHomeworkFragment;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class AllHomeWorkPresenter {
    String TAG = getClass().getSimpleName();
    private AllHomeworkFragment mView;

    private final Gson mGson;
    private Call<AllHomeworkBean> mClassListExercises;
    private Call<ResponseBody> mClassListCall;

    public AllHomeWorkPresenter(AllHomeworkFragment view) {
        this.mView = view;
        mGson = new Gson();
    }


    public void getData(String classID, int currentpage, int pageSize) {
        if (mView != null) {
            mView.showProgress();
        }


        // mView is dereferenced here without a null check, so getData must run only while the
        // fragment is attached; the stored call is replaced on every getData, so onDestroyView
        // cancels only the newest request.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mView.getActivity(), SchoolService.class).getClassListExercises(classID, currentpage, pageSize);
        mClassListCall = call;
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<AllHomeworkBean>>(mView.getActivity()) {
            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.dismissProgress();
                }

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<AllHomeworkBean> data) {

                if (mView != null) {
                    mView.dismissProgress();
                }
                LogUtils.e(TAG, response.code() + "\t" + "mClassListExercises ");
                // Data is shown only when HTTP succeeded, a body exists and the server's code is
                // 0; any other case reports the HTTP status, which is still 200 when only the
                // server code is nonzero.
                if (response.isSuccessful() && response.body() != null && data.getCode() == 0) {
                    if (mView != null) {
                        mView.showData(data.getData());
                    }

                } else {

                    if (mView != null) {
                        mView.showFailed("错误码: " + response.code());
                    }

                }
            }
        });


    }

    /**
     * Cancels the pending requests, then clears the view so any callback that still arrives skips
     * the view updates.
     */
    public void onDestroyView() {
        if (mClassListExercises != null) {
            mClassListExercises.cancel();
        }
        if (mClassListCall != null) {
            mClassListCall.cancel();
        }
        mView = null;
    }
}
