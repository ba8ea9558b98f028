/*
 * Shows a class's error-question list, ten per page, with a sort popup and a filter popup for
 * error-rate range, textbook and chapter. init builds both popups, starts the first load and loads
 * the textbook list on a worker thread, whose result reaches initScreenData through mHandler.
 * Every load goes through initData, which reads the shared sort, rate, book and chapter fields
 * plus mCurrentPage and asks the presenter. showSuccess and showFail then rebuild, extend or end
 * the list by page number. Focusing a rate field collapses the textbook grid, and a global layout
 * listener restores it when the window's visible height grows.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseBean;
import com.lorvitix.yifenceng.base.IFloatBallListEvent;
import com.lorvitix.yifenceng.base.IViewFragment;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.eventbusbean.Add2CollectEvent;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ClassExerciseProblemsDetailActivity;
import com.lorvitix.yifenceng.teacher.classerrorbook.IClassErrorBookContract;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ClassErrorAdapter;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.GridFourDecoration;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenChapterAdapter;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenTextBookAdapter;
import com.lorvitix.yifenceng.teacher.classerrorbook.presenter.ClassErrorPresenter;
import com.lorvitix.yifenceng.teacher.resources.adapter.PopLevelAdapter;
import com.lorvitix.yifenceng.teacher.resources.model.PopLevelBean;
import com.lorvitix.yifenceng.utils.DecimalUtil;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassErrorMoreChoiceFragment extends IViewFragment<ClassErrorPresenter> implements IClassErrorBookContract.IClassErrorView, YiMathRecyclerView.LoadingListener, TextWatcher, IFloatBallListEvent {
    /**
     * Sort key sent to the presenter: SORT_TIME from init, then the tag of the chosen popup row,
     * "1" or "2".
     */
    private String SORT_STYLE;
    private static final String SORT_TIME = "1";//按时间排序
    private static final String SORT_RATE = "2";//按错误率排序
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    /**
     * Page requested next; 1 means the result replaces the list, and any higher page is appended.
     * onReqMore raises it before loading, while sort, filter and refresh set it back to 1.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    private ClassErrorAdapter mAdapter;
    private PopupWindow popupWindow;
    private View popView;
    private View popScreenView;
    private RecyclerView popRv;
    /**
     * Set by onRefresh and onReqMore so dismissProgress knows whether to stop the header or the
     * footer animation.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private PopupWindow screenPopWindow;
    private RecyclerView rvTextBook;
    private RecyclerView rvChapter;
    private ScreenChapterAdapter screenChapterAdapter;
    private ScreenTextBookAdapter textBookAdapter;
    EditText etStar;
    EditText etEnd;
    /**
     * Error-rate bounds in percent, 0 to 100 by default; initData divides both by 100, so 30 and
     * 80 go out as 0.3 and 0.8.
     */
    float start_rate;
    float end_rate = 100f;

    private List<BookBean> bookList = new ArrayList<>();
    /**
     * Height of the textbook grid before a rate field's focus collapsed it; 0 means nothing is
     * collapsed, and getKeyboardHeight checks this before restoring.
     */
    private int mLogoHeight;
    private View mRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Last visible window height seen by getKeyboardHeight; 0 until the first layout pass records
     * one.
     */
    private int mVisibleHeight;
    /**
     * Filter selections; initData prefers sectionID over chapterID, and a textbook click clears
     * both.
     */
    private String sectionID;
    private String mChapter;
    private String bookID;
    private String chapterID;

    private Button btnOk;
    private String type = "2";

    private static final int SUCCESS_CODE = 200;
    /**
     * Built with the default constructor, so it delivers on the looper of the thread that creates
     * the fragment; SUCCESS_CODE is a local message code sent once the worker thread in init has
     * filled bookList.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SUCCESS_CODE:
                    initScreenData();
                    break;
            }
        }
    };

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    // 设置最小值与最大值可以相等
    @Override
    public void afterTextChanged(Editable s) {
        // OK stays disabled unless both fields hold a number not ending in "." and start is not
        // above end: "30"/"80" enables, "30."/"80" and "50"/"20" disable.
        // Both fields empty enable OK too; it then keeps the earlier range.
        if (TextUtils.isEmpty(etStar.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString())
                && !etStar.getText().toString().endsWith(".") && !etEnd.getText().toString().endsWith(".")) {
            if (Float.parseFloat(etStar.getText().toString()) <= Float.parseFloat(etEnd.getText().toString())) {
                btnOk.setEnabled(true);

            } else {
                btnOk.setEnabled(false);
            }
        } else {
            btnOk.setEnabled(false);
        }
    }

    @Override
    public void initPop() {

        // Built once in init; each tap on the sort header wraps this same view in a new
        // PopupWindow through showPop.
        popView = View.inflate(getContext(), R.layout.layout_popwindow, null);

        popRv = (RecyclerView) popView.findViewById(R.id.recycler);

        // Two rows whose tags match SORT_TIME and SORT_RATE; the time row starts checked to agree
        // with the SORT_STYLE set in init.
        final List<PopLevelBean> list_pop = new ArrayList<>();
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true);
        bean.setTag("1");
        bean.setTitle("按时间排序");
        list_pop.add(bean);

        PopLevelBean bean1 = new PopLevelBean();
        bean1.setChecked(false);
        bean1.setTag("2");
        bean1.setTitle("按错误率排序");
        list_pop.add(bean1);

        final PopLevelAdapter popLevelAdapter = new PopLevelAdapter(getContext(), list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getContext()));

        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popLevelAdapter.getItem(position).setChecked(true);
                SORT_STYLE = popLevelAdapter.getItem(position).getTag();
                tvSortName.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                // Dismissing fires the listener set in showPop, which hides the dim background and
                // returns both headers to their default colours.
                dismissPop();

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "choice");
                map.put("sort_type", popLevelAdapter.getItem(position).getTitle());

                // Reports the click with the chosen sort title before reloading.
                UmengEventHelper.onClickEvent(getContext(), "class_error_sort", map);
                //重新加载
                try {
                    // With no adapter yet only initData runs; otherwise the old rows are dropped
                    // so page 1 of the new order replaces them.
                    if (mAdapter != null) {
                        mCurrentPage = 1;
                        showDialog("排序中...");
                        mAdapter.clear();
                    }
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected ClassErrorPresenter onLoadPresenter() {
        return new ClassErrorPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_error, container, false);
    }

    @Override
    protected void init() {
        // Must be set before initData below, which sends it as the sort key.
        SORT_STYLE = SORT_TIME;
        // initScreenPop must come before initRootView, because getKeyboardHeight uses rvTextBook
        // and the rate fields it creates.
        initPop();
        initScreenPop();
        initRootView();
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        showDialog();
        initData();

        // Loads the textbook list off the main thread; the filter grid gets its adapter only when
        // mHandler receives SUCCESS_CODE.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取教材信息数据
                bookList = BookUtil.getInstance().getBookList();
                Message msg = mHandler.obtainMessage();
                msg.what = SUCCESS_CODE;
                mHandler.sendMessage(msg);

            }
        }).start();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {
        // Runs on both success and failure; each flag is cleared after its animation is stopped,
        // so a later plain load does not stop it again.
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
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // A nonzero code, missing data or an empty list counts as failure, so an empty first page
        // shows the empty view and an empty later page marks the end.
        if (data == null || data.getCode() != 0 || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() <= 0) {
            showFail("");
            return;
        }
        dismissProgress();

        yimathView.showSuccess();
        yimathView.showFootLoading();
        // Page 1 builds a new adapter and drops the old rows; later pages append to the existing
        // one.
        if (mCurrentPage == 1) {
            iniRecyclerView(data.getData().getList());
        } else {
            mAdapter.addData(data.getData().getList());
        }
    }

    @Override
    public void showFail(String msg) {
        dismissProgress();
        // A failing first page shows the empty state; a failing later page only stops further
        // loading.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void initData() {
        // The narrowest selection wins: sectionID over chapterID, and null sends no chapter
        // filter.
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = null;
        }
        LogUtils.e("mChapter-----------node--------" + mChapter);
        LogUtils.e("mChapter-----------bookID----------" + bookID);
        // The host activity must be ClassErrorBook2FragmentActivity, since class_id is read
        // through that cast; rates go out as fractions, e.g. 30 percent becomes 0.3.
        mPresenter.getData(((ClassErrorBook2FragmentActivity) getActivity()).class_id, SORT_STYLE, mChapter, start_rate / 100f, end_rate / 100f, mCurrentPage, mPageSize, type, bookID);
    }

    @Override
    public void initScreenPop() {

        popScreenView = View.inflate(getContext(), R.layout.layout_screen_pop_window, null);

        etStar = popScreenView.findViewById(R.id.et_star);
        etEnd = popScreenView.findViewById(R.id.et_end);
        rvTextBook = popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = popScreenView.findViewById(R.id.rv_chapter);
        btnOk = popScreenView.findViewById(R.id.btn_ok);

        DecimalUtil.setPricePoint(etEnd, 100f);
        DecimalUtil.setPricePoint(etStar, 100f);

        // The fragment is the TextWatcher for both fields, so an edit in either one rechecks the
        // pair in afterTextChanged.
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        etStar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the textbook grid animates to height 0 and its old height is kept in
                // mLogoHeight for getKeyboardHeight to restore; a grid already at 0 is left alone
                // so the saved height is not overwritten with 0.
                if (hasFocus) {
                    if (rvTextBook.getHeight() != 0) {
                        mLogoHeight = rvTextBook.getHeight();
                        performAnimate(rvTextBook, mLogoHeight, 0);
                    }
                }
            }
        });
        etEnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (rvTextBook.getHeight() != 0) {
                        mLogoHeight = rvTextBook.getHeight();
                        performAnimate(rvTextBook, mLogoHeight, 0);
                    }

                }
            }
        });
        // Confirm applies the typed rate range and reloads page 1 through RateFilterClickListener.
        btnOk.setOnClickListener(new RateFilterClickListener(this));
    }

    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        // A new adapter is made for each first page; the click handler reads rows through
        // mAdapter, so it also sees rows appended by later pages.
        mAdapter = new ClassErrorAdapter(getContext(), datas);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen with a 1-based number, e.g. the third row sends 3, plus
                // that row's question bean.
                startActivity(new Intent(getContext(), ClassExerciseProblemsDetailActivity.class).setAction("action_from_class_error_book_fragment")
                        .putExtra("exercise_number", position + 1)
                        .putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
            }
        });
        yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
    }

    @OnClick({R.id.rl_sort, R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort://排序
                setBlue();
                // The returned window is kept so dismissPop can close it later.
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_screen:
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("type", "choice");

                UmengEventHelper.onClickEvent(getContext(), "class_error_screen", map);
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
        }
    }

    /**
     * Each call wraps the given content view in a fresh PopupWindow, shows it under parent and
     * makes the dim background iv_bg visible until dismissal.
     */
    public PopupWindow showPop(View parent, View view, final ImageView iv_bg) {
        final PopupWindow mPop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack();
            }
        });
        // Back closes the popup; the listener returns true for every key, so the content view
        // consumes all key events while it has focus.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }
                }
                return true;
            }
        });
        // A touch that reaches the content view dismisses the popup; returning false lets normal
        // touch handling continue.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        mPop.showAsDropDown(parent);
        mPop.update();
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;

    }

    /**
     * Closes whichever popups have been opened; each dismiss fires that popup's listener from
     * showPop.
     */
    final void dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
    }

    private void setBlack() {
        tvSortName.setTextColor(getResources().getColor(R.color.text_10));
        tv_screen.setTextColor(getResources().getColor(R.color.text_10));

        ivArrow.setImageResource(R.drawable.triangle_down);
        iv_screen.setImageResource(R.drawable.screen_black);
    }

    private void setBlue() {
        tvSortName.setTextColor(getResources().getColor(R.color.colorTitleBg));
        ivArrow.setImageResource(R.drawable.triangle_up);
    }

    private void setScreenBlue() {
        //打开筛选
        tv_screen.setTextColor(getResources().getColor(R.color.colorTitleBg));
        iv_screen.setImageResource(R.drawable.screen_blue);
    }

    /**
     * Runs once, after the worker thread fills bookList; it sets up a four-column textbook grid,
     * and an exception while building it is only printed.
     */
    private void initScreenData() {
        try {
            textBookAdapter = new ScreenTextBookAdapter(getContext(), bookList);
            rvTextBook.setAdapter(textBookAdapter);
            rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10f), UIUtils.dip2px(5f)));
            rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
            textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Single-choice toggle: every other book is unchecked and the clicked one
                    // flips, so clicking the checked book leaves none selected.
                    for (BookBean bookBean : textBookAdapter.getDatas()) {
                        if (bookBean != textBookAdapter.getItem(position)) {
                            bookBean.setChecked(false);
                        } else {
                            bookBean.setChecked(!bookBean.isChecked());
                        }
                    }
                    if (textBookAdapter.getItem(position).isChecked()) {
                        bookID = textBookAdapter.getItem(position).getId();
                    } else {
                        bookID = null;
                    }
                    // Any book click drops the chapter choice, since the chapter list is rebuilt
                    // from the clicked book's sections below.
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                    if (screenChapterAdapter != null) {
                        screenChapterAdapter.resetChecked();
                    }
                    // The chapter list shows only while a book is checked, but its adapter is
                    // rebuilt from the clicked book either way.
                    rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                    screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                    rvChapter.setAdapter(screenChapterAdapter);
                    rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Same single-choice toggle as the books; clicking the checked chapter
                            // clears chapterID.
                            for (ChapterBean chapterBean : screenChapterAdapter.getDatas()) {
                                if (chapterBean != screenChapterAdapter.getItem(position)) {
                                    chapterBean.setChecked(false);
                                } else {
                                    chapterBean.setChecked(!chapterBean.isChecked());
                                }
                            }
                            if (screenChapterAdapter.getItem(position).isChecked()) {
                                chapterID = screenChapterAdapter.getItem(position).getId();
                            } else {
                                chapterID = null;
                            }
                            screenChapterAdapter.notifyDataSetChanged();
                        }
                    });
                    textBookAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        // The page is raised before the request, so showSuccess appends the result.
        isLoadMore = true;
        mCurrentPage++;
        initData();
    }

    private void initRootView() {
        // Watching the decor view's layout lets the fragment notice the soft keyboard closing,
        // which changes the visible frame height.
        mRootView = getActivity().getWindow().getDecorView();
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getKeyboardHeight();
            }
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // Removes the layout listener so it stops firing against this fragment's views once they
        // are destroyed.
        if (mRootView != null && mGlobalLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * The first call only records a baseline; when visible height grows while the grid is
     * collapsed, the keyboard counts as closed: e.g. 1200 to 1900 with a saved 300, so the grid is
     * restored and both fields lose focus.
     */
    private void getKeyboardHeight() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
        } else {
            if (mVisibleHeight != visibleHeight) {
                if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {//键盘收起后恢复教材列表
                    performAnimate(rvTextBook, 0, mLogoHeight);
                    mLogoHeight = 0;
                    etStar.clearFocus();
                    etEnd.clearFocus();
                }
                // The baseline follows every change, including the shrink when the keyboard opens,
                // so the next growth is measured from the smaller height.
                mVisibleHeight = visibleHeight;
            }
        }
    }

    /**
     * Animates the view's layout height from start to end over 500 ms: the animator runs 1 to 100
     * and each step maps to a fraction, e.g. 50 gives 0.5, so 300 to 0 is at 150; the first frame
     * uses 0.01, not 0.
     */
    private void performAnimate(final View targetView, final int start, final int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if (mAdapter != null) {
            // Finds the first row whose id, turned into a string, equals the event id and
            // refreshes only that row; with no adapter yet the event is ignored.
            String id = event.getId();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getDatas().get(i).getId() + "")) {
                    mAdapter.onItemChanged(i);
                    break;
                }
            }
        } else {
            return;
        }
    }

    /**
     * Sets the collect flag on the first row whose id matches the event and refreshes that row;
     * errors during the lookup are printed and otherwise ignored.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            try {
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
        } else {
            return;
        }
    }
}
