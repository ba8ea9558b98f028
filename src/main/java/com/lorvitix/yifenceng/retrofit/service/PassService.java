/*
 * Pass-level calls: sections for a book, reports, level view, question lists and saving answers.
 * passId has a different Java type in each method (Integer, String or int), but each one is sent
 * as form text.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PassService {

    /**
     * getPassChapter posts bookId to the getPassSection path.
     */
    @FormUrlEncoded
    @POST("pass/api/getPassSection")
    Call<ResponseBody> getPassChapter(@Field("bookId") String bookId
    );

    @FormUrlEncoded
    @POST("pass/api/getPassReport")
    Call<ResponseBody> getPassReport(@Field("passId") Integer passId);

    @FormUrlEncoded
    @POST("pass/api/getPassLevelView")
    Call<ResponseBody> getPassLevelView(@Field("passId") String passId);

    @FormUrlEncoded
    @POST("pass/api/getPassQuestionList")
    Call<ResponseBody> getPassQuestionList(@Field("passId") int passId);

    /**
     * Boxed arguments allow null, and a null drops that key.
     */
    @FormUrlEncoded
    @POST("pass/api/saveQuestionAnswer")
    Call<ResponseBody> saveQuestionAnswer(@Field("passId") Integer passId,
                                     @Field("questionId") Integer questionId,
                                     @Field("spentTime") Integer spentTime,
                                     @Field("answer") String answer);
}
