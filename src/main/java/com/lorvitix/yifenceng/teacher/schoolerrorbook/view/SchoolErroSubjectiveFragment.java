/*
 * Lists a school's subjective wrong questions page by page, with sorting by time or error rate and
 * filtering by textbook, chapter and error-rate range. Every load goes through initData, which
 * sends the sort, chapter, rate range, page and book to the presenter. showSuccess, showFail and
 * dismissProgress then rebuild the list, extend it or end it. Two popups share one dim background.
 * A layout listener on the decor view restores the textbook grid, collapsed while a rate field has
 * focus, once the keyboard closes.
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
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 学校错题本的主观题
 */
public class SchoolErroSubjectiveFragment extends IViewFragment<SchoolErrorPresenter> implements ISchoolErrorBookContract.ISchoolErrorView
        , YiMathRecyclerView.LoadingListener, TextWatcher, IFloatBallListEvent {

    /**
     * Sent to the presenter as the sort parameter; these values match the tags of the two items
     * built in initPop.
     */
    private static final String SORT_TIME = "1";//按时间排序
    private static final String SORT_RATE = "2";//按错误率排序
    /**
     * Also used as the Message.what that tells mHandler the book list has loaded.
     */
    private static final int SUCCESS_CODE = 200;//成功

    private SchoolErrorAdapter mAdapter;
    /**
     * Starts as SORT_TIME in init and is replaced by the tag of whichever sort item is tapped.
     */
    private String SORT_STYLE;//排序方式
    private View popView;
    private View popScreenView;
    private PopupWindow popupWindow;
    private PopupWindow screenPopWindow;
    private RecyclerView popRv;
    private RecyclerView rvTextBook;
    private RecyclerView rvChapter;

    @BindView(R.id.yimath_view)
    com.lorvitix.yifenceng.view.yimathbaseview.YiMathView yimathView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_screen)
    TextView tv_screen;

    /**
     * Package-private so OnConfirmClickListener can reset it to 1. Page 1 makes showSuccess
     * rebuild the list; any later page appends.
     */
    int mCurrentPage = 1;//当前页
    private int mPageSize = 10;//条目数量
    /**
     * Set by onRefresh and onReqMore, and cleared in dismissProgress once yimathView shows the
     * matching end state.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    /**
     * Package-private so OnConfirmClickListener can read the typed rate range; both fields are
     * created in initScreenPop.
     */
    EditText etStar;
    EditText etEnd;
    private Button btnOk;

    /**
     * Chapter chosen in the current book, or null. Cleared whenever a book is tapped.
     */
    private String chapterID;
    private ScreenChapterAdapter screenChapterAdapter;

    private ScreenTextBookAdapter textBookAdapter;
    private List<BookBean> bookList = new ArrayList<>();
    /**
     * Id of the checked book, or null when no book is checked; sent as the last argument of each
     * request.
     */
    private String bookID;

    /**
     * 0 means the grid is at full height. A positive value means the grid was collapsed and must
     * be restored when the keyboard closes.
     */
    private int mLogoHeight;//记录教材列表的高度，键盘收起执行动画的时候用上
    private View mRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * 0 means there is no baseline yet, so the first layout pass only records it.
     */
    private int mVisibleHeight; //可见区域高度，用于监听可见区域的实际变化


    @Override
    protected SchoolErrorPresenter onLoadPresenter() {
        return new SchoolErrorPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_error, container, false);
    }

    @Override
    protected void init() {
        // initScreenPop must run before initRootView because the layout callback touches
        // rvTextBook and both rate fields.
        SORT_STYLE = SORT_TIME;
        initPop();
        initScreenPop();
        initRootView();
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        showDialog();
        initData();

        // Loads the book list off the main thread and hands over through mHandler. This way
        // initScreenData builds its adapters on the handler's looper thread, not on the loader
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bookList = BookUtil.getInstance().getBookList();

                Message message = mHandler.obtainMessage();
                message.what = SUCCESS_CODE;
                mHandler.sendMessage(message);
            }
        }).start();


    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {

    }

    /**
     * 隐藏进度条
     */
    @Override
    public void dismissProgress() {
        // Ends only the gesture that started the request. With both flags false the load was a
        // plain one, so only the dialog closes.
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
     * 请求成功
     *
     * @param data
     */
    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // A non-zero code or an empty list counts as failure. For example, page 3 returning zero
        // items goes to showFail and marks the list as having no more.
        if (data == null || data.getCode() != 0 || data.getData() == null || data.getData().getList() == null
                || data.getData().getList().size() <= 0) {
            showFail("");
            return;
        }
        dismissProgress();
        yimathView.showSuccess();
        yimathView.showFootLoading();
        // Page 1 creates a new adapter, which replaces any old rows; later pages append to the
        // existing adapter.
        if (mCurrentPage == 1)
            iniRecyclerView(data.getData().getList());
        else
            mAdapter.addData(data.getData().getList());

    }

    /**
     * 请求失败
     *
     * @param msg
     */
    @Override
    public void showFail(String msg) {
        dismissProgress();
        // On page 1 there are no rows, so the empty view is shown; on later pages the rows loaded
        // so far stay.
        if (mCurrentPage == 1)
            yimathView.showEmpty();
        else
            yimathView.setNoMore();
    }


    /**
     * Chapter filter last sent; an empty string means no chapter filter.
     */
    private String mChapter;

    /**
     * 请求数据
     */
    @Override
    public void initData() {
        // sectionID wins over chapterID. With neither set, the chapter filter is empty.
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = "";
        }

        LogUtils.e("mChapter-----------" + mChapter);
        // Rates are kept as percentages and sent as fractions. The defaults 0 and 100 are sent as
        // 0.0 and 1.0; a typed 20 to 80 is sent as 0.2 and 0.8.
        mPresenter.getData(SORT_STYLE, mChapter, start_rate / 100, end_rate / 100, mCurrentPage, mPageSize, type, bookID);

    }

    /**
     * 初始化分类选择的pop
     */
    @Override
    public void initPop() {
        popView = View.inflate(getContext(), R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        // Two fixed options. The first starts checked to match the SORT_TIME set in init.
        final List<PopLevelBean> list_pop = new ArrayList<PopLevelBean>();
        PopLevelBean bean_pop = new PopLevelBean();
        bean_pop.setChecked(true);
        bean_pop.setTag("1");
        bean_pop.setTitle("按时间排序");
        list_pop.add(bean_pop);
        PopLevelBean bean_pop1 = new PopLevelBean();
        bean_pop1.setChecked(false);
        bean_pop1.setTag("2");
        bean_pop1.setTitle("按错误率排序");
        list_pop.add(bean_pop1);
        final PopLevelAdapter popLevelAdapter = new PopLevelAdapter(getContext(), list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getContext()));
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The tapped item's tag becomes the sort key, and its title becomes the label on
                // the sort bar.
                popLevelAdapter.getItem(position).setChecked(true);
                SORT_STYLE = popLevelAdapter.getItem(position).getTag();
                tvSortName.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();

                // Reports the chosen sort together with the question type through the event helper
                // before reloading.
                HashMap<String, String> event = new HashMap<>();
                event.put("type", "subjective");//题目类型
                event.put("sort_type", popLevelAdapter.getItem(position).getTitle());//点击的排序方式
                UmengEventHelper.onClickEvent(getContext(), "school_error_book_sort", event);

                try {
                    // With a list already shown, go back to page 1 and clear the old rows. With no
                    // adapter yet, initData is sent with the current page.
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


    /**
     * 初始化题目列表
     */
    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        // A new adapter is made for each first page. Its click listener reads from this adapter,
        // so rows appended later are still found by position.
        mAdapter = new SchoolErrorAdapter(getContext(), datas, false);
        /**
         * 这里是学校错题本,点击item的跳转
         */
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen gets a 1-based exercise number (position 0 is sent as 1) and
                // the item itself as a Serializable extra.
                startActivity(new Intent(getContext(),
                        SchoolExerciseProblemsDetailActivity.class).setAction("action_from_school_error_book_fragment")
                        .putExtra("exercise_number", position + 1).
                                putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
            }
        });
        yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
    }


    private String sectionID;

    /**
     * Error-rate range in percent. 0 to 100 is the unfiltered default, and only
     * OnConfirmClickListener changes these values.
     */
    float start_rate;
    float end_rate = 100f;
    private String type = "3";


    /**
     * 初始化筛选的pop
     */
    @Override
    public void initScreenPop() {
        popScreenView = View.inflate(getContext(), R.layout.layout_screen_pop_window, null);
        etStar = (EditText) popScreenView.findViewById(R.id.et_star);
        etEnd = (EditText) popScreenView.findViewById(R.id.et_end);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);

        // Both fields go through DecimalUtil with 100 as the bound. The fragment watches their
        // text to enable or disable OK.
        DecimalUtil.setPricePoint(etEnd,100f);
        DecimalUtil.setPricePoint(etStar,100f);
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);

        // On focus, save the textbook grid's height and animate the grid to 0 to make room for the
        // keyboard; getKeyboardHeight restores it. The non-zero check stops a second focus, such
        // as moving from start to end, from overwriting the saved height with 0.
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

        // Same collapse as for etStar, so whichever field is focused first saves the height.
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

        // OK reads the fields into start_rate and end_rate through OnConfirmClickListener and
        // reloads page one.
        btnOk.setOnClickListener(new OnConfirmClickListener(this));


    }

    @Override
    public void onRefresh() {
        // Pull to refresh always restarts at page 1.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        // The page is raised before the request, so showSuccess appends the result: page 2 follows
        // page 1, and so on.
        isLoadMore = true;
        mCurrentPage += 1;
        initData();
    }

    /**
     * Only SUCCESS_CODE is handled; it fills the screen popup once the book list is ready.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS_CODE: {
                    initScreenData();
                }
                break;
                default:
                    break;
            }
        }
    };


    @OnClick({R.id.rl_sort, R.id.rl_screen})
    public void onClick(View view) {
        // Both popups drop down below the tapped bar and show the shared dim background ivBg. The
        // screen tap also logs an event with the question type.
        switch (view.getId()) {

            case R.id.rl_sort:
                setBlue();
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_screen: {
                HashMap<String, String> event = new HashMap<>();
                event.put("type", "subjective");//题目类型
                UmengEventHelper.onClickEvent(getContext(), "school_error_book_screen", event);

                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Closes any popup shown so far. Each dismissal fires the listener set in showPop, which hides
     * ivBg and resets the bar colours.
     */
    final void dismissPop() {
        if (popupWindow != null)
            popupWindow.dismiss();
        if (screenPopWindow != null)
            screenPopWindow.dismiss();
    }

    /**
     * Builds a new PopupWindow around the given content view on every call, shows it below parent,
     * and returns it so the caller can dismiss it later.
     */
    public PopupWindow showPop(final View parent, View view, final ImageView iv_bg) {
        final PopupWindow mPop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        //设置点击外面关闭
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        //动画
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack();
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup. Returning true consumes every key event that reaches the
                // content view, not only Back.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }
                }
                return true;
            }
        });

        //触摸时候消失
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the content view itself closes the popup. Returning false
                // leaves the event unconsumed.
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        mPop.showAsDropDown(parent);
        mPop.update();
        // The dim background appears only once the popup is shown; the dismiss listener hides it
        // again.
        iv_bg.setVisibility(View.VISIBLE);

        return mPop;
    }

    private void setBlack() {
        // Resets both labels and both icons, since one dismiss listener serves both popups.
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

    private void initScreenData() {
        try {
            // Runs after the book list has loaded; the textbook grid is four columns wide.
            textBookAdapter = new ScreenTextBookAdapter(getContext(), bookList);
            rvTextBook.setAdapter(textBookAdapter);
            rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
            rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
            textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Single choice that can toggle: tapping the checked book unchecks it, and
                    // tapping another book checks it and unchecks the rest.
                    for (BookBean b : textBookAdapter.getDatas()) {
                        if (b == textBookAdapter.getItem(position))
                            b.setChecked(!b.isChecked());
                        else
                            b.setChecked(false);
                    }
                    if (textBookAdapter.getItem(position).isChecked()) {
                        bookID = textBookAdapter.getItem(position).getId();
                    } else {
                        bookID = null;
                    }
                    // A new book tap invalidates any chapter or section choice, so all three are
                    // cleared and the old chapter list is unchecked.
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                    if (screenChapterAdapter != null) {
                        screenChapterAdapter.resetChecked();
                    }

                    // The chapter list is rebuilt from the tapped book's sections even when that
                    // book was just unchecked, but the list stays hidden then.
                    rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                    screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                    rvChapter.setAdapter(screenChapterAdapter);
                    rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Same toggle rule as the books. The chosen chapter is only stored
                            // here and is sent with the next request, for example after OK.
                            for (ChapterBean b : screenChapterAdapter.getDatas()) {
                                if (b == screenChapterAdapter.getItem(position)) {
                                    b.setChecked(!b.isChecked());
                                } else {
                                    b.setChecked(false);
                                }
                            }

                            if (screenChapterAdapter.getItem(position).isChecked()) {
                                chapterID = screenChapterAdapter.getItem(position).getId();
                            } else {
                                //添加默认值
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

    //---------------------  监听键盘的关闭和弹起 
    /**
     * 获取Activity最外层的view
     * 设置全局布局监听
     * 布局变化时检查可见区域高度
     */
    private void initRootView() {
        // The decor view spans the window, so its global layout callbacks fire when the keyboard
        // resizes the visible frame.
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
        // Removing the listener stops later layout passes from reaching getKeyboardHeight after
        // the fragment's views are gone.
        if (mRootView != null && mGlobalLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onDestroyView();
    }


    /**
     * 根据可见区域高度的变化判断键盘是否收起
     */
    private void getKeyboardHeight() {
        //真实高度值
        Rect rect = new Rect();
        // The visible frame shrinks when the keyboard opens and grows back when it closes.
        mRootView.getWindowVisibleDisplayFrame(rect);

        int visibleHeight = rect.height();

        if (mVisibleHeight == 0) {
            //第一次只记录可见高度
            mVisibleHeight = visibleHeight;
            return;
        }

        //高度没有变化
        if (mVisibleHeight == visibleHeight) {
            return;
        }

        // The keyboard counts as closed when the frame grows while the grid is collapsed. E.g.
        // 1200 to 1800 with a saved 300, so the grid is restored and the fields lose focus.
        if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {

            //键盘收起,恢复教材列表的高度
            performAnimate(rvTextBook, 0, mLogoHeight);
            mLogoHeight = 0;

            etStar.clearFocus();
            etEnd.clearFocus();
        }

        // Every change, including the shrink when the keyboard opens, becomes the new baseline.
        mVisibleHeight = visibleHeight;
    }


    /**
     * 开启动画
     *
     * @param start 起始高度
     * @param end   终结高度
     */
    private void performAnimate(final View targetView, int start, int end) {

        // Steps from 1 to 100 over 500 ms, and each step sets the height to start + fraction *
        // (end - start). For example, collapsing from 300 to 0: value 50 gives 150, value 100
        // gives 0, and the first frame is already at 297.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                //获取当前动画的进度值,整型,1~100之间
                int currentValue = (Integer) animation.getAnimatedValue();
                //计算当前进度占整个动画过程的比例,浮点型,0~1之间
                float fraction = currentValue / 100f;

                // Writing the layout height and requesting layout is what resizes the view on each
                // frame.
                targetView.getLayoutParams().height = mEvaluator.evaluate(fraction, start, end);
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // OK is enabled only when both fields are filled, neither ends in ".", and start <= end.
        // E.g. "20" and "80." stays disabled until a digit follows the dot.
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
    public void onEventMainThread(FloatBallContentEvent event) {
        // Redraws the first row whose id, turned into a string, equals the event id. Nothing
        // happens before a list has been built.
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
     * Sets the collect flag of the first matching row and redraws that row. Here the id is
     * compared as getId returns it, without string conversion.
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
