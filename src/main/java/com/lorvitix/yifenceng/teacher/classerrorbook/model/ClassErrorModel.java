/*
 * Fetches one page of a class's wrong-question list over HTTP and reports the result through an
 * ICallback. getData signals load first, builds a Retrofit call from all of its arguments, hands
 * the call to HttpHelper, and maps each outcome onto exactly one of success or fail.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.classerrorbook.IClassErrorBookContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ClassErrorModel implements IClassErrorBookContract.IClassErrorModel {

    /**
     * Each call builds a new instance, so no caller shares one; the model holds no fields anyway.
     */
    public static ClassErrorModel getInstance() {
        return new ClassErrorModel();
    }

    @Override
    public void getData(final ICallback<BaseBean<QuestionInfo>> iCallback,
                        Context context,
                        String classId,
                        String sort,
                        String node,
                        double start_rate,
                        double end_rate,
                        int currentpage ,
                        int pageSize,
                        String type,
                        String bookID) {
        // Runs before the request starts, so the presenter's progress indicator is up before any
        // success or fail callback can arrive.
        iCallback.load();
        Call<ResponseBody> call =
                ServiceHelper.getInstance().getService(context, ExerciseService.class).getClassListWrong(classId,
                        sort,
                        node,
                        start_rate,
                        end_rate,
                        currentpage,
                        pageSize,
                        type,
                        bookID);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // The HTTP code and message are dropped here; the caller only ever sees this fixed
                // text.
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                // Only a response with a status in the 2xx range passes its data on; any other
                // status goes to fail with a second fixed message, distinct from the one used in
                // onFailure.
                if (response.isSuccessful()) {
                    iCallback.success(data);
                } else {
                    iCallback.fail("接收失败");
                }
            }
        });
    }


}
