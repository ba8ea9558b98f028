/*
 * Fetches school question-bank data over HTTP for the presenter. getData logs every argument and
 * builds a Retrofit call from the first eight string parameters. HttpHelper then posts that call,
 * and the anonymous HttpCallback relays the parsed BaseBean<QuestionInfo> or the error message to
 * the caller's ICallback.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.schoolresource.ISchoolResourceContract;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SchoolResourceModel implements ISchoolResourceContract.Model {
    private static SchoolResourceModel model;

    /**
     * Builds a new model on every call rather than reusing one instance.
     */
    public static SchoolResourceModel getInstance() {
        return new SchoolResourceModel();
    }

    @Override
    public void getData(final ICallback<BaseBean<QuestionInfo>> iCallback, Context context, String... param) {

        for (String aParam : param) {
            LogUtils.e("HttpHelper-------------param------" + aParam);
        }

        // The arguments are read by position, so param must hold at least eight strings. Fewer
        // throws ArrayIndexOutOfBoundsException before any request is made, and any extra strings
        // are logged but not sent.
        Call<ResponseBody> responseBodyCall = ServiceHelper.getInstance().getService(context, ExerciseService.class).getSchoolResource(param[0], param[1], param[2], param[3],
                param[4], param[5], param[6], param[7]);
        HttpHelper.getInstance().post(responseBodyCall, new HttpCallback<BaseBean<QuestionInfo>>(context) {

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> entity) {
                iCallback.success(entity);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the message is passed on, so the caller cannot see the numeric code.
                iCallback.fail(msg);
            }
        });
    }

}
