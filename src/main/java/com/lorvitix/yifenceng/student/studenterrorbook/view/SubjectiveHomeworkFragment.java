/*
 * Shows the student's error-book items of one fixed kind as a paged list with pull-to-refresh and
 * load-more. The first page is requested as soon as init runs. The presenter answers through
 * showSuccess or showFail. Page 1 builds a new adapter, and later pages append to it. An
 * Add2CollectEvent updates the collect state of the matching item already in the list.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.IViewFragment;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentErrorBookAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorbook.presenter.StudentErrorBookPresenter;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;

public class SubjectiveHomeworkFragment extends IViewFragment<StudentErrorBookPresenter> implements IStudentErrorBookContract.View, YiMathRecyclerView.LoadingListener {

    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private boolean isRefresh = false, isLoadMore = false;
    private StudentErrorBookAdapter mAdapter;
    /**
     * Fixed filter values sent with every request alongside the page number and size.
     */
    private String type = "3";
    private String wrongType = "2";

    @Override
    public void initParam() {

    }

    @Override
    public void showSuccess(StudentErrorBookBean data) {
        //数据加载成功
        if (data.getList() != null && data.getList().size() > 0) {
            //解析成功
            yimathView.showSuccess();
            // The first page or a refresh replaces the adapter, so items loaded before are
            // dropped.
            if (mCurrentPage == 1) {
                mAdapter = new StudentErrorBookAdapter(getContext(), data.getList());
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position",position);
                        // Passes the tapped position and the item, cast to Serializable, to the
                        // detail screen.
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(getContext(), StudentErrorBookDetailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.addData(data.getList());
            }
            yimathView.showFootLoading();
            // This uses the count of the page just loaded. If the first page has fewer than
            // mPageSize items, the footer is hidden rather than set to no-more.
            if (data.getList().size() < mPageSize) {
                if (mCurrentPage == 1) {
                    yimathView.hideFootLoading();
                } else {
                    yimathView.setNoMore();
                }
            }
        } else {
            // An empty or null page is handled as a failure, which ends paging when it comes after
            // page 1.
            showFail("解析异常");
        }
    }

    @Override
    public void showFail(String msg) {
        dismissProgress();
        // The retry on the empty view asks for the same page again, which is page 1 here.
        if (mCurrentPage == 1) {
            //第一页加载失败
            yimathView.showEmpty();
            yimathView.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击重试
                    showDialog("重新加载中...");
                    getData();
                }
            });
        } else {
            //其他页加载失败
            yimathView.setNoMore();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        disMissDialog();
        // Ends only the spinner whose flag was set by onRefresh or onReqMore, then resets that
        // flag.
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
    public void refreshData() {

    }

    @Override
    public void initView() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // The dialog is opened before the first request.
        showDialog();
        getData();
    }

    @Override
    public void getData() {
        // Page number and size are sent as strings, for example "1" and "10".
        mPresenter.getAllData(mCurrentPage + "", mPageSize + "",type,wrongType);
    }

    @Override
    protected StudentErrorBookPresenter onLoadPresenter() {
        return new StudentErrorBookPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_error, container, false);
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request, so showSuccess appends the new rows.
        mCurrentPage++;
        getData();
    }

    /**
     * 查看详情返回刷新对应题目的收藏状态
     * @param event 收藏状态
     */
    public void onEventMainThread(Add2CollectEvent event) {
        // Before the first page arrives there is no adapter, so the event is ignored.
        if (mAdapter != null) {
            String id = event.getId();
            try {
                for(int i = 0; i < mAdapter.getDatas().size(); i++) {
                    // Stops at the first item whose id matches and redraws only that row. A null
                    // event id throws inside the try and is only logged.
                    if (id.equals(mAdapter.getItem(i).getId())) {
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
