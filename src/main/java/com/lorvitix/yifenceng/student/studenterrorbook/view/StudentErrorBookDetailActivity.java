/*
 * Shows one question from a student's error book. The question and its list position arrive in the
 * launching Intent, and initTitle reads them and fills in the number, difficulty icon, title,
 * options, analysis, error counts and knowledge points. Taps on the collect icon go through
 * AddToCollectionPopUtil. Its single-success callback switches status between COLLECT and
 * COLLECTED and posts an Add2CollectEvent. On destroy, one last event carries the question id and
 * the collected flag.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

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
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StudentErrorBookDetailActivity extends BaseActivity {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.tv_all_error_size)
    TextView tvAllErrorSize;
    @BindView(R.id.tv_easy_to_choose_up)
    TextView tvEasyToChooseUp;
    @BindView(R.id.ll_all_net_error_size)
    LinearLayout llAllNetErrorSize;
    @BindView(R.id.tv_class_error_size)
    TextView tvClassErrorSize;
    @BindView(R.id.tv_easy_to_choose)
    TextView tvEasyToChoose;
    @BindView(R.id.dtv_title)
    DraweeTextView dtv_title;

    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;

    @BindView(R.id.rv_option)
    ChoiceOptionRecyclerView rv_option;

    private String rightAnswer;
    private String mAnswer;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    /**
     * Zero-based index taken from the "position" extra, defaulting to 0; the user sees position +
     * 1.
     */
    int position;
    /**
     * The question read from the "data" extra. Every display method and onDestroy read from it.
     */
    private StudentErrorBookBean.ListBean questionDetailTimeModel;

    private static final int COLLECT = 1000;
    private static final int COLLECTED = 2000;

    @BindView(R.id.ly_recommend)
    LinearLayout lyRecommend;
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
    @BindView(R.id.cprv_option_recommend)
    ChoiceOptionRecyclerView cprv_option_recommend;
    @BindView(R.id.ll_do_test_resource_answer_recommend)
    LinearLayout llDoTestResourceAnswerRecommend;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;

    /**
     * Holds COLLECT or COLLECTED once updateUI sets it. It stays 0 before that, and also when
     * getIsCollect returns neither 0 nor 1.
     */
    private int status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_record_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // Back on the toolbar goes through DetailFinishClickListener, so the click is logged before the
        // activity finishes.
        toolbar.setLeftOnClickListener(new DetailFinishClickListener(this));
        toolbar.setTitle("作业分析");

        //获取传入的题目数据
        Intent intent = getIntent();
        questionDetailTimeModel = (StudentErrorBookBean.ListBean) intent.getSerializableExtra("data");
        position = intent.getIntExtra("position", 0);
        try {
            // Any exception while filling the views is printed and swallowed, so the collect
            // listener below is still registered.
            updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AddToCollectionPopUtil.getInstance().init();
        AddToCollectionPopUtil.getInstance().setOnCollectListener(new AddToCollectionPopUtil.OnCollectListener() {
            @Override
            public void onCollectSingleSuccess() {
                // A successful single collect switches the state: from COLLECTED (2000) back to
                // COLLECT, otherwise to COLLECTED. For example, status 1000 leads to setCollected.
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

    /**
     * Marks the question as not yet collected, so the next tap opens the popup. The posted event
     * has no id set.
     */
    private void setCollect() {
        status = COLLECT;
        iv_collect.setBackgroundResource(R.drawable.collect);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    private void setCollected() {
        status = COLLECTED;
        iv_collect.setBackgroundResource(R.drawable.collected);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    private void updateUI() {
        // Both answers must be read before showTest, which passes them to the option list.
        rightAnswer = questionDetailTimeModel.getAnswer();
        mAnswer = questionDetailTimeModel.getAnswerChoose();

        resetOptionColor();
        showTest();
        // isCollect 0 maps to COLLECT and 1 to COLLECTED. Any other value leaves the status and
        // the icon unchanged.
        if (questionDetailTimeModel.getIsCollect() == 0) {
            setCollect();
        } else if (questionDetailTimeModel.getIsCollect() == 1) {
            setCollected();
        }

        // The recommendation block is always hidden on this screen.
        lyRecommend.setVisibility(View.GONE);
        showErrorInfo();
    }

    private void showTest() {
        // For example, position 0 shows "1.".
        tvNumber.setText((position + 1) + ".");
        tvType.setText(questionDetailTimeModel.getQuestionType());

        String nandu = questionDetailTimeModel.getLevelStr();
        // A missing level counts as "1". The strings "1" and "2" each get their own icon, and any
        // other string gets the third icon.
        if (nandu == null) nandu = "1";
        if (nandu.equals("1")) {
            ivTier.setImageDrawable(this.getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu.equals("2")) {
            ivTier.setImageDrawable(this.getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTier.setImageDrawable(this.getResources().getDrawable(R.drawable.tigao_rec));
        }

        String texttitle1 = questionDetailTimeModel.getTitle();
        dtv_title.setText(GraphTextUtil.buildText(texttitle1));
        String option = questionDetailTimeModel.getOptions();

        List<String> rightAnswers = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        rightAnswers.add(rightAnswer);
        answers.add(mAnswer);
        // The options are parsed from the raw options string, and the right answer and the
        // student's answer are passed along with them.
        rv_option.setOption(ChoiceQuestionOptionParser.parserOption(option), 0, rightAnswer, mAnswer);

        mvAnalysis.setInfo(questionDetailTimeModel.getAnalysis());
    }

    /**
     * 显示错误次数和知识点
     */
    private void showErrorInfo() {
        llAllNetErrorSize.setVisibility(View.VISIBLE);
        // Wrong attempts are answerCount minus correctCount; for example, 40 answers with 30
        // correct shows 10/40.
        tvAllErrorSize.setText("全网错误人次: " + (questionDetailTimeModel.getAnswerCount() - questionDetailTimeModel.getCorrectCount()) + "/" + questionDetailTimeModel.getAnswerCount());
        int error = 0;
        int all = 0;
        // The class figures are fixed at 0/0 here.
        tvClassErrorSize.setText("班级错误人次：" + error + "/" + all);
        viewKnowledge.setInfo(questionDetailTimeModel.getKnowledgeSearch());
    }

    private void resetOptionColor() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "43";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // In the COLLECT state, a tap opens the add-to-collection popup for this
                // question's id; otherwise it calls cancelSingle with the same id.
                if (status == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, questionDetailTimeModel.getId() + "");
                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle(questionDetailTimeModel.getId() + "");
                }
                break;
        }
    }

    /**
     * Maps 1 to 4 onto "A" to "D"; every other value, including 0 and negatives, gives "E".
     */
    public String getMyAnswer(int pos) {
        String answer;
        switch (pos) {
            case 1:
                answer = "A";
                break;
            case 2:
                answer = "B";
                break;
            case 3:
                answer = "C";
                break;
            case 4:
                answer = "D";
                break;
            default:
                answer = "E";
                break;
        }
        return answer;
    }

    //     查询错误数量最多的位置
    private int getMaxPosition(int[] arr) {
        // Returns the first index holding the largest value, because only a strictly greater value
        // moves it; for example, {2, 5, 5} gives 1. The array must not be empty, since A[0] is
        // read first.
        int position = 0;
        int[] A = arr;
        int max = A[0];
        System.out.print("数组A的元素包括：");

        for(int i = 0 ; i<A.length;i++){
            if(A[i] > max ){
                max = A[i];
                position = i ;
            }
        }
        return position;
    }

    @Override
    protected void onDestroy() {
        // The event carries the question id, with 1 for collected and 0 otherwise, so listeners
        // learn the final state when the screen closes. It relies on questionDetailTimeModel
        // having been set.
        Add2CollectEvent add2CollectEvent = new Add2CollectEvent();
        add2CollectEvent.setId(questionDetailTimeModel.getId() + "");
        add2CollectEvent.setCollected(status == COLLECTED ? 1 : 0);
        EventBus.getDefault().post(add2CollectEvent);
        super.onDestroy();
    }
}
