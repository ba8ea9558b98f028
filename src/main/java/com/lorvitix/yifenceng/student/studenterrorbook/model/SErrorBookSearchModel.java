/*
 * Searches the student's error book through ExerciseService, takes the StudentErrorBookBean page
 * out of the BaseBean wrapper and passes it to an ICallback.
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

public class SErrorBookSearchModel implements IStudentErrorBookContract.SearchModel<StudentErrorBookBean>{
    @Override
    public void getAllData(final ICallback<StudentErrorBookBean> iCallback, Context context, String... arg) {
        iCallback.load();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context,ExerciseService.class)
                .getSearchStudentErrorBook(arg[0], arg[1], arg[2]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StudentErrorBookBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // Drops the failure code and message and sends the fixed Chinese text for response
                // failed instead.
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StudentErrorBookBean> data) {

                if (response.isSuccessful()) {
                    // Only a wrapper code of 0 with non-null data reaches success. A 2xx reply
                    // with any other code or with null data calls neither success nor fail, so the
                    // callback sees only load.
                    if (data.getCode()==0&&data.getData()!=null) {
                        iCallback.success(data.getData());
                    }

                }else {
                    iCallback.fail("接收失败");
                }

            }
        });
    }
}
