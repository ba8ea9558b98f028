/*
 * Runs a stage test session between a view and a model. getInitInfo asks the model for a test by
 * id, and setInitInfo turns the returned questions and any saved answers into a list of
 * QuestionBean, resumes at the first unanswered question and restores the elapsed time. Answers go
 * to the model one at a time through commitQuestion or commitQuestionInDoing, and the
 * single-answer callbacks then close the progress dialog and either show the answer check or
 * report the failure. commitSuit submits the whole test, and commitSuitSuceed requests the report
 * that the view then opens. A shared TimeCounter and the usedTime snapshot split the view's
 * running time across questions.
 */
package com.lorvitix.yifenceng.student.stagemode.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.student.common.do_test.bean.QuestionBean;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.stagemode.StageTestContract;
import com.lorvitix.yifenceng.student.stagemode.model.StageTestBean;
import com.lorvitix.yifenceng.student.stagemode.model.StageTestModel;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.TimeCounter;

import java.util.ArrayList;

public class StageTestPresenter implements StageTestContract.Presenter {
    private StageTestContract.View mView;
    private StageTestContract.Model mModle;
    private Context mContext;
    private Integer suitId;
    private BaseBean<StageTestBean> questionlist;
    /**
     * Index into questionsList of the question on screen; setInitInfo and changeQuestion move it,
     * and every per-question call reads it.
     */
    private int currentPosition = 0;//当前题目下标
    /**
     * The last reading of the view's timer already credited to a question; setOneQuestionTime
     * charges only the difference to the current question.
     */
    private int usedTime;
    private ArrayList<QuestionBean> questionsList;
    /**
     * Restarted after each successful single submit; commitQuestionInDoing sends its reading as
     * the spent time.
     */
    private TimeCounter timeCounter = TimeCounter.getInstance();

    public StageTestPresenter(Context context, StageTestContract.View mView) {
        timeCounter.start();
        this.mContext = context;
        this.mView = mView;
        this.mModle = new StageTestModel(mContext, this);
        questionsList = new ArrayList<>();
    }

    @Override
    public void setInitInfo(BaseBean<StageTestBean> questionlist) {
        this.questionlist = questionlist;
        // With no questions the method returns before touching the view, so neither a question nor
        // a time is shown.
        if (questionlist.getData().getQuestionList() == null || questionlist.getData().getQuestionList().isEmpty()) {
            return;
        }
        for (int i = 0; i < questionlist.getData().getQuestionList().size(); i++) {

            String answer = "";
            // Saved answers are matched to questions by position; a question past the end of the
            // answer list starts with an empty answer.
            if (questionlist.getData().getQuestionAnswerList() != null && questionlist.getData().getQuestionAnswerList().size() > 0 && questionlist.getData().getQuestionAnswerList().size() > i) {
                answer = questionlist.getData().getQuestionAnswerList().get(i).getAnswer();
            }
            String correct_answer = questionlist.getData().getQuestionList().get(i).getAnswer();
            QuestionBean data = new QuestionBean(questionlist.getData().getQuestionList().get(i).getTitle(), questionlist.getData().getQuestionList().get(i).getOptions(), answer, correct_answer, questionlist.getData().getQuestionList().get(i).getId());
            data.setAnalyse(questionlist.getData().getQuestionList().get(i).getAnalysis());
            data.setKnowledgeSearch(questionlist.getData().getQuestionList().get(i).getKnowledgeSearch());
            questionsList.add(data);
        }

        // Stops at the first empty answer; if none is empty the loop ends on the last index. With
        // answers A, B and empty the position becomes 2; with A, B, C it also ends at 2, and the
        // check below finds it answered.
        for (int i = 0; i < questionsList.size(); i++) {
            currentPosition = i;
            if (questionsList.get(i).getAnswer().isEmpty()) {
                break;
            }
        }
        // The last question already has an answer, so every earlier one does too; the view is
        // asked to confirm submission and the time restore below is skipped.
        if (currentPosition == questionsList.size() - 1) {
            if (questionsList.get(currentPosition).getAnswer() != null && !questionsList.get(currentPosition).getAnswer().isEmpty()) {//当前题已经做完
                LogUtils.e("answer------------" + questionsList.get(currentPosition).getAnswer());
                mView.showCommitDialog();
                return;
            }

        }
        setQuestionInfo();
        // Sums the saved spent times; with 30 and 45 the view gets setTime(75000) while usedTime
        // keeps 75.
        int allTime = 0;
        if (questionlist.getData().getQuestionAnswerList() != null) {
            for (int i = 0; i < questionlist.getData().getQuestionAnswerList().size(); i++) {
                if (questionlist.getData().getQuestionAnswerList().get(i).getSpentTime() != 0) {
                    // Entry i of the answer list is applied to question i, and zero times are not
                    // copied.
                    questionsList.get(i).setSpentTime(questionlist.getData().getQuestionAnswerList().get(i).getSpentTime());
                    allTime += questionlist.getData().getQuestionAnswerList().get(i).getSpentTime();
                }

            }
            mView.setTime(allTime * 1000);
            usedTime = allTime;
        } else {
            mView.setTime(0);
            usedTime = 0;
        }

    }

    @Override
    public void getInitInfo(int passId) {
        suitId = passId;
        mModle.getData(suitId);
    }

    @Override
    public void setQuestionInfo() {
        mView.setQuestionData(questionsList.get(currentPosition).getTitle(), questionsList.get(currentPosition).getOptions());
        String answer = "";
        if (questionsList.get(currentPosition).getAnswer() != null) {
            answer = questionsList.get(currentPosition).getAnswer();
        }
        // The position is shown one-based, so index 0 of 10 questions appears as 1 of 10; a null
        // answer is sent as an empty string.
        mView.setQuestionInfo((currentPosition + 1), questionsList.size(), answer.trim());
    }

    /**
     * 提交当前单选框
     *
     * @param type
     * @param currentOption
     */
    @Override
    public void commitQuestion(int type, String currentOption) {
        // The dialog stays up until commitSingleQuestionSucceed or commitSingleQuestionFailed
        // dismisses it.
        mView.showDialog();
        //提交当前选项
        setOneQuestionTime();
        // Time is credited before the answer is stored, so the request below carries the updated
        // spent time.
        questionsList.get(currentPosition).setAnswer(currentOption);
        mModle.commitSingleQuestion(suitId, questionsList.get(currentPosition).getQuestionId(), questionsList.get(currentPosition).getSpentTime(), currentOption);

    }

    @Override
    public void changeQuestion(int type, String currentOption) {
        switch (type) {
            case -1:
                // Time is credited even on the first question, where the position does not change.
                setOneQuestionTime();
                //上一题
                if (currentPosition > 0) {
                    // Only the backward move stores the current option; moving forward keeps
                    // whatever answer the question already has.
                    questionsList.get(currentPosition).setAnswer(currentOption);
                    currentPosition += type;
                    setQuestionInfo();
                }
                break;
            case 1:
                //下一题
                if (currentPosition == questionsList.size() - 1) {
                    mView.showCommitDialog();
                } else {
                    currentPosition += 1;
                    LogUtils.e("位置",  "" + currentPosition);
                    setQuestionInfo();
                }
                break;
            default:
                break;
        }

    }





    /**
     * 提交测试
     */
    @Override
    public void commitSuit() {
        mModle.commitTest(suitId);
    }

    /**
     * 提交测试成功
     */
    @Override
    public void commitSuitSuceed() {
        // Requests the report for the same suitId that was submitted.
        mModle.getSuitReport(suitId);
    }

    @Override
    public void commitSuitFailed() {
    }

    /**
     * 获取到报告
     */
    @Override
    public void getReportSuceed(BaseBean<ReportBean> report) {
        //跳转到结果界面
        mView.start2NextActivity(report);
    }

    @Override
    public void getReportFailed() {

    }

    @Override
    public void commitSingleQuestionSucceed() {
        mView.dismissDialog();
        timeCounter.reStart();
        String mAnswer = "";
        if (questionsList.get(currentPosition).getAnswer() != null) {
            mAnswer = questionsList.get(currentPosition).getAnswer();
        }
        // The view receives the correct answer, the stored answer (empty if null), the analysis,
        // the knowledge search and the options to mark the result.
        mView.setTrueAndFalse(questionsList.get(currentPosition).getCorrectAnswer(), mAnswer,questionsList.get(currentPosition).getAnalyse(), questionsList.get(currentPosition).getKnowledgeSearch(),questionsList.get(currentPosition).getOptions());
    }

    @Override
    public void commitSingleQuestionFailed() {
        mView.dismissDialog();
        mView.commitSingleQuestionFailed();
    }

    /**
     * 提交做题过程中的答案
     *
     * @param currentOption
     */
    @Override
    public void commitQuestionInDoing(String currentOption) {
        LogUtils.e("总数",  "" + questionsList.size());
        if (currentOption == null || currentOption.isEmpty()){
            return;
        }
        // Guards against a position past the end, as with an empty list, where 0 is greater than
        // -1.
        if (currentPosition > questionsList.size() - 1) {
            return;
        }
        questionsList.get(currentPosition).setAnswer(currentOption);
        // Unlike commitQuestion, this sends the counter's reading as the spent time and leaves
        // usedTime and the question's spent time unchanged.
        mModle.commitSingleQuestion(suitId, questionsList.get(currentPosition).getQuestionId(), Integer.valueOf(timeCounter.getTime()), currentOption);
    }
    private void setOneQuestionTime() {
        // With the view reading 120 and usedTime at 75, 45 is added to the current question and
        // usedTime becomes 120.
        int time = mView.getTime() - usedTime;
        usedTime = mView.getTime();
        questionsList.get(currentPosition).setSpentTime(questionsList.get(currentPosition).getSpentTime() + time);
    }
}
