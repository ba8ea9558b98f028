/*
 * Defines the three roles of a timed stage test screen. The View shows question info, option
 * layout, a timer and dialogs. The Model exposes request methods that all return void. The
 * Presenter drives question changes and submissions. Of the members here, only setInitInfo and
 * getReportSuceed accept response beans, so they are the declared entry points for server data
 * reaching the presenter.
 */
package com.lorvitix.yifenceng.student.stagemode;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.stagemode.model.StageTestBean;

public interface StageTestContract {

    interface View {
        //提交对错
        void setTrueAndFalse(String s, String s1, String s2, String s3, String s4);

        //设置题目的标题和序号
        void setQuestionInfo(int i, int i1, String text_name);

        //设置题目的选项个数
        void setQuestionData(String topicAttr, String type);

        //提交单题失败
        void commitSingleQuestionFailed();

        //设置计时器
        void setTime(long i);

        //显示提交测试弹窗
        void showCommitDialog();

        void showDialog();

        //进入分数界面
        void start2NextActivity(BaseBean<ReportBean> suitReport);

        void dismissDialog();

        /**
         * Returns an int, while setTime receives a long.
         */
        int getTime();

    }

    interface Model {

        void getData(int id);

        void commitTest(Integer testId);

        void getSuitReport(Integer testId);

        void commitSingleQuestion(Integer questionId, Integer stageTestId, Integer flag, String answer);
    }

    interface Presenter {


        //获取闯关模式信息
        void getInitInfo(int id);

        /**
         * Takes the same StageTestBean wrapper that an initial load for an id would yield.
         */
        void setInitInfo(BaseBean<StageTestBean> initInfo);

        void changeQuestion(int delta, String answer);

        //提交单题
        void commitQuestion(int flag, String answer);
        //设置问题
        void setQuestionInfo();

        void commitSuit();

        void commitSuitFailed();

        void commitSuitSuceed();

        void commitQuestionInDoing(String mAnswer);

        void commitSingleQuestionSucceed();

        void commitSingleQuestionFailed();

        /**
         * This is the only result hook with an argument. It receives the same BaseBean<ReportBean>
         * type that View.start2NextActivity takes.
         */
        void getReportSuceed(BaseBean<ReportBean> suitReport);

        void getReportFailed();
    }


}
