/*
 * Declares the app's form-encoded POST calls for exercises (homework), question lists, textbooks
 * and sections, classes and students, and class analysis. Retrofit turns the interface into a
 * proxy. Each method builds an unexecuted Call<ResponseBody> that runs only on execute() or
 * enqueue(), and the raw body is left for the caller to parse and close. Several paths are reached
 * by more than one method with different key sets. Keys mix camelCase and snake_case, so the
 * server sees only the string in each @Field, never the Java parameter name.
 */
package com.lorvitix.yifenceng.retrofit.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Holds no state. A Call can be executed only once, so a retry needs clone() or a fresh method
 * call.
 */
public interface HomeService {

    /**
     * Ints go out as decimal text, so page 1 and pageSize 10 give page=1&pageSize=10 next to the
     * other keys. getRecommendLists, getListHotHomework and getLists post to the same path with
     * other key subsets, and getLists sends participant_count where this sends adopition_count.
     */
    @FormUrlEncoded
    @POST("exercise/api/list")
    Call<ResponseBody> getList(@Field("chapter") String chapter, @Field("page") int page, @Field("pageSize") int pageSize, @Field("adopition_count") int adopition_count, @Field("status") int status);

    /**
     * Key order is exerciseId, pageSize, page. getQuestionInfo and both getListQuestion overloads
     * post to this same path.
     */
    @FormUrlEncoded
    @POST("exercise/api/exerciseHasQuestions")
    Call<ResponseBody> getListQuestions(@Field("exerciseId") String exerciseId, @Field("pageSize") int pageSize, @Field("page") int page);

    /**
     * The parameter named pageSize is sent under the key page, and the one named page under
     * pageSize. The call ("7", "1", "20") therefore sends exerciseId=7&page=1&pageSize=20.
     */
    @FormUrlEncoded
    @POST("exercise/api/exerciseHasQuestions")
    Call<ResponseBody> getQuestionInfo(@Field("exerciseId") String exerciseId, @Field("page") String pageSize, @Field("pageSize") String page);

    /**
     * Builds exactly the same request as getQuestionInfo, including the crossed parameter names.
     * The second argument is the page and the third is the page size.
     */
    @FormUrlEncoded
    @POST("exercise/api/exerciseHasQuestions")
    Call<ResponseBody> getListQuestion(@Field("exerciseId") String exerciseId, @Field("page") String pageSize, @Field("pageSize") String page);

    /**
     * The argument named subject travels under the key status.
     */
    @FormUrlEncoded
    @POST("exercise/api/draftList")
    Call<ResponseBody> getDraftList(@Field("page") int page, @Field("pageSize") int pageSize, @Field("status") int subject);

    /**
     * The argument named subject travels as id. getQuestionList(int, int, int) sends the same
     * three keys in the same order to the same path.
     */
    @FormUrlEncoded
    @POST("exercise/api/list-questions")
    Call<ResponseBody> getAllHomework(@Field("id") int subject, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("exercise/api/deleExercise")
    Call<ResponseBody> deleteDraft(@Field("id") String QID);

    /**
     * The format of questionIds, for example how ids are joined, is set by the caller. The server
     * receives the string unchanged apart from URL encoding.
     */
    @FormUrlEncoded
    @POST("exercise/api/createExercise")
    Call<ResponseBody> createHomework(@Field("status") int status,
                                      @Field("isPublic") int isPublic,
                                      @Field("questionIds") String questionIds,
                                      @Field("name") String name);

    /**
     * Keys do not follow the parameter names. classIds goes as isPublic, startDate as name, remark
     * as questionIds, endDate as endTime and remark1 as remark. Every value is a String, and a
     * null one is left out of the form. The overload that takes an int status posts to
     * exercise/api/create with snake_case keys, and Java picks between the two by argument types.
     */
    @FormUrlEncoded
    @POST("exercise/api/createExercise")
    Call<ResponseBody> publishHomework(@Field("status") String status,
                                       @Field("isPublic") String classIds,
                                       @Field("classId") String classId,
                                       @Field("name") String startDate,
                                       @Field("questionIds") String remark,
                                       @Field("suggestTime") String suggestTime,
                                       @Field("startTime") String startTime,
                                       @Field("endTime") String endDate,
                                       @Field("remarkType") String remarkType,
                                       @Field("remark") String remark1,
                                       @Field("fileId") String fileId,
                                       @Field("duration") String duration,
                                       @Field("choiceCount") String choiceCount,
                                       @Field("multipleCount") String multipleCount,
                                       @Field("subjectiveCount") String subjectiveCount
    );

    /**
     * Sends id where publishHomework sends status and questionIds, and has no multipleCount key.
     * The key order is isPublic, classId, name, id, then the rest.
     */
    @FormUrlEncoded
    @POST("exercise/api/createExercise")
    Call<ResponseBody> rePublishHomework(@Field("isPublic") String classIds,
                                       @Field("classId") String classId,
                                       @Field("name") String startDate,
                                       @Field("id") String remark,
                                       @Field("suggestTime") String suggestTime,
                                       @Field("startTime") String startTime,
                                       @Field("endTime") String endDate,
                                       @Field("remarkType") String remarkType,
                                       @Field("remark") String remark1,
                                       @Field("fileId") String fileId,
                                       @Field("duration") String duration,
                                       @Field("choiceCount") String choiceCount,
                                       @Field("subjectiveCount") String subjectiveCount
    );

    //user/api/syncTeaching
    @FormUrlEncoded
    @POST("user/api/syncTeaching")
    Call<ResponseBody> requestSyncteaching(@Field("textbook") String textbook,
                                           @Field("section") String section,
                                           @Field("subSection") String subSection,
                                           @Field("point") String point
    );

    /**
     * Same path and keys as syncTeaching. It differs from requestSyncteaching, which posts
     * subSection rather than sub_section to user/api/syncTeaching.
     */
    @FormUrlEncoded
    @POST("user/api/sync-teaching")
    Call<ResponseBody> synchronize(@Field("textbook") String textbook,
                                           @Field("section") String section,
                                           @Field("sub_section") String subSection,
                                           @Field("point") String point
    );

    /**
     * Sends one form key whose name is literally "null", with the argument as its value.
     * getBooksList and the no-argument getTextBookList reach the same path with no fields.
     */
    @FormUrlEncoded
    @POST("textbook/default/list")
    Call<ResponseBody> getTextBookList(@Field("null") String textbook);

    @POST("textbook/default/list")
    Call<ResponseBody> getBooksList();

    /**
     * Posts camelCase keys to textbook/api/sectionList. The one-argument overload instead posts
     * textbook_id to textbook/section/list.
     */
    @FormUrlEncoded
    @POST("textbook/api/sectionList")
    Call<ResponseBody> getSectionList(@Field("textbookPid") int textbookPid,
                                      @Field("textbookId") String textbookId,
                                      @Field("courseId") int courseId
    );

    /**
     * Sends only id, so unlike getAllHomework on the same path the server receives no page or
     * pageSize.
     */
    @FormUrlEncoded
    @POST("exercise/api/list-questions")
    Call<ResponseBody> getHomework(@Field("id") int id);

    /**
     * Empty POST. chooseClass posts to school/api/classesList, a different path.
     */
    @POST("school/api/classes")
    Call<ResponseBody> getClasses();

    /**
     * exercise_id is an int and always sent. A null classId drops the class_id key.
     */
    @FormUrlEncoded
    @POST("exercise/api/exercise-analysis")
    Call<ResponseBody> getQuestionAnalysis(@Field("exercise_id") int exercise_id, @Field("class_id") String classId);

    @FormUrlEncoded
    @POST("exercise/api/list-students-with-group")
    Call<ResponseBody> getAvater(@Field("id") int id);


    @FormUrlEncoded
    @POST("textbook/default/getone")
    Call<ResponseBody> getTextBookDetail(@Field("id") int id);

    /**
     * Like getTextBookList(String), the single key is literally named "null".
     */
    @FormUrlEncoded
    @POST("exercise/api/user-answered-questions-with-group")
    Call<ResponseBody> getQuestionsRecoderGroup(@Field("null") String value);

    @FormUrlEncoded
    @POST("exercise/api/questions-statistic")
    Call<ResponseBody> getQuestionsStatistic(@Field("questions_id") String questions_id);

    /**
     * This overload posts to user-answered-questions. The five-argument overload posts to
     * exerciseList.
     */
    @FormUrlEncoded
    @POST("exercise/api/user-answered-questions")
    Call<ResponseBody> getQuestionsRecoder(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The three String filters are left out of the form when null. A caller can pass null for
     * participantCount, status or isPublic to send only the others.
     */
    @FormUrlEncoded
    @POST("exercise/api/exerciseList")
    Call<ResponseBody> getQuestionsRecoder(@Field("page") int page,
                                           @Field("pageSize") int pageSize,
                                           @Field("participantCount") String participantCount,
                                           @Field("status") String status,
                                           @Field("isPublic") String isPublic);

    /**
     * getQuestionOnes hits the same path and adds user_id and class_id. getOneQuestion uses
     * question/api/getQuestionOne with an Integer questionId.
     */
    @FormUrlEncoded
    @POST("question/question/get-question-one")
    Call<ResponseBody> getQuestionOne(@Field("id") String id);

    /**
     * Sends only id and is_display to the update path. updateDeadLine and
     * PublishService.displayThisHomework reach that path with other keys.
     */
    @FormUrlEncoded
    @POST("exercise/api/update")
    Call<ResponseBody> deleteHomework(@Field("id") int id, @Field("is_display") int is_display);

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path
     * segment in the base URL. It matches deleteHomework's URL only when the base URL has no path
     * beyond the host.
     */
    @FormUrlEncoded
    @POST("/exercise/api/update")
    Call<ResponseBody> deleteHomeworks(@Field("id") int id ,@Field("is_display") int is_display);


    /**
     * The argument named startTime is sent as type.
     */
    @FormUrlEncoded
    @POST("exercise/api/finish-exercise-otz")
    Call<ResponseBody> finishHomework(@Field("id") int id, @Field("type") String startTime);

    /**
     * start_time and end_time are longs written as plain decimal digits, and the unit is whatever
     * the caller passes. publishHomeworks posts to the same path without is_public and takes both
     * times as Strings.
     */
    @FormUrlEncoded
    @POST("exercise/api/create")
    Call<ResponseBody> publishHomework(@Field("status") int status,
                                       @Field("is_public") String isPublic,
                                       @Field("class_id") String classId,
                                       @Field("name") String startDate,
                                       @Field("questions") String remark,
                                       @Field("suggest_time") int suggestTime,
                                       @Field("start_time") long startTime,
                                       @Field("end_time") long endDate
    );

    /**
     * Null String arguments, such as classId, startTime or endDate, are dropped from the form.
     * status and suggest_time are primitives and always sent.
     */
    @FormUrlEncoded
    @POST("exercise/api/create")
    Call<ResponseBody> publishHomeworks(@Field("status") int status,
                                       @Field("class_id") String classId,
                                       @Field("name") String startDate,
                                       @Field("questions") String questions,
                                       @Field("suggest_time") int suggestTime,
                                       @Field("start_time") String startTime,
                                       @Field("end_time") String endDate
    );

    /**
     * Posts a String id to start-exercise. startQuestion posts an int id to start-exercise-otz,
     * the counterpart of finishHomework's path.
     */
    @FormUrlEncoded
    @POST("exercise/api/start-exercise")
    Call<ResponseBody> startHomework(@Field("id") String HID, @Field("type") String startTime);

    @FormUrlEncoded
    @POST("exercise/api/start-exercise-otz")
    Call<ResponseBody> startQuestion(@Field("id") int id, @Field("type") String startTime);

    /**
     * getStudnetList sends an identical request, with the same path and key.
     */
    @FormUrlEncoded
    @POST("school/api/students")
    Call<ResponseBody> getStudnets(@Field("school_id") int school_id);

    @FormUrlEncoded
    @POST("school/api/students")
    Call<ResponseBody> getStudnetList(@Field("school_id") int school_id);

    /**
     * urgeCommitHomework builds the identical request.
     */
    @FormUrlEncoded
    @POST("exercise/api/urge-exercise")
    Call<ResponseBody> pressHomework(@Field("id") int id);

    @FormUrlEncoded
    @POST("exercise/api/exerciseHomePage")
    Call<ResponseBody> exerciseHomePage(@Field("chapter") String chapter);

    /**
     * Keys are camelCase here, and the parameter correct_rage is sent as correctRage. The
     * four-argument overload whose first argument is a String posts to
     * exercise/api/exerciseRecommendList instead.
     */
    @FormUrlEncoded
    @POST("question/api/getQuestionList")
    Call<ResponseBody> getRecommendList(@Field("pageSize") int pageSize,
                                        @Field("page") int page,
                                        @Field("adopitionCount") int adopitionCount,
                                        @Field("correctRage") int correct_rage,
                                        @Field("node") String node,
                                        @Field("levelStr") int levelStr,
                                        @Field("manage") int manage
    );

    /**
     * Four methods post to this path: getQuestionsList, both getQuestionList overloads with five
     * or six arguments, and getQuestionsLists. Each sends a different key set, paging with limit
     * rather than pageSize.
     */
    @FormUrlEncoded
    @POST("question/question/get-question-list")
    Call<ResponseBody> getQuestionsList(@Field("limit") int limit,
                                       @Field("page") int page,
                                       @Field("chapter") String chapter,
                                       @Field("section") String section,
                                       @Field("sub_sections") String sub_sections,
                                       @Field("level_str") String level_str,
                                       @Field("adopition_count") int adopition_count
    );

    /**
     * date is sent as submaterial and chapterCode as chapter. level_str is an int here but a
     * String in getQuestionsList. The getQuestionList overloads take three, five and six
     * arguments, so their arity alone selects the one used.
     */
    @FormUrlEncoded
    @POST("question/question/get-question-list")
    Call<ResponseBody> getQuestionList(@Field("limit") int limit,
                                       @Field("page") int page,
                                       @Field("adopition_count") int adopitionCount,
                                       @Field("level_str") int levelStr,
                                       @Field("submaterial") String date,
                                       @Field("chapter") String chapterCode
    );


    /**
     * A null user_id or class_id is omitted, which leaves the same single-key request as
     * getQuestionOne.
     */
    @FormUrlEncoded
    @POST("question/question/get-question-one")
    Call<ResponseBody> getQuestionOnes(@Field("id") String id,
                                      @Field("user_id") String user_id,
                                      @Field("class_id") String class_id
    );

    /**
     * Drops section and sub_sections compared with getQuestionsList, and sends the parameter named
     * level as level_str.
     */
    @FormUrlEncoded
    @POST("question/question/get-question-list")
    Call<ResponseBody> getQuestionsLists(@Field("limit") int limit,
                                       @Field("page") int page,
                                       @Field("chapter") String chapter,
                                       @Field("level_str") String level,
                                       @Field("adopition_count") int adopition_count
    );

    /**
     * Uses correct_rage in snake_case, whereas getRecommendList sends correctRage.
     */
    @FormUrlEncoded
    @POST("question/question/get-question-list")
    Call<ResponseBody> getQuestionList(@Field("limit") int limit,
                                       @Field("page") int page,
                                       @Field("adopition_count") int adopition_count,
                                       @Field("correct_rage") int correct_rage,
                                       @Field("chapter") String chapter
    );

    /**
     * questionRecommend sends the same two keys in the opposite order, with exerciseId as an
     * Integer, to question/api/questionRecommend.
     */
    @FormUrlEncoded
    @POST("question/api/questionRecordRecommend")
    Call<ResponseBody> getSystemRecommend(@Field("list") String list,
                                          @Field("exerciseId") String exerciseId
    );

    /**
     * exercise_id and autonomy_id are primitives, so both are always in the form whatever value
     * the caller supplies. spent_time is a String and is dropped if null.
     */
    @FormUrlEncoded
    @POST("question/api/answer-question")
    Call<ResponseBody> answerQuestion(@Field("question_id") String question_id,
                                      @Field("exercise_id") int exercise_id,
                                      @Field("autonomy_id") int autonomy_id,
                                      @Field("answer") String answer,
                                      @Field("spent_time") String spent_time
    );

    @FormUrlEncoded
    @POST("question/api/questionRecommend")
    Call<ResponseBody> questionRecommend(@Field("exerciseId") Integer exerciseId,
                                         @Field("list") String list
    );


    /**
     * Its String first argument sets this overload apart from the seven-argument getRecommendList,
     * which targets question/api/getQuestionList.
     */
    @FormUrlEncoded
    @POST("exercise/api/exerciseRecommendList")
    Call<ResponseBody> getRecommendList(@Field("chapter") String chapter,
                                        @Field("page") int page,
                                        @Field("pageSize") int pageSize,
                                        @Field("adopitionCount") int adopitionCount
    );

    /**
     * start_time_xy is an int here but a long in getLists. A value above Integer.MAX_VALUE
     * (2147483647) cannot be passed through this method.
     */
    @FormUrlEncoded
    @POST("exercise/api/list")
    Call<ResponseBody> getRecommendLists(@Field("chapter") String chapter,
                                         @Field("page") int page,
                                         @Field("pageSize") int pageSize,
                                         @Field("adopition_count") int adopition_count,
                                         @Field("status") int status,
                                         @Field("is_public") int is_public,
                                         @Field("start_time_xy") int start_time_xy
    );


    /**
     * Sends only the three paging and count keys, with no chapter or status.
     */
    @FormUrlEncoded
    @POST("exercise/api/list")
    Call<ResponseBody> getListHotHomework(@Field("page") int page,
                                          @Field("pageSize") int pageSize,
                                          @Field("adopition_count") int adopition_count);

    /**
     * The long start_time_xy goes out as its full decimal digits without truncation.
     */
    @FormUrlEncoded
    @POST("exercise/api/list")
    Call<ResponseBody> getLists(@Field("page") int page,
                                @Field("pageSize") int pageSize,
                                @Field("participant_count") int participant_count,
                                @Field("status") int status,
                                @Field("is_public") int is_public,
                                @Field("start_time_xy") long start_time_xy
    );

    /**
     * Posts to school/api/editClass. The parameter named classPwd travels under the key classLogo.
     */
    @FormUrlEncoded
    @POST("school/api/editClass")
    Call<ResponseBody> createClass(@Field("className") String className,
                                   @Field("classIsopen") int classIsopen,
                                   @Field("classId") int classId,
                                   @Field("classLogo") String classPwd
    );

    /**
     * getAllExercises uses the same path with an int id and a long page, and sends no pageSize.
     */
    @FormUrlEncoded
    @POST("school/api/class-list-exercises")
    Call<ResponseBody> getClassListExercises(@Field("id") String id,
                                      @Field("page") int page,
                                      @Field("pageSize") int pageSize
    );


    @POST("school/api/classesList")
    Call<ResponseBody> chooseClass();

    /**
     * Boxed Integer arguments let a caller pass null, which removes that key from the form.
     */
    @FormUrlEncoded
    @POST("school/api/classListStudents")
    Call<ResponseBody> getClasssStudentList(@Field("classId") Integer classId,
                                   @Field("page") Integer page,
                                   @Field("pageSize") Integer pageSize
    );

    /**
     * Any null Integer among studentId, autonomyId and exerciseId is left out of the request.
     */
    @FormUrlEncoded
    @POST("exercise/api/userHotExerciseDetail")
    Call<ResponseBody> getHotExerciseDetail(@Field("studentId") Integer studentId,
                                            @Field("autonomyId") Integer autonomyId,
                                            @Field("exerciseId") Integer exerciseId
    );

    /**
     * Same null-dropping rule for exerciseId, classId and studentId.
     */
    @FormUrlEncoded
    @POST("analysis/api/userExerciseAnalysis")
    Call<ResponseBody> getFinishIfo(@Field("exerciseId") Integer exerciseId,
                                            @Field("classId") Integer classId,
                                            @Field("studentId") Integer studentId
    );

    @FormUrlEncoded
    @POST("school/api/class-list-exercises")
    Call<ResponseBody> getAllExercises(@Field("id") int id, @Field("page") long page);

    /**
     * The time strings are sent as given, with their format set by the caller.
     */
    @FormUrlEncoded
    @POST("analysis/api/classRank")
    Call<ResponseBody> getClassRank(@Field("classId") int classId,
                                            @Field("startTime") String startTime,
                                            @Field("endTime") String endTime
    );

    @FormUrlEncoded
    @POST("question/api/getQuestionOne")
    Call<ResponseBody> getOneQuestion(@Field("questionId") Integer questionId);

    /**
     * "User-Agent" here is a form body key, not an HTTP header. The request's real User-Agent
     * header still comes from the HTTP client.
     */
    @FormUrlEncoded
    @POST("version/getNewVersion")
    Call<ResponseBody> applyVersion(@Field("User-Agent") String questionId);

    /**
     * type is an int and always sent. Null section or class ids are dropped.
     */
    @FormUrlEncoded
    @POST("analysis/api/classKnowledgeMastery")
    Call<ResponseBody> getClassKnowledgeMastery(@Field("sectionId") String sectionId,
                                                @Field("classId") String classId,
                                                @Field("type") int type);

    @FormUrlEncoded
    @POST("exercise/api/student-list-wrong-set")
    Call<ResponseBody> getErrorsList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Posts to count-time. quitInDoing sends the same two keys to hot-count-time.
     */
    @FormUrlEncoded
    @POST("exercise/api/count-time")
    Call<ResponseBody> quitInDoingHomewrok(@Field("id") int id, @Field("spent_time") int spentTime);

    @FormUrlEncoded
    @POST("exercise/api/hot-count-time")
    Call<ResponseBody> quitInDoing(@Field("id") int id, @Field("spent_time") int spentTime);

    @FormUrlEncoded
    @POST("exercise/api/list-questions")
    Call<ResponseBody> getQuestionList(@Field("id") int id, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The parameter named page is sent as pageSize, and no page key is sent.
     */
    @FormUrlEncoded
    @POST("exercise/api/list-questions")
    Call<ResponseBody> getListQuestions(@Field("id") int id, @Field("pageSize") String page);


    /**
     * The int overload keeps the same crossing as getQuestionInfo. The second argument goes out as
     * page and the third as pageSize.
     */
    @FormUrlEncoded
    @POST("exercise/api/exerciseHasQuestions")
    Call<ResponseBody> getListQuestion(@Field("exerciseId") int exerciseId, @Field("page") int pageSize, @Field("pageSize") int page);

    @FormUrlEncoded
    @POST("textbook/section/list")
    Call<ResponseBody> getSectionList(@Field("textbook_id") String textbookId);

    @POST("textbook/default/list")
    Call<ResponseBody> getTextBookList();

    @FormUrlEncoded
    @POST("user/api/sync-teaching")
    Call<ResponseBody> syncTeaching(@Field("textbook") String textbook,
                                    @Field("section") String section,
                                    @Field("sub_section") String subSection,
                                    @Field("point") String point
    );

    /**
     * Sends only id and end_time to the update path, so the form carries nothing but the new end
     * time for that exercise.
     */
    @FormUrlEncoded
    @POST("exercise/api/update")
    Call<ResponseBody> updateDeadLine(@Field("id") int id, @Field("end_time") long endTime);

    @FormUrlEncoded
    @POST("exercise/api/urge-exercise")
    Call<ResponseBody> urgeCommitHomework(@Field("id") int id);
}
