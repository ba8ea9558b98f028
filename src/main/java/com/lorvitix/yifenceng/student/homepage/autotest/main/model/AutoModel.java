/*
 * Sends three automatic-test requests through service calls posted with HttpHelper: a textbook's
 * section tree, a section's question list and a finished test's report. Each successful result is
 * handed to the presenter given at construction. Failures, and exceptions while building or
 * posting the call, are handled differently per request: the section tree only logs them, the
 * question list calls the presenter with or without a message, and the report shows a toast and
 * calls the presenter.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.bean.AutoTestQuestionsBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.homepage.autotest.main.contract.AutoContract;
import com.lorvitix.yifenceng.student.homepage.bean.SectionInfoBean;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 访问后台数据的类，请求后台服务并把结果交给presenter层
 */

public class AutoModel implements AutoContract.Model {
    private Context mContext;
    private Gson mGson;
    /**
     * Log prefix built from the runtime class name.
     */
    private String TAG = getClass().getName().toString();
    /**
     * Receives each successful result; set once in the constructor.
     */
    private AutoContract.Presenter mPresenter;

    public AutoModel(Context context, AutoContract.Presenter presenter) {
        mContext = context;
        mGson = new Gson();
        mPresenter = presenter;
    }

    @Override
    public void getSectionInfo(String textbookID) {
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomePageService.class).getSectionInfo(textbookID);
            HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<SectionInfoBean>>(mContext) {

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseListBean<SectionInfoBean> data) {
                    //将数据发回给presenter层
                    mPresenter.getSectionInfoSucceed(data);
                }

                @Override
                public void onFailure(int code, String message) {
                    // Only logged here; getSectionInfoFailed is not called, so the presenter gets
                    // no signal for this failure.
                    LogUtils.e("失败");
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    @Override
    public void getSectionQuestionList(Integer chapter, Integer section, Integer subSection) {
        try {
            // The three ids come straight from the presenter and are passed to the service
            // unchanged; none is checked for null here.
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomePageService.class).getSectionInfoQuetions(chapter, section, subSection);
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<AutoTestQuestionsBean>>(mContext) {
                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<AutoTestQuestionsBean> data) {
                    //将数据发回给presenter层
                    mPresenter.getSectionQuestionListSucceed(data);

                }

                @Override
                public void onFailure(int code, String message) {
                    // Forwards the server's message, which the presenter shows as a toast.
                    mPresenter.getSectionQuestionListFailed(message);
                    LogUtils.e(TAG + "getSectionQuestionList", "失败");
                }
            });
        } catch (Exception e) {
            // A null message tells the presenter to show its generic network-error toast instead.
            mPresenter.getSectionQuestionListFailed(null);
            LogUtils.e(TAG + "异常", e);
        }


    }

    @Override
    public void getTestResult(Integer resId) {
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomePageService.class).getTestResult(resId);
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<ReportBean>>(mContext) {

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<ReportBean> data) {
                    mPresenter.getTestResultSucceed(data);
                }

                @Override
                public void onFailure(int code, String message) {
                    LogUtils.e("失败");
                    // Must run on failure so the presenter can dismiss the loading dialog it
                    // opened before this request.
                    mPresenter.getTestResultFailed();
                    NToast.shortToast(mContext, message);
                }
            });
        } catch (Exception e) {
            NToast.shortToast(mContext, "数据解析异常");
            // Same dismissal as onFailure, so an exception while setting up the call does not
            // leave the dialog showing.
            mPresenter.getTestResultFailed();

            LogUtils.e(e);
        }

    }
}
