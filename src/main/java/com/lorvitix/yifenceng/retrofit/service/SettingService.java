/*
 * Declares Retrofit calls for account and class settings, including contacts, class and student
 * lists, class edits, upload parameters, the version check, feedback, chat tokens, schools,
 * third-party binding, phone change, student scores and analysis, and file uploads. Most methods
 * send form-encoded fields. Methods without parameters send an empty POST, and the multipart ones
 * send file parts. Each returns a Call the caller must enqueue or execute. Most yield a raw
 * ResponseBody, but two are typed as StudentTermSituationBean, which needs a matching converter on
 * the Retrofit instance that creates this service.
 */
package com.lorvitix.yifenceng.retrofit.service;

import com.lorvitix.yifenceng.analyze.bean.StudentTermSituationBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SettingService {

    @POST("user/api/studentsOrTeachers")
    Call<ResponseBody> getContacts(
    );

    /**
     * 获取老师班级列表
     * @return
     */
    @POST("school/api/userClassesList")
    Call<ResponseBody> getTeacherClasses(

    );

    /**
     * 分页获取当前用户的班级列表
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/userClassesList")
    Call<ResponseBody> getClass(
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * 获取单个班级下的所有学生
     * @param classId
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/classListStudents")
    Call<ResponseBody> getStudents(
            @Field("classId") String classId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );
    /**
     * 获取学生班级列表
     * @return
     */
    @POST("school/api/userClassesList")
    Call<ResponseBody> getStudentClasses(
    );

    /**
     * 分页获取学生所在班级
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/studentClasses")
    Call<ResponseBody> getMyClasses(
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * 获取云平台oss上传参数
     * @param type 标识文件分类。
     * @param isVideo 是否为视频
     * @return
     */
    @FormUrlEncoded
    @POST("getUploadParamApi")
    Call<ResponseBody> getOssParameters(@Field("type") int type, @Field("isVideo") int isVideo
    );

    /**
     * 获取版本信息
     * @param headers
     * @return
     */
    @FormUrlEncoded
    @POST("version/getNewVersion")
    Call<ResponseBody> getUpdataInformation(
            @Field("User-Agent")String headers
    );

    /**
     * 提交用户问题反馈
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/feedback")
    Call<ResponseBody> feedback(
            @Field("content")String content
    );

    /**
     * 获取用户融云聊天信息，token
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/ryInfo")
    Call<ResponseBody> getRYInfo(@Field("uid")String uid);

    /**
     * 获取学校列表
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/schools")
    Call<ResponseBody> getSchools(@Field("page")int page,
                                        @Field("pageSize")int pageSize);




    /**
     * 获取单个班级信息
     * @param classId
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/class-detail")
    Call<ResponseBody> getClassDetail(
            @Field("id") String classId
    );


    /**
     * 修改单个班级信息
     * @param fields
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/class")
    Call<ResponseBody> updateClass(
            @FieldMap Map<String, Object> fields
    );

    /**
     * The description RequestBody becomes its own named part, and the MultipartBody.Part brings
     * its own name and headers. The String folder is turned into a part by whichever converter the
     * Retrofit instance has.
     */
    @Multipart
    @POST("file/api/uploadCommon")
    Call<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file,
            @Part("folder") String folder);

    /**
     * Same endpoint as the previous upload, but sends only the description and the file.
     */
    @Multipart
    @POST("file/api/uploadCommon")
    Call<ResponseBody> upload(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file
    );

    /**
     * The part name embeds a filename, so Retrofit writes a Content-Disposition of name "file"
     * with filename "image.png". Every image is therefore uploaded under that one filename. The
     * parameter named description is the file body itself.
     */
    @Multipart
    @POST("upload/upload")
    Call<ResponseBody> uploadImage(
            @Part("file\"; filename=\"image.png\"") RequestBody description);


    /**
     * 获取绑定列表
     */
    @FormUrlEncoded
    @POST("user/api/auth-list")
    Call<ResponseBody> getBindList(
            @Field("null") String empty
    );

    /**
     * 绑定
     */
    @FormUrlEncoded
    @POST("user/api/bind")
    Call<ResponseBody> bindThird(
            @FieldMap Map<String, String> param
    );

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("user/api/unbind")
    Call<ResponseBody> unbindThird(
            @FieldMap Map<String, String> param
    );

    /**
     * 修改学生等级
     */
    @FormUrlEncoded
    @POST("school/api/class-update-student-level")
    Call<ResponseBody> updateStudentLevel(
            @Field("id") int id,
            @Field("student_uid") String students_uid,
            @Field("level") int level
    );

    /**
     *  班级等级关联文本
     */
    @FormUrlEncoded
    @POST("school/api/class-level-with-text")
    Call<ResponseBody> getClassLevel(
            @Field("null") String empty
    );

    /**
     *  学科列表
     */
    @FormUrlEncoded
    @POST("category/category/list-sub")
    Call<ResponseBody> getSubjects(
            @Field("alias") String alias
    );

    /**
     * 换手机号
     *
     * @param oldPhone
     * @param phone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/api/change-phone")
    Call<ResponseBody> changePhone(
            @Field("old_phone") String oldPhone,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("password") String password
    );

    /**
     * 获取单个学生的基础数据
     * @param id
     * @param studentId
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/class-student-detail")
    Call<ResponseBody> getStudentDetail(
            @Field("id") String id,
            @Field("student_uid") String studentId
    );

    /**
     * 根据学生获取成绩
     */
    @FormUrlEncoded
    @POST("exercise/api/get-student-term")
    Call<ResponseBody> getStudentTerm(@Field("student_id") String studentId,
                                      @Field("semester") String semester
    );

    /**
     * 学生对应阶段的各个知识点数据
     */
    @FormUrlEncoded
    @POST("exercise/api/user-question-analysis-group-otz")
    Call<ResponseBody> getStudentTermSituation(
            @Field("student_id") String studentId,
            @Field("startTime") float startTime,
            @Field("finishTime") float finishTime
    );

    /**
     * Same endpoint and fields as getStudentTermSituation, but the converter parses the body into
     * StudentTermSituationBean. The float times are sent as Float.toString text, so 1.0f goes out
     * as 1.0.
     */
    @FormUrlEncoded
    @POST("exercise/api/user-question-analysis-group-otz")
    Call<StudentTermSituationBean> getStudentTermLine(
            @Field("student_id") String studentId,
            @Field("startTime") float startTime,
            @Field("finishTime") float finishTime
    );

    /**
     * Keyed by student_uid, unlike the neighbouring analysis calls, which send student_id.
     */
    @FormUrlEncoded
    @POST("exercise/api/user-exercises-analysis-count")
    Call<ResponseBody> getStudentWorkInfo(
            @Field("student_uid") String studentId
    );

    /**
     * Posts to the same getCategoryInfo path as TextBookService.getCategoryInfo, but expects the
     * body to convert into StudentTermSituationBean.
     */
    @FormUrlEncoded
    @POST("school/api/getCategoryInfo")
    Call<StudentTermSituationBean> getSubjectList(
            @Field("alias") String alias
    );

    /**
     * Same student and time-range shape as getStudentTermSituation, but the times are Strings, so
     * the caller controls their exact text.
     */
    @FormUrlEncoded
    @POST("exercise/api/user-exercise-analysis-group-otz")
    Call<ResponseBody> getStudentExercisesAnalysis(
            @Field("student_id") String studentId,
            @Field("startTime") String startTime,
            @Field("finishTime") String finishTime
    );

    @FormUrlEncoded
    @POST("school/api/studentForSchool")
    Call<ResponseBody> getAllClassStudents(
            @Field("schoolId") String schoolId,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * Unlike getAllClassStudents, this call spells the key school_id with an underscore. Each key
     * must match its own endpoint.
     */
    @FormUrlEncoded
    @POST("school/api/students")
    Call<ResponseBody> getAllStudents(
            @Field("school_id") String school_id,
            @Field("page") int page,
            @Field("pageSize") int pageSize
    );
    /**
     * 获取班级融云群组信息
     * @param classId
     * @return
     */
    @FormUrlEncoded
    @POST("school/api/classRyDetail")
    Call<ResponseBody> getRYGroupInfo(
            @Field("id") String classId
    );
    /**
     * 添加班级下学生
     */
    @FormUrlEncoded
    @POST("school/api/class-add-students")
    Call<ResponseBody> addStudent(
            @Field("id") String classId,
            @Field("students") String studentId
    );
    /**
     * 删除班级下学生
     */
    @FormUrlEncoded
    @POST("school/api/class-delete-students")
    Call<ResponseBody> deleteStudents(
            @Field("id") String classId,
            @Field("students_uid") String uid
    );

    /**
     *
     删除统一接口
     (
     id: 1, //班级ID
     password: '' //登录密码
     )
     */
    @FormUrlEncoded
    @POST("school/api/delete-class")
    Call<ResponseBody> deleteClass(
            @Field("id") String id,
            @Field("password") String password
    );
}
