/*
 * Searches collected questions through CollectService and reports load, success or failure to an
 * ICallback. getInstance shares one lazily built instance. getAllData signals load before it
 * builds the call, so load has already fired if the argument list is too short. It then posts the
 * call through HttpHelper and passes the whole BaseListBean on a 2xx reply.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SCollectionSearchModel implements IStudentErrorBookContract.CollectionSearchModel {

    private static SCollectionSearchModel model;

    /**
     * Builds the shared instance once; the inner null check stops a thread that waited on the lock
     * from creating a second one.
     */
    public static SCollectionSearchModel getInstance() {
        if (model == null) {
            synchronized (SCollectionSearchModel.class) {
                if (model == null) {
                    model = new SCollectionSearchModel();
                }
            }
        }
        return model;
    }

    @Override
    public void getAllData(final ICallback iCallback, Context context, String... arg) {
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, CollectService.class)
                .searchCollect(arg[0],arg[1],arg[2]);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<QuestionInfo.ListBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // Drops the code and message from HttpCallback and always sends the fixed Chinese
                // text for response failed.
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<QuestionInfo.ListBean> data) {
                // A non-2xx reply sends the fixed Chinese text for receive failed; a 2xx reply
                // passes the whole BaseListBean without checking its contents.
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("接收失败");
                }
            }
        });
    }
}
