/*
 * Shows one question's number, type, tier icon, title, analysis and knowledge list, fetched
 * through ExerciseService by question id. initView reads the "questionId" and "order" extras and
 * starts the request. The callback closes the progress dialog on both paths. It fills the views
 * through updateUI only when the response code is 0 and data is present, and otherwise shows a
 * "网络错误" toast.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.utils.GraphTextUtil;
import com.lorvitix.yifenceng.view.AnalysisView;
import com.lorvitix.yifenceng.view.Knowledges;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SubjectiveDetailActivity extends BaseActivity {

    @BindView(R.id.activity_student_do_test)
    LinearLayout activityStudentDoTest;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.ll_analyse)
    LinearLayout llAnalyse;
    @BindView(R.id.mv_analysis)
    AnalysisView mvAnalysis;
    @BindView(R.id.iv_tier)
    ImageView ivTier;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.mv_title)
    DraweeTextView mvTitle;

    @BindView(R.id.view_knowledge)
    Knowledges viewKnowledge;

    /**
     * Defaults to 0 without the extra; sent to getQuestionOne as a decimal string.
     */
    private int questionId;

    /**
     * Shown before a period in tvNumber, so order 3 displays "3."; default 1.
     */
    private int order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subjective_detail;
    }

    @Override
    public void initView() {
        questionId = getIntent().getIntExtra("questionId", 0);
        order = getIntent().getIntExtra("order", 1);
        getQuestionOne();
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("题目解析");
        // The toolbar back button finishes this activity through SubjectiveDetailBackListener.
        toolbar.setLeftOnClickListener(new SubjectiveDetailBackListener(this));
    }

    @Override
    public void initListener() {

    }

    private void getQuestionOne() {
        // onFailure and onSuccess each close this dialog before anything else.
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, ExerciseService.class).getQuestionOne(String.valueOf(questionId));
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo.ListBean>>(this) {

            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
                Toast.makeText(SubjectiveDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo.ListBean> data) {
                disMissDialog();
                // The catch also covers exceptions thrown while updateUI fills the views, reported
                // with the same toast as a failed request.
                try {
                    if (data.getCode() == 0 && data.getData() != null) {
                        updateUI(data.getData());
                    } else {
                        Toast.makeText(SubjectiveDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(SubjectiveDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void updateUI(QuestionInfo.ListBean item) {
        tvNumber.setText(order + ".");
        tvType.setText(item.getQuestionType());
        // Level "3" and "2" pick the two upper tier images; any other string, "1" included, falls
        // back to jichu_rec. A null level throws here and ends up in the catch in onSuccess.
        String tier = item.getLevelStr();
        if (tier.equals("3")) {
            ivTier.setImageResource(R.drawable.tigao_rec);
        } else if (tier.equals("2")) {
            ivTier.setImageResource(R.drawable.zhongjie_rec);
        } else {
            ivTier.setImageResource(R.drawable.jichu_rec);
        }

        // A title that fails to build is only logged, so the analysis and knowledge views below
        // are still filled.
        try {
            String texttitle1 = item.getTitle();
            mvTitle.setText(GraphTextUtil.buildText(texttitle1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mvAnalysis.setInfo(item.getAnalysis());

        viewKnowledge.setInfo(item.getPreKnowledgeSearch());
    }
}
