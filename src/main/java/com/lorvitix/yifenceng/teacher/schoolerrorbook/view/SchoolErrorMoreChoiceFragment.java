/*
 * Shows a paged list of school error-book questions, with a sort popup and a filter popup that
 * narrow what the presenter fetches. init builds both popups, watches window layout for the soft
 * keyboard and requests page 1. It also loads the textbook list on a background thread and hands
 * it to the main thread through mHandler to fill the filter grid. Every request goes through
 * initData, which reads shared fields: the page, SORT_STYLE, the book, chapter and section ids,
 * and the error-rate range. The presenter answers through showSuccess or showFail, and event-bus
 * events redraw single rows.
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
 * Serves as the presenter's view, as the list's refresh and load-more listener, and as the
 * TextWatcher for both rate fields in the filter popup.
 */
public class SchoolErrorMoreChoiceFragment extends IViewFragment<SchoolErrorPresenter> implements ISchoolErrorBookContract.ISchoolErrorView, YiMathRecyclerView.LoadingListener, TextWatcher, IFloatBallListEvent {
    /**
     * One-based page number sent with each request. Sorting, filtering and refresh reset it to 1,
     * and load more increments it. Page 1 rebuilds the adapter, while later pages append to it.
     */
    int mCurrentPage = 1;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * Sent as the page size on every request.
     */
    private int mPageSize = 10;
    private SchoolErrorAdapter mAdapter;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    /**
     * Content views are inflated once, in initPop and initScreenPop, and reused each time a popup
     * opens.
     */
    private View popView;
    private View popScreenView;
    /**
     * A new PopupWindow is assigned on each header tap; dismissPop closes whichever windows exist.
     */
    private PopupWindow popupWindow;
    private PopupWindow screenPopWindow;
    // 刷新
    private boolean isRefresh = false;
    // 加载更多
    private boolean isLoadMore = false;
    // 排序选择Popwindow布局
    private RecyclerView popRv;
    // 教材
    private RecyclerView rvTextBook;
    // 章节
    private RecyclerView rvChapter;
    // 输入框
    EditText etStar, etEnd;
    // 确定按钮
    private Button btnOk;
    // 章节筛选返回的ID
    private String chapterID;
    // 课本筛选返回的ID
    private String bookID;
    // 小节筛选返回的ID
    private String sectionID;
    // 章节
    private ScreenChapterAdapter screenChapterAdapter;
    // 教材
    private ScreenTextBookAdapter textBookAdapter;
    // 课本信息
    private List<BookBean> bookList = new ArrayList<>();
    /**
     * Tags stored in the sort popup's items and sent to the presenter as the sort style.
     */
    private static final String SORT_TIME = "1";
    private static final String SORT_RATE = "2";
    /**
     * Message code mHandler uses to run initScreenData once the background book load finishes.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * Error-rate bounds in percent, from 0 to 100; initData divides them by 100. For example, 20
     * and 80 are sent as 0.2 and 0.8.
     */
    float start_rate;
    float end_rate = 100;
    // 排序类型
    private String SORT_STYLE;
    // 题目类型
    private String type = "2";

    /**
     * Id actually sent as the chapter filter, derived in initData from sectionID or chapterID.
     */
    private String mChapter;

    @Override

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The OK button is enabled only when both fields hold text, neither ends with ".", and
        // start <= end. For example, 20 and 80 enables it, while 80 and 20, or "20.", disables it.
        // The && chain short-circuits, so Float.parseFloat only sees non-empty text that does not
        // end in a dot.
        // Both fields empty enable OK too; it then keeps the earlier range.
        if (TextUtils.isEmpty(etStar.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString()) &&
                !etStar.getText().toString().endsWith(".") && !etEnd.getText().toString().endsWith(".") &&
                Float.parseFloat(etStar.getText().toString()) <= Float.parseFloat(etEnd.getText().toString())){
            btnOk.setEnabled(true);
        }else {
            btnOk.setEnabled(false);
        }
    }
    /**
     * Created as a field with no Looper argument, so it handles messages on the thread that built
     * the fragment. The background book load therefore reaches the RecyclerViews through it rather
     * than touching them directly.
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
    /**
     * Redraws only the row whose id, turned into text, equals the event id. The loop stops at the
     * first match and does nothing before the first page has built mAdapter.
     */
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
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
     * Builds the two-item sort list. The time option starts checked, which matches SORT_STYLE
     * being set to SORT_TIME in init.
     */
    @Override
    public void initPop() {
        popView = View.inflate(getContext(), R.layout.layout_popwindow, null);
        popRv = popView.findViewById(R.id.recycler);
        List<PopLevelBean> list_pop = new ArrayList<>();
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true);
        // 按时间排序
        bean.setTag(SORT_TIME);
        bean.setTitle("按时间排序");
        list_pop.add(bean);
        PopLevelBean bean1 = new PopLevelBean();
        bean1.setChecked(false);
        // 按错误率排序
        bean1.setTag(SORT_RATE);
        bean1.setTitle("按错误率排序");
        list_pop.add(bean1);
        final PopLevelAdapter popLevelAdapter = new PopLevelAdapter(getContext(), list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // 设置排序的监听
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 记录选中的选项
                popLevelAdapter.getItem(position).setChecked(true);
                // 获取选中生的排序类型
                SORT_STYLE = popLevelAdapter.getItem(position).getTag();
                tvSortName.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();
                // 统计点击事件
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "choice");
                map.put("sort_type", popLevelAdapter.getItem(position).getTitle());
                UmengEventHelper.onClickEvent(getContext(), "school_error_book_sort", map);
                try {
                    // 如果原来集合有数据的话，清空
                    if (mAdapter != null) {
                        // Page 1 is needed so the reply goes to iniRecyclerView and replaces the
                        // list rather than appending to it.
                        mCurrentPage = 1;
                        showDialog("排序中...");
                        mAdapter.clear();
                    }
                    // Requests again with the new SORT_STYLE and the current filter fields.
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 把得到的数据绑定到RecyclerView上
    private void iniRecyclerView(List<QuestionInfo.ListBean> data) {
        mAdapter = new SchoolErrorAdapter(getContext(), data);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 点击某一道题，跳转到详情
                startActivity(
                        new Intent(getContext(), SchoolExerciseProblemsDetailActivity.class)
                                .setAction("action_from_school_error_book_fragment")
                                .putExtra("exercise_number", position + 1)
                                .putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
            }
        });
        yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
    }

    /**
     * Each dismiss fires the popup's OnDismissListener from showPop, which hides the backdrop and
     * restores both headers.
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
    protected SchoolErrorPresenter onLoadPresenter() {
        return new SchoolErrorPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_error, container, false);
    }

    /**
     * initScreenPop must run before the background thread starts, because initScreenData, reached
     * through mHandler, uses rvTextBook and rvChapter, which initScreenPop creates.
     */
    @Override
    protected void init() {
        // 按时间 排序
        SORT_STYLE = SORT_TIME;
        // 初始化popWindow
        initPop();
        initScreenPop();
        initRootView();
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // 加载数据
        showDialog();
        initData();
        // bookList is replaced off the main thread. Only the handler message then reads it, on the
        // main thread, in initScreenData.
        new Thread() {
            @Override
            public void run() {
                bookList = BookUtil.getInstance().getBookList();
                Message msg = mHandler.obtainMessage();
                msg.what = SUCCESS_CODE;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    @Override
    public void showProgress() {
    }

    /**
     * Closes the dialog and ends whichever list indicator is pending. Clearing the flags keeps a
     * later call from ending a refresh or load-more that has not started.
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

    /**
     * A reply counts as data only when its code is 0 and its list is non-empty. Anything else goes
     * to showFail. For example, an empty list on page 3 ends in setNoMore, while an empty page 1
     * shows the empty view.
     */
    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        if (data != null && data.getCode() == 0) {
            if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                dismissProgress();
                yimathView.showSuccess();
                // Re-shows the footer that init hid, so load more becomes possible once data has
                // arrived.
                yimathView.showFootLoading();
                List<QuestionInfo.ListBean> list = data.getData().getList();
                if (mCurrentPage == 1) {
                    iniRecyclerView(list);
                } else {
                    // Later pages append to the adapter that page 1 built.
                    mAdapter.addData(data.getData().getList());
                }
            } else {
                showFail("");
            }
        } else {
            showFail("");
        }
    }

    @Override
    public void showFail(String msg) {
        // 如果是第一页那么应该显示空页面，不是第一页应该显示没有更多数据
        dismissProgress();
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    /**
     * A section id takes precedence over a chapter id, and neither gives "". For example, an empty
     * sectionID and a chapterID of "12" send "12". A null bookID is passed through as is.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else {
            if (!TextUtils.isEmpty(chapterID)) {
                mChapter = chapterID;
            }else {
                mChapter = "";
            }
        }
        LogUtils.e("mChapter-----------"+mChapter);
        mPresenter.getData(SORT_STYLE, mChapter, start_rate/100, end_rate/100, mCurrentPage,
                mPageSize, type, bookID);
    }

    /**
     * Builds the filter popup once: rate fields, textbook grid, chapter list and OK button.
     * Focusing either rate field collapses the textbook grid to height 0 to make room for the
     * keyboard. It saves the grid's height in mLogoHeight, and getKeyboardHeight restores that
     * height later.
     */
    @Override
    public void initScreenPop() {
        popScreenView = View.inflate(getContext(), R.layout.layout_screen_pop_window, null);
        etStar = popScreenView.findViewById(R.id.et_star);
        etEnd = popScreenView.findViewById(R.id.et_end);
        rvTextBook = popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = popScreenView.findViewById(R.id.rv_chapter);
        btnOk = popScreenView.findViewById(R.id.btn_ok);
        DecimalUtil.setPricePoint(etEnd, 100);
        DecimalUtil.setPricePoint(etStar, 100);
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        etStar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A height of 0 means the grid is already collapsed or not laid out. Skipping that
                // case keeps mLogoHeight from being overwritten with 0, which would stop the grid
                // from being restored.
                if (hasFocus && rvTextBook.getHeight() != 0) {
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        etEnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //等待数据加载
                if (hasFocus && rvTextBook.getHeight() != 0) {
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        // 确认按钮添加监听
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString())){
                    try {
                        start_rate = Float.parseFloat(etStar.getText().toString());
                        end_rate = Float.parseFloat(etEnd.getText().toString());
                    }catch (Exception e){
                        start_rate = 0;
                        end_rate = 100;
                    }
                }
                showDialog();
                dismissPop();
                mCurrentPage = 1;
                initData();
            }
        });
    }

    /**
     * Setting isRefresh makes the next dismissProgress end the pull-to-refresh indicator.
     */
    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    /**
     * The page is advanced before the request, so initData asks for the next page. isLoadMore
     * makes dismissProgress end the footer indicator.
     */
    @Override
    public void onReqMore() {
        isLoadMore = true;
        mCurrentPage++;
        initData();
    }

    /**
     * Each header tap colours that header and opens a fresh PopupWindow around the reused content
     * view, showing the backdrop ivBg.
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
                map.put("type", "choice");
                UmengEventHelper.onClickEvent(getContext(), "school_error_book_screen", map);
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
        }
    }

    /**
     * Creates a full-width popup with wrapped height. It is focusable, so it receives key events,
     * and outside touches close it. On dismissal it hides the backdrop and turns both headers
     * black.
     */
    public PopupWindow showPop(View parent, View view, final ImageView iv_bg) {
        final PopupWindow mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        // Returns true, so every key reaching the content view is consumed; only the back key
        // dismisses the popup.
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }
                }
                return true;
            }
        });
        // A touch that reaches the content view itself closes the popup. Returning false leaves
        // the event to normal handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        // Anchors the popup below the tapped header, and then shows the backdrop image.
        mPop.showAsDropDown(parent);
        mPop.update();
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

    /**
     * Resets both headers together, whichever popup closed.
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

    // 初始化筛选数据
    private void initScreenData() {
        try {
            // 课本显示
            textBookAdapter = new ScreenTextBookAdapter(getContext(), bookList);
            rvTextBook.setAdapter(textBookAdapter);
            rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
            rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // Single-choice toggle: a tap checks the book and unchecks all others, and a second
            // tap on the same book unchecks it. For example, tapping book A sets bookID to A's id
            // and shows its chapters, and tapping A again sets bookID to null and hides the list.
            // Either way, the chapter and section selection is cleared.
            textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // 只能选中一个 其他的位置设为false
                    for (BookBean bean : textBookAdapter.getDatas()) {
                        if (bean != textBookAdapter.getItem(position)) {
                            bean.setChecked(false);
                        } else {
                            bean.setChecked(!bean.isChecked());
                        }
                    }
                    if (textBookAdapter.getItem(position).isChecked()) {
                        bookID = textBookAdapter.getItem(position).getId();
                    } else {
                        bookID = null;
                    }
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                    if (screenChapterAdapter != null) {
                        // Clears the checks of the chapter list being replaced before the new
                        // adapter takes its place.
                        screenChapterAdapter.resetChecked();
                    }
                    rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                    // 章节显示
                    screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                    rvChapter.setAdapter(screenChapterAdapter);
                    rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    // Same toggle as for books: chapterID holds the checked chapter's id, or null
                    // once that chapter is tapped again.
                    screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            for (ChapterBean bean : screenChapterAdapter.getDatas()) {
                                if (bean != screenChapterAdapter.getItem(position)) {
                                    bean.setChecked(false);
                                } else {
                                    bean.setChecked(!bean.isChecked());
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

    //--------------------------------输入法布局处理--------------------------------------
    private View mRootView;
    /**
     * Kept so that onDestroyView can remove the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * mLogoHeight holds the textbook grid's height from before it collapsed, and 0 means nothing
     * is waiting to be restored. mVisibleHeight is the last visible window height, and 0 means not
     * yet measured.
     */
    private int mLogoHeight, mVisibleHeight;

    /**
     * Listens on the activity's decor view, so every layout pass in the window, including the
     * keyboard opening or closing, runs getKeyboardHeight.
     */
    private void initRootView() {
        mRootView = getActivity().getWindow().getDecorView();
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getKeyboardHeight();
            }
        };
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * The decor view outlives this fragment's views. Removing the listener stops later layouts
     * from animating or unfocusing views that have been destroyed.
     */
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
        // The visible frame shrinks while a soft keyboard covers part of the window and grows back
        // when it closes.
        mRootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        // The first layout pass only records the baseline visible height. After that, a growth
        // while the grid is collapsed (mLogoHeight saved) is taken as the keyboard closing, and
        // the textbook grid is restored. For example, with a baseline of 700, a new height of 1200
        // and a saved 300, the grid expands and both rate fields lose focus. The baseline is
        // updated on every change, including shrinking.
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
        } else {
            if (mVisibleHeight != visibleHeight) {
                if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {
                    performAnimate(rvTextBook, 0, mLogoHeight);
                    mLogoHeight = 0;
                    etStar.clearFocus();
                    etEnd.clearFocus();
                }
                mVisibleHeight = visibleHeight;
            }
        }
    }


    /**
     * Animates targetView's height from start to end over 500 ms. The animated value runs from 1
     * to 100, and each step becomes a fraction for IntEvaluator. For example, with start 300 and
     * end 0, the value 50 gives a fraction of 0.5 and a height of 150. The first frame, at value
     * 1, is already 297.
     */
    private void performAnimate(final View targetView, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                float fraction = currentValue / 100f;
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }

    /**
     * 收藏事件
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter != null) {
            String id = event.getId();
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    //添加/移除错题事件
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
