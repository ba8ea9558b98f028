/*
 * Shows a teacher the homework still waiting to be marked for one class at a time, as a paged list
 * with a popup for switching class. Setup builds the class popup from the cached class list and
 * selects its first class. Each resume fetches the server class list to find the selected class's
 * ry id and then loads page one. getData requests the page in mCurrentPage. A first page rebuilds
 * the adapter and later pages are appended. dismissProgress closes whichever loading indicator the
 * refresh or load-more flags point to, and tapping a row opens ClassStatisticsActivity with the
 * class and homework details.
 */
package com.lorvitix.yifenceng.teacher.homework.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.model.ClassModel;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.retrofit.service.SettingService;
import com.lorvitix.yifenceng.student.adapter.ClassAdapter;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassStatisticsActivity;
import com.lorvitix.yifenceng.teacher.homework.adapter.UnmarkedHomeworkAdapter;
import com.lorvitix.yifenceng.teacher.homework.model.NotMarkedHomeworkBean;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 班级待批改作业
 */

public class NotCorrectedHomeworkActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;

    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    @BindView(R.id.iv_go)
    ImageView ivGo;

    @BindView(R.id.tv_class_name)
    TextView tvClassName;

    @BindView(R.id.tv_homework_num)
    TextView tv_homework_num;

    @BindView(R.id.iv_undo)
    ImageView iv_undo;


    @BindView(R.id.rl_change_class)
    RelativeLayout rlChangeClass;

    @BindView(R.id.vertical_line)
    View verticalLine;

    /**
     * One-based page index sent with each list request. It is reset to 1 on resume, class switch
     * and refresh, and raised by one in onReqMore.
     */
    private int mCurrentPage = 1;
    /**
     * Page size. A page returning fewer items than this is treated as the last one.
     */
    private int mPageSize = 10;
    /**
     * Set by the list's pull-to-refresh callback so dismissProgress knows to end the refresh
     * animation.
     */
    private boolean isRefresh = false;

    /**
     * Set by the load-more callback so dismissProgress knows to end the footer loading state.
     */
    private boolean isLoadMore = false;


    /**
     * Replaced with a new instance whenever page one arrives, and appended to for later pages.
     */
    private UnmarkedHomeworkAdapter mAdapter;
    private BottomPopUtil bottomPopUtil;
    private View popView;
    private RecyclerView rvChangeClass;
    private TextView tvCancel;
    private ClassAdapter mClassAdapter;
    /**
     * Holds the popup returned by showPop. It stays null until the class switcher is first opened,
     * hence the null checks before dismiss.
     */
    PopupWindow mPop;
    private List<ClassBean> classList;
    /**
     * Id of the selected class, sent with every list request and passed on to the statistics
     * screen.
     */
    private String classId;
    //作业总数
    private int notCorrectNum;
    /**
     * Filled either from the server class list on resume or from the chosen popup item.
     */
    private String classRyId;
    private String className;

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_corrected_homework;
    }

    @Override
    public void initView() {
        // Count handed in by the caller, defaulting to 0 when the extra is absent.
        notCorrectNum = getIntent().getIntExtra("notCorrectNum",0);
        yimathView.setRefreshListener(this);
        // The footer stays hidden until a non-empty page arrives and showFootLoading is called.
        yimathView.hideFootLoading();
        // Sets classId and mClassAdapter, which the resume request reads while matching classes.
        initClassPop();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every return to the foreground. When the selected class is found, the list
        // reloads from page one.
        initClassRyId();
    }

    private void initClassRyId() {
        // Asks for page 1 with a page size of 1000, so only classes within that first page can be
        // matched.
        Call<ResponseBody> classRyIdCall = ServiceHelper.getInstance().getService(NotCorrectedHomeworkActivity.this, SettingService.class).getClass(1, 1000);
        HttpHelper.getInstance().post(classRyIdCall, new HttpCallback<BaseListBean<ClassModel>>(NotCorrectedHomeworkActivity.this) {
            @Override
            public void onFailure(int code, String message) {
                yimathView.showEmpty();
            }
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseListBean<ClassModel> data) {
                disMissDialog();
                try {
                    if (data.getCode() == 0 && data.getData() != null) {
                        List<ClassModel> mClassModelLists = data.getData();
                        for (ClassModel mClassModelList : mClassModelLists) {
                            // Both ids are compared as strings. A match stores the ry id and
                            // starts a page-one load for that class.
                            if (String.valueOf(mClassModelList.getId()).equals(classId)) {
                                classRyId = mClassModelList.getClassRyId();
                                LogUtils.e("classRyId", classRyId);
                                mCurrentPage = 1;
                                getData();
                            }
                            // Copies each server ry id onto the popup item with the same class id,
                            // so choosing that class later can supply it without another request.
                            for (ClassBean classBean : mClassAdapter.getDatas()) {
                                if (classBean.getClass_id().equals(String.valueOf(mClassModelList.getId()))) {
                                    classBean.setClass_ry_id(mClassModelList.getClassRyId());
                                }
                            }
                        }
                    } else {
                        yimathView.showEmpty();
                    }
                }catch (Exception e){
                    yimathView.showEmpty();
                }
            }
        });
    }

    private void initClassPop() {
        bottomPopUtil = new BottomPopUtil();
        popView = View.inflate(NotCorrectedHomeworkActivity.this, R.layout.layout_change_class, null);
        rvChangeClass = popView.findViewById(R.id.rv_change_class);
        tvCancel = popView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPop != null) {
                    mPop.dismiss();
                }
            }
        });
        // Cached class list. When it is null or empty, setup stops here and classId, className and
        // mClassAdapter keep their defaults.
        classList = ClassUtil.getInstance().getClassBeanList();
        if (classList == null || classList.size() == 0) {
            return;
        }
        // The first class in the list is the default selection.
        classId = classList.get(0).getClass_id();
        className = classList.get(0).getClass_name();
        tvClassName.setText(classList.get(0).getClass_name());
        mClassAdapter = new ClassAdapter(this, classList);
        rvChangeClass.setAdapter(mClassAdapter);
        rvChangeClass.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mPop != null) {
                    mPop.dismiss();
                }
                // Switching class takes id, name and ry id from the tapped item, then reloads from
                // page one, which rebuilds the adapter.
                classId = mClassAdapter.getItem(position).getClass_id();
                className = mClassAdapter.getItem(position).getClass_name();
                classRyId = mClassAdapter.getItem(position).getClass_ry_id();
                tvClassName.setText(mClassAdapter.getItem(position).getClass_name());
                mCurrentPage = 1;
                getData();
            }
        });
    }


    private void getData() {

        // Requests the to-be-corrected list for classId, page mCurrentPage and mPageSize items.
        Call<ResponseBody> hotExerciseTypeCall = ServiceHelper.getInstance().getService(NotCorrectedHomeworkActivity.this, ExerciseService.class).getClassToBeCorrectedList(classId, mCurrentPage, mPageSize);
        HttpHelper.getInstance().post(hotExerciseTypeCall, new HttpCallback<BaseBean<NotMarkedHomeworkBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBody> response, BaseBean<NotMarkedHomeworkBean> data) {
                dismissProgress();
                // Only a successful response with a non-empty list counts as data. An empty first
                // page shows the empty view, and an empty later page marks the end of the list.
                if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                    yimathView.showSuccess();
                    yimathView.showFootLoading();
                    // Shows the server's total count rather than the size of this page.
                    tv_homework_num.setText(String.valueOf(data.getData().getTotalCount()));
                    if (mCurrentPage == 1) {
                        if(data.getData().getTotalCount()<notCorrectNum){
                            iv_undo.setVisibility(View.GONE);
                        }else {
                            iv_undo.setVisibility(View.GONE);
                        }
                    }

                    if (mCurrentPage == 1) {
                        // Page one replaces the adapter, so earlier items and the old click
                        // listener are discarded.
                        mAdapter = new UnmarkedHomeworkAdapter(NotCorrectedHomeworkActivity.this, data.getData().getList());
                        yimathView.setAdapter(new LinearLayoutManager(NotCorrectedHomeworkActivity.this), mAdapter);
                        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(NotCorrectedHomeworkActivity.this, ClassStatisticsActivity.class);
                                intent.setAction("ACTION_FROM_ANALYSE_FRAGMENT");
                                intent.putExtra("extra_class_id", classId);//classID
                                intent.putExtra("RemarkType", mAdapter.getItem(position).getRemarkType());//作业类型
                                intent.putExtra("Remark", mAdapter.getItem(position).getRemark());//作业名称
                                intent.putExtra("Duration", mAdapter.getItem(position).getDuration());//作业时长
                                // The tapped item is cast to Serializable, so its class must
                                // implement it or the cast throws ClassCastException.
                                intent.putExtra("exercises_bean", (Serializable) mAdapter.getItem(position));//作业所有信息
                                intent.putExtra("classRyId", classRyId);
                                intent.putExtra("extra_class_name", className);//班级名
                                startActivity(intent);
                            }
                        });

                        // For example, 7 items on page one is fewer than 10, so no more loads are
                        // offered. Exactly 10 allows another request, and if that returns empty,
                        // the else branch below marks the end.
                        if (data.getData().getList().size() < mPageSize) {
                            yimathView.setNoMore();
                        }
                    } else {
                        // Later pages are appended to the existing adapter built from page one.
                        mAdapter.addData(data.getData().getList());
                    }

                } else {
                    // With no data on page one, the count is shown as 0.
                    if (mCurrentPage == 1) {
                        yimathView.showEmpty();
                        if(notCorrectNum>0){
                            iv_undo.setVisibility(View.GONE);
                        }else {
                            iv_undo.setVisibility(View.GONE);
                        }
                        tv_homework_num.setText(String.valueOf(0));
                    } else {
                        yimathView.setNoMore();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                dismissProgress();
                // On failure, page one shows the empty state with a zero count, while a later page
                // just marks the end of the list.
                if (mCurrentPage == 1) {
                    if(notCorrectNum>0){
                        iv_undo.setVisibility(View.GONE);
                    }else {
                        iv_undo.setVisibility(View.GONE);
                    }
                    tv_homework_num.setText(String.valueOf(0));
                    yimathView.showEmpty();
                } else {
                    yimathView.setNoMore();
                }
            }
        });
    }

    @Override
    public void initTitle() {
        // The toolbar's left button closes this screen.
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

    @OnClick({R.id.rl_change_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_class:
                UmengEventHelper.onClickEvent(NotCorrectedHomeworkActivity.this, "not_corrected_homework_change_class");
                // Opens the prepared popup view anchored on the change-class row and keeps the
                // window so it can be dismissed later.
                mPop = bottomPopUtil.showPop(rlChangeClass, popView,NotCorrectedHomeworkActivity.this);
                break;
            default:
                break;
        }
    }


    /**
     * Called by both success and failure. Each flag is cleared after its indicator is closed, so a
     * later unrelated response does not close it again.
     */
    public void dismissProgress() {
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
    public void onRefresh() {
        // Pull-to-refresh restarts at page one before requesting.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is raised before the request, so after page 1 the next call asks for page 2.
        mCurrentPage++;
        getData();
    }
}
