/*
 * Shows the details of one question. The question arrives as a serialized QuestionInfo.ListBean
 * extra. initData depends on initView having stored it in listBean, and then fills in the number,
 * type, level icon, title, options, analysis, error statistics and knowledge points. The collect
 * icon tracks a status field that holds COLLECT or COLLECTED. A click either opens the
 * AddToCollectionPopUtil popup or cancels the single collection, and that util's success callback
 * flips the status. Each status change posts an Add2CollectEvent on EventBus, and onDestroy posts
 * a final one carrying the question id and a 1/0 collected flag.
 */
package com.lorvitix.yifenceng.hottopic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;

import de.greenrobot.event.EventBus;

public class QuestionInfoActivity extends BaseActivity {

    @BindView(R.id.tv_number)//序号
    TextView tvNumber;
    @BindView(R.id.tv_type)//题型
    TextView tvType;
    @BindView(R.id.iv_tier)// 题型等级
    ImageView ivTier;
    @BindView(R.id.mv_title)//题目title
    DraweeTextView mvTitle;
    @BindView(R.id.mv_analysis)//题目解析
    AnalysisView mvAnalysis;
    @BindView(R.id.rel_qwestion_info)
    LinearLayout activityQwestionInfo;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_all_error_size)//全网错误
    TextView tvAllErrorSize;
    @BindView(R.id.tv_easy_to_choose_up)//易错选项
            TextView tvEasyToChooseUp;
    @BindView(R.id.tv_class_error_size)//班级错误
            TextView tvClassErrorSize;
    @BindView(R.id.tv_easy_to_choose)//易错选项
            TextView tvEasyToChoose;
    @BindView(R.id.ll_all_net_error_size)//全网错误容器
            LinearLayout llAllNetErrorSize;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.cprv_option)
    ChoiceOptionRecyclerView cprv_option;//选项
    @BindView(R.id.view_knowledge)//相关知识点
    Knowledges viewKnowledge;

    Intent intent;
    String homeworkId;

    /**
     * COLLECT means the question is not yet collected, so the icon offers collecting, and
     * COLLECTED means it already is. status starts at 0, which matches neither, until
     * initQuestionView sets it from isCollect.
     */
    private static final int COLLECT = 1000;
    private static final int COLLECTED = 2000;
    private int status;
    private boolean isFromCollect;

    private String rank;
    private String titleName;
    private String studentAnswer;
    QuestionInfo.ListBean listBean;


    @Override
    protected void initContent() {
        toolbar.setTitle("题目详情");
        toolbar.setLeftOnClickListener(new QuestionInfoBackClickListener(this));
        toolbar.setTitle("题目详情");
        toolbar.setRightText("题目报错");
        toolbar.setRightOnClickListener(new CommitErrorsClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qwestion_info;
    }

    @Override
    public void initView() {
        // Any failure while reading the extras is swallowed, so fields read before the failure
        // keep their values and the rest stay null or false.
        try {
            intent = getIntent();
            titleName = intent.getStringExtra("titleName");
            studentAnswer = intent.getStringExtra("studentAnswer");
            // getSerializableExtra returns null when the extra is absent, and every later use of
            // listBean in this class dereferences it without a check.
            listBean = (QuestionInfo.ListBean) intent.getSerializableExtra("questionInfo");
            toolbar.setTitle(titleName);
            isFromCollect = intent.getBooleanExtra("isFromCollect",false);
        } catch (Exception e) {
        }
        // When the screen is opened from the collection list the collect icon is hidden, so
        // onClick cannot be reached from there.
        if (isFromCollect) {
            iv_collect.setVisibility(View.GONE);
        }else {
            iv_collect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {
        // Needs listBean already set by initView. The add icon shows shanchu when ToPublishInfo
        // already holds this question id, and jia otherwise.
        if(ToPublishInfo.isExist(listBean.getId())){
            ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.shanchu);
        }else {
            ((ImageView) findViewById(R.id.iv_add_question)).setImageResource(R.drawable.jia);
        }

        findViewById(R.id.rl_add).setOnClickListener(new AddQuestionClickListener(this));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because initData reads listBean and the bound views and would
        // throw NullPointerException if either were still unset.
        initData();

        // The listener is set on the shared getInstance object, so it only receives callbacks for
        // requests that onClick starts through that same instance.
        AddToCollectionPopUtil.getInstance().init();
        AddToCollectionPopUtil.getInstance().setOnCollectListener(new AddToCollectionPopUtil.OnCollectListener() {
            @Override
            public void onCollectSingleSuccess() {
                // A single collect or cancel succeeded, so the status flips: COLLECTED (2000)
                // becomes COLLECT, and any other value, including the initial 0, becomes
                // COLLECTED.
                if (status == 2000) {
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

    private void setCollect() {
        status = COLLECT;
        iv_collect.setBackgroundResource(R.drawable.collect_teacher);
        // This event carries no id or collected flag, unlike the one built in onDestroy.
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    private void setCollected() {
        status = COLLECTED;
        iv_collect.setBackgroundResource(R.drawable.collected_teacher);
        EventBus.getDefault().post(new Add2CollectEvent());
    }


    @Override
    protected void onDestroy() {
        Add2CollectEvent add2CollectEvent = new Add2CollectEvent();
        add2CollectEvent.setId("" + listBean.getId());
        // The flag is 1 only for COLLECTED, so a status still at 0 is reported as 0 along with the
        // string form of the id.
        add2CollectEvent.setCollected(status == COLLECTED ? 1 : 0);
        EventBus.getDefault().post(add2CollectEvent);
        super.onDestroy();
    }

    @Override
    protected String eventCollect() {
        return "56";
    }

    @OnClick({R.id.iv_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // In the COLLECT state the popup is shown anchored on the icon. In any other
                // state, including the initial 0, the single collection is cancelled directly, and
                // the result comes back through the listener set in onCreate.
                if (status == COLLECT)
                    AddToCollectionPopUtil.getInstance().showPop(v, listBean.getId() + "");
                else
                    AddToCollectionPopUtil.getInstance().cancelSingle(listBean.getId() + "");
                break;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        try {
            // A missing rank extra gives the text "null." because string concatenation turns null
            // into "null". Exceptions are only logged, so initQuestionView still runs.
            tvNumber.setText(intent.getStringExtra("rank") + ".");
            homeworkId = intent.getStringExtra("questionId");
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // initQuestionView reads both this parameter and the listBean field, so the two must be
        // the same object.
        initQuestionView(listBean);
    }

    private void initQuestionView(QuestionInfo.ListBean teacherQuestionInfo) {
        LogUtils.e("HttpHelper---------------------isCollected---------------" + listBean.getIsCollect());
        // Only the values 0 and 1 set the status and icon. Any other value leaves the status at 0
        // and the icon unchanged.
        if (listBean.getIsCollect() == 0) {
            setCollect();
        } else if (listBean.getIsCollect() == 1) {
            setCollected();
        }

        tvType.setText(teacherQuestionInfo.getQuestionType());
        String dier = teacherQuestionInfo.getLevelStr();
        // Only levels "2" and "3" change the icon. A null or any other value keeps the image from
        // the layout.
        if (dier != null) {
            if (dier.equals("2")) {
                ivTier.setImageResource(R.drawable.zhongjie_rec);
            } else if (dier.equals("3")) {
                ivTier.setImageResource(R.drawable.tigao_rec);
            }
        }

        String titleInfo = teacherQuestionInfo.getTitle();
        String answer = teacherQuestionInfo.getOptions();
        mvTitle.setText(GraphTextUtil.buildText(titleInfo));


        // Type 3 hides the option list, and later the easy-to-choose label too. Other types parse
        // the options string and pass it to the list together with the correct answer, the student
        // answer and the type.
        if (teacherQuestionInfo.getType() == 3) {
            cprv_option.setVisibility(View.GONE);
        } else {
            cprv_option.setVisibility(View.VISIBLE);
            cprv_option.setOption(ChoiceQuestionOptionParser.parserOption(answer), teacherQuestionInfo.getAnswer(),
                    studentAnswer, teacherQuestionInfo.getType());
        }
        mvAnalysis.setInfo(teacherQuestionInfo.getAnalysis());
        llAllNetErrorSize.setVisibility(View.VISIBLE);
        // Wrong count is answerCount minus correctCount. Example: 40 answers and 30 correct show
        // "全网错误人次: 10/40".
        tvAllErrorSize.setText("全网错误人次: " + (teacherQuestionInfo.getAnswerCount() - teacherQuestionInfo.getCorrectCount()) + "/" + teacherQuestionInfo.getAnswerCount());
        // This zero-filled length-3 array is used only when the trimmed answer is not exactly A,
        // B, C or D, for example "AB".
        int[] arr = new int[3];
        // Each wrong option's count is parsed with Integer.valueOf, which throws
        // NumberFormatException for null or non-numeric text. The correct option gets -1, so it
        // cannot be picked while any wrong count is 0 or more. Example: answer "B" with A=5, C=12,
        // D=3 gives {5,-1,12,3}.
        switch (teacherQuestionInfo.getAnswer().trim()) {
            case "A":
                arr = new int[]{-1, Integer.valueOf(teacherQuestionInfo.getSumAnswerB()), Integer.valueOf(teacherQuestionInfo.getSumAnswerC()), Integer.valueOf(teacherQuestionInfo.getSumAnswerD())};
                break;
            case "B":
                arr = new int[]{Integer.valueOf(teacherQuestionInfo.getSumAnswerA()), -1, Integer.valueOf(teacherQuestionInfo.getSumAnswerC()), Integer.valueOf(teacherQuestionInfo.getSumAnswerD())};
                break;
            case "C":
                arr = new int[]{Integer.valueOf(teacherQuestionInfo.getSumAnswerA()), Integer.valueOf(teacherQuestionInfo.getSumAnswerB()), -1, Integer.valueOf(teacherQuestionInfo.getSumAnswerD())};
                break;
            case "D":
                arr = new int[]{Integer.valueOf(teacherQuestionInfo.getSumAnswerA()), Integer.valueOf(teacherQuestionInfo.getSumAnswerB()), Integer.valueOf(teacherQuestionInfo.getSumAnswerC()), -1,};
                break;
        }
        // The example {5,-1,12,3} yields index 2 and shows C. The all-zero fallback array yields 0
        // and shows A.
        switch (getMaxPosition(arr)) {
            case 0:
                tvEasyToChooseUp.setText("易错选项:A");
                break;
            case 1:
                tvEasyToChooseUp.setText("易错选项:B");
                break;
            case 2:
                tvEasyToChooseUp.setText("易错选项:C");
                break;
            case 3:
                tvEasyToChooseUp.setText("易错选项:D");
                break;
            default:
                break;
        }
        if (teacherQuestionInfo.getType() == 3) {
            tvEasyToChooseUp.setVisibility(View.GONE);
        } else {
            tvEasyToChooseUp.setVisibility(View.VISIBLE);
        }

        viewKnowledge.setInfo(teacherQuestionInfo.getKnowledgeSearch());
    }


    //拿到数组中最大值的索引
    private int getMaxPosition(int[] arr) {
        // Strict > keeps the first index on ties, so {-1,4,4,0} gives 1. The array must not be
        // empty, because arr[0] is read before the loop.
        int maxIndex = 0;
        int maxValue = arr[maxIndex];
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] > maxValue) {
                maxIndex = i;
                maxValue = arr[i];
            }
        }
        return maxIndex;
    }
}
