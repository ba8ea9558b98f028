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

/**
 * Callback for getRecommendList. Both paths first close the dialog and clear the refresh or
 * load-more state. Then page decides whether a bad result shows the empty view or the no-more
 * footer.
 */
class RecommendListCallback extends HttpCallback<BaseBean<TeacherRecommendBean>> {
    final PullToRefreshActivity this$0;

    RecommendListCallback(PullToRefreshActivity this$0, Context context) {
        super(context);
        this.this$0 = this$0;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.this$0.dismissRefresh();
        if (this.this$0.page == 1) {
            this.this$0.yimathView.showEmpty();
            this.this$0.yimathView.setEmptyClick(new FailureRetryClickListener(this));
        } else {
            this.this$0.yimathView.setNoMore();
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> result, BaseBean<TeacherRecommendBean> data) {
        this.this$0.dismissRefresh();
        if(this.this$0.isRefresh){
            this.this$0.yimathView.refreshOver();
        }
        // Exceptions raised while handling the data, such as a null from a getter, are only
        // logged. The view keeps whatever state was set before the throw.
        try {


            // A nonzero code, missing data, a missing list or an empty list all count as no
            // results.
            if (data.getCode() == 0 && data.getData() != null && data.getData().getList() != null
                    && data.getData().getList().size() > 0) {
                // 获取数据成功后设置成功状态
                this.this$0.yimathView.showSuccess();
                this.this$0.yimathView.showFootLoading();
                // The adapter and its click listener are built only for page 1, so every
                // first-page response replaces the previous adapter; later pages are appended.
                if (this.this$0.page == 1) {
                    this.this$0.myAdapter = this.this$0.new MyAdapter(this.this$0, R.layout.item_hot_topic, data.getData().getList());
                    this.this$0.myAdapter.setOnItemClickListener(new RecommendItemClickListener(this));
                    this.this$0.yimathView.setAdapter(new LinearLayoutManager(this.this$0), this.this$0.myAdapter);
                } else {
                    this.this$0.myAdapter.addData(data.getData().getList());
                }
            } else {
                if (this.this$0.page == 1) {
                    this.this$0.yimathView.showEmpty();
                    this.this$0.yimathView.setEmptyClick(new EmptyRetryClickListener(this));
                } else {
                    this.this$0.yimathView.setNoMore();
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
