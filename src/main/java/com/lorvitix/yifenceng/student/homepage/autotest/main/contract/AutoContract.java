/*
 * Declares the three roles of the automatic-test screen and how they call each other: the view
 * asks the presenter for work, the presenter forwards requests to the model, and the model reports
 * each outcome back through the presenter's Succeed and Failed methods, which then drive the
 * view's adapters, dialogs and screen changes.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.main.contract;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.student.adapter.ExpandableItemAdapter;
import com.lorvitix.yifenceng.student.bean.AutoTestQuestionsBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.homepage.autotest.main.adapter.BookListAdapter;
import com.lorvitix.yifenceng.student.homepage.bean.SectionInfoBean;

/**
 * 自动测试页面的 MVP 合约类
 */

public interface AutoContract {
    /**
     * Each request method returns nothing; its result reaches the presenter later through one of
     * the presenter's callback methods.
     */
    interface Model {
        void getSectionInfo(String textbookID);

        void getSectionQuestionList(Integer chapter, Integer section, Integer subSection);

        void getTestResult(Integer resId);
    }

    interface View {
        void setChapterAdapter(ExpandableItemAdapter adapter);

        void start2ResultActivity(ReportBean bean);

        void showSucceedToast(String sectionName, String score);

        void showSyncToast();

        void showMyDialog();

        void dismissMyDialog();

        void setBookName(String bookName);

        void setBooklistAdapter(BookListAdapter bookListAdapter);

        void dissmissBookList();

        void start2NextActivity(BaseBean<AutoTestQuestionsBean> data);

        void setSectionName(String sectionName);

        /**
         * Takes no section name; the presenter passes it through setSectionName before calling
         * this.
         */
        void showDialog(Integer totalCount, Integer currSection, Integer sectionId);
    }

    /**
     * Methods ending in Succeed or Failed are the model's callbacks; the rest are entry points for
     * the view or for the adapters that receive this presenter.
     */
    interface Presenter {

        void getgetSectionQuestionList(Integer chapter, Integer section, Integer subSection);

        void getSectionQuestionListSucceed(BaseBean<AutoTestQuestionsBean> data);

        void getSectionQuestionListFailed(String message);

        void getTestResult(Integer suitId, String sectionName);

        void getSectionInfoSucceed(BaseListBean<SectionInfoBean> listBean);

        void getTestResultSucceed(BaseBean<ReportBean> listBean);

        void getTestResultFailed();

        void getSectionInfoFailed();

        void showDialog(Integer totalCount, Integer currSection, Integer sectionId, String sectionName);

        void refreshChapterList(String textbookId,String textbookName);
    }
}
