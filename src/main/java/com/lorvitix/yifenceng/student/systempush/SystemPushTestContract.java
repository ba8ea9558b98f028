/*
 * Groups the three roles of the system-push test screen in a model-view-presenter split. Model
 * fetches question data and reports and submits single answers or the whole suit. View renders
 * questions, results, timing and dialogs. Presenter sits between them, and its paired Suceed and
 * Failed methods receive the outcome of each Model request.
 */
package com.lorvitix.yifenceng.student.systempush;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushQuestionListBean;

public interface SystemPushTestContract {
  interface Model{
    void getData(int id);
    void getSuitReport(int id, int tag);
    void commitTest(int tag, int count);
    /**
     * The boxed Integer parameters admit null ids, unlike the int parameters of the other Model
     * methods.
     */
    void commitSingleQuestion(Integer pieceId,Integer questionId,Integer testId,String answer);
  }

  interface View{
    void setQuestionData(String title, String optionLable);
    void setQuestionInfo(int questionType, int questionId, String descripe);
    void setTrueAndFalse(String qtitle, String qAnswer, String yourAnswer, String report, String id);
    void start2NextActivity(BaseBean<SystemPushQuestionListBean> systemPushQuestionListBeanBaseBean);
    void setTime(long time);
    void showDialog();
    void dismissDialog();
    int getTime();
    void showCommitDialog();
    void commitSingleQuestionFailed();

  }
  interface Presenter{
    void getInitInfo(int id);
    void setInitInfo(BaseBean<SystemPushQuestionListBean> baseBean);
    void setQuestionInfo();
    void changeQuestion(int status, String answer);
    void getReportSuceed(BaseBean<SystemPushQuestionListBean> baseBean);
    void getReportFailed();
    void commitQuestion(int questionId,String answer);
    void commitSuit();
    void commitSuitSuceed();
    void commitSuitFailed();
    void commitQuestionInDoing(String answer);
    void commitSingleQuestionSucceed();
    void commitSingleQuestionFailed();
  }
}
