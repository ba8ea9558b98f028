/*
 * Requests one page of the self-test homework list over HTTP and reports the result to the given
 * TestListener. A page's entries go to addLlist. A transport failure, a reply without data or an
 * exception while building the call ends in showError. This guarantees the listener always gets
 * some outcome to clear its loading state.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.model.imple;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homepage.bean.HomeworkListBean;
import com.lorvitix.yifenceng.student.homepage.testmyself.model.TestListener;
import com.lorvitix.yifenceng.student.homepage.testmyself.model.TestModel;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TestModelImple implements TestModel {

    /**
     * These fixed filter values go with every request, in the order participant count, status,
     * public flag used in the call below.
     */
    private static final String STATUS = "1";

    private static final String IS_PUBLIC = "1";
    private static final String PARTICIPANT_COUNT = "1";

    @Override
    public void LoadList(int page, int mPageSize, long currentTime, Context mCtx, final TestListener testListener) {
        try {
            // Looking up the service or building the call can throw; the catch below turns that
            // into showError instead of propagating to the caller.
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(mCtx, HomePageService.class).getTestMyselfList(page, mPageSize, PARTICIPANT_COUNT, STATUS, IS_PUBLIC);
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<HomeworkListBean>>(mCtx) {
                @Override
                public void onFailure(int code, String errMsg) {
                    LogUtils.e("失败");
                    // The listener decides by its current page whether this shows a failure
                    // message or just ends the list.
                    testListener.showError();
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<HomeworkListBean> result) {
                    LogUtils.e("成功");
                    // A reply whose body parsed to nothing, or had no data, counts as a failure,
                    // so the screen leaves its loading state.
                    if (result == null || result.getData() == null) {
                        testListener.showError();
                        return;
                    }
                    // The list may be null or empty; TestPresenter.addLlist treats both as
                    // "nothing on this page".
                    testListener.addLlist(result.getData().getList());


                }
            });
        } catch (Exception e) {
            // Exceptions are logged and reported, not rethrown, so a bad setup shows the error
            // state.
            LogUtils.e(e);
            testListener.showError();
        }
    }
}
