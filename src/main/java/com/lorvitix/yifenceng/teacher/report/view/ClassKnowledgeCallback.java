/*
 * Handles the getClassKnowledgeMastery response for ClassExerciseReportActivity. On both success
 * and failure it closes the loading dialog, then shows the list, the empty view or the error view
 * in yimathView.
 */
package com.lorvitix.yifenceng.teacher.report.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.teacher.report.adapter.ClassReportAdapter;
import com.lorvitix.yifenceng.teacher.report.model.ClassKnowledgeMasteryBean;

import okhttp3.ResponseBody;

import retrofit2.Response;

class ClassKnowledgeCallback extends HttpCallback<BaseListBean<ClassKnowledgeMasteryBean>> {
    ClassKnowledgeCallback(ClassExerciseReportActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    final ClassExerciseReportActivity activity;

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        activity.disMissDialog();
        // A failed request shows the error view, and a click on it calls getData again through
        // ErrorRetryListener.
        activity.yimathView.showError();
        activity.yimathView.setErrorClick(new ErrorRetryListener(this));
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, BaseListBean<ClassKnowledgeMasteryBean> data) {
        activity.disMissDialog();
        // The list shows only for code 0 with a non-null, non-empty list. A non-zero code and an
        // empty list both end in the empty view with a retry.
        if (data.getCode() == 0 && data.getData() != null && data.getData().size() > 0) {
            activity.yimathView.showSuccess();
            // Each successful response builds a new adapter and layout manager for the view.
            ClassReportAdapter adapter = new ClassReportAdapter(activity, data.getData());
            activity.yimathView.setAdapter(new LinearLayoutManager(activity), adapter);
        } else {
            activity.yimathView.showEmpty();
            activity.yimathView.setEmptyClick(new EmptyRetryListener(this));
        }

    }
}
