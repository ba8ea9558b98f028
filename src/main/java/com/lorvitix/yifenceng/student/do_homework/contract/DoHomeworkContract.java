/*
 * Defines the three roles of the homework answering screen. The View shows one question at a time,
 * a timer and dialogs. The Presenter takes user actions and network results. The Model sends
 * requests and reports each result back through getNetSucceed with one of the tag constants, or
 * through onFailure with a mark.
 */
package com.lorvitix.yifenceng.student.do_homework.contract;

import com.lorvitix.yifenceng.student.homepage.bean.QuestionListBean;

/**
 * 师生端-作业模块-答题页文件契约类
 */

public interface DoHomeworkContract {
    interface View{
        /**开始答题显示题目*/
        void updateOneQuestion(QuestionListBean.DataBean.ListBean listBean, int position);
        /**提交*/
        void submit();
        /**获取计时时间*/
        int getTimer();
        /**显示dialog*/
        void showDialogs(String title);
        /**开启计时器*/
        void setChronometer(long timer);
        /**退出activity*/
        void finishActivity();
        /**完成作业调转下一个activity*/
        void toNextActivity(Integer saonomyId);
        /**销毁dialogs*/
        void dissmissDialogs();

        void setQuestionCount(int total);
    }
    interface Presenter{
        /**index:UP(1)上一题/DOWN(2)下一题；网络回调统一Tag*/
        String COMMITCHOICE = "COMMITCHOICE";
        String COMMITJIEDA = "COMMITJIEDA";
        String STARTHOMEWORK = "STARTHOMEWORK";
        String QUITINDOING = "QUITINDOING";
        String SUBMITHOMEWORK = "SUBMITHOMEWORK";
        /**
         * Marks passed to onFailure: the presenter shows a network error toast for FAILURE_MARK
         * and a parse error toast for any other mark.
         */
        String FAILURE_MARK = "failureMark";
        String EXCEPTION_MARK = "exceptionMark";
        String GETQUESTIONLIST = "GETQUESTIONLIST";
        /**
         * UP and DOWN are the values passed to changeQuestion. CHOICE_QUESTION, CHOICES_QUESTION
         * and EXPLAIN_QUESTION hold the question type codes 1, 2 and 3 that the presenter switches
         * on. DOWN shares the value 2 with CHOICES_QUESTION.
         */
        int UP = 1,DOWN = 2,CHOICES_QUESTION = 2, CHOICE_QUESTION = 1,EXPLAIN_QUESTION = 3;
        /**作业上下提交答题*/
        void changeQuestion(int index);
        /**设置当前题目的答案*/
        void setAnswer(String localImage,String serviceImage);
        /**请求退出作业的接口*/
        void quitInDoing(int sec);
        /**确认提交按钮*/
        void submitHomework();
        /**网络请求成功以后回调*/
        void getNetSucceed(String eventName,Object object);
        /**网络请求失败*/
        void onFailure(String mark);
    }
    interface Model{
        /**获取试题的列表*/
        void getQuestionList(Integer mHomewrokId);
        /*开始答题*/
        void startHomework(Integer mHomeworkId,Integer mHomeworkType);
        /**提交答案*/
        void commitMCQ(QuestionListBean.DataBean.ListBean listBean,int mHomewrokId,Integer mAutonomyId);
        /**提交解答*/
        void commitRRQ(QuestionListBean.DataBean.ListBean listBean,int mHomewrokId,Integer mAutonomyId);
        /**作业退出过程*/
        void quitInDoing(Integer mHomeworkId,Integer mHomeworkType,int sec);
        /**完成作业*/
        void submitHomework(Integer mHomeworkId,Integer mHomeworkType);
    }
}
