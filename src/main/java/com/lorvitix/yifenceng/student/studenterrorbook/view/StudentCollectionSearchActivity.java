/*
 * Searches the student's collected questions by keyword, showing a stored search history until a
 * search starts and then a paged result list with pull-to-refresh. The search key on the keyboard,
 * or a tap on a history entry, sets mKeyWords, resets to page one and calls getAllData. getAllData
 * asks SCollectionSearchPresenter for that page and swaps the history panel for the result view.
 * The presenter reports back through showSuccess or showFail, and both close indicators through
 * dismissProgress. History is kept in SharedPreferences as one comma-joined string:
 * saveSearchHistory writes it, initSearchListData reads it and the clear button wipes it.
 */
package com.lorvitix.yifenceng.student.studenterrorbook.view;

import android.app.Activity;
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
import com.lorvitix.yifenceng.base.BaseListBean;
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.hottopic.QuestionInfoStudentActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.student.studenterrorbook.IStudentErrorBookContract;
import com.lorvitix.yifenceng.student.studenterrorbook.adapter.StudentCollectionListSearchAdapter;
import com.lorvitix.yifenceng.student.studenterrorbook.presenter.SCollectionSearchPresenter;
import com.lorvitix.yifenceng.teacher.home.adapter.SearchAutoAdapter;
import com.lorvitix.yifenceng.teacher.home.modul.SearchAutoData;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentCollectionSearchActivity extends IViewActivity<SCollectionSearchPresenter>
        implements YiMathRecyclerView.LoadingListener, IStudentErrorBookContract.CollectionSearchView<BaseListBean<QuestionInfo.ListBean>> {


    @BindView(R.id.activity_teacher_search)
    RelativeLayout activityTeacherSearch;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.tv_nohistory)
    TextView tvNohistory;
    @BindView(R.id.search_recycler_view)
    RecyclerView searchRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    private SearchAutoAdapter mSearchAutoAdapter;
    /**
     * Backing list for the history adapter; only initSearchListData fills it.
     */
    private List<SearchAutoData> mDatas = new ArrayList<>();
    private StudentCollectionListSearchAdapter mAdapter;
    private String mKeyWords;
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Used both as the SharedPreferences file name and as the key of the history string inside
     * that file.
     */
    public static final String SEARCH_HISTORY = "student_collection_search_history";

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_error_book_search;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        initSearchListData();
        // The history panel shows first; getAllData swaps it for the result view once a non-empty
        // search is sent.
        yimathView.setVisibility(View.GONE);
        llHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    flag = true;
                    mKeyWords = etSearch.getText().toString();
                    mCurrentPage = 1;
                    // History is saved from the trimmed field text before the request goes out, so
                    // even a search that fails or returns nothing is remembered.
                    saveSearchHistory();
                    showDialog();
                    getAllData();
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
                            0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return flag;
            }
        });
    }

    @Override
    protected SCollectionSearchPresenter onLoadPresenter() {
        return new SCollectionSearchPresenter();
    }

    @Override
    public void showFail(String e) {
        // Closes the dialog and any refresh or load-more indicator before choosing what to show.
        dismissProgress();
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
            // On page one the empty view becomes tappable and retries the search through
            // StudentCollectionSearchActivityEmptyListener.
            yimathView.setEmptyClick(new StudentCollectionSearchActivityEmptyListener(this));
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
        // Blank keywords send nothing and only close the indicators, leaving the history panel in
        // place.
        if (!TextUtils.isEmpty(mKeyWords)) {
            // The search analytics event is counted once for each new search, not for each further
            // page.
            if (mCurrentPage == 1)
                UmengEventHelper.onClickEvent(this, "student_collection_search_search");
            // Page and size are passed as strings, for example "1" and "10" for the first page.
            mPresenter.getAllData(mKeyWords, mCurrentPage + "", mPageSize + "");
            yimathView.setVisibility(View.VISIBLE);
            llHistory.setVisibility(View.GONE);
        } else {
            dismissProgress();
        }

    }

    @Override
    public void showSuccess(BaseListBean<QuestionInfo.ListBean> data) {
        // A null or empty list is handled as a failure: the empty view on page one, the no-more
        // footer on later pages.
        if (data.getData() != null && data.getData() != null && data.getData().size() > 0) {
            yimathView.showSuccess();
            // Page one builds a fresh adapter; later pages append to it, so they depend on page
            // one having succeeded.
            if (mCurrentPage == 1) {
                mAdapter = new StudentCollectionListSearchAdapter(StudentCollectionSearchActivity.this, data.getData());
                yimathView.setAdapter(new LinearLayoutManager(StudentCollectionSearchActivity.this), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        // The question id arrives as a string and must parse as an int. The rank
                        // is the 1-based position, so position 0 becomes "1".
                        intent.putExtra("questionId", Integer.parseInt(mAdapter.getItem(position).getId()));
                        intent.putExtra("rank", (position + 1) + "");
                        intent.putExtra("titleName", "题目详情");
                        intent.setClass(StudentCollectionSearchActivity.this, QuestionInfoStudentActivity.class);
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.addData(data.getData());
            }
            yimathView.showFootLoading();
            // With mPageSize 10, a first page of 6 hides the footer, a later short page sets
            // no-more, and a full page of 10 keeps the footer for another load.
            if (data.getData().size() < mPageSize) {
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
        // A refresh restarts at page one and sets isRefresh so that dismissProgress ends the pull
        // indicator.
        mCurrentPage = 1;
        isRefresh = true;
        getAllData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page advances before fetching, so the second load asks for page 2.
        mCurrentPage++;
        getAllData();
    }

    private void initSearchListData() {
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, Activity.MODE_PRIVATE);
        // The stored form has each entry followed by a comma, such as "b,a,". split drops the
        // trailing empty string and gives [b, a].
        String history = sp.getString(SEARCH_HISTORY, "");
        String[] history_arr = history.split(",");
        // An empty stored string splits into one empty element, so the equality check is what
        // detects that no history exists.
        if (history_arr.length > 0 && !history.equals("")) {
            searchRecyclerView.setVisibility(View.VISIBLE);
            tvNohistory.setVisibility(View.GONE);
            tvClear.setVisibility(View.VISIBLE);
            // At most the first 10 entries are listed, though saveSearchHistory keeps all of them
            // in storage.
            int len = (history_arr.length <= 10) ? history_arr.length : 10;
            for (int i = 0; i < len; i++) {
                SearchAutoData data = new SearchAutoData(history_arr[i]);
                mDatas.add(data);
            }
        } else {
            tvNohistory.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.GONE);
        }
        mSearchAutoAdapter = new SearchAutoAdapter(this, mDatas);
        mSearchAutoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a history entry searches that entry directly; it neither refills the
                // text field nor reorders the stored history.
                mKeyWords = mSearchAutoAdapter.getItem(position).getContent();
                showDialog();
                mCurrentPage = 1;
                getAllData();

            }
        });
        searchRecyclerView.setAdapter(mSearchAutoAdapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.rl_cancel, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                finish();
                break;
            case R.id.tv_clear:
                cleanHistory();
                // The adapter is cleared as well as storage, so the visible list matches the
                // emptied history.
                mSearchAutoAdapter.clear();
                tvNohistory.setVisibility(View.VISIBLE);
                tvClear.setVisibility(View.GONE);
                UmengEventHelper.onClickEvent(this, "student_collection_search_clear");
                break;
        }
    }

    private void cleanHistory() {
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in this preferences file, which here holds only the history string.
        editor.clear();
        editor.commit();
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
    }

    private void saveSearchHistory() {
        String text = etSearch.getText().toString().trim();
        // Blank or whitespace-only text is not stored.
        if (text.length() < 1) return;
        //保存的历史记录的SP
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, Activity.MODE_PRIVATE);
        //取出保存的历史记录
        String history = sp.getString(SEARCH_HISTORY, "");
        String[] tmpHistory = history.split(",");
        ArrayList<String> historyArrayList = new ArrayList<String>(Arrays.asList(tmpHistory));
        //如果已经保存相同记录，将其删除
        if (historyArrayList.size() > 0) {
            for (int i = 0; i < historyArrayList.size(); i++) {
                if (text.equals(historyArrayList.get(i))) {
                    // Only the first equal entry is removed; this is enough because each save
                    // removes the earlier copy before reinserting the text.
                    historyArrayList.remove(i);
                    break;
                }
            }
            //将新纪录插入0位置
            historyArrayList.add(0, text);
        }
        // Example: stored "b,a," and new text "a" give [b, a], then [b] after removal, then [a,
        // b], written back as "a,b,". When nothing is stored, the list starts as one empty
        // element, so the result is "a,,", which reads back as [a].
        if (historyArrayList.size() > 0) {
            //转为保存格式
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < historyArrayList.size(); i++) {
                stringBuilder.append(historyArrayList.get(i) + ",");
            }
            //存入键值对中
            sp.edit().putString(SEARCH_HISTORY, stringBuilder.toString()).commit();
        } else {
            sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
        }
    }

}
