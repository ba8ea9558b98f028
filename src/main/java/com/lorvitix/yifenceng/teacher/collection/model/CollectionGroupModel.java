/*
 * Fetches the teacher collection list from CollectService and hands the parsed
 * BaseBean<TeacherRecommendBean> or the failure message to an ICallback. getData builds the
 * Retrofit call through ServiceHelper, gives it to HttpHelper.post, and the anonymous HttpCallback
 * relays the result, so the caller's callback runs whenever HttpHelper reports back.
 */
package com.lorvitix.yifenceng.teacher.collection.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.TeacherRecommendBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.teacher.collection.ICollectionContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionGroupModel implements ICollectionContract.Model<BaseBean<TeacherRecommendBean>> {

    /**
     * Shared instance, created lazily by getInstance; the public constructor can still make
     * separate instances.
     */
    private static CollectionGroupModel model;

    public CollectionGroupModel() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static CollectionGroupModel getInstance() {
        if (model == null) {
            synchronized (CollectionGroupModel.class) {
                if (model == null) {
                    model = new CollectionGroupModel();
                }
            }
        }
        return model;
    }

    /**
     * Loads the collection list; values holds the four arguments passed to getCollectDataList.
     */
    @Override
    public void getData(ICallback<BaseBean<TeacherRecommendBean>> iCallback, Context context, String... values) {
        // values must hold at least four entries, else an ArrayIndexOutOfBoundsException is thrown
        // before any request is built.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, CollectService.class)
                .getCollectDataList(values[0], values[1], values[2], values[3]);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<TeacherRecommendBean>>(context) {
            @Override
            public void onFailure(int code, String msg) {
                // Only the message reaches the callback; the status code is dropped here.
                iCallback.fail(msg);
            }


            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<TeacherRecommendBean> bean) {
                iCallback.success(bean);
            }
        });

    }
}
