/*
 * Declares the view, presenter and model roles of a test-taking screen. The view shows questions,
 * time and dialogs. The presenter holds question state and handles user and network events. The
 * model sends the single-answer, suite-submit and report requests and reports results back to the
 * presenter.
 */
package com.lorvitix.yifenceng.student.common.do_test.contract;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.student.bean.AutoTestQuestionsBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;

public interface DoTestContract {
    interface  View{
        void setQuestionData(String title, String options);
        void setQuestionInfo(int i,int total,String answer);
        void setTrueAndFalse();
        void setTime(long time);
        void dissLoading();
        void showCommitDialog();
        void start2NextActivity(BaseBean<ReportBean> data);
    }
    interface Presenter{
        void getInitInfo(BaseBean<AutoTestQuestionsBean> questionlist);

        void setQuestionInfo();

        /**
         * In the shown presenter, i is the step direction: 1 saves the option and moves forward,
         * -1 moves back, and any other value does nothing.
         */
        void changeQuestion(int i, String currentOption);

        void commitSuit();

        void commitSuitSuceed();

        void commitSuitFailed();

        void getReportSuceed(BaseBean<ReportBean> data);

        void getReportFailed();

        void commitSingleQuestionSucceed();

        void commitQuestionInDoing(String currentOption);
    }
    interface Model{
        void commitSingleQuestion(Integer suitId,
                                  Integer questionId,
                                  Integer spentTime,String answer);

        void commitTest(Integer suitId);

        void getSuitReport(Integer suitId);
    }

}
