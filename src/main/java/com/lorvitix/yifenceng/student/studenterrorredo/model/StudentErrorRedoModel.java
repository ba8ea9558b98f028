/*
 * Fetches the student error book over Retrofit for the redo screen. The model is a lazily created
 * shared instance. getData reports load first, builds the service call from four positional
 * arguments and posts it through HttpHelper. The HTTP result is then mapped onto the caller's
 * ICallback as success with the bean or fail with a fixed message.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.callback.ICallback;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorredo.IStudentErrorRedoContract;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StudentErrorRedoModel implements IStudentErrorRedoContract.Model {
    private static StudentErrorRedoModel model;

    /**
     * Created on the first call and returned on later calls; the null check is repeated inside the
     * lock.
     */
    public static StudentErrorRedoModel getInstance() {
        if (model == null) {
            synchronized (StudentErrorRedoModel.class) {
                if (model == null) {
                    model = new StudentErrorRedoModel();
                }
            }
        }
        return model;
    }

    @Override
    public void getData(final ICallback<StudentErrorBookBean> iCallback, final Context context, String... arg) {
        // load is reported before the call is built, so the caller can show progress right away.
        iCallback.load();
        // arg needs at least four elements, passed in order; fewer throws
        // ArrayIndexOutOfBoundsException after load has already been reported.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, ExerciseService.class).getStudentErrorBook(arg[0], arg[1], arg[2], arg[3]);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StudentErrorBookBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // The server's code and message are dropped, and the caller gets only this fixed
                // text.
                iCallback.fail("响应失败");
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StudentErrorBookBean> data) {
                // Success needs all three checks to pass: an HTTP success, a body code of 0 and
                // non-null data.
                if (response.isSuccessful() && data.getCode() == 0 && data.getData() != null) {
                    iCallback.success(data.getData());
                } else {
                    iCallback.fail("接收失败");
                }
            }
        });
    }
}
