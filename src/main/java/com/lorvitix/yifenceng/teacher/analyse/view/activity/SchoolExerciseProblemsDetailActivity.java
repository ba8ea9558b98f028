/*
 * Shows one school-exercise question to a teacher, with controls to collect it and to queue it for
 * publishing. The screen shows the stem, level icon, options with the answer, whole-network and
 * per-class error counts, and the analysis. initView calls getExtras, which copies the question
 * from the launching Intent into fields and sets the collect state; initData then renders those
 * fields, so it relies on getExtras having run. status holds the collect state shared by the
 * collect button, the popup callbacks and onDestroy, which reports the final state over EventBus.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorvitix.yifenceng.teacher.analyse.presenter.SchoolExerciseProblemsDetailPresenter;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

public class SchoolExerciseProblemsDetailActivity extends BaseActivity implements InitInterface {

    private String TAG = getClass().getCanonicalName();
    private SchoolExerciseProblemsDetailActivity mContext;
    private SchoolExerciseProblemsDetailPresenter mPresenter;

    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.iv_tier)
    ImageView mIvTier;
    @BindView(R.id.mv_title)
    DraweeTextView mMvTitle;
    @BindView(R.id.ll_do_test_resource_answer)
    LinearLayout mLlDoTestResourceAnswer;
    @BindView(R.id.tv_error_all_net)
    TextView mTvErrorAllNet;
    @BindView(R.id.ll_class_error_count)
    LinearLayout mLlClassErrorCount;

    /**
     * Becomes COLLECT or COLLECTED once getExtras sees isCollect 0 or 1. For any other value it
     * stays 0: onClick then takes the cancel branch, and the success callback moves it to
     * COLLECTED.
     */
    private int status;

    private static final int COLLECT = 0x3e8;//加入收藏
    private static final int COLLECTED = 0x7d0;//取消收藏

    private int mOrderNumber;//题目序号
    private String mQuestionsType;//题目类型
    private String mTitleMini;//题干
    private String mOptionsMini;//选项
    private String mAnalysisMini;//解析
    private String mCountA;//选择A次数
    private String mCountB;//选择B次数
    private String mCountC;//选择C次数
    private String mCountD;//选择D次数
    private String mAnswer;//正确答案
    private String mFaseAllNet;//全网错误人次
    private String mSumAllNet;//全网总答题次数
    private String mLevelStr;//题目等级
    private int mClassCount;//班级数量

    @BindView(R.id.rv_class_error_count)
    RecyclerView mRvClassErrorCount;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprv_option;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;


    /**
     * The question being shown. It is assigned only in getExtras and stays null when the Intent
     * action does not match.
     */
    QuestionInfo.ListBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        mPresenter = new SchoolExerciseProblemsDetailPresenter(this);
        // data is set only by getExtras, reached through initView. If it is still null here,
        // rendering and the popup listener are skipped, but mPresenter already exists for
        // onDestroy.
        if (data == null) {
            return;
        }

        initData();

        AddToCollectionPopUtil.getInstance().init();
        AddToCollectionPopUtil.getInstance().setOnCollectListener(new AddToCollectionPopUtil.OnCollectListener() {
            @Override
            public void onCollectSingleSuccess() {

                // A single collect or cancel succeeded, so the state flips: COLLECTED becomes
                // COLLECT, and anything else becomes COLLECTED.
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


    @OnClick({R.id.iv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // When not yet collected, this opens the popup for this id; otherwise it cancels
                // the id's single collection. In both cases status changes only in the success
                // callback.
                if (status == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, "" + data.getId());

                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle("" + data.getId());

                }
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        if (data != null) {
            // Reports the final collect state of this id to subscribers: 1 when COLLECTED, 0
            // otherwise.
            Add2CollectEvent add2CollectEvent = new Add2CollectEvent();
            add2CollectEvent.setId("" + data.getId());
            add2CollectEvent.setCollected(status == COLLECTED ? 1 : 0);
            EventBus.getDefault().post(add2CollectEvent);
        }

        // mPresenter is created in onCreate before the data check, so it is set even when data was
        // null.
        mPresenter.onDestroy();
        super.onDestroy();
    }


    public void getExtras() {
        Intent intent = getIntent();

        // Only this action is accepted. Any other launch finishes the activity and leaves data
        // null, which initView and onCreate check.
        if (TextUtils.equals(intent.getAction(), "action_from_school_error_book_fragment")) {
            this.data = (QuestionInfo.ListBean) intent.getSerializableExtra("exercises_bean");
        } else {
            this.finish();
            return;
        }
        // Defaults to 1 when the extra is absent.
        mOrderNumber = intent.getIntExtra("exercise_number", 0x1);
        mQuestionsType = data.getQuestionType();
        mTitleMini = data.getTitle();
        mOptionsMini = data.getOptions();
        mAnalysisMini = data.getAnalysis();
        mCountA = data.getSumAnswerA() + "";
        mCountB = data.getSumAnswerB() + "";
        mCountC = data.getSumAnswerC() + "";
        mCountD = data.getSumAnswerD() + "";
        mAnswer = data.getAnswer();

        // Wrong answers across the network, as text. For example, 120 answers with 90 correct
        // gives "30", shown as 30/120.
        mFaseAllNet = (data.getAnswerCount() - data.getCorrectCount()) + "";
        mSumAllNet = data.getAnswerCount() + "";

        mLevelStr = data.getLevelStr();
        // A fixed value, not read from the Intent or the question.
        mClassCount = 500;
        //收藏问题
        if (data.getIsCollect() == 0) {
            // isCollect 0 means not collected and 1 means collected. Both setters touch
            // iv_collect, so the views must already be bound when this runs.
            setCollect();

        } else if (data.getIsCollect() == 1) {
            setCollected();
        }


    }


    @Override
    public void initView() {
        getExtras();
        if (data == null) {
            return;
        }
        // Uses the same icon mapping as AddQuestionClickListener.handleClick after a toggle:
        // shanchu when the id is queued, jia when it is not.
        if (ToPublishInfo.isExist(data.getId())) {
            ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.shanchu);
        } else {
            ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.jia);
        }

        // Clicks on rl_add take the logged path and toggle this question's entry in ToPublishInfo.
        findViewById(R.id.rl_add).setOnClickListener(new AddQuestionClickListener(this));



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_problems_detail;
    }

    @Override
    public void initTitle() {

    }

    private void showTestQuestions() {
        mTvNumber.setText(mOrderNumber + ".");
        mTvType.setText(mQuestionsType);

        mMvTitle.setText(GraphTextUtil.buildText(mTitleMini));

        mIvTier.setImageResource(getLevelResource(mLevelStr));
    }

    /**
     * TODO 增加多少等级，这里记得修改!!!
     */
    private int getLevelResource(String level) {
        // Fallback for unknown levels. "4" is not in LEVES, so binarySearch returns -4 and
        // jichu_rec stays; "2" gives index 1 and zhongjie_rec.
        int res = R.drawable.jichu_rec;
        final String[] LEVES = {"1", "2", "3",};
        final int[] Resources = {R.drawable.jichu_rec,
                R.drawable.zhongjie_rec,
                R.drawable.tigao_rec,
        };
        // The level comes as "1"/"2"/"3", which binarySearch finds because LEVES is sorted. LEVES
        // and Resources must stay index-aligned.
        int i = Arrays.binarySearch(LEVES, level);
        if (i >= 0)
            res = Resources[i];

        return res;
    }

    private void showOprationNumber() {
        setSmiale(mAnswer);
    }

    private void setSmiale(String smile) {
        // Type 3 questions show no option list. Other types get options parsed from mOptionsMini,
        // passed to setOption together with mAnswer.
        if (data.getType() == 3) {
            cprv_option.setVisibility(View.GONE);

        } else {
            cprv_option.setVisibility(View.VISIBLE);
            cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(mOptionsMini), mAnswer, null);
        }
    }

    private void showErrorCount() {
        mTvErrorAllNet.setText("全网错误人次: " + mFaseAllNet + "/" + mSumAllNet);
        // Two cells per row, one cell for each entry in the question's class list.
        mRvClassErrorCount.setLayoutManager(new GridLayoutManager(mContext, 2));
        ClassErrorCountAdapter classErrorCountAdapter = new ClassErrorCountAdapter(data.getClassList());
        mRvClassErrorCount.setAdapter(classErrorCountAdapter);
    }



    private void showAnalyse() {

        mvAnalysis.setInfo(mAnalysisMini);

    }

    @Override
    public void initData() {
        // Each step reads fields filled by getExtras, so this must run only after initView has
        // loaded data.
        showTestQuestions();
        showOprationNumber();
        showErrorCount();
        showAnalyse();
    }


    private void setCollect() {

        // Marks the question as not collected and posts an Add2CollectEvent with no id or flag
        // set, unlike the one onDestroy fills in.
        status = COLLECT;
        iv_collect.setBackgroundResource(R.drawable.collect_teacher);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    private void setCollected() {
        // Marks the question as collected and posts the same empty Add2CollectEvent as setCollect.
        status = COLLECTED;
        iv_collect.setBackgroundResource(R.drawable.collected_teacher);
        EventBus.getDefault().post(new Add2CollectEvent());
    }


    @Override
    public void initListener() {
        // Back arrow clicks go to ExerciseDetailBackClickListener, whose handler runs through
        // ExerciseDetailBackClickClosure.
        toolbar.setLeftOnClickListener(new ExerciseDetailBackClickListener(this));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showFailed(String errorMsg) {

    }

    @Override
    public void dismissProgress() {

    }

    private class ClassErrorCountAdapter extends BaseQuickAdapter<QuestionInfo.ListBean.ClassListBean, BaseViewHolder> {

        public ClassErrorCountAdapter(List<QuestionInfo.ListBean.ClassListBean> data) {
            super(R.layout.view_class_error_count, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionInfo.ListBean.ClassListBean item) {

            // One cell per class: the class name, 错误人次：, then wrong over total, such as 3/40.
            helper.setText(R.id.tv_class_error_count,
                    item.getName() + "错误人次：" + item.getClassSumFalse() + "/" + item.getClassSumAll());
        }
    }

}
