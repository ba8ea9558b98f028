/*
 * Shows a student's result for one self-test. initData copies a title and three ids from the
 * launching Intent into fields, and initContent sends them to the home service's detail request.
 * On success the reply is stored in mTestResultBean and initViews fills the spent-time, ranking,
 * accuracy and top-three panels and builds two six-column answer grids. mTestResultBean is the
 * shared state: it stays null until the request succeeds, and both adapters read it directly, so
 * they are only created inside initViews.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.student.homepage.testmyself.bean.TestResultBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 测试结果页面
 */
public class TestResultsActivity extends BaseActivity {

    @BindView(R.id.rv_test_result_rr)
    RecyclerView rvTestResultRr;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.rv_test_result)
    RecyclerView rvTestResult;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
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
    @BindView(R.id.tv_test_result_count)
    TextView tvTestResultCount;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.ll_time_range)
    LinearLayout llTimeRange;
    @BindView(R.id.cr_view)
    CircleProgressView crView;
    @BindView(R.id.tv_class_rag)
    TextView tvClassRag;
    @BindView(R.id.ll_show_range_name)
    LinearLayout llShowRangeName;
    @BindView(R.id.rl_report)
    LinearLayout rlReport;
    @BindView(R.id.ll_answer_card)
    LinearLayout llAnswerCard;
    @BindView(R.id.ll_answer_card_rr)
    LinearLayout llAnswerCardRr;
    /**
     * Spent time taken from the detail and treated as seconds; initViews splits it into min and
     * ss.
     */
    private int chronometerStr;
    @BindView(R.id.iv_range_one)
    CircleImageView ivRangeOne;
    @BindView(R.id.tv_range_one_name)
    TextView tvRangeOneName;
    @BindView(R.id.tv_range_one_school)
    TextView tvRangeOneSchool;
    @BindView(R.id.ll_range_one)
    LinearLayout llRangeOne;
    @BindView(R.id.iv_range_two)
    CircleImageView ivRangeTwo;
    @BindView(R.id.tv_range_two_name)
    TextView tvRangeTwoName;
    @BindView(R.id.tv_range_two_school)
    TextView tvRangeTwoSchool;
    @BindView(R.id.ll_range_two)
    LinearLayout llRangeTwo;
    @BindView(R.id.iv_range_three)
    CircleImageView ivRangeThree;
    @BindView(R.id.tv_range_three_name)
    TextView tvRangeThreeName;
    @BindView(R.id.tv_range_three_school)
    TextView tvRangeThreeSchool;
    @BindView(R.id.ll_range_three)
    LinearLayout llRangeThree;

    /**
     * Adapter for the objective answer grid, created in initViews once the result has arrived.
     */
    private TestResultAdapter testResultAdapter;
    private GridLayoutManager gridLayoutManager;
    private int min;
    private int ss;

    /**
     * Filled by initData from Intent extras; the int ids fall back to 0 when an extra is absent.
     */
    private String titleName;
    int userId;
    private int autonomyId;
    int exerciseId;

    /**
     * Null until onSuccess; initViews, both adapters and the click handlers all read it without a
     * null check.
     */
    TestResultBean mTestResultBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initView() {
        // Reads the Intent extras into fields; the request and the click handlers use these values
        // later.
        initData();
        llShowRangeName.setVisibility(View.VISIBLE);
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
        // Starts the network request; the screen is filled in asynchronously from its success
        // callback.
        initUpNetData();
    }

    private void initData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        // The "studentId" extra is stored as userId and sent as the first request argument.
        userId = intent.getIntExtra("studentId", 0);
        autonomyId = intent.getIntExtra("autonomyId", 0);
        exerciseId = intent.getIntExtra("exerciseId", 0);
    }

    //获取网络数据

    private void initUpNetData() {
        // The dialog is dismissed on every exit: failure, success, or an exception thrown while
        // building or posting the call.
        showDialog();
        try {
            Call<ResponseBody> hotExerciseDetail = ServiceHelper.getInstance().getService(TestResultsActivity.this, HomeService.class).getHotExerciseDetail(userId, autonomyId, exerciseId);
            HttpHelper.getInstance().post(hotExerciseDetail, new HttpCallback<BaseBean<TestResultBean>>(TestResultsActivity.this) {
                @Override
                public void onFailure(int code, String message) {
                    disMissDialog();
                }

                @Override
                public void onSuccess(Response<ResponseBody> response, BaseBean<TestResultBean> data) {
                    disMissDialog();
                    // Stored before initViews runs, because initViews and both adapters read this
                    // field.
                    mTestResultBean = data.getData();
                    initViews();

                }
            });
        } catch (Exception e) {
            disMissDialog();
            LogUtils.e(e);
        }
    }

    private void initViews() {
        ///--------------------------------用时、统计排名------------------------------------------
        chronometerStr = mTestResultBean.getDetail().getSpentTime();
        LogUtils.e("用时", "" + (chronometerStr));
        // Example: 135 gives min 2 and ss 15, shown as 2'15"; 45 gives min 0 and takes the else
        // branch, shown as 00'45". Seconds are not zero-padded, so 125 shows 2'5".
        min = chronometerStr / 60;
        ss = chronometerStr % 60;
        if (min > 0) {
            tvTestResultTime.setText("用时 " + min + "'" + ss + "\"");
        } else {
            tvTestResultTime.setText("用时 00" + "'" + ss + "\"");
        }
        tvAllRanking.setText("全网排名 " + mTestResultBean.getDetail().getRanking());
        // The time-range row is hidden unconditionally on this screen.
        llTimeRange.setVisibility(View.GONE);
        //----------------------------正确率--------------------------------------------
        crView.setCurrentValue((float) ((mTestResultBean.getDetail().getCorrectRag()) * 100.0));
        // The int cast truncates: a beat rate of 0.756 gives 75.6, which is shown as 75%.
        tvClassRag.setText("击败全网 " + (int) ((mTestResultBean.getDetail().getBeatRate()) * 100.0) + "%");
        //-----------------------------选择答题卡------------------------------------------
        if (mTestResultBean.getAnswers().size() == 0) {
            llAnswerCard.setVisibility(View.GONE);
        }
        //-------------------------------讲解答题卡----------------------------------------
        if (mTestResultBean.getSubjectiveRecord().size() == 0) {
            llAnswerCardRr.setVisibility(View.GONE);
        }
        // Parallel arrays indexed by podium place, so index i refers to the same rank in all four.
        View[] views = {llRangeOne, llRangeTwo, llRangeThree};
        View[] viewImage = {ivRangeOne, ivRangeTwo, ivRangeThree};
        View[] viewName = {tvRangeOneName, tvRangeTwoName, tvRangeThreeName};
        View[] viewSchool = {tvRangeOneSchool, tvRangeTwoSchool, tvRangeThreeSchool};
        try {
            // The loop fills one slot per top-three entry. Any exception inside it, such as a null
            // school, ends the loop and is only logged, so later slots keep their layout defaults.
            for (int i = 0; i < mTestResultBean.getTopThree().size(); i++) {
                views[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(mTestResultBean.getTopThree().get(i).getAvatarUrl()).into((ImageView) viewImage[i]);
                ((TextView) viewName[i]).setText(mTestResultBean.getTopThree().get(i).getRealname());
                ((TextView) viewSchool[i]).setText(mTestResultBean.getTopThree().get(i).getSchool().getSchoolName());
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Six columns. The manager is also kept in the gridLayoutManager field.
        rvTestResult.setLayoutManager(gridLayoutManager = new GridLayoutManager(this, 6));
        rvTestResult.setAdapter(testResultAdapter = new TestResultAdapter());
        testResultAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks do nothing when exerciseId is 0, which is its value when the extra was
                // missing.
                if (exerciseId == 0) {
                    return;
                }
                LogUtils.e("HttpHelper----------------" + exerciseId);
                Intent intent = new Intent();
                intent.setClass(TestResultsActivity.this, QuestionInfoStudentActivity.class);
                intent.putExtra("titleName", "作业分析");
                // The rank is the 1-based question number, passed as a string.
                intent.putExtra("rank", "" + (position + 1));
                intent.putExtra("studentAnswer", mTestResultBean.getAnswers().get(position).getAnswer());
                intent.putExtra("questionId", mTestResultBean.getAnswers().get(position).getQuestionId());
                // Here homeworkId and userId are sent as strings; the values come from the Intent
                // fields.
                intent.putExtra("homeworkId", "" + exerciseId);
                intent.putExtra("classId", UserPrefUtils.getClassesId());
                intent.putExtra("userId", "" + userId);
                startActivity(intent);
            }
        });
        // Second grid for subjective records; its numbering continues after the objective answers.
        rvTestResultRr.setLayoutManager(new GridLayoutManager(this, 6));
        rvTestResultRr.setAdapter(new ExplainAdapter());

    }


    /**
     * Callback for the objective grid, receiving the clicked view and its adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public class TestResultAdapter extends RecyclerView.Adapter<TestResultAdapter.MyViewHolder> implements View.OnClickListener {
        /**
         * Stays null until setOnItemClickListener is called; until then onClick ignores taps.
         */
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            FrameLayout fl;
            ImageView iv;
            TextView tv;

            public MyViewHolder(View view) {
                super(view);
                fl = (FrameLayout) view.findViewById(R.id.fl_list_item);
                iv = (ImageView) view.findViewById(R.id.iv_list_item);
                tv = (TextView) view.findViewById(R.id.tv_list_item);
            }

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item view shares this adapter as its click listener; the position is carried
            // in the tag set in onBindViewHolder.
            View inflate = UIUtils.inflate(R.layout.list_item_test_result);
            MyViewHolder myViewHolder = new MyViewHolder(inflate);
            inflate.setOnClickListener(this);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            //--------------------选择题---------------------
            int isCorrect = mTestResultBean.getAnswers().get(position).getIsCorrect();
            // Only the value 1 shows the correct icon; any other value shows the wrong icon.
            if (isCorrect == 1) {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));
            } else {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));
            }
            holder.tv.setText("" + (position + 1));
            // The tag is reset on every bind so a recycled view reports its current position, not
            // an earlier one.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // The item count follows the answers list, so the adapter must not be attached before
            // mTestResultBean is set.
            return mTestResultBean.getAnswers().size();
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Unboxes the Integer tag stored in onBindViewHolder and passes it on as the
                // position.
                mOnItemClickListener.onItemClick(v, (int) v.getTag());
            }

        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

    }

    /**
     * Adapter for subjective records, using the list from mTestResultBean at construction time;
     * each item opens ExplainInfoActivity.
     */
    public class ExplainAdapter extends BaseQuickAdapter<TestResultBean.SubjectiveRecordBean, BaseViewHolder> {
        public ExplainAdapter() {
            super(R.layout.text_view_explain, mTestResultBean.getSubjectiveRecord());
        }

        @Override
        protected void convert(final BaseViewHolder helper, final TestResultBean.SubjectiveRecordBean item) {
            // The number continues after the objective questions: with 10 answers, the item at
            // layout position 0 shows 11.
            helper.setText(R.id.tv_not_read, "" + (mTestResultBean.getAnswers().size() + helper.getLayoutPosition() + 1));
            // A new listener is set on every bind. The final helper is read at click time, so the
            // rank reflects the item's current layout position.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(TestResultsActivity.this, ExplainInfoActivity.class);
                    intent.putExtra("titleName", "作业分析");
                    intent.putExtra("rank", "" + (mTestResultBean.getAnswers().size() + helper.getLayoutPosition() + 1));
                    intent.putExtra("answerUrl", item.getAnswerUrl());
                    intent.putExtra("questionId", item.getQuestionId());
                    // Unlike the objective grid, homeworkId and userId are passed here as ints.
                    intent.putExtra("homeworkId", exerciseId);
                    intent.putExtra("classId", UserPrefUtils.getClassesId());
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
            });
        }
    }
}
