/*
 * Requests the micro-course home page data for the stored user's subject and passes the whole
 * response wrapper to its presenter, or the failure message on error. The subject id is read from
 * the stored user at each call, not cached when the model is built.
 */
package com.lorvitix.yifenceng.teacher.myvedio.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioHomeBean;
import com.lorvitix.yifenceng.teacher.myvedio.contract.VedioHomeContract;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class VedioHomeModel implements VedioHomeContract.Model {

    private int pageSize=10;
    private Context mContext;
    private VedioHomeContract.Presenter mPresenter;
    private UserInfoUtil userInfoUtil;

    public VedioHomeModel(Context mContext, VedioHomeContract.Presenter mPresenter) {
        this.mContext=mContext;
        this.mPresenter=mPresenter;
        // Kept for the lifetime of the model so that every getVedioSize call can read the current
        // user's subject id.
        userInfoUtil=new UserInfoUtil();
    }

    @Override
    public void getVedioSize() {

        Call<ResponseBody> call= ServiceHelper.getInstance().getService(mContext,MyVedioService.class)
                .microCourseHomePage(userInfoUtil.getUserBean(mContext).getSubjectId());

        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<VedioHomeBean>>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                mPresenter.getNetFailed(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<VedioHomeBean> data) {
                // Unlike the list model, this forwards the full wrapper rather than its inner
                // data.
                mPresenter.setHomeVedio(data);
            }
        });
    }
}
