/*
 * Turns the reply to a list request into calls and field updates on the BaseNetFragment it holds,
 * reading its page and isFirst and clearing isRefresh on failure.
 */
package com.lorvitix.yifenceng.teacher.myvedio.fragment;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.utils.LogUtils;

import okhttp3.ResponseBody;

import retrofit2.Response;

class NetDataCallback extends HttpCallback<BaseBean<VedioInfoBean>> {
    final BaseNetFragment fragment;

    NetDataCallback(BaseNetFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtils.e(fragment.TAG, msg);
        fragment.isRefresh = false;
        // Only the first page has nothing else to show, so it gets the empty view and a tap that
        // reloads; later pages keep their rows and just stop loading more.
        if (fragment.page == 1) {
            fragment. yimathView.showEmpty();
            fragment. yimathView.setEmptyClick(new RetryClickListener(this));
        } else {
            fragment.yimathView.setNoMore();
        }
    }

    @Override
    public void onSuccess(Response<ResponseBody> response, BaseBean<VedioInfoBean> infoBeanBaseBean) {
        // A reply counts only if the body, its data and its list are all non-null; code 0 then
        // means success and any other code gives failure kind 1, while a missing list shows the
        // empty view on the first load and otherwise gives kind 2.
        if (infoBeanBaseBean != null && infoBeanBaseBean.getData() != null && infoBeanBaseBean.getData().getList() != null) {
            if (infoBeanBaseBean.getCode() == 0) {
                fragment.getNetDataSuccess(infoBeanBaseBean);
            } else {
                //获取网络数据失败
                fragment.getNetDataFailed(1);
            }
        } else {
            if (fragment.isFirst) {
                fragment. yimathView.showEmpty();
            } else {
                fragment.getNetDataFailed(2);
            }
        }
    }
}
