/*
 * Fetches question resources through QuestionService and reports to an ICallback, with load()
 * called first and success or fail called from the HttpHelper callback. getData requests chapter
 * resources and getAllData requests all resources. Both post a Retrofit call through HttpHelper.
 */
package com.lorvitix.yifenceng.teacher.resources.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.QuestionService;
import com.lorvitix.yifenceng.teacher.resources.IResourcesContract;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class BasisModel implements IResourcesContract.IBasisModel {
    private static BasisModel model;

    /**
     * Builds a new BasisModel on every call, so callers never share one instance.
     */
    public static BasisModel getInstance() {
        return new BasisModel();
    }

    /**
     * Needs at least six arguments, and arg[4] is optional. When it is null, empty or "0", the
     * five-argument getChapterResources overload is called without it. For example,
     * {a,b,c,d,"0",f} sends (a,b,c,d,f), while a non-zero arg[4] sends all six. Fewer than six
     * arguments throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void getData(final ICallback<BaseBean<QuestionInfo>> iCallback, final Context mContext, String... arg) {
        // load is signalled before the call is built or posted.
        iCallback.load();
        Call<ResponseBody> call = null;
        if (TextUtils.isEmpty(arg[4]) || arg[4].equals("0")) {
            call = ServiceHelper.getInstance().getService(mContext, QuestionService.class).getChapterResources(arg[0], arg[1], arg[2], arg[3],
                    arg[5]);
        } else {
            call = ServiceHelper.getInstance().getService(mContext, QuestionService.class).getChapterResources(arg[0], arg[1], arg[2], arg[3],
                    arg[4], arg[5]);
        }
        // Every argument is logged at error level, including any the request did not use.
        for (String a : arg
                ) {
            LogUtils.e("HttpHelper请求参数：chapter" + a);
        }

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                // The code and server message are dropped in favour of the fixed "响应失败", unlike
                // getAllData, which passes the message through.
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                // A response that is not successful reaches the caller as fail with "接收失败", not as
                // success.
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("接收失败");
                }
            }
        });
    }

    /**
     * Needs at least five arguments and sends exactly the first five to getAllResources. Any extra
     * ones are only logged.
     */
    @Override
    public void getAllData(final ICallback<BaseBean<QuestionInfo>> iCallback, final Context context, String... arg) {
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, QuestionService.class).getAllResources(arg[0], arg[1], arg[2], arg[3],
                arg[4]);
        for (String a : arg
                ) {
            LogUtils.e("请求参数：submaterial" + a);
        }
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // Forwards HttpCallback's message unchanged.
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("接收失败");
                }
            }
        });

    }


}
