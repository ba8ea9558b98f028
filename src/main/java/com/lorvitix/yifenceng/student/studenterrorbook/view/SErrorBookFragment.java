/*
 * Shows the student's error book as a paged list loaded through StudentErrorBookPresenter,
 * filtered by a search keyword and by the chapter or section held in ERConfig. Every load goes
 * through getData, and the presenter answers through showSuccess or showFail. dismissProgress then
 * stops whichever spinner the isRefresh and isLoadMore flags mark. Page 1 rebuilds the adapter and
 * later pages append to it, so each path that restarts the list sets mCurrentpage to 1 before
 * calling getData. FinishClickListener and RedoClickListener read mAdapter, keywords and
 * mCurrentpage directly.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.IViewFragment;
import com.lorvitix.yifenceng.student.bean.ERConfig;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentErrorBookAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorbook.presenter.StudentErrorBookPresenter;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;

public class SErrorBookFragment extends IViewFragment<StudentErrorBookPresenter> implements IStudentErrorBookContract.View, YiMathRecyclerView.LoadingListener {

    @BindView(R.id.toolbar) YiMathToolBar toolbar;
    @BindView(R.id.iv_screen) ImageView ivScreen;
    @BindView(R.id.tv_screen) TextView tvScreen;
    @BindView(R.id.rl_screen) RelativeLayout rlScreen;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.yimath_view) YiMathView yimathView;

    /**
     * 1-based number of the most recent page requested; package-private so RedoClickListener can
     * forward it.
     */
    int mCurrentpage = 1;
    /**
     * Sent with every request, and also the threshold for detecting the last page.
     */
    private int mPageSize = 10;
    StudentErrorBookAdapter mAdapter;
    private StudentErrorBookActivity mActivity;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Search text sent with each request; an empty string means no keyword filter.
     */
    String keywords;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_student_error_main, container, false);
        mActivity = (StudentErrorBookActivity) getActivity();
        return mainView;
    }

    @Override
    protected void init() {
        initParam();
        initView();
        showDialog();
        getData();
    }

    @Override
    protected StudentErrorBookPresenter onLoadPresenter() {
        return new StudentErrorBookPresenter();
    }

    @Override
    public void initParam() {
        keywords = "";
    }

    @Override
    public void showSuccess(StudentErrorBookBean data) {
        //添加数据
        if (data.getList() != null && data.getList().size() > 0) {
            // Page 1 replaces the adapter and its item listener, dropping earlier rows; later
            // pages append to the existing adapter.
            if (mCurrentpage == 1) {
                mAdapter = new StudentErrorBookAdapter(getContext(), data.getList());

                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        // The tapped item is cast to Serializable for the extra, so list items
                        // must implement it.
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(getContext(), StudentErrorBookDetailActivity.class);
                        startActivity(intent);
                    }

                });
            } else {
                mAdapter.addData(data.getList());
            }

            // The footer is shown by default. It is hidden or set to no-more only when this page
            // holds fewer than mPageSize items. For example, 7 items on page 1 hides the
            // footer.
            yimathView.showFootLoading();
            if (data.getList().size() < mPageSize) {
                // A short first page means all rows fit on one page, so the footer is hidden. A
                // short later page means the end was reached. With exactly 10 rows the footer
                // stays, and the next request may return empty and reach showFail.
                if (mCurrentpage == 1) {
                    yimathView.hideFootLoading();
                } else {
                    yimathView.setNoMore();
                }
            }
        } else {
            // A null or empty list is handled like a failure: an empty view on page 1, the end
            // marker on later pages.
            showFail("解析异常");
        }
    }

    @Override
    public void showFail(String e) {
        // On page 1 mAdapter is swapped for a fresh adapter built from null, replacing earlier
        // rows. On later pages the loaded rows stay and only the end is marked.
        if (mCurrentpage == 1) {
            mAdapter = new StudentErrorBookAdapter(getContext(), null);
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        // Each flag is cleared once its spinner stops, so a later plain load (search, cancel,
        // filter) does not close a spinner it never started.
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
        disMissDialog();
    }

    @Override
    public void refreshData() {
        showDialog();
        // Restarts from page 1 behind the progress dialog and keeps the current keywords.
        mCurrentpage = 1;
        getData();
    }

    @Override
    public void initView() {
        toolbar.setLeftOnClickListener(new FinishClickListener(this));
        toolbar.setRightOnClickListener(new RedoClickListener(this));
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        initEditTextListener();

    }

    private void initEditTextListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The soft keyboard's send action or an Enter key starts a search. event can be
                // null for soft-keyboard actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    keywords = etSearch.getText().toString();
                    mCurrentpage = 1;
                    // Empties the visible list at once; this assumes a first page has already
                    // created mAdapter.
                    mAdapter.clear();
                    getData();
                    return true;
                }
                return false;
            }
        });

        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    tvScreen.setVisibility(View.GONE);
                    ivScreen.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                } else {

                    if (tvScreen != null) {
                        tvScreen.setVisibility(View.VISIBLE);
                    }
                    if (ivScreen != null) {
                        ivScreen.setVisibility(View.VISIBLE);
                    }
                    // Reloads only if a keyword search was active, so leaving an untouched search
                    // box sends no request.
                    if (!TextUtils.isEmpty(keywords)) {
                        keywords = "";
                        mCurrentpage = 1;
                        getData();
                    }
                    if (tvCancel != null) {
                        tvCancel.setVisibility(View.GONE);
                    }
                    if (etSearch != null) {
                        etSearch.setText("");
                        etSearch.clearFocus();
                    }
                }
            }
        });
    }

    @Override
    public void getData() {
        // The section wins over the chapter. chapterID "c1" with sectionID "s4" sends "s4". A null
        // or empty section sends "c1", and both null send "". Page number and size go as strings.
        String mChapter;
        String chapterId = (ERConfig.chapterID == null ? "" : ERConfig.chapterID);
        String sectionId = (ERConfig.sectionID == null ? "" : ERConfig.sectionID);
        mChapter = TextUtils.isEmpty(sectionId) ? chapterId : sectionId;

        mPresenter.getData(keywords, mChapter, mCurrentpage + "", mPageSize + "");
    }

    @OnClick({R.id.rl_screen, R.id.et_search, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_screen:
                mActivity.openDrawer();
                break;
            case R.id.et_search:
                //搜索
                EventCollectHelper.appendEvent("C110");
                String mChapter;
                String chapterId = (ERConfig.chapterID == null ? "" : ERConfig.chapterID);
                String sectionId = (ERConfig.sectionID == null ? "" : ERConfig.sectionID);
                // Same section-over-chapter rule as getData, so SearchActivity searches the scope
                // the list shows.
                mChapter = TextUtils.isEmpty(sectionId) ? chapterId : sectionId;

                Intent intent = new Intent(getContext(), SearchActivity.class);
                mCurrentpage = 1;
                getData();
                intent.putExtra("node", mChapter);
                startActivity(intent);


                break;
            case R.id.tv_cancel:
                tvScreen.setVisibility(View.VISIBLE);
                ivScreen.setVisibility(View.VISIBLE);
                // keywords is emptied before clearFocus, so if the box had focus, the focus
                // listener finds no keyword and sends no second request; it still empties the
                // text.
                keywords = "";
                tvCancel.setVisibility(View.GONE);
                etSearch.clearFocus();
                mCurrentpage = 1;
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        mCurrentpage = 1;
        // Marks pull-to-refresh so dismissProgress ends the refresh animation.
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page advances before the request. On failure it is not rolled back; showFail just
        // marks the end.
        mCurrentpage++;
        getData();
    }
}
