/*
 * Fetches one page of the teacher's micro-course list and hands the result back to the presenter
 * that created this model. The request goes through the service interface with a fixed page size,
 * and the HTTP callback sends either the list or the failure message to the presenter.
 */
package com.lorvitix.yifenceng.teacher.myvedio.model;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.teacher.myvedio.contract.MyVedioContract;
import com.lorvitix.yifenceng.teacher.myvedio.service.MyVedioService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MyVedioModel implements MyVedioContract.Model{

    private Context mContext;
    /**
     * Receives every result of this model; the presenter passes itself in when it builds the
     * model.
     */
    private MyVedioContract.Presenter mPresenter;
    private int pageSize=10;

    public MyVedioModel(Context context,MyVedioContract.Presenter mPresenter) {
        this.mContext=context;
        this.mPresenter=mPresenter;
    }

    @Override
    public void getVedioList(int page, Integer subjectId, Integer listType,Integer userType) {

        Call<ResponseBody> call=ServiceHelper.getInstance().getService(mContext,MyVedioService.class)
                .getMicroCourseList(page,pageSize,subjectId,listType,userType);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<VedioInfoBean>>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                mPresenter.getNetFailed(message);
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<VedioInfoBean> data) {
                // Only the inner list is passed on; any other fields of the response body are
                // dropped here.
                mPresenter.getNetDataSucceed(data.getData().getList());
            }
        });
    }
}
