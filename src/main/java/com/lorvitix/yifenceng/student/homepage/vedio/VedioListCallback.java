/*
 * Receives the video list reply for BaseNetFragment and routes it to the fragment's success or
 * failure handling. It reads and writes the fragment's page and flag fields directly.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.student.homepage.bean.VedioListsBean;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

class VedioListCallback extends HttpCallback<BaseBean<VedioListsBean>> {
    final BaseNetFragment fragment;

    VedioListCallback(BaseNetFragment baseNetFragment, Context context) {
        super(context);
        this.fragment = baseNetFragment;
    }

    @Override
    public void onFailure(int i, String s) {
        LogUtils.e(fragment.TAG, s);
        // This is cleared so a later successful load-more appends to the current rows instead of
        // clearing them.
        fragment.isRefresh = false;
        // A failed first page shows the empty view with a tap-to-retry listener; a failed later
        // page only ends the list.
        if (fragment.page == 1) {
            fragment.yimathView.showEmpty();
            fragment.yimathView.setEmptyClick(new EmptyRetryClickListener(this));
        }else{
            fragment.yimathView.setNoMore();
        }
    }

    @Override
    public void onSuccess(Response<okhttp3.ResponseBody> response, BaseBean<VedioListsBean> baseBeanVedioListsBean) {
        // If the body, data or list is missing, the empty view is shown when nothing has loaded
        // yet; otherwise the fragment gets code 2.
        if (baseBeanVedioListsBean == null || baseBeanVedioListsBean.getData() == null ||baseBeanVedioListsBean.getData().getList() == null){
            if (fragment.isFirst){
                fragment.yimathView.showEmpty();
            }else {
                fragment.getNetDataFailed(2);
            }
            return;
        }
        // Only code 0 counts as success; any other code goes to the fragment as failure 1.
        if (baseBeanVedioListsBean.getCode() == 0){
            fragment.getNetDataSuccess(baseBeanVedioListsBean);
        }else {
            fragment.getNetDataFailed(1);
        }
    }
}
