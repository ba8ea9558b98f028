/*
 * Declares Retrofit form-POST calls for questions: answering, paged question lists, keyword
 * search, viewing and teacher-marking subjective answers, and fetching a practice set's questions
 * by level. Each method returns an unexecuted Call whose raw ResponseBody the caller parses.
 * Several methods post to the same getQuestionList path and differ only in which fields they send,
 * so the server can tell list, chapter and search requests apart only by the fields present.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface QuestionService {
	/**
	 * 答题接口
	 */
	@FormUrlEncoded
	@POST("question/api/answerQuestion")
	Call<ResponseBody> answerQuestion(
			@Field("questionId") String questionId,
			@Field("recommendId") String recommendId,
			@Field("recommendType") String recommendType,
			@Field("answer") String answer,
			@Field("spentTime") String spentTime);

	/**
	 * 根据条件（难度，是否掌握），获取所有题目
	 */
	@FormUrlEncoded
	@POST("question/api/getQuestionList")
	Call<ResponseBody> getAllResources(
			@Field("manage") String manage,
			@Field("page") String page,
			@Field("pageSize") String pageSize,
			@Field("node") String node,
			@Field("levelStr") String levelStr
	);

	/**
	 * 根据路径和难度和状态获取题目
	 *
	 * @param manage
	 * @param page
	 * @param pageSize
	 * @param node
	 * @param levelStr
	 * @param type
	 * @return
	 */
	@FormUrlEncoded
	@POST("question/api/getQuestionList")
	Call<ResponseBody> getChapterResources(
			@Field("manage") String manage,
			@Field("page") String page,
			@Field("pageSize") String pageSize,
			@Field("node") String node,
			@Field("levelStr") String levelStr,
			@Field("type") String type
	);


	/**
	 * 获取章节题目
	 */
	@FormUrlEncoded
	@POST("question/api/getQuestionList")
	Call<ResponseBody> getChapterResources(
			@Field("manage") String manage,
			@Field("page") String page,
			@Field("pageSize") String pageSize,
			@Field("node") String node,
			@Field("type") String type
	);

	/**
	 * 搜索题目
	 *
	 * @param pageS    页数
	 * @param pageNo   每页条数
	 * @param flag     全部
	 * @param searText 搜索关键词
	 * @return
	 */
	@FormUrlEncoded
	@POST("question/api/getQuestionList")
	Call<ResponseBody> getQuestionListSearch(
			@Field("page") int pageS,
			@Field("pageSize") int pageNo,
			@Field("manage") int flag,
			@Field("keyWord") String searText
	);

	/**
	 * 查看自主型答题
	 *
	 * @param exerciseId
	 * @param questionId
	 * @return
	 */
	@FormUrlEncoded
	@POST("question/api/readSubjectiveQuestionDetail")
	Call<ResponseBody> getReadSubjectiveQuestionDetail(
			@Field("exerciseId") int exerciseId,
			@Field("questionId") int questionId
	);



	/**
	 * 学生端《随堂练习》获取难度题目
	 *
	 * @param suitId
	 * @param level
	 * @return
	 */
	@FormUrlEncoded
	@POST("/suit/api/getSuitLevelQuestion")
	Call<ResponseBody> getSuitLevelQuestion(
			@Field("suitId") int suitId,
			@Field("level") int level
	);



	/**
	 * 老师判题
	 */
	@FormUrlEncoded
	@POST("question/api/teacherReadSubjectiveQuestion")
	Call<ResponseBody> teacherReadSubjectiveQuestion(@Field("id") int id,
													 @Field("verdict") int verdict,
													 @Field("markUrl") String markUrl);
}
