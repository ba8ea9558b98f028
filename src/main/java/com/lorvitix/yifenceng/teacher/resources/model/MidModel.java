/*
 * Requests chapter or full question resources through QuestionService and reports to a caller's
 * ICallback. load() is called first, then success or a fixed failure message from the HttpHelper
 * callback. A single lazily created instance is shared through getInstance.
 */
package com.lorvitix.yifenceng.teacher.resources.model;

import android.content.Context;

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

public class MidModel implements IResourcesContract.IBasisModel {
    /**
     * Set once inside the locked block of getInstance, then returned to every later caller.
     */
    private static MidModel model;

    /**
     * Double-checked creation: only a caller that finds the field null takes the class lock, and
     * it creates the instance only if the field is still null inside it.
     */
    public static MidModel getInstance() {
        if (model == null){
            synchronized (MidModel.class){
                if (model == null) {
                    model = new MidModel();
                }
            }
        }
        return model;
    }

    /**
     * Needs at least five arguments and passes exactly the first five to the five-argument
     * getChapterResources. Any argument beyond that is logged but not sent.
     */
    @Override
    public void getData(final ICallback<BaseBean<QuestionInfo>> iCallback, final Context context, String... arg) {
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, QuestionService.class).getChapterResources(arg[0],arg[1], arg[2], arg[3],
                arg[4]);
        // Logs each argument at error level.
        for (String a:arg
                ) {
            LogUtils.e("请求参数："+a);
        }
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // The server code and message are dropped for the fixed "响应失败".
                iCallback.fail("响应失败");
            }
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                // Only a successful HTTP response delivers data; any other gives "接收失败".
                if (response.isSuccessful()) {
                    iCallback.success(data);
                }else {
                    iCallback.fail("接收失败");
                }
            }
        });
    }

    /**
     * Sends the first five arguments to getAllResources and, unlike getData, logs none of them.
     */
    @Override
    public void getAllData(final ICallback<BaseBean<QuestionInfo>> iCallback, final Context context, String... arg) {
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, QuestionService.class).getAllResources(arg[0],arg[1], arg[2], arg[3],
                arg[4]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // Reports the same fixed failure text whatever the cause.
                iCallback.fail("响应失败");
            }
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                if (response.isSuccessful()) {
                    iCallback.success(data);
                }else {
                    iCallback.fail("接收失败");
                }
            }
        });
    }
}
