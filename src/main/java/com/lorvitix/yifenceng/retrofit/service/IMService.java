/*
 * Three form POSTs to one notification path, told apart by the dataType value and the extra key
 * each adds: none, teacherUid or conversation. A null extra value leaves only dataType.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMService {

    @FormUrlEncoded
    @POST("notify/api/teacherConversationOperation")
    Call<ResponseBody> getTeacherOnlineStatus(@Field("dataType") String dataType);

    @FormUrlEncoded
    @POST("notify/api/teacherConversationOperation")
    Call<ResponseBody> getStudentOnlineStatus(@Field("dataType") String dataType ,@Field("teacherUid") String teacherUid);

    @FormUrlEncoded
    @POST("notify/api/teacherConversationOperation")
    Call<ResponseBody> setOnlineStatus(@Field("dataType") String dataType, @Field("conversation") String conversation);
}
