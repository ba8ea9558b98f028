/*
 * Shows a student's result for one test. It reads the title and three ids from the launching
 * intent, requests the result from the server with a loading dialog, and parses the JSON reply
 * into a TestResultBean. From that bean it fills in the time spent against the suggested time, the
 * question count and the correct rate. It also builds a six-column grid with one numbered cell per
 * answer, marked right or wrong, and a tap on a cell opens that question's detail page. The
 * adapter and its click handler both read the bean stored by setView, so they only work after a
 * reply has arrived.
 */
package com.lorvitix.yifenceng.student.homepage1_3_5;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homework.bean.TestResultBean;
import com.lorvitix.yifenceng.student.http.HomewrokService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DoTestResultActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tv_test_result_time)
    TextView tvTestResultTime;
    @BindView(R.id.tv_test_result_count)
    TextView tvTestResultCount;
    @BindView(R.id.tv_test_result_correct)
    TextView tvTestResultCorrect;
    @BindView(R.id.rv_test_result)
    RecyclerView rvTestResult;
    @BindView(R.id.true_length)
    TextView trueLength;
    @BindView(R.id.ll_true)
    RelativeLayout llTrue;
    /**
     * Null until a successful reply reaches setView; the adapter is created only after this is
     * set, so its callbacks never see null.
     */
    private TestResultBean mStudentHomeworkInfo;
    private GridLayoutManager gridLayoutManager;
    private TestResultAdapter testResultAdapter;
    private String titleName;
    private Integer studentId;
    private Integer autonomyId;
    private Integer exerciseId;
    /**
     * Seconds spent on the test; setView splits it into whole minutes and leftover seconds for
     * display.
     */
    private int chronometerStr;
    private int min;
    private int ss;
    private String RecommendTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_do_test_result;
    }

    @Override
    public void initView() {

        // getExtra fills the title and the ids that initTitle and the network request read, so it
        // has to run before either of them.
        getExtra();

    }

    @Override
    public void initTitle() {
        toolbar.setTitle(titleName);
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initContent() {
        initUpNetData();
    }

    /**
     * A missing int extra becomes 0, and that 0 is sent to the server as is; a missing titleName
     * leaves the toolbar title null.
     */
    private void getExtra() {
        Intent intent = getIntent();
        titleName = intent.getStringExtra("titleName");
        studentId = intent.getIntExtra("studentId", 0);
        autonomyId = intent.getIntExtra("autonomyId", 0);
        exerciseId = intent.getIntExtra("exerciseId", 0);
    }

    /**
     * The dialog shown here is dismissed in both callbacks, whether the request fails or succeeds.
     */
    private void initUpNetData() {
        showDialog();
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomewrokService.class)
                .getStudentResult(studentId, autonomyId, exerciseId);
        HttpHelper.getInstance().post(call, new HttpCallback<String>(this) {
            @Override
            public void onFailure(int errorType, String message) {
                // On failure only the message is shown; the grid is never built and the result
                // fields keep their layout defaults.
                NToast.shortToast(DoTestResultActivity.this, message);
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, String bodyStr) {
                disMissDialog();
                String json = bodyStr;
                // Both a JSON error and any exception thrown inside setView are logged and shown to
                // the user as a short toast, since the dialog is already dismissed.
                try {
                    Gson gson = new Gson();
                    TestResultBean studentHomeworkInfo = gson.fromJson(json, TestResultBean.class);
                    setView(studentHomeworkInfo);
                } catch (Exception e) {
                    LogUtils.e(e);
                    NToast.shortToast(DoTestResultActivity.this, "数据加载失败");
                }
            }
        });
    }

    /**
     * Example: 125 seconds spent gives min 2 and ss 5, shown as "2分5秒/" plus the suggested minutes
     * and "分钟"; 45 seconds gives min 0, so only "45秒/…" is shown.
     */
    private void setView(TestResultBean studentHomeworkInfo) {
        mStudentHomeworkInfo = studentHomeworkInfo;
        RecommendTime = "" + studentHomeworkInfo.getData().getDetail().getSuggestTime();
        chronometerStr = studentHomeworkInfo.getData().getDetail().getSpentTime();
        min = chronometerStr / 60;
        ss = chronometerStr % 60;
        if (min > 0) {
            tvTestResultTime.setText(min + "分" + ss + "秒" + "/" + RecommendTime + "分钟");
        } else {
            tvTestResultTime.setText(ss + "秒" + "/" + RecommendTime + "分钟");
        }
        // The count is the number of answers, which is also the number of cells in the grid.
        tvTestResultCount.setText("(" + studentHomeworkInfo.getData().getAnswers().size() + "题" + ")");


        // Six cells per row, so for example 14 answers fill two full rows and put 2 cells in a
        // third.
        gridLayoutManager = new GridLayoutManager(this, 6);
        rvTestResult.setLayoutManager(gridLayoutManager);
        // A new adapter is built for each reply, and it reads the bean through the activity field
        // instead of holding its own copy.
        testResultAdapter = new TestResultAdapter();
        rvTestResult.setAdapter(testResultAdapter);


        // data is the zero-based position from the cell's tag; rank is sent one-based as a string,
        // matching the number shown in the cell.
        testResultAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int data) {
                Intent intent = new Intent();
                intent.setClass(DoTestResultActivity.this, QuestionInfoStudentActivity.class);

                intent.putExtra("titleName", "作业分析");
                intent.putExtra("rank", "" + (data + 1));
                intent.putExtra("studentAnswer", mStudentHomeworkInfo.getData().getAnswers().get(data).getAnswer());
                intent.putExtra("questionId", mStudentHomeworkInfo.getData().getAnswers().get(data).getQuestionId());
                startActivity(intent);
            }
        });
        // The correct rate is shown as the server gives it, with a percent sign appended.
        tvTestResultCorrect.setText(mStudentHomeworkInfo.getData().getDetail().getCorrectRag() + "%");
    }


    /**
     * One click handler serves every cell, and onBindViewHolder stores each cell's position in its
     * tag so the handler can tell cells apart.
     */
    public class TestResultAdapter extends RecyclerView.Adapter<TestResultAdapter.MyViewHolder> implements View.OnClickListener {
        private OnRecyclerViewItemClickListener mOnItemClickListener = null;

        @Override
        public TestResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = UIUtils.inflate(R.layout.list_item_test_result);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            view.setOnClickListener(this);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(TestResultAdapter.MyViewHolder holder, int position) {
            // Only 1 counts as correct; any other value shows the wrong-answer icon.
            if (mStudentHomeworkInfo.getData().getAnswers().get(position).getIsCorrect() == 1) {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_zhengque));
            } else {
                holder.iv.setImageDrawable(UIUtils.getDrawable(R.drawable.test_result_cuowu));
            }
            // Cells are numbered from 1 while positions start at 0.
            holder.tv.setText("" + (position + 1));
            // Set on every bind because a recycled view may now show another position, and onClick
            // reads this tag.
            holder.itemView.setTag(position);
        }

        @Override
        public int getItemCount() {
            // Reads the size live from the stored bean, so the grid always matches the answers
            // list setView saved.
            return mStudentHomeworkInfo.getData().getAnswers().size();
        }

        @Override
        public void onClick(View v) {
            // Clicks before a listener is set are ignored; setView sets one right after attaching
            // the adapter.
            if (mOnItemClickListener != null) {
                // 注意这里使用getTag方法获取position
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        }

        public void setOnItemClickListener(
                OnRecyclerViewItemClickListener listener) {
            this.mOnItemClickListener = listener;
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
    }

    /**
     * data is the zero-based position of the tapped cell in the answers list.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int data);
    }

}
