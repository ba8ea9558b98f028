/*
 * Sets up the micro-course home screen: it shows the stored user's avatar and nickname, puts the
 * view in its loading state and requests the home data. The model is built before init runs
 * because init calls it. Results come back through setHomeVedio or getNetFailed.
 */
package com.lorvitix.yifenceng.teacher.myvedio.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioHomeBean;
import com.lorvitix.yifenceng.teacher.myvedio.contract.VedioHomeContract;
import com.lorvitix.yifenceng.teacher.myvedio.model.VedioHomeModel;

public class VedioHomePresenter implements VedioHomeContract.Presenter{
    private Context mContext;
    private VedioHomeContract.View mView;
    private VedioHomeContract.Model mModel;

    public VedioHomePresenter(Context context,VedioHomeContract.View view) {
        this.mContext=context;
        this.mView=view;
        mModel=new VedioHomeModel(mContext,this);
        init();
    }

    private void init(){
        setUserInfo();
        mView.showLoading();
        mModel.getVedioSize();
    }

    private void setUserInfo(){
        UserInfoUtil infoUtil=new UserInfoUtil();
        final String name=infoUtil.getUserBean(mContext).getNickname();
        final String url=infoUtil.getUserBean(mContext).getAvatarUrl();
        // The avatar URL goes first and the nickname second, matching the view's parameter order.
        mView.setUserInfo(url,name);
    }

    public void getNetData(){
        // Requests again without the loading state that init shows.
        mModel.getVedioSize();
    }

    @Override
    public void setHomeVedio(BaseBean<VedioHomeBean> data) {

        mView.setVedioSize(data);
    }

    @Override
    public void getNetFailed(String message) {
        mView.showNetFailed(message);
    }
}
