/*
 * Drives the class statistics activity: it loads an exercise analysis for a homework and class,
 * sends an urge request, and updates a homework's end time. Each action shows progress, creates a
 * ResponseBody call through ServiceHelper, stores it in a field and posts it with HttpHelper,
 * whose typed callback hides progress and then reports success or the HTTP status to
 * ClassStatisticsActivity. onDestroy cancels every stored call and nulls the view, and every
 * callback checks the view first so late responses change nothing on screen.
 */
package com.lorvitix.yifenceng.teacher.analyse.presenter;

import com.lorvitix.yifenceng.analyze.bean.UrgeExerciseBean;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.ExerciseUpdateBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassStatisticsActivity;
import com.lorvitix.yifenceng.utils.DateUtils;
import com.lorvitix.yifenceng.utils.LogUtils;

import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ClassStatisticsPresenter {

    private ClassStatisticsActivity mView;
    String TAG = getClass().getSimpleName();
    private Call<ExerciseAnalysisBean> mExerciseAnalysis;
    private Call<UrgeExerciseBean> mUrgeExercise;
    private Call<ExerciseUpdateBean> mUpdateExerciseEndtime;
    /**
     * Each field holds the latest request of its kind; repeating an action overwrites it, so
     * onDestroy cancels only the newest one.
     */
    private Call<ResponseBody> mExerciseAnalysisString;
    private Call<ResponseBody> mUrgeExerciseString;
    private Call<ResponseBody> mUpdateExerciseEndtimeString;

    public ClassStatisticsPresenter(ClassStatisticsActivity view) {
        this.mView = view;

    }

    /**
     * Both IDs go to the service as decimal strings built by concatenation, e.g. 12 becomes "12".
     */
    public void getData(int homeworkId, int classId) {
        if (mView != null) {
            mView.showProgress();
        }
        LogUtils.e(TAG, "\thomeworkId = " + homeworkId + "\tclassId = " + classId);
        // mView is passed to getService and the callback without a null check, so this must run
        // while the activity is alive.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mView, ExerciseService.class).getExerciseAnalysis(homeworkId + "", classId + "");
        mExerciseAnalysisString = call;
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<ExerciseAnalysisBean>>(mView) {
            @Override
            public void onFailure(int code, String message) {
                // The try block keeps an exception thrown by the view while reporting failure from
                // escaping the callback; it is printed instead.
                try {

                    if (mView != null) {
                        mView.dismissProgress();
                        mView.showFailed(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<ExerciseAnalysisBean> data) {
                if (mView != null) {
                    mView.dismissProgress();
                }
                LogUtils.e(TAG, response.code() + "\t" + "mExerciseAnalysis ");
                // Only HTTP success with a body and server code 0 counts; otherwise the message
                // carries the HTTP status, e.g. "错误码200" when only the server code is nonzero.
                if (response.isSuccessful() && response.body() != null && data.getCode() == 0) {

                    if (mView != null) {
                        mView.showData(data.getData());

                    }
                } else {
                    try {

                        if (mView != null) {
                            mView.showFailed("错误码" + response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Cancels each of the six call fields that is set; cancelling a Retrofit call that already
     * finished has no effect, and mView is cleared last so late callbacks see null.
     */
    public void onDestroy() {
        if (mExerciseAnalysis != null) {
            mExerciseAnalysis.cancel();
        }
        if (mUrgeExercise != null) {
            mUrgeExercise.cancel();
        }
        if (mUpdateExerciseEndtime != null) {
            mUpdateExerciseEndtime.cancel();
        }
        if (mExerciseAnalysisString != null) {
            mExerciseAnalysisString.cancel();
        }
        if (mUrgeExerciseString != null) {
            mUrgeExerciseString.cancel();
        }
        if (mUpdateExerciseEndtimeString != null) {
            mUpdateExerciseEndtimeString.cancel();
        }
        mView = null;
    }

    /**
     * On success it shows the server's message; a non-success response shows the HTTP status,
     * while the onFailure path only hides progress and shows nothing.
     */
    public void UrgeExercise(int homeworkId, int classId) {
        if (mView != null) {
            mView.showProgress();
        }
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mView, ExerciseService.class).urgeExercise(homeworkId + "", classId + "");
        mUrgeExerciseString = call;
        // The callback is typed to UrgeExerciseBean directly rather than a BaseBean wrapper, so
        // the code and message are read from that bean.
        HttpHelper.getInstance().post(call, new HttpCallback<UrgeExerciseBean>(mView) {
            @Override
            public void onFailure(int code, String message) {

                if (mView != null) {
                    mView.dismissProgress();
                }
            }

            @Override
            public void onSuccess(Response response, UrgeExerciseBean data) {

                if (mView != null) {
                    mView.dismissProgress();
                }

                // This check has no body null test, unlike the analysis and end-time requests.
                if (response.isSuccessful() && data.getCode() == 0) {
                    if (mView != null) {
                        mView.showUrgeExerciseResult(data.getMessage());
                    }

                } else {
                    LogUtils.e(TAG, "UrgeExercise ----------> response.code() == \t" + response.code());
                    if (mView != null) {
                        mView.showFailed("错误码" + response.code());
                    }
                }
            }
        });
    }

    /**
     * Full update sending question IDs, name, visibility, status, homework ID, new end time and
     * the choice and subjective counts; success calls updateShowTime and any other response calls
     * updateFail with the HTTP status.
     */
    public void updateExpirationDdate(String questionIds, String name, String isPublic, String status, String homeworkId, Date endtime, String choiceCount, String subjectiveCount) {
        if (mView != null) {
            mView.showProgress();
        }


        // The Date is turned into a string of DateUtils.dateToTimeStamp(endtime) before sending;
        // its unit is whatever DateUtils produces.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mView, ExerciseService.class).getUpdateExerciseEndtime(questionIds, name, isPublic, status, homeworkId, "" + DateUtils.dateToTimeStamp(endtime), choiceCount, subjectiveCount);
        mUpdateExerciseEndtimeString = call;
        // A raw BaseBean is enough because only the response code is checked, not any payload.
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(mView) {
            @Override
            public void onFailure(int code, String message) {
                // Transport failure only hides progress; updateFail is reached only from onSuccess
                // when the response is not a success.
                if (mView != null) {
                    mView.dismissProgress();
                }
            }

            @Override
            public void onSuccess(Response response, BaseBean data) {

                if (mView != null) {
                    mView.dismissProgress();
                }
                if (response.isSuccessful() && response.body() != null && data.getCode() == 0) {
                    if (mView != null) {
                        mView.updateShowTime();
                    }
                } else {
                    if (mView != null) {
                        mView.updateFail("错误码" + response.code());
                    }

                }
            }
        });
    }

    /**
     * Shorter overload sending only name, visibility, homework ID and end time to the
     * four-argument service method; it shares the call field and result handling with the longer
     * form, so starting either overwrites the other's stored call.
     */
    public void updateExpirationDdate(String name, String isPublic, String homeworkId, Date endtime) {
        if (mView != null) {
            mView.showProgress();
        }


        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mView, ExerciseService.class).getUpdateExerciseEndtime(name, isPublic, homeworkId, "" + DateUtils.dateToTimeStamp(endtime));
        mUpdateExerciseEndtimeString = call;
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean>(mView) {
            @Override
            public void onFailure(int code, String message) {
                if (mView != null) {
                    mView.dismissProgress();
                }
            }

            @Override
            public void onSuccess(Response response, BaseBean data) {

                if (mView != null) {
                    mView.dismissProgress();
                }
                if (response.isSuccessful() && response.body() != null && data.getCode() == 0) {
                    if (mView != null) {
                        mView.updateShowTime();
                    }
                } else {
                    if (mView != null) {
                        mView.updateFail("错误码" + response.code());
                    }

                }
            }
        });
    }
}
