/*
 * Sends the stage-test requests for the presenter it was built with: loading a pass's questions,
 * fetching a report, checking whether a pass is fully answered, and saving one answer. Each method
 * builds a Call from PassService through ServiceHelper and hands it to HttpHelper.post with an
 * HttpCallback. It reports the outcome by calling back into the stored presenter, and failures
 * also show a short toast with the server message.
 */
package com.lorvitix.yifenceng.student.stagemode.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.PassService;
import com.lorvitix.yifenceng.student.homepage.bean.StartHomeworkBean;
import com.lorvitix.yifenceng.student.stagemode.StageTestContract;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StageTestModel implements StageTestContract.Model {
    private Context context;
    /**
     * Receives every outcome; the model holds no other state, so each request's result reaches the
     * caller only through these presenter calls.
     */
    private StageTestContract.Presenter presenter;

    public StageTestModel(Context context,StageTestContract.Presenter presenter){
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * The catch covers exceptions thrown while building the call or by post itself. On failure
     * this request only logs and toasts; unlike the other three requests, it makes no presenter
     * call.
     */
    @Override
    public void getData(int passId) {

        try {
            Call<ResponseBody>bodyCall = ServiceHelper.getInstance().getService(context, PassService.class).getPassQuestionList(passId);
            HttpHelper.getInstance().post(bodyCall, new HttpCallback<BaseBean<StageTestBean>>(context) {
                @Override
                public void onFailure(int code, String message) {
                    LogUtils.e("提交整个失败");
                    NToast.shortToast(context,message);
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<StageTestBean> data) {
                    // Passes the whole BaseBean on, so the presenter receives it even when its
                    // data is null.
                    presenter.setInitInfo(data);
                    LogUtils.e("提交整个成功");

                }
            });
        }catch (Exception e){
            LogUtils.e(e);
        }

    }

    /**
     * Fetches the pass's class ranking; the presenter gets getReportSuceed or getReportFailed.
     */
    @Override
    public void getSuitReport(Integer suitId) {
        // There is no try/catch here, so an exception from building the call reaches the caller of
        // getSuitReport.
        Call<ResponseBody> bodyCall = ServiceHelper.getInstance().getService(context, PassService.class).getPassReport(suitId);
        HttpHelper.getInstance().post(bodyCall, new HttpCallback<BaseBean>(context) {
            @Override
            public void onFailure(int code, String message) {
                NToast.shortToast(context, message);
                presenter.getReportFailed();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean data) {
                presenter.getReportSuceed(data);
            }
        });
    }

    /**
     * The pass has no commit request: each answer is saved as it is given. The pass counts as
     * committed when the server holds an answer to every question of it.
     */
    @Override
    public void commitTest(Integer suitId) {
        // Reuses the same question-list request that getData sends, with suitId as the passId.
        Call<ResponseBody> bodyCall = ServiceHelper.getInstance().getService(context, PassService.class).getPassQuestionList(suitId);
        HttpHelper.getInstance().post(bodyCall, new HttpCallback<BaseBean<StageTestBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                NToast.shortToast(context, message);
                presenter.commitSuitFailed();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StageTestBean> data) {
                // Each null check comes before the size comparison, so a missing list fails
                // instead of throwing: 8 questions with 8 answers succeed; 8 with 7, or no answer
                // list, fail.
                if (data.getData() != null && data.getData().getQuestionList() != null && data.getData().getQuestionAnswerList() != null
                        && data.getData().getQuestionAnswerList().size() == data.getData().getQuestionList().size()) {
                    presenter.commitSuitSuceed();
                } else {
                    presenter.commitSuitFailed();
                }
            }
        });
    }

    @Override
    public void commitSingleQuestion(Integer suitId, Integer questionId,Integer spentTime,String answer) {
        // As in getData, exceptions while building or posting are caught and only logged, so the
        // presenter gets no call in that case.
        try {
            Call<ResponseBody>bodyCall = ServiceHelper.getInstance().getService(context, PassService.class).saveQuestionAnswer(suitId,
                    questionId,
                    spentTime,
                    answer
                   );
            // The response body is parsed as StartHomeworkBean, but the parsed data is never read.
            // Only success or failure matters here.
            HttpHelper.getInstance().post(bodyCall, new HttpCallback<BaseBean<StartHomeworkBean>>(context) {
                @Override
                public void onFailure(int code, String message) {
                    NToast.shortToast(context,message);
                    presenter.commitSingleQuestionFailed();
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<StartHomeworkBean> data) {
                    presenter.commitSingleQuestionSucceed();
                    LogUtils.e("提交成功");

                }
            });
        }catch (Exception e){
            LogUtils.e(e);
        }
    }
}
