/*
 * Runs the answering session. On construction it starts a shared time counter, shows a loading
 * dialog and requests the question list; that success triggers the start request, which restores
 * earlier answers and elapsed time. Moving forward books time on the current question, commits its
 * answer, and shows the next question once the server accepts it. Submitting reuses the same
 * commit path with isFinished set, so a successful commit leads to the quit request, then the
 * final submit, then the next screen.
 */
package com.lorvitix.yifenceng.student.do_homework.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.common.AppNetConfig;
import com.lorvitix.yifenceng.student.do_homework.contract.DoHomeworkContract;
import com.lorvitix.yifenceng.student.do_homework.model.DoHomeworkModel;
import com.lorvitix.yifenceng.student.homepage.bean.QuestionListBean;
import com.lorvitix.yifenceng.student.homepage.bean.StartHomeworkBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeCounter;

import java.util.List;

public class DoHomeworkPresenter implements DoHomeworkContract.Presenter{
    private Context mContext;
    private DoHomeworkContract.View mView;
    private DoHomeworkContract.Model mModel;
    /**
     * Questions in server order. Options, use times and image URLs are written into these beans
     * and sent from them.
     */
    public List<QuestionListBean.DataBean.ListBean> newQuestionRecoderModels;
    private TimeCounter timeCounter;
    private int currentIndex = 0;
    private Integer autonomyId;
    /**
     * Spent time from the start response. quitInDoing subtracts it so that only this session's
     * time is reported.
     */
    private int recordTime = 0 ;
    private int totalCount;
    private boolean isFinished;
    private int mHomeworkId;
    private int mHomeworkType;

    public DoHomeworkPresenter(Context context, DoHomeworkContract.View view, int homeworkId,int homeworkType){
        mContext = context;
        mView = view;
        mHomeworkId = homeworkId;
        mHomeworkType = homeworkType;
        mModel = new DoHomeworkModel(this,mContext);
        timeCounter = TimeCounter.getInstance();
        timeCounter.start();
        mView.showDialogs("获取题目中...");
        mModel.getQuestionList(mHomeworkId);

    }

    @Override
    public void changeQuestion(int index) {
        switch (index){
            case UP:
                // Going back cancels a pending finish, so the next successful commit advances
                // instead of quitting.
                isFinished = false;
                // On the first question this only shows a toast. Otherwise time is booked on the
                // current question before stepping back, and no answer is sent.
                if(currentIndex < 1){
                    NToast.shortToast(mContext,"已是第一题");
                }else {
                    setTime();
                    currentIndex--;
                    mView.updateOneQuestion(newQuestionRecoderModels.get(currentIndex),currentIndex);
                }
                break;
            // This label has the value 2, the same as DOWN, so it handles the next-question
            // action. For example, with 5 questions, index 4 gives 6 > 5 and submits, while index
            // 3 gives 5 and answers.
            case CHOICES_QUESTION:
                // on the last question, go to submission instead of the next one
                if(currentIndex + 2 > totalCount){
                    mView.submit();
                    return;
                }else {
                    answerQuestion();
                }
                break;
        }
    }

    @Override
    public void setAnswer(String localImage, String serviceImage) {
        // Types 1 and 2 keep the value as the option. Type 3 stores loadUrl plus the server path
        // as the answer URL and keeps the local path separately. Any other type is ignored.
        switch (newQuestionRecoderModels.get(currentIndex).getType()){
            case 1:
            case 2:
                newQuestionRecoderModels.get(currentIndex).setOption(localImage);
                break;
            case 3:
                newQuestionRecoderModels.get(currentIndex).setAnswerUrl(AppNetConfig.loadUrl + serviceImage);
                newQuestionRecoderModels.get(currentIndex).setLocalUrl(localImage);
                break;
        }
    }
    @Override
    public void quitInDoing(int sec){
        // For example, a timer value of 130 with 100 restored sends 30.
        mModel.quitInDoing(mHomeworkId,mHomeworkType,(sec - recordTime));
    }

    @Override
    public void submitHomework() {
        isFinished = true;
        answerQuestion();
    }

    @Override
    public void onFailure(String mark) {
        mView.dissmissDialogs();
        if(mark.equals(FAILURE_MARK)){
            NToast.shortToast(mContext,"网络错误");
        }else {
            NToast.shortToast(mContext,"解析异常");
        }
    }

    private void setQuestionListInfo(BaseBean<QuestionListBean.DataBean> data){
        // totalCount is what changeQuestion uses to detect the last question.
        totalCount =  data.getData().getList().size();
        mView.setQuestionCount(totalCount);
        newQuestionRecoderModels = data.getData().getList();
    }
    private void setStartHomewrokInfo(BaseBean<StartHomeworkBean> data){
        // Type 1 homework sends no autonomy id; other types use the id from the start response.
        if(mHomeworkType == 1){
            autonomyId = null;
        }else {
            autonomyId = data.getData().getAutonomyId();
        }
        // restore answers already given and continue after the last answered question
        if(data.getData().getAnswerList().size()>0){
            // Answers are matched to questions by position, so the answer list must be in question
            // order and no longer than the question list. For example, 3 answers out of 5
            // questions leave currentIndex at 3, the fourth question.
            for(int i = 0 ; i < data.getData().getAnswerList().size() ;i++){
                if(newQuestionRecoderModels.get(i).getType() ==1 || newQuestionRecoderModels.get(i).getType() ==2){
                    newQuestionRecoderModels.get(i).setOption(data.getData().getAnswerList().get(i).getAnswer().trim());
                }else {
                    newQuestionRecoderModels.get(i).setAnswerUrl(data.getData().getAnswerList().get(i).getAnswerUrl().trim());
                }
                newQuestionRecoderModels.get(i).setUseTime(data.getData().getAnswerList().get(i).getSpentTime());
                currentIndex++;
            }
            // When every question is answered, the index would be past the end (5 of 5 gives 5),
            // so it is pulled back to 4, the last question.
            if(data.getData().getAnswerList().size() == newQuestionRecoderModels.size()){
                currentIndex--;
            }
            mView.updateOneQuestion(newQuestionRecoderModels.get(currentIndex),currentIndex);
        }else {
            mView.updateOneQuestion(newQuestionRecoderModels.get(currentIndex),currentIndex);
        }
        recordTime = data.getData().getSpentTime();
        mView.setChronometer(recordTime * 1000);
    }

    private void answerQuestion(){
        // Time is booked before sending, so the committed use time includes the current visit.
        setTime();
        switch (newQuestionRecoderModels.get(currentIndex).getType()){
            case 1:
            case 2:
                commitMCQ();
                break;
            case 3:
                commitRRQ();
                break;
        }
    }
    private void commitMCQ(){
        // With no option chosen, nothing is sent and no dialog opens, so the flow stays on this
        // question.
        if(TextUtils.isEmpty(newQuestionRecoderModels.get(currentIndex).getOption())){
            NToast.shortToast(mContext,"请选择答案");
        }else {
            LogUtils.e("提交服务器的答案： " + newQuestionRecoderModels.get(currentIndex).getOption());
            mView.showDialogs("提交中...");
            LogUtils.e(newQuestionRecoderModels.get(currentIndex).getAnswer());
            mModel.commitMCQ(newQuestionRecoderModels.get(currentIndex),mHomeworkId,autonomyId);
        }

    }
    private void commitRRQ(){
        if(TextUtils.isEmpty(newQuestionRecoderModels.get(currentIndex).getAnswerUrl())){
            NToast.shortToast(mContext,"请上传答案");
        }else {
            mView.showDialogs("提交中...");
            mModel.commitRRQ(newQuestionRecoderModels.get(currentIndex),mHomeworkId,autonomyId);
        }
    }
    private void toNext(){
        // Does nothing on the last question; there, changeQuestion calls submit instead.
        if (currentIndex + 1 < newQuestionRecoderModels.size()){
            setTime();
            currentIndex++;
            mView.updateOneQuestion(newQuestionRecoderModels.get(currentIndex),currentIndex);
        }
    }
    private void setTime(){
        // Adds the counter's reading to the question's total and restarts the counter, so each
        // interval is counted once across repeated back-and-forth moves.
        newQuestionRecoderModels.get(currentIndex).setUseTime((newQuestionRecoderModels.get(currentIndex).getUseTime())
                + (Integer.valueOf(timeCounter.getTime())));
        timeCounter.reStart();
    }

    @Override
    public void getNetSucceed(String eventName, Object object) {
        switch (eventName){
            // The start request is sent only after the list is stored, because restoring answers
            // indexes into it.
            case GETQUESTIONLIST:
                setQuestionListInfo((BaseBean<QuestionListBean.DataBean>) object);
                mModel.startHomework(mHomeworkId,mHomeworkType);
                break;
            case STARTHOMEWORK:
                mView.dissmissDialogs();
                setStartHomewrokInfo((BaseBean<StartHomeworkBean>) object);
                break;
            case COMMITJIEDA:
            case COMMITCHOICE:
                mView.dissmissDialogs();
                // isFinished decides whether a successful commit advances to the next question or
                // begins the finish flow, using the view's current timer.
                if(isFinished){
                    quitInDoing(mView.getTimer());
                }else {
                    toNext();
                }
                break;
            case QUITINDOING:
                mView.dissmissDialogs();
                if(isFinished){
                    mView.showDialogs("提交中...");
                    mModel.submitHomework(mHomeworkId,mHomeworkType);
                }else {
                    // Without isFinished this was a plain exit, so the activity closes.
                    mView.finishActivity();
                }
                break;
            case SUBMITHOMEWORK:
                mView.dissmissDialogs();
                mView.toNextActivity(autonomyId);
                break;
        }
    }
}
