/*
 * Holds the test's questions and current position, feeds them to the view, and times each question
 * with the shared TimeCounter. getInitInfo must come first: it builds QuestionBeans from the
 * questions and any saved answers, opens the first unanswered one and sends the total saved time
 * to the view. Moving between questions first adds the elapsed time to the current question;
 * moving forward also stores the chosen answer and sends it through the model.
 */
package com.lorvitix.yifenceng.student.common.do_test.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.student.bean.AutoTestQuestionsBean;
import com.lorvitix.yifenceng.student.common.do_test.bean.QuestionBean;
import com.lorvitix.yifenceng.student.common.do_test.contract.DoTestContract;
import com.lorvitix.yifenceng.student.common.do_test.model.DoTestModel;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeCounter;

import java.util.ArrayList;

public class DoTestPresenter implements DoTestContract.Presenter {
    /**
     * Zero-based index into questionsList; the view is given it plus one.
     */
    private int currentPosition=0;
    /**
     * Shared singleton, started in the constructor and restarted whenever elapsed time is recorded
     * or an in-progress submit succeeds.
     */
    private TimeCounter timeCounter=TimeCounter.getInstance();
    private Context mContext;
    private DoTestContract.View mView;
    private DoTestContract.Model mModle;
    private ArrayList<QuestionBean> questionsList;
    private BaseBean<AutoTestQuestionsBean> questionlist;
    private Integer suitId;
    private boolean inDoingCommit=false;

    public DoTestPresenter(Context context, DoTestContract.View view) {
        timeCounter.start();
        this.mContext=context;
        this.mView=view;
        mModle=new DoTestModel(context,this);
        questionsList=new ArrayList<>();
    }

    /**
     * Must run before the other methods, which read suitId and questionsList. When an answer list
     * is present it is read by the same index as the question list, so it needs an entry for each
     * question. A null question list leaves the view untouched, time included.
     */
    @Override
    public void getInitInfo(BaseBean<AutoTestQuestionsBean> questionlist) {
        this.questionlist=questionlist;
        suitId=questionlist.getData().getId();
        if (questionlist.getData().getQuestionList()!=null) {
            for (int i = 0; i < questionlist.getData().getQuestionList().size(); i++) {
                String answer = "";
                String correctAnswer = "";
                if (questionlist.getData().getQuestionAnswerList() != null) {
                    answer = questionlist.getData().getQuestionAnswerList().get(i).getAnswer();
                    correctAnswer = questionlist.getData().getQuestionAnswerList().get(i).getCorrectAnswer();
                }
                questionsList.add(new QuestionBean(questionlist.getData().getQuestionList().get(i).getTitle(),
                        questionlist.getData().getQuestionList().get(i).getOptions(),
                        answer,
                        correctAnswer,
                        questionlist.getData().getQuestionList().get(i).getId()));

            }
            // start at the first unanswered question
            for (int i = 0; i < questionsList.size(); i++) {
                // Assigned before the check so a fully answered test ends on the last question:
                // answers A, empty, B stop at 1, while A, C, B leave 2.
                currentPosition = i;
                if (questionsList.get(i).getAnswer().isEmpty())
                    break;
            }




            // An empty question list shows no question.
            setQuestionInfo();
            // Sums the saved times, skipping nulls, and copies each onto its question; saved times
            // 30, null and 45 give 75, sent to the view as 75000.
            int allTime=0;
            if (questionlist.getData().getQuestionAnswerList() != null) {
                for (int i = 0; i < questionlist.getData().getQuestionAnswerList().size(); i++) {
                    if (questionlist.getData().getQuestionAnswerList().get(i).getSpentTime()==null){
                        allTime+=0;
                        continue;
                    }

                    questionsList.get(i).setSpentTime(questionlist.getData().getQuestionAnswerList().get(i).getSpentTime());
                    allTime+=questionlist.getData().getQuestionAnswerList().get(i).getSpentTime();
                }
                mView.setTime(allTime*1000);
            }else {
                mView.setTime(0);
            }

        }
    }
    @Override
    public void setQuestionInfo(){
        // Nothing to show for an empty list; a null saved answer is shown as empty and any other
        // answer is trimmed.
        if (questionsList.isEmpty())
            return;
        mView.setQuestionData(questionsList.get(currentPosition).getTitle(),
                questionsList.get(currentPosition).getOptions());
        String answer="";
        if(questionsList.get(currentPosition).getAnswer()!=null){
            answer=questionsList.get(currentPosition).getAnswer();
        }
        mView.setQuestionInfo(currentPosition+1,questionsList.size(),answer.trim());
    }

    /**
     * Forward needs a non-empty option; otherwise a toast asks for one and neither the time nor
     * the position changes.
     */
    @Override
    public void changeQuestion(int type, String currentOption) {

        switch (type){

            case 1:
                LogUtils.e("总数",""+questionsList.size());
                if (currentOption==null){
                    NToast.shortToast(mContext,"请选择答案");
                    break;
                }
                if(currentOption.isEmpty()){
                    NToast.shortToast(mContext,"请选择答案");
                    break;
                }
                setOneQuestionTime();
                // With an empty list size()-1 is -1, so nothing is saved or sent.
                if(currentPosition<=questionsList.size()-1){
                    questionsList.get(currentPosition).setAnswer(currentOption);
                    mModle.commitSingleQuestion(suitId,
                            questionsList.get(currentPosition).getQuestionId(),
                            questionsList.get(currentPosition).getSpentTime(),
                            currentOption);
                    // On the last question the answer is still saved and sent, but the position
                    // stays and the view asks to confirm submission.
                    if (currentPosition==questionsList.size()-1){
                        mView.showCommitDialog();
                        break;
                    }
                    currentPosition+=type;
                    LogUtils.e("位置",""+currentPosition);
                    setQuestionInfo();
                }
                break;
            case -1:
                // Going back records time even at the first question; the option is stored locally
                // without a check and is not sent to the model.
                setOneQuestionTime();
                if (currentPosition>0){
                    questionsList.get(currentPosition).setAnswer(currentOption);
                    currentPosition+=type;
                    setQuestionInfo();
                }
                break;
        }


    }


    /**
     * Starts the submit chain: commitTest, then on success getSuitReport, then the view opens the
     * report or dismisses loading.
     */
    @Override
    public void commitSuit() {
        mModle.commitTest(suitId);
    }

    @Override
    public void commitSuitSuceed() {

        mModle.getSuitReport(suitId);
    }

    @Override
    public void commitSuitFailed() {

    }

    @Override
    public void getReportSuceed(BaseBean<ReportBean> data) {
        mView.start2NextActivity(data);
    }

    @Override
    public void getReportFailed() {
        mView.dissLoading();
    }

    @Override
    public void commitSingleQuestionSucceed() {
        // setOneQuestionTime already restarts the timer for a normal answer. After an in-doing
        // submit, this resets it once the server confirms.
        if (inDoingCommit) {
            inDoingCommit=false;
            timeCounter.reStart();
        }
    }

    /**
     * Sends the current option with the timer's elapsed value as spent time, without adding it to
     * the stored time or restarting the timer; the restart waits for the success callback.
     */
    @Override
    public void commitQuestionInDoing(String currentOption) {
        if (questionsList.isEmpty())
            return;
        inDoingCommit=true;
        mModle.commitSingleQuestion(suitId,
                questionsList.get(currentPosition).getQuestionId(),
                Integer.valueOf(timeCounter.getTime()),
                currentOption);
    }

    /**
     * Adds the timer's elapsed value to the current question's time and restarts the timer; a
     * stored 20 and a reading of 15 give 35. Clearing inDoingCommit keeps a late in-progress
     * success from restarting the timer again.
     */
    private void setOneQuestionTime(){
        if (questionsList.isEmpty())
            return;
        int time=Integer.parseInt(timeCounter.getTime());
        questionsList.get(currentPosition).setSpentTime(questionsList.get(currentPosition).getSpentTime()+time);
        inDoingCommit=false;
        timeCounter.reStart();
    }
}
