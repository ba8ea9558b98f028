/*
 * Screen that lists recommended questions in a YiMathView with pull-to-refresh and load-more,
 * backed by an IMRecommendPresenter. Refresh and load-more each set a flag and adjust mCurrentPage
 * before calling initData. dismissProgress later reads those flags to stop the matching indicator,
 * then clears them. initView ends any progress and shows the empty state on the first page or the
 * no-more footer on later pages. The toolbar's back button finishes the activity through
 * IMRecommendBackListener.
 */
package com.lorvitix.yifenceng.teacher.systemrecommend.view;

import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.systemrecommend.IMRecommendContract;
import com.lorvitix.yifenceng.teacher.systemrecommend.presenter.IMRecommendPresenter;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

/**
 * 推荐题目
 */
public class IMRecommendActivity extends IViewActivity<IMRecommendPresenter> implements IMRecommendContract.View, YiMathRecyclerView.LoadingListener, IFloatBallListEvent {
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * Page to request, starting at 1. onRefresh resets it to 1 and each onReqMore adds one, so a
     * refresh followed by two load-mores leaves it at 3.
     */
    private int mCurrentPage = 1;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    @Override
    protected IMRecommendPresenter onLoadPresenter() {
        return new IMRecommendPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_im_recommend;
    }

    @Override
    public void initView() {
        dismissProgress();
        // Page 1 having nothing means the list is empty; a later page having nothing means the end
        // was reached.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new IMRecommendBackListener(this));
        toolbar.setTitle("推荐题目");
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // The dialog opened before the first load is closed by disMissDialog inside
        // dismissProgress.
        showDialog();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        disMissDialog();
        // Each flag is cleared after its indicator is stopped, so a later dismissProgress does not
        // stop that indicator again.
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
    public void showSuccess(BaseBean<QuestionInfo> data) {

    }

    @Override
    public void showFail(String message) {
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // The flag is set before initData so the dismissProgress that follows knows to end the
        // refresh animation.
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        mCurrentPage++;
        initData();
    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {

    }
}
