/*
 * Shows one question at a time from a list fetched for a homework id and type. It offers previous
 * and next buttons and a collect icon that adds the current question to the collection or removes
 * it. initContent reads the intent extras, registers the collection callback, and then starts the
 * request; only a successful, non-empty response fills levelBeanList and shows the first question.
 * showQuestionData draws whatever currentIndex points to. status follows the collect icon, so a
 * collect click knows whether to add or cancel. The callback is registered on the shared
 * AddToCollectionPopUtil instance and is removed in onDestroy.
 */
package com.lorvitix.yifenceng.student.homepage.autotest.report.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.QuestionService;
import com.lorvitix.yifenceng.student.homepage.autotest.bean.LevelBean;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceOptionRecyclerView;
import com.lorvitix.yifenceng.view.multiplechoicequestion.ChoiceQuestionOptionParser;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 类用途：查看图文详情信息
 */
public class ReportImageActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_number_recommend)
    TextView tvNumberRecommend;
    @BindView(R.id.tv_type_recommend)
    TextView tvTypeRecommend;
    @BindView(R.id.iv_tier_recommend)
    ImageView ivTierRecommend;
    @BindView(R.id.mv_title_recommend)
    DraweeTextView mvTitleRecommend;
    @BindView(R.id.cprv_option_recommend)
    ChoiceOptionRecyclerView cprvOptionRecommend;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.bt_up_question)
    Button btUpQuestion;
    @BindView(R.id.bt_next_question)
    Button btNextQuestion;
    @BindView(R.id.rl_next_recommend)
    RelativeLayout rlNextRecommend;
    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    
    private Intent mIntent;
    private Context mContext;
    /**
     * homeworkId and type hold -1 when the intent lacks the extra, and that value is sent to the
     * server as it is.
     */
    private int homeworkId;
    private int type;
    private List<LevelBean> levelBeanList;
    /**
     * COLLECT and COLLECTED are local status values and are separate from the 0 and 1 that
     * getIsCollect returns.
     */
    private static final int COLLECT = 1000;
    private static final int COLLECTED = 2000;
    /**
     * status starts at 0, which matches neither constant until a question with isCollect 0 or 1
     * has been shown.
     */
    private int status;
    /**
     * This is the position in levelBeanList; the previous and next buttons keep it between 0 and
     * size - 1.
     */
    private int currentIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_image;
    }

    @Override
    public void initView() {
        mContext = this;

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("题目详情");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new BackOnClickListener(this));

    }

    @Override
    protected void initContent() {
        mIntent = getIntent();
        homeworkId = mIntent.getIntExtra("HOMEEORKID",-1);
        type = mIntent.getIntExtra("TYPE",-1);
        // The callback is registered before the request, so it already exists before any question,
        // and so any collect click, can appear.
        initCollectInfo();
        getNetData();

    }

    /**
     * 获取题目解析
     */

    private void getNetData() {
        // Both the failure and the success callback dismiss this dialog.
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, QuestionService.class).getSuitLevelQuestion(homeworkId, type);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<LevelBean>>(mContext) {
            @Override
            public void onFailure(int code, String message) {
                NToast.shortToast(mContext,message);
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<LevelBean> data) {
                disMissDialog();
                // A nonzero code, a null list or an empty list shows nothing and leaves
                // levelBeanList as it was, which is null on the first load.
                if (data.getCode()==0&&data.getData()!=null&&!data.getData().isEmpty()){
                    levelBeanList = data.getData();
                    showQuestionData();
                }


            }
        });

    }


    /**
     * 显示题目信息
     */

    private void showQuestionData() {
        // The number shown is 1-based, so currentIndex 0 shows "1.".
        tvNumberRecommend.setText((currentIndex+1)+"."+"");

        // A type other than 1, 2 or 3 leaves the label showing the previous question's text.
        switch (levelBeanList.get(currentIndex).getType()) {
            case 1:
                tvTypeRecommend.setText("单选");
                break;
            case 2:
                tvTypeRecommend.setText("多选");
                break;
            case 3:
                tvTypeRecommend.setText("解答题");
                break;
            default:
                break;
        }
        String nandu = levelBeanList.get(currentIndex).getLevelStr();
        // A missing level counts as level "1".
        if (nandu == null) {
            nandu = "1";
        }
        // Only "1" and "2" have their own icons; any other value, such as "3", gets the tigao_rec
        // icon.
        if (nandu.equals("1")) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.jichu_rec));
        } else if (nandu.equals("2")) {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.zhongjie_rec));
        } else {
            ivTierRecommend.setImageDrawable(getResources().getDrawable(R.drawable.tigao_rec));
        }
        // An isCollect other than 0 or 1 leaves the icon and status from the previous question.
        // Both setters post an Add2CollectEvent, so simply showing a question can post one.
        if (levelBeanList.get(currentIndex).getIsCollect()==0){
            setCollect();
        }else if (levelBeanList.get(currentIndex).getIsCollect()==1){
            setCollected();
        }

        ivCollect.setVisibility(View.VISIBLE);

        String texttitle1 = levelBeanList.get(currentIndex).getTitle();
        mvTitleRecommend.setText(GraphTextUtil.buildText(texttitle1));

        String options = levelBeanList.get(currentIndex).getOptions();
        // The raw option string is parsed into options, which are shown together with the correct
        // answer and the chosen answer.
        cprvOptionRecommend.setOption(ChoiceQuestionOptionParser.parserOption(options), levelBeanList.get(currentIndex).getAnswer(),levelBeanList.get(currentIndex).getAnswerChoose());

        viewKnowledge.setInfo((levelBeanList.get(currentIndex).getKnowledgeSearch()));
        viewKnowledge.setAllVisible(View.VISIBLE);
        String analyse = levelBeanList.get(currentIndex).getAnalysis();
        mvAnalysis.setInfo(analyse);



    }


    /**
     * 初始化收藏信息
     */

    private void initCollectInfo() {
        AddToCollectionPopUtil.getInstance().init();
        // A successful single collect or cancel flips the state: from COLLECTED it goes to
        // setCollect, and from COLLECT or the initial 0 it goes to setCollected.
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


    /**
     * 设置收藏状态
     */

    private void setCollect() {
        // status and the icon always change together, so status can stand for what the icon shows.
        status = COLLECT;
        ivCollect.setBackgroundResource(R.drawable.collect);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    /**
     * 设置已经收藏状态
     */

    private void setCollected() {
        status = COLLECTED;
        ivCollect.setBackgroundResource(R.drawable.collected);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    /**
     * Clicking the collect icon opens the collection popup when status is COLLECT; any other
     * status, including the initial 0, cancels the collection by the question id.
     */
    @OnClick({R.id.bt_up_question, R.id.bt_next_question, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                if (status == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, levelBeanList.get(currentIndex).getId()+"");
                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle(levelBeanList.get(currentIndex).getId() + "");
                }
                break;
            case R.id.bt_up_question:
                // Example: at index 1, one tap shows index 0; a second tap only shows the
                // first-question toast.
                if (currentIndex > 0) {
                    currentIndex--;
                    showQuestionData();
                } else {
                    NToast.shortToast(mContext,"已是第一题");
                }
                break;
            case R.id.bt_next_question:
                // Before data loads, levelBeanList is null and the next button only shows the
                // last-question toast. With 3 questions, index 2 is the last that can be reached.
                if (levelBeanList != null && currentIndex < levelBeanList.size() - 1) {
                    currentIndex++;
                    showQuestionData();
                } else {
                    NToast.shortToast(mContext,"已是最后一题");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback from the shared instance stops it from calling back into, or
        // holding on to, this destroyed activity.
        AddToCollectionPopUtil.getInstance().setOnCollectListener(null);
    }
}
