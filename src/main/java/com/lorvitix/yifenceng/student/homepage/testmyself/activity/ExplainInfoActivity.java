/*
 * Shows the explanation of one question. It reads the rank, question id, title, answer image URL
 * and mark state from the launching intent and fetches the question by id. It then fills the type,
 * level icon, title, analysis, answer image, error count and knowledge views. A collect icon
 * toggles between collected and uncollected through AddToCollectionPopUtil, whose single-item
 * success callback flips the local status and icon. Collect state changes, and leaving the screen
 * uncollected, are announced on EventBus with Add2CollectEvent.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.content.Context;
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
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homework.bean.OneQuestionBean;
import com.lorvitix.yifenceng.student.http.HomewrokService;
import com.lorvitix.yifenceng.utils.AddToCollectionPopUtil;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExplainInfoActivity extends BaseActivity {
    /**
     * Values of status. The icon and the click action follow whichever one is set.
     */
    private static final int COLLECT = 1000;
    private static final int COLLECTED = 2000;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.rel_qwestion_info)
    LinearLayout relQwestionInfo;
    @BindView(R.id.mv_title)
    DraweeTextView mvTitle;
    @BindView(R.id.ll_unscan)
    LinearLayout llUnscan;
    @BindView(R.id.ll_finish_scan)
    LinearLayout llFinishScan;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;
    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;
    @BindView(R.id.tv_all_error_size)
    TextView tvAllErrorSize;
    @BindView(R.id.iv_answer_image)
    ImageView ivAnswerImage;


    private int status;//COLLECT代表需要收藏，COLLECTED代表已收藏题目，再次点击就是取消收藏了
    private Context mContext;
    private int questionId;
    private String answerUrl;
    private int markState;
    private String titleName;
    Intent intent;

    private String urlEnd = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_explain_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // Falls back to the fixed title when the extra is missing or empty.
        titleName = getIntent().getStringExtra("titleName");
        if(TextUtils.isEmpty(titleName)){
            toolbar.setTitle("题目详情");
        }else{
            toolbar.setTitle(titleName);
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initContent() {

        try {
            intent = getIntent();
            titleName = intent.getStringExtra("titleName");
            answerUrl = intent.getStringExtra("answerUrl");
            markState = intent.getIntExtra("markState", -1);

        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Back clicks go through ExplainInfoBackClickListener, which finishes this activity.
        toolbar.setLeftOnClickListener(new ExplainInfoBackClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initData();

        // Registers this screen's collect listener on the getInstance helper. The same success
        // callback serves both adding and cancelling, so it just flips the current state.
        AddToCollectionPopUtil.getInstance().init();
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

    private void setCollect() {
        status = COLLECT;
        ivCollect.setBackgroundResource(R.drawable.collect);
        // Posted without an id on each state change. onDestroy posts one that carries the question
        // id.
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    private void setCollected() {
        status = COLLECTED;
        ivCollect.setBackgroundResource(R.drawable.collected);
        EventBus.getDefault().post(new Add2CollectEvent());
    }

    @Override
    protected void onDestroy() {
        // Leaving while uncollected posts an event with the question id, for example "42" for
        // questionId 42.
        if (status == COLLECT) {
            Add2CollectEvent add2CollectEvent = new Add2CollectEvent();
            add2CollectEvent.setId(questionId + "");
            EventBus.getDefault().post(add2CollectEvent);
        }
        super.onDestroy();
    }

    private void initData() {
        Intent intent = getIntent();
        try {
            tvNumber.setText(intent.getStringExtra("rank") + ".");
            // Defaults to 0 when the extra is missing, and the request is still sent with that id.
            questionId = intent.getIntExtra("questionId", 0);

            initNetData();
        } catch (Exception e) {
            // Any failure in reading extras or starting the request is only logged.
            LogUtils.e(e);
        }
    }

    private void initNetData() {
        try {
            showDialog();
            Call<ResponseBody> call = ServiceHelper.getInstance().getService(mContext, HomewrokService.class).getQuestionOne(questionId);
            // The reply arrives as raw JSON text and is parsed with Gson into OneQuestionBean in
            // onSuccess.
            HttpHelper.getInstance().post(call, new HttpCallback<String>(mContext) {
                @Override
                public void onFailure(int code, String message) {
                    NToast.shortToast(mContext, "网络请求失败");
                    // The dialog is dismissed on both paths. On failure only a toast is shown and
                    // no view is filled.
                    disMissDialog();
                }

                @Override
                public void onSuccess(retrofit2.Response response, String data) {
                    disMissDialog();
                    Gson gson = new Gson();
                    OneQuestionBean teacherQuestionInfo = gson.fromJson(data, OneQuestionBean.class);
                    initQuestionView(teacherQuestionInfo);
                    // showErrorInfo handles a missing payload itself, since initQuestionView only
                    // returns early.
                    showErrorInfo(teacherQuestionInfo);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void initQuestionView(OneQuestionBean teacherQuestionInfo) {
        if (teacherQuestionInfo == null || teacherQuestionInfo.getData() == null) {
            return;
        }
        // isCollect 0 sets uncollected and 1 sets collected. Any other value leaves status as it
        // was.
        switch (teacherQuestionInfo.getData().getIsCollect()) {
            case 0:
                setCollect();
                break;
            case 1:
                setCollected();
                break;
        }
        tvType.setText(teacherQuestionInfo.getData().getQuestionType());
        // Levels 1 and 2 pick their own badges. Every other value, including 0, gets tigao_rec.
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

        String info = teacherQuestionInfo.getData().getTitle();
        mvTitle.setText(GraphTextUtil.buildText(info));
        // markState 0 shows the unscanned panel and 1 the finished-scan panel. Any other value,
        // including the -1 default for a missing extra, shows neither.
        if (markState == 0) {
            llUnscan.setVisibility(View.VISIBLE);
        } else if (markState == 1) {
            llFinishScan.setVisibility(View.VISIBLE);
        }
        // The answer image is decoded at a 200 dp square and fitted inside the view, keeping its
        // aspect ratio.
        Glide.with(mContext).load(answerUrl + urlEnd).override(UIUtils.dip2px(200.0F), UIUtils.dip2px(200.0F)).fitCenter().into(ivAnswerImage);
        String analysis = teacherQuestionInfo.getData().getAnalysis();
        mvAnalysis.setInfo(analysis);

    }

    private void showErrorInfo(OneQuestionBean teacherQuestionInfo) {
        try {
            // Errors are answers minus correct ones: 50 answers and 38 correct give "全网错误人次:
            // 12/50". A missing payload throws here and is only logged.
            tvAllErrorSize.setText("全网错误人次: "+(teacherQuestionInfo.getData().getAnswerCount() - teacherQuestionInfo.getData().getCorrectCount())+"/"+teacherQuestionInfo.getData().getAnswerCount());
        }catch (Exception e){
            LogUtils.e(e);
        }
        // Checked separately because the try above swallows a null payload.
        if (teacherQuestionInfo != null && teacherQuestionInfo.getData() != null) {
            viewKnowledge.setInfo(teacherQuestionInfo.getData().getPreKnowledgeSearch());
        }

    }

    @OnClick(R.id.iv_collect)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // Uncollected opens the pop-up to add the question, and collected cancels it
                // directly. Either way, status changes only in the success callback.
                if (status == COLLECT) {
                    AddToCollectionPopUtil.getInstance().showPop(view, questionId + "");
                } else {
                    AddToCollectionPopUtil.getInstance().cancelSingle(questionId + "");
                }

                break;
        }
    }
}
