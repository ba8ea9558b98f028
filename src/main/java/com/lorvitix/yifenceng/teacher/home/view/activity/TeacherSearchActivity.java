/*
 * Search screen where a teacher finds questions by typed or remembered keywords and queues result
 * rows for publishing. On start it fills a history list from SharedPreferences and shows it in
 * place of the result view. A keyboard search or a tap on a history entry sets mKeyWords and calls
 * onRefresh, which restarts at page 1, while onReqMore asks for the next page.
 * TeacherSearchPresenter answers through dismissProgress, showFailed and showData, so
 * mCurrentPage, isRefresh and isLoadMore are state shared between the request methods and those
 * callbacks. Row buttons toggle ToPublishInfo through AddQuestionClickListener, and a
 * FloatBallContentEvent redraws the row whose id it names.
 */
package com.lorvitix.yifenceng.teacher.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.AnimatorAdapter;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseViewHolder;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.common.InitInterface;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.bean.ToPublishInfo;
import com.lorvitix.yifenceng.teacher.home.adapter.SearchAutoAdapter;
import com.lorvitix.yifenceng.teacher.home.modul.SearchAutoData;
import com.lorvitix.yifenceng.teacher.home.presenter.TeacherSearchPresenter;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;
import com.lorvitix.yifenceng.view.question.ShowQuestionView;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeacherSearchActivity extends BaseActivity implements InitInterface, YiMathRecyclerView.LoadingListener,IFloatBallListEvent {
    @BindView(R.id.search_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.tv_nohistory)
    TextView tv_nohistory;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    private Context mContext;
    //下拉刷新
    private boolean isRefresh = false;
    //上拉加载
    private boolean isLoadMore = false;
    /**
     * Pages are 1-based; onRefresh resets this to 1 and onReqMore adds one.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private SearchAdapter mSearchAdapter;
    private List<String> mData;
    private TeacherSearchPresenter mPresenter;

    /**
     * Read from the user bean in initData.
     */
    private String mUid, mSignature;

    //关键字
    private String mKeyWords;
    public static final String SEARCH_HISTORY = "search_history";
    /**
     * Items behind the history list, filled once in initSearchListData, newest first.
     */
    private List<SearchAutoData> mDatas = new ArrayList<SearchAutoData>();
    private SearchAutoAdapter mSearchAutoAdapter;
    private boolean mClearPreResult;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = new TeacherSearchPresenter(this);
        initSearchListData();
        // Until a search runs only the history panel shows; onRefresh swaps the two panels.
        yimathView.setVisibility(View.GONE);
        ll_history.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending request and detaches this view before the activity is torn down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView() {
        mData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            mData.add("mData" + i);
        }
        // This activity receives pull-to-refresh (onRefresh) and load-more (onReqMore) callbacks;
        // the footer stays hidden until results arrive.
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_search;
    }

    @Override
    public void initTitle() {

    }

    @OnClick({R.id.rl_cancel})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_cancel:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void initData() {
        mUid = getUserBean().getUid();
        mSignature = getUserBean().getToken();
    }

    @Override
    public void initListener() {
        // initView runs from here, so the refresh listener is set at the same point as the editor
        // listener.
        initView();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The untrimmed text is searched while the history stores trimmed text, so "
                    // abc " is searched with its spaces but saved as "abc".
                    mKeyWords = etSearch.getText().toString();
                    saveSearchHistory();
                    showDialog();
                    EventCollectHelper.appendEvent("C1");
                    // With empty keywords onRefresh sends nothing and only calls dismissProgress,
                    // which closes the dialog just opened.
                    onRefresh();

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showFailed(String msg) {
        // A failure on page 1 shows the empty state; on a later page the loaded rows stay and the
        // list is marked as having no more.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void dismissProgress() {
        disMissDialog();
        // Each flag is cleared once its indicator closes, so a later response does not close it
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


    public void showData(QuestionInfo data) {
        // An empty page goes through showFailed: page 1 shows the empty state, and later pages end
        // the list.
        if (data.getList().isEmpty()) {
            showFailed("");
        } else {
            yimathView.showSuccess();
            if (mCurrentPage == 1) {
                // A first page replaces the adapter, discarding rows from any earlier search, and
                // attaches the item click listener to the new adapter.
                mSearchAdapter = new SearchAdapter(mContext, data.getList());
                yimathView.setAdapter(new LinearLayoutManager(mContext), mSearchAdapter);
                mSearchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(getBaseContext(), QuestionInfoActivity.class);
                        // Rank is 1-based: position 0 is sent as "1".
                        int preface = (position + 1);
                        intent.putExtra("titleName", "题目详情");
                        intent.putExtra("rank", preface + "");
                        intent.putExtra("questionId", mSearchAdapter.getDatas().get(position).getId());
                        // The cast requires ListBean to be Serializable for the extra to be
                        // stored.
                        intent.putExtra("questionInfo", (Serializable) mSearchAdapter.getDatas().get(position));
                        startActivity(intent);
                    }
                });
            } else {
                mSearchAdapter.addData(data.getList());
            }
            yimathView.showFootLoading();

            // The count is the returned page's size. With fewer than mPageSize items, e.g. 7 on page 1,
            // the footer is hidden; on later pages the list is marked as having no more.
            if (data.getList().size() < mPageSize) {
                if (mCurrentPage == 1) {
                    yimathView.hideFootLoading();
                } else {
                    yimathView.setNoMore();
                }
            }

        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh before any search has no keywords, so it only closes the refresh
        // indicator.
        if (!TextUtils.isEmpty(mKeyWords)) {
            // Set before the request so dismissProgress knows which indicator to close.
            isRefresh = true;
            mCurrentPage = 1;
            mClearPreResult = true;
            mPresenter.getData(mUid, mSignature, mKeyWords, mCurrentPage, mPageSize);

            yimathView.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.GONE);
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onReqMore() {
        if (!TextUtils.isEmpty(mKeyWords)) {
            isLoadMore = true;
            // The page advances before the request; after page 1 this asks for page 2 with 10
            // items.
            mCurrentPage++;
            mPresenter.getData(mUid, mSignature, mKeyWords, mCurrentPage, mPageSize);
        }
    }


    class SearchAdapter extends AnimatorAdapter<QuestionInfo.ListBean> {

        public SearchAdapter(Context context, List<QuestionInfo.ListBean> datas) {
            super(context, R.layout.item_search, datas);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final QuestionInfo.ListBean data) {
            // Only the row at position 0 sends the guide event for its add icon.
            if (getPosition(data) == 0) {
                sendGuideEvent(holder.getImageView(R.id.iv_add_question));
            }
            holder.getTextView(R.id.tv_answer_count).setText("被采纳:" + data.getAdopitionCount() + "次");
            holder.getTextView(R.id.tv_correct_count).setText("正确率：" + data.getCorrectRage() + "%");
            ((ShowQuestionView) holder.getView(R.id.question_list)).setInfomation(mSearchAdapter.getPosition(data) + 1 + ".", data.getQuestionType(), data.getLevelStr());
            boolean isExist = ToPublishInfo.isExist(data.getId());
            // Recycled holders keep old icons, so each bind resets the icon from ToPublishInfo.
            holder.getImageView(R.id.iv_add_question).setImageResource(isExist ? R.drawable.shanchu : R.drawable.jia);

            ((ShowQuestionView) holder.getView(R.id.question_list)).setQuestionData(data.getTitle(), data.getOptions());
            // A new listener per bind keeps the holder paired with the data now shown in it.
            holder.getView(R.id.rl_add).setOnClickListener(new AddQuestionClickListener(this, data, holder));
        }

    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if (mSearchAdapter != null) {
            // Rows are scanned in order and only the first with this id is refreshed; the id must
            // not be null because equals is called on it.
            String id = event.getId();
            for (int i = 0; i < mSearchAdapter.getDatas().size(); i++) {
                if (id.equals(mSearchAdapter.getItem(i).getId())) {
                    mSearchAdapter.onItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    protected String eventCollect() {
        return "54";
    }

    /**
     * 清除所有历史记录
     */
    private void cleanHistory() {
        // Mode 0 is Context.MODE_PRIVATE; clear followed by commit synchronously removes every key
        // in the search_history file.
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存搜索历史记录，采用的是sp
     */
    private void saveSearchHistory() {

        //防止重复
        String text = etSearch.getText().toString().trim();
        // Blank input is not stored.
        if (text.length() < 1) {
            return;
        }
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, 0);
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        // split drops trailing empty strings, so a stored "b,a," gives ["b","a"], while an empty
        // store gives one empty entry. Searching "a" then removes the old "a", puts it first and
        // saves "a,b,". Text containing a comma comes back as separate entries on the next read.
        String[] tmpHistory = longhistory.split(",");
        ArrayList<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));
        if (history.size() > 0) {
            int i = 0;
            for (; i < history.size(); i++) {
                if (text.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, text);

        }
        if (history.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < history.size(); i++) {
                sb.append(history.get(i) + ",");
            }
            String str = sb.toString();
            sp.edit().putString(SEARCH_HISTORY, str).commit();
        } else {
            sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
        }


    }


    @OnClick(R.id.tv_clear)
    public void tv_clear() {
        cleanHistory();
        // Empties the on-screen list, shows the no-history hint and hides the clear button.
        mSearchAutoAdapter.clear();
        tv_nohistory.setVisibility(View.VISIBLE);
        tv_clear.setVisibility(View.GONE);
    }


    /**
     * 显示搜索历史记录
     */
    private void initSearchListData() {
        SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, 0);
        String longhistory = sp.getString(SEARCH_HISTORY, "");
        String[] history = longhistory.split(",");
        // "".split(",") still yields one element, so the empty-string check is what detects that
        // there is no history.
        if (history.length > 0 && !longhistory.equals("")) {
            recyclerView.setVisibility(View.VISIBLE);
            tv_nohistory.setVisibility(View.GONE);
            tv_clear.setVisibility(View.VISIBLE);
            int len;
            //最多展示10条历史记录
            if (history.length <= 10) {
                len = history.length;
            } else {
                len = 10;
            }

            // Entries come out newest first because saveSearchHistory inserts at index 0.
            for (int i = 0; i < len; i++) {
                SearchAutoData data = new SearchAutoData(history[i]);
                mDatas.add(data);
            }

        } else {
            //第一次进入什么都没有
            tv_nohistory.setVisibility(View.VISIBLE);
            tv_clear.setVisibility(View.GONE);
        }
        mSearchAutoAdapter = new SearchAutoAdapter(this, mDatas);
        mSearchAutoAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped entry is searched directly; it is neither saved again nor copied into
                // the search box.
                mKeyWords = mSearchAutoAdapter.getItem(position).getContent();
                showDialog();
                EventCollectHelper.appendEvent("C1");
                onRefresh();
            }
        });
        recyclerView.setAdapter(mSearchAutoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

}
