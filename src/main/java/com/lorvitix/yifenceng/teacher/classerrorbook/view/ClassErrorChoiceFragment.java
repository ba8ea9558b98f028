/*
 * Shows a class's wrong-answer list of choice questions, one page at a time, with a sort popup and
 * a filter popup. init sets time sorting, builds both popups, starts watching the window layout
 * for the keyboard and asks the presenter for page 1 through initData. The presenter results come
 * back through showSuccess, showFail and dismissProgress. The filter state (book, chapter and rate
 * range), SORT_STYLE and mCurrentPage are shared fields that initData reads on every request. The
 * book list is parsed on a worker thread and handed to initScreenData through mHandler.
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

public class ClassErrorChoiceFragment extends IViewFragment<ClassErrorPresenter> implements IClassErrorBookContract.IClassErrorView, YiMathRecyclerView.LoadingListener, TextWatcher, IFloatBallListEvent {

    /**
     * Tags stored in the sort popup rows; the chosen one is copied into SORT_STYLE and sent to the
     * presenter as the sort style.
     */
    private static final String SORT_TIME = "1";
    private static final String SORT_RATE = "2";
    /**
     * Message code that the worker thread posts once the book list has been read.
     */
    private static final int SUCCESS_CODE = 200;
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
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    /**
     * Page to request next, starting at 1. showSuccess builds a new adapter when it is 1 and
     * appends rows for any later page.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    private View popView;
    private RecyclerView popRv;
    private PopupWindow popupWindow;
    private ClassErrorAdapter mAdapter;
    /**
     * Set by onRefresh and onReqMore so that dismissProgress stops only the indicator that is
     * actually running; both are cleared there.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private String SORT_STYLE;
    private PopupWindow screenPopWindow;
    private View popScreenView;
    private RecyclerView rvTextBook, rvChapter;
    private Button btnOk;
    EditText etStar, etEnd;
    private String bookID;
    private String chapterID;
    /**
     * Rate bounds as percentages typed in the filter popup. initData divides them by 100, so the
     * default 0..100 is sent as 0.0..1.0.
     */
    float start_rate;
    float end_rate = 100;
    private ScreenTextBookAdapter textBookAdapter;
    private ScreenChapterAdapter screenChapterAdapter;
    /**
     * Passed unchanged as the question type on every request.
     */
    private String type = "1";
    private String sectionID;
    private List<BookBean> bookList = new ArrayList<>();
    private String mChapter;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields empty enable OK too; it then keeps the earlier range.
        if (TextUtils.isEmpty(etStar.getText().toString()) && TextUtils.isEmpty(etEnd.getText().toString())) {
            btnOk.setEnabled(true);
        } else if (TextUtils.isEmpty(etStar.getText().toString()) || TextUtils.isEmpty(etEnd.getText().toString()) || etStar.getText().toString().endsWith(".") || etEnd.getText().toString().endsWith(".")) {
            btnOk.setEnabled(false);
        } else {
            // A reversed range cannot be confirmed: 60 to 30 disables OK, and 30 to 60 enables it.
            if (Float.parseFloat(etStar.getText().toString()) > Float.parseFloat(etEnd.getText().toString())) {
                btnOk.setEnabled(false);
            } else {
                btnOk.setEnabled(true);
            }
        }
    }


    /**
     * Created when the fragment is constructed, so it runs on that thread's looper. initScreenData
     * therefore touches the views there rather than on the worker thread.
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
     * 排序列表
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
        PopLevelAdapter popLevelAdapter = new PopLevelAdapter(getContext(),list_pop);
        popRv.setAdapter(popLevelAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getContext()));
        popLevelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a row stores its tag as the sort style and shows its title in the
                // header. The list then reloads from page 1.
                popLevelAdapter.getItem(position).setChecked(true);
                SORT_STYLE = popLevelAdapter.getItem(position).getTag() ;
                tvSortName.setText(popLevelAdapter.getItem(position).getTitle());
                popLevelAdapter.reset(position);
                dismissPop();
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "choice");
                map.put("sort_type", popLevelAdapter.getItem(position).getTitle());
                UmengEventHelper.onClickEvent(getContext(), "class_error_sort", map);
                try {
                    // The adapter exists only after a first successful load. Before that, only the
                    // request is sent, with no progress dialog.
                    if (mAdapter != null) {
                        mCurrentPage=1;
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

    @Override
    public void dismissProgress() {
        // Every result path passes through here, so the dialog and any refresh or load-more
        // indicator end together.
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
     * 初始化recyclerview数据
     *
     * @param data
     */
    @Override
    public void showSuccess(final BaseBean<QuestionInfo> data) {
         // Any missing layer or an empty list counts as failure. On page 3, for example, an empty
         // list ends paging with setNoMore instead of showing the empty view.
         if (data == null || data.getCode() != 0 || (data.getData() == null) || (data.getData().getList() == null) || (data.getData().getList().size() <= 0)) {
             showFail("");
            return;
        }
        dismissProgress();
        yimathView.showSuccess();
        yimathView.showFootLoading();
        // Page 1 replaces the list with a fresh adapter, which is how refresh, sort and filter
        // changes drop the old rows.
        if (mCurrentPage == 1) {
            iniRecyclerView(data.getData().getList());
        } else {
            mAdapter.addData(data.getData().getList());
        }
    }


    @Override
    public void showFail(String msg) {
        dismissProgress();
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void initData() {
        // Picks the chapter filter: a section first, then a chapter, otherwise none. A null value
        // sends no chapter restriction.
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else {
            if (!TextUtils.isEmpty(chapterID)) {
                mChapter = chapterID;
            } else {
                mChapter = null;
            }
        }
        LogUtils.e("mChapter-----------node--------" + mChapter);
        LogUtils.e("mChapter-----------bookID----------" + bookID);
        // Reads class_id by casting the host activity, so this fragment only works inside
        // ClassErrorBook2FragmentActivity. Rates go out as fractions, so 20..80 becomes 0.2..0.8.
        mPresenter.getData(((ClassErrorBook2FragmentActivity) getActivity()).class_id, SORT_STYLE, mChapter, start_rate / 100, end_rate / 100, mCurrentPage, mPageSize, type, bookID);
    }

    @Override
    public void initScreenPop() {
        popScreenView = View.inflate(getContext(), R.layout.layout_screen_pop_window, null);
        etStar = (EditText) popScreenView.findViewById(R.id.et_star);
        etEnd = (EditText) popScreenView.findViewById(R.id.et_end);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);

        DecimalUtil.setPricePoint(etEnd,100.0f);
        DecimalUtil.setPricePoint(etStar,100.0f);
        // Both rate fields share afterTextChanged, so editing either one re-checks the whole
        // range.
        etStar.addTextChangedListener(this);
        etEnd.addTextChangedListener(this);
        // When a rate field gains focus, the textbook grid collapses to 0 and its height is kept
        // in mLogoHeight, so getKeyboardHeight can restore it when the keyboard closes. The height
        // check stops an already collapsed grid from storing 0.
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
                // The rates change only when both fields hold text; otherwise the earlier range is
                // reused. If parsing fails, the range falls back to 0–100.
                if (!TextUtils.isEmpty(etStar.getText().toString()) && !TextUtils.isEmpty(etEnd.getText().toString())) {
                    try {
                        start_rate = Float.parseFloat(etStar.getText().toString());
                        end_rate = Float.parseFloat(etEnd.getText().toString());
                    } catch (Exception e) {
                        start_rate = 0;
                        end_rate = 100;
                    }
                }
                // Confirming the filter is the only step that reloads. Book and chapter taps alone
                // only change the selection fields.
                showDialog();
                dismissPop();
                mCurrentPage = 1;
                initData();
            }
        });
    }

    /**
     * mVisibleHeight is the last visible window height, and 0 means it has not been measured yet.
     * A positive mLogoHeight means the grid is collapsed and waiting to be restored.
     */
    private int mVisibleHeight;
    private int mLogoHeight;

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
        // Order matters here. initScreenPop must run before initRootView, because the layout
        // listener reaches rvTextBook and the rate fields. SORT_STYLE must also be set before the
        // first initData.
        SORT_STYLE = SORT_TIME;
        initPop();
        initScreenPop();
        initRootView();
        yimathView.setRefreshListener(ClassErrorChoiceFragment.this);
        yimathView.hideFootLoading();
        showDialog();
        initData();

        //解析教材信息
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
     * Tapping a row opens the detail screen with a 1-based number (position 0 is sent as
     * exercise_number 1) and that row's bean.
     */
    private void iniRecyclerView(final List<QuestionInfo.ListBean> datas) {
        //创建并设置Adapter
        mAdapter = new ClassErrorAdapter(getContext(), datas);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), ClassExerciseProblemsDetailActivity.class).setAction("action_from_class_error_book_fragment").putExtra("exercise_number", position + 1).putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
            }
        });
        yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
    }

    /**
     * Either popup may still be null if it was never opened, so each one is checked separately.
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
        // Pull-to-refresh restarts at page 1, so showSuccess rebuilds the adapter.
        mCurrentPage = 1;
        isRefresh = true;
        initData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page number is advanced before the request. If the next page comes back empty,
        // showFail marks the list as having no more.
        mCurrentPage++;
        initData();
    }

    @OnClick({R.id.rl_sort, R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                // Each click wraps the same prebuilt content view in a new PopupWindow and keeps
                // the newest one for dismissPop.
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_screen:
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "choice");
                UmengEventHelper.onClickEvent(getContext(), "class_error_screen", map);
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
        }
    }

    /**
     * Shows the given content below the clicked header and reveals the dim overlay iv_bg. Any
     * dismissal hides the overlay and returns both headers to their normal colours.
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
        // Returns true for every key, so the content view consumes all key events. Back closes the
        // popup.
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

        // A touch that reaches the content view's own listener closes the popup. It returns false,
        // so the event is not consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
     * Resets both headers, because the same dismiss listener serves both popups.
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
     * Fills the filter popup's 4-column textbook grid from bookList and sets up the book and
     * chapter selection. Exceptions are printed and the grid is left as it is.
     */
    private void initScreenData() {
        try {
        textBookAdapter = new ScreenTextBookAdapter(getContext(), bookList);
        rvTextBook.setAdapter(textBookAdapter);
        rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
        rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
        textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The tapped book toggles and every other book is unchecked, so at most one book
                // is selected. Tapping the selected book again clears bookID.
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
                // Changing the book drops any chapter or section choice, so a chapter from the
                // previous book is never sent with the new one.
                mChapter = null;
                chapterID = null;
                sectionID = null;
                if (screenChapterAdapter != null) {
                    screenChapterAdapter.resetChecked();
                }
                // The chapter list is shown only while a book is selected. It is rebuilt from that
                // book's sections on every tap.
                rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                rvChapter.setAdapter(screenChapterAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));

                screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Same single-choice toggle for chapters. An unchecked chapter clears
                        // chapterID, so initData falls back to no chapter filter.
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


    private void initRootView() {
        // Listens on the decor view because keyboard changes resize the whole window. The listener
        // is removed in onDestroyView so it stops after the view is gone.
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
        if (mRootView != null && mGlobalLayoutListener != null) {
            mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onDestroyView();
    }

    private View mRootView;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;


    /**
     * The first layout records the baseline visible height. After that, growth while the grid is
     * collapsed is taken as the keyboard closing, so the grid is restored and the rate fields lose
     * focus. Example: 1200 rising to 1800 with a stored 300 expands the grid. Shrinking only
     * updates the baseline.
     */
    private void getKeyboardHeight() {
        Rect rect = new Rect();
        mRootView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.height();
        if (mVisibleHeight == 0) {
            mVisibleHeight = visibleHeight;
            return;
        }
        // Equal heights are ignored. A shrink, such as the keyboard opening, only moves the
        // baseline.
        if (mVisibleHeight == visibleHeight) {
            return;
        } else {
            if (visibleHeight > mVisibleHeight && mLogoHeight > 0) {
                performAnimate(rvTextBook, 0, mLogoHeight);
                mLogoHeight = 0;
                // Focus is cleared so that tapping a field again counts as gaining focus, which
                // collapses the grid once more.
                etStar.clearFocus();
                etEnd.clearFocus();
            }
            mVisibleHeight = visibleHeight;
        }
    }

    private void performAnimate(final View targetView, final int start, final int end) {
        // Steps 1..100 over 500 ms, each turned into a fraction of the height change. For 300 to
        // 0, step 50 gives 150, and the first step already gives 297.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // 持有一个IntEvaluator对象，方便下面估值的时候使用
            private IntEvaluator mEvaluator = new IntEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // 获得当前动画的进度(1~100之间)
                int currentValue = (Integer) animation.getAnimatedValue();

                // 当前进度占整个动画持续时间的比例(0.0~1.0)
                float fraction = currentValue / 100.0f;

                // 计算当前高度
                int mCurrentHeight = mEvaluator.evaluate(fraction, start, end);

                // 将值设置给指定的视图
                targetView.getLayoutParams().height =
                        targetView.getLayoutParams().height = mCurrentHeight;
                targetView.requestLayout();
            }
        });

        valueAnimator.setDuration(500).start();
    }


    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // Finds the row whose numeric id, as text, matches the event id and redraws only the first
        // match.
        if (mAdapter!=null){
            String id = event.getId();
            for (int i = 0; i <mAdapter.getDatas().size() ; i++) {
                if (id.equals(""+mAdapter.getDatas().get(i).getId())){
                    mAdapter.onItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Copies the new collected flag into the first row with a matching id and redraws it. Errors
     * while scanning are printed and ignored.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter == null) {
            return;
        }
        String id = event.getId();
        try {
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())) {
                    mAdapter.getItem(i).setIsCollect(event.getCollected());
                    ClassErrorChoiceFragment.this.mAdapter.onItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
