/*
 * Account calls: login, registration, verification codes, password change and phone reset, all
 * form-encoded POSTs. Several parameters are sent under keys other than their names, so the @Field
 * strings define the request.
 */
package com.lorvitix.yifenceng.retrofit.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    @FormUrlEncoded
    @POST("user/api/login")
    Call<ResponseBody> thirdLogin(@FieldMap Map<String, String> map);

    /**
     * Each Object value is converted to text with toString before encoding.
     */
    @FormUrlEncoded
    @POST("user/api/updateUserInfo")
    Call<ResponseBody> updateUserInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/api/get-type-by-phone")
    Call<ResponseBody> getPhoneType(@Field("phone") String phoneType);

    /**
     * The parameter named password is sent as phone, and passwords as password.
     */
    @FormUrlEncoded
    @POST("user/api/changePassword")
    Call<ResponseBody> findPwd(@Field("phone") String password, @Field("password") String passwords, @Field("device") String device);

    @FormUrlEncoded
    @POST("user/api/code")
    Call<ResponseBody> getCode(@Field("phone") String code, @Field("type") String type);

    /**
     * An Integer code loses leading zeros. The text "012345" parsed to Integer goes out as
     * code=12345.
     */
    @FormUrlEncoded
    @POST("user/api/validCode")
    Call<ResponseBody> verifyPassword(@Field("phone") String phone, @Field("code") Integer passwords);

    @FormUrlEncoded
    @POST("user/api/login")
    Call<ResponseBody> login(@Field("phone") String phone, @Field("password") String password, @Field("device") String device);

    /**
     * The overload with a version key is chosen by passing four arguments instead of three.
     */
    @FormUrlEncoded
    @POST("user/api/login")
    Call<ResponseBody> login(@Field("phone") String phone, @Field("password") String password, @Field("version") String version, @Field("device") String device);

    @FormUrlEncoded
    @POST("user/api/register")
    Call<ResponseBody> register(@Field("phone") String userPhone, @Field("code") String userPassword, @Field("password") String userPasswords, @Field("device") String device);

    /**
     * Every key differs from its parameter name. For example, school_id goes as phone, user_real
     * as token and token as password.
     */
    @FormUrlEncoded
    @POST("user/api/phone-reset")
    Call<ResponseBody> resetPhone(@Field("phone") String school_id, @Field("new_phone") String user_phone, @Field("token") String user_real, @Field("code") String user_type, @Field("password") String token);

    /**
     * Same pattern, with school_id sent as phone and token sent as realname.
     */
    @FormUrlEncoded
    @POST("user/api/reset-confirm")
    Call<ResponseBody> resetConfirm(@Field("phone") String school_id, @Field("sex") String user_phone, @Field("school_name") String user_real, @Field("period") String user_type, @Field("realname") String token, @Field("birthday") String birthday);
}
