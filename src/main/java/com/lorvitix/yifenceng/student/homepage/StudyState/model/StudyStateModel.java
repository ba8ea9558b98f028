/*
 * Implements the contract's model by building a Retrofit call from HomePageService, sending it
 * through HttpHelper and handing each reply to the presenter. Every public method returns at once,
 * and the result arrives later in an HttpCallback whose onSuccess calls the matching Succeed
 * method on the presenter. Four of the five requests also report failure to the presenter; the
 * medal request only logs it. The only state shared across requests is the context, the presenter
 * and the fixed page size.
 */
package com.lorvitix.yifenceng.student.homepage.StudyState.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.ChapterListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.MedalListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermHomeworkBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TermStudyStateBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.TimeListBean;
import com.lorvitix.yifenceng.student.homepage.StudyState.contract.StudyStateContract;
import com.lorvitix.yifenceng.student.homepage.StudyState.presenter.StudyStatePresenter;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class StudyStateModel implements StudyStateContract.Model {
    /**
     * Concrete presenter rather than the contract interface; it is set once in the constructor and
     * receives every callback.
     */
    private StudyStatePresenter presenter;
    /**
     * Used both to look up the service and to construct each HttpCallback.
     */
    private Context context;
    /**
     * Sent with every medal request alongside the caller's page number; only the total count from
     * the reply is used.
     */
    private int pageSize = 10;

    public StudyStateModel(Context context, StudyStatePresenter studyStatePresenter) {
        this.context = context;
        this.presenter = studyStatePresenter;
    }

    //获取学期列表
    @Override
    public void getTimeList() {
        // A fresh Call is built on each invocation, because a Retrofit Call can be executed only
        // once and reusing one would fail on the second request.
        Call<ResponseBody> timeListBodyCall = ServiceHelper.getInstance().getService(context, HomePageService.class).getTimeList();

        HttpHelper.getInstance().post(timeListBodyCall, new HttpCallback<BaseListBean<TimeListBean>>(context) {
            // The failure is logged and getTermTimeFailured is called, so the presenter
            // gets a signal here.
            @Override
            public void onFailure(int code, String message) {
                presenter.getTermTimeFailured();
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<TimeListBean> data) {
                // Forwards the whole list wrapper; unwrapping is left to the presenter.
                presenter.getTermTimeSucceed(data);
            }
        });
    }

    //获取学生勋章
    @Override
    public void getStudentMedalInfo(Integer classId, Integer userId, Integer startTime, Integer endTime, Integer page) {
        // The caller's page and this class's pageSize follow the four filter values, so the
        // service method takes six arguments in this order.
        Call<ResponseBody> medalListCall = ServiceHelper.getInstance().getService(context, HomePageService.class).getStudentMedal(classId, userId, startTime, endTime,page,pageSize);

        HttpHelper.getInstance().post(medalListCall, new HttpCallback<BaseBean<MedalListBean>>(context) {
            // Only logs; the presenter is not told, so a failed medal request leaves it without
            // any callback.
            @Override
            public void onFailure(int code, String message) {
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<MedalListBean> data) {
                // Reduces the reply to its total count; the medal entries on this page are not
                // passed on.
                presenter.getStudentMedalSucceed(data.getData().getTotalCount());
            }
        });
    }

    /**
     * 获取学期学习状态
     * @param studentId 学生id
     * @param classId 班级id
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Override
    public void getTermStudyState(Integer studentId, Integer classId, Integer startTime, Integer endTime) {
        Call<ResponseBody> studyStateCall = ServiceHelper.getInstance().getService(context, HomePageService.class).getTermStudyState(studentId, classId, startTime, endTime);

        HttpHelper.getInstance().post(studyStateCall, new HttpCallback<BaseBean<TermStudyStateBean>>(context) {
            // The failure is logged and getTermStudyStateFailed is called, so the
            // presenter can handle it.
            @Override
            public void onFailure(int code, String message) {
                presenter.getTermStudyStateFailed();
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<TermStudyStateBean> data) {
                // Passes the single-object wrapper as is, and the presenter reads the
                // TermStudyStateBean out of it.
                presenter.getTermStudyStateSucceed(data);
            }
        });
    }

    /**
     * 折线图列表数据请求
     * @param studentId 学生id
     * @param classId 班级id
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Override
    public void getTermHomewrokState(Integer studentId, Integer classId, Integer startTime, Integer endTime) {
        // The service method is spelled getTermhomewrokState, with a lowercase h, unlike the
        // contract method.
        Call<ResponseBody> termHomewrokBeanCall = ServiceHelper.getInstance().getService(context, HomePageService.class).getTermhomewrokState(studentId, classId, startTime, endTime);

        HttpHelper.getInstance().post(termHomewrokBeanCall, new HttpCallback<BaseListBean<TermHomeworkBean>>(context) {
            // The failure is logged and getTermHomeworkStateFailed is called.
            @Override
            public void onFailure(int code, String message) {
                presenter.getTermHomeworkStateFailed();
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<TermHomeworkBean> data) {
                // Forwards the homework list wrapper unchanged for the presenter to use.
                presenter.getTermHomeworkStateSucceed(data);
            }
        });
    }

    /**
     * 获取教材章节信息
     * @param sid 学生id
     * @param startTime  开始时间
     * @param endTime  结束时间
     */
    @Override
    public void getChapterListInfo(Integer sid, Integer startTime, Integer endTime) {
        // Unlike the study-state and homework requests, this one takes no class id, only the
        // student and the time range.
        Call<ResponseBody> chapterListBeanCall = ServiceHelper.getInstance().getService(context, HomePageService.class).getChapterListInfo(sid, startTime, endTime);

        HttpHelper.getInstance().post(chapterListBeanCall, new HttpCallback<BaseListBean<ChapterListBean>>(context) {
            @Override
            public void onFailure(int code, String message) {
                // This request's failure reaches the presenter. The
                // presenter is told before the message is logged.
                presenter.getChapterListInfoFailed();
                LogUtils.e(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ChapterListBean> data) {
                // Forwards the chapter list wrapper unchanged.
                presenter.getChapterListInfoSucceed(data);
            }
        });
    }
}
