/*
 * Shows a student's medal records as a paged list. onCreate reads the class, user and time range
 * from the intent through initViews, then getMedalList requests the current page. Pull-to-refresh
 * resets page to 1 and load-more increments it, and each then calls getMedalList again. The
 * callback turns each returned record into a MedalInfo, building a new adapter on page 1 and
 * appending on later pages. When a request fails or returns nothing, page 1 shows the empty view
 * and later pages are marked as having no more data.
 */
package com.lorvitix.yifenceng.analyze.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.bean.MedalInfo;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.SimpleAdapter;
import com.lorvitix.yifenceng.hottopic.utils.DataUtils;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.student.homepage.StudyState.bean.MedalListBean;
import com.lorvitix.yifenceng.student.http.HomePageService;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 学生端-勋章记录
 */
public class StudentGetMedalActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {
    @BindView(R.id.ym_tool_bar)
    YiMathToolBar mYmToolBar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    private MedalAdapter mAdapter;
    /**
     * Number of records asked for in each request.
     */
    private int pageSize = 30;
    /**
     * One-based page index; page 1 replaces the list, while any higher page appends to it.
     */
    private int page = 1;

    /**
     * Set by onRefresh or onReqMore so dismissRefresh knows which spinner to stop; each flag is
     * cleared once it has been handled.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    private int classId;
    private int userId;
    /**
     * Start and end of the time range, read as ints from the intent and sent unchanged in every
     * request.
     */
    private int startTime;
    private int endTime;
    private String currentmMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        yimathView.setRefreshListener(this);
        // The footer stays hidden until a successful response calls showFootLoading.
        yimathView.hideFootLoading();
        initViews();
        // The dialog opened here is closed by dismissRefresh in either callback.
        showDialog();
        getMedalList();
    }

    /**
     * Called first in both callbacks, so the dialog and whichever spinner started the request stop
     * whatever the outcome.
     */
    private void dismissRefresh() {
        disMissDialog();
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
    public int getLayoutId() {
        return R.layout.activity_student_get_medal;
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

    private void initViews() {
        mYmToolBar.setLeftOnClickListener(new StudentGetMedalBackListener(this));
        // Must run before getMedalList because the request reads the fields set here; onCreate
        // calls initViews first.
        getIntents();
    }

    private void initData() {
        int second = (int) System.currentTimeMillis() / 1000;
    }

    private void getIntents() {
        Intent intent = getIntent();
        try {
            // Missing extras default to 0, and that 0 is sent as is in the request.
            userId = intent.getIntExtra("USERUID", 0);
            classId = intent.getIntExtra("CLASSID", 0);
            startTime = intent.getIntExtra("STARTTIME", 0);
            endTime = intent.getIntExtra("ENDTIME", 0);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 获取勋章列表
     */
    private void getMedalList() {
        // Reads classId, userId, the time range and page at call time, so callers update page
        // before calling.
        Call<ResponseBody> call = ServiceHelper.getInstance().getService(this,
                HomePageService.class).getStudentMedal(classId, userId, startTime, endTime, page, pageSize);
        HttpHelper.getInstance().post(call, new HttpCallback<BaseBean<MedalListBean>>(this) {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissRefresh();
                if (page == 1) {
                    yimathView.showEmpty();
                } else {
                    yimathView.setNoMore();
                }
            }

            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<MedalListBean> data) {
                dismissRefresh();
                try {
                    // Code 0 marks success; any other code takes the same empty or no-more path as
                    // a failed request.
                    if (data.getCode() == 0) {
                        yimathView.showSuccess();
                        yimathView.showFootLoading();
                        List<MedalInfo> medalList = new ArrayList<>();
                        String str;
                        for (int i = 0; i < data.getData().getList().size(); i++) {
                            //medalType为1时显示练习名称，否则显示勋章名称
                            if (data.getData().getList().get(i).getMedalType() == 1) {
                                str = data.getData().getList().get(i).getExerciseName();
                            } else {
                                str = data.getData().getList().get(i).getMedalName();
                            }
                            // addTime is stored as its decimal string and parsed back in convert;
                            // for example, 1500000000 becomes "1500000000".
                            medalList.add(new MedalInfo(data.getData().getList().get(i).getAddTime() + "", str));
                        }

                        if (medalList.size() > 0) {
                            // Page 1 builds a fresh adapter and layout manager, dropping earlier
                            // rows, which is how a refresh replaces the list.
                            if (page == 1) {
                                mAdapter = new MedalAdapter(StudentGetMedalActivity.this, medalList);
                                LinearLayoutManager manager = new LinearLayoutManager(StudentGetMedalActivity.this);
                                yimathView.setAdapter(manager, mAdapter);
                            } else {
                                // Later pages append to the adapter that was built for page 1.
                                mAdapter.addData(medalList);
                            }
                        } else {
                            if (page == 1) {
                                yimathView.showEmpty();
                            } else {
                                yimathView.setNoMore();
                            }
                        }
                    } else {
                        if (page == 1) {
                            yimathView.showEmpty();
                        } else {
                            yimathView.setNoMore();
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, such as a null data or list, falls
                    // back to the same empty or no-more display and is logged.
                    if (page == 1) {
                        yimathView.showEmpty();
                    } else {
                        yimathView.setNoMore();
                    }
                    LogUtils.e(e);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getMedalList();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // Incremented before the request, so the callback's page checks see the page being loaded.
        page++;
        getMedalList();
    }

    private class MedalAdapter extends SimpleAdapter<MedalInfo> {

        public MedalAdapter(Context context, List<MedalInfo> mDatas) {
            super(context, R.layout.item_medal_record, mDatas);
        }

        @Override
        protected void convert(BaseViewHolder viewHoder, MedalInfo item) {
            // Parses the string stored from addTime; text that is not a number would throw
            // NumberFormatException here.
            int time = Integer.valueOf(item.getDate());
            viewHoder.getTextView(R.id.tv_month).setText(DataUtils.getMonth(time) + "月" + DataUtils.getDay(time) + "日");
            viewHoder.getTextView(R.id.tv_hour).setText(DataUtils.getStrHourAndSec(time));
            // Holds either the exercise name or the medal name, chosen by medalType when the list
            // was built.
            viewHoder.getTextView(R.id.tv_title).setText(item.getMedalName());
        }

    }

    @Override
    protected String eventCollect() {
        return "18";
    }
}
