/*
 * Declares the Retrofit calls the app uses for exercises, question banks, wrong-question sets,
 * class analysis and medals. Each call maps to a relative POST path, resolved against the base URL
 * of whichever Retrofit instance creates the service. Most methods are form-encoded, so their
 * arguments become key/value pairs in the request body under the @Field names, not the Java
 * parameter names. Each method returns an unexecuted Call that the caller must execute or enqueue,
 * and all but one give back the raw ResponseBody for the caller to parse and close. Several paths
 * are reached through more than one method or overload, and these differ only in the keys they
 * send.
 */
package com.lorvitix.yifenceng.retrofit.service;

import com.lorvitix.yifenceng.main.bean.UnfinishedExercisesCountBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ExerciseService {
    /**
     * Ints are sent as decimal text, so page 1 with pageSize 20 posts page=1&pageSize=20 plus
     * classId, and a null classId drops that key because Retrofit skips null field values.
     */
    @FormUrlEncoded
    @POST("exercise/api/studentListExercisesOtz")
    Call<ResponseBody> getStudentListExercises(@Field("page") int page,
                                               @Field("pageSize") int pageSize,
                                               @Field("classId") String classId
    );

    /**
     * Only the annotation strings decide the keys, so renaming a Java parameter leaves the request
     * unchanged, while editing a string such as "class_id" changes what is posted.
     */
    @FormUrlEncoded
    @POST("exercise/api/one-exercise-correct-rinking")
    Call<ResponseBody> getRanking(@Field("exercise_id") String id,
                                  @Field("class_id") String classId,
                                  @Field("page") int page,
                                  @Field("pageSize") int PAGE_SIZE
    );

    /**
     * The parameter named PAGE_SIZE fills "pageSize", and fields go out in declaration order: id,
     * student_id, page, pageSize.
     */
    @FormUrlEncoded
    @POST("exercise/api/list-questions")
    Call<ResponseBody> getQuestionList(@Field("id") String id,
                                       @Field("student_id") String studentId
            , @Field("page") int page,
                                       @Field("pageSize") int PAGE_SIZE);

    /**
     * The id is an int here while most id fields in this interface are Strings; both end up as the
     * same decimal text, e.g. 42 becomes "42".
     */
    @FormUrlEncoded
    @POST("exercise/api/list-students-with-group")
    Call<ResponseBody> getListStudentsWithGroup(@Field("id") int id);

    @POST("exercise/api/classesTwoExercises")
    Call<ResponseBody> getClasses();


    /**
     * Nine fields go out, with suggest_time as an int and start_time and end_time as longs, all
     * written as plain digits, e.g. 1500 becomes "1500".
     */
    @FormUrlEncoded
    @POST("exercise/api/update")
    Call<ResponseBody> setReservationInfo(@Field("id") int id,
                                          @Field("status") int status,
                                          @Field("is_public") String isPublic,
                                          @Field("class_id") String classId,
                                          @Field("name") String name,
                                          @Field("questions") String questions,
                                          @Field("suggest_time") int suggestTime,
                                          @Field("start_time") long startTime,
                                          @Field("end_time") long endTime
    );

    /**
     * Times are longs and are sent as plain decimal digits. The parameter named classId fills the
     * "user_id" key.
     */
    @FormUrlEncoded
    @POST("exercise/api/every-chapter-master")
    Call<ResponseBody> getChapterMaster(@Field("user_id") String classId,
                                        @Field("start_time") long startTime,
                                        @Field("finish_time") long finishTime
    );

    /**
     * Posts to the same update path with the same nine keys in the same order as
     * setReservationInfo, so both build identical requests for identical arguments; changing one
     * method does not change the other.
     */
    @FormUrlEncoded
    @POST("exercise/api/update")
    Call<ResponseBody> getSingleCollection(@Field("id") int id,
                                           @Field("status") int status,
                                           @Field("is_public") String isPublic,
                                           @Field("class_id") String classId,
                                           @Field("name") String name,
                                           @Field("questions") String questions,
                                           @Field("suggest_time") int suggestTime,
                                           @Field("start_time") long startTime,
                                           @Field("end_time") long endTime
    );

    /**
     * Like getClasses it sends no fields, and the count comes back inside the raw body for the
     * caller to decode.
     */
    @POST("exercise/api/toBeCorrectedExerciseCount")
    Call<ResponseBody> getToBeCorrectedExerciseCount();

    @FormUrlEncoded
    @POST("exercise/api/classToBeCorrectedList")
    Call<ResponseBody> getClassToBeCorrectedList(@Field("classId") String classId,
                                                 @Field("page") int page,
                                                 @Field("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("exercise/api/urgeExercise")
    Call<ResponseBody> urgeExercise(@Field("exerciseId") String exerciseId,
                                    @Field("classId") String classId
    );

    /**
     * userList is a single String, so several users must be combined into one value by the caller
     * before this call.
     */
    @FormUrlEncoded
    @POST("exercise/api/reissueExercise")
    Call<ResponseBody> reissueHomework(@Field("userList") String userList,
                                       @Field("exerciseId") String exerciseId
    );

    /**
     * As they stand, userList fills "name", exerciseId fills "isPublic" and exeId fills "id", so
     * callers must pass arguments by position as declared here, not by what the parameter names
     * suggest.
     */
    @FormUrlEncoded
    @POST("exercise/api/createExercise")
    Call<ResponseBody> getUpdateExerciseEndtime(@Field("name") String userList,
                                                @Field("isPublic") String exerciseId,
                                                @Field("id") String exeId,
                                                @Field("endTime") String endTime
    );


    /**
     * An overload with the same name and path but eight String fields; Java picks it by argument
     * count, and any null argument is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("exercise/api/createExercise")
    Call<ResponseBody> getUpdateExerciseEndtime(
            @Field("questionIds") String questionIds,
            @Field("name") String name,
            @Field("isPublic") String isPublic,
            @Field("status") String status,
            @Field("id") String exerciseId,
            @Field("endTime") String endTime,
            @Field("choiceCount") String choiceCount,
            @Field("subjectiveCount") String subjectiveCount
    );


    /**
     * This is the only method here returning a typed bean, so the Retrofit instance needs a
     * converter able to build UnfinishedExercisesCountBean from the response, or the call cannot
     * be created.
     */
    @POST("exercise/api/unfinished-exercises-count")
    Call<UnfinishedExercisesCountBean> getUnfinishedExercisesCount();

    @FormUrlEncoded
    @POST("exercise/api/exercise-analysis")
    Call<ResponseBody> getExerciseAnalysisString(@Field("exercise_id") String exercise_id,
                                                 @Field("student_id") String student_id);

    /**
     * questionId is a boxed Integer, so passing null omits the "questionId" key, while the int
     * subjectId is always sent.
     */
    @FormUrlEncoded
    @POST("analysis/api/getMultipleRightUserList")
    Call<ResponseBody> getOptionSum(@Field("subjectId") int subjectId,
                                    @Field("exerciseId") String exerciseId,
                                    @Field("questionId") Integer questionId,
                                    @Field("classId") String classId
    );

    @FormUrlEncoded
    @POST("analysis/api/questionsStatistic")
    Call<ResponseBody> getOptionSumAndUser(@Field("exerciseId") String exerciseId,
                                           @Field("classId") String classId);

    //    错题集
    @FormUrlEncoded
    @POST("question/api/studentAllWrongQuestion")
    Call<ResponseBody> getStudentErrorBook(@Field("keyword") String keyword,
                                           @Field("node") String node,
                                           @Field("page") String page,
                                           @Field("pageSize") String pageSize
    );

    /**
     * Same path as getStudentErrorBook with different keys; page and pageSize are Strings, so the
     * caller formats them, e.g. "1" and "20", and a null leaves that key out.
     */
    @FormUrlEncoded
    @POST("question/api/studentAllWrongQuestion")
    Call<ResponseBody> getAllStudentErrorBook(@Field("page") String page,
                                              @Field("pageSize") String pageSize,
                                              @Field("type") String type,
                                              @Field("wrongType") String wrongType
    );

    /**
     * A search variant of the same path that sends only keyword, page and pageSize.
     */
    @FormUrlEncoded
    @POST("question/api/studentAllWrongQuestion")
    Call<ResponseBody> getSearchStudentErrorBook(@Field("keyword") String keyword,
                                                 @Field("page") String page,
                                                 @Field("pageSize") String pageSize
    );

    @FormUrlEncoded
    @POST("exercise/api/reissueStudent")
    Call<ResponseBody> getReissueStudent(@Field("classId") String classId,
                                         @Field("exerciseId") String exerciseId
    );

    @FormUrlEncoded
    @POST("question/api/getQuestionOne")
    Call<ResponseBody> getQuestionOne(@Field("questionId") String questionId
    );

    /**
     * Retrofit URL-encodes field values, so a wrongDescription with spaces or non-ASCII characters
     * needs no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("question/api/questionWrong")
    Call<ResponseBody> commitErrorText(@Field("questionId") String questionId,
                                       @Field("wrongType") String wrongType,
                                       @Field("wrongDescription") String wrongDescription
    );

    @FormUrlEncoded
    @POST("analysis/api/exerciseAnalysis")
    Call<ResponseBody> getExerciseAnalysis(@Field("exerciseId") String exerciseId,
                                           @Field("classId") String classId
    );


    /**
     * startError and endError are doubles written in Java's decimal form, so 0 becomes "0.0" and
     * 0.25 stays "0.25".
     */
    @FormUrlEncoded
    @POST("question/api/classListWrongSet")
    Call<ResponseBody> getClassListWrong(@Field("classId") String classId,
                                         @Field("sort") String sort,
                                         @Field("node") String node,
                                         @Field("startError") double startError,
                                         @Field("endError") double endError,
                                         @Field("page") int page,
                                         @Field("pageSize") int pageSize,
                                         @Field("type") String type,
                                         @Field("submaterial") String submaterial
    );


    /**
     * Sends the same keys as getClassListWrong without classId, to the school path.
     */
    @FormUrlEncoded
    @POST("question/api/schoolListWrongSet")
    Call<ResponseBody> getSchoolListWrong(@Field("sort") String sort,
                                          @Field("node") String node,
                                          @Field("startError") double startError,
                                          @Field("endError") double endError,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize,
                                          @Field("type") String type,
                                          @Field("submaterial") String submaterial
    );

    /**
     * The two getSchoolResource overloads post to different paths: this five-field one to
     * get-new-question-list and the eight-field one to getQuestionList; in both, start_num fills
     * "page" and username fills "user_id".
     */
    @FormUrlEncoded
    @POST("question/api/get-new-question-list")
    Call<ResponseBody> getSchoolResource(@Field("manage") String manage,
                                         @Field("user_id") String username,
                                         @Field("page") String start_num,
                                         @Field("pageSize") String pageSize,
                                         @Field("node") String node

    );

    @FormUrlEncoded
    @POST("question/api/getQuestionList")
    Call<ResponseBody> getSchoolResource(@Field("manage") String manage,
                                         @Field("user_id") String username,
                                         @Field("page") String start_num,
                                         @Field("pageSize") String pageSize,
                                         @Field("node") String node,
                                         @Field("levelStr") String levelStr,
                                         @Field("type") String type,
                                         @Field("submaterial") String submaterial
    );

    /**
     * The six userAnsweredQuestionsRecord methods share one path and differ only in the keys they
     * add: the base three, then chapter, then chapter and section. At each size the Single and
     * Group methods send identical keys, so typeSelect is what tells them apart in the request.
     */
    @FormUrlEncoded
    @POST("question/api/userAnsweredQuestionsRecord")
    Call<ResponseBody> getSingleErrorExerciseRecord(@Field("typeSelect") String typeSelect,
                                                    @Field("page") int page,
                                                    @Field("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("question/api/userAnsweredQuestionsRecord")
    Call<ResponseBody> getGroupExerciseRecord(@Field("typeSelect") String typeSelect,
                                              @Field("page") int page,
                                              @Field("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("question/api/userAnsweredQuestionsRecord")
    Call<ResponseBody> getSingleErrorExerciseRecord(@Field("typeSelect") String typeSelect,
                                                    @Field("page") int page,
                                                    @Field("pageSize") int pageSize,
                                                    @Field("chapter") int chapter
    );

    @FormUrlEncoded
    @POST("question/api/userAnsweredQuestionsRecord")
    Call<ResponseBody> getGroupExerciseRecord(@Field("typeSelect") String typeSelect,
                                              @Field("page") int page,
                                              @Field("pageSize") int pageSize,
                                              @Field("chapter") int chapter
    );

    @FormUrlEncoded
    @POST("question/api/userAnsweredQuestionsRecord")
    Call<ResponseBody> getSingleErrorExerciseRecord(@Field("typeSelect") String typeSelect,
                                                    @Field("page") int page,
                                                    @Field("pageSize") int pageSize,
                                                    @Field("chapter") int chapter,
                                                    @Field("section") int section
    );

    @FormUrlEncoded
    @POST("question/api/userAnsweredQuestionsRecord")
    Call<ResponseBody> getGroupExerciseRecord(@Field("typeSelect") String typeSelect,
                                              @Field("page") int page,
                                              @Field("pageSize") int pageSize,
                                              @Field("chapter") int chapter,
                                              @Field("section") int section
    );

    /**
     * This path uses the underscore key "key_words", while the question paths use "keyword".
     */
    @FormUrlEncoded
    @POST("exercise/api/student-list-wrong-set")
    Call<ResponseBody> getStudentWrongSet(
            @Field("key_words") String key_words,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Despite sharing its name with the eight-argument getSchoolListWrong, this overload posts to
     * exercise/api/school-list-wrong-set and sends only page and pageSize.
     */
    @FormUrlEncoded
    @POST("exercise/api/school-list-wrong-set")
    Call<ResponseBody> getSchoolListWrong(
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * gradeId fills "level_str" as an int, query_time stays a String, and start_rate and end_rate
     * go out as doubles.
     */
    @FormUrlEncoded
    @POST("exercise/api/school-list-wrong-set")
    Call<ResponseBody> getSchoolListWrongSet(
            @Field("school_id") int school_id,
            @Field("level_str") int gradeId,
            @Field("typeSelect") int typeSelect,
            @Field("chapter") int chapter,
            @Field("query_time") String query_time,
            @Field("start_rate") double start_rate,
            @Field("end_rate") double end_rate,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * The times are Strings here, so their format is whatever the caller builds, unlike the long
     * times sent by setReservationInfo.
     */
    @FormUrlEncoded
    @POST("analysis/api/classRank")
    Call<ResponseBody> getHomeWorkRank(
            @Field("classId") String classId,
            @Field("startTime") String startTime,
            @Field("endTime") String endTime
    );

    /**
     * start_time fills "startTime" and end_time fills "endTime" on the same path as the
     * wrong-question book calls.
     */
    @FormUrlEncoded
    @POST("question/api/studentAllWrongQuestion")
    Call<ResponseBody> getReviewQuestionTimeList(@Field("reviewCount") String reviewCount,
                                                 @Field("startTime") String start_time,
                                                 @Field("endTime") String end_time,
                                                 @Field("type") String type
    );

    /**
     * type is an int here but a String in getReviewQuestionTimeList; the int form is sent as
     * decimal text, e.g. 2 becomes "2".
     */
    @FormUrlEncoded
    @POST("question/api/studentAllWrongQuestion")
    Call<ResponseBody> getReviewQuestionNodeList(@Field("reviewCount") String reviewCount,
                                                 @Field("node") String node,
                                                 @Field("type") int type
    );

    @FormUrlEncoded
    @POST("question/api/studentAllWrongQuestion")
    Call<ResponseBody> getReviewQuestionTextBookList(@Field("reviewCount") String reviewCount,
                                                     @Field("submaterial") String submaterial,
                                                     @Field("type") int type
    );

    /**
     * A null autonomyId leaves that key out of the form.
     */
    @FormUrlEncoded
    @POST("exercise/api/userHotExerciseDetail")
    Call<ResponseBody> getGroupDetail(@Field("exerciseId") String exerciseId,
                                      @Field("studentId") String studentId,
                                      @Field("autonomyId") String autonomyId);

    /**
     * Both ids are ints here, while getExerciseAnalysis sends the same key names from Strings.
     */
    @FormUrlEncoded
    @POST("analysis/api/exerciseKnowledgeMaster")
    Call<ResponseBody> getKonwledgeList(@Field("exerciseId") int exerciseId,
                                        @Field("classId") int classId);

    @FormUrlEncoded
    @POST("analysis/api/listStudentsWithGroup")
    Call<ResponseBody> getHomeworkListStudentsWithGroup(@Field("exerciseId") String exerciseId,
                                                        @Field("classId") String classId);


    @FormUrlEncoded
    @POST("analysis/api/userExerciseAnalysis")
    Call<ResponseBody> getUserExerciseAnalysis(@Field("exerciseId") String exerciseId,
                                               @Field("studentId") String studentId,
                                               @Field("classId") String classId);

    @FormUrlEncoded
    @POST("user/api/issueMedals")
    Call<ResponseBody> decorateRank(@Field("userList") String userList,
                                    @Field("medalType") String medalType,
                                    @Field("classId") String classId);

    /**
     * Posts to the same issueMedals path as decorateRank and adds exerciseId as a fourth key.
     */
    @FormUrlEncoded
    @POST("user/api/issueMedals")
    Call<ResponseBody> decorateWork(@Field("userList") String userList,
                                    @Field("medalType") String medalType,
                                    @Field("classId") String classId,
                                    @Field("exerciseId") String exerciseId);

    /**
     * As they stand, classId fills "user_id" and user_id fills "class_id", so arguments must be
     * ordered by the keys, not by the parameter names.
     */
    @FormUrlEncoded
    @POST("user/api/medals-count")
    Call<ResponseBody> getMedal(@Field("user_id") String classId,
                                @Field("class_id") String user_id,
                                @Field("start_time") String start_time,
                                @Field("finish_time") String finish_time);

    /**
     * The same key-to-parameter pairing as getMedal applies here, with int page and pageSize
     * added.
     */
    @FormUrlEncoded
    @POST("user/api/medals-list")
    Call<ResponseBody> getMedalList(@Field("user_id") String classId,
                                    @Field("class_id") String user_id,
                                    @Field("page") int page,
                                    @Field("pageSize") int pageSize);

    /**
     * Sends no form fields.
     */
    @POST("exercise/api/getUncommitExercise")
    Call<ResponseBody> getUncommitExercise();

}
