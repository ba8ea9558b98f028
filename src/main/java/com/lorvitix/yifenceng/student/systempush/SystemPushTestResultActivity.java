/*
 * Shows the result of a pushed self-test, using the question list passed in through the Intent.
 * initView reads the extras into titleName and dataBean, and initTitle puts titleName on the
 * toolbar, so initView must run before initTitle. initContent then fills in the time taken, the
 * correct-rate ring and a six-column answer card from dataBean. TestResultAdapter reads dataBean
 * directly and marks each choice question right or wrong. It hands taps back through
 * OnRecyclerViewItemClickListener, so the activity can open that question's detail screen.
 * SubjectiveResultAdapter renders subjective records, numbered after the choice questions.
 */
package com.lorvitix.yifenceng.student.systempush;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.chat.systempush.bean.SystemPushQuestionListBean;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.student.bean.HomeworkResultBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

import java.util.List;

/**
 *自测结果Activity
 */
public class SystemPushTestResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.iv_used_time)
    ImageView ivUsedTime;
    @BindView(R.id.tv_test_result_time)
    TextView tvTestResultTime;
    @BindView(R.id.ll_used_time)
    LinearLayout llUsedTime;
    @BindView(R.id.iv_all_ranking)
    ImageView ivAllRanking;
    @BindView(R.id.tv_all_ranking)
    TextView tvAllRanking;
    @BindView(R.id.cr_view)
    CircleProgressView crView;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.rl_report)
    LinearLayout rlReport;
    @BindView(R.id.tv_test_result_count)
    TextView tvTestResultCount;
    @BindView(R.id.ll_answer_card)
    LinearLayout llAnswerCard;
    @BindView(R.id.rv_test_result)
    RecyclerView rvTestResult;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.tv_class_rag)
    TextView tvClassRag;
    @BindView(R.id.ll_time_range)
    LinearLayout llTimeRange;
    @BindView(R.id.tv_subjective_count)
    TextView tvSubjectiveCount;
    @BindView(R.id.ll_subjective_card)
    LinearLayout llSubjectiveCard;
    @BindView(R.id.rv_subjective_result)
    RecyclerView rvSubjectiveResult;
    @BindView(R.id.rl_class_right_rate)
    RelativeLayout rl_class_right_rate;

    /**
     * Toolbar title from the "titleName" extra; it is null until initData runs, so initTitle only
     * shows it if initView was called first.
     */
    private String titleName;
    private GridLayoutManager gridLayoutManager;
    private TestResultAdapter testResultAdapter;                   //选择题适配器
    private SubjectiveResultAdapter subjectiveResultAdapter;       //主观题适配器

    /**
     * Question list from the "data" extra. initViews, the item click handler and TestResultAdapter
     * all index its question list by adapter position.
     */
    private SystemPushQuestionListBean dataBean;

    /**
     * Total time taken, treated as seconds: initViews splits it into whole minutes and leftover
     * seconds.
     */
    private int chronometerStr;             //用时
    private int min, ss;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_result;
    }

    @Override
    public void initView() {
        // Extras must be read before anything that uses titleName or dataBean.
        initData();
        crView.setText("选择题正确率");
    }

    @Override
    public void initTitle() {
        toolbar.setTitle(titleName);
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initContent() {
        initUpNetData();
    }

    @Override
    protected String eventCollect() {
        return "51";
    }

    /**
     * 获取其他页面传递过来的数据
     */
    private void initData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        // If the extra is missing, dataBean stays null and the later getQuestList call throws,
        // which initUpNetData catches and logs.
        dataBean = (SystemPushQuestionListBean) intent.getSerializableExtra("data");

    }

    /**
     * 使用传递过的数据显示
     */
    private void initUpNetData() {
        // The catch stops a null dataBean or a failing getter from crashing the screen; any view
        // changes made before the exception stay in place.
        try {
            // Only a non-empty list fills the screen; a null or empty list shows zero counts and
            // hides both cards.
            if (dataBean.getQuestList() != null && dataBean.getQuestList().size() > 0) {
                llSubjectiveCard.setVisibility(View.GONE);
                initViews();
            } else {       //没有数据时
                tvSubjectiveCount.setText("(0题)");
                tvTestResultCount.setText("(0题)");
                llAnswerCard.setVisibility(View.GONE);
                llSubjectiveCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 填充数据
     */
    private void initViews() {
        //用时
        chronometerStr = dataBean.getAllTime();
        LogUtils.e("用时", chronometerStr + "");
        // Example: 135 s gives min 2 and ss 15, shown as 用时 2'15". 45 s gives min 0 and takes the
        // else branch, shown as 用时 00'45". Seconds are not padded, so 125 s shows 2'5".
        min = chronometerStr / 60;
        ss = chronometerStr % 60;
        if (min > 0) {
            tvTestResultTime.setText("用时 " + min + "'" + ss + "\"");
        } else {
            tvTestResultTime.setText("用时 " + "00" + "'" + ss + "\"");
        }

        //击败班上同学
        tvAllRanking.setVisibility(View.GONE);
        // The class-comparison views are hidden on this screen; only the student's own correct
        // rate is shown.
        llTimeRange.setVisibility(View.GONE);
        //全班正确率
        crView.setCurrentValue(dataBean.getCorrectRate() * 100);
        rl_class_right_rate.setVisibility(View.GONE);
        //选择题
        if (dataBean.getQuestList() != null && dataBean.getQuestList().size() > 0) {
            tvTestResultCount.setText("(" + dataBean.getQuestList().size() + "题)");
            llAnswerCard.setVisibility(View.VISIBLE);
        } else {
            tvTestResultCount.setText("(0题)");
            llAnswerCard.setVisibility(View.GONE);
        }
        // Six answer-card cells per row.
        gridLayoutManager = new GridLayoutManager(this, 6);
        rvTestResult.setLayoutManager(gridLayoutManager);
        //初始化选择题适配器
        testResultAdapter = new TestResultAdapter();
        rvTestResult.setAdapter(testResultAdapter);
        // The adapter passes the tapped cell's 0-based position, which sets the rank and indexes
        // the same question list.
        testResultAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int data) {
                Intent intent = new Intent();
                intent.setClass(SystemPushTestResultActivity.this, QuestionInfoStudentActivity.class);
                intent.putExtra("titleName", "作业分析");
                // Rank is 1-based, so position 0 is sent as "1".
                intent.putExtra("rank", "" + (data + 1));
                //我的答案
                intent.putExtra("studentAnswer", dataBean.getQuestList().get(data).getAnswerChoose());
                //题目的id
                intent.putExtra("questionId", Integer.parseInt(dataBean.getQuestList().get(data).getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * 主观题结果适配器
     */
    class SubjectiveResultAdapter extends SimpleAdapter<HomeworkResultBean.SubjectiveRecordBean> {

        private SubjectiveResultAdapter(Context context, List<HomeworkResultBean.SubjectiveRecordBean> datas) {
            super(context, R.layout.item_homework_result_subjective, datas);
        }

        @Override
        protected void convert(BaseViewHolder holder, HomeworkResultBean.SubjectiveRecordBean itemObject) {
            // All four status views are hidden first, so a recycled row never keeps the marker of
            // the item it showed before.
            holder.getView(R.id.ll_not_mark).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_wrong).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_right).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_half).setVisibility(View.GONE);
            // markStatus 0 shows the not-marked marker. Otherwise verdict picks the marker: 1
            // right, 2 half, 0 wrong; any other value leaves every marker hidden.
            if (itemObject.getMarkStatus() == 0) {
                holder.getView(R.id.ll_not_mark).setVisibility(View.VISIBLE);
                if (null != testResultAdapter) {
                    // Subjective numbers continue after the choice questions: with 10 choice
                    // questions, the item at position 0 shows 11. Without a choice adapter,
                    // numbering starts at 1.
                    holder.getTextView(R.id.tv_not_read).setText(String.valueOf(testResultAdapter.getItemCount() + getPosition(itemObject) + 1));
                } else {
                    holder.getTextView(R.id.tv_not_read).setText(String.valueOf(getPosition(itemObject) + 1));
                }
            } else {
                switch (itemObject.getVerdict()) {
                    case 1:
                        holder.getTextView(R.id.tv_right).setVisibility(View.VISIBLE);
                        if (null != testResultAdapter) {
                            holder.getTextView(R.id.tv_right).setText(String.valueOf(testResultAdapter.getItemCount() + getPosition(itemObject) + 1));
                        } else {
                            holder.getTextView(R.id.tv_right).setText(String.valueOf(getPosition(itemObject) + 1));
                        }
                        break;
                    case 2:
                        holder.getTextView(R.id.tv_half).setVisibility(View.VISIBLE);
                        if (null != testResultAdapter) {
                            holder.getTextView(R.id.tv_half).setText(String.valueOf(testResultAdapter.getItemCount() + getPosition(itemObject) + 1));
                        } else {
                            holder.getTextView(R.id.tv_half).setText(String.valueOf(getPosition(itemObject) + 1));
                        }
                        break;
                    case 0:
                        holder.getTextView(R.id.tv_wrong).setVisibility(View.VISIBLE);
                        if (null != testResultAdapter) {
                            holder.getTextView(R.id.tv_wrong).setText(String.valueOf(testResultAdapter.getItemCount() + getPosition(itemObject) + 1));
                        } else {
                            holder.getTextView(R.id.tv_wrong).setText(String.valueOf(getPosition(itemObject) + 1));
                        }
                        break;
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * 选择题适配器
     */
    public class TestResultAdapter extends RecyclerView.Adapter<TestResultAdapter.MyViewHolder> implements View.OnClickListener {

        /**
         * Set by setOnItemClickListener; while it is null, taps are ignored.
         */
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        @Override
        public TestResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.list_item_test_result);
            TestResultAdapter.MyViewHolder myViewHolder = new TestResultAdapter.MyViewHolder(view);
            // Every cell shares one listener, the adapter itself, which recovers the position from
            // the view tag.
            view.setOnClickListener(this);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(TestResultAdapter.MyViewHolder holder, int position) {
            // Counted correct only when the stored answer equals the chosen answer by equals; a
            // null answer throws here.
            if (dataBean.getQuestList().get(position).getAnswer().equals(dataBean.getQuestList().get(position).getAnswerChoose())) {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));
            } else {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));
            }

            // position + 1 is summed before the string concatenation, so position 0 shows "1".
            holder.tv.setText(position + 1 + "");

            // The tag is reset on every bind, so a recycled view reports its current position to
            // onClick.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Zero when no data was passed, so the grid stays empty instead of dereferencing null.
            return dataBean != null ? dataBean.getQuestList().size() : 0;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // The only tag set in this code is the Integer position from onBindViewHolder.
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            FrameLayout fl;
            ImageView iv;
            TextView tv;

            public MyViewHolder(View itemView) {
                super(itemView);
                fl = (FrameLayout) itemView.findViewById(R.id.fl_list_item);
                iv = (ImageView) itemView.findViewById(R.id.iv_list_item);
                tv = (TextView) itemView.findViewById(R.id.tv_list_item);
            }
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * data is the 0-based adapter position of the tapped cell.
         */
        void onItemClick(View view, int data);
    }
}
