/*
 * Declares the Retrofit endpoint that reports a single user behaviour event.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户行为统计上报
 **/

public interface EventStatisticsService {

    /**
     * Sends behavior as a form field in a URL-encoded POST body.
     */
    @FormUrlEncoded
    @POST("user/api/recordUserBehavior")
     Call<ResponseBody> clickEventUpload(@Field("behavior") String behavior);
}
