/*
 * Shows a student one question they answered, with its collect state, the whole network's error
 * count and its analysis, and, when the student's answer was wrong, a run of up to three
 * recommended follow-up questions. onCreate calls initData, which fetches the question by id; the
 * reply drives initQuestionView and showErrorInfo. A wrong answer starts getRecommend, and from
 * there dealQuestions, commitRecommend and the next and previous buttons move currentIndex through
 * recommendData. The collect popup's single callback toggles either the original question's icon
 * or the recommended question's icon, chosen by clickType. onDestroy posts the original question's
 * final collect state over EventBus.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.hottopic.bean.RecommendInfoListBean;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.retrofit.service.QuestionService;
import com.lorvitix.yifenceng.student.homework.bean.OneQuestionBean;
import com.lorvitix.yifenceng.student.http.HomewrokService;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NDialog;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.TimeCounter;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class QuestionInfoStudentActivity extends BaseActivity {

    @BindView(R.id.mv_title)
    DraweeTextView mvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.ll_all_net_error_size)
    LinearLayout llAllNetErrorSize;
    @BindView(R.id.tv_all_error_size)
    TextView tvAllErrorSize;
    @BindView(R.id.tv_class_error_size)
    TextView tvClassErrorSize;
    @BindView(R.id.tv_easy_to_choose_up)
    TextView tvEasyToChooseUp;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;
    @BindView(R.id.view_knowledge_title)
    Knowledges viewKnowledgeTitle;
    @BindView(R.id.tv_recommend_info)
    TextView tvRecommendInfo;
    @BindView(R.id.tv_recommend_show)
    TextView tvRecommendShow;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    //下面是推荐试题的控件
    @BindView(R.id.bt_commit_recommend)
    Button btCommitRecommend;
    @BindView(R.id.bt_up_question)
    Button btUpQuestion;
    @BindView(R.id.bt_next_question)
    Button btNextQuestion;
    @BindView(R.id.tv_done_count_recommend)
    TextView tvDoneCountRecommend;
    @BindView(R.id.tv_number_recommend)
    TextView tvNumberRecommend;
    @BindView(R.id.tv_type_recommend)
    TextView tvTypeRecommend;
    @BindView(R.id.iv_tier_recommend)
    ImageView ivTierRecommend;
    @BindView(R.id.mv_title_recommend)
    DraweeTextView mvTitleRecommend;
    @BindView(R.id.ly_recommend)
    LinearLayout lyRecommend;
    @BindView(R.id.ll_recommend_show)
    LinearLayout llRecommendShow;
    @BindView(R.id.rl_next_recommend)
    RelativeLayout rlNextRecommend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_do_test_resource_answer_recommend)
    AnalysisView llDoTestResourceAnswerRecommend;
    @BindView(R.id.cprv_option_recommend)
    ChoiceOptionRecyclerView cprvOptionRecommend;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_easy_to_choose)
    TextView tvEasyToChoose;

    @Override
    protected void initContent() {
        try {
            // Every extra is read inside one try, so an exception part way through leaves the
            // later fields at their defaults, and the failure is only logged.
            intent = getIntent();
            titleName = intent.getStringExtra("titleName");
            homeworkId = intent.getStringExtra("homeworkId");
            LogUtils.e("homeworkId:" + homeworkId);
            studentAnswer = intent.getStringExtra("studentAnswer");
            LogUtils.e("studentAnswer : ", studentAnswer);
            classId = intent.getStringExtra("classId");
            userId = intent.getStringExtra("userId");
            // isFromCollect defaults to false, so the original question's collect icon is shown
            // unless the caller asks for it to be hidden.
            isFromCollect = intent.getBooleanExtra("isFromCollect", false);
        } catch (Exception e) {
            LogUtils.e(e);
        }
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isFromCollect) {
            ivCollects.setVisibility(View.GONE);
        } else {
            ivCollects.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        // mContext is set here, and the toasts in getRecommendError and in the up-button branch of
        // onClick use it.
        mContext = this;
        return R.layout.activity_question_info_student;
    }

    @Override
    public void initView() {
        // TimeCounter is a shared singleton here; updateOneQuestion restarts it and
        // commitRecommend reads it.
        timeCounter = TimeCounter.getInstance();
    }

    @Override
    public void initTitle() {
        // The title is read from the intent again, so it does not depend on initContent having run
        // first; an empty or missing title falls back to the default heading.
        titleName = getIntent().getStringExtra("titleName");
        if (TextUtils.isEmpty(titleName)) {
            toolbar.setTitle("题目详情");
        } else {
            toolbar.setTitle(titleName);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "52";
    }

    /**
     * A value of -1 means no recommended question is loaded yet. A successful getRecommend moves
     * it to 0, and it is otherwise kept between 0 and 2 by the buttons.
     */
    int currentIndex = -1;//目前当前题目的索引
    /**
     * Used only as the denominator of the "n/3" progress label; the real end of the run is decided
     * by currentIndex reaching 2.
     */
    int totalCoun = 3;
    /**
     * It stays null until the first non-empty recommend reply arrives. Later replies are appended
     * to its list, so the indices stay stable across fetches.
     */
    private RecommendInfoListBean recommendData;//推荐试题数据
    /**
     * Built up as "id;answer;" pairs, starting with the original question, and sent as the answer
     * list on each recommend request.
     */
    private String myAnswer;
    private String classId;
    @BindString(R.string.current_knowledge)
    String currentKnowledge;
    private String mainKnowledge;
    /**
     * Set once by recommendFinished and never cleared. It keeps the next button disabled on the
     * third question and stops the result dialog from showing a second time.
     */
    private boolean allRecommedFinished;
    @BindString(R.string.more_chioce)
    String moreChioce;
    private String userId;
    private String titleName;
    @BindString(R.string.auto_test_ready)
    String autoTestReady;
    Intent intent;
    @BindView(R.id.tv_more_choice)
    TextView tvMoreChoice;
    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprvOption;
    @BindView(R.id.iv_collects)
    ImageView ivCollects;
    @BindView(R.id.rel_qwestion_info)
    LinearLayout relQwestionInfo;
    private RecommendInfoListBean.DataBean mDataBean;
    /**
     * This is the id of the recommended question shown last in read-only mode, and it is what the
     * recommended collect icon sends to the popup.
     */
    private int recommendId;
    private boolean isFromCollect;
    private Context mContext;

    /**
     * Together with COLLECTED, these are the only values status and statuss are given. Both fields
     * start at 0 until a reply sets them.
     */
    private static final int COLLECT = 1000;
    private static final int COLLECTED = 2000;
    /**
     * status tracks the original question's icon, ivCollects, and statuss tracks the recommended
     * question's icon, ivCollect.
     */
    private int status,statuss;//1000收藏  2000取消

    private TimeCounter timeCounter;
    private String studentAnswer;
    private String homeworkId;
    private String trueAnswer;
    /**
     * Set to 1 by a tap on the original question's icon and to 2 by a tap on the recommended
     * question's icon, so the shared popup callback knows which icon to flip.
     */
    private int clickType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The question request is sent before the collect popup listener is registered.
        initData();
        AddToCollectionPopUtil.getInstance().init();
        AddToCollectionPopUtil.getInstance().setOnCollectListener(new AddToCollectionPopUtil.OnCollectListener() {
            @Override
            public void onCollectSingleSuccess() {
                // A successful single collect or uncollect flips the state that was tapped last.
                // For example, status COLLECTED with clickType 1 becomes COLLECT with the hollow
                // icon.
                if (clickType == 1) {
                    if (status == COLLECTED) {
                        setCollect();
                    } else {
                        setCollected();
                    }
                } else {
                    if (statuss == COLLECTED) {
                        // The bean's flag is also updated, so that returning to this recommended
                        // question through dealQuestions and updataed redraws the new state rather
                        // than the old server value.
                        mDataBean.setIsCollect(0);
                        setCollects();
                    } else {
                        mDataBean.setIsCollect(1);
                        setCollecteds();
                    }
                }
            }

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

    /**
     * Moves the original question to not-collected and tells EventBus subscribers that collect
     * state changed. The event here carries no id.
     */
    private void setCollect() {
        status = COLLECT;
        ivCollects.setBackgroundResource(R.drawable.collect);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    private void setCollected() {
        status = COLLECTED;
        ivCollects.setBackgroundResource(R.drawable.collected);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    @Override
    protected void onDestroy() {
        Add2CollectEvent add2CollectEvent = new Add2CollectEvent();
        // The final state is posted with the question id, as 1 for collected and 0 otherwise. A
        // status that was never set also reports 0.
        add2CollectEvent.setId("" + questionId);
        add2CollectEvent.setCollected(status == COLLECTED ? 1 : 0);
        EventBus.getDefault().post(add2CollectEvent);
        super.onDestroy();
    }

    private int questionId;
    private String rank;

    private void initData() {
        Intent intent = getIntent();
        try {
            // The rank extra is shown as the question number with a trailing dot. A missing extra
            // produces "null.".
            tvNumber.setText(intent.getStringExtra("rank") + ".");
            // 0 is the fallback id when the extra is absent, and it is still sent to the server.
            questionId = intent.getIntExtra("questionId", 0);
            initNetData();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void initNetData() {
        try {
            // The loading dialog is dismissed in both callbacks.
            showDialog();
            Call<ResponseBody> call = ServiceHelper.getInstance()
                    .getService(this, HomewrokService.class)
                    .getQuestionOne(questionId);
            HttpHelper.getInstance().post(call, new HttpCallback<String>(QuestionInfoStudentActivity.this) {
                @Override
                public void onFailure(int code, String message) {
                    NToast.shortToast(QuestionInfoStudentActivity.this, "网络请求失败");
                    disMissDialog();
                }

                @Override
                public void onSuccess(Response response, String data) {
                    disMissDialog();
                    Gson gson = new Gson();
                    // The string body is parsed into OneQuestionBean here instead of through a
                    // typed callback. Both renderers receive the same object.
                    OneQuestionBean teacherQuestionInfo = gson.fromJson(data, OneQuestionBean.class);
                    initQuestionView(teacherQuestionInfo);
                    showErrorInfo(teacherQuestionInfo);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void initQuestionView(OneQuestionBean teacherQuestionInfo) {
        if (teacherQuestionInfo != null && teacherQuestionInfo.getData() != null) {
            // Only 0 and 1 change the icon. Any other value leaves status at its current value,
            // which is 0 on first load, so it matches neither COLLECT nor COLLECTED.
            switch (teacherQuestionInfo.getData().getIsCollect()) {
                case 0://未收藏
                    setCollect();
                    break;
                case 1:
                    setCollected();
                    break;
            }
            tvType.setText(teacherQuestionInfo.getData().getQuestionType());
            // Level 1 and level 2 get their own badges, and every other level, including 0, gets
            // the third badge.
            switch (teacherQuestionInfo.getData().getLevelStr()) {
                case 1:
                    ivTier.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
                    break;
                case 2:
                    ivTier.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
                    break;
                default:
                    ivTier.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
                    break;
            }
            String title = teacherQuestionInfo.getData().getTitle();
            mvTitle.setText(GraphTextUtil.buildText(title));//题目
            LogUtils.e("学生的选择: "+studentAnswer);
            String option = teacherQuestionInfo.getData().getOptions();
            // The option list is drawn with both the correct answer and the student's answer, so
            // the view can mark each of them.
            cprvOption.setOption(ChoiceQuestionOptionParser.parserOption(option), teacherQuestionInfo.getData().getAnswer(), studentAnswer, teacherQuestionInfo.getData().getType());
            // For type 2 the formatted string receives the correct answer first and the student's
            // answer second.
            if (teacherQuestionInfo.getData().getType() == 2) {
                String correctAnswer = teacherQuestionInfo.getData().getAnswer();
                tvMoreChoice.setVisibility(View.VISIBLE);
                tvMoreChoice.setText(String.format(moreChioce, correctAnswer, studentAnswer));
            }
            viewKnowledgeTitle.setInfo(teacherQuestionInfo.getData().getKnowledgeSearch());
            if (teacherQuestionInfo.getData().getKnowledgeSearch() != null) {

                // The main knowledge point is the first comma-separated entry. For example,
                // "Functions,Limits" gives "Functions", which later heads the result summary and
                // dialog.
                mainKnowledge = teacherQuestionInfo.getData().getKnowledgeSearch().split(",")[0];
            }
            String analyse = teacherQuestionInfo.getData().getAnalysis();
            mvAnalysis.setInfo(analyse);//解析
                //错误的情况显示推荐试题

                    if (!teacherQuestionInfo.getData().getAnswer().equals(studentAnswer)) {
                        // This seeds the answer list with the original question. For example, id
                        // 57 answered "B" gives "57;B;".
                        myAnswer = teacherQuestionInfo.getData().getId() + ";" + studentAnswer + ";";
                        // Recommendations need a numeric homework id. Without one, a wrong answer
                        // shows only its own analysis.
                        if (homeworkId != null) {
                            getRecommend(myAnswer);
                        }
                    }

        }
    }

    private void showErrorInfo(OneQuestionBean teacherQuestionInfo) {
        llAllNetErrorSize.setVisibility(View.VISIBLE);
            try {
                // The error count is answers minus correct answers. For example, 120 answers with
                // 90 correct shows 30/120. Any exception from missing data here is only logged.
                tvAllErrorSize.setText("全网错误人次: " + (teacherQuestionInfo.getData().getAnswerCount() -
                        teacherQuestionInfo.getData().getCorrectCount()
                ) + "/" + teacherQuestionInfo.getData().getAnswerCount());
            } catch (Exception e) {
                LogUtils.e(e);
            }
            // The hint text is shown for every type except 3, and only when a remark exists;
            // otherwise it is hidden.
            if (teacherQuestionInfo != null && teacherQuestionInfo.getData() != null && teacherQuestionInfo.getData().getType() != 3 && teacherQuestionInfo.getData().getRemarkStr()!= null) {
                tvEasyToChoose.setVisibility(View.VISIBLE);
                tvEasyToChoose.setText(teacherQuestionInfo.getData().getRemarkStr());
            } else {
                tvEasyToChoose.setVisibility(View.GONE);
            }
    }


    private void getRecommend(String answerList) {
        showDialog();
        Call<ResponseBody> call1 =
                ServiceHelper.getInstance().getService(this, HomeService.class).questionRecommend(Integer.valueOf(homeworkId), answerList);
        HttpHelper.getInstance().post(call1, new HttpCallback<RecommendInfoListBean>(this) {
            @Override
            public void onFailure(int code, String message) {
                getRecommendError(message);
            }

            @Override
            public void onSuccess(Response response, RecommendInfoListBean data) {
                LogUtils.e("题目数量： " + (data.getData() == null ? 0 : data.getData().size()));
                disMissDialog();
                // Replies with a non-zero code or an empty list change nothing, and currentIndex
                // is not advanced.
                if (data.getCode() == 0 && data.getData() != null && data.getData().size() > 0) {
                    // currentIndex is advanced only on a non-empty reply, so it points at the
                    // first newly added question. For example, -1 becomes 0 on the first reply,
                    // and 1 becomes 2 when a third question is fetched.
                    currentIndex++;
                    if (recommendData == null) {
                        recommendData = data;//返回数据,根据索引顺序显示数据
                        lyRecommend.setVisibility(View.VISIBLE);
                        // When the first batch already holds three questions and the third one
                        // carries an answer, the run counts as done before any submission and the
                        // summary is drawn immediately.
                        if (data.getData().size() >= 3 &&
                                data.getData().get(2).getAnswerChoose() != null &&
                                !data.getData().get(2).getAnswerChoose().isEmpty()) {
                            recommendFinished();
                        }
                    } else {
                        // Later batches are appended, not replaced, so the previous button can
                        // still reach questions that were already fetched.
                        recommendData.getData().addAll(data.getData());
                    }
                    dealQuestions();
                    LogUtils.e("T恤：" + currentIndex);
                }
            }
        });
    }

    private void commitRecommend(final String studentAnswer) {
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance()
                .getService(this, QuestionService.class)
                .answerQuestion(recommendData.getData().get(currentIndex).getId() + "", recommendData.getData().get(currentIndex).getRecommendId() + "", "1", studentAnswer, timeCounter.getTime());
        HttpHelper.getInstance().post(call, new HttpCallback<String>(QuestionInfoStudentActivity.this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                // On failure the commit button stays disabled until the option listener sees a
                // change in the choice.
                NToast.shortToast(QuestionInfoStudentActivity.this, message);
            }

            @Override
            public void onSuccess(Response response, String data) {
                disMissDialog();
                // The answer is appended to the running list so the next recommend request
                // includes it, and it is stored on the bean so dealQuestions now takes the
                // read-only branch.
                myAnswer = myAnswer + recommendData.getData().get(currentIndex).getId() + ";" + studentAnswer + ";";
                recommendData.getData().get(currentIndex).setAnswerChoose(studentAnswer);
                dealQuestions();
                // Submitting the third question, at index 2, closes the run: the summary is drawn
                // and the result dialog opens.
                if (currentIndex >= 2) {
                    recommendFinished();
                    showTotalDialog();
                }
            }
        });
    }


    private void dealQuestions() {
        // A question with a stored choice is shown read-only with its analysis. One without a
        // choice is shown for answering.
        if (!recommendData.getData().get(currentIndex).getAnswerChoose().equals("") && !recommendData.getData().get(currentIndex).getAnswerChoose().isEmpty()) {
            updataed(recommendData.getData().get(currentIndex));
        } else {
            updateOneQuestion(recommendData.getData().get(currentIndex));
        }
    }

    private void getRecommendError(String message) {
        disMissDialog();
        // A failure before any question has loaded hides the whole recommend section; after that
        // it only shows the message.
        if (recommendData == null) {
            lyRecommend.setVisibility(View.GONE);
        } else {
            NToast.shortToast(mContext, message);
        }
    }


    private void updataed(RecommendInfoListBean.DataBean data) {
        String answer = data.getAnswer();
        llDoTestResourceAnswerRecommend.setVisibility(View.VISIBLE);
        // The label is 1-based. For example, currentIndex 1 shows "推荐试题（2/3）".
        tvDoneCountRecommend.setText("推荐试题（" + (currentIndex + 1) + "/" + totalCoun + "）");
        tvNumberRecommend.setText((currentIndex + 1) + ".");
        // Only types 1 and 2 set the label. Any other type keeps the text left by the previous
        // question.
        switch (data.getType()) {
            case 1:
                tvTypeRecommend.setText("单选");
                break;
            case 2:
                tvTypeRecommend.setText("多选");
                break;
        }
        int nandu = data.getLevelStr();
        if (nandu == 1) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu == 2) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }
        // The recommended collect icon reflects the server flag, or a flag updated after a toggle.
        // Values other than 0 and 1 leave statuss unchanged.
        if(data.getIsCollect() == 0) {
            setCollects();
        }else if (data.getIsCollect() == 1) {
            setCollecteds();
        }
        ivCollect.setVisibility(View.VISIBLE);
        rlNextRecommend.setVisibility(View.VISIBLE);
        // The next button is disabled only on the third question once the run is finished.
        // Everywhere else it stays active, so the student can move forward or fetch more.
        if (allRecommedFinished && currentIndex == 2) {
            btNextQuestion.setBackgroundResource(R.drawable.btn_submit_blue);
            btNextQuestion.setEnabled(false);
        } else {
            btNextQuestion.setEnabled(true);
            btNextQuestion.setBackgroundResource(R.drawable.btn_blue);
        }
        btCommitRecommend.setVisibility(View.GONE);

            String texttitle1 = data.getTitle();
            mvTitleRecommend.setText(GraphTextUtil.buildText(texttitle1));//题目
            String options = data.getOptions();
            // This overload receives both the correct answer and the stored choice, unlike the
            // answering mode's overload, which gets neither.
            cprvOptionRecommend.setOption(ChoiceQuestionOptionParser.parserOption(options), answer, data.getAnswerChoose(), data.getType());
            viewKnowledge.setInfo(data.getKnowledgeSearch());
            viewKnowledge.setAllVisible(View.VISIBLE);
            llDoTestResourceAnswerRecommend.setInfo(data.getAnalysis());
            // These record the question on screen so the recommended collect icon, and its success
            // callback, act on it.
            recommendId = data.getId();
            mDataBean = data;


    }

    private void updateOneQuestion(RecommendInfoListBean.DataBean data) {
        // The timer restarts each time an unanswered question is shown, so the time sent covers
        // only this attempt.
        timeCounter.reStart();
            rlNextRecommend.setVisibility(View.GONE);
            btCommitRecommend.setVisibility(View.VISIBLE);
            llDoTestResourceAnswerRecommend.setVisibility(View.GONE);
            tvDoneCountRecommend.setText("推荐试题（" + (currentIndex + 1) + "/" + totalCoun + "）");
            tvNumberRecommend.setText((currentIndex + 1) + ".");
            switch (data.getType()) {
                case 1:
                    tvTypeRecommend.setText("单选");
                    break;
                case 2:
                    tvTypeRecommend.setText("多选");
                    break;
            }
        int nandu = data.getLevelStr();
        if (nandu == 1) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu == 2) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }
            // The collect icon is hidden while the question is unanswered and reappears in
            // updataed.
            ivCollect.setVisibility(View.GONE);
        try{

            String texttitle1 = data.getTitle();
            mvTitleRecommend.setText(GraphTextUtil.buildText(texttitle1));//题目
            String options = data.getOptions();
            // The options are drawn without any answer, so the student can choose freely.
            cprvOptionRecommend.setOption(ChoiceQuestionOptionParser.parserOption(options), data.getType());
            cprvOptionRecommend.setOnMakeChoiceListener(new ChoiceOptionRecyclerView.OnMakeChoiceListener() {
                @Override
                public void optionChanged() {
                    // Commit is enabled only while at least one option is selected; clearing every
                    // choice disables it again.
                    if (cprvOptionRecommend.getMyAnswer().size() > 0) {
                        btCommitRecommend.setEnabled(true);
                    } else {
                        btCommitRecommend.setEnabled(false);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
            viewKnowledge.setAllVisible(View.GONE);
    }

    /**
     * Mirrors setCollect but for the recommended question, writing statuss and the ivCollect icon.
     */
    private void setCollects() {
        statuss = COLLECT;
        ivCollect.setBackgroundResource(R.drawable.collect);
        EventBus.getDefault().post(new Add2CollectEvent());

    }

    private void setCollecteds() {
        statuss = COLLECTED;
        ivCollect.setBackgroundResource(R.drawable.collected);
        EventBus.getDefault().post(new Add2CollectEvent());

    }


    @OnClick({R.id.iv_collect, R.id.bt_up_question, R.id.bt_next_question, R.id.iv_collects, R.id.bt_commit_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect://推荐试题的点击事件
                // COLLECT, meaning not yet collected, opens the add popup; any other statuss,
                // including the initial 0, sends a cancel instead.
                if (statuss == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, recommendId + "");
                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle(recommendId + "");
                }
                clickType = 2;
                break;
                case R.id.bt_up_question:
                    // currentIndex never goes below 0. Earlier questions are already loaded, so no
                    // fetch is needed.
                    if (currentIndex > 0) {
                        currentIndex--;
                        dealQuestions();
                    } else {
                        NToast.shortToast(mContext, "已是第一题");
                    }
                break;
            case R.id.bt_next_question:
                if (currentIndex < 2) {
                    // A fetch is needed when the current question is the last one loaded. For
                    // example, with size 2 and index 1, 0 < 1 fetches, while with size 2 and index
                    // 0, 0 < 0 just advances.
                    if (recommendData.getData().size() - 2 < currentIndex) {//已经没有了
                        getRecommend(myAnswer);
                    } else {
                        currentIndex++;
                        dealQuestions();
                    }
                } else {//最后一题
                    // On the third question the first tap shows the result and marks the run
                    // finished, and the button is disabled in either case.
                    if (!allRecommedFinished) {//未全部完成时弹出结果
                        showTotalDialog();
                        recommendFinished();
                    }
                    btNextQuestion.setBackgroundResource(R.drawable.btn_submit_blue);
                    btNextQuestion.setEnabled(false);
                }
                break;

            case R.id.iv_collects://原题的点击事件
                // The original question's icon follows the same rule, but uses status and
                // questionId.
                if (status == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, questionId + "");
                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle(questionId + "");
                }
                clickType = 1;
                break;
            case R.id.bt_commit_recommend:
                // The button is disabled before the request so repeated taps do not submit the
                // same answer twice.
                btCommitRecommend.setEnabled(false);
                commitRecommend(cprvOptionRecommend.getMyStringAnswer());
                break;
        }
    }

    public String getMyAnswer(int i) {
        // Maps 1 through 7 to the letters A to G. Any other value, including 0 and negative
        // numbers, gives "H".
        String myAnswer = "";
        switch (i) {
            case 1:
                myAnswer = "A";
                break;
            case 2:
                myAnswer = "B";
                break;
            case 3:
                myAnswer = "C";
                break;
            case 4:
                myAnswer = "D";
                break;
            case 5:
                myAnswer = "E";
                break;
            case 6:
                myAnswer = "F";
                break;
            case 7:
                myAnswer = "G";
                break;
            default:
                myAnswer = "H";
                break;
        }
        return myAnswer;
    }

    private void recommendFinished() {
        allRecommedFinished = true;
        tvRecommendShow.setVisibility(View.GONE);
        tvRecommendInfo.setVisibility(View.VISIBLE);
        btNextQuestion.setBackgroundResource(R.drawable.btn_submit_blue);

        // Each correct answer replaces the first hollow star left, so stars fill from the left no
        // matter which questions were right. For example, if the first and third are correct the
        // result is "★★☆".
        String answerState = "☆☆☆";
        int trueSize = 0;

        for (int i = 0; i < recommendData.getData().size(); i++) {
            if (recommendData.getData().get(i).getAnswer().equals(recommendData.getData().get(i).getAnswerChoose())) {
                answerState = answerState.replaceFirst(answerState.charAt(i) + "", "★");
                trueSize++;
            }
        }
        String resultInfo = "";
        // Zero and one correct share the weakest message. A count above 3 matches no case and
        // leaves resultInfo empty.
        switch (trueSize) {
            case 0:
            case 1:
                resultInfo = "你对该知识点下相关题目掌握情况不是很理想喔，请继续加油！";
                break;
            case 2:
                resultInfo = "你对该知识点下相关题目掌握情况尚可，请继续加油！";
                break;
            case 3:
                resultInfo = "你基本掌握了该知识点下相关题目，继续努力吧！";
                break;
        }
        tvRecommendInfo.setText("您已经完成了所有的推荐试题！\n当前知识点：" + mainKnowledge + "\n" + answerState + "\n" + resultInfo);
    }

    private void showTotalDialog() {
        btNextQuestion.setBackgroundResource(R.drawable.btn_submit_blue);
        btNextQuestion.setEnabled(false);
        // The result layout is inflated with no parent and handed to the single-button dialog,
        // which only dismisses itself.
        ViewGroup dialog = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_homework_result, null);
        TextView tvCurrentBook = (TextView) dialog.findViewById(R.id.tv_current_book);
        TextView tvCurrentCourse = (TextView) dialog.findViewById(R.id.tv_current_course);
        TextView tvRange = (TextView) dialog.findViewById(R.id.tv_range);
        tvCurrentBook.setText(currentKnowledge + mainKnowledge);
        String answerState = "☆☆☆";
        int trueSize = 0;
        // Scores the same way as recommendFinished, so the dialog and the inline summary agree on
        // the stars and the message.
        for (int i = 0; i < recommendData.getData().size(); i++) {
            if (recommendData.getData().get(i).getAnswer().equals(recommendData.getData().get(i).getAnswerChoose())) {
                answerState = answerState.replaceFirst(answerState.charAt(i) + "", "★");
                trueSize++;
            }
        }
        tvCurrentCourse.setText("答题情况：" + answerState);
        switch (trueSize) {
            case 0:
            case 1:
                tvRange.setText("你对该知识点下相关题目掌握情况不是很理想喔，请继续加油！");
                break;
            case 2:
                tvRange.setText("你对该知识点下相关题目掌握情况尚可，请继续加油！");
                break;
            case 3:
                tvRange.setText("你基本掌握了该知识点下相关题目，继续努力吧！");
                break;
        }
        NDialog.showSingleButton(dialog, autoTestReady, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);

    }
}
