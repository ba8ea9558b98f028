package com.lorvitix.yifenceng.retrofit.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * updateClass sends every map entry as a form field, and Retrofit throws if any map value is null.
 * deleteClass here posts classId to disClass, while SettingService.deleteClass posts id to
 * delete-class, so keep each field name matched to its path. getClassListExercises and
 * getStudentList send their uid argument as classId, and deleteStudents sends uid as id.
 */
public interface SchoolService {

    /**
     * 修改班级
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/editClass")
    Call<ResponseBody> updateClass(
            @FieldMap Map<String, String> param
    );


    /**
     * 删除班级
     * @param id
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/disClass")
    Call<ResponseBody> deleteClass(
            @Field("classId") String id,
            @Field("password") String password
    );

    /**
     * 获取练习列表
     *
     * @param uid
     * @param pagex
     * @param pageS
     * @return
     */
    @FormUrlEncoded
    @POST("exercise/api/classesAllExercises")
    Call<ResponseBody> getClassListExercises(
            @Field("classId") String uid,
            @Field("page") int pagex,
            @Field("pageSize") int pageS
    );

    /**
     * 获取学生列表
     *
     * @param uid
     * @param pageS
     * @param pageNo
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/classListStudents")
    Call<ResponseBody> getStudentList(
            @Field("classId") String uid,
            @Field("page") int pageS,
            @Field("pageSize") int pageNo
    );


    /**
     * 班级信息
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/class-detail")
    Call<ResponseBody> getClassDetail(
            @Field("id") String uid
    );

    /**
     * 删除学生
     * @param students_id
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/class-delete-students")
    Call<ResponseBody> deleteStudents(
            @Field("id") String uid,
            @Field("students_uid") String students_id
    );

    /**
     * 修改学生等级
     * @param students_uid
     * @param uid
     * @param level
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/classUpdateStudentListLevel")
    Call<ResponseBody> updateStudentLevel(
            @Field("studentIds") String students_uid,
            @Field("classId") String uid,
            @Field("level") String level

    );

}
