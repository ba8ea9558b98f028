/*
 * Sends each homework request through the app's Retrofit service and hands the outcome to the
 * presenter. Every method builds a call from HomePageService via ServiceHelper and posts it with
 * HttpHelper. On success it calls getNetSucceed with that request's tag constant and the parsed
 * body. On any failure it calls onFailure with FAILURE_MARK, so the presenter cannot tell which
 * request failed. The presenter drives the order: question list, then start, then one commit per
 * question, then quit, then submit.
 */
package com.lorvitix.yifenceng.student.do_homework.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.do_homework.contract.DoHomeworkContract;
import com.lorvitix.yifenceng.student.homepage.bean.QuestionListBean;
import com.lorvitix.yifenceng.student.homepage.bean.StartHomeworkBean;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DoHomeworkModel implements DoHomeworkContract.Model {
    private String TAG = getClass().getName();
    private Context mContext;
    /**
     * Receives every callback. The tag constants are static interface fields, read here through
     * this reference.
     */
    private DoHomeworkContract.Presenter mPresenter;
    /**
     * The question list is requested as page 1 with a page size of 10000, so a homework's
     * questions arrive in a single response.
     */
    private  int page = 1;
    private final int pageSize = 10000;
    public DoHomeworkModel(DoHomeworkContract.Presenter presenter,Context context){
        mContext = context;
        mPresenter = presenter;
    }
    @Override
    public void getQuestionList(Integer mHomewrokId) {
       // The parsed BaseBean holding the question list is forwarded under GETQUESTIONLIST. The
       // presenter stores its list and only then asks for startHomework.
       Call<ResponseBody> call = ServiceHelper.getInstance(). getService(mContext, HomePageService.class).getQuestionList(mHomewrokId,page,pageSize);
       HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionListBean.DataBean>>(mContext) {
           @Override
           public void onFailure(int code, String errMsg) {
               mPresenter.onFailure(mPresenter.FAILURE_MARK);
               LogUtils.e(TAG,errMsg);
           }

           @Override
           public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionListBean.DataBean> data) {
               mPresenter.getNetSucceed(mPresenter.GETQUESTIONLIST,data);
           }
       });
    }

    @Override
    public void startHomework(Integer mHomeworkId, Integer mHomeworkType) {
        // The StartHomeworkBean response carries earlier answers and the spent time. It also
        // carries the autonomy id, which the presenter keeps for homework types other than 1.
        Call<ResponseBody> call = ServiceHelper.getInstance(). getService(mContext, HomePageService.class).startDoHomework(mHomeworkId,mHomeworkType);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<StartHomeworkBean>>(mContext) {
            @Override
            public void onFailure(int code, String errMsg) {
                mPresenter.onFailure(mPresenter.FAILURE_MARK);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<StartHomeworkBean> data) {
                mPresenter.getNetSucceed(mPresenter.STARTHOMEWORK,data);
            }
        });
    }

    @Override
    public void commitMCQ(QuestionListBean.DataBean.ListBean questionRecoderModel, int mHomewrokId, Integer mAutonomyId) {
        // Sends the question id, the homework id, the chosen option string, the accumulated use
        // time and the autonomy id, which is null for type 1 homework. The last argument is passed
        // as null for choice questions.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext,HomePageService.class).submitQuestion(questionRecoderModel.getId(),mHomewrokId,
                questionRecoderModel.getOption(),questionRecoderModel.getUseTime(),mAutonomyId,null);
        LogUtils.e("哈哈哈",questionRecoderModel.getOption());
        // The body is handed on as a String under COMMITCHOICE; the presenter only uses the tag to
        // decide whether to advance or quit.
        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {
            @Override
            public void onFailure(int code, String errMsg) {
                mPresenter.onFailure(mPresenter.FAILURE_MARK);
            }

            @Override
            public void onSuccess(Response response, String data) {
                mPresenter.getNetSucceed(mPresenter.COMMITCHOICE,data);
            }
        });
    }

    @Override
    public void commitRRQ(QuestionListBean.DataBean.ListBean questionRecoderModel, int mHomewrokId, Integer mAutonomyId) {
        // Written answers are sent as the image URL stored by setAnswer rather than as an option
        // string.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext,HomePageService.class).
                submitFQuestion(questionRecoderModel.getId(),mHomewrokId, questionRecoderModel.getAnswerUrl(),questionRecoderModel.getUseTime(),mAutonomyId);
        LogUtils.e("图片地址"+questionRecoderModel.getAnswerUrl());
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(mContext) {
            @Override
            public void onFailure(int code, String errMsg) {
                mPresenter.onFailure(mPresenter.FAILURE_MARK);
            }

            @Override
            public void onSuccess(Response response, BaseBean data) {
                mPresenter.getNetSucceed(mPresenter.COMMITJIEDA,data);
            }
        });
    }

    @Override
    public void quitInDoing(Integer mHomeworkId, Integer mHomeworkType ,int sec){
        // sec is the time spent in this session, already reduced by the presenter by the time
        // restored from the start response.
        Call<ResponseBody> call = ServiceHelper.getInstance(). getService(mContext, HomePageService.class).quitInDoing(mHomeworkId,mHomeworkType,sec);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {
            @Override
            public void onFailure(int code, String errMsg) {
                mPresenter.onFailure(mPresenter.FAILURE_MARK);
            }

            @Override
            public void onSuccess(Response response, String data) {
                mPresenter.getNetSucceed(mPresenter.QUITINDOING,data);
            }
        });
    }

    @Override
    public void submitHomework(Integer mHomeworkId, Integer mHomeworkType) {
        // Final step of the finish flow. The presenter calls it only after QUITINDOING succeeds
        // while its finished flag is set.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext,HomePageService.class).finishHomeWork(mHomeworkId,mHomeworkType);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {
            @Override
            public void onFailure(int code, String errMsg) {
                mPresenter.onFailure(mPresenter.FAILURE_MARK);
            }

            @Override
            public void onSuccess(Response response, String data) {
                mPresenter.getNetSucceed(mPresenter.SUBMITHOMEWORK,data);
            }
        });
    }
}
