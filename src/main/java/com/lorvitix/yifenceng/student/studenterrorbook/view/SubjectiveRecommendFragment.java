/*
 * Shows a paged list of error-book items fetched through StudentErrorBookPresenter, always asking
 * with request type "3" and wrong type "1". Page 1 builds a fresh adapter and later pages append
 * to it. Pull-to-refresh resets mCurrentPage to 1 and load-more increments it, each setting a flag
 * that dismissProgress reads to stop the matching indicator. showFail calls dismissProgress, so a
 * failed request also clears those flags. Collect-state events patch the matching item in place.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * Receives results through the error-book View contract, and refresh and load-more requests
 * through YiMathRecyclerView.LoadingListener.
 */
public class SubjectiveRecommendFragment extends IViewFragment<StudentErrorBookPresenter> implements IStudentErrorBookContract.View, YiMathRecyclerView.LoadingListener {

    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    //列表adapter
    private StudentErrorBookAdapter mAdapter;

    //当前页
    private int mCurrentPage = 1;
    //分页
    private int mPageSize = 10;
    //是否刷新
    private boolean isRefresh = false;
    //是否加载更多
    private boolean isLoadMore = false;
    //请求类型
    private String type = "3";
    //错题类型
    private String wrongType = "1";

    @Override
    public void initParam() {

    }

    @Override
    public void showSuccess(StudentErrorBookBean data) {
        // A null or empty list goes to showFail, so page 1 shows the empty view with retry, and a
        // later page marks the list as having no more.
        if (data.getList() != null && data.getList().size() > 0) {
            yimathView.showSuccess();
            if (mCurrentPage == 1) {
                // Page 1 replaces the adapter, so a refresh drops items from earlier pages instead
                // of appending to them.
                mAdapter = new StudentErrorBookAdapter(getContext(), data.getList());
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
                //设置item点击
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        // The item is cast to Serializable so it can travel as an Intent extra,
                        // together with its list position.
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(getContext(), StudentErrorBookDetailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                //往adapter加数据
                mAdapter.addData(data.getList());
            }

            // The footer is shown first and then hidden or switched below; for example, 7 items on
            // page 3 with a page size of 10 gives setNoMore.
            yimathView.showFootLoading();
            // Fewer than mPageSize items in the returned page means there is nothing more to fetch:
            // on page 1 the footer is hidden, otherwise it shows no more.
            if (data.getList().size() < mPageSize) {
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
    public void showFail(String e) {
        dismissProgress();
        // On page 1 the empty view offers a retry that re-requests the same page behind a dialog.
        if (mCurrentPage == 1) {
            //显示数据为空的提示界面
            yimathView.showEmpty();
            yimathView.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog("重新加载中...");
                    getData();
                }
            });
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        // The dialog is always dismissed; each indicator is stopped only if its flag is set, and
        // the flag is cleared so it is not stopped twice.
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
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // The first load shows the dialog and requests page 1.
        showDialog();
        getData();
    }

    @Override
    public void getData() {
        // Numbers become strings by concatenation; for example, page 2 with size 10 sends "2",
        // "10", "3", "1".
        mPresenter.getAllData("" + mCurrentPage, "" + mPageSize, type, wrongType);
    }


    @Override
    protected StudentErrorBookPresenter onLoadPresenter() {
        return new StudentErrorBookPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);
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
        // The page is bumped before the request, so the first load-more after page 1 asks for "2".
        mCurrentPage++;
        getData();
    }

    //收藏状态变化时更新对应的列表项
    public void onEventMainThread(Add2CollectEvent event) {
        // The adapter is null until the first page succeeds, so events that arrive earlier are
        // ignored.
        if (mAdapter != null) {
            String id = event.getId();
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    // Only the first item whose id matches is updated and redrawn; any exception
                    // in the loop is printed and swallowed.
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
