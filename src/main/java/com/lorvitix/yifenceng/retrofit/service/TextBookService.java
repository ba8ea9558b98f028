/*
 * Declares Retrofit calls for textbook and knowledge trees and for the category info used by class
 * settings. Each returns a Call with the raw body.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getAllTextBookData is overloaded. The no-argument form sends an empty POST, and the other
 * form-encodes subjectId, both to getAllBookSectionTree.
 */
public interface TextBookService {

    /**
     * 获取所有学科的教材树
     * @return
     */
    @POST("textbook/api/getAllSubjectBookTree")
    Call<ResponseBody> getAllSubjectBookTree();

    /**
     * 无参数获取教材知识树
     * @return
     */
    @POST("textbook/api/getAllBookSectionTree")
    Call<ResponseBody> getAllTextBookData();

    /**
     * 获取书单信息
     *
     * @return
     */
    @POST("textbook/api/listDetail")
    Call<ResponseBody> getTextBookData();

    /**
     * 根据学科获取教材知识树
     * @return
     */
    @FormUrlEncoded
    @POST("textbook/api/getAllBookSectionTree")
    Call<ResponseBody> getAllTextBookData(
            @Field("subjectId") String subjectId
    );

    /**
     * 获取学科，年级，年级阶段，用于班级设置界面
     * @param alias
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/getCategoryInfo")
    Call<ResponseBody> getCategoryInfo(
            @Field("alias") String alias
    );
}
