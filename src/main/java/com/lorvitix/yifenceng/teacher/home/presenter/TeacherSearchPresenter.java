/*
 * Loads one page of question search results for TeacherSearchActivity and reports the outcome back
 * to it. getData shows progress, builds the Retrofit call through ServiceHelper and keeps it in
 * mQuestionListSearch. It then posts the call via HttpHelper, whose callback parses the body into
 * BaseBean<QuestionInfo>. Each outcome calls dismissProgress first and then showData or
 * showFailed. onDestroy cancels the stored call and clears mView, which is why every callback
 * checks mView for null before using it.
 */
package com.lorvitix.yifenceng.teacher.home.presenter;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.QuestionService;
import com.lorvitix.yifenceng.teacher.home.view.activity.TeacherSearchActivity;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TeacherSearchPresenter {
    String TAG = getClass().getSimpleName();
    private TeacherSearchActivity mView;
    /**
     * Only the latest request is kept here, and that is the one onDestroy cancels.
     */
    private Call<ResponseBody> mQuestionListSearch;

    public TeacherSearchPresenter(TeacherSearchActivity activity) {
        this.mView = activity;
    }

    public void onDestroy() {
        if (mQuestionListSearch != null) {
            mQuestionListSearch.cancel();
        }
        mView = null;
    }

    public void getData(String uId, String signature, String searchText, int mCurrentPage, int mPageSize) {

        LogUtils.e(TAG, "uid = " + uId + "\n" +
                "keyWords = " + searchText + "\n" +
                "currentPage = " + mCurrentPage);

        if (mView != null) {
            mView.showProgress();
        }

        // Page number and size go to the service as given; the page is 1-based as the activity
        // sends it.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(
                mView, QuestionService.class).getQuestionListSearch(mCurrentPage, mPageSize, 3, searchText);
        mQuestionListSearch = call;
        HttpHelper.getInstance().post(
                call,
                new HttpCallback<BaseBean<QuestionInfo>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        if (mView != null) {
                            mView.dismissProgress();
                            mView.showFailed(message);
                        }
                        LogUtils.e(TAG, message);
                    }

                    @Override
                    public void onSuccess(
                            Response<ResponseBody> response,
                            BaseBean<QuestionInfo> bean) {

                        LogUtils.e(TAG, response.code() + "\tmQuestionListSearch ");
                        // Success needs a 2xx status, a body and code 0 in the parsed bean; e.g. a
                        // 200 reply whose bean code is 1 takes the else branch and reports
                        // "错误码200".
                        if (response.isSuccessful() && response.body() != null && bean.getCode() == 0) {
                            LogUtils.e(TAG, "网络请求成功 ");
                            if (mView != null) {
                                // Progress is dismissed before the data is shown, so the activity
                                // closes its refresh or load-more indicator and resets that flag
                                // first.
                                mView.dismissProgress();
                                mView.showData(bean.getData());
                            }
                        } else {
                            if (mView != null) {
                                mView.dismissProgress();
                                mView.showFailed("错误码"+response.code());
                            }
                        }
                    }
                });
    }
}
