/*
 * Declares Retrofit endpoints for the student home page, homework runs, question answers, study
 * statistics and knowledge-point suites. Every method returns a Call of raw ResponseBody, so
 * callers parse the body themselves and choose whether to execute or enqueue it. Each relative
 * path resolves against the base URL of whichever Retrofit instance builds the implementation.
 * Methods marked FormUrlEncoded send their Field arguments as a form body, while the bare POST
 * methods send an empty body. The same exerciseId and exerciseType pair keys the start, quit and
 * finish homework calls.
 */
package com.lorvitix.yifenceng.student.http;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit skips null field values, so a boxed Integer field passed as null is left out of the
 * form, while a primitive int field is always sent. Some methods build the same request.
 * beginDoExercise and startDoHomework post the same path and fields. getTermStudyState and
 * getStudentTermSituation also match, with the latter sending its finishTime argument under the
 * endTime key. Retrofit rejects a FormUrlEncoded method that has no Field when it is created, so
 * giving a parameterless method that annotation needs at least one field as well.
 */
public interface HomePageService {

    //获取首页数据（学生）
    @POST("analysis/api/homepageData")
    Call<ResponseBody> getHomepageData();

    //获取测试题列表
    @FormUrlEncoded
    @POST("exercise/api/exerciseList")
    Call<ResponseBody> getTestMyselfList(@Field("page") int page, @Field("pageSize") int pageSize,
                                         @Field("participantCount") String participantCount,
                                         @Field("status") String status,
                                         @Field("isPublic") String isPublic);

    //获取作业题目列表
    @FormUrlEncoded
    @POST("exercise/api/exerciseHasQuestions")
    Call<ResponseBody> getQuestionList(
            @Field("exerciseId") int exerciseId,
            @Field("page") int page,
            @Field("pageSize") int pageSize);

    //提交答案
    @FormUrlEncoded
    @POST("question/api/answerQuestion")
    Call<ResponseBody> submitQuestion(
            @Field("questionId") Integer questionId,
            @Field("exerciseId") Integer exerciseId,
            @Field("answer") String answer,
            @Field("spentTime") Integer spentTime,
            @Field("autonomyId") Integer autonomyId,
            @Field("recommendId") Integer recommendId);

    //题目推荐
    @FormUrlEncoded
    @POST("question/api/questionRecommend")
    Call<ResponseBody> questionRecommend(@Field("questionRecommend" )Integer questionRecommend,
                                         @Field("list" )String list);

    //获取作业统计信息
    @POST("exercise/api/unfinishedExercisesCount")
    Call<ResponseBody> getHomeworkInfo();

    //获取首页时间列表
    @POST("analysis/api/getSchoolYear")
    Call<ResponseBody> getTimeList();

    //获取勋章列表
    @FormUrlEncoded
    @POST("user/api/medalsList")
    Call<ResponseBody> getStudentMedal(@Field("classId") Integer classId,
                                       @Field("userId") Integer userId,
                                       @Field("startTime") Integer startTime,
                                       @Field("endTime") Integer endTime,
                                       @Field("page") Integer page,
                                       @Field("pageSize") Integer pageSize);

    //获取一周学习情况
    @POST("analysis/api/studentWeekCorrectRate")
    Call<ResponseBody> getWeekStudyState();

    //获取一段时间学习情况
    @FormUrlEncoded
    @POST("analysis/api/userQuestionAnalysisGroupOtz")
    Call<ResponseBody> getTermStudyState(@Field("studentId" )Integer studentId,
                                         @Field("classId" )Integer classId,
                                         @Field("startTime" )Integer startTime,
                                         @Field("endTime" )Integer endTime);

    //获取学期学习情况
    @FormUrlEncoded
    @POST("analysis/api/userQuestionAnalysisGroupOtz")
    Call<ResponseBody> getStudentTermSituation(@Field("studentId" )Integer studentId,
                                               @Field("classId" )Integer classId,
                                               @Field("startTime" )Integer startTime,
                                               @Field("endTime" )Integer finishTime);

    //获取各章节掌握情况
    @FormUrlEncoded
    @POST("analysis/api/everyChapterMaster")
    Call<ResponseBody> getChapterListInfo(@Field("studentId" )Integer studentId,
                                          @Field("startTime" )Integer startTime,
                                          @Field("endTime" )Integer endTime);


    //获取作业完成情况
    @FormUrlEncoded
    @POST("analysis/api/userExerciseAnalysisGroupOtz")
    Call<ResponseBody> getTermhomewrokState(@Field("studentId" )Integer studentId,
                                            @Field("classId" )Integer classId,
                                            @Field("startTime" )Integer startTime,
                                            @Field("endTime" )Integer endTime);


    //开始做作业
    @FormUrlEncoded
    @POST("exercise/api/beginDoExercise")
    Call<ResponseBody> beginDoExercise(@Field("exerciseId" )int exerciseId,
                                       @Field("exerciseType" )int exerciseType);

    //开始做作业1
    @FormUrlEncoded
    @POST("exercise/api/beginDoExercise")
    Call<ResponseBody> startDoHomework(@Field("exerciseId" )int exerciseId,
                                       @Field("exerciseType" )int exerciseType);


    //开始做作业-otz
    @FormUrlEncoded
    @POST("exercise/api/startExerciseOtz")
    Call<ResponseBody> startNewDoHomework(@Field("exerciseId" )int exerciseId,
                                       @Field("exerciseType" )int exerciseType);

    //退出做作业
    @FormUrlEncoded
    @POST("exercise/api/countTime")
    Call<ResponseBody> quitInDoing(@Field("exerciseId" )int exerciseId,
                                   @Field("exerciseType" )int exerciseType,
                                   @Field("spentTime" )int spentTime);

    //完成作业
    @FormUrlEncoded
    @POST("exercise/api/finishExerciseOtz")
    Call<ResponseBody> finishHomeWork(@Field("exerciseId" )int exerciseId,
                                      @Field("exerciseType" )int exerciseType);

    //获取学生测试结果
    @FormUrlEncoded
    @POST("exercise/api/userHotExerciseDetail")
    Call<ResponseBody> getStudentResult(@Field("studentId" )Integer studentId,
                                        @Field("autonomyId" )Integer autonomyId,
                                        @Field("exerciseId" )Integer exerciseId);

    //获取做作业结果数据
    @FormUrlEncoded
    @POST("analysis/api/userExerciseAnalysis")
    Call<ResponseBody> getDoHomeworkResultInfo(@Field("exerciseId" )Integer exerciseId,
                                               @Field("classId" )Integer classId,
                                               @Field("studentId" )Integer studentId);

    //获取知识点列表
    @FormUrlEncoded
    @POST("suit/api/getSectionInfo")
    Call<ResponseBody> getSectionInfo(@Field("bookId" )String bookId);

    //知识点中的答题
    @FormUrlEncoded
    @POST("suit/api/getSuitQuestion")
    Call<ResponseBody> getSectionInfoQuetions(@Field("chapter")Integer chapter,
                                              @Field("section")Integer section,
                                              @Field("subSection")Integer subSection);

    //知识点中的答题
    @FormUrlEncoded
    @POST("suit/api/saveQuestionAnswer")
    Call<ResponseBody> saveQuestionAnswer(@Field("suitId")Integer suitId,
                                          @Field("questionId")Integer questionId,
                                          @Field("spentTime")Integer spentTime,
                                          @Field("answer")String answer);



    //知识点答案结果
    @FormUrlEncoded
    @POST("suit/api/getSuitReport")
    Call<ResponseBody> getTestResult(@Field("suitId")Integer suitId);

    //提交知识点答案试卷
    @FormUrlEncoded
    @POST("suit/api/commitSuit")
    Call<ResponseBody> commitSuit(@Field("suitId") Integer suitId);

    //主观题提交(otz)
    @FormUrlEncoded
    @POST("question/api/answerSubjectiveQuestion")
    Call<ResponseBody> submitFQuestion(@Field("questionId") Integer questionId, @Field("exerciseId") Integer exerciseId, @Field("answerUrl") String answerUrl, @Field("spentTime") Integer spentTime, @Field("autonomyId") Integer autonomyId);
}
