/*
 * Message list, unread count, recommended questions and answers as form POSTs. Integer arguments
 * are boxed, so a null drops its key from the form.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessageService {
    @FormUrlEncoded
    @POST("message/api/getMessageList")
    Call<ResponseBody> getMessageList(@Field("page") int page,
                                       @Field("pageSize") int pageSize
    );

    /**
     * Has no fields, so it is not form-encoded and posts an empty body. getNewMessage works the
     * same way.
     */
    @POST("message/api/getMessageNoReadCount")
    Call<ResponseBody> getMessageNoReadCount();

    @FormUrlEncoded
    @POST("message/api/recommendQuestionMessage")
    Call<ResponseBody> getRecommendQuestionMessage(@Field("messageId") int messageId,
                                                   @Field("type") int type
    );

    /**
     * spentTime is an Integer and answer a String. Either one left null is omitted.
     */
    @FormUrlEncoded
    @POST("message/api/answerMessageQuestion")
    Call<ResponseBody> answerMessageQuestion(@Field("messageId") Integer messageId,
                                             @Field("questionId") Integer questionId,
                                             @Field("spentTime") Integer spentTime,
                                             @Field("answer") String answer);

    @FormUrlEncoded
    @POST("message/api/modifyMessageReadCount")
    Call<ResponseBody> modifyMessageReadCount(@Field("messageId") Integer messageId);

    /**
     * Posts messageId and signature. The int-typed getRecommendQuestionMessage always sends both
     * its keys.
     */
    @FormUrlEncoded
    @POST("message/api/commitMessageQuestion")
    Call<ResponseBody> commitMessageQuestion(@Field("messageId") Integer messageId,
                                             @Field("signature") Integer signature);

    @POST("message/api/getNewMessage")
    Call<ResponseBody> getNewMessage();



}
