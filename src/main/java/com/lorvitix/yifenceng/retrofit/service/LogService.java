/*
 * Both calls post to the same path, sending their token parameter as recordType. sendOutTime adds
 * id, and a null id is dropped, making it the same request as sendInTime.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogService {

    @FormUrlEncoded
    @POST("user/api/recordUserOperationTime")
    Call<ResponseBody> sendInTime(@Field("recordType") String token);

    @FormUrlEncoded
    @POST("user/api/recordUserOperationTime")
    Call<ResponseBody> sendOutTime(@Field("recordType") String token, @Field("id") String id);

}
