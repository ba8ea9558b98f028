/*
 * Shows marked subjective answer records in a horizontal list that snaps one item per swipe. The
 * records arrive as JSON in the intent, and the list starts at the record whose id matches the
 * "id" extra. Each time a scroll settles, the last fully visible item becomes position, and
 * updateName shows that record's name and verdict and copies its questionId.
 * MarkedHomeworkDetailListener reads questionId and order at click time, so the detail screen
 * follows the current record.
 */
package com.lorvitix.yifenceng.teacher.markhomework.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.analyse.module.ExerciseAnalysisBean;
import com.lorvitix.yifenceng.teacher.markhomework.adapter.MarkedAdapter;
import com.lorvitix.yifenceng.utils.JSONUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 已阅试卷
 */
public class MarkedHomeworkActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.ll_right)
    LinearLayout llRight;

    @BindView(R.id.ll_wrong)
    LinearLayout llWrong;

    @BindView(R.id.ll_half)
    LinearLayout llHalf;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.rl_catalog)
    RelativeLayout rlCatalog;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_index)
    TextView tvIndex;

    @BindView(R.id.iv_rightarrow)
    ImageView ivRightArrow;

    /**
     * Parsed from the "json" extra; position indexes into it.
     */
    private List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord> list;

    private int position;

    int questionId;

    /**
     * From the "order" extra, default 1; shown in the toolbar title and forwarded to the detail
     * screen.
     */
    int order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_marked_homework;
    }

    @Override
    public void initView() {
        getData();
    }

    /**
     * The final updateName call makes the header match the start record before any scroll happens.
     */
    private void getData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        int id = intent.getIntExtra("id", 0);
        order = getIntent().getIntExtra("order", 1);
        toolbar.setTitle("第" + order + "题");
        // The anonymous TypeToken subclass captures the full List of SubjectiveRecord type, which
        // a plain class literal cannot express because of generic erasure.
        list = JSONUtil.fromJson(json, new TypeToken<List<ExerciseAnalysisBean.SubjectiveDetailBean.SubjectiveRecord>>() {
        }.getType());
        MarkedAdapter mAdapter = new MarkedAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerview);
        recyclerview.setAdapter(mAdapter);

        // Linear search for the record with the requested id; with no match, position stays 0.
        // Example: ids 5, 9, 12 and id 9 give position 1.
        position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (id == list.get(i).getId()) {
                position = i;
                break;
            }
        }
        // An id of 0, which is also the default when the extra is missing, always starts at the
        // first record, even if some record's id is 0.
        if (id == 0) {
            position = 0;
            recyclerview.scrollToPosition(0);
        } else {
            recyclerview.scrollToPosition(position);
        }
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    position = lastVisibleItem;
                    // findLastCompletelyVisibleItemPosition returns -1 when no item is fully
                    // visible, and this range check keeps updateName from indexing list with it.
                    if (position < list.size() && position >= 0) {
                        updateName();
                    }
                    if (lastVisibleItem == (totalItemCount - 1) && isSlidingToLast) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        updateName();
    }

    /**
     * Precondition: position indexes an existing record in list. The null checks skip the whole
     * update, questionId included, while any of the bound views is missing.
     */
    private void updateName() {
        if (tvName != null && llRight != null && llWrong != null && llHalf != null) {
            questionId = list.get(position).getQuestionId();
            tvName.setText(list.get(position).getRealname() + " 答题纸");
            // All three markers are hidden first so at most one shows; a verdict outside 0 to 2
            // leaves all hidden. Example: verdict 2 shows llHalf only.
            llRight.setVisibility(View.GONE);
            llWrong.setVisibility(View.GONE);
            llHalf.setVisibility(View.GONE);
            // 0: wrong, 1: right, 2: half right
            switch (list.get(position).getVerdict()) {
                case 0:
                    llWrong.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    llRight.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llHalf.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new MarkedHomeworkBackListener(this));
        toolbar.setRightText("题目详情");
        toolbar.setRightOnClickListener(new MarkedHomeworkDetailListener(this));
    }

    @Override
    public void initListener() {

    }
}
