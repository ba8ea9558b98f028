/*
 * Declares two Retrofit form-POST calls that submit a student's answer, each returning a Call with
 * the raw body.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StudentHomeService {

    /**
     * 拍照搜题
     * @param questionId
     * @param answer
     * @param spentTime
     * @return
     */
    @FormUrlEncoded
    @POST("question/api/answer-question")
    Call<ResponseBody> submit(
            @Field("question_id") String questionId,
            @Field("answer") String answer,
            @Field("spent_time") String spentTime
    );


    /**
     * Posts to the same answerQuestion path as QuestionService.answerQuestion, but sends only
     * questionId and answer.
     */
    @FormUrlEncoded
    @POST("question/api/answerQuestion")
    Call<ResponseBody> submitQuestion(
            @Field("questionId") String questionId,
            @Field("answer") String answer
    );

}
