/*
 * Shows a refreshable list driven by a TestPresenter, and acts as both the presenter's view
 * callbacks and the list's refresh and load-more listener. initView creates the presenter and its
 * header. initListener wires the toolbar back button, the refresh callbacks and the retry clicks
 * on the error and empty states. initContent starts the first request behind a progress dialog.
 * testPresenter stays null until initView runs, so every path that calls getNetData depends on
 * that.
 */
package com.lorvitix.yifenceng.student.homepage.testmyself.activity;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.student.homepage.testmyself.presenter.TestPresenter;
import com.lorvitix.yifenceng.student.homepage.testmyself.view.ToTestMyselfView;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

public class ToTestMyselfActivity extends BaseActivity implements YiMathRecyclerView.LoadingListener, ToTestMyselfView {
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.math_view)
    YiMathView mathView;
    /**
     * This field is package-private so the click listeners in this package can call getNetData on
     * it directly.
     */
    TestPresenter testPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_test_myself;
    }

    @Override
    public void initView() {
        // mathView must already be bound at this point, because it is handed to the presenter.
        testPresenter = new TestPresenter(this, mathView);
        testPresenter.addHeadView();
    }

    @Override
    public void initTitle() {
        toolbar.setTitle("名师试炼堂");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new ToTestMyselfBackClickListener(this));
        mathView.setRefreshListener(this);
        mathView.hideFootLoading();
        mathView.setErrorClick(new ErrorRetryClickListener(this));
        mathView.setEmptyClick(new EmptyRetryClickListener(this));
    }

    @Override
    protected void initContent() {
        showProgress();
        testPresenter.getNetData(true);
    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void hideProgress() {
        disMissDialog();
    }

    @Override
    public void showLoadFailMsg() {
        // A load failure shows the empty state, and clicking it goes to EmptyRetryClickListener,
        // which requests the data again.
        mathView.showEmpty();
    }

    @Override
    public void hideRefresh() {
        mathView.refreshOver();
    }

    @Override
    public void showNomore() {
        mathView.setNoMore();
    }

    @Override
    public void onRefresh() {
        testPresenter.getNetData(true);
    }

    @Override
    public void onReqMore() {
        // This is the only call here that passes false; initContent, onRefresh and both retry
        // listeners pass true.
        testPresenter.getNetData(false);
    }
}
