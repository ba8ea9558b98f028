/*
 * Shows a paged list of StudentErrorBookBean items in a YiMathView, with pull-to-refresh and
 * load-more. init calls initView, which shows a dialog and requests page 1. onRefresh resets the
 * page to 1 and onReqMore advances it, and both then call getData. The contract callbacks
 * showSuccess and showFail use mCurrentPage to choose whether to rebuild the adapter, append to
 * it, show the empty view or mark that there is no more data. dismissProgress ends whichever
 * spinner the flags record, and an Add2CollectEvent updates the collected state of the matching
 * row in place.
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

/**
 * The same instance serves as the contract's view and as the list's LoadingListener, so it
 * receives both result callbacks and refresh or load-more gestures.
 */
public class MoreChoiceAndHomeworkFragment extends IViewFragment<StudentErrorBookPresenter> implements IStudentErrorBookContract.View, YiMathRecyclerView.LoadingListener {

    /**
     * 错题数据清单
     */
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    /**
     * A new adapter is created on each page-1 success and only appended to on later pages; it
     * stays null until the first non-empty response, which onEventMainThread checks.
     */
    private StudentErrorBookAdapter mAdapter;

    /**
     * The page number starts at 1 and is sent with every request; onRefresh resets it, and
     * onReqMore increments it before requesting.
     */
    private int mCurrentPage = 1;
    /**
     * The page size also sets the last-page threshold: a response with fewer than 10 items is
     * treated as the final page.
     */
    private int mPageSize = 10;
    /**
     * isRefresh and isLoadMore record which gesture started the pending request, so
     * dismissProgress ends only that spinner and then clears the flag.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Both filters are fixed at "2" and are sent unchanged with every request.
     */
    private String type = "2";
    private String wrongType = "2";

    @Override
    public void initParam() {
    }

    @Override
    public void showSuccess(StudentErrorBookBean data) {
        // A null or empty list is sent to showFail, so page 1 shows the empty view and a later
        // page marks that there is no more data.
        if (data.getList() != null && data.getList().size() > 0){
            yimathView.showSuccess();
            if (mCurrentPage == 1) {
                // Page 1 replaces the adapter instead of clearing it, which is how a refresh
                // throws away pages appended earlier.
                mAdapter = new StudentErrorBookAdapter(getContext(), data.getList());
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        // The tapped item goes to the detail activity along with its position; the
                        // Serializable cast fails at runtime if the item type does not implement
                        // it.
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(getContext(), StudentErrorBookDetailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.addData(data.getList());
            }
            // The footer is shown first and is then hidden or switched to no-more below when this
            // page came back short.
            yimathView.showFootLoading();
            // Compares this response's item count, not the adapter's total. For example, 7
            // items on page 1 hides the footer.
            if (data.getList().size()<mPageSize){
                if (mCurrentPage == 1){
                    yimathView.hideFootLoading();
                }else {
                    yimathView.setNoMore();
                }
            }
        }else {
            showFail("解析异常");
        }
    }


    @Override
    public void showFail(String e) {
        // Ends the loading dialog and any refresh or load-more spinner before the empty or no-more
        // state is shown.
        dismissProgress();
        if (mCurrentPage == 1){
            yimathView.showEmpty();
            // On page 1 the empty view becomes a retry target; the listener calls getData again
            // with the current page and filters.
            yimathView.setEmptyClick(new RetryClickListener(this));
        }else {
            yimathView.setNoMore();
        }
    }


    @Override
    public void showProgress() {
    }


    @Override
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
    public void refreshData() {

    }

    @Override
    public void initView() {
        // Registers this fragment for refresh and load-more callbacks and hides the footer until
        // the first page arrives.
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();

        showDialog();
        getData();
    }

    @Override
    public void getData() {
        // Page and size are sent as strings; for example, page 2 with size 10 is sent as "2" and
        // "10".
        mPresenter.getAllData(mCurrentPage + "", mPageSize + "", type, wrongType);
    }

    @Override
    protected StudentErrorBookPresenter onLoadPresenter() {
        return new StudentErrorBookPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);//fragment的根Layout
        return view;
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
        // The page advances before the request, so the reply arrives with mCurrentPage above 1 and
        // is appended, not used to rebuild the list.
        mCurrentPage++;
        getData();
    }

    /**
     * Finds the first row whose id matches the event, sets its collected flag and redraws only
     * that row; nothing happens before the adapter exists.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter!=null){
            String id = event.getId();
            // Any exception during the scan, for example from a null id in the event, is printed
            // and the event is dropped.
            try {
                for (int i=0;i<mAdapter.getDatas().size();i++){
                    if (id.equals(mAdapter.getItem(i).getId())){
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        break;
                    }
                }
            }catch (Exception e ){
                e.printStackTrace();
            }
        }
    }
}
