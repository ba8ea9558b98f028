/*
 * Each request builds a Retrofit call from HomePageService through ServiceHelper and hands it,
 * with an HttpCallback, to HttpHelper.post. Success callbacks report into the stored presenter,
 * which turns a successful suite submit into a report request. An exception while building or
 * posting a call is only logged, so the presenter then receives no callback at all.
 */
package com.lorvitix.yifenceng.student.common.do_test.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.common.do_test.contract.DoTestContract;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.homepage.bean.StartHomeworkBean;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the network calls for one test suite. A failure shows a toast; of the failures, only a
 * failed report request reaches the presenter, through getReportFailed.
 */
public class DoTestModel implements DoTestContract.Model {
    private Context context;
    /**
     * Receives every success and the report failure; DoTestPresenter passes itself here.
     */
    private DoTestContract.Presenter presenter;

    public DoTestModel(Context context,DoTestContract.Presenter presenter) {
        this.context = context;
        this.presenter=presenter;
    }



    /**
     * Saves one answer with its spent time. Success calls commitSingleQuestionSucceed, which the
     * presenter uses to restart its timer after an in-progress submit. A failure only shows a
     * toast, so that presenter flag stays set until the next recorded answer.
     */
    @Override
    public void commitSingleQuestion(Integer suitId,
                                     Integer questionId,
                                     Integer spentTime,String answer) {
        try {

            Call<ResponseBody> api= ServiceHelper.getInstance().getService(context, HomePageService.class).saveQuestionAnswer(suitId,questionId,spentTime,answer);
            // The type argument is the form of the data handed to onSuccess; this callback ignores
            // it.
            HttpCallback<BaseBean<StartHomeworkBean>> httpCallback = new HttpCallback<BaseBean<StartHomeworkBean>>(context) {
                @Override
                public void onFailure(int code, String msg) {
                    NToast.shortToast(DoTestModel.this.context, msg);
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<StartHomeworkBean> data) {
                    presenter.commitSingleQuestionSucceed();
                    LogUtils.e("提交成功");
                }
            };
            HttpHelper.getInstance().post(api, httpCallback);

        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    /**
     * Submits the whole suite. Success leads the presenter to request the report; a failure only
     * shows a toast and calls nothing on the presenter.
     */
    @Override
    public void commitTest(Integer suitId) {
        try {

            Call<ResponseBody> api= ServiceHelper.getInstance().getService(context, HomePageService.class).commitSuit(suitId);
            // The success payload is typed as String and is not used; only the fact of success
            // matters.
            HttpCallback<String> httpCallback = new HttpCallback<String>(context) {
                @Override
                public void onFailure(int code, String msg) {
                    NToast.shortToast(DoTestModel.this.context, msg);
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, String data) {
                    presenter.commitSuitSuceed();
                    LogUtils.e("提交成功");
                }
            };
            HttpHelper.getInstance().post(api, httpCallback);

        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    /**
     * Fetches the suite report; on success the wrapper goes unchanged to the presenter, which
     * passes it to the view to open the next screen.
     */
    @Override
    public void getSuitReport(Integer suitId) {
        try {
            Call<ResponseBody> api= ServiceHelper.getInstance().getService(context, HomePageService.class).getTestResult(suitId);
            HttpCallback<BaseBean<ReportBean>> httpCallback = new HttpCallback<BaseBean<ReportBean>>(context) {
                // A failure here calls getReportFailed so the loading state is dismissed.
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.e("提交整个失败");
                    NToast.shortToast(DoTestModel.this.context, msg);
                    presenter.getReportFailed();
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<ReportBean> data) {
                    presenter.getReportSuceed(data);
                    LogUtils.e("提交整个成功");

                }
            };
            HttpHelper.getInstance().post(api, httpCallback);

        }catch (Exception e){
            LogUtils.e(e);
        }
    }
}
