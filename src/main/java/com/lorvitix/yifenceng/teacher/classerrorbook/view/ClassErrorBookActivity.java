/*
 * Shows one class's wrong-question list as a paged, pull-to-refresh list, with a sort popup (by
 * time or by error rate) and a filter popup (error-rate range, textbook, chapter). Sort and filter
 * choices live in fields, and a change resets mCurrentPage to 1 and calls initData, which sends
 * them all to the presenter. Results come back through showSuccess or showFail: page 1 builds a
 * new adapter and later pages append. A global layout listener watches the visible window height,
 * so the textbook grid collapses while a rate field is edited and expands again when that height
 * grows.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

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
import com.lorvitix.yifenceng.base.IViewActivity;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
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
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassErrorBookActivity extends IViewActivity<ClassErrorPresenter>  implements IClassErrorBookContract.IClassErrorView,YiMathRecyclerView.LoadingListener, TextWatcher,IFloatBallListEvent {

    /**
     * 1-based page to request next. Page 1 makes showSuccess build a fresh adapter, and any other
     * page appends. It is package-private so ConfirmClickListener can reset it.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * Set by onRefresh and onReqMore so dismissProgress knows which list animation to end.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    public String class_id;
    public String class_name;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    private ClassErrorAdapter mAdapter;
    /**
     * Holds SORT_TIME or SORT_RATE, the tag sent to the presenter; the sort popup entries carry
     * the same tags.
     */
    private String SORT_STYLE;
    private static final String SORT_TIME = "1";
    private static final String SORT_RATE = "2";
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    private PopupWindow popupWindow;
    private View popView;
    private RecyclerView popRv;
    private String sectionID;
    private String mChapter;
    private PopupWindow screenPopWindow;
    EditText etStar,etEnd;
    private RecyclerView rvTextBook,rvChapter;
    private Button btnOk;
    /**
     * Selected textbook id, or null when no book is checked; passed to getData as is.
     */
    private String bookID;
    /**
     * Checked chapter of the selected book; cleared whenever the book selection changes.
     */
    private String chapterID;
    /**
     * Error-rate bounds in percent. initData divides them by 100, so the defaults 0 and 100
     * request 0.0 to 1.0. ConfirmClickListener writes them.
     */
    float start_rate;
    float end_rate=100;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    private View popScreenView;
    /**
     * Visible window height seen on the previous layout pass; 0 until the first measurement.
     */
    private int mVisibleHeight;
    /**
     * Textbook grid height saved when a rate field gains focus and the grid collapses; it is reset
     * to 0 once the grid is expanded again.
     */
    private int mLogoHeight;
    private View mRootView;
    private ScreenTextBookAdapter textBookAdapter;
    private ScreenChapterAdapter screenChapterAdapter;
    private String type;
    private List<BookBean> bookList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Both accepted actions carry the class id and name in the same extras, and class_name
        // later builds the toolbar title. Any other action finishes the activity.
        if(TextUtils.equals("ACTION_FROM_ANALYSE_FRAGMENT",getIntent().getAction())){
            class_id = getIntent().getStringExtra("extra_class_id");
            class_name = getIntent().getStringExtra("extra_class_name");
        }  else if(TextUtils.equals("action_from_student_homework_fragment",getIntent().getAction())){
            class_id = getIntent().getStringExtra("extra_class_id");
            class_name = getIntent().getStringExtra("extra_class_name");
        } else {
            finish();
        }
        return R.layout.activity_class_error_book;
    }

    @Override
    public void initView() {
        // Matches the time entry, which initPop marks as checked.
        SORT_STYLE = SORT_TIME;
        initPop();
        // Inflates the filter popup and creates rvTextBook, rvChapter and the rate fields used by
        // initScreenData, the focus handlers and getKeyboardHeight.
        initScreenPop();
        initRootView();

    }

    @Override
    public void initTitle() {
        // The back arrow finishes the activity through BackClickListener, which routes the click
        // through EventAspect.
        toolbar.setLeftOnClickListener( new BackClickListener(this));
        toolbar.setTitle(class_name + "错题本" );
    }

    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // Shows the loading dialog and requests the first page; showSuccess or showFail closes the
        // dialog through dismissProgress.
        showDialog();
        initData();
        // The book list has to be in place before initScreenData hands it to the textbook adapter.
        bookList = BookUtil.getInstance().getBookList();
        initScreenData();



    }

    @Override
    protected ClassErrorPresenter onLoadPresenter() {
        return new ClassErrorPresenter();
    }

    @Override
    public void initPop() {
        // Builds the sort popup from two entries tagged SORT_TIME and SORT_RATE, with the time
        // entry checked.
        popView = View.inflate(this, R.layout.layout_popwindow, null);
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
        final PopLevelAdapter popLevelAdapter = new PopLevelAdapter(this, list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(this));

        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                popLevelAdapter.getItem(position).setChecked(true);
                // The tapped entry's tag becomes the sort that initData sends, and the header
                // shows its title.
                SORT_STYLE =popLevelAdapter.getItem(position).getTag();
                tvSortName.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();
                try {
                    // Clearing the rows and restarting at page 1 makes showSuccess rebuild the
                    // list in the new order instead of appending to the old rows.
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

    private void sort(List<QuestionInfo> datas) {
    }


    /**
     * Called for each page-1 result. It replaces any earlier adapter with one that holds only the
     * new rows.
     */
    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
            mAdapter = new ClassErrorAdapter(this,datas);
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the question detail with a 1-based number (row 0 is sent as 1) and the
                    // row itself as a Serializable extra.
                    startActivity(
                            new Intent(ClassErrorBookActivity.this, ClassExerciseProblemsDetailActivity.class)
                                    .setAction("action_from_class_error_book_fragment")
                                    .putExtra("exercise_number", position + 1)
                                    .putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
                }
            });
            yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
    }
    /**
     * Highlights the tapped header and keeps the popup that was shown, so dismissPop can close it
     * later.
     */
    @OnClick({R.id.rl_sort,R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_screen:
                setScreenBlue();
                screenPopWindow=showPop(view,popScreenView,ivBg);
                break;

        }
    }
    /**
     * 在 parent 下方弹出 popwindow 并显示背景遮罩
     * @param parent
     * @param ivBg
     * @return
     */
    public PopupWindow  showPop(View parent, final View tv, final ImageView ivBg) {
        // Full width with content height; outside touch together with focus lets a tap outside
        // close the popup.
        final PopupWindow mPop = new PopupWindow(tv,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);

        // Any dismissal hides the mask and resets both headers through setBlack, whichever popup
        // closed.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 改变显示的按钮图片为正常状态
                ivBg.setVisibility(View.GONE);
                setBlack();
            }
        });
        // 这里如果返回true的话，touch事件将被拦截 //
        // 拦截后 PoppWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
        tv.setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果返回键退出
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }

                }
                return true;
            }
        });

        // A touch delivered to the content view closes the popup; returning false leaves the event
        // unconsumed.
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });

        // The mask appears once the popup is shown, and the dismiss listener above hides it again.
        mPop.showAsDropDown(parent);
        mPop.update();
        ivBg.setVisibility(View.VISIBLE);
        return mPop;
    }

    /**
     * Closes whichever popups have been opened so far; called after a sort choice and on Confirm.
     */
    final  void dismissPop() {
        if(popupWindow!=null){

            popupWindow.dismiss();
        }
        if(screenPopWindow!=null){
            screenPopWindow.dismiss();
        }
    }

    @Override
    public void showProgress() {
    }

    /**
     * Ends the loading dialog and whichever list animation is running. Clearing the flag stops a
     * later result from ending that animation a second time.
     */
    @Override
    public void dismissProgress() {
        disMissDialog();
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if(isRefresh){
            yimathView.refreshOver();
            isRefresh = false;
        }

    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // Only a response with code 0 and a non-empty list counts as success; anything else,
        // including an empty page, goes to showFail.
        if (data!=null&&data.getCode()==0&&data != null&&data.getData()!=null&&data.getData().getList()!=null&&data.getData().getList().size() > 0) {
            dismissProgress();
            yimathView.showSuccess();
            // Re-enables the load-more footer that initListener hid.
            yimathView.showFootLoading();
            // Page 1 replaces the adapter; later pages append to it.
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
        // An empty first page shows the empty state. An empty later page marks the end of the
        // list, for example page 3 after two full pages.
        if(mCurrentPage==1){
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }

    }


    @Override
    public void initData() {
        // A section id takes precedence over a chapter id; with neither, null is sent and no
        // chapter filter applies.
        if(!TextUtils.isEmpty(sectionID)){
            mChapter = sectionID;
        } else  if(!TextUtils.isEmpty(chapterID)){
            mChapter = chapterID;
        }else {
            mChapter = null;
        }
        LogUtils.e("mChapter-----------"+mChapter);
        // Rates are sent as fractions, so a 20 to 80 range becomes 0.2 to 0.8.
        mPresenter.getData(class_id,SORT_STYLE,mChapter,start_rate/100,end_rate/100,mCurrentPage,mPageSize ,type,bookID);
    }
    @Override
    public void initScreenPop() {
        popScreenView = View.inflate(this, R.layout.layout_screen_pop_window, null);

        etStar = (EditText) popScreenView.findViewById(R.id.et_star);
        etEnd = (EditText) popScreenView.findViewById(R.id.et_end);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter= (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);
        DecimalUtil.setPricePoint(etEnd, 100);
        DecimalUtil.setPricePoint(etStar, 100);

        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        // Focusing a rate field collapses the textbook grid to height 0, first saving its height
        // so getKeyboardHeight can restore it. The non-zero check keeps the saved height when
        // focus moves between the two fields while the grid is already collapsed.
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
        // Same collapse as for the start field.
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
        // Confirm copies the rate fields into start_rate and end_rate and reloads page 1 through
        // ConfirmClickListener.
        btnOk.setOnClickListener(new ConfirmClickListener(this));

    }
    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showSuccess replace the rows, and the flag lets
        // dismissProgress end the refresh animation.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        // Moves to the next page, which showSuccess appends; the flag lets dismissProgress end the
        // footer animation.
        isLoadMore = true;
        mCurrentPage++;
        initData();
    }
    /**
     * Resets both headers, because the dismiss listener does not know which popup closed.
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Confirm is enabled only when both fields are non-empty, neither ends with ".", and start
        // ≤ end. For example, "20" and "80" enable it, while "80" and "20" or "20." disable it.
        // Both fields empty enable OK too; it then keeps the earlier range.
        if (TextUtils.isEmpty(etStar.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString())&&!etStar.getText().toString().endsWith(".")&&!etEnd.getText().toString().endsWith(".")){
            if (Float.parseFloat(etStar.getText().toString())<=Float.parseFloat(etEnd.getText().toString())){
                btnOk.setEnabled(true);
            } else {
                btnOk.setEnabled(false);
            }
        } else {
            btnOk.setEnabled(false);
        }
    }

    private void initScreenData() {
        // Four-column textbook grid fed by the bookList loaded in initListener.
        textBookAdapter=new ScreenTextBookAdapter(this,bookList);
        rvTextBook.setAdapter(textBookAdapter);
        rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
        rvTextBook.setLayoutManager(new GridLayoutManager(this,4));
        // Book and chapter taps only update the selection fields. The list reloads with them on
        // the next initData, for example after Confirm.
        textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice that can be undone: the tapped book toggles and every other book
                // is unchecked, so tapping the selected book again clears it.
                for (BookBean bookBean : textBookAdapter.getDatas()) {
                    if(bookBean!=textBookAdapter.getItem(position)){
                        bookBean.setChecked(false);
                    } else {
                        bookBean.setChecked(!bookBean.isChecked());
                    }
                }
                // Selecting a book drops any chapter from the previous book. Clearing the book
                // also clears the chapter and section filters, so initData sends no chapter.
                if(textBookAdapter.getItem(position).isChecked()){
                    bookID = textBookAdapter.getItem(position).getId();
                    chapterID = null;
                }else{
                    bookID =null;
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                }
                if(screenChapterAdapter!=null){
                    screenChapterAdapter.resetChecked();
                }

                // Chapters are listed only while a book is selected, but the chapter adapter is
                // rebuilt for the tapped book either way.
                rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked()?View.VISIBLE:View.GONE);


                screenChapterAdapter = new ScreenChapterAdapter(ClassErrorBookActivity.this,textBookAdapter.getItem(position).getSection());
                rvChapter.setAdapter(screenChapterAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(ClassErrorBookActivity.this));
                screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same toggle for chapters: at most one is checked, and chapterID follows
                        // it or becomes null.
                        for (ChapterBean chapterBean : screenChapterAdapter.getDatas()) {
                            if(chapterBean!=screenChapterAdapter.getItem(position)){
                                chapterBean.setChecked(false);
                            } else {
                                chapterBean.setChecked(!chapterBean.isChecked());
                            }
                        }
                        if(screenChapterAdapter.getItem(position).isChecked()){
                            chapterID = screenChapterAdapter.getItem(position).getId();
                        }else{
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
     * 初始化根布局
     */
    private void initRootView() {
        // The decor view's global layout listener runs on each layout pass, so getKeyboardHeight
        // can compare the visible window height every time.
        mRootView = this.getWindow().getDecorView();
        mRootView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                getKeyboardHeight();
                            }
                        });

    }

    /**
     * 获取键盘高度
     */
    private void getKeyboardHeight() {
        // The first call only records the visible height as a baseline. When the height grows
        // while the grid is collapsed, the keyboard is taken as hidden: the grid expands again and
        // both fields lose focus. For example, 1200 → 1800 with mLogoHeight 300 animates the grid
        // from 0 to 300. Shrinking only updates the baseline.
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);

        int visibleHeight = r.height();
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
        } else {
            if (mVisibleHeight == visibleHeight) {
                return;
            } else {
                if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {

                    performAnimate(rvTextBook, 0, mLogoHeight);
                    mLogoHeight = 0;
                    etStar.clearFocus();
                    etEnd.clearFocus();

                }
                //重新赋值mVisibleHeight
                mVisibleHeight = visibleHeight;
            }
        }

    }
    private void performAnimate(final View targetView, final int start,
                                final int end) {
        // Steps an integer from 1 to 100 over 500 ms and maps each step to a height between start
        // and end. For example, collapsing from 300 to 0, step 50 gives fraction 0.5 and height
        // 150.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                int currentValue = (Integer) animator.getAnimatedValue();

                float fraction = currentValue / 100f;

                targetView.getLayoutParams().height = mEvaluator.evaluate(
                        fraction, start, end);
                // The new height in the layout params only shows once a layout is requested.
                targetView.requestLayout();

            }
        });
        valueAnimator
                .setDuration(500)
                .start();
    }
    /**
     * 刷新与悬浮球内容对应的题目
     */
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // There is nothing to refresh before a first page has built an adapter.
        if(mAdapter == null) {
            return;
        }

        String id = event.getId();
        for(int i = 0; i < mAdapter.getDatas().size(); i++) {
            // Row ids are turned into strings to compare with the event id, so row id 42 matches
            // "42". Only the first match is refreshed.
            if(id.equals(mAdapter.getDatas().get(i).getId() + "")) {
                mAdapter.onItemChanged(i);
                break;
            }
        }
    }
}
