/*
 * Sends the student-management requests to the school service and passes each result to an
 * ICallback. Each of the three operations builds a Retrofit Call from the positional params and
 * hands it to HttpHelper.post. A successful body goes to iCallback.success, and a failure goes to
 * iCallback.fail. A lazily created instance is held in a static field.
 */
package com.lorvitix.yifenceng.teacher.studentmanage.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseStringBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.SchoolService;
import com.lorvitix.yifenceng.teacher.studentmanage.IStudentManageContract;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StudentManageModel implements IStudentManageContract.Model {
    /**
     * Holds the shared instance once getInstance has created it.
     */
    private static StudentManageModel model;

    /**
     * The outer null check skips locking once the instance exists. The inner check under the class
     * lock keeps two racing threads from each creating one.
     */
    public static StudentManageModel getInstance() {
        if (model == null) {
            synchronized (StudentManageModel.class) {
                if (model == null) {
                    model = new StudentManageModel();
                }
            }
        }
        return model;
    }


    @Override
    public void getData(final ICallback<StudentManageListBean> iCallback, Context context, String... params) {
        // params[0] is the class id given to getStudentList. An empty params array throws
        // ArrayIndexOutOfBoundsException here, before any request is built.
        LogUtils.e("HttpHelper---------------length ------" + params[0]);
        // The fixed arguments 1 and 20000 go with every request. There is no paging loop, so one
        // call returns whatever the service gives for them.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(context, SchoolService.class)
                .getStudentList(params[0], 1, 20000);

        HttpHelper.getInstance().post(call, new HttpCallback<StudentManageListBean>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response, StudentManageListBean data) {
                iCallback.success(data);
            }

            @Override
            public void onFailure(int code, String message) {
                // Only the message reaches the caller; the numeric code is dropped.
                iCallback.fail(message);
            }
        });
    }

    @Override
    public void updateLevel(final ICallback<BaseStringBean> iCallback, Context context, String... params) {
        for (String param : params) {
            LogUtils.e("HttpHelper", param);
        }

        // params must hold at least three values, passed in order to updateStudentLevel. With
        // fewer, ArrayIndexOutOfBoundsException is thrown after the loop above has logged them.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(context, SchoolService.class)
                .updateStudentLevel(params[0], params[1], params[2]);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseStringBean>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseStringBean data) {
                iCallback.success(data);
            }

            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }
        });
    }

    @Override
    public void deleteStudent(final ICallback<BaseStringBean> iCallback, Context context, String... params) {
        for (String param : params) {
            LogUtils.e("HttpHelper", param);
        }

        // Needs at least two params, passed in order to deleteStudents. Fewer throw
        // ArrayIndexOutOfBoundsException before any request is made.
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(context, SchoolService.class)
                .deleteStudents(params[0], params[1]);

        HttpHelper.getInstance().post(call, new HttpCallback<BaseStringBean>(context) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseStringBean data) {
                iCallback.success(data);
            }

            @Override
            public void onFailure(int code, String message) {
                iCallback.fail(message);
            }
        });
    }
}
