/*
 * Turns presenter calls into network requests on ExerciseService. Each method logs its parameters,
 * builds a Retrofit call through ServiceHelper with the given Context, and posts it through
 * HttpHelper. The HttpCallback's outcome is relayed to the caller's ICallback: the parsed bean on
 * success, and only the message on failure, so the numeric error code stops here.
 */
package com.lorvitix.yifenceng.teacher.homeworksubmitdetail.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.analyse.module.ListStudentsWithGroupBean;
import com.lorvitix.yifenceng.teacher.homeworksubmitdetail.ISubmitDetailContract;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SubmitDetailModel implements ISubmitDetailContract.Model {

    /**
     * Shared instance created lazily by getInstance.
     */
    private static SubmitDetailModel model;

    /**
     * Checks for null again under the class lock so concurrent first calls build a single
     * instance.
     */
    public static SubmitDetailModel getInstance() {
        if (model == null) {
            synchronized (SubmitDetailModel.class) {
                if (model == null) {
                    model = new SubmitDetailModel();
                }
            }
        }
        return model;
    }

    @Override
    public void getData(final ICallback<BaseBean<ListStudentsWithGroupBean>> iCallback, final Context context, String... params) {
        // Each parameter is logged at error level under the HttpHelper tag before the request.
        for (String param : params) {
            LogUtils.e("HttpHelper", param);
        }
        // Expects at least two parameters; fewer throws ArrayIndexOutOfBoundsException before any
        // request is made. Extra ones are logged but not sent.
        final Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).getHomeworkListStudentsWithGroup(params[0], params[1]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<ListStudentsWithGroupBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<ListStudentsWithGroupBean> mData) {
                iCallback.success(mData);
            }
        });
    }

    @Override
    public void urge(final ICallback<BaseStringBean> iCallback, final Context context, String... params) {
        for (String param : params) {
            LogUtils.e("HttpHelper", param);
        }
        // Reads the first two parameters, in the same way as getData.
        final Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).urgeExercise(params[0], params[1]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseStringBean>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseStringBean data) {
                iCallback.success(data);
            }
        });
    }

    @Override
    public void decorate(final ICallback<BaseStringBean> iCallback, final Context context, String... params) {
        for (String param : params) {
            LogUtils.e("HttpHelper", param);
        }
        // Needs four parameters, passed to decorateWork in order; a shorter array fails with
        // ArrayIndexOutOfBoundsException.
        final Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).decorateWork(params[0], params[1], params[2], params[3]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseStringBean>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseStringBean data) {
                iCallback.success(data);
            }
        });
    }
}
