/*
 * Shows a class's accuracy ranking for one exercise, fetched page by page. initData reads
 * exerciseId and classId from the Intent and calls getNetData, which requests page mCurrentPage of
 * pageSize rows. It parses the JSON into HomewrokRankingsBean and passes the rows to showData.
 * showData appends them to TrueListAdapter, sets the footer, empty or no-more state, and fills the
 * header from the row whose userId matches getUserBean(). onRefresh and onReqMore set isRefresh or
 * isLoadMore before requesting, so dismissProgress knows which spinner to stop.
 */
package com.lorvitix.yifenceng.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.common.InitInterface;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homework.bean.HomewrokRankingsBean;
import com.lorvitix.yifenceng.student.http.HomewrokService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.NToast;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 班级正确率排名界面
 */

public class StudentTrueActivity extends BaseActivity implements InitInterface, YiMathRecyclerView.LoadingListener {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_true_total)
    TextView tvTrueTotal;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.ll_head_view)
    LinearLayout llHeadView;
    private CircleImageView civHead_head;
    private TextView tv_name_head;
    private TextView tv_my_ranking_head;
    private TextView tv_true_total_head;
    private TextView tv_class_all_head;
    private TextView tv_use_time_head;
    private LinearLayout headView;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    private TrueListAdapter mAdapter;
    private ArrayList arrayList;
    /**
     * Page number sent with each request, starting at 1. onRefresh resets it to 1, onReqMore
     * increments it, and a failed load-more decrements it back.
     */
    private int mCurrentPage = 1;
    /**
     * Rows per page. In showData, a page shorter than this marks the end of the list.
     */
    private int pageSize = 10;
    /**
     * Set by onRefresh and onReqMore and cleared in dismissProgress after it stops the matching
     * spinner. onFailure also reads isLoadMore to undo the page increment.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Holds only the most recently parsed response.
     */
    private HomewrokRankingsBean mStudentListTureBean;
    private int studentRanking;
    /**
     * Both come from Intent extras, default to 0 when absent, and are sent with every request.
     */
    private int exerciseId;
    private int classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_true;
    }

    @Override
    public void initView() {
        toolbar.setTitle("班级正确率排名");
        // The listener keeps this activity and finishes it when the back button is tapped.
        toolbar.setLeftOnClickListener(new StudentTrueBackClickListener(this));
    }

    /**
     * Renders one ranking row per DataBean. The rank shown comes from the row's position in the
     * adapter, not from a server field.
     */
    private class TrueListAdapter extends SimpleAdapter<HomewrokRankingsBean.DataBean> {

        public TrueListAdapter(Context cxt, List<HomewrokRankingsBean.DataBean> lists) {
            super(cxt, R.layout.item_student_true, lists);
        }

        @Override
        protected void convert(BaseViewHolder viewHoder, HomewrokRankingsBean.DataBean data) {
            //区别颜色
            int position = getPosition(data);

            TextView tv_name = viewHoder.getTextView(R.id.tv_name);
            TextView tv_true_total = viewHoder.getTextView(R.id.tv_true_total);
            TextView tv_use_time = viewHoder.getTextView(R.id.tv_use_time);
            CircleImageView civHead = (CircleImageView) viewHoder.getView(R.id.iv_head);

            TextView tv_hanking = viewHoder.getTextView(R.id.tv_hanking);

            try {
                //排名
                tv_hanking.setText((position + 1) + "");
                // The first three places get their own badges; every place from 4 on shares
                // ranking4. For example, position 0 shows "1" on ranking1, and position 3 shows
                // "4" on ranking4.
                switch (position + 1) {
                    case 1:
                        tv_hanking.setBackgroundResource(R.drawable.ranking1);
                        break;
                    case 2:
                        tv_hanking.setBackgroundResource(R.drawable.ranking2);
                        break;
                    case 3:
                        tv_hanking.setBackgroundResource(R.drawable.ranking3);
                        break;
                    default:
                        tv_hanking.setBackgroundResource(R.drawable.ranking4);
                        break;
                }
                tv_name.setText(data.getUser().getRealname());

                // The rate is scaled by 100 and truncated, so 0.876 gives 87.6 and then 87%.
                Integer range = (int) (data.getCorrectRag() * 100);
                tv_true_total.setText(range + "%");
                // Spent time is treated as whole seconds and split into minutes and seconds, so
                // 125 gives 2分5秒. Any exception while filling the row, such as a null user, is
                // logged and leaves the later fields unset.
                int time = Integer.valueOf(data.getSpentTime());
                int mi = time / 60;//分钟
                int se = time % 60;//秒

                tv_use_time.setText(mi + "分" + se + "秒");

                // If the avatar fails to load, Glide shows head_place_holder.
                Glide.with(StudentTrueActivity.this).load(data.getUser().getAvatar()).error(R.drawable.head_place_holder).into(civHead);
            } catch (Exception e) {
                LogUtils.e(e);
            }


        }
    }

    @Override
    protected String eventCollect() {
        return "53";
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        exerciseId = mIntent.getIntExtra("exerciseId", 0);
        classId = mIntent.getIntExtra("classId", 0);
        getNetData();
    }

    final void getNetData() {

        //显示进度
        showProgress();

        // The request carries exerciseId, classId and the page.
        Call<ResponseBody> responseBodyCall = ServiceHelper.getInstance().getService(this, HomewrokService.class).oneExerciseCorrectRinking(exerciseId, classId, mCurrentPage, pageSize);

        // HttpHelper sends the call, and this HttpCallback receives the body as a String.
        HttpHelper.getInstance().post(responseBodyCall, new HttpCallback<String>(this) {
            @Override
            public void onSuccess(Response response, String data) {
                Gson gson = new Gson();

                // Each success replaces the previous bean; the rows already shown stay in the
                // adapter.
                mStudentListTureBean = gson.fromJson(data, HomewrokRankingsBean.class);

                //取消进度显示
                dismissProgress();

                // dismissProgress runs before showData, so the refresh or load-more flag is
                // already cleared when the rows are applied.
                showData(mStudentListTureBean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                // Undoing onReqMore's increment makes the next attempt ask for the same page
                // again. A failed refresh stays on page 1.
                if (isLoadMore) {
                    mCurrentPage--;
                }
                //取消进度显示
                NToast.shortToast(StudentTrueActivity.this, message);
                dismissProgress();
            }
        });

    }

    @Override
    public void initListener() {

        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // The adapter is created with a null list, and later pages are appended through addData.
        // showData writes into mAdapter, so this has to run before any response arrives.
        mAdapter = new TrueListAdapter(this, null);
        yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);

    }

    public void showData(List<HomewrokRankingsBean.DataBean> list) {


        if (list != null && list.size() > 0) {

            mAdapter.addData(list);
            // With pageSize 10, a first page of 7 rows hides the footer. A first page of 10 rows,
            // or any later non-empty page, shows it.
            if (list.size() < pageSize && mCurrentPage == 1) {
                //首行刷新，不到一页
                yimathView.hideFootLoading();
            } else {
                yimathView.showFootLoading();
            }

        } else {
            // An empty first page shows the empty view and hides the personal header. An empty
            // later page only marks the list as having no more rows.
            if (mCurrentPage == 1) {
                //数据为空
                yimathView.showEmpty();
                llHeadView.setVisibility(View.GONE);
            } else {
                yimathView.setNoMore();
            }

            return;
        }
        // Counts only the rows in this response.
        if (list.size() < pageSize) {
            // A page of 7 with pageSize 10 also sets no-more, even when the footer was just shown
            // for a later page.
            yimathView.setNoMore();
        }


        //            装配数据
        for (int i = 0; i < list.size(); i++) {
            LogUtils.e("记录的：" + getUserBean().getId());
            LogUtils.e("获取的：" + list.get(i).getUserId());
            // The row's userId is turned into text before it is compared with the user id. Every
            // matching row in this page overwrites the header fields.
            if (getUserBean().getId().equals(list.get(i).getUserId() + "")) {

                Glide.with(this).load(list.get(i).getUser().getAvatar()).error(R.drawable.head_place_holder).into(ivHead);
                tvName.setText(getUserBean().getRealname());

                Integer range = (int) (list.get(i).getCorrectRag() * 100);
                tvTrueTotal.setText(range + "%");
                // The rank is the row's position in mAdapter plus one. The total is the number of
                // rows loaded so far, not the size of the class.
                tvRange.setText(mAdapter.getPosition(list.get(i)) + 1 + "");
                tvTotal.setText("/" + mAdapter.getDatas().size());
                // Uses the same seconds-to-minutes split as the list rows; 125 shows 2分5秒.
                int time = Integer.valueOf(list.get(i).getSpentTime());
                int mi = time / 60;//分钟
                int se = time % 60;//秒

                tvUseTime.setText(mi + "分" + se + "秒");
            }

        }


    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showFailed(String msg) {
        //展示网络错误视图
        yimathView.showError();
        // Tapping the error view calls getNetData again with the current page and flags.
        yimathView.setErrorClick(new StudentTrueRetryClickListener(this));
    }

    @Override
    public void dismissProgress() {
        // Each spinner is stopped only if its flag was set. The flag is then cleared so a later
        // response does not stop it again.
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Rows are cleared before the request, so the list stays empty until page 1 arrives.
        mAdapter.clear();
        mCurrentPage = 1;
        getNetData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is incremented before the request; onFailure decrements it if the load fails.
        mCurrentPage++;
        getNetData();
    }

}
