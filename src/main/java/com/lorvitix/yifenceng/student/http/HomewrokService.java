/*
 * Declares Retrofit endpoints for homework reports: a class ranking by correct rate for one
 * exercise, with or without paging, a student's result for an exercise, and the detail of a single
 * question. Each one returns an unparsed ResponseBody call with form-encoded fields.
 */
package com.lorvitix.yifenceng.student.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomewrokService {
    /**
     * page and pageSize are boxed, so passing null leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("analysis/api/oneExerciseCorrectRinking")
    Call<ResponseBody> oneExerciseCorrectRinking(@Field("exerciseId") Integer exerciseId, @Field("classId") Integer classId,
                                                 @Field("page") Integer page, @Field("pageSize") Integer pageSize);

    /**
     * Same path and fields as HomePageService.getStudentResult.
     */
    @FormUrlEncoded
    @POST("exercise/api/userHotExerciseDetail")
    Call<ResponseBody> getStudentResult(@Field("studentId" )Integer studentId,
                                        @Field("autonomyId" )Integer autonomyId,
                                        @Field("exerciseId" )Integer exerciseId);

    /**
     * Only questionId is sent; a null id gives an empty form.
     */
    @FormUrlEncoded
    @POST("question/api/getQuestionOne")
    Call<ResponseBody> getQuestionOne(@Field("questionId" ) Integer questionId);

    /**
     * Posts the same path as oneExerciseCorrectRinking above, without the page fields.
     */
    @FormUrlEncoded
    @POST("analysis/api/oneExerciseCorrectRinking")
    Call<ResponseBody> getCorrectRinking(@Field("exerciseId" ) Integer exerciseId,@Field("classId" ) Integer classId);
}
