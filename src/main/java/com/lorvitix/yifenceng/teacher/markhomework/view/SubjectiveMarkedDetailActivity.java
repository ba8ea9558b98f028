/*
 * Shows how one subjective question's answers have been marked. getData reads a JSON list of
 * answer records from the launching Intent and splits it into unmarked records and marked ones,
 * and sorts the marked ones into right, half-right and wrong by verdict. initView then shows a
 * count for each group and lists each group in its own seven-column grid. Tapping a record opens a
 * marking screen with the relevant list as JSON. When a MarkHomeworkEvent reaches
 * onEventMainThread, the lists are reloaded from the server and the counts and grids are updated.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.eventbusbean.MarkHomeworkEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.QuestionService;
import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean.SubjectiveDetailBean;
import com.lorvitix.yifenceng.teacher.markhomework.adapter.SubjectiveMarkedDetailAdapter;
import com.lorvitix.yifenceng.teacher.markhomework.model.SubjectiveMarkedDetailBean;
import com.lorvitix.yifenceng.teacher.teacherscanquestion.HomeworkQuestionsActivity;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.permission.PermissionCallback;
import com.lorvitix.yifenceng.utils.permission.PermissionConfig;
import com.lorvitix.yifenceng.utils.permission.PermissionHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The base class calls getLayoutId, initView, initTitle and initListener; initView reads the
 * Intent through getData, so toolbar title and lists are ready before anything is shown.
 */
public class SubjectiveMarkedDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_mark_num)
    TextView tvMarkNum;
    @BindView(R.id.tv_marked_num)
    TextView tvMarkedNum;
    @BindView(R.id.tv_right_num)
    TextView tvRightNum;
    @BindView(R.id.tv_right_half_num)
    TextView tvRightHalfNum;
    @BindView(R.id.tv_error_num)
    TextView tvErrorNum;
    @BindView(R.id.iv_icon_right)
    ImageView ivRight;
    @BindView(R.id.iv_wrong)
    ImageView ivWrong;
    @BindView(R.id.iv_half)
    ImageView ivHalf;

    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.rv_right_half)
    RecyclerView rvRightHalf;
    @BindView(R.id.rv_error)
    RecyclerView rvError;

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.rl_right_half)
    RelativeLayout rlRightHalf;

    /**
     * Full parsed record list from the Intent; it is only read inside getData and is not updated
     * on refresh.
     */
    private List<SubjectiveDetailBean.SubjectiveRecord> mData;
    /**
     * Records whose markStatus is 0. Starts as an empty list, but a refresh replaces it with the
     * server's unread list, which may be null.
     */
    private List<SubjectiveDetailBean.SubjectiveRecord> markList = new ArrayList<>();
    /**
     * Every record with a nonzero markStatus, whatever its verdict, so it can hold records that
     * appear in none of the three verdict lists.
     */
    private List<SubjectiveDetailBean.SubjectiveRecord> markedList = new ArrayList<>();
    /**
     * Verdict buckets: 1 goes to rightList, 2 to halfList, 0 to wrongList. Each is handed to its
     * adapter and later cleared and refilled in place on refresh.
     */
    private List<SubjectiveDetailBean.SubjectiveRecord> rightList = new ArrayList<>();
    private List<SubjectiveDetailBean.SubjectiveRecord> halfList = new ArrayList<>();
    private List<SubjectiveDetailBean.SubjectiveRecord> wrongList = new ArrayList<>();
    private SubjectiveMarkedDetailAdapter markAdapter;
    private SubjectiveMarkedDetailAdapter rightAdapter;
    private SubjectiveMarkedDetailAdapter halfAdapter;
    private SubjectiveMarkedDetailAdapter wrongAdapter;
    /**
     * Each section flag starts true, so the first tap on a section header runs its dismiss method
     * and collapses it.
     */
    private boolean isShowRight = true;
    private boolean isShowHalf = true;
    private boolean isShowWrong = true;
    /**
     * Read from the Intent with 0 as the default; exerciseId and questionId are the keys for the
     * refresh request.
     */
    int exerciseId;
    private int questionId; //题目的id
    String myClassId;
    String titleName;
    /**
     * Question number from the Intent, default 1; used in the toolbar title and passed to every
     * screen this activity opens.
     */
    int order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subjective_marked_detail;
    }

    @Override
    public void initView() {
        // Must run first, because the counts and adapters below read the lists that getData fills.
        getData();
        tvMarkNum.setText("(" + markList.size() + "人)");
        // The marked count adds the three buckets rather than using markedList.size(); a marked
        // record with verdict 3 would be left out of this number.
        tvMarkedNum.setText("(" + (wrongList.size() + rightList.size() + halfList.size()) + "人)");
        tvRightNum.setText("(" + rightList.size() + "人)");
        tvRightHalfNum.setText("(" + halfList.size() + "人)");
        tvErrorNum.setText("(" + wrongList.size() + "人)");


        // Each adapter is built over one of the bucket lists, so filling those lists before this
        // point decides what the grids first show.
        markAdapter = new SubjectiveMarkedDetailAdapter(this, markList);
        rightAdapter = new SubjectiveMarkedDetailAdapter(this, rightList);
        halfAdapter = new SubjectiveMarkedDetailAdapter(this, halfList);
        wrongAdapter = new SubjectiveMarkedDetailAdapter(this, wrongList);

        recyclerview.setAdapter(markAdapter);
        rvRight.setAdapter(rightAdapter);
        rvRightHalf.setAdapter(halfAdapter);
        rvError.setAdapter(wrongAdapter);

        // Every grid uses seven columns; with 15 records a grid has three rows (7, 7, 1).
        recyclerview.setLayoutManager(new GridLayoutManager(this, 7));
        rvRight.setLayoutManager(new GridLayoutManager(this, 7));
        rvRightHalf.setLayoutManager(new GridLayoutManager(this, 7));
        rvError.setLayoutManager(new GridLayoutManager(this, 7));

        // Sends the whole marked list plus the tapped record's id, so the next screen can find
        // that record among all marked answers, not just the right ones.
        rightAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                String json = JSONUtil.toJSON(markedList);
                Intent intent = new Intent(SubjectiveMarkedDetailActivity.this,
                        MarkedHomeworkActivity.class);
                intent.putExtra("json", json);
                intent.putExtra("order", order);
                intent.putExtra("id", rightAdapter.getItem(postion).getId());
                startActivity(intent);
            }
        });

        // Same as the right grid: the full marked list goes along, and the tapped half-right
        // record is picked out by id.
        halfAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                String json = JSONUtil.toJSON(markedList);
                Intent intent = new Intent(SubjectiveMarkedDetailActivity.this,
                        MarkedHomeworkActivity.class);
                intent.putExtra("json", json);
                intent.putExtra("order", order);
                intent.putExtra("id", halfAdapter.getItem(postion).getId());
                startActivity(intent);
            }
        });

        // Same again for wrong answers; only the adapter the id comes from differs.
        wrongAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                String json = JSONUtil.toJSON(markedList);
                Intent intent = new Intent(SubjectiveMarkedDetailActivity.this,
                        MarkedHomeworkActivity.class);
                intent.putExtra("json", json);
                intent.putExtra("order", order);
                intent.putExtra("id", wrongAdapter.getItem(postion).getId());
                startActivity(intent);
            }
        });


        // markList is never null at this point because it starts as an empty list. The mark button
        // is only disabled here; no shown code enables it again.
        if (markList == null || markList.size() == 0) {
            tvMark.setEnabled(false);
        }
        // Unlike the marked grids, this sends a list index ("position") rather than an id, so the
        // receiver must index the same markList order.
        markAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                String json = JSONUtil.toJSON(markList);
                Intent intent = new Intent(SubjectiveMarkedDetailActivity.this,
                        MarkHomeworkActivity.class);
                intent.putExtra("json", json);
                intent.putExtra("order", order);
                intent.putExtra("position", postion);
                startActivity(intent);
            }
        });

    }

    /**
     * Example: records with markStatus 0 go to markList. markStatus 1 with verdict 2 goes to
     * markedList and halfList. markStatus 1 with verdict 3 goes only to markedList, because the
     * switch has no matching case.
     */
    private void getData() {
        exerciseId = getIntent().getIntExtra("exerciseId", 0);
        questionId = getIntent().getIntExtra("questionId", 0);
        titleName = getIntent().getStringExtra("titleName");
        myClassId = getIntent().getStringExtra("myClassId");
        LogUtils.e("param--------------exerciseId-----------" + exerciseId);
        LogUtils.e("param--------------questionId-----------" + questionId);
        String json = getIntent().getStringExtra("json");
        // The TypeToken keeps the generic element type so the JSON becomes a list of
        // SubjectiveRecord rather than untyped maps.
        mData = JSONUtil.fromJson(json, new TypeToken<List<SubjectiveDetailBean
                .SubjectiveRecord>>() {
        }.getType());
        order = getIntent().getIntExtra("order", 1);

        toolbar.setTitle("第" + order + "题");

        // The null check covers the case where parsing gives no list; then all groups stay empty
        // and every count shows zero.
        if (mData != null && mData.size() > 0) {
            for (SubjectiveDetailBean.SubjectiveRecord data : mData) {
                if (data.getMarkStatus() == 0) {
                    markList.add(data);
                } else {
                    markedList.add(data);
                    switch (data.getVerdict()) {
                        case 1:
                            rightList.add(data);
                            break;
                        case 2:
                            halfList.add(data);
                            break;
                        case 0:
                            wrongList.add(data);
                            break;
                    }
                }
            }
        }
    }

    /**
     * The left button closes the page. The right button opens the question details with the
     * exercise id turned into a String, and it passes order, not questionId, as currentQuestionId.
     */
    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setRightText("题目详情");
        toolbar.setRightOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SubjectiveMarkedDetailActivity.this, HomeworkQuestionsActivity.class);
                intent.putExtra("titleName", titleName);
                intent.putExtra("myClassId", myClassId);
                intent.putExtra("myHomeworkId", exerciseId + "");
                intent.putExtra("currentQuestionId", order);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {

    }

    /**
     * A single handler covers the mark button and the three collapsible section headers, picked by
     * view id.
     */
    @OnClick({R.id.tv_mark, R.id.rl_right, R.id.rl_right_half, R.id.rl_error})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mark:
                //判断手机的内存权限
                PermissionHelper.getInstance().checkPermission(SubjectiveMarkedDetailActivity
                        .this, new PermissionCallback() {
                    @Override
                    public void onGuaranteeItem(String permission, int result) {

                    }

                    @Override
                    public void onSuccess() {
                        // Checked again because this callback runs later than the click, and a
                        // refresh may have replaced markList with null or an empty list.
                        if (markList != null && markList.size() > 0) {
                            //默认点击第一个
                            String json = JSONUtil.toJSON(markList);
                            Intent intent = new Intent(SubjectiveMarkedDetailActivity.this,
                                    MarkHomeworkActivity.class);
                            intent.putExtra("json", json);
                            intent.putExtra("order", order);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onDenyItem(String permission, int result) {

                    }
                }, PermissionConfig.STORAGE);

                break;
            // Each header toggles its own grid using its own flag; the three sections do not
            // affect one another.
            case R.id.rl_right:
                if (!isShowRight) {
                    showRight();
                } else {
                    dismissRight();
                }
                break;
            case R.id.rl_right_half:
                if (!isShowHalf) {
                    showHalf();
                } else {
                    dismissHalf();
                }
                break;
            case R.id.rl_error:
                if (!isShowWrong) {
                    showWrong();
                } else {
                    dismissWrong();
                }
                break;
        }
    }

    /**
     * Each show/dismiss pair keeps three things in step: the flag, the grid's visibility, and the
     * arrow icon (down when collapsed, up when expanded).
     */
    private void dismissWrong() {
        isShowWrong = false;
        rvError.setVisibility(View.GONE);
        ivWrong.setImageResource(R.drawable.arrow_down);
    }

    private void showWrong() {
        isShowWrong = true;
        rvError.setVisibility(View.VISIBLE);
        ivWrong.setImageResource(R.drawable.arrow_up);
    }

    private void dismissHalf() {
        isShowHalf = false;
        rvRightHalf.setVisibility(View.GONE);
        ivHalf.setImageResource(R.drawable.arrow_down);
    }

    private void showHalf() {
        isShowHalf = true;
        rvRightHalf.setVisibility(View.VISIBLE);
        ivHalf.setImageResource(R.drawable.arrow_up);
    }

    private void dismissRight() {
        isShowRight = false;
        rvRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.arrow_down);
    }

    private void showRight() {
        isShowRight = true;
        rvRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.arrow_up);
    }

    //接收批改成功的刷新页面的操作
    public void onEventMainThread(MarkHomeworkEvent event) {
        //接口请求，批改成功刷新本页面
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this,
                QuestionService.class).getReadSubjectiveQuestionDetail(exerciseId, questionId);
        // Reloads the same question using the exerciseId and questionId read in getData. onFailure
        // is empty, so a failed request leaves the page as it was.
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<SubjectiveMarkedDetailBean>>
                (this) {
            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<SubjectiveMarkedDetailBean> data) {
                // Code 0 counts as success. markedList and markList are replaced by the server's
                // read and unread lists, so either may now be null.
                if (data != null && data.getCode() == 0) {
                    markedList = data.getData().getReadList();
                    markList = data.getData().getUnReadList();

                    // The buckets are cleared in place and rebuilt from the read list alone;
                    // markStatus is not checked again, so the server's split into read and unread
                    // decides which records are marked.
                    wrongList.clear();
                    rightList.clear();
                    halfList.clear();
                    if (markedList != null && markedList.size() > 0) {
                        for (SubjectiveDetailBean.SubjectiveRecord readData : markedList) {
                            switch (readData.getVerdict()) {
                                case 1:
                                    rightList.add(readData);
                                    break;
                                case 2:
                                    halfList.add(readData);
                                    break;
                                case 0:
                                    wrongList.add(readData);
                                    break;
                            }
                }
            }

                    // A null unread list shows "(0人)" instead of failing on size(); the same null
                    // is still handed to markAdapter.setData below.
                    if (markList == null) {
                        tvMarkNum.setText("(0人)");
                    }else{
                        tvMarkNum.setText("(" + markList.size() + "人)");
                    }
                    tvMarkedNum.setText("(" + (wrongList.size() + rightList.size() + halfList.size()) + "人)");
                    tvRightNum.setText("(" + rightList.size() + "人)");
                    tvRightHalfNum.setText("(" + halfList.size() + "人)");
                    tvErrorNum.setText("(" + wrongList.size() + "人)");
                    // Each adapter gets its refreshed list. For the verdict adapters this is the
                    // same list object that was just cleared and refilled.
                    markAdapter.setData(markList);
                    rightAdapter.setData(rightList);
                    halfAdapter.setData(halfList);
                    wrongAdapter.setData(wrongList);
                    // The button can be disabled here after a refresh leaves nothing unmarked, but
                    // this path never enables it again when unmarked records come back.
                    if (markList == null || markList.size() == 0) {
                        tvMark.setEnabled(false);
                    }
                }
            }
        });
    }
}
