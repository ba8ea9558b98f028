/*
 * Lists recommended wrong choice questions in a paged, pull-to-refresh YiMathView by calling
 * StudentErrorBookPresenter with type "1" and wrongType "1". It uses the same flow as
 * ChoiceAndHomeworkFragment: initView requests page 1, onRefresh resets the page to 1, and
 * onReqMore moves to the next page. Each of these sets a flag before calling getData, and
 * dismissProgress reads that flag to stop the matching animation. showSuccess either replaces the
 * adapter or appends to it, depending on mCurrentPage. The shared field mAdapter is also read by
 * the item click handler and by the collect event handler.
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
 * @description:
 *推荐错题 选择题
 */
public class ChoiceRecommendFragment extends IViewFragment<StudentErrorBookPresenter>
        implements IStudentErrorBookContract.View, YiMathRecyclerView.LoadingListener {

    /**
     * Filled by ChoiceRecommendFragment_ViewBinding and set to null when it unbinds, so the
     * methods below expect binding to have happened first.
     */
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    //适配器
    private StudentErrorBookAdapter mAdapter;
    //页数
    private int mCurrentPage = 1;
    //每页显示个数
    private int mPageSize = 10;
    //判断是否正在刷新
    private boolean isRefresh = false;
    //判断是否正在加载
    private boolean isLoadMore = false;
    //显示的类型
    private String type = "1";
    //错题类型
    private String wrongType = "1";

    @Override
	protected StudentErrorBookPresenter onLoadPresenter() {
		// 将自己的实现类的Presenter传过去
		return new StudentErrorBookPresenter();
	}

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        return view;
    }

    @Override
    public void initParam() {

    }

    @Override
    protected void init() {
        initView();
    }

    /***
     * @description: 加载到数据
     * @param data
     * @return: void
     */
    @Override
    public void showSuccess(StudentErrorBookBean data) {
        // A null or empty page goes to showFail, so the empty view on page 1 and the no-more
        // footer on later pages come from the same path.
        if (data.getList() != null && data.getList().size() > 0) {
            yimathView.showSuccess();
            // Page 1, whether first loaded or refreshed, replaces the adapter and its contents,
            // and the click listener reads from this new adapter by position.
            if (mCurrentPage == 1) {

                mAdapter = new StudentErrorBookAdapter(getContext(), data.getList());
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
                //错题Item 点击
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(getContext(), StudentErrorBookDetailActivity.class);
                        startActivity(intent);
                    }
                });

            } else {
                mAdapter.addData(data.getList());
            }
            //当 item 条目数少于分页个数时，不再进行加载
            yimathView.showFootLoading();
            // With mPageSize 10, a short first page of 3 items hides the footer, a short later
            // page of 6 items marks no more, and a full page of 10 leaves loading enabled.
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

    /***
     * @description: 加载失败重新显示加载错题页面
     * @param e
     * @return: void
     */
    @Override
    public void showFail(String e) {
        dismissProgress();
        // On page 1 the empty view gets a retry click that shows a dialog and calls getData again
        // with mCurrentPage still at 1. Later pages only mark the end of the list.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
            yimathView.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
        //取消加载效果
        disMissDialog();
        // The flags come from onReqMore and onRefresh. Each is reset after its animation is
        // stopped, so an animation is never stopped for a request that did not start it.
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

    /***
     * @description: 初始化列表并加载数据
     * @return: void
     */
    @Override
    public void initView() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        //加载效果
        showDialog();
        getData();
    }


    @Override
    public void getData() {
        // This reads mCurrentPage at the time of the call, so onRefresh and onReqMore change it
        // before calling here.
        mPresenter.getAllData(mCurrentPage + "", mPageSize + "", type, wrongType);
    }

    @Override
    public void onRefresh() {
        //从第一页重新加载
		mCurrentPage = 1;
		isRefresh = true;
		//获取新数据
		getData();
    }

    //加载更多
    @Override
    public void onReqMore() {
		//添加数据
        isLoadMore = true;
        // The page number goes up before the request, so after page 1 the next call asks for page
        // 2.
        mCurrentPage++;
		getData();
    }


    /***
     * @description:完成收集后的通知
     * @param event
     * @return: void
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            try {
                // Items are matched by id, and only the first match has its collect flag changed
                // and its row redrawn. Any exception, such as from a null event id, is printed and
                // the list stays unchanged.
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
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
