/*
 * Shows the student's unsubmitted homework as a list. initListener wires the view and makes the
 * first request through getData. getData shows a loading dialog and fetches the uncommitted
 * exercises. On failure it shows an error view, and on a non-zero code or an empty list it shows
 * an empty view; both views retry getData when clicked. iniRecyclerView installs the adapter only
 * when at least one exercise exists, and pull-to-refresh and onEventMainThread both reload through
 * getData.
 */
package com.lorvitix.yifenceng.student.homework.view;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.eventbusbean.HomeWorkFinishedEvent;
import com.lorvitix.yifenceng.retrofit.HttpCallback;
import com.lorvitix.yifenceng.retrofit.HttpHelper;
import com.lorvitix.yifenceng.retrofit.ServiceHelper;
import com.lorvitix.yifenceng.retrofit.service.ExerciseService;
import com.lorvitix.yifenceng.student.homework.adapter.UnFinishedHomeworkListAdapter;
import com.lorvitix.yifenceng.student.homework.bean.UnFinishedHomeworkBean;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class UnFinishedHomeworkActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener {

    /**
     * Bound by ButterKnife to views in activity_uncompleted_homework, the layout returned by
     * getLayoutId.
     */
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_uncompleted_homework;
    }

    @Override
    public void initView() {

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
        // This activity receives the view's refresh callbacks; the load-more footer is hidden
        // because onReqMore does nothing, so there is no paging.
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        yimathView.hideRefresh();
        getData();
    }


    final void getData() {
        // Every callback path dismisses this dialog before touching the view.
        showDialog();
        Call<ResponseBody> unCommitExercise = ServiceHelper.getInstance().getService(this, ExerciseService.class).getUncommitExercise();
        HttpHelper.getInstance().post(unCommitExercise,
                new HttpCallback<BaseListBean<UnFinishedHomeworkBean>>(UnFinishedHomeworkActivity.this) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        disMissDialog();
                        // Called on both the failure and success paths, so a pull-to-refresh
                        // started by onRefresh always ends.
                        yimathView.refreshOver();
                        yimathView.showError();
                        // Clicking the error view repeats the whole request, dialog included.
                        yimathView.setErrorClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onSuccess(Response<ResponseBody> response, BaseListBean<UnFinishedHomeworkBean> unFinishedHomeworkListBean) {
                        disMissDialog();
                        // Only a response with code 0 and at least one group reaches
                        // iniRecyclerView. For example, code 0 with an empty data list shows the
                        // empty view.
                        if (null != unFinishedHomeworkListBean && unFinishedHomeworkListBean.getCode() == 0
                                && unFinishedHomeworkListBean.getData() != null
                                && unFinishedHomeworkListBean.getData().size() > 0) {
                            iniRecyclerView(unFinishedHomeworkListBean.getData());
                        } else {
                            yimathView.showEmpty();
                            yimathView.setEmptyClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                        yimathView.refreshOver();
                    }
                });

    }

    /**
     * Sums the exercise counts across all groups, so groups that exist but hold no exercises still
     * count as empty. For example, two groups with 0 exercises each give totalItem 0 and the empty
     * view. Each getUnCommitList must be non-null, or the size call throws.
     */
    final void iniRecyclerView(List<UnFinishedHomeworkBean> unFinishedHomeworkBeans) {
        int totalItem = 0;
        for (UnFinishedHomeworkBean unFinishedHomeworkBean : unFinishedHomeworkBeans) {
            List<?> unCommitExerciseList = unFinishedHomeworkBean.getUnCommitList();
            totalItem = totalItem + unCommitExerciseList.size();
        }
        if (totalItem > 0) {
            // Each successful load builds a new adapter from the latest response.
            UnFinishedHomeworkListAdapter mAdapter = new UnFinishedHomeworkListAdapter(UnFinishedHomeworkActivity.this, unFinishedHomeworkBeans);
            yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
        } else {
            yimathView.showEmpty();
            yimathView.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getData();
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always refetches the full list.
        getData();
    }

    @Override
    public void onReqMore() {

    }

    /**
     * 收到作业完成广播时
     *
     * @param homeWorkFinishedEvent HomeWorkFinishedEvent
     */
    public void onEventMainThread(HomeWorkFinishedEvent homeWorkFinishedEvent) {
        getData();
    }
}
