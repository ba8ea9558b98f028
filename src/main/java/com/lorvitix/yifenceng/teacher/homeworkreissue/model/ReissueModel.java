/*
 * Sends the two homework-reissue requests through ExerciseService: getReissueStudent fetches the
 * students and reissueHomework sends the homework. Each method logs its parameters, builds a
 * Retrofit Call from the first two, and posts it with HttpHelper. It then relays the parsed bean
 * or the failure message to the given ICallback. The model holds no per-request state, and
 * getInstance hands out one lazily created shared instance.
 */
package com.lorvitix.yifenceng.teacher.homeworkreissue.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.homeworkreissue.IReissueContract;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ReissueModel implements IReissueContract.Model {

    private static ReissueModel model = null;

    /**
     * The instance is created on the first call. The second null check inside the lock stops two
     * racing threads from each creating one.
     */
    public static ReissueModel getInstance() {
        if (model == null) {
            synchronized (ReissueModel.class) {
                if (model == null) {
                    model = new ReissueModel();
                }
            }
        }
        return model;
    }

    @Override
    public void getData(final ICallback<BaseListBean<StudentListBean>> iCallback, final Context context, String... params) {

        // Every parameter is logged at error level under the HttpHelper tag, including any beyond
        // the two that are sent.
        for (String param : params) {
            LogUtils.e("HttpHelper", param);
        }

        // At least two params are required, because fewer throw ArrayIndexOutOfBoundsException
        // before any request is made.
        Call<ResponseBody> call = ServiceHelper.getInstance().<ExerciseService>getService(context, ExerciseService.class)
                .getReissueStudent(params[0], params[1]);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<StudentListBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // The numeric code is dropped, so only the message reaches the callback.
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<StudentListBean> data) {
                iCallback.success(data);
            }
        });
    }

    @Override
    public void sendWork(final ICallback<SendWorkBean> iCallback, final Context context, String... params) {
        for (String param : params) {
            LogUtils.e("HttpHelper", param);
        }

        // This has the same two-parameter requirement as getData. The parsed SendWorkBean is
        // passed through unchanged, and its own code is judged by the caller.
        Call<ResponseBody> call = ServiceHelper.getInstance().<ExerciseService>getService(context, ExerciseService.class)
                .reissueHomework(params[0], params[1]);

        HttpHelper.getInstance().post(call, new HttpCallback<SendWorkBean>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, SendWorkBean data) {
                iCallback.success(data);
            }
        });
    }
}
