/*
 * Callbacks the self-test list loader uses to report progress, errors, a loaded page of homework
 * entries and header insertion.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.model;

import com.lorvitix.yifenceng.student.homepage.bean.HomeworkListBean;

import java.util.List;

public interface TestListener {
    void showProgress();
    void hideProgress();
    void showError();
    void addLlist(List<HomeworkListBean.ListBean> newslist);
    void addHeadView();
}
