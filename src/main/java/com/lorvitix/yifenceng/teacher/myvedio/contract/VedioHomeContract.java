/*
 * Declares view, presenter and model roles for the video home screen: the model fetches counts,
 * the presenter receives the wrapped VedioHomeBean or an error, and the view shows them with a
 * user name and url.
 */
package com.lorvitix.yifenceng.teacher.myvedio.contract;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioHomeBean;

public interface VedioHomeContract {
    interface View{
        void setVedioSize(BaseBean<VedioHomeBean> bean);
        void showNetFailed(String msg);
        void showLoading();
        void setUserInfo(String name,String url);
    }
    interface Presenter{
        void setHomeVedio(BaseBean<VedioHomeBean> bean);
        void getNetFailed(String msg);
    }
    interface Model{
        void getVedioSize();
    }
}
