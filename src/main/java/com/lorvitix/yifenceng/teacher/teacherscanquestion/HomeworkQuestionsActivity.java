/*
 * Shows a homework's questions one per page in a horizontally snapping list, with counters for the
 * current position and the total. initContent reads the homework id, class id, title and starting
 * position from the intent, then starts a chain of three requests, each launched from the previous
 * one's success. The first fills mSingleQuestionBean, the second attaches answer details to
 * matching questions, and the third attaches correct counts and user lists before the list is
 * built. updateToolbar keeps the 1-based currentIndex in step with the adapter and counters.
 */
package com.lorvitix.yifenceng.teacher.teacherscanquestion;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.bean.ExerciseAnswerBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.retrofit.service.HomeService;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.adapter.HomeworkQuestionsAdapter;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.bean.TrueUserListBean;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 作业的题目的左右滑动界面
 */
public class HomeworkQuestionsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView questionRv;

    private HomeworkQuestionsAdapter mAdapter;
    private Intent intent;
    /**
     * 1-based position of the question on screen; the adapter receives this value minus one.
     */
    private int currentIndex;
    /**
     * Created by the first request and enriched in place by the next two; the adapter is built on
     * its list.
     */
    private QuestionInfo mSingleQuestionBean;
    public BaseListBean<ExerciseAnswerBean> listBean;

    @BindView(R.id.iv_up_question)
    ImageView ivUpQuestion;
    @BindView(R.id.tv_done_count)
    TextView tvDoneCount;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.iv_down_question)
    ImageView ivDownQuestion;
    private String myHomeworkId, myClassId;


    @Override
    protected void initContent() {
        intent = getIntent();
        String titleName = intent.getStringExtra("titleName");
        myClassId = intent.getStringExtra("myClassId");
        myHomeworkId = intent.getStringExtra("myHomeworkId");
        // Used below as a 1-based list position, not as an id; it is 0 when the extra is absent.
        currentIndex = intent.getIntExtra("currentQuestionId", 0);

        toolbar.setTitle(titleName);
        // The listener finishes this activity, but only by way of the event-logging aspect.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        initNetData();


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_homework_questions;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected String eventCollect() {
        return "24";
    }

    private void initNetData() {
        // The second request's success dismisses this dialog before the third request is posted,
        // so the third request runs without it. Any failure or non-zero code earlier also
        // dismisses it.
        showDialog(this, "");
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, HomeService.class).getQuestionInfo(myHomeworkId, "1", "10000");
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<QuestionInfo>>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<QuestionInfo> data) {
                {
                    try {
                        // Any other result, or an exception while storing it, ends the chain here,
                        // so the question list is never built.
                        if (data.getCode() == 0 && data.getData() != null) {
                            mSingleQuestionBean = data.getData();
                            getExerciseAnswerDetail();

                        } else {
                            disMissDialog();
                        }
                    } catch (Exception e) {
                        disMissDialog();
                        LogUtils.e(e);
                    }
                }
            }
        });
    }

    /**
     * 获取答案选项和学生，这里是为了合成最终的数据源,
     */
    private void getExerciseAnswerDetail() {
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, ExerciseService.class).getOptionSumAndUser(myHomeworkId, myClassId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<ExerciseAnswerBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ExerciseAnswerBean> data) {
                disMissDialog();
                if (data.getCode() == 0 && data.getData() != null) {
                    try {
                        listBean = data;
                        // Each answer is linked to the first question with the same numeric id,
                        // and the search stops there. Answers with no matching question stay only
                        // in listBean.
                        for (ExerciseAnswerBean bean : data.getData()) {
                            for (QuestionInfo.ListBean dataBean : mSingleQuestionBean.getList()) {
                                // getId is parsed as an int. A non-numeric id throws
                                // NumberFormatException, which is caught below and skips
                                // getTrueLength, so the list is never shown.
                                if (bean.getQuestionId() == Integer.parseInt(dataBean.getId())) {
                                    dataBean.setExerciseAnswerBean(bean);
                                    break;
                                }
                            }
                        }

                        getTrueLength();

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getTrueLength() {
        // 科目id
        int mSubjectId = SubjectUtil.getInstance().getSubjectId();
        Integer mQuestionId = null;
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this, ExerciseService.class)
                .getOptionSum(mSubjectId, myHomeworkId, mQuestionId, myClassId);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseListBean<TrueUserListBean>>(this) {
            @Override
            public void onFailure(int code, String message) {
                disMissDialog();
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<TrueUserListBean> data) {
                disMissDialog();
                // Each returned entry copies its correct count and user list to the first question
                // with an equal id. Questions that get no entry keep the values they already had.
                if (data.getCode() == 0 && data.getData() != null && data.getData().size() != 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        for (int j = 0; j < mSingleQuestionBean.getList().size(); j++) {
                            if (data.getData().get(i).getQuestionId().equals(mSingleQuestionBean.getList().get(j).getId())) {
                                mSingleQuestionBean.getList().get(j).setTrueLength(data.getData().get(i).getCorrectNum());
                                mSingleQuestionBean.getList().get(j).setUserList(data.getData().get(i).getUserList());

                                break;
                            }
                        }
                    }
                }
                // Runs even when this response has a non-zero code or an empty list, so the
                // questions still appear without correct counts; only onFailure skips it.
                initRecyclerView();

            }
        });


    }

    /**
     * Sets up horizontal paging over the merged question list, jumps to the starting question and
     * tracks the position as the user swipes.
     */
    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  // 横向显示
        questionRv.setLayoutManager(linearLayoutManager);
        //吸附到每个item 类似viewpage的效果但没有过度滑动的效果
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(questionRv);
        mAdapter = new HomeworkQuestionsAdapter(this, mSingleQuestionBean.getList());
        questionRv.setAdapter(mAdapter);
        // 跳转到传入的题目
        if (currentIndex > 0) {
            // Converts the 1-based position to an adapter index. For example, a start of 3 scrolls
            // to position 2, and the counter shows 3.
            questionRv.scrollToPosition(currentIndex - 1);
        } else {
            // A zero or negative start falls back to the first question, so the counter starts at
            // 1.
            currentIndex = 1;
        }
        LogUtils.e("HttpHelper-----------currentIndex---" + currentIndex);
        questionRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // With position 4 fully visible, currentIndex becomes 5. If no item is fully
                    // visible, the manager returns -1, currentIndex becomes 0, and the range check
                    // below skips the toolbar update.
                    currentIndex = lastVisibleItem + 1;
                    if (lastVisibleItem < mSingleQuestionBean.getList().size() && lastVisibleItem >= 0) {
                        updateToolbar();
                    }
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    }
                }
            }
        });
        updateToolbar();

    }

    /**
     * Passes currentIndex to the adapter as a 0-based index and writes the total and current
     * number into the counters. The null checks cover views that the view binding's unbind has
     * already cleared.
     */
    private void updateToolbar() {
        try {
            if (mAdapter != null) {
                mAdapter.setIndex(currentIndex - 1);
            }
            if (tvTotalCount != null && tvDoneCount != null) {
                tvTotalCount.setText(mSingleQuestionBean.getList().size() + "");
                tvDoneCount.setText(String.valueOf(currentIndex));
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failed update leaves whatever was already on
            // screen.
            e.printStackTrace();
        }

    }
}
