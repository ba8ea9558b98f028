/*
 * Searches the student's error book by keyword and pages through the results. It also keeps a list
 * of past keywords in SharedPreferences. Before any search the history list is shown. A keyword
 * submitted from the keyboard, or picked from the history, hides that list and shows the results
 * instead. Requests go to the presenter, which calls back showSuccess or showFail. mCurrentPage
 * decides whether a response replaces the list or is appended to it, so it must be set before
 * getAllData runs.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentErrorBookAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.bean.StudentErrorBookBean;
import com.lorvitix.yifenceng.student.studenterrorbook.presenter.SErrorBookSearchPresenter;
import com.lorvitix.yifenceng.teacher.home.adapter.SearchAutoAdapter;
import com.lorvitix.yifenceng.teacher.home.modul.SearchAutoData;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentErrorBookSearchActivity extends IViewActivity<SErrorBookSearchPresenter>
        implements YiMathRecyclerView.LoadingListener, IStudentErrorBookContract.SearchView<StudentErrorBookBean> {
    /**
     * Used both as the SharedPreferences file name and as the single key inside it. The value is
     * one comma-joined string, newest first, such as "a,b,".
     */
    public static final String SEARCH_HISTORY = "student_error_book_search_history";//历史记录key值
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.activity_teacher_search)
    RelativeLayout activityTeacherSearch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_nohistory)
    TextView tvNohistory;
    @BindView(R.id.search_recycler_view)
    RecyclerView searchRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    /**
     * Pages count from 1. Page 1 means a response builds a new adapter and a failure shows the
     * empty view.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Set by onRefresh and onReqMore, and cleared in dismissProgress, so only the spinner that was
     * started gets stopped.
     */
    private boolean isRefresh = false, isLoadMore = false;
    /**
     * Keyword of the current search, taken from the edit text or a history item. When it is null
     * or empty, getAllData sends no request.
     */
    private String mKeyWords;
    private StudentErrorBookAdapter mAdapter;

    private SearchAutoAdapter mSearchAutoAdapter;
    private List<SearchAutoData> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_error_book_search;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        // Builds the history list first, then shows it in place of the result view, which stays
        // hidden until a search runs.
        initSearchListData();
        yimathView.setVisibility(View.GONE);
        llHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        // The footer stays hidden until showSuccess knows whether more pages may exist.
        yimathView.hideFootLoading();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is handled. Any other action returns false, so
                // the system's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The raw text is searched, while saveSearchHistory stores the trimmed text.
                    // For example, " ab " is searched as typed but saved as "ab".
                    mKeyWords = etSearch.getText().toString();
                    mCurrentPage = 1;
                    // History is saved before the request, so a keyword is kept even if the search
                    // then fails.
                    saveSearchHistory();
                    showDialog();
                    getAllData();
                    // 隐藏或显示键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    flag = true;
                }
                return flag;
            }
        });
    }

    @Override
    protected SErrorBookSearchPresenter onLoadPresenter() {
        return new SErrorBookSearchPresenter();
    }

    @Override
    public void showFail(String msg) {
        dismissProgress();
        // A failure on page 1 leaves nothing to show, so the empty view offers a retry that
        // repeats the same page. A failure on a later page only marks the list as having no more.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
            yimathView.setEmptyClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog("重新加载中...");
                    getAllData();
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
        disMissDialog();
        // Each flag is checked and reset on its own, so a refresh and a load-more that overlap are
        // both ended.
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
    public void getAllData() {
        // With an empty keyword nothing is sent, and dismissProgress closes the dialog that the
        // caller has just opened.
        if (!TextUtils.isEmpty(mKeyWords)) {
            mPresenter.getAllData(mKeyWords, mCurrentPage + "", mPageSize + "");
            yimathView.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.GONE);
            if (mCurrentPage == 1) {
                // Logged only when a new search starts, not for each further page.
                UmengEventHelper.onClickEvent(this, "student_error_search_search");
            }
        } else {
            dismissProgress();
        }
    }

    @Override
    public void showSuccess(StudentErrorBookBean data) {
        // A null or empty page takes the failure path. On page 1 that shows the empty view, and on
        // later pages it ends paging.
        if (data.getList() != null && data.getList().size() > 0) {
            yimathView.showSuccess();
            if (mCurrentPage == 1) {
                // Page 1 replaces the whole adapter, so results from an earlier keyword are
                // dropped.
                mAdapter = new StudentErrorBookAdapter(this, data.getList());
                yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.putExtra("position",position);
                        // The detail screen gets the tapped position and the item itself, which is
                        // cast to Serializable for the intent.
                        intent.putExtra("data", (Serializable) mAdapter.getItem(position));
                        intent.setClass(StudentErrorBookSearchActivity.this, StudentErrorBookDetailActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.addData(data.getList());
            }
            yimathView.showFootLoading();
            // This compares the size of this page, not the total count held by the adapter. For
            // example, a first page of 7 items hides the footer.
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
    public void onRefresh() {
        // A refresh goes back to page 1, so showSuccess rebuilds the adapter.
        mCurrentPage = 1;
        isRefresh = true;
        getAllData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is advanced before the request, so showSuccess sees the new page number and
        // appends.
        mCurrentPage++;
        getAllData();
    }

    /**
     * @Title: initSearchListData
     * @Description: 初始化数据
     */
    private void initSearchListData() {
        //读取SharedPreferences中保存的搜索历史,最多显示10条
        SharedPreferences preferences = getSharedPreferences(SEARCH_HISTORY, Activity.MODE_PRIVATE);
        String history = preferences.getString(SEARCH_HISTORY, "");
        // For example, "a,b," splits into ["a","b"] because trailing empty strings are dropped,
        // while "" splits into [""].
        String[] history_arr = history.split(",");
        // An empty string still gives one element when split, so the string itself is checked to
        // detect no history.
        if (history_arr.length > 0 && !history.equals("")) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            tvNohistory.setVisibility(View.GONE);
            tvClear.setVisibility(View.VISIBLE);
            int len = 0;
            // Only the first 10 entries, the newest, are shown, although more may be stored.
            if (history_arr.length <= 10) {
                len = history_arr.length;
            } else {
                len = 10;
            }
            for (int i = 0; i < len; i++) {
                SearchAutoData data = new SearchAutoData(history_arr[i]);
                mDatas.add(data);
            }
        } else {
            tvNohistory.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.GONE);
        }
        mSearchAutoAdapter = new SearchAutoAdapter(StudentErrorBookSearchActivity.this, mDatas);
        mSearchAutoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A history pick searches its text directly. It does not re-save the history or
                // fill the edit text.
                mKeyWords = mSearchAutoAdapter.getItem(position).getContent();
                showDialog();
                mCurrentPage = 1;
                getAllData();
            }
        });
        searchRecyclerView.setAdapter(mSearchAutoAdapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(StudentErrorBookSearchActivity.this));
    }

    /**
     * 清空历史搜索
     */
    private void cleanHistory() {
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, 0);
        SharedPreferences.Editor et = sp.edit();
        // Clears every key in this preferences file, which holds only the history string.
        et.clear();
        et.commit();
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * @Title: saveSearchHistory
     * @Description: 保存搜索历史
     */
    private void saveSearchHistory() {
        //取得输入的关键字
        String text = etSearch.getText().toString().trim();
        // An empty or whitespace-only keyword is not saved.
        if (text.length() >= 1) {
            //使用SharedPreferences来记录搜索历史
            SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, 0);
            //取得以前的搜索记录,将此次的关键字放在最前面拼凑成字符串
            String history = sp.getString(SEARCH_HISTORY, "");
            String[] tmpHistory = history.split(",");
            ArrayList<String> history_arr = new ArrayList<String>(
                    Arrays.asList(tmpHistory));
            // Any earlier copy of the keyword is removed and the keyword is put first. For
            // example, history "b,a," plus "a" becomes ["a","b"].
            if (history_arr.size() > 0) {
                for (int i = 0; i < history_arr.size(); i++) {
                    if (text.equals(history_arr.get(i))) {
                        //删除重复的记录
                        history_arr.remove(i);
                        break;
                    }
                }
                history_arr.add(0, text);
            }
            if (history_arr.size() > 0) {
                // Each entry is followed by a comma, giving "a,b,". The trailing comma is dropped
                // again by the next split.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < history_arr.size(); i++) {
                    sb.append(history_arr.get(i) + ",");
                }
                sp.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
            } else {
                sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
            }
        }
    }
    @OnClick({R.id.rl_cancel,R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                finish();
                break;
            // Clears the stored history and the shown list, then switches to the no-history text
            // and hides the clear button.
            case R.id.tv_clear:
                cleanHistory();
                mSearchAutoAdapter.clear();
                tvNohistory.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.GONE);
                UmengEventHelper.onClickEvent(this, "student_error_search_clear");
                break;

        }
    }
}
