/*
 * Fetches a page of school-wide wrong questions. getData first signals load, then builds the call
 * with ExerciseService.getSchoolListWrong, passing every filter straight through. It hands the
 * call to HttpHelper, whose callback turns the reply into success or fail on the caller's
 * ICallback.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.schoolerrorbook.ISchoolErrorBookContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SchoolErrorModel implements ISchoolErrorBookContract.ISchoolErrorModel {
    /**
     * 工厂方法
      */
    public static SchoolErrorModel getInstance(){
        // Returns a fresh model on each call; no instance is shared between callers.
        return new SchoolErrorModel();
    }
    @Override
    public void getData(ICallback<BaseBean<QuestionInfo>> callback, Context context, String subject, String wrong_type, double start_rate, double end_rate, int cpn, int page, String type, String bookID) {
        // Fires before the request is built so the presenter can show progress; both reply paths
        // below end in success or fail.
        callback.load();
        Call<ResponseBody> classWrongQuestion = ServiceHelper.getInstance().getService(context, ExerciseService.class).getSchoolListWrong(subject, wrong_type, start_rate, end_rate, cpn,page, type, bookID);
        HttpHelper.getInstance().post(classWrongQuestion, new HttpCallback<BaseBean<QuestionInfo>>(context) {
            @Override
            public void onFailure(int code, String msg) {
                // The code and message from HttpCallback are dropped, so the caller only ever sees
                // this fixed text for a failed request.
                callback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> result) {
                // A non-2xx status is reported as a failure with a different fixed text, so the
                // caller can tell the two failure kinds apart.
                if (response.isSuccessful()) {
                    callback.success(result);
                }else {
                    callback.fail("接收失败");
                }
            }
        });

    }
}
