/*
 * Builds a review report from the list of error-book questions read back through ListDataSaveUtil.
 * initView counts the correct answers, fills the count texts and the circular progress, then sets
 * up a six-column answer-card grid over the same list. Tapping a card opens
 * QuestionInfoStudentActivity for that question, passing its 1-based position and the student's
 * answer. The toolbar's back action finishes the screen.
 */
package com.lorvitix.yifenceng.student.studenterrorredo.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorredo.adapter.ReviewReportAdapter;
import com.lorvitix.yifenceng.utils.ListDataSaveUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

import java.util.List;

public class ReviewReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.ll_time_range)
    LinearLayout llTimeRange;
    @BindView(R.id.cr_view)
    CircleProgressView crView;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rl_report)
    LinearLayout rlReport;
    @BindView(R.id.tv_test_result_count)
    TextView tvTestResultCount;
    @BindView(R.id.rv_answer_card)
    RecyclerView rvAnswerCard;
    @BindView(R.id.ll_answer_card)
    LinearLayout llAnswerCard;
    @BindView(R.id.tv_analyse)
    TextView tvAnalyse;
    @BindView(R.id.tv_continue)
    TextView tvContinue;


    private ListDataSaveUtil dataSaveUtil;
    /**
     * Loaded once in initView and shared with the grid adapter, so positions in the grid match
     * indexes in this list.
     */
    private List<StudentErrorBookBean.ListBean> mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_report;
    }

    @Override
    public void initView() {
        dataSaveUtil = new ListDataSaveUtil(this);
        mData = dataSaveUtil.getAll();
        // A question counts as right only when myAnswer is non-empty and equals the answer
        // exactly. For example, answer "B" with myAnswer "b" is not counted, and an unanswered
        // question counts as wrong.
        int rightCount = 0;
        for (StudentErrorBookBean.ListBean listBean : mData) {
            if (!TextUtils.isEmpty(listBean.getMyAnswer())) {
                if (listBean.getAnswer().equals(listBean.getMyAnswer())) {
                    rightCount = rightCount + 1;
                }
            }
        }
        tvTimeRange.setText("答对" + rightCount + "题");
        // The cast to float comes before the division so the ratio is not cut to zero by integer
        // division: 3 right out of 4 gives 0.75 * 100 = 75.
        crView.setCurrentValue((float) rightCount / mData.size() * 100);
        tvTestResultCount.setText("(" + mData.size() + "题)");
        iniRecyclerView();
    }

    private void iniRecyclerView() {
        final ReviewReportAdapter mAdapter = new ReviewReportAdapter(this, mData);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent();
                intent.setClass(ReviewReportActivity.this, QuestionInfoStudentActivity.class);
                intent.putExtra("titleName", "作业分析");
                // Sent as text and 1-based: position 0 becomes "1".
                intent.putExtra("rank", (position + 1) + "");
                intent.putExtra("studentAnswer", mAdapter.getItem(position).getMyAnswer());
                // The id is sent as an int, so getId must hold a decimal integer string, or
                // Integer.parseInt throws NumberFormatException.
                intent.putExtra("questionId", Integer.parseInt(mAdapter.getItem(position).getId()));
                startActivity(intent);
            }
        });
        rvAnswerCard.setAdapter(mAdapter);
        // Six answer cards per row.
        rvAnswerCard.setLayoutManager(new GridLayoutManager(this, 6));

    }


    @Override
    public void initTitle() {
        toolbar.setTitle("复习报告");
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * Receives clicks from both bottom texts through the binding's listeners and tells them apart
     * by view id.
     */
    @OnClick({R.id.tv_analyse, R.id.tv_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_analyse:
                break;
            case R.id.tv_continue:

                break;
        }
    }
}
