/*
 * Loads chapter or full question resources through QuestionService for a caller's ICallback.
 * load() is called first, then success with the parsed BaseBean<QuestionInfo> or fail with a fixed
 * message from the HttpHelper callback. getInstance hands out one lazily created shared instance.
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

public class HighModel implements IResourcesContract.IBasisModel {

    /**
     * Holds the shared instance once getInstance has created it.
     */
    private static HighModel model;

    /**
     * The field is checked before and after taking the class lock. The lock is entered only while
     * no instance exists, and just the caller that still finds null inside it creates one.
     */
    public static HighModel getInstance() {
        if (model == null){
            synchronized (HighModel.class){
                if (model == null) {
                    model = new HighModel();
                }
            }
        }
        return model;
    }
    /**
     * Needs at least five arguments and always uses the five-argument getChapterResources. There
     * is no optional-argument branch, so arg[4] is sent as given, even "0". Extra arguments are
     * logged but not sent.
     */
    @Override
    public void getData(final ICallback<BaseBean<QuestionInfo>> iCallback, final Context mContext, String... arg) {
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, QuestionService.class).getChapterResources(arg[0],arg[1], arg[2], arg[3],
                arg[4]);
        // Logs each argument at error level before posting.
        for (String a:arg
             ) {
            LogUtils.e("请求参数："+a);
        }
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                // The failure code and message are discarded, and the caller always receives
                // "响应失败".
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                // An unsuccessful HTTP response becomes fail with "接收失败".
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("接收失败");
                }
            }
        });
    }

    /**
     * Sends the first five arguments to getAllResources, so fewer than five throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void getAllData(final ICallback<BaseBean<QuestionInfo>> iCallback, final Context mContext, String... arg) {
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, QuestionService.class).getAllResources(arg[0],arg[1], arg[2], arg[3],
                arg[4]);
        for (String a:arg
                ) {
            LogUtils.e("请求参数："+a);
        }
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                // Same fixed failure text as getData.
                iCallback.fail("响应失败");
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
