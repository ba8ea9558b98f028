/*
 * Declares view, presenter and model roles for a paged video list: the model fetches pages, the
 * presenter takes the result or an error message, and the view shows it.
 */
package com.lorvitix.yifenceng.teacher.myvedio.contract;

import com.lorvitix.yifenceng.teacher.myvedio.bean.VedioInfoBean;

import java.util.List;

public interface MyVedioContract {
    interface View{
        void setAdapter();
        void addData(List<VedioInfoBean.ListBean> list);
        void showNetFailed(String msg);
    }

    interface Presenter {
        void getNetDataSucceed(List<VedioInfoBean.ListBean> list);
        void getNetFailed(String msg);

        void getMoreList();

        void refreshList();
    }

    interface Model {
        /**
         * Only page is a primitive; the boxed Integer parameters let callers pass null.
         */
        void getVedioList(int page, Integer pageSize, Integer subjectId, Integer type);
    }
}
