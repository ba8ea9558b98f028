/*
 * Sends two network requests and hands their results back to a caller-supplied ICallback: one
 * fetches a homework ranking list through getHomeWorkRank, the other sends a decorateRank request.
 * Both methods log every argument, build a Retrofit call from ExerciseService using the first
 * three strings, and pass it to HttpHelper.post. HttpHelper.post reports back through an
 * HttpCallback, either with a parsed bean or with an error. The parsed bean or the error message
 * is passed on unchanged.
 */
package com.lorvitix.yifenceng.teacher.decorate.model;

import android.content.Context;

import com.lorvitix.yifenceng.analyze.bean.TestRankingBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.decorate.IDecorateContract;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DecorateModel implements IDecorateContract.Model {
    private static DecorateModel model;

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists,
     * and the inner one stops two threads that both saw null from each creating an instance.
     */
    public static DecorateModel getInstance() {
        if (model == null) {
            synchronized (DecorateModel.class) {
                if (model == null) {
                    model = new DecorateModel();
                }
            }
        }
        return model;
    }

    @Override
    public void getData(final ICallback<BaseListBean<TestRankingBean>> iCallback, Context context, String... str) {
        // Every argument is logged, including any beyond the three that are actually sent.
        for (String log : str) {
            LogUtils.e("HttpHelper", log);
        }
        // str must hold at least three values; with fewer, an ArrayIndexOutOfBoundsException is
        // thrown here before any request is made.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).getHomeWorkRank(str[0], str[1], str[2]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<TestRankingBean>>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<TestRankingBean> stringBaseBean) {
                iCallback.success(stringBaseBean);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // The numeric code is dropped; only the message reaches the caller.
                iCallback.fail(errorMessage);
            }
        });
    }

    @Override
    public void decorate(final ICallback<BaseStringBean> iCallback, Context context, String... str) {
        for (String log : str) {
            LogUtils.e("HttpHelper", log);
        }
        // Same three-argument precondition as getData.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).decorateRank(str[0], str[1], str[2]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseStringBean>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseStringBean stringBaseBean) {
                iCallback.success(stringBaseBean);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                iCallback.fail(errorMessage);
            }
        });
    }
}
