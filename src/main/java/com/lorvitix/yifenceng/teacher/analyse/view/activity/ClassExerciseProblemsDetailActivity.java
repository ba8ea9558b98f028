/*
 * Shows one question from a class's wrong-answer book, with its stem, options, class and network
 * error counts, and analysis. getExtras copies a QuestionInfo.ListBean from the launching Intent
 * into fields, and initData pushes those fields into the views. The views are filled by
 * ClassExerciseProblemsDetailActivity_ViewBinding. A second button adds the question to
 * ToPublishInfo or removes it, keyed by id. The collect icon changes state only through
 * AddToCollectionPopUtil callbacks, and status holds that state until onDestroy reports it over
 * EventBus.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.common.InitInterface;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.teacher.analyse.presenter.ClassExerciseProblemsDetailPresenter;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

/**
 * 班级统计 错题本答题详情
 */
public class ClassExerciseProblemsDetailActivity extends BaseActivity implements InitInterface {
    private String TAG = getClass().getCanonicalName();
    private ClassExerciseProblemsDetailActivity mContext;
    private ClassExerciseProblemsDetailPresenter mPresenter;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_tier)
    ImageView mIvTier;
    @BindView(R.id.mv_title)
    DraweeTextView mMvTitle;
    @BindView(R.id.tv_error_all_net)
    TextView mTvErrorAllNet;
    @BindView(R.id.tv_class_error_count)
    TextView mTvClassErrorCount;
    @BindView(R.id.ll_class_error_count)
    LinearLayout mLlClassErrorCount;
    @BindView(R.id.ll_do_test_resource_answer)
    LinearLayout mLlDoTestResourceAnswer;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    /**
     * 数字
     */
    private int mOrderNumber;
    /**
     * 题目类型
     */
    private String mQuestionsType;
    /**
     * 题干 缩略
     */
    private String mTitleMini;
    /**
     * 解析
     */
    private String mAnalysisMini;
    /**
     * 选项
     */
    private String mOptionsMini;
    /**
     * 选项A
     */
    private int mCountA;
    /**
     * 选项B
     */
    private int mCountB;
    /**
     * 选项C
     */
    private int mCountC;
    /**
     * 选项D
     */
    private int mCountD;
    /**
     * 选项答案
     */
    private String mAnswer;
    /**
     * 错误人次
     */
    private int mTotalError;
    /**
     * 总人数
     */
    private int mTotalAll;
    /**
     * 全网错误人次
     */
    private int mFaseAllNet;
    /**
     * 全网答题人次
     */
    private int mSumAllNet;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprv_option;


    QuestionInfo.ListBean data;
    /**
     * 难度
     */
    private String mLevelStr;

    /**
     * status is set to COLLECT or COLLECTED only by setCollect and setCollected. Until one of them
     * runs it stays 0, and onClick treats 0 like COLLECTED by taking the cancel branch.
     */
    private static final int COLLECT = 1000;
    private static final int COLLECTED = 2000;
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = new ClassExerciseProblemsDetailPresenter(this);
        // data is assigned only in getExtras, which is reached through initView. Unless initView
        // has run by this point, data is null and the screen is left unfilled with no collect
        // listener.
        if (data == null) {
            return;
        }
        initData();
        AddToCollectionPopUtil.getInstance().init();
        // A single-item success flips the shown state: from COLLECTED to COLLECT, and from
        // anything else to COLLECTED. Failures and group results change nothing.
        AddToCollectionPopUtil.getInstance().setOnCollectListener(new AddToCollectionPopUtil.OnCollectListener() {
            @Override
            public void onCollectSingleSuccess() {
                if (status == COLLECTED) {
                    setCollect();
                } else {
                    setCollected();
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

    @OnClick(R.id.iv_collect)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // COLLECT opens the pop to collect this question by id, and any other status asks
                // to cancel it. The icon changes later, only when onCollectSingleSuccess arrives.
                if (status == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, "" + (data.getId()));
                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle("" + (data.getId()));
                }
                break;
        }
    }

    private void setCollect() {                      //改变状态为未收藏
        status = COLLECT;
        // User type 2 picks the teacher versions of the icons.
        if (getUserBean().getType() == 2) {
            iv_collect.setBackgroundResource(R.drawable.collect_teacher);
        } else {
            iv_collect.setBackgroundResource(R.drawable.collect);
        }
        // This event carries no id, unlike the one posted from onDestroy, so receivers get only a
        // signal that something changed.
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    private void setCollected() {                      //改变状态为已收藏
        status = COLLECTED;
        if (getUserBean().getType() == 2) {
            iv_collect.setBackgroundResource(R.drawable.collected_teacher);

        } else {
            iv_collect.setBackgroundResource(R.drawable.collected);
        }
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    @Override
    protected void onDestroy() {
        // Posts the final state for this question id as 1 for collected or 0 otherwise. It is
        // skipped when getExtras left data null.
        if (data != null) {
            Add2CollectEvent event = new Add2CollectEvent();
            event.setId("" + (data.getId()));
            event.setCollected(status == COLLECTED ? 1 : 0);
            EventBus.getDefault().post(event);
        }
        // The presenter is always released, even when no question was loaded.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    public void getExtras() {
        Intent intent = getIntent();
        data = null;
        // Only this action is accepted. Any other action finishes the activity and returns with
        // data still null, so initView and onCreate stop early.
        if (TextUtils.equals(intent.getAction(), "action_from_class_error_book_fragment")) {
            data = (QuestionInfo.ListBean) intent.getSerializableExtra("exercises_bean");
        } else {
            finish();
            return;
        }
        try {
            // The display number falls back to 1 when the extra is absent.
            mOrderNumber = intent.getIntExtra("exercise_number", 1);
            mQuestionsType = data.getQuestionType();
            mTitleMini = data.getTitle();
            mOptionsMini = data.getOptions();
            mAnalysisMini = data.getAnalysis();

            mCountA = data.getSumAnswerA();
            mCountB = data.getSumAnswerB();
            mCountC = data.getSumAnswerC();
            mCountD = data.getSumAnswerD();
            mAnswer = data.getAnswer();
            // The network wrong count is derived from two totals, for example 40 answers with 30
            // correct gives 10.
            mFaseAllNet = (data.getAnswerCount() - data.getCorrectCount());
            mSumAllNet = data.getAnswerCount();

            // Class counts are read only from the first entry of the class list, so that list
            // needs at least one element.
            mTotalError = data.getClassList().get(0).getClassSumFalse();
            mTotalAll = data.getClassList().get(0).getClassSumAll();
            mLevelStr = data.getLevelStr();

            // isCollect 0 or 1 sets the icon and status. Any other value leaves both untouched.
            if (data.getIsCollect()==0){
                setCollect();
            }else if (data.getIsCollect()==1){
                setCollected();
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void initView() {
        // Must run first because every later step, including initData, reads data or the fields
        // copied from it.
        getExtras();
        if (data == null) {
            return;
        }

        // The add button starts out showing whether ToPublishInfo already holds this id.
        if (ToPublishInfo.isExist(data.getId())) {
            ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.shanchu);
        } else {
            ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.jia);
        }

        findViewById(R.id.rl_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles membership on each tap and swaps the icon to match the new state.
                if (ToPublishInfo.isExist(data.getId())) {
                    ToPublishInfo.removeOne(data);
                    ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.jia);
                } else {
                    ToPublishInfo.addOne(data);
                    ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.shanchu);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_exercise_problems_detail;
    }


    @Override
    public void initTitle() {

    }

    private void showTestQuestions() {
        // For example, order number 3 shows as "3.".
        mTvNumber.setText(mOrderNumber + ".");
        mTvType.setText(mQuestionsType);
        mMvTitle.setText(GraphTextUtil.buildText(mTitleMini));
        mIvTier.setImageResource(getLevelResource(mLevelStr));
    }

    /**
     * Maps level "1", "2" or "3" to its drawable by position, so "2" gives index 1 and
     * zhongjie_rec. Any other string gets a negative search result and keeps the jichu_rec
     * default. Binary search works here only because the keys are kept in sorted order.
     */
    private int getLevelResource(String levelStr) {
        int res = R.drawable.jichu_rec;
        String[] leves = new String[]{"1", "2", "3"};
        int[] Resources = new int[]{R.drawable.jichu_rec, R.drawable.zhongjie_rec, R.drawable.tigao_rec};
        int i = Arrays.binarySearch(leves, levelStr);
        if (i >= 0) {
            res = Resources[i];
        }
        return res;
    }

    private void showOprationNumber() {
        setSmiale(mAnswer);
    }

    private void setSmiale(String smile) {
        // Type 3 hides the option list. Every other type parses the option string and shows it
        // with mAnswer as the marked answer.
        if (data.getType() == 3) {
            cprv_option.setVisibility(View.GONE);
        } else {
            cprv_option.setVisibility(View.VISIBLE);
            cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(mOptionsMini), mAnswer, null);
        }
    }

    private void showErrorCount() {
        // Shows wrong attempts over all attempts, for example "全网错误人次: 10/40".
        mTvErrorAllNet.setText("全网错误人次: " + mFaseAllNet + "/" + mSumAllNet);
        mTvClassErrorCount.setText("班级错误人次 : " + mTotalError + "/" + mTotalAll);
    }

    private void showAnalyse() {
        mvAnalysis.setInfo(mAnalysisMini);
    }

    @Override
    public void initData() {
        // These steps only read fields set by getExtras, so initData gives correct output only
        // after it.
        showTestQuestions();
        showOprationNumber();
        showErrorCount();
        showAnalyse();
    }


    @Override
    public void initListener() {
        // The toolbar's left button just closes the screen.
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The progress and failure callbacks do nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showFailed(String msg) {

    }

    @Override
    public void dismissProgress() {

    }
}
