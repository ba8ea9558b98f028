/*
 * Handles the answer to one page request of the teacher recommendation list on
 * PullToRefreshActivity, choosing the outcome by activity.page. Both paths first dismiss the
 * refresh indicator. A non-empty first page builds a new adapter with a
 * RecommendItemClickListener, and later non-empty pages are appended to that adapter. An empty or
 * failed answer shows the empty view with a retry listener on page 1, or marks the list as having
 * no more items on later pages.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.bean.TeacherRecommendBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

class RecommendListCallback extends HttpCallback<BaseBean<TeacherRecommendBean>> {
    final PullToRefreshActivity activity;

    RecommendListCallback(PullToRefreshActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.activity.dismissRefresh();
        if (this.activity.page == 1) {
            this.activity.yimathView.showEmpty();
            this.activity.yimathView.setEmptyClick(new FailureRetryClickListener(this));
        } else {
            this.activity.yimathView.setNoMore();
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> result, BaseBean<TeacherRecommendBean> data) {
        this.activity.dismissRefresh();
        // refreshOver is called only when the activity flagged a refresh, whereas dismissRefresh
        // above runs on every answer.
        if(this.activity.isRefresh){
            this.activity.yimathView.refreshOver();
        }
        try {


            // Success needs code 0, non-null data and a list with at least one item. For example,
            // code 0 with an empty list takes the else branch, just as a non-zero code does.
            if (data.getCode() == 0 && data.getData() != null && data.getData().getList() != null
                    && data.getData().getList().size() > 0) {
                // 获取数据成功后设置成功状态
                this.activity.yimathView.showSuccess();
                // Each non-empty page turns the list footer back to its loading state.
                this.activity.yimathView.showFootLoading();
                // The adapter and its click listener are built only for page 1, so every
                // first-page response replaces the previous adapter; later pages are appended.
                if (this.activity.page == 1) {
                    this.activity.myAdapter = this.activity.new MyAdapter(this.activity, R.layout.item_hot_topic, data.getData().getList());
                    this.activity.myAdapter.setOnItemClickListener(new RecommendItemClickListener(this));
                    this.activity.yimathView.setAdapter(new LinearLayoutManager(this.activity), this.activity.myAdapter);
                } else {
                    this.activity.myAdapter.addData(data.getData().getList());
                }
            } else {
                if (this.activity.page == 1) {
                    this.activity.yimathView.showEmpty();
                    this.activity.yimathView.setEmptyClick(new EmptyRetryClickListener(this));
                } else {
                    this.activity.yimathView.setNoMore();
                }
            }
        } catch (Exception e) {
            // Any exception while applying the answer is only logged, and the views keep whatever
            // state the steps before it set. For example, a null data throws at getCode before
            // showSuccess runs.
            LogUtils.e(e);
        }
    }
}
