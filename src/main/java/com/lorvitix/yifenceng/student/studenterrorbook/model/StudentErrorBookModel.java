/*
 * Loads the student's error book through ExerciseService in two ways: getData calls
 * getStudentErrorBook and getAllData calls getAllStudentErrorBook. Both methods take four
 * arguments and signal load first. Both post the call through HttpHelper and hand the unwrapped
 * StudentErrorBookBean to an ICallback. Both follow the same rules: a transport failure becomes
 * the fixed Chinese text for response failed, a non-2xx reply becomes the text for receive failed,
 * and only a wrapper code of 0 with non-null data reaches success.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StudentErrorBookModel implements IStudentErrorBookContract.Model {

    /**
     * Returns a new instance on every call rather than a shared one. The class has no fields, so
     * separate instances behave the same.
     */
    public static StudentErrorBookModel getInstance() {
        return new StudentErrorBookModel();
    }

    @Override
    public void getData(final ICallback<StudentErrorBookBean> iCallback, Context context, String... arg) {
        iCallback.load();
        // arg must hold at least four entries, passed in order to getStudentErrorBook.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).getStudentErrorBook(arg[0], arg[1], arg[2], arg[3]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StudentErrorBookBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StudentErrorBookBean> data) {

                if (response.isSuccessful()) {
                    // A 2xx reply whose code is not 0, or whose data is null, calls neither
                    // success nor fail after load.
                    if (data.getCode() == 0 && data.getData() != null) {
                        iCallback.success(data.getData());
                    }

                } else {
                    iCallback.fail("接收失败");
                }

            }
        });
    }

    @Override
    public void getAllData(final ICallback<StudentErrorBookBean> iCallback, Context context, String... arg) {
        iCallback.load();
        // Same rules as getData, but calls getAllStudentErrorBook, again with four arguments in
        // order.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).getAllStudentErrorBook(arg[0], arg[1], arg[2], arg[3]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StudentErrorBookBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StudentErrorBookBean> data) {

                if (response.isSuccessful()) {
                    if (data.getCode() == 0 && data.getData() != null) {
                        iCallback.success(data.getData());
                    }

                } else {
                    iCallback.fail("接收失败");
                }

            }
        });
    }
}
