/*
 * Shows a paged list of school error-book choice questions and lets the user sort it and filter it
 * by textbook, chapter and an error-rate range. init builds the sort and filter popups, adds a
 * layout listener for the soft keyboard, and asks the presenter for page one through initData. A
 * background thread loads the textbook list and passes it back through mHandler, which fills the
 * filter grid. The presenter answers through showSuccess or showFail, which build a new adapter or
 * extend the current one depending on mCurrentPage. Sorting, filtering, refresh and load-more each
 * change shared fields such as SORT_STYLE, bookID, chapterID, the rate bounds or mCurrentPage,
 * then call initData again.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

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
import android.widget.LinearLayout;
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
import com.lorvitix.yifenceng.teacher.analyse.adapter.SchoolErrorAdapter;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.SchoolExerciseProblemsDetailActivity;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.GridFourDecoration;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenChapterAdapter;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenTextBookAdapter;
import com.lorvitix.yifenceng.teacher.resources.adapter.PopLevelAdapter;
import com.lorvitix.yifenceng.teacher.resources.model.PopLevelBean;
import com.lorvitix.yifenceng.teacher.schoolerrorbook.ISchoolErrorBookContract;
import com.lorvitix.yifenceng.teacher.schoolerrorbook.presenter.SchoolErrorPresenter;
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
 * Acts as the presenter's view, as the list's refresh and load-more listener, as the text watcher
 * for both rate inputs, and as the receiver of float-ball list events.
 */
public class SchoolErrorChoiceFragment extends IViewFragment<SchoolErrorPresenter> implements ISchoolErrorBookContract.ISchoolErrorView, YiMathRecyclerView.LoadingListener, TextWatcher, IFloatBallListEvent{
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * 1-based page to request next. Sorting, filtering and refresh reset it to 1, and load-more
     * bumps it. showSuccess and showFail read it to tell a fresh list from an appended page.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Set by onRefresh and onReqMore so that dismissProgress knows which list loading state to
     * end; each flag is cleared once it is handled.
     */
    private boolean isRefresh = false, isLoadMore = false;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private PopupWindow popupWindow;
    private PopupWindow screenPopWindow;
    private RecyclerView popRv;
    private View popView, popScreenView;
    /**
     * Sort code sent to the presenter. It holds SORT_TIME, SORT_RATE, or the tag of the picked
     * sort entry, and those tags use the same two values.
     */
    private String SORT_STYLE;
    private static final String SORT_TIME = "1";//按时间排序
    private static final String SORT_RATE = "2";//按错误率排序
    private SchoolErrorAdapter mAdapter;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    private String mChapter;
    private RecyclerView rvTextBook;
    private RecyclerView rvChapter;
    private ScreenTextBookAdapter textBookAdapter;
    private ScreenChapterAdapter screenChapterAdapter;
    private List<BookBean> bookList = new ArrayList<>();
    private View mRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Last seen height of the window's visible frame; it stays 0 until getKeyboardHeight takes its
     * first reading.
     */
    private int mVisibleHeight;
    /**
     * Height of the textbook grid, saved just before the grid is collapsed for typing; 0 means the
     * grid is not collapsed and there is nothing to restore.
     */
    private int mLogoHeight;

    EditText etStar;
    EditText etEnd;
    private Button btnOk;

    /**
     * Error-rate bounds in percent, 0 to 100 by default; initData divides them by 100 before
     * sending them.
     */
    float start_rate = 0f;
    float end_rate = 100.00f;
    private String type="1";
    private static final int SUCCESS_CODE = 200;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * initScreenData runs there after the background book load posts SUCCESS_CODE, not on the
     * loader thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS_CODE:
                    initScreenData();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Filter selections, where null or empty means no filter at that level. The filter popup's
     * grid and list set bookID and chapterID.
     */
    private String bookID;
    private String sectionID;
    private String chapterID;

    @Override
    protected SchoolErrorPresenter onLoadPresenter() {
        return new SchoolErrorPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_error, container, false);
    }


    @Override
    protected void init() {
        // The sort must be set before initData runs, because initData sends SORT_STYLE.
        SORT_STYLE = SORT_TIME;
        initPop();
        initScreenPop();
        initRootView();
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // Opens the loading dialog that dismissProgress closes once the presenter answers.
        showDialog();
        initData();

        // Loads the textbook list off the main thread. The list is only read after the handler
        // message arrives, so the filter grid stays empty until then.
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

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
        // Always closes the loading dialog, then ends whichever list state the pending request
        // started.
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
        // Only code 0 with a non-empty list counts as data. Anything else, including an empty
        // later page, goes to showFail.
        if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
            dismissProgress();
            yimathView.showSuccess();
            yimathView.showFootLoading();
            // Page 1 replaces the adapter with a new one, which also drops rows left from earlier
            // sorts or filters; later pages are appended.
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
    public void showFail(String msg) {
        dismissProgress();
        // An empty or failed first page shows the empty view, while a failed later page marks the
        // list as having no more. mCurrentPage is left unchanged here.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void initData() {
        // A section ID wins over a chapter ID. With neither, an empty string is sent for the
        // chapter.
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = "";
        }
        LogUtils.e("mChapter-----------" + mChapter);
        // Rates go out as fractions, so a range of 20 to 75 percent is sent as 0.2 and 0.75.
        mPresenter.getData(SORT_STYLE, mChapter, start_rate / 100, end_rate / 100, mCurrentPage, mPageSize, type,bookID);
    }

    @Override
    public void initPop() {
        popView = View.inflate(getContext(), R.layout.layout_popwindow, null);
        popRv = popView.findViewById(R.id.recycler);
        // The two entries' tags, "1" and "2", match SORT_TIME and SORT_RATE, so a picked tag can
        // be stored straight into SORT_STYLE.
        List<PopLevelBean> list_pop = new ArrayList<>();
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true);
        bean.setTag("1");
        bean.setTitle("按时间排序");
        list_pop.add(bean);
        bean = new PopLevelBean();
        bean.setChecked(false);
        bean.setTag("2");
        bean.setTitle("按错误率排序");
        list_pop.add(bean);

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
                dismissPop();
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "choice");
                map.put("sort_type", popLevelAdapter.getItem(position).getTitle());
                UmengEventHelper.onClickEvent(getContext(), "school_error_book_sort", map);
                try {
                    // Without an adapter there are no rows to clear, so only the request is sent
                    // again.
                    if(mAdapter!=null) {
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

    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        mAdapter = new SchoolErrorAdapter(getContext(), datas);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is passed 1-based as the exercise number, and the row's bean is
                // passed as a Serializable extra.
                startActivity(new Intent(getContext(), SchoolExerciseProblemsDetailActivity.class)
                        .setAction("action_from_school_error_book_fragment")
                        .putExtra("exercise_number", position + 1)
                        .putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
            }
        });
        yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
    }

    @OnClick({R.id.rl_sort, R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                // showPop creates a new PopupWindow on every click; the field keeps the latest one
                // so that dismissPop can close it.
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_screen:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "choice");
                UmengEventHelper.onClickEvent(getContext(), "school_error_book_screen", map);
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
            default:
                break;
        }
    }


    /**
     * Closes whichever popups were last shown. The dismiss listener set in showPop then hides the
     * dim layer and resets the header colors.
     */
    final void dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
    }


    /**
     * Wraps the given content view in a full-width popup shown below parent, and shows iv_bg as a
     * dim layer until the popup is dismissed.
     */
    public PopupWindow showPop(View parent, View view, ImageView iv_bg) {
        PopupWindow mPop = new PopupWindow(view,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                // Resets both header items, whichever popup was open.
                setBlack();
            }
        });
        // Returning true consumes every key sent to the content view; only Back also closes the
        // popup.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                // Returning false closes the popup but leaves the touch event unconsumed.
                return false;
            }
        });
        mPop.showAsDropDown(parent);
        mPop.update();
        iv_bg.setVisibility(View.VISIBLE);

        return mPop;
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
        tv_screen.setTextColor(getResources().getColor(R.color.colorTitleBg));
        iv_screen.setImageResource(R.drawable.screen_blue);
    }

    @Override
    public void initScreenPop() {
        popScreenView = View.inflate(getContext(), R.layout.layout_screen_pop_window, null);
        etStar = popScreenView.findViewById(R.id.et_star);
        etEnd = popScreenView.findViewById(R.id.et_end);
        rvTextBook = popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = popScreenView.findViewById(R.id.rv_chapter);
        btnOk = popScreenView.findViewById(R.id.btn_ok);
        DecimalUtil.setPricePoint(etEnd, 100.00f);
        DecimalUtil.setPricePoint(etStar, 100.00f);

        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        // Focusing a rate input collapses the textbook grid to height 0, saving its height first
        // so that getKeyboardHeight can restore it. The non-zero check stops an already collapsed
        // grid from saving 0.
        etStar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && rvTextBook.getHeight() != 0) {
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        etEnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && rvTextBook.getHeight() != 0) {
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rates change only when both inputs hold text; if either is empty, the
                // previous range is kept. A value that fails to parse resets the range to 0 to
                // 100.
                if (!TextUtils.isEmpty(etStar.getText().toString())
                        && !TextUtils.isEmpty(etEnd.getText().toString())) {
                    try {
                        start_rate = Float.parseFloat(etStar.getText().toString());
                        end_rate = Float.parseFloat(etEnd.getText().toString());
                    } catch (Exception e) {
                        start_rate = 0;
                        end_rate = 100.00f;
                    }

                }
                showDialog();
                dismissPop();
                // Restarting at page 1 makes showSuccess build a new adapter holding the filtered
                // rows.
                mCurrentPage = 1;
                initData();
            }
        });
    }

    /**
     * Runs on the handler's thread after bookList is loaded. It fills the textbook grid in four
     * columns and wires up the book and chapter selection; any exception is caught and printed.
     */
    private void initScreenData() {
        try {
            textBookAdapter = new ScreenTextBookAdapter(getContext(), bookList);
            rvTextBook.setAdapter(textBookAdapter);
            rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
            rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
            textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Single selection with toggle: every other book is unchecked and the clicked
                    // one flips. For example, with A checked, clicking B checks only B and sets
                    // bookID to B's id; clicking B again unchecks it and sets bookID to null.
                    for (BookBean bookBean : textBookAdapter.getDatas()) {
                        if (bookBean != textBookAdapter.getItem(position)) {
                            bookBean.setChecked(false);
                        } else {
                            bookBean.setChecked(bookBean.isChecked() ? false : true);
                        }
                    }
                    if (textBookAdapter.getItem(position).isChecked()) {
                        bookID = textBookAdapter.getItem(position).getId();
                    } else {
                        bookID = null;
                    }
                    // Choosing another book, or none, drops any earlier chapter or section choice,
                    // so those IDs are cleared and the old chapter list is unchecked.
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                    if (screenChapterAdapter != null) {
                        screenChapterAdapter.resetChecked();
                    }
                    // The chapter list is shown only while a book is checked, and it is rebuilt
                    // from that book's sections on every book click.
                    rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                    screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                    rvChapter.setAdapter(screenChapterAdapter);
                    rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Chapters follow the same toggle rule, so at most one is checked and
                            // clicking the checked one sets chapterID to null. Nothing is reloaded
                            // here; the choice is only sent when OK calls initData.
                            for (ChapterBean chapterBean : screenChapterAdapter.getDatas()) {
                                if (chapterBean != screenChapterAdapter.getItem(position)) {
                                    chapterBean.setChecked(false);
                                } else {
                                    chapterBean.setChecked(chapterBean.isChecked() ? false : true);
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
                    // Redraws the grid so that unchecked books lose their highlight.
                    textBookAdapter.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, and isRefresh tells dismissProgress to end the
        // refresh state.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The next page number is kept even if the request fails, since showFail does not change
        // it.
        mCurrentPage++;
        initData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // OK is enabled only when both bounds are filled, neither ends with "." (so a lone "." is
        // never parsed), and start ≤ end. For example, 20 and 15 keep it disabled.
        // Both fields empty enable OK too; it then keeps the earlier range.
        if (TextUtils.isEmpty(etStar.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else if (!TextUtils.isEmpty(etStar.getText().toString())
                && !TextUtils.isEmpty(etEnd.getText().toString())
                && !etStar.getText().toString().endsWith(".")
                && !etEnd.getText().toString().endsWith(".")
                && Float.parseFloat(etStar.getText().toString()) <= Float.parseFloat(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else {
            btnOk.setEnabled(false);
        }
    }

    /*
    刷新列表中对应题目
     */
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // Redraws the first row whose id, turned into a string, equals the event id. Nothing
        // happens until the list adapter exists.
        if (mAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getDatas().get(i).getId() + "")) {
                    mAdapter.onItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Watches the activity's decor view on every layout pass, so that getKeyboardHeight can notice
     * the visible area change as the soft keyboard opens or closes.
     */
    private void initRootView() {
        //获取当前界面可视部分
        mRootView = getActivity().getWindow().getDecorView();
        //获取视图树
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //软键盘状态通知监听
                getKeyboardHeight();
            }
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // The decor view belongs to the activity and outlives this fragment's views, so the
        // listener is removed here; otherwise it would keep calling getKeyboardHeight against
        // destroyed views.
        if (mRootView != null && mGlobalLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * 底部弹出软键盘，判断输入框焦点状态
     */
    private void getKeyboardHeight() {
        Rect rect = new Rect();
        // Fills rect with the part of the window that is currently visible; its height drops while
        // the soft keyboard is shown.
        mRootView.getWindowVisibleDisplayFrame(rect);
        //矩形的可视区域高度
        int visibleHeight = rect.height();
        //首次赋值
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
        } else {
            if (mVisibleHeight != visibleHeight) {
                // A growth while the grid is collapsed is taken as the keyboard closing. For
                // example, 1200 growing to 1900 with a 300 px grid restores the grid and drops
                // focus from both inputs.
                if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {
                    performAnimate(rvTextBook, 0, mLogoHeight);
                    mLogoHeight = 0;
                    etStar.clearFocus();
                    etEnd.clearFocus();
                }
                // The baseline follows every change, so a shrink, such as 1900 to 1200 when the
                // keyboard opens, only records the new height, and the next growth is measured
                // against it.
                mVisibleHeight = visibleHeight;
            }
        }
    }

    /**
     * 执行属性动画
     * 改变控件的高度
     *
     * @param targetView
     * @param start
     * @param end
     */
    private void performAnimate(final View targetView, final int start, final int end) {
        // Steps a value from 1 to 100 over 500 ms and maps it to a height between start and end.
        // For 300 to 0, value 50 gives fraction 0.5 and height 300 + 0.5 × (0 − 300) = 150, and
        // the first frame, value 1, gives 297.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                // Writing the height into the layout params and requesting a layout resizes the
                // view on each frame.
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }

    /*
      收藏App端
       */
    public void onEventMainThread(Add2CollectEvent event) {
        // Copies the new collect state into the first row with a matching id and redraws only that
        // row; any exception during the scan is printed and ignored.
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
        }
    }

}
