/*
 * Shows a class's error questions as a paged list, with a sort popup and a screen popup that
 * filters by textbook, chapter and error-rate range. Each filter or sort change writes shared
 * fields (SORT_STYLE, bookID, chapterID, start_rate, end_rate, mCurrentPage), and initData sends
 * them all to the presenter. Results come back through showSuccess or showFail, which end the
 * loading indicators and either rebuild or extend the list. The textbook list is loaded on a
 * worker thread and handed to the handler, which builds the screen popup's grids. A layout
 * listener on the window notices the keyboard closing and restores the textbook grid that focusing
 * a rate field collapsed.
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

/**
 * Serves as the list view for the presenter, as the refresh and load-more listener of YiMathView,
 * as the text watcher of both rate fields, and as the receiver of float-ball and collect events.
 */
public class ClassErroSubjectiveFragment extends IViewFragment<ClassErrorPresenter> implements IClassErrorBookContract.IClassErrorView, YiMathRecyclerView.LoadingListener, TextWatcher, IFloatBallListEvent {

    /**
     * These tags are sent as the sort style; the sort popup entries carry them, and init starts
     * with SORT_TIME.
     */
    private static final String SORT_TIME = "1";
    private static final String SORT_RATE = "2";
    /**
     * The value of Message.what the loader thread uses to report that bookList is ready.
     */
    private static final int SUCCESS_CODE = 200;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    /**
     * Page numbers start at 1. Refresh, sort and screen reset to 1; showSuccess builds a new
     * adapter on page 1 and appends on later pages.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    private String SORT_STYLE;
    private PopupWindow popupWindow;
    private PopupWindow screenPopWindow;
    private RecyclerView popRv;
    private View popView;
    private View popScreenView;
    private ClassErrorAdapter mAdapter;
    /**
     * These flags are set by onRefresh and onReqMore, so dismissProgress ends only the indicator
     * that was started and then clears it.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private ScreenTextBookAdapter textBookAdapter;
    private ScreenChapterAdapter screenChapterAdapter;
    private List<BookBean> bookList = new ArrayList<>();
    private RecyclerView rvTextBook;
    private RecyclerView rvChapter;
    private Button btnOk;
    EditText etStar;
    EditText etEnd;
    /**
     * The rates are percentages from 0 to 100, and initData divides them by 100, so 20 and 60 are
     * sent as 0.2 and 0.6, and the defaults send 0.0 to 1.0.
     */
    float start_rate;
    float end_rate = 100;
    private View mRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Holds the last visible window height, and stays 0 until the first layout pass records a
     * baseline.
     */
    private int mVisibleHeight;
    /**
     * Holds the textbook grid's height from before it was collapsed; 0 means it is not collapsed,
     * so nothing is restored.
     */
    private int mLogoHeight;
    private String bookID;
    private String chapterID;
    private String sectionID;
    private String mChapter;
    private String type = "3";
    /**
     * Receives the message posted by the loader thread in init, so initScreenData touches views on
     * this handler's thread rather than on the worker.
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

    @Override
    public void afterTextChanged(Editable s) {
        // OK is enabled only when both fields are filled, neither ends in "." (treated as
        // unfinished input), and start <= end. For example, "20" and "15" keep it disabled.
        // Both fields empty enable OK too; it then keeps the earlier range.
        if (TextUtils.isEmpty(etStar.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString()) && !etStar.getText().toString().endsWith(".") && !etEnd.getText().toString().endsWith(".") && Float.parseFloat(etStar.getText().toString()) <= Float.parseFloat(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else {
            btnOk.setEnabled(false);
        }
    }

    /**
     * Builds the sort popup once and reuses its view each time rl_sort opens. The time entry
     * starts checked, which matches SORT_STYLE as set in init.
     */
    @Override
    public void initPop() {
        popView = View.inflate(getContext(), R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        List<PopLevelBean> list_pop = new ArrayList<>();
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true);
        bean.setTag(SORT_TIME);
        bean.setTitle("按时间排序");
        list_pop.add(bean);
        PopLevelBean bean1 = new PopLevelBean();
        bean1.setChecked(false);
        bean1.setTag(SORT_RATE);
        bean1.setTitle("按错误率排序");
        list_pop.add(bean1);
        final PopLevelAdapter popLevelAdapter = new PopLevelAdapter(getContext(), list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pick stores the tag, shows the title, unchecks the other entry, closes the popup, logs
        // an analytics event tagged "subjective", and reloads.
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popLevelAdapter.getItem(position).setChecked(true);
                SORT_STYLE = popLevelAdapter.getItem(position).getTag();
                tvSortName.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "subjective");
                map.put("sort_type", popLevelAdapter.getItem(position).getTitle());
                UmengEventHelper.onClickEvent(getContext(), "class_error_sort", map);
                try {
                    // mAdapter is null until a first page arrives, so the page reset and list
                    // clearing only happen once a list exists; the request is made in both cases.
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
    public void showProgress() {

    }

    /**
     * showSuccess and showFail both call this. Each flag is cleared after its indicator ends, so a
     * later result does not end it a second time.
     */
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
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // A page counts as data only when the code is 0 and the list is non-null and non-empty.
        // Anything else goes to showFail, which shows the empty state on page 1 and marks no more
        // data on later pages.
        if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
            //数据存在
            dismissProgress();
            yimathView.showSuccess();
            // The footer loader is hidden in init and shown after the first non-empty page, so
            // load-more becomes available only once there is something to extend.
            yimathView.showFootLoading();
            // Page 1 replaces the adapter, which drops rows from an earlier sort or filter; later
            // pages append to it.
            if (mCurrentPage == 1) {
                iniRecyclerView(data.getData().getList());
            } else {
                mAdapter.addData(data.getData().getList());
            }

        } else {
            showFail("");
        }
    }

    @Override
    public void showFail(String errmsg) {
        //数据失败或者没有
        dismissProgress();
        // For example, if load-more asks for page 3 and gets an empty list, the rows already shown
        // stay and the list is marked as having no more.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    /**
     * A section ID takes priority over a chapter ID; with neither set, null is sent as the
     * chapter.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = null;
        }
        LogUtils.e("mChapter-----------" + mChapter);
        // class_id comes from the host activity, so this cast requires the fragment to be hosted
        // by ClassErrorBook2FragmentActivity. Rates are converted to 0–1 fractions here.
        mPresenter.getData(((ClassErrorBook2FragmentActivity) getActivity()).class_id, SORT_STYLE, mChapter, start_rate / 100, end_rate / 100, mCurrentPage, mPageSize, type, bookID);
    }

    /**
     * The screen popup view is inflated once and reused on each opening, so typed rates and
     * textbook and chapter checks stay between openings.
     */
    @Override
    public void initScreenPop() {
        popScreenView = View.inflate(getContext(), R.layout.layout_screen_pop_window, null);
        etStar = (EditText) popScreenView.findViewById(R.id.et_star);
        etEnd = (EditText) popScreenView.findViewById(R.id.et_end);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);
        DecimalUtil.setPricePoint(etEnd, 100f);
        DecimalUtil.setPricePoint(etStar, 100f);
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        // Focusing a rate field collapses the textbook grid to zero height, making room for the
        // keyboard, and getKeyboardHeight later restores it. The non-zero height check stops a
        // second field's focus from collapsing the grid again and overwriting the saved height
        // with 0.
        etStar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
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
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rates are parsed only when both fields are filled. If parsing fails, the
                // full range of 0 to 100 is restored.
                if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString())) {
                    try {
                        start_rate = Float.parseFloat(etStar.getText().toString());
                        end_rate = Float.parseFloat(etEnd.getText().toString());
                    } catch (Exception e) {
                        start_rate = 0;
                        end_rate = 100;
                    }
                }
                showDialog();
                dismissPop();
                // The page is reset to 1 so that showSuccess rebuilds the list with the current
                // book, chapter and rate filters.
                mCurrentPage = 1;
                initData();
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

    /**
     * The popups and the root listener are set up before data loads. initScreenPop must run before
     * initRootView because getKeyboardHeight uses rvTextBook and the rate fields.
     */
    @Override
    protected void init() {
        SORT_STYLE = SORT_TIME;
        initPop();
        initScreenPop();
        initRootView();
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        showDialog();
        initData();
        // The worker assigns the bookList field and then posts SUCCESS_CODE, so the handler reads
        // the list only after it has been loaded.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bookList = BookUtil.getInstance().getBookList();
                Message msg = mHandler.obtainMessage();
                msg.what = SUCCESS_CODE;
                mHandler.sendMessage(msg);
            }
        }).start();

    }


    /**
     * Each item click opens the detail screen with a 1-based exercise number and the clicked item,
     * cast to Serializable, as extras.
     */
    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        mAdapter = new ClassErrorAdapter(getContext(), datas, false);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), ClassExerciseProblemsDetailActivity.class).setAction("action_from_class_error_book_fragment").putExtra("exercise_number", position + 1).putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
            }
        });
        yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
    }

    /**
     * Closes whichever popups have been created; both fields hold the most recently shown
     * instances.
     */
    final void dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
    }


    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    /**
     * The page is incremented before the request, so the presenter is asked for the next page.
     */
    @Override
    public void onReqMore() {
        isLoadMore = true;
        mCurrentPage++;
        initData();
    }

    /**
     * Each click creates a new PopupWindow around the shared popup view. The header is highlighted
     * blue before it shows, and dismissal resets both headers.
     */
    @OnClick({R.id.rl_sort, R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_screen:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "subjective");
                UmengEventHelper.onClickEvent(getContext(), "class_error_screen", map);
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
            default:
                break;
        }
    }

    /**
     * 设置弹出PopupWindow并设置尺寸及动画效果
     *
     * @param view 父视图
     */
    public PopupWindow showPop(View view, View popView, final ImageView iv_bg) {
        final PopupWindow mPop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popView.setFocusable(true); // 这个很重要
        popView.setFocusableInTouchMode(true);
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
        popView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }
                }
                // Returning true consumes every key event that reaches the popup view, not only
                // Back.
                return true;
            }
        });
        popView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        mPop.showAsDropDown(view);
        mPop.update();
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

    /**
     * Runs on every popup dismissal and returns both headers to their normal color and icons,
     * whichever popup was open.
     */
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
        tv_screen.setTextColor(getResources().getColor(R.color.colorTitleBg));
        iv_screen.setImageResource(R.drawable.screen_blue);
    }

    /**
     * Runs after the book list has loaded. It fills a four-column textbook grid, and tapping a
     * book rebuilds the chapter list from that book's sections. Exceptions while building are
     * printed and ignored.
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
                    // Tapping a book toggles it and unchecks the others. For example, with B
                    // checked, tapping A checks only A; tapping A again leaves none checked, so
                    // bookID becomes null and the chapter list is hidden.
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
                    // Any book tap clears the chapter and section filters, so a chapter picked
                    // under the previous book is not sent with the new book.
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                    // Called on the outgoing chapter adapter before it is replaced.
                    if (screenChapterAdapter != null) {
                        screenChapterAdapter.resetChecked();
                    }
                    rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                    screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                    rvChapter.setAdapter(screenChapterAdapter);
                    rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Chapters use the same toggle rule as books, with at most one
                            // checked. Only chapterID is updated here.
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

    /**
     * Listens to every layout pass of the window's decor view, including keyboard show and hide.
     * onDestroyView removes the listener so it does not outlive the fragment's view.
     */
    private void initRootView() {
        mRootView = getActivity().getWindow().getDecorView();
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                getKeyboardHeight();
            }
        };
        mRootView.getViewTreeObserver().
                addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        if (mRootView != null && mGlobalLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onDestroyView();
    }

    private void getKeyboardHeight() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        // The first call only records the baseline. A shrinking height, such as 1800 to 1000 when
        // the keyboard opens, just updates the stored value.
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
        } else if (mVisibleHeight != visibleHeight) {
            // 可见高度变大（键盘收起）时恢复教材列表高度
            if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {
                // For example, growing from 1000 back to 1800 restores the saved grid height and
                // zeroes it. Focus is then cleared, so the next tap on a rate field triggers the
                // collapse again, since the focus listeners act only when focus is gained.
                performAnimate(rvTextBook, 0, mLogoHeight);
                mLogoHeight = 0;
                etStar.clearFocus();
                etEnd.clearFocus();
            }
            mVisibleHeight = visibleHeight;
        }
    }

    /**
     * Animates the view's layout height over 500 ms. For example, with start 300 and end 0, an
     * animated value of 50 gives fraction 0.5 and a height of 150. Because the value starts at 1,
     * the first frame is already 1% of the way along.
     */
    private void performAnimate(final View targetView, final int start, final int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // 持有一个IntEvaluator对象，方便下面估值的时候使用
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获得当前动画的进度值，整型，1-100之间
                int currentValue = (Integer) animation.getAnimatedValue();

                // 计算当前进度占整个动画过程的比例，浮点型，0-1之间
                float fraction = currentValue / 100f;

                // 直接调用整型估值器通过比例计算出高度，然后再设给目标视图
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }

    /**
     * Finds the first row whose ID, turned into a string, matches the event ID, and redraws only
     * that row.
     */
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getDatas().get(i).getId() + "")) {
                    mAdapter.onItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Stores the new collect flag on the first matching row and redraws that row. Exceptions
     * during the search are printed and ignored.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    if (id.equals(mAdapter.getItem(i).getId())) {
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
