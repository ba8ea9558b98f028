/*
 * Declares the Retrofit endpoints for micro-courses and the teacher's classes. Each call is a
 * form-encoded POST whose @Field names become the form keys. Each returns the raw response body,
 * so parsing is left to the caller; the models here pass the Call to HttpHelper with a callback
 * typed by the bean they expect.
 */
package com.lorvitix.yifenceng.teacher.myvedio.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The models obtain an instance per call from ServiceHelper with a Context, and a returned Call
 * sends nothing until it is executed or enqueued. Parameters declared as int are always sent,
 * while createMicroCourse takes boxed Integer values, which Retrofit leaves out of the form when
 * they are null.
 */
public interface MyVedioService {

    /**
     * 微课首页数据
     * @param subjectId 学科id
     * @return
     */
    @FormUrlEncoded
    @POST("micro/api/microCourseHomePage")
    Call<ResponseBody>microCourseHomePage(@Field("subjectId")int subjectId);

    /**
     * 教师的班级及学生
     * @param subjectId 学科id
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/teacherClassWithStudents")
    Call<ResponseBody>teacherClassWithStudents(@Field("subjectId")int subjectId);

    /**
     * Paged like getMicroCourseList, but it filters by a teacher id instead of a user type. The
     * page, pageSize, subjectId and listType form keys are spelled the same across these paged
     * calls.
     */
    @FormUrlEncoded
    @POST("micro/api/teacherCourseRelevantStudent")
    Call<ResponseBody>teacherCourseRelevantStudent(
            @Field("page")int page,
            @Field("pageSize")int pageSize,
            @Field("subjectId")int subjectId,
            @Field("listType")int listType,
            @Field("teacherId")int teacherId
    );

    /**
     * 微课分析页面学生列表
     * @param subjectId
     * @return
     */
    @FormUrlEncoded
    @POST("micro/api/teachersCourseAnalysisRelevantStudent")
    Call<ResponseBody>teachersCourseAnalysisRelevantStudent(@Field("subjectId")int subjectId);

    /**
     * The same paging fields, with no user or teacher filter.
     */
    @FormUrlEncoded
    @POST("micro/api/myCourseClassify")
    Call<ResponseBody>myCourseClassify(@Field("page")int page,
                                        @Field("pageSize")int pageSize,
                                        @Field("subjectId")int subjectId,
                                        @Field("listType")int listType);

    /**
     * Used by MyVedioModel, which passes a fixed pageSize of 10 together with the subject id and
     * user type read from the stored user. Page numbers start at 1, as MyVedioPresenter sets them.
     */
    @FormUrlEncoded
    @POST("micro/api/teacherMicroCourseList")
    Call<ResponseBody>getMicroCourseList(@Field("page")int page,
                                   @Field("pageSize")int pageSize,
                                   @Field("subjectId")int subjectId,
                                   @Field("listType")int listType,
                                   @Field("userType")int userType);

    /**
     * 创建微课
     * @param subjectId  学科id
     * @param microName  微课名称
     * @param microType  微课类型
     * @param studentStr  学生数组
     * @param fileName  视频文件名
     * @param classGroupId  班级数组
     * @return
     */
    @FormUrlEncoded
    @POST("micro/api/addMicroCourse")
    Call<ResponseBody>createMicroCourse(@Field("subjectId")Integer subjectId,
                                        @Field("microName")String microName,
                                        @Field("microType")Integer microType,
                                        @Field("studentStr")String studentStr,
                                        @Field("fileName")String fileName,
                                        @Field("classGroupId")String classGroupId,
                                        @Field("duration")Integer duration);

    /**
     * @param microId  微课id
     * @param operate  操作类型
     * @return
     */
    @FormUrlEncoded
    @POST("micro/api/editMicroCourse")
    Call<ResponseBody>editMicroCourse(@Field("id")int microId,
                                      @Field("display") int operate);

    /**
     *
     * @param subjectId  学科
     * @param microId  微课id
     * @param collectType 收藏类型
     * @return
     */
    @FormUrlEncoded
    @POST("micro/api/collectMicroCourse")
    Call<ResponseBody>collectMicroCourse(@Field("subjectId")int subjectId,
                                         @Field("microId")int microId,
                                         @Field("collectType")int collectType);

    /**
     *
     * @param subjectId 学科id
     * @param microId 微课id
     * @param studentStr 分享人员
     * @param classGroupId 班级
     * @param shareType 分享类型
     * @return
     */
    @FormUrlEncoded
    @POST("micro/api/shareMicroCourse")
    Call<ResponseBody>shareMicroCourse(@Field("subjectId")int subjectId,
                                       @Field("microId")int microId,
                                       @Field("studentStr")String studentStr,
                                       @Field("classGroupId")String classGroupId,
                                       @Field("shareType")int shareType);


}
