/*
 * Submits a student's answers for a pushed question set and fetches the finished set's report,
 * passing each outcome back to the presenter. Every request is built from MessageService through
 * ServiceHelper, posted with HttpHelper, and answered in an anonymous HttpCallback. Submitting one
 * answer reports success or failure to the presenter. Submitting the whole set leads to
 * commitSuitSuceed, and fetching the report hands the parsed bean to getReportSuceed. Server error
 * messages appear as short toasts.
 */
package com.lorvitix.yifenceng.student.systempush.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushQuestionListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.MessageService;
import com.lorvitix.yifenceng.student.systempush.SystemPushTestContract;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description:系统推送做题报告内容
 */
public class SystemPushTestModel implements SystemPushTestContract.Model {
   /**
    * Receives every callback result; the presenter creates this model and passes itself in, so
    * each holds the other.
    */
   private SystemPushTestContract.Presenter presenter;
    private Context context;

    public SystemPushTestModel(Context context, SystemPushTestContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }


    @Override
    public void getData(int passId) {

    }



    @Override
    public void commitSingleQuestion(Integer testId, Integer questionId, Integer costTime, String answer) {
        LogUtils.e("submit----------" + testId + "---" + questionId + "---" + costTime + "---" + answer);
        // Exceptions while building or posting the call are only logged, so in that case neither
        // presenter hook runs.
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, MessageService.class).
                    answerMessageQuestion(testId, questionId, costTime, answer);
            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<String>>(context) {
                @Override
                public void onFailure(int ret, String msg) {
                    NToast.shortToast(SystemPushTestModel.this.context, msg);
                    // Lets the presenter close its progress dialog and tell the view the
                    // submission did not go through.
                    presenter.commitSingleQuestionFailed();
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<String> responseBean) {
                    // The String payload of the response is not read; a successful post is enough
                    // to count the answer as stored.
                    presenter.commitSingleQuestionSucceed();
                    LogUtils.e("提交成功");
                }
            });

        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    @Override
    public void commitTest(int suitId, int testId) {
        try {
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, MessageService.class).
                    commitMessageQuestion(suitId, testId);

            HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<String>>(context) {
                @Override
                public void onFailure(int ret, String msg) {
                    NToast.shortToast(SystemPushTestModel.this.context, msg);
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<String> responseBean) {
                    // The presenter reacts by calling getSuitReport, so a successful set
                    // submission leads straight into the report request.
                    presenter.commitSuitSuceed();
                    LogUtils.e("提交成功");
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    @Override
    public void getSuitReport(int suitId, int type) {


        // 根据系统推荐习题id和类型获取习题信息
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(context, MessageService.class)
                .getRecommendQuestionMessage(suitId, type);
        // This request expects a BaseBean wrapping SystemPushQuestionListBean, while the two
        // submissions expect a String payload.
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<SystemPushQuestionListBean>>(context) {
            @Override
            public void onFailure(int ret, String msg) {
                NToast.shortToast(SystemPushTestModel.this.context, msg);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<SystemPushQuestionListBean> responseBean) {
                // Only code 0 with non-null data counts as a report; any other response shows a
                // toast and the presenter is not called.
                if(responseBean != null && responseBean.getCode()==0 && responseBean.getData() != null) {
                    presenter.getReportSuceed(responseBean);
                } else {
                    NToast.shortToast(SystemPushTestModel.this.context,"提交失败");
                }

            }
        });
    }


}
