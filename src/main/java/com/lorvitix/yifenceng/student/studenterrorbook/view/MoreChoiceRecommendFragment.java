/*
 * Shows a paged list of StudentErrorBookBean entries fetched by StudentErrorBookPresenter, with
 * pull-to-refresh, load-more, item detail and reload after failure. getData sends the page, page
 * size, type and wrongType as strings to getAllData, and results come back through showSuccess or
 * showFail. The listener callbacks and result callbacks share mCurrentPage and the
 * isRefresh/isLoadMore flags. onRefresh resets the page to 1 and onReqMore advances it, and page 1
 * is treated as a fresh list. onEventMainThread updates the collect state of a matching loaded
 * item.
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

public class MoreChoiceRecommendFragment extends IViewFragment<StudentErrorBookPresenter> implements IStudentErrorBookContract.View, YiMathRecyclerView.LoadingListener {

    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    private StudentErrorBookAdapter mAdapter;

    /**
     * This page number is 1-based. On page 1, showSuccess builds a new adapter and showFail shows
     * the empty view.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    //负责动画
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * Sent unchanged to getAllData on every request.
     */
    private String type = "2";
    private String wrongType = "1";

    @Override
    public void initParam() {

    }

    @Override
    protected StudentErrorBookPresenter onLoadPresenter() {
        return new StudentErrorBookPresenter();
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        return view;
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    public void initView() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // The dialog is shown before the page-1 request so it is visible while that page loads.
        showDialog();
        getData();
    }


    @Override
    public void refreshData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        disMissDialog();

        // Each flag is cleared after its animation ends, so a later plain load does not end it
        // again.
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
    public void showFail(String e) {
        dismissProgress();

        if (mCurrentPage == 1) {
            yimathView.showEmpty();
            // A new listener is set on each page-1 failure. Tapping it reloads mCurrentPage, which
            // is still 1.
            yimathView.setEmptyClick(new EmptyReloadClickListener(this));
        } else {
            // A failure on a later page keeps the loaded items and marks the list as ended.
            yimathView.setNoMore();
        }
    }

    @Override
    public void showSuccess(StudentErrorBookBean data) {
        // A null or empty list goes to showFail. On page 1 that shows the empty view.
        if (data.getList() != null && data.getList().size() > 0) {
            yimathView.showSuccess();

            if (mCurrentPage == 1) {
                // Page 1 replaces the adapter, so a refresh drops any pages appended before it.
                mAdapter = new StudentErrorBookAdapter(getContext(), data.getList());
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);


                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        // The item is cast to Serializable to travel in the intent, along with its
                        // position.
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(getContext(), StudentErrorBookDetailActivity.class);
                        startActivity(intent);

                    }
                });
            } else {
                // Later pages append to the adapter built by an earlier page-1 success.
                mAdapter.addData(data.getList());
            }
            yimathView.showFootLoading();

            // This counts only the items of this page. For example, a page 1 of 7 items
            // hides the footer.
            if (data.getList().size() < mPageSize) {
                // A short first page means everything fit, so the footer is hidden. On a later
                // page, such as 3 items on page 2 with size 10, the list is marked as ended.
                if (mCurrentPage == 1) {
                    yimathView.hideFootLoading();
                } else {
                    yimathView.setNoMore();
                }
            }
        } else {
            showFail("解析异常");
        }
    }

    @Override
    public void getData() {
        // For example, page 2 sends "2", "10", "2", "1".
        mPresenter.getAllData(mCurrentPage + "", mPageSize + "", type, wrongType);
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
        // The page is advanced before the request, so getData asks for the next page.
        mCurrentPage++;
        getData();
    }

    // 刷新错题本列表状态
    public void onEventMainThread(Add2CollectEvent event) {
        // mAdapter is null until the first successful page 1, so earlier events are ignored.
        if (mAdapter != null) {
            String id = event.getId();
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    // The loop stops at the first item whose id matches, and only that row is
                    // redrawn. A null event id throws here and is caught below, leaving the list
                    // unchanged.
                    if (id.equals(mAdapter.getItem(i).getId())) {
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


}
