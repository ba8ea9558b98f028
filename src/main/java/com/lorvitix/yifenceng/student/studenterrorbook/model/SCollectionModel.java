/*
 * Fetches the collected-question list from CollectService and hands the decoded BaseBean of
 * QuestionInfo to an ICallback. One instance is shared through getInstance, and getData builds the
 * call from four strings and posts it through HttpHelper.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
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

public class SCollectionModel implements IStudentErrorBookContract.CollectionModel {

    private static SCollectionModel model;

    /**
     * Creates the shared instance on first use; the second null check inside the lock stops a
     * thread that waited on the lock from making another one.
     */
    public static SCollectionModel getInstance() {
        if (model == null) {
            synchronized (SCollectionModel.class) {
                if (model == null) {
                    model = new SCollectionModel();
                }
            }
        }
        return model;
    }

    @Override
    public void getData(final ICallback iCallback,Context context, String... params) {
        // params must hold at least four entries, passed in order to getCollectDataList; with
        // fewer, ArrayIndexOutOfBoundsException is thrown before any request.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context,CollectService.class).getCollectDataList(params[0],params[1],params[2],params[3]);

        // Calls no load first and checks no response code. It forwards the whole wrapper on
        // success and the failure message as given.
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                iCallback.success(data);
            }
        });
    }
}
