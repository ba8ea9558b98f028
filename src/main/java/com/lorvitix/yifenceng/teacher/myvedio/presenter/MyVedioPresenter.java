/*
 * Drives the paged micro-course list: it reads the subject and user type once from the stored
 * user, prepares the view's adapter, and asks the model for page 1 straight away. Later pages come
 * from getMoreList and a restart from refreshList. The model reports back through
 * getNetDataSucceed or getNetFailed, and getNetFailed shares the page counter with those two
 * methods.
 */
package com.lorvitix.yifenceng.teacher.myvedio.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;
import com.lorvitix.yifenceng.teacher.myvedio.contract.MyVedioContract;
import com.lorvitix.yifenceng.teacher.myvedio.model.MyVedioModel;

import java.util.List;

public class MyVedioPresenter implements MyVedioContract.Presenter {

    private Context mContext;
    private MyVedioContract.View mView;
    private MyVedioContract.Model mModel;
    private int subjectId;
    private int listType;
    private int userType;
    /**
     * The page number last requested; it moves up before a request is sent and down again when
     * that request fails.
     */
    private int page=1;
    private Integer microType=null;

    public MyVedioPresenter(Context context,MyVedioContract.View view,int type) {

        this.mContext=context;
        this.mView=view;
        this.listType=type;
        UserInfoUtil userInfoUtil=new UserInfoUtil();
        subjectId=userInfoUtil.getUserBean(mContext).getSubjectId();
        userType=userInfoUtil.getUserBean(mContext).getType();
        mView.setAdapter();
        mModel=new MyVedioModel(mContext,this);
        mModel.getVedioList(page,subjectId,listType,userType);
    }

    @Override
    public void getNetDataSucceed(List<VedioInfoBean.ListBean> dataList) {
        mView.addData(dataList);
    }

    @Override
    public void getNetFailed(String msg) {
        // A page that failed is asked for again by the next getMoreList.
        if (page > 1) {
            // For example, with page at 3 a failed load sets it to 2, and the next getMoreList
            // asks for page 3 again.
            page--;
        }
        mView.showNetFailed(msg);
    }

    @Override
    public void refreshList() {
        // Back to page 1, so the next getMoreList fetches page 2.
        page=1;
        mModel.getVedioList(page,subjectId,listType,userType);
    }

    @Override
    public void getMoreList() {
        page++;
        mModel.getVedioList(page,subjectId,listType,userType);
    }
}
