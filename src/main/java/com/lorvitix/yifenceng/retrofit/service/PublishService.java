/*
 * Three String-only form POSTs whose paths are also used by HomeService: exercise/api/update,
 * exercise/api/create and the textbook list. A null argument drops its key.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PublishService {
    @FormUrlEncoded
    @POST("exercise/api/update")
    Call<ResponseBody> displayThisHomework(@Field("id") String id, @Field("is_display") String is_display);


    @FormUrlEncoded
    @POST("exercise/api/create")
    Call<ResponseBody> createNewHomework(@Field("name") String name, @Field("status") String status,
                                         @Field("questions") String questions);

    /**
     * Like HomeService's version, it sends one key literally named "null".
     */
    @FormUrlEncoded
    @POST("textbook/default/list")
    Call<ResponseBody> getTextBookList(@Field("null") String textbook);

}
