package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CollectService {

    /**
     * 编辑合集
     * @param id 合集id
     * @param classifyName 合集名称
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/editCollectClassify")
    Call<ResponseBody> editCollect(@Field("id") String id, @Field("classifyName") String classifyName);



    /**
     * 单道收藏
     *
     * @param collectId  管理id 用于区分进入的收藏的类型 <b>默认收藏时候传null </b>
     * @param questionId 题目id
     * @return
     */

    @FormUrlEncoded
    @POST("collect/api/collectContent")
    Call<ResponseBody> collectSingle(@Field("collectId") String collectId, @Field("questionId") String questionId);


    /**
     * 组合题 收藏
     *
     * @param collectId  管理id 用于区分进入的收藏的类型 <b>默认收藏时候传null </b>
     * @param exerciseId 题组id
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/collectContent")
    Call<ResponseBody> collectGroup(@Field("collectId") String collectId, @Field("exerciseId") String exerciseId);



    /**
     * 根据关键字搜索收藏
     *@param keyword 检索字
     * @param page page
     * @param pageSize pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/searchCollectQuestionList")
    Call<ResponseBody> searchCollect(@Field("keyword") String keyword, @Field("page") String page, @Field("pageSize") String pageSize);



    /**
     * 学生删除收藏
     *
     * @param questionIds 收藏题目id（单个收藏集合，多个收藏集合）
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/collectCancel")
    Call<ResponseBody> removeQuestionCollect(@Field("questionIds") String questionIds);

    /**
     * 某个收藏夹内删除收藏（题目）
     * @param collectId 收藏夹id
     * @param questionIds 题目id
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/collectCancel")
    Call<ResponseBody> removeQuestionCollect(@Field("collectId") String collectId, @Field("questionIds") String  questionIds);

    /**
     * 删除题组
     * @param exerciseIds
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/collectCancel")
    Call<ResponseBody> removeExerciseCollect(@Field("exerciseIds") String exerciseIds);

    /**
     * 删除题组
     * @param collectId 收藏夹id
     * @param exerciseIds
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/collectCancel")
    Call<ResponseBody> removeExerciseCollect(@Field("collectId") String collectId,@Field("exerciseIds") String exerciseIds);


    /**
     * 获取收藏集合的列表
     *
     * @return
     */
    @POST("collect/api/collectList")
    Call<ResponseBody> getCollectionList();

    /**
     * 学生收藏夹列表内容
     *
     * @param id 文件夹的id
     * @param collectType 合集类型
     * @param page 页码数
     * @param pageSize 每页数量
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/collectContentList")
    Call<ResponseBody> getCollectDataList(@Field("id") String id,@Field("collectType") String collectType, @Field("page")String  page,
                                          @Field("pageSize")String pageSize);

    /**
     *（新）创建个收藏夹
     *
     * @param colourType 背景颜色
     * @param collectType 创建类型
     * @param classifyName 收藏夹名称
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/editCollectClassify")
    Call<ResponseBody> createStudentCollect(@Field("colourType") String colourType, @Field("collectType") String collectType, @Field("classifyName") String classifyName);



    /**
     * (老)创建收藏夹
     * @param collectType 名字 用在横向列表
     * @param classifyName 名字 用在纵向列表
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/editCollectClassify")
    Call<ResponseBody> createCollect(@Field("collectType") String collectType, @Field("classifyName") String classifyName);

    /**
     * 删除学生的收藏夹
     * @param id 收藏夹id
     * @param display 0(固定)
     * @return
     */
    @FormUrlEncoded
    @POST("collect/api/editCollectClassify")
    Call<ResponseBody> deleteCollect(@Field("id") String id, @Field("display") String display);

}
