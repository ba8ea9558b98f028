/*
 * Declares Retrofit calls for the upload path file/api/uploadCommon and for streaming downloads.
 * Uploads send either a prepared RequestBody as the raw body, optionally with duration as a URL
 * query, or a multipart form whose file part carries its own name.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileService {
    @POST("file/api/uploadCommon")
    Call<ResponseBody> upLoadFile(@Body RequestBody file);

    @POST("file/api/uploadCommon")
    Call<ResponseBody> upLoadFile(@Body RequestBody file, @Query("duration") String duration);

    @POST("file/api/uploadCommon")
    Call<ResponseBody> upLoadPic(@Body RequestBody file);

    @GET
    @Streaming
    Call<ResponseBody> downLoadFile(@Url String url);

    @Multipart
    @POST("file/api/uploadCommon")
    Call<ResponseBody> uploadCommon(@Part MultipartBody.Part body, @Part("duration") String duration);

    @Multipart
    @POST("file/api/uploadCommon")
    Call<ResponseBody> uploadCommon(@Part MultipartBody.Part body, @Part("duration") String duration, @Part("folder") String folder);

}
