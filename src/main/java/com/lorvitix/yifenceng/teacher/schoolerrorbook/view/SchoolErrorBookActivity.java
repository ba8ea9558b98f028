/*
 * Shows one school's wrong-question list, loaded page by page through the presenter, with a sort
 * popup and a filter popup for textbook, chapter and error-rate range. The school name comes from
 * the launching intent. The popups and list set the shared state: sort tag, page number, book and
 * chapter ids, and rate bounds. Each change resets or advances the page and calls initData, which
 * sends that state to the presenter. The presenter answers through showSuccess or showFail, and
 * both end in dismissProgress. A layout listener watches the visible window height so the textbook
 * grid can collapse while a rate field is being typed into and reopen when the keyboard closes.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.eventbusbean.FloatBallContentEvent;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.analyse.adapter.SchoolErrorAdapter;
import com.lorvitix.yifenceng.teacher.analyse.bean.SchoolErrorListBean;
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
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolErrorBookActivity extends IViewActivity<SchoolErrorPresenter> implements ISchoolErrorBookContract.ISchoolErrorView, YiMathRecyclerView.LoadingListener, TextWatcher, IFloatBallListEvent {


    /**
     * Tags sent to the presenter as the sort style; the sort popup items carry the same tags.
     */
    private static final String SORT_TIME = "1";
    private static final String SORT_RATE = "2";
    /**
     * Current sort tag. initView sets it to time order, matching the item the sort popup checks
     * first.
     */
    private String SORT_STYLE;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.tv_screen)
    TextView tv_screen;

    @BindView(R.id.yimath_view)
    YiMathView yimathView;

    private View popView;
    private RecyclerView popRv;
    private PopupWindow popupWindow;
    private View popScreenView;
    private RecyclerView rvTextBook;
    private PopupWindow screenPopWindow;
    private RecyclerView rvChapter;
    private String bookID;
    private ScreenChapterAdapter screenChapterAdapter;
    private String chapterID;
    private String sectionID;
    private ScreenTextBookAdapter textBookAdapter;
    private SchoolErrorAdapter mAdapter;
    /**
     * One-based page index. It is reset to 1 on refresh, on a new sort and on filter confirm, and
     * raised by one for each load-more.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    public String school_name;
    /**
     * Set by onRefresh and cleared in dismissProgress once the refresh indicator has been stopped.
     */
    private boolean isRefresh = false;

    //筛选的
    private Button btnOk;
    EditText etStar;
    EditText etEnd;
    private String mChapter;
    /**
     * Error-rate bounds as percentages, 0 to 100 by default. initData divides them by 100, so 30
     * and 80 reach the presenter as 0.3 and 0.8.
     */
    float start_rate;
    float end_rate = 100;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    /**
     * Set by onReqMore and cleared in dismissProgress after the load-more footer is stopped.
     */
    private boolean isLoadMore = false;
    private String type;
    private List<BookBean> bookList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Both accepted actions read the same school-name extra. Any other action calls finish(),
        // but the layout id is still returned so the base class can go on inflating.
        String action = getIntent().getAction();
        if (TextUtils.equals("ACTION_FROM_ANALYSE_FRAGMENT", action)) {
            school_name = getIntent().getStringExtra("extra_school_name");
        } else if (TextUtils.equals("action_from_student_homework_fragment", action)) {
            school_name = getIntent().getStringExtra("extra_school_name");

        } else {
            finish();
        }
        return R.layout.activity_class_error_book;
    }

    @Override
    public void initView() {
        SORT_STYLE = SORT_TIME;
        initPop();
        initScreenPop();
        initRootView();
    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is the school name followed by a fixed suffix.
        toolbar.setTitle(school_name + "错题本");
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        // The footer stays hidden until a non-empty page arrives; showSuccess shows it again.
        yimathView.hideFootLoading();
        showDialog();
        // This first request runs with the default state: time sort, page 1, no book or chapter,
        // and rates 0 to 100.
        initData();
        bookList = BookUtil.getInstance().getBookList();
        // initScreenData needs rvTextBook, which initScreenPop assigns, and bookList, which is
        // read on the line above.
        initScreenData();

    }

    @Override
    protected SchoolErrorPresenter onLoadPresenter() {
        return new SchoolErrorPresenter();
    }

    @Override
    public void initPop() {
        popView = View.inflate(this,
                R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);

        // Two fixed options. Their tags become SORT_STYLE and their titles become the sort header
        // text.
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

        final PopLevelAdapter popLevelAdapter = new PopLevelAdapter(this, list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(this));
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen item is marked here, and reset is then passed its position to update
                // the other items. The new tag is stored before initData reads it.
                popLevelAdapter.getItem(position).setChecked(true);
                SORT_STYLE = popLevelAdapter.getItem(position).getTag();
                tvSortName.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();
                try {
                    // When a list already exists, the page goes back to 1 and the old rows are
                    // cleared so the re-sorted first page replaces them. Before the first load,
                    // only the request is made.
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

    private void sort(List<SchoolErrorListBean.ListBean> datas) {
    }


    /**
     * Runs only for page 1, so every first page gets a fresh adapter and later pages are appended
     * by showSuccess.
     */
    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {


        mAdapter = new SchoolErrorAdapter(this, datas);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The detail screen receives a one-based number and the clicked item itself, so
                // row 0 opens as exercise 1.
                startActivity(new Intent(SchoolErrorBookActivity.this, SchoolExerciseProblemsDetailActivity.class)
                        .setAction("action_from_school_error_book_fragment")
                        .putExtra("exercise_number", position + 1)
                        .putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
            }
        });

        yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
    }


    /**
     * Either popup may not have been opened yet, so each is dismissed only if it exists.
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
    public void showProgress() {
    }

    /**
     * showSuccess and showFail both reach this. It stops the dialog, then ends whichever of
     * load-more or refresh is pending, so the list can accept the next gesture.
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
        // A nonzero code, missing data, or a null or empty list all go to showFail with an empty
        // message.
        if (data != null && data.getCode() == 0) {
            if (data.getData() != null) {
                if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                    dismissProgress();

                    yimathView.showSuccess();
                    yimathView.showFootLoading();

                    // Page 1 rebuilds the adapter, and any later page is appended to the existing
                    // rows.
                    if (mCurrentPage == 1) {
                        iniRecyclerView(data.getData().getList());
                    } else {
                        mAdapter.addData(data.getData().getList());
                    }

                } else
                    showFail("");

            } else {
                showFail("");
            }


        } else
            showFail("");


    }

    @Override
    public void showFail(String msg) {
        dismissProgress();
        // An empty or failed first page shows the empty state. On later pages it only marks the
        // end of the list, so a page-3 request with no rows keeps pages 1 and 2 and shows no more.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }


    }

    @Override
    public void initData() {
        // The filter id is chosen in order: section first, then chapter, then an empty string when
        // neither is set.
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = "";
        }
        LogUtils.e("mChapter-----------" + mChapter);
        // The rates are sent as fractions of 1. bookID may be null when no textbook is checked.
        mPresenter.getData(SORT_STYLE, mChapter,
                start_rate / 100f, end_rate / 100f, mCurrentPage, mPageSize, type, bookID);


    }

    @Override
    public void initScreenPop() {
        popScreenView = View.inflate(this,
                R.layout.layout_screen_pop_window, null);
        // The filter popup holds the two rate fields, the textbook grid, the chapter list and the
        // OK button, all looked up inside the inflated popup view.
        etStar = (EditText) popScreenView.findViewById(R.id.et_star);
        etEnd = (EditText) popScreenView.findViewById(R.id.et_end);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);
        DecimalUtil.setPricePoint(etEnd, 100f);
        DecimalUtil.setPricePoint(etStar, 100f);
        // Both fields report to afterTextChanged, which decides whether OK is enabled.
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        etStar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When a rate field gains focus, the grid's current height is saved in mLogoHeight
                // and the grid is animated to zero so the keyboard has room. The non-zero height
                // check keeps it from collapsing twice.
                if (hasFocus == true && rvTextBook.getHeight() != 0) {
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        etEnd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true && rvTextBook.getHeight() != 0) {
                    mLogoHeight = rvTextBook.getHeight();
                    performAnimate(rvTextBook, mLogoHeight, 0);
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rates change only when both fields hold text. A parse failure resets the
                // range to 0 to 100. If either field is empty, the range from before is kept.
                if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString())) {
                    try {
                        start_rate = Float.parseFloat(etStar.getText().toString());
                        end_rate = Float.parseFloat(etEnd.getText().toString());
                    } catch (Exception e) {
                        start_rate = 0f;
                        end_rate = 100f;
                    }

                }
                showDialog();
                dismissPop();
                // Going back to page 1 lets showSuccess rebuild the adapter with the filtered
                // rows. The book and chapter picked in the popup take effect only here, through
                // initData.
                mCurrentPage = 1;
                initData();
            }
        });
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        // The page is raised before the request, so page 2 is asked for after page 1.
        isLoadMore = true;
        ++mCurrentPage;
        initData();
    }

    @OnClick({R.id.rl_sort, R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                // Each click wraps the same content view in a new PopupWindow. It is stored so
                // dismissPop can close it.
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_screen:
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
        }
    }

    /**
     * Creates a focusable, full-width popup below parent and shows the dimming view iv_bg while it
     * is open.
     */
    public PopupWindow showPop(View parent, View view, final ImageView iv_bg) {
        final PopupWindow mPop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);

        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        // However the popup closes, the dim view is hidden and both headers go back to the idle
        // look.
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
                // The listener returns true for every key, so all key events on the content are
                // consumed; only back also closes the popup.
                if (keyCode == KeyEvent.KEYCODE_BACK && (mPop != null)
                        && (mPop.isShowing()))
                    mPop.dismiss();
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any touch on the content view closes the popup. It returns false, so the touch
                // still reaches the content's own handling.
                if ((mPop != null) && (mPop.isShowing())) {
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
     * Resets both headers together, because the dismiss listener does not know which popup closed.
     */
    private void setBlack() {
        tvSortName.setTextColor(getResources().getColor(R.color.text_10));
        tv_screen.setTextColor(getResources().getColor(R.color.text_10));

        ivArrow.setImageResource(R.drawable.triangle_down);
        iv_screen.setImageResource(R.drawable.screen_black);
    }

    /**
     * Only the sort header is highlighted; the filter header is left as it is.
     */
    private void setBlue() {
        tvSortName.setTextColor(getResources().getColor(R.color.colorTitleBg));
        ivArrow.setImageResource(R.drawable.triangle_up);
    }

    private void setScreenBlue() {
        tv_screen.setTextColor(getResources().getColor(R.color.colorTitleBg));

        iv_screen.setImageResource(R.drawable.screen_blue);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The confirm button is enabled only when both fields are filled, neither ends with a
        // trailing ".", and start is less than or equal to end. For example, 30 and 20 disable it.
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

    /**
     * Textbook and chapter selections each toggle as single choices. Tapping the checked item
     * clears it, and tapping another item checks it and clears the rest.
     */
    private void initScreenData() {
        textBookAdapter = new ScreenTextBookAdapter(this, bookList);
        rvTextBook.setAdapter(textBookAdapter);
        rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10f), UIUtils.dip2px(5f)));
        rvTextBook.setLayoutManager(new GridLayoutManager(this, 4));
        textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (BookBean bookBean :
                        textBookAdapter.getDatas()) {
                    if (bookBean != textBookAdapter.getItem(position)) {
                        bookBean.setChecked(false);
                    } else {
                        bookBean.setChecked(!bookBean.isChecked());
                    }
                }
                // Checking a book drops any earlier chapter choice. Unchecking it clears the book,
                // chapter and section ids, so initData falls back to no filter.
                if (textBookAdapter.getItem(position).isChecked()) {
                    bookID = textBookAdapter.getItem(position).getId();
                    chapterID = null;
                } else {
                    bookID = null;
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                }
                if (screenChapterAdapter != null) {
                    // Clears the check marks of the previous book's chapters before its adapter is
                    // replaced.
                    screenChapterAdapter.resetChecked();
                }
                // The chapter list is rebuilt from the tapped book's sections on every tap, but it
                // is only visible while that book stays checked.
                rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                screenChapterAdapter = new ScreenChapterAdapter(SchoolErrorBookActivity.this, textBookAdapter.getItem(position).getSection());

                rvChapter.setAdapter(screenChapterAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(SchoolErrorBookActivity.this));
                screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        for (ChapterBean chapterBean :
                                screenChapterAdapter.getDatas()) {
                            if (chapterBean != screenChapterAdapter.getItem(position)) {
                                chapterBean.setChecked(false);
                            } else {
                                chapterBean.setChecked(!chapterBean.isChecked());
                            }
                        }
                        // Only one chapter id is kept, and tapping the checked chapter again
                        // clears it.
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
    }


    /**
     * Last visible window height seen; 0 means no measurement yet.
     */
    private int mVisibleHeight;
    private View mRootView;
    /**
     * Grid height saved when a rate field collapsed it, or 0 when the grid is not collapsed by
     * that path.
     */
    private int mLogoHeight;

    /**
     * 初始化根布局
     */
    private void initRootView() {
        mRootView = getWindow().getDecorView();
        // Runs on every layout of the decor view, so keyboard opening and closing both show up as
        // changes in visible height.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                getKeyboardHeight();
            }
        });

    }

    /**
     * 获取键盘的高度
     */
    private void getKeyboardHeight() {

        //获取main在窗体的可视区域
        Rect rect = new Rect();
        // Visible frame of the window, excluding the area covered by the keyboard.
        mRootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();

        // The first measurement only records the baseline. A shrink, such as the keyboard opening,
        // just updates the stored height.
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
        } else {
            if (mVisibleHeight != visibleHeight) {
                //说明键盘状态发生改变
                // Growth while the textbook list is collapsed counts as the keyboard closing.
                // When that happens, the list is animated back to its full height and both
                // fields lose focus, so the next focus can collapse it again.
                if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {
                    //可视区域变大，说明键盘已收起
                    performAnimate(rvTextBook, 0, mLogoHeight);
                    // Clearing the saved height stops a later height increase from replaying the
                    // expand animation.
                    mLogoHeight = 0;
                    etStar.clearFocus();
                    etEnd.clearFocus();
                }
                mVisibleHeight = visibleHeight;
            }
        }

    }

    /**
     * 动态改变view的高度
     *
     * @param targetView 需要改变的view
     * @param start      开始高度
     * @param end        结束高度
     */
    private void performAnimate(final View targetView, int start, int end) {

        // The animator counts 1 to 100 over 500 ms. Each step turns the count into a fraction and
        // sets the view height between start and end.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                //获取当前动画的进度值，这里是整型1到100之间
                int currentValue = (int) animation.getAnimatedValue();
                //获取当前进度占整个动画过程的比例，浮点型0到1之间
                float fraction = currentValue / 100f;
                // IntEvaluator returns start + fraction × (end − start). Collapsing from 300 to 0
                // at count 50 gives 150, and the first frame, count 1, gives 297.
                targetView.getLayoutParams().height =
                        mEvaluator.evaluate(fraction, start, end);
                // A layout pass is needed for the new height in the layout params to take effect.
                targetView.requestLayout();
            }
        });
        valueAnimator.setDuration(500).start();
    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // Scans the loaded rows for the first one whose id, as a string, equals the event's id,
        // and refreshes only that row. Nothing happens before the first page has built the
        // adapter.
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
}
