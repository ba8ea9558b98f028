/*
 * Drives the answering screen for a pushed question set: it turns the server's question list into
 * QuestionBean entries, tracks the current question and time spent, and forwards submissions to
 * SystemPushTestModel. The view calls setInitInfo with the loaded set, then moves through
 * questions with changeQuestion and submits with commitQuestion. The model answers through the
 * succeed and failed hooks. Submitting the whole set runs commitSuit, then the model's commitTest,
 * commitSuitSuceed, getSuitReport and getReportSuceed, which opens the next screen. The current
 * position, the per-question spent time and the running usedTime are shared by all these methods.
 */
package com.lorvitix.yifenceng.student.systempush.presenter;

import android.content.Context;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushQuestionListBean;
import com.lorvitix.yifenceng.student.common.do_test.bean.QuestionBean;
import com.lorvitix.yifenceng.student.systempush.SystemPushTestContract;
import com.lorvitix.yifenceng.student.systempush.model.SystemPushTestModel;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.TimeCounter;

import java.util.ArrayList;

/**
 * @Description:系统推送做题报告内容
 */
public class SystemPushTestPresenter implements SystemPushTestContract.Presenter {
    private SystemPushTestContract.View mView;
    //试卷id
    private Integer suitId;
    /**
     * Built in the constructor with this presenter as its callback target.
     */
    private SystemPushTestContract.Model mModle;
    private Context mContext;
    /**
     * Obtained through getInstance and started as soon as the presenter is built;
     * commitSingleQuestionSucceed restarts it, and commitQuestionInDoing reads its time.
     */
    private TimeCounter timeCounter;
    //题目数据（内容、答案、题型）
    private ArrayList<QuestionBean> questionsList;
    //当前位置
    private int currentPosition = 0;
    /**
     * Kept as received, but nothing below reads it again.
     */
    private BaseBean<SystemPushQuestionListBean> questionlist;
    //系统测评类型
    private int type;
    //试卷id
    private int testId;
    //上次做题用了
    private int usedTime;


    /**
     * suitId stays null until getInitInfo runs, and commitSuit unboxes it into commitTest's int
     * parameter, so getInitInfo must be called before commitSuit.
     */
    public SystemPushTestPresenter(Context context, SystemPushTestContract.View mainView) {
        timeCounter = TimeCounter.getInstance();
        timeCounter.start();
        this.mContext = context;
        this.mView = mainView;
        mModle = new SystemPushTestModel(mContext, this);
        questionsList = new ArrayList<>();
    }


    @Override
    public void setInitInfo(BaseBean<SystemPushQuestionListBean> question) {
        this.questionlist = question;
        // testId and type are read here and used later by commitSuit and by the report request
        // after it.
        testId = question.getData().getId();
        type = question.getData().getType();
        int time = 0;
        if (question.getData().getQuestList() != null) {
            for (int i = 0; i < question.getData().getQuestList().size(); i++) {
                String answerChoose = question.getData().getQuestList().get(i).getAnswerChoose();
                String answer = question.getData().getQuestList().get(i).getAnswer();
                QuestionBean data = new QuestionBean(question.getData().getQuestList().
                        get(i).getTitle(), question.getData().getQuestList().get(i).getOptions(), answerChoose, answer,
                        Integer.parseInt(question.getData().getQuestList().get(i).getId()));
                data.setAnalyse(question.getData().getQuestList().get(i).getAnalysis());
                data.setKnowledgeSearch(question.getData().getQuestList().get(i).getKnowledgeSearch());
                questionsList.add(data);
                // Adds up the spent time already stored for each question so that the timer
                // resumes from the total.
                time += question.getData().getQuestList().get(i).getSpentTime();
            }

            //判断第一道未做题的位置
            for (int i = 0; i < questionsList.size(); i++) {
                // Stops at the first question whose answer is null or empty; with answers "A", "",
                // "B" the loop ends with currentPosition 1. If every answer is filled, it ends on
                // the last index.
                currentPosition = i;
                if (questionsList.get(i).getAnswer() == null || questionsList.get(i).getAnswer().isEmpty()) {
                    break;
                }
            }
            //判断是否已经做完
            if (currentPosition == questionsList.size() - 1
                    && questionsList.get(currentPosition).getAnswer() != null
                    && !questionsList.get(currentPosition).getAnswer().isEmpty()) {
                LogUtils.e("answer------------" + questionsList.get(currentPosition).getAnswer());
                mView.showCommitDialog();
            } else {
                // usedTime starts at the same total that was given to the timer, so the first
                // setOneQuestionTime counts only the time spent in this session.
                setQuestionInfo();
                /*计时器由秒转为毫秒*/
                mView.setTime(time * 1000);
                //开始计时 或提交后计时
                usedTime = time;
            }
        }

    }

    @Override
    public void getInitInfo(int passId) {
        this.suitId = passId;

        mModle.getData(passId);
    }

    @Override
    public void setQuestionInfo() {
        // Shows the question at currentPosition; the view receives a 1-based number and the total,
        // so index 0 of 5 displays as question 1 of 5.
        mView.setQuestionData(questionsList.get(currentPosition).getTitle(),
                questionsList.get(currentPosition).getOptions());
        String currentAnswer = "";
        if (questionsList.get(currentPosition).getAnswer() != null) {
            currentAnswer = questionsList.get(currentPosition).getAnswer();
        }
        mView.setQuestionInfo(currentPosition + 1, questionsList.size(), currentAnswer.trim());
    }

    @Override
    public void commitQuestion(int position, String currentAnswer) {
        mView.showDialog();
        // Spent time is charged before the answer is saved, and both are read from
        // currentPosition, which must still point at the answered question.
        setOneQuestionTime();
        questionsList.get(currentPosition).setAnswer(currentAnswer);
        // The current answer's bean is updated first, so commitSingleQuestionSucceed can read the
        // same answer back when showing the result.
        mModle.commitSingleQuestion(suitId, questionsList.get(currentPosition).getQuestionId(),
                questionsList.get(currentPosition).getSpentTime(), currentAnswer);
    }

    /**
     * 点击前后按钮
     *
     * @param n 前（减1）  后（加1）
     */
    @Override
    public void changeQuestion(int n, String currentAnswer) {
        switch (n) {
            case -1:
                // Time is charged even at position 0, where the answer is not saved and the
                // position does not move.
                setOneQuestionTime();
                //保存答案
                if (currentPosition > 0) {
                    questionsList.get(currentPosition).setAnswer(currentAnswer);
                    currentPosition = currentPosition + n;
                    setQuestionInfo();
                }

                break;
            case 1:
                //提交
                if (currentPosition == questionsList.size() - 1) {
                    mView.showCommitDialog();
                } else {
                    currentPosition++;
                    LogUtils.e("位置", currentPosition + "");
                    setQuestionInfo();
                }
                break;
        }
    }

    @Override
    public void commitSuit() {
        mModle.commitTest(suitId, testId);
    }

    @Override
    public void commitSuitSuceed() {
        // Runs after the model confirms the set, using the suitId and type saved earlier to
        // request the report.
        mModle.getSuitReport(suitId, type);
    }

    @Override
    public void commitSuitFailed() {

    }

    @Override
    public void getReportSuceed(BaseBean<SystemPushQuestionListBean> bean) {
        mView.start2NextActivity(bean);
    }

    @Override
    public void getReportFailed() {

    }

    @Override
    public void commitSingleQuestionSucceed() {
        mView.dismissDialog();
        timeCounter.reStart();


        String answerS = "";
        if (questionsList.get(currentPosition).getAnswer() != null) {
            answerS = questionsList.get(currentPosition).getAnswer();
        }
        // Sends the correct answer, the student's answer (empty if none), the analysis, the
        // knowledge search text and the options, so the view can mark the question right or wrong.
        mView.setTrueAndFalse(questionsList.get(currentPosition).getCorrectAnswer(), answerS,
                questionsList.get(currentPosition).getAnalyse(),
                questionsList.get(currentPosition).getKnowledgeSearch(),
                questionsList.get(currentPosition).getOptions());//答对、答错、答案都传回去

    }

    @Override
    public void commitSingleQuestionFailed() {
        mView.dismissDialog();
        mView.commitSingleQuestionFailed();
    }

    @Override
    public void commitQuestionInDoing(String currentAnswer) {
        LogUtils.e("总数", questionsList.size() + "");
        // Submits only a non-empty answer while currentPosition is inside the list; the time sent
        // is the TimeCounter value, not the question's stored spent time.
        if (currentAnswer != null && !currentAnswer.isEmpty() && currentPosition <= questionsList.size() - 1) {
            questionsList.get(currentPosition).setAnswer(currentAnswer);
            mModle.commitSingleQuestion(suitId, questionsList.get(currentPosition).getQuestionId(),
                    Integer.valueOf(timeCounter.getTime()), currentAnswer);
        }
    }

    /**
     * Charges the difference between the view's timer and usedTime to the current question. With
     * usedTime 30 and view time 45, 15 is added and usedTime becomes 45.
     */
    private void setOneQuestionTime() {
        int costTime = mView.getTime() - usedTime;
        usedTime = mView.getTime();
        questionsList.get(currentPosition).setSpentTime(questionsList.get(currentPosition).getSpentTime() + costTime);
    }
}
