/*
 * Shows a student's result report for one homework exercise: time spent, class ranking,
 * choice-question correct rate and answer grids for single-choice, multiple-choice and subjective
 * questions. The exercise, class and user ids are read from the launching intent, and the
 * finish-info request is built from them. On a successful reply the header and the single-choice
 * grid are filled first, then the multiple-choice grid, then the subjective grid. Question numbers
 * run on across the grids, so each later grid numbers from the item counts of the grids before it.
 * Tapping a cell opens a question-detail screen with the question id, the student's answer and
 * that running number.
 */
package com.lorvitix.yifenceng.student.homeworkreport;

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

import butterknife.BindString;
import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.student.activity.StudentTrueActivity;
import com.lorvitix.yifenceng.student.bean.HomeworkResultBean;
import com.lorvitix.yifenceng.student.homepage.testmyself.activity.ExplainInfoActivity;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.circle_progress.CircleProgressView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HomeworkResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_test_result_count)
    TextView tvTestResultCount;
    @BindView(R.id.ll_answer_card)
    LinearLayout llAnswerCard;
    @BindView(R.id.ll_subjective_card)
    LinearLayout llSubjectiveCard;
    @BindView(R.id.tv_subjective_count)
    TextView tvSubjectiveCount;
    @BindView(R.id.rv_test_result)
    RecyclerView rvTestResult;
    @BindView(R.id.rv_subjective_result)
    RecyclerView rvSubjectiveResult;
    @BindView(R.id.ll_more_answer_card)
    LinearLayout llMoreAnswerCard;
    @BindView(R.id.rv_test_more_result)
    RecyclerView rvTestMoreResult;
    @BindView(R.id.tv_test_result_count_more)
    TextView tvTestResultCountMore;
    @BindView(R.id.tv_time_range)
    TextView tvTimeRange;
    @BindView(R.id.tv_test_result_time)
    TextView tvTestResultTime;
    @BindView(R.id.ll_used_time)
    LinearLayout llUsedTime;
    @BindView(R.id.iv_used_time)
    ImageView ivUsedTime;
    @BindView(R.id.tv_all_ranking)
    TextView tvAllRanking;
    @BindView(R.id.ll_all_ranking)
    LinearLayout llAllRanking;
    @BindView(R.id.iv_all_ranking)
    ImageView ivAllRanking;
    @BindView(R.id.ll_time_range)
    LinearLayout llTimeRange;
    @BindView(R.id.cr_view)
    CircleProgressView crView;
    @BindString(R.string.more_than_chioce)
    String moreThanChioce;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_class_rag)
    TextView tvClassRag;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    @BindView(R.id.rl_report)
    LinearLayout rlReport;
    private TestResultAdapter testResultAdapter;
    /**
     * Time spent on the exercise, split into minutes and seconds by initViews.
     */
    private int chronometerStr;
    private GridLayoutManager gridLayoutManager;
    private HomeworkResultBean mHomeworkResultBean;
    private int min, ss;
    /**
     * Filled by initData from intent extras and left at 0 when an extra is missing; item clicks do
     * nothing while exerciseId is 0.
     */
    int exerciseId, classId, userId;
    private String titleName;
    private MoreResultAdapter moreChioceAdapter;
    private SubjectiveResultAdapter subjectiveResultAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_result;
    }

    @Override
    public void initTitle() {
        toolbar.setTitle(titleName);
    }

    @Override
    public void initView() {
        // The intent extras are read here because initUpNetData builds its request from these ids.
        initData();
        crView.setText("选择题正确率");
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
     * Copies the title and the three ids out of the intent; later code relies on these fields and
     * never reads the intent again.
     */
    private void initData() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        classId = intent.getIntExtra("classId", 0);
        exerciseId = intent.getIntExtra("exerciseId", 0);
        userId = intent.getIntExtra("userId", 0);
    }

    /**
     * Requests the finish info for the current exercise, class and user, with a progress dialog up
     * until either callback runs. On failure the dialog is dismissed and the views keep their
     * layout defaults.
     */
    private void initUpNetData() {
        showDialog();
        Call<ResponseBody> mFinishIfo = ServiceHelper.getInstance().getService(HomeworkResultActivity.this, HomeService.class).getFinishIfo(exerciseId, classId, userId);
        HttpHelper.getInstance().post(mFinishIfo, new HttpCallback<BaseBean<HomeworkResultBean>>(HomeworkResultActivity.this) {
            @Override
            public void onFailure(int code, String msg) {
                disMissDialog();
            }
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<HomeworkResultBean> data) {
                disMissDialog();
                try{
                    // A reply only counts when its code is 0 and it carries data; anything else
                    // falls to the else branch, which shows zero counts and hides the answer and
                    // subjective cards.
                    if (data.getCode() == 0 && data.getData() != null) {
                        mHomeworkResultBean = data.getData();
                        // initViews must run before initMore and before the subjective adapter is
                        // built, because it creates testResultAdapter, whose item count both later
                        // grids use for their numbering.
                        initViews();
                        if (data.getData().getMultipleRecord() != null && data.getData().getMultipleRecord().size() > 0) {
                            // The multiple-choice header is the moreThanChioce format string
                            // filled with the record count, and the card is only shown when there
                            // is at least one record.
                            tvTestResultCountMore.setText(String.format(moreThanChioce, data.getData().getMultipleRecord().size()));
                            llMoreAnswerCard.setVisibility(View.VISIBLE);
                            rvTestMoreResult.setVisibility(View.VISIBLE);
                            initMore();
                        }
                        if (data.getData().getSubjectiveRecord() != null && data.getData().getSubjectiveRecord().size() > 0) {
                            // Built after initMore so that the adapter's constructor sees both
                            // choice adapters when it counts the questions before the subjective
                            // ones.
                            subjectiveResultAdapter = new SubjectiveResultAdapter(HomeworkResultActivity.this, data.getData().getSubjectiveRecord());
                            rvSubjectiveResult.setAdapter(subjectiveResultAdapter);
                            rvSubjectiveResult.setLayoutManager(new GridLayoutManager(HomeworkResultActivity.this, 6));
                            tvSubjectiveCount.setText("(" + data.getData().getSubjectiveRecord().size() + "题)");
                            llSubjectiveCard.setVisibility(View.VISIBLE);
                        } else {
                            tvSubjectiveCount.setText("(0题)");
                            llSubjectiveCard.setVisibility(View.GONE);
                        }
                    } else {
                        tvSubjectiveCount.setText("(0题)");
                        tvTestResultCount.setText("(0题)");
                        llAnswerCard.setVisibility(View.GONE);
                        llSubjectiveCard.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    LogUtils.e(e);
                }
            }
        });
    }

    /**
     * Fills the header from the detail block and sets up the single-choice grid from the answers
     * list. The grid and its adapter are created even when there are no answers, so
     * testResultAdapter is non-null once this has run.
     */
    private void initViews() {
        if (mHomeworkResultBean.getDetail() != null) {
            chronometerStr = mHomeworkResultBean.getDetail().getSpentTime();
            LogUtils.e("用时", chronometerStr + "");
            // The spent time is treated as seconds: 125 gives min 2 and ss 5, shown as "用时 2'5\"";
            // 45 gives min 0 and falls to the "00'" form, shown as "用时 00'45\"".
            min = chronometerStr / 60;
            ss = chronometerStr % 60;
            if (min > 0) {
                tvTestResultTime.setText("用时 " + min + "'" + ss + "\"");
            } else {
                tvTestResultTime.setText("用时 00'" + ss + "\"");
            }
            // A ranking below 1 hides the ranking row and the progress block; the ranking text is
            // still set below.
            if (mHomeworkResultBean.getDetail().getRanking() < 1){
                llAllRanking.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);
            }else {
                llAllRanking.setVisibility(View.VISIBLE);
                rlProgress.setVisibility(View.VISIBLE);
            }
            tvAllRanking.setText("班级排名 " + mHomeworkResultBean.getDetail().getRanking()  );
            tvAllRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent =new Intent();
                    // Opens the class result list for this exercise and class.
                    intent.setClass(HomeworkResultActivity.this, StudentTrueActivity.class);
                    intent.putExtra("exerciseId",exerciseId);
                    intent.putExtra("classId",classId);
                    startActivity(intent);
                }
            });
            tvTimeRange.setText("第" + mHomeworkResultBean.getDetail().getSubRanking() + "名");
            // The correct rate arrives as a fraction and is scaled to a percentage for the circle:
            // 0.75 becomes 75.0.
            crView.setCurrentValue((float )(mHomeworkResultBean.getDetail().getCorrectRag()*100.0));
            // The int cast truncates rather than rounds: 0.666 shows as 66%.
            tvClassRag.setText("班级平均正确率 " + (int)(mHomeworkResultBean.getExerciseInfo().getCorrectRangeInClass()*100.0) +"%");
        }
        // Shows the answer card only when the list is non-empty; the count text reads "(n题)".
        if (mHomeworkResultBean.getAnswers() != null && mHomeworkResultBean.getAnswers().size() > 0 ) {
            tvTestResultCount.setText("(" + mHomeworkResultBean.getAnswers().size() + "题)");
            llAnswerCard.setVisibility(View.VISIBLE);
        } else {
            tvTestResultCount.setText("(0题)");
            llAnswerCard.setVisibility(View.GONE);
        }
        gridLayoutManager = new GridLayoutManager(this, 6);
        rvTestResult.setLayoutManager(gridLayoutManager);
        testResultAdapter = new TestResultAdapter();
        rvTestResult.setAdapter(testResultAdapter);
        testResultAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Detail is only opened for a known exercise. The rank is the 1-based position,
                // and the answer and question id come from the same index in the answers list.
                if (exerciseId != 0) {
       LogUtils.e("HttpHelper----------------"+exerciseId);
                    Intent intent = new Intent();
                    intent.setClass(HomeworkResultActivity.this, QuestionInfoStudentActivity.class);
                    intent.putExtra("titleName", "作业分析");
                    intent.putExtra("rank", "" + (position + 1));
                    intent.putExtra("studentAnswer", mHomeworkResultBean.getAnswers().get(position).getAnswer());
                    intent.putExtra("questionId", mHomeworkResultBean.getAnswers().get(position).getQuestionId());
                    intent.putExtra("homeworkId", exerciseId + "");
                    intent.putExtra("classId", classId + "");
                    intent.putExtra("userId", userId + "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Click callback used by the two choice adapters; position is the adapter position read back
     * from the tag on the clicked view.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Single-choice grid over mHomeworkResultBean's answers list. Each created item view uses the
     * adapter itself as its click listener, and the bound position is stored in the view's tag so
     * onClick can report it.
     */
    public class TestResultAdapter extends RecyclerView.Adapter<MyViewHolder> implements View.OnClickListener {

        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.list_item_test_result);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            view.setOnClickListener(this);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // An isCorrect of 1 shows the correct icon; every other value shows the wrong icon.
            if (mHomeworkResultBean.getAnswers().get(position).getIsCorrect() == 1) {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));
            } else {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));
            }
            holder.tv.setText("" + (position + 1));
            // The tag is refreshed on every bind because recycled views move to new positions.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // A null answers list counts as zero items, so onBindViewHolder is never called for
            // it.
            if (mHomeworkResultBean.getAnswers() == null) {
                return 0;
            }
            return mHomeworkResultBean.getAnswers().size();
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }
    }

    /**
     * Multiple-choice grid over mHomeworkResultBean's multipleRecord list, with the same tag-based
     * click handling as TestResultAdapter. getItemCount has no null check; it is only created by
     * initMore, which runs only when that list is non-empty.
     */
    public class MoreResultAdapter extends RecyclerView.Adapter<MyViewHolder> implements View.OnClickListener {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.list_item_test_result);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            view.setOnClickListener(this);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            if (mHomeworkResultBean.getMultipleRecord().get(position).getIsCorrect() == 1) {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));
            } else {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));
            }
            // Numbers carry on after the single-choice questions: with 10 single-choice answers,
            // position 0 shows "11". With no single-choice adapter, numbering starts at 1.
            if (testResultAdapter == null) {
                holder.tv.setText("" + (position + 1));
            } else {
                holder.tv.setText("" + (testResultAdapter.getItemCount() + position + 1));
            }
            // The tag holds the position within this list, not the displayed number, because the
            // click handler indexes multipleRecord with it.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return mHomeworkResultBean.getMultipleRecord().size();
        }

        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        @Override
        public void onClick(View v) {

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }
    }

    /**
     * Sets up the six-column multiple-choice grid and its click handler; it is called after
     * initViews, so testResultAdapter is already set.
     */
    private void initMore() {
        moreChioceAdapter = new MoreResultAdapter();
        rvTestMoreResult.setLayoutManager(new GridLayoutManager(HomeworkResultActivity.this, 6));
        rvTestMoreResult.setAdapter(moreChioceAdapter);
        moreChioceAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (exerciseId != 0) {
                    Intent intent = new Intent();
                    intent.setClass(HomeworkResultActivity.this, QuestionInfoStudentActivity.class);
                    intent.putExtra("titleName", "作业分析");
                    //如果单选题存在
                    if (testResultAdapter != null){
                        // Same running number as the grid cell shows, so the detail screen and the
                        // grid agree.
                        intent.putExtra("rank", "" + (testResultAdapter.getItemCount() + position + 1));
                    }else{
                        intent.putExtra("rank", "" + (position + 1));
                    }

                    // Answer and question id are read from multipleRecord at the tapped position.
                    intent.putExtra("studentAnswer", mHomeworkResultBean.getMultipleRecord().get(position).getAnswer());
                    intent.putExtra("questionId", mHomeworkResultBean.getMultipleRecord().get(position).getQuestionId());
                    intent.putExtra("homeworkId", exerciseId + "");
                    intent.putExtra("classId", classId + "");
                    intent.putExtra("userId", userId + "");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Subjective grid over the subjectiveRecord list. chioceCount is the number of choice
     * questions before it, taken once in the constructor from the two choice adapters, so later
     * changes to those lists do not move its numbering.
     */
    class SubjectiveResultAdapter extends SimpleAdapter<HomeworkResultBean.SubjectiveRecordBean> {

        int chioceCount = 0;
        private SubjectiveResultAdapter(Context context, List<HomeworkResultBean.SubjectiveRecordBean> datas) {
            super(context, R.layout.item_homework_result_subjective, datas);
            chioceCount = getChioceCount();
        }

        @Override
        protected void convert(BaseViewHolder holder, final HomeworkResultBean.SubjectiveRecordBean item) {
            // All four markers are hidden first because held views are reused, and a marker left
            // visible from an earlier item would otherwise show.
            holder.getView(R.id.ll_not_mark).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_wrong).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_right).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_half).setVisibility(View.GONE);
            // A markStatus of 0 means not yet marked and shows the not-marked cell; otherwise
            // verdict 0, 1 and 2 show the wrong, right and half marker. Any other verdict leaves
            // every marker hidden.
            if (item.getMarkStatus() == 0) {
                holder.getView(R.id.ll_not_mark).setVisibility(View.VISIBLE);
                // With 10 single-choice and 3 multiple-choice questions chioceCount is 13, so the
                // first subjective item shows 14.
                holder.getTextView(R.id.tv_not_read).setText(String.valueOf(getPosition(item) + 1+chioceCount));
            } else {
                switch (item.getVerdict()) {
                    case 0:
                        holder.getTextView(R.id.tv_wrong).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_wrong).setText(String.valueOf(chioceCount + getPosition(item) + 1));
                        break;
                    case 1:
                        holder.getTextView(R.id.tv_right).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_right).setText(String.valueOf(chioceCount + getPosition(item) + 1));
                        break;
                    case 2:
                        holder.getTextView(R.id.tv_half).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_half).setText(String.valueOf(chioceCount + getPosition(item) + 1));
                        break;
                }
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(HomeworkResultActivity.this, ExplainInfoActivity.class);
                    intent.putExtra("titleName","作业分析");
                    //计算出当前题号
                    intent.putExtra("rank",String.valueOf(chioceCount+getPosition(item)+1));
                    // An unmarked item sends its answer URL; a marked item sends its mark URL
                    // instead.
                    if (item.getMarkStatus() == 0){
                        intent.putExtra("answerUrl",item.getAnswerUrl());
                    }else{
                        intent.putExtra("answerUrl",item.getMarkUrl());
                    }
                    intent.putExtra("markState",item.getMarkStatus());
                    intent.putExtra("questionId",item.getQuestionId());
                    // These extras go out as ints and the class id comes from UserPrefUtils,
                    // whereas the choice grids send the intent's ids as strings.
                    intent.putExtra("homeworkId",exerciseId);
                    intent.putExtra("classId",UserPrefUtils.getClassesId());
                    intent.putExtra("userId",userId);
                    startActivity(intent);
                }
            });
        }

        /**
         * Sums the item counts of whichever choice adapters exist; a null adapter adds nothing.
         */
        private int getChioceCount() {
            int count = 0;
            if (testResultAdapter != null){
                count += testResultAdapter.getItemCount();
            }
            if (moreChioceAdapter != null){
                count += moreChioceAdapter.getItemCount();
            }
            return count;
        }
    }


    /**
     * Holder for a single grid cell of list_item_test_result, keeping the frame, the result icon
     * and the number text so binding does not search the view again.
     */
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


}
