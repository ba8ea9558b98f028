/*
 * Shows the report of a finished automatic test, then lets the student work through the
 * recommended questions that came with it. initContent fills the summary views from data and
 * textBookName, which getIntentInfo sets, so it relies on initView having run first. It then
 * registers the collect callbacks and loads the recommended questions into a
 * SystemRecommendSaveUtil. currentIndex and totalCoun choose the question on screen, and
 * getOneQuestion or updateOneQuestion draws it as answered or as open for answering. A commit
 * saves the choice locally and posts it with the time from the shared TimeCounter, and status
 * tracks which action the collect icon will trigger.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.dialog.alertview.AlertView;
import com.lorvitix.yifenceng.dialog.alertview.OnItemClickListener;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.QuestionService;
import com.lorvitix.yifenceng.student.exerciseanlyse.SystemRecommendBean;
import com.lorvitix.yifenceng.student.exerciseanlyse.SystemRecommendSaveUtil;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.ReportBean;
import com.lorvitix.yifenceng.student.homepage.autotest.report.contract.AutoReportContract;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.TimeCounter;
import com.lorvitix.yifenceng.utils.TimeUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.math.NumberUtil;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Views are bound by ButterKnife from their ids, and onClick is wired to the listed ids by its
 * annotation.
 */
public class AutoReprotActivity extends BaseActivity implements AutoReportContract.View {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    private Context mContext;
    /**
     * Copied from Global.BOOKNAME, and stays null when that is null, so both the title and
     * showTotalDialog have to cope with null.
     */
    private String textBookName;
    /**
     * The report passed under the "REPORTINFO" extra; setInfomation and the level-row clicks read
     * it directly, so the extra must be present.
     */
    private ReportBean data;
    private Intent mIntent;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_base_state)
    TextView tvBaseState;
    @BindView(R.id.tv_middle_state)
    TextView tvMiddleState;
    @BindView(R.id.tv_high_state)
    TextView tvHighState;
    @BindView(R.id.pro_1)
    ProgressBar pro1;
    @BindView(R.id.tv_person_range)
    TextView tvPersonRange;
    @BindView(R.id.pro_2)
    ProgressBar pro2;
    @BindView(R.id.tv_all_range)
    TextView tvAllRange;
    @BindView(R.id.pro_3)
    ProgressBar pro3;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_time_all)
    TextView tvUseTimeAll;
    @BindView(R.id.pro_4)
    ProgressBar pro4;
    @BindView(R.id.pro_5)
    ProgressBar pro5;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_master_state)
    TextView tvMasterState;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_base)
    LinearLayout llBase;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.ll_hight)
    LinearLayout llHight;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_name_down)
    TextView tvNameDown;
    @BindView(R.id.tv_name_up)
    TextView tvNameUp;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    /**
     * Shared instance, set in initContent; updateOneQuestion restarts it and commitRecommend posts
     * its reading.
     */
    private TimeCounter timeCounter;
    @BindView(R.id.view_empty_2)
    View viewEmpty2;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.ly_recommend)
    LinearLayout lyRecommend;
    @BindView(R.id.iv_tier_recommend)
    ImageView ivTierRecommend;
    @BindView(R.id.tv_type_recommend)
    TextView tvTypeRecommend;
    @BindView(R.id.tv_number_recommend)
    TextView tvNumberRecommend;
    @BindView(R.id.tv_done_count_recommend)
    TextView tvDoneCountRecommend;
    @BindView(R.id.mv_title_recommend)
    DraweeTextView mvTitleRecommend;
    @BindView(R.id.cprv_option_recommend)
    ChoiceOptionRecyclerView cprvOptionRecommend;
    @BindView(R.id.tv_recommend_show)
    TextView tvRecommendShow;
    @BindView(R.id.ll_recommend_show)
    LinearLayout llRecommendShow;
    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;
    @BindView(R.id.ll_do_test_resource_answer_recommend)
    AnalysisView llDoTestResourceAnswerRecommend;
    @BindView(R.id.bt_commit_recommend)
    Button btCommitRecommend;
    @BindView(R.id.bt_up_question)
    Button btUpQuestion;
    @BindView(R.id.bt_next_question)
    Button btNextQuestion;
    @BindView(R.id.rl_next_recommend)
    RelativeLayout rlNextRecommend;
    /**
     * Zero-based position of the shown question in dataSaveUtil's list; navigation, commit and
     * collect all index the list with it.
     */
    int currentIndex = 0;
    /**
     * Number of recommended questions, set in getRecommend; stays 0 when the report has none.
     */
    int totalCoun = 0;
    /**
     * Correct answers counted once in getRecommend; later commits do not change it, and
     * showTotalDialog counts again itself.
     */
    private int correntCount;
    /**
     * Created only in getRecommend when recommendations exist; the question and collect handlers
     * assume it is set.
     */
    private SystemRecommendSaveUtil dataSaveUtil;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    /**
     * Values of status: in COLLECT a click on the icon opens the collect popup, and in COLLECTED a
     * click cancels the collection.
     */
    private final static int COLLECT = 1000;
    private final static int COLLECTED = 2000;
    private int status;
    /**
     * Starts true and is cleared in getRecommend when any question lacks a choice; committing the
     * last question sets it again, and it decides whether the next button locks on the last
     * question.
     */
    private boolean isFinished = true;

    @Override
    public int getLayoutId() {
        // Stores this activity as mContext, which the level-row clicks use to build their intents.
        mContext=this;
        return R.layout.activity_auto_reprot;
    }




    @Override
    public void initView() {
        getIntentInfo();

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("测试报告");
    }

    @Override
    public void initListener() {
        // ReportBackClickListener finishes this activity when the toolbar's left button is
        // clicked.
        toolbar.setLeftOnClickListener(new ReportBackClickListener(this));
    }

    @Override
    protected void initContent() {
        title.setText(textBookName);
        setInfomation();
        // Must be set before getRecommend, because updateOneQuestion, called from there, restarts
        // the timer.
        timeCounter = TimeCounter.getInstance();
        // Registered before any question is drawn, so collect results for the first question reach
        // this activity.
        initCollectInfo();
        getRecommend();
    }

    @Override
    public void getIntentInfo() {
        // getSerializableExtra gives null when the extra is missing.
        data = (ReportBean) getIntent().getSerializableExtra("REPORTINFO");
        // A null Global.BOOKNAME leaves textBookName as it was.
        if (Global.BOOKNAME != null) {
            textBookName = Global.BOOKNAME;
        }
    }

    @Override
    public void setInfomation() {
        // The update time is divided by 1000 before formatting, e.g. 1500000 becomes 1500.
        String time = TimeUtils.getStrTime1((int) (data.getUpdateTime() / 1000));
        tvTime.setText("测试时间：" + time);
        tvBaseState.setText(data.getCorrectA() + "  基础");
        tvMiddleState.setText(data.getCorrectB() + "  中阶");
        tvHighState.setText(data.getCorrectC() + "  提高");
        // getCurrent is a fraction turned into a truncated percent, e.g. 0.756 shows 75% and fills
        // pro1 to 75.
        tvPersonRange.setText((int) (data.getCurrent() * 100) + "%");
        pro1.setProgress((int) (data.getCurrent() * 100));
        tvAllRange.setText((int) (data.getAvgCurrent() * 100) + "%");
        pro2.setProgress((int) (data.getAvgCurrent() * 100));
        tvUseTime.setText(getTime(data.getAllTime()));
        tvUseTimeAll.setText(getTime((int) (data.getAvgAllTime())));
        // pro3 and pro4 compare own time with the average: the longer one fills to 100 in grey and
        // the shorter gets its ratio to the longer times 100; equal times fill both.
        if (data.getAllTime() == data.getAvgAllTime()) {
            pro3.setProgress(100);
            pro4.setProgress(100);
        } else {
            if (data.getAllTime() > data.getAvgAllTime()) {
                pro3.setProgress(100);
                pro3.setProgressDrawable(getResources().getDrawable(R.drawable.my_progressbar_gray));
                pro4.setProgress((int) ((data.getAvgAllTime() / data.getAllTime())*100));
            } else {
                pro4.setProgress(100);
                pro4.setProgressDrawable(getResources().getDrawable(R.drawable.my_progressbar_gray));
                pro3.setProgress((int) ((data.getAllTime() / data.getAvgAllTime())*100));

            }
        }
        // getAllRank is a fraction shown as a percent on pro5 and split into two spacer weights
        // that sum to 10, e.g. 0.3 gives weights 3 and 7, so the row divides in the rank's
        // proportion.
        pro5.setProgress((int) (data.getAllRank() * 100));
        tvRange.setText((int) (data.getAllRank() * 100) + "%");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, (float) (data.getAllRank() * 10));
        LogUtils.e("比例", (float) (data.getAllRank() * 10) + "");
        viewEmpty.setLayoutParams(lp);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, (float) (10 - (float) (data.getAllRank() * 10)));
        LogUtils.e("比例", (float) (10 - (float) (data.getAllRank() * 10)) + "");
        viewEmpty2.setLayoutParams(lp2);

        tvMasterState.setText("本小节掌握情况高于" + NumberUtil.round((data.getAllRank()) * 100) + "%的测试学生！");
        // If the avatar fails to load, Glide shows head_place_holder instead.
        Glide.with(this).load(UserPrefUtils.getAVATAR())
                .error(R.drawable.head_place_holder)
                .into(ivAvatar);
        tvNameUp.setText(UserPrefUtils.getREALNAME());
        tvNameDown.setText(UserPrefUtils.getREALNAME());
    }


    /**
     * Formats a count of seconds; values up to 60 stay in seconds, so 60 gives "60秒", 61 gives
     * "1分1秒" and 125 gives "2分5秒".
     */
    private String getTime(int time) {
        String s;
        if (time < 61) {
            s = time + "秒";
        }else {
            int min = time / 60;
            int sec = time % 60;
            s = min + "分" + sec + "秒";
        }
        return s;
    }

    /**
     * Fills the recommendation section, picks the first question to show and works out whether
     * every question has a choice and how many are correct.
     */
    private void getRecommend() {
        // A null report, or a missing or empty list, hides the section and disables its buttons
        // through getRecommendError.
        if (data == null || data.getRecommentQuestion() == null || data.getRecommentQuestion().size() <= 0) {
            getRecommendError();
            return;
        }
        dataSaveUtil = new SystemRecommendSaveUtil(this);
        // Clearing before saving leaves only this report's questions in the store.
        dataSaveUtil.clear();
        //将save工具初始化，获得所有数据
        dataSaveUtil.save(data.getRecommentQuestion());
        totalCoun = data.getRecommentQuestion().size();
        lyRecommend.setVisibility(View.VISIBLE);
        //判断是否提交过,若提交过，判断是否从头开始
        for (SystemRecommendBean.DataBean question : dataSaveUtil.getAll()) {
            LogUtils.e("第" + currentIndex + "题选项" + question.getAnswerChoose());
            if (!TextUtils.isEmpty(question.getAnswerChoose())) {
                List<SystemRecommendBean.DataBean> list = dataSaveUtil.getAll();
                for (SystemRecommendBean.DataBean dataBean : list) {
                    if (question.getId() == dataBean.getId()) {
                        dataBean.setAnswerChoose(question.getAnswerChoose());
                        break;
                    }
                }
                dataSaveUtil.save(list);
            }
        }
        if (totalCoun == currentIndex) {
            //已到末尾则从第一题开始
            currentIndex = 0;
        }
        //这里进行判断，如果提交过，就显示下一题，没有就显示提交
        if (dataSaveUtil.getAll().get(currentIndex).getAnswerChoose() != null) {
            getOneQuestion(dataSaveUtil.getAll().get(currentIndex));
            rlNextRecommend.setVisibility(View.VISIBLE);
            rlNextRecommend.setEnabled(true);
            btCommitRecommend.setVisibility(View.GONE);
        } else {
            updateOneQuestion(dataSaveUtil.getAll().get(currentIndex));
            rlNextRecommend.setVisibility(View.GONE);
            btCommitRecommend.setVisibility(View.VISIBLE);
            btCommitRecommend.setEnabled(false);
        }
        //统计答对的题数，并判断是否全部做完
        for (int i = 0; i < data.getRecommentQuestion().size(); i++) {
            if (data.getRecommentQuestion().get(i).getAnswerChoose() == null
                    || TextUtils.isEmpty(data.getRecommentQuestion().get(i).getAnswerChoose())) {
                isFinished = false;

            } else {
                if (data.getRecommentQuestion().get(i).getAnswerChoose().equals(data.getRecommentQuestion().get(i).getAnswer())) {
                    correntCount++;
                }
            }
        }
        //这里单独来弄一个完成题的正确率显示
        if (isFinished) {
            tvRecommendShow.setText("你已完成以下专属推荐试题，正确率为" + NumberUtil.round((correntCount * 100 / dataSaveUtil.getAll().size())) + "%");
        }
    }

    /**
     * Hides the section and disables commit, both navigation buttons and the next row.
     */
    private void getRecommendError() {
        lyRecommend.setVisibility(View.GONE);
        btCommitRecommend.setEnabled(false);
        btUpQuestion.setEnabled(false);
        btNextQuestion.setEnabled(false);
        rlNextRecommend.setEnabled(false);
    }

    @OnClick({R.id.ll_base, R.id.ll_middle, R.id.ll_hight, R.id.iv_collect, R.id.bt_up_question, R.id.bt_next_question,R.id.bt_commit_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            // The three level rows open ReportImageActivity with TYPE 1, 2 or 3 and this report's
            // id under "HOMEEORKID".
            case R.id.ll_base:
                mIntent = new Intent();
                mIntent.setClass(mContext, ReportImageActivity.class);
                mIntent.putExtra("TYPE", 1);
                mIntent.putExtra("HOMEEORKID", data.getId());
                startActivity(mIntent);
                break;
            case R.id.ll_middle:
                mIntent = new Intent();
                mIntent.setClass(mContext, ReportImageActivity.class);
                mIntent.putExtra("TYPE", 2);
                mIntent.putExtra("HOMEEORKID", data.getId());
                startActivity(mIntent);
                break;
            case R.id.ll_hight:
                mIntent = new Intent();
                mIntent.setClass(mContext, ReportImageActivity.class);
                mIntent.putExtra("TYPE", 3);
                mIntent.putExtra("HOMEEORKID", data.getId());
                startActivity(mIntent);
                break;
            // status decides the action for the current question's id, and the icon changes only
            // later, in onCollectSingleSuccess.
            case R.id.iv_collect:
                if (status == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, dataSaveUtil.getAll().get(currentIndex).getId() + "");
                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle(dataSaveUtil.getAll().get(currentIndex).getId() + "");
                }
                break;
            // Going back stops at the first question; landing on an answered one re-enables next
            // and restores its blue background, which reaching the last question may have changed.
            case R.id.bt_up_question:
                if (currentIndex > 0) {
                    currentIndex--;
                    if (dataSaveUtil.getAll().get(currentIndex).getAnswerChoose() != null) {
                        getOneQuestion(dataSaveUtil.getAll().get(currentIndex));
                        rlNextRecommend.setVisibility(View.VISIBLE);
                        btNextQuestion.setEnabled(true);
                        btNextQuestion.setBackgroundResource(R.drawable.btn_blue);
                        btCommitRecommend.setVisibility(View.GONE);
                    } else {
                        updateOneQuestion(dataSaveUtil.getAll().get(currentIndex));
                        rlNextRecommend.setVisibility(View.GONE);
                        btCommitRecommend.setVisibility(View.VISIBLE);
                        btCommitRecommend.setEnabled(false);
                    }
                }
                break;
            // Going forward stops at the last question; reaching it with isFinished set, or
            // pressing next while already there, disables the button and swaps its background.
            case R.id.bt_next_question:
                if (currentIndex < totalCoun - 1) {
                    currentIndex++;
                    if (dataSaveUtil.getAll().get(currentIndex).getAnswerChoose() != null) {
                        getOneQuestion(dataSaveUtil.getAll().get(currentIndex));
                        rlNextRecommend.setVisibility(View.VISIBLE);
                        btCommitRecommend.setVisibility(View.GONE);
                    } else {
                        updateOneQuestion(dataSaveUtil.getAll().get(currentIndex));
                        rlNextRecommend.setVisibility(View.GONE);
                        btCommitRecommend.setVisibility(View.VISIBLE);
                        btCommitRecommend.setEnabled(false);
                    }
                    //这里需要判断是否到了最后一道题，如果到了要判断有无做完
                    if ((currentIndex == totalCoun - 1)&&(isFinished)){
                        btNextQuestion.setEnabled(false);
                        btNextQuestion.setBackgroundResource(R.drawable.btn_submit_blue);
                    }
                } else {
                    btNextQuestion.setEnabled(false);
                    btNextQuestion.setBackgroundResource(R.drawable.btn_submit_blue);
                }
                break;
            case R.id.bt_commit_recommend:
                // Disabled at once, so no further tap commits the same question again.
                btCommitRecommend.setEnabled(false);
                //提交之后首先保存这道题的选项，然后拿到该道题
                List<SystemRecommendBean.DataBean> list = dataSaveUtil.getAll();
                // Only the first selected option becomes the choice; commit is enabled only while
                // getMyAnswer is non-empty, so index 0 exists.
                list.get(currentIndex).setAnswerChoose(cprvOptionRecommend.getMyAnswer().get(0));
                dataSaveUtil.save(list);
                // Read back from the store, so the question drawn and posted carries the choice
                // just saved.
                SystemRecommendBean.DataBean mQuestionData = dataSaveUtil.getAll().get(currentIndex);
                //最后展示当前题，并且提交
                getOneQuestion(mQuestionData);
                commitRecommend(mQuestionData);
                // After the last question is committed, the overall rate is shown, the set is
                // marked finished and next is locked.
                if (currentIndex >= totalCoun - 1) {
                    //最后显示一个总共的弹出框
                    showTotalDialog();
                    isFinished = true;
                    btNextQuestion.setEnabled(false);
                    btNextQuestion.setBackgroundResource(R.drawable.btn_submit_blue);
                }
                break;

        }
    }

    /**
     * Posts the question id, the recommendation id, the literal "1", the chosen answer and
     * timeCounter's reading; success and failure alike only call disMissDialog, and the local save
     * already made stays.
     */
    private void commitRecommend(SystemRecommendBean.DataBean mQuestionData) {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, QuestionService.class)
                .answerQuestion(mQuestionData.getId() + "", mQuestionData.getRecommendId() + "", "1",
                        mQuestionData.getAnswerChoose(), timeCounter.getTime());
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int code, String message) {
                AutoReprotActivity.this.disMissDialog();
            }

            @Override
            public void onSuccess(Response response, String data) {
                AutoReprotActivity.this.disMissDialog();
            }
        });
    }

    /**
     * 显示一道题
     *
     * @param mQuestion
     */

    private void getOneQuestion(SystemRecommendBean.DataBean mQuestion) {
        // Draws an answered question: the collect icon from getIsCollect, the level icon, the
        // options marked with the correct and chosen answers, then the knowledge points and the
        // analysis.
        String answer = mQuestion.getAnswer();
        ivCollect.setVisibility(View.VISIBLE);
        // getIsCollect values other than 0 or 1 leave status and the icon as they were; each
        // setCollect or setCollected call also posts an Add2CollectEvent.
        if (mQuestion.getIsCollect() == 0) {
            setCollect();
        } else if (mQuestion.getIsCollect() == 1) {
            setCollected();
        }
        if (mQuestion.getIsCollect() == 0) {
            setCollect();
        } else if (mQuestion.getIsCollect() == 1) {
            setCollected();
        }
        llDoTestResourceAnswerRecommend.setVisibility(View.VISIBLE);
        tvDoneCountRecommend.setText("推荐试题（" + (currentIndex + 1) + "/" + totalCoun + "）");
        tvNumberRecommend.setText((currentIndex + 1) + ".");
        tvTypeRecommend.setText(mQuestion.getQuestionType());
        // A missing level counts as "1"; "1" gives the basic icon, "2" the middle one and any
        // other value the high one.
        String nandu = mQuestion.getLevelStr();
        if (nandu == null) {
            nandu = "1";
        }
        if (nandu.equals("1")) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu.equals("2")) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }
        rlNextRecommend.setVisibility(View.VISIBLE);
        // The next row is disabled on the last question, e.g. index 2 of 3.
        if (currentIndex == totalCoun - 1) {
            rlNextRecommend.setEnabled(false);
        } else {
            rlNextRecommend.setEnabled(true);
        }
        btCommitRecommend.setVisibility(View.GONE);
        String texttitle1 = mQuestion.getTitle();
        mvTitleRecommend.setText(GraphTextUtil.buildText(texttitle1));
        String options = mQuestion.getOptions();
        cprvOptionRecommend.setOption(ChoiceQuestionOptionParser.parserOption(options), answer, mQuestion.getAnswerChoose());
        viewKnowledge.setInfo(mQuestion.getKnowledgeSearch());
        viewKnowledge.setAllVisible(View.VISIBLE);
        llDoTestResourceAnswerRecommend.setVisibility(View.VISIBLE);
        llDoTestResourceAnswerRecommend.setInfo(mQuestion.getAnalysis());
    }

    /**
     * 处理没有提交过的题目页面
     *
     * @param mQuestionData
     */
    private void updateOneQuestion(SystemRecommendBean.DataBean mQuestionData) {
        // Restarting here means the time posted on commit counts from when this open question
        // appeared.
        timeCounter.reStart();
        // The collect icon, answer analysis and knowledge points stay hidden until the question is
        // committed.
        ivCollect.setVisibility(View.GONE);
        rlNextRecommend.setVisibility(View.GONE);
        btCommitRecommend.setVisibility(View.VISIBLE);
        llDoTestResourceAnswerRecommend.setVisibility(View.INVISIBLE);
        viewKnowledge.setAllVisible(View.GONE);
        tvDoneCountRecommend.setText("推荐试题（" + (currentIndex + 1) + "/" + totalCoun + "）");
        // Read from the store at currentIndex, not from the argument; every caller passes that
        // same entry.
        SystemRecommendBean.DataBean mQuestionData1 = dataSaveUtil.getAll().get(currentIndex);
        tvNumberRecommend.setText((currentIndex + 1) + ".");
        tvTypeRecommend.setText(mQuestionData1.getQuestionType());
        String nandu = mQuestionData1.getLevelStr();
        if (nandu == null) {
            nandu = "1";
        }
        if (nandu.equals("1")) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu.equals("2")) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }
        // Any exception while building the title or options is only logged, and the views set
        // above keep their state.
        try {
            String texttitle1 = mQuestionData1.getTitle();
            mvTitleRecommend.setText(GraphTextUtil.buildText(texttitle1));
            String options = mQuestionData1.getOptions();
            cprvOptionRecommend.setOption(ChoiceQuestionOptionParser.parserOption(options));
            // Keeps the commit button in step with the selection: enabled while at least one
            // option is chosen.
            cprvOptionRecommend.setOnMakeChoiceListener(new ChoiceOptionRecyclerView.OnMakeChoiceListener() {
                @Override
                public void optionChanged() {
                    if (cprvOptionRecommend.getMyAnswer().size() > 0) {
                        btCommitRecommend.setEnabled(true);
                    } else {
                        btCommitRecommend.setEnabled(false);
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 根据序号获得选项字母
     *
     * @param pos
     * @return
     */
    public String getMyAnswer(int pos) {
        // Positions are 1-based: 1 to 4 give A to D, and any other value, 0 and 5 included, gives
        // E.
        String s;
        switch (pos) {
            case 1:
                s = "A";
                break;
            case 2:
                s = "B";
                break;
            case 3:
                s = "C";
                break;
            case 4:
                s = "D";
                break;
            default:
                s = "E";
                break;
        }
        return s;
    }

    private void showTotalDialog() {
        //最后一道题提交后，显示总共的正确率弹框
        ViewGroup dialog = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_test_result, null);
        TextView tvCurrentBook = (TextView) dialog.findViewById(R.id.tv_current_book);
        TextView tvCurrentCourse = (TextView) dialog.findViewById(R.id.tv_current_course);
        // This tv_range belongs to the inflated dialog and hides the activity field of the same
        // name.
        TextView tvRange = (TextView) dialog.findViewById(R.id.tv_range);
        // textBookName is the book, a space, then the section, whose own name may hold spaces. A
        // missing name or part shows as empty.
        String[] parts = textBookName == null ? new String[]{""} : textBookName.split(" ", 2);
        tvCurrentBook.setText("当前课本：" + parts[0]);
        tvCurrentCourse.setText("当前小节：" + (parts.length > 1 ? parts[1] : ""));
        // Counts again from the store, so choices committed since getRecommend are included; a
        // question with no choice counts as wrong.
        int trueSize = 0;
        for (int i = 0; i < dataSaveUtil.getAll().size(); i++) {
            if (dataSaveUtil.getAll().get(i).getAnswer().equals(dataSaveUtil.getAll().get(i).getAnswerChoose())) {
                trueSize++;
            }
        }
        // Same truncating percent as getRecommend, e.g. 3 of 4 correct gives 75.
        tvRange.setText("推荐试题正确率：" + NumberUtil.round((trueSize * 100 / dataSaveUtil.getAll().size())) + "%");
        //这里设置正确率刷新
        tvRecommendShow.setText("你已完成以下专属推荐试题，正确率为" + NumberUtil.round((trueSize * 100 / dataSaveUtil.getAll().size())) + "%");
        // The single button's click handler is empty.
        AlertView alertView = new AlertView(null, null, null, null, new String[]{"好的，我知道了"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {

            }
        });
        alertView.addExtView(dialog).show();
    }

    /**
     * Puts the icon in the not-collected state; every call posts Add2CollectEvent, even when
     * nothing changed.
     */
    private void setCollect() {
        status = COLLECT;
        ivCollect.setBackgroundResource(R.drawable.collect);
        //EventBus 收藏结果刷新列表
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    /**
     * Puts the icon in the collected state and posts Add2CollectEvent just as setCollect does.
     */
    private void setCollected() {
        status = COLLECTED;
        ivCollect.setBackgroundResource(R.drawable.collected);
        //EventBus 收藏结果刷新列表
        EventBus.getDefault().post(new Add2CollectEvent());
    }
    /**
     * 收藏
     */
    private void initCollectInfo() {
        // The popup helper is a shared instance, so it is reset and given this activity's listener
        // before use.
        AddToCollectionPopUtil.getInstance().init();
        AddToCollectionPopUtil.getInstance().setOnCollectListener(new AddToCollectionPopUtil.OnCollectListener() {
            @Override
            public void onCollectSingleSuccess() {
                // A single collect or cancel that succeeds flips the icon from the current status.
                if (status == COLLECTED) {
                    setCollect();
                } else {
                    setCollected();
                }
                // Saved with the question, so that coming back to it shows the same icon.
                List<SystemRecommendBean.DataBean> list = dataSaveUtil.getAll();
                list.get(currentIndex).setIsCollect(status == COLLECTED ? 1 : 0);
                dataSaveUtil.save(list);
            }

            // Failures and group results leave status and the icon unchanged.
            @Override
            public void onCollectSingleFail() {

            }

            @Override
            public void onCollectGroupSuccess() {

            }

            @Override
            public void onCollectGroupFail() {

            }
        });
    }
}
