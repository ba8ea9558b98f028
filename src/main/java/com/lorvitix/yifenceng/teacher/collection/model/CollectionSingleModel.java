/*
 * Sends the same collection-list request as the group model but has the response parsed as
 * BaseBean<QuestionInfo> before passing it to an ICallback. getData builds the call through
 * ServiceHelper and HttpHelper.post, then forwards the failure message or the parsed bean to the
 * caller's callback.
 */
package com.lorvitix.yifenceng.teacher.collection.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.CollectService;
import com.lorvitix.yifenceng.teacher.collection.ICollectionContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class CollectionSingleModel implements ICollectionContract.Model<BaseBean<QuestionInfo>> {

    /**
     * Shared instance, created lazily by getInstance; the public constructor still allows other
     * instances.
     */
    private static CollectionSingleModel model;

    public CollectionSingleModel() {

    }

    /**
     * Checks null again inside the lock so two threads arriving together make only one instance.
     */
    public static CollectionSingleModel getInstance() {
        if (model == null) {
            synchronized (CollectionSingleModel.class) {
                if (model == null) {
                    model = new CollectionSingleModel();
                }
            }
        }
        return model;
    }

    /**
     * Loads the collection list; values holds the four arguments passed to getCollectDataList.
     */
    @Override
    public void getData(ICallback<BaseBean<QuestionInfo>> iCallback, Context context, String... values) {

        // Needs at least four values; a shorter array throws ArrayIndexOutOfBoundsException before
        // the request is sent.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, CollectService.class)
                .getCollectDataList(values[0], values[1], values[2], values[3]);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(context) {
            @Override
            public void onFailure(int code, String msg) {
                // The code argument is ignored, so the view only sees the message text.
                iCallback.fail(msg);
            }


            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> bean) {
                iCallback.success(bean);

            }
        });
    }
}
