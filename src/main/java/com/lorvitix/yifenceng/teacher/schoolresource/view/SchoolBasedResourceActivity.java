/*
 * Shows a teacher's school question bank as a paged list that can be filtered by difficulty tab,
 * question type, whose questions they are, and a textbook/chapter picker. Tapping a question opens
 * its details. The filter state lives in fields (manage, level, type, bookID, chapterID,
 * sectionID). Menu picks and tab changes reset the page to 1 and call getData, which passes those
 * fields to the presenter; the presenter answers through showSuccess or showFail. The textbook
 * list is loaded on a background thread and handed to mHandler, which fills the filter sheet. Each
 * tab selection is passed to EventAspect.logClickEvent together with a closure and a static join
 * point.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.lorvitix.yifenceng.hottopic.QuestionInfoActivity;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.hottopic.utils.UserInfoUtil;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.GridFourDecoration;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenChapterAdapter;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ScreenTextBookAdapter;
import com.lorvitix.yifenceng.teacher.resources.adapter.PopLevelAdapter;
import com.lorvitix.yifenceng.teacher.resources.model.PopLevelBean;
import com.lorvitix.yifenceng.teacher.schoolresource.ISchoolResourceContract;
import com.lorvitix.yifenceng.teacher.schoolresource.adapter.SchoolResourceAdapter;
import com.lorvitix.yifenceng.teacher.schoolresource.adapter.SchoolResourcePopAdapter;
import com.lorvitix.yifenceng.teacher.schoolresource.model.SchoolResourcePopBean;
import com.lorvitix.yifenceng.teacher.schoolresource.presenter.SchoolResourcePresenter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 校本资源库
 */

public class SchoolBasedResourceActivity extends IViewActivity<SchoolResourcePresenter> implements ISchoolResourceContract.View, YiMathRecyclerView.LoadingListener, IFloatBallListEvent, TabLayout.OnTabSelectedListener {
    /**
     * Value of msg.what that the loader thread in initListener sends and mHandler checks; it is a
     * message id local to this class.
     */
    private static final int SUCCESS_CODE = 200;
    /**
     * The type filter is sent to the presenter as null when "全部题型" is chosen; that menu entry
     * carries this value as its tag.
     */
    private static final String ALL_TYPE = null;
    private static final String CHOICE_TYPE = "1";
    private static final String SUBJECTIVE_TYPE = "3";
    private static final String LEVLE_ALL = "0";
    /**
     * Level codes sent with each request; setCurrentTab and onTabSelectedBody map tab index 0, 1,
     * 2 to "1", "2", "3".
     */
    private static final String LEVLE_BASIS = "1";
    private static final String LEVLE_MID = "2";
    private static final String LEVLE_HIGH = "3";
    /**
     * Values of manage: "2" is the menu entry 全部 and "1" is 我录的题; the rl_mine toggle also switches
     * between "2" and "1".
     */
    private static final String ALL_RESOURCE = "2";
    private static final String MINE_RESOURCE = "1";
    /**
     * Static join point that describes onTabSelected; it is built once in the static initializer
     * and reused for every tab selection.
     */
    private static JoinPoint.StaticPart tabSelectedPoint = null;

    static {
        initStaticParts();
    }

    /**
     * Builds, through the AspectJ Factory, a method-execution signature for public void
     * onTabSelected(TabLayout.Tab). The static block runs it when the class loads, so
     * tabSelectedPoint is set before any tab can be selected.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("SchoolBasedResourceActivity.java", SchoolBasedResourceActivity.class);
        tabSelectedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTabSelected",
                "com.lorvitix.yifenceng.teacher.schoolresource.view.SchoolBasedResourceActivity",
                "android.support.design.widget.TabLayout$Tab", "tab", "", "void"), 804);
    }

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    /**
     * Ownership filter sent as the first presenter argument; set by initParam, the level pop-up
     * menu and the rl_mine toggle.
     */
    private String manage;
    private SchoolResourceAdapter mAdapter;
    /**
     * The 1-based page being requested. Filter changes and refresh reset it to 1, and onReqMore
     * increments it. showSuccess and showFail read it to choose between replacing and appending,
     * and between the empty view and "no more".
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * isRefresh and isLoadMore record which YiMathView indicator is running, so dismissProgress
     * closes only that one and clears the flag.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private PopupWindow popupWindow;
    private View popView;
    private String type;
    private String level;
    /**
     * chapterID and sectionID come from the filter sheet; getData prefers sectionID when both are
     * set.
     */
    private String chapterID;
    private String sectionID;
    private String bookID;
    /**
     * Chapter actually sent to the presenter; getData recomputes it on every call.
     */
    private String mChapter;
    private PopupWindow screenPopWindow;
    private View popScreenView;
    private Button btnOk;
    private RecyclerView rvTextBook;
    private RecyclerView rvChapter;
    private ScreenTextBookAdapter textBookAdapter;
    private ScreenChapterAdapter screenChapterAdapter;
    private PopupWindow popupLevelWindow;
    private View popLevelView;
    private RecyclerView popRv;
    private RecyclerView popLevelRv;
    /**
     * Replaced by the loader thread's result; it is read on the main thread only after the
     * SUCCESS_CODE message arrives.
     */
    private List<BookBean> bookList = new ArrayList<>();
    /**
     * Counts shown beside the pop-up menu entries; initPop reads them once, when it builds the
     * menu, so later changes are not shown.
     */
    private String totalNum = "0";
    private String mineNum = "0";
    private String choiceNum = "0";
    private String subjectiveNum = "0";
    private String totalTypeNum = "0";
    /**
     * Tabs in tabArr order, so a tab's index here equals the tab number used by setCurrentTab.
     */
    private List<TabLayout.Tab> mTab = new ArrayList<TabLayout.Tab>();
    private String[] tabArr = {"基础题", "中阶题", "提高题"};
    /**
     * Start time for the elapsed-time logs written by initView and initListener.
     */
    long  start;
    @Override
    public int getLayoutId() {
        // Sets the filter defaults (all resources, basic level, all types) as a side effect of
        // supplying the layout.
        initParam();
        return R.layout.activity_school_based_resource;
    }
    @Override
    public void initView() {
        start=System.currentTimeMillis();
        initPop();
        initLevelPop();
        LogUtils.e("time----------------------1----"+(System.currentTimeMillis()-(start)));
        initScreenPop();
        LogUtils.e("time----------------------2----"+(System.currentTimeMillis()-(start)));
        initTab();
        LogUtils.e("time----------------------3----"+(System.currentTimeMillis()-(start)));
        // Selects the first tab and issues the first request directly with level "1".
        setCurrentTab(0);
        LogUtils.e("time----------------------4----"+(System.currentTimeMillis()-(start)));
    }
    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new SchoolBasedBackClickListener(this));
        toolbar.setTitle("校本题库");
    }
    @Override
    public void initListener() {
        yimathView.setRefreshListener(this);
        // The footer loader stays hidden until a page succeeds; showSuccess turns it back on.
        yimathView.hideFootLoading();
        showDialog();
        mCurrentPage = 1;
        // Keeps BookUtil's book-list lookup off the main thread; the result reaches the UI only
        // through mHandler, so adapters are touched on the handler's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bookList = BookUtil.getInstance().getBookList();
                Message msg = mHandler.obtainMessage();
                msg.what = SUCCESS_CODE;
                mHandler.sendMessage(msg);
            }
        }).start();
        LogUtils.e("time----------------------5----"+(System.currentTimeMillis()-(start)));
    }

    public void initPop() {
        // The school and personal question counts come from the stored user bean each time this
        // runs.
        totalNum = new UserInfoUtil().getUserBean(this).getSchoolQuestionCount();
        mineNum = new UserInfoUtil().getUserBean(this).getMineQuestionCount();
        popView = View.inflate(this, R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        List<SchoolResourcePopBean> list_pop = new ArrayList<SchoolResourcePopBean>();
        SchoolResourcePopBean bean = new SchoolResourcePopBean();
        // The first entry starts checked to match the default type ALL_TYPE set in initParam.
        bean.setChecked(true);
        bean.setTag(ALL_TYPE);
        bean.setTitle("全部题型");
        bean.setNum(totalTypeNum);
        list_pop.add(bean);
        SchoolResourcePopBean bean1 = new SchoolResourcePopBean();
        bean1.setChecked(false);
        bean1.setTag(CHOICE_TYPE);
        bean1.setTitle("选择题");
        bean1.setNum(choiceNum);
        list_pop.add(bean1);
        SchoolResourcePopBean bean2 = new SchoolResourcePopBean();
        bean2.setChecked(false);
        bean2.setTag(SUBJECTIVE_TYPE);
        bean2.setTitle("解答题");
        bean2.setNum(subjectiveNum);
        list_pop.add(bean2);
        final SchoolResourcePopAdapter schoolResourcePopAdapter = new SchoolResourcePopAdapter(this, list_pop);
        popRv.setAdapter(schoolResourcePopAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(this));
        schoolResourcePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the picked entry's tag in type (null for all types), shows its title,
                // closes every pop-up and reloads page 1 with the dialog shown.
                schoolResourcePopAdapter.getItem(position).setChecked(true);
                type = schoolResourcePopAdapter.getItem(position).getTag();
                tvSortName.setText(schoolResourcePopAdapter.getItem(position).getTitle());
                schoolResourcePopAdapter.reset(position);
                dismissPop();
                mCurrentPage = 1;
                showDialog();
                getData();
            }
        });
    }

    private void initLevelPop() {
        popLevelView = View.inflate(this, R.layout.layout_popwindow, null);
        popLevelRv = (RecyclerView) popLevelView.findViewById(R.id.recycler);
        List<PopLevelBean> list_pop = new ArrayList<>();
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true);
        bean.setTag(ALL_RESOURCE);
        bean.setTitle("全部");
        list_pop.add(bean);
        PopLevelBean bean1 = new PopLevelBean();
        bean1.setChecked(false);
        bean1.setTag(MINE_RESOURCE);
        bean1.setTitle("我录的题");
        list_pop.add(bean1);
        final PopLevelAdapter schoolResourcePopAdapter = new PopLevelAdapter(this, list_pop);
        popLevelRv.setAdapter(schoolResourcePopAdapter);
        popLevelRv.setLayoutManager(new LinearLayoutManager(this));
        schoolResourcePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same flow as the type menu, but the tag goes into manage.
                schoolResourcePopAdapter.getItem(position).setChecked(true);
                manage = schoolResourcePopAdapter.getItem(position).getTag();
                tvLevelName.setText(schoolResourcePopAdapter.getItem(position).getTitle());
                schoolResourcePopAdapter.reset(position);
                dismissPop();
                mCurrentPage = 1;
                showDialog();
                getData();
            }
        });
    }

    /**
     * Called for every page-1 result, so each refresh or filter change builds a new adapter that
     * replaces the old list.
     */
    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        mAdapter = new SchoolResourceAdapter(this, datas);
        yimathView.setAdapter(new LinearLayoutManager(this), mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(SchoolBasedResourceActivity.this, QuestionInfoActivity.class);
                // The rank shown on the detail screen is 1-based, so position 0 is sent as "1".
                int preface = position + 1;
                intent.putExtra("titleName", "题目详情");
                intent.putExtra("rank", preface + "");
                intent.putExtra("questionId", "" + mAdapter.getItem(position).getId());
                // The cast needs the item to be Serializable at runtime; if it is not, the cast
                // throws a ClassCastException before the activity starts.
                intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position));
                startActivity(intent);
            }
        });

    }

    @Override
    protected SchoolResourcePresenter onLoadPresenter() {
        return new SchoolResourcePresenter();
    }

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // Does nothing until the first page has created mAdapter. It refreshes only the first row
        // whose id matches the event and then stops.
        if (mAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())) {
                    mAdapter.onItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void initParam() {
        manage = ALL_RESOURCE;
        level = LEVLE_BASIS;
        type = ALL_TYPE;
    }
    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // Success needs code 0 and a non-empty list. An empty list is treated like a failure, so
        // page 3 coming back with 0 items calls setNoMore, and an empty page 1 shows the empty
        // view.
        if (data != null && data.getCode() == 0 &&
                data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
            dismissProgress();
            yimathView.showSuccess();
            yimathView.showFootLoading();
            // Page 1 rebuilds the list; later pages append to the existing adapter.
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
    public void showFail(String e) {
        // Closes the dialog and indicators first. Page 1 then shows the empty view; later pages
        // mark the list as having no more data.
        dismissProgress();
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void dismissProgress() {
        // Hides the blocking dialog, then stops whichever pull indicator set its flag.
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

    final void dismissPop() {
        // Every pop-up window is created on its first click, so each one may still be null here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
        if (popupLevelWindow != null) {
            popupLevelWindow.dismiss();
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void getData() {
        // Picks the narrowest chapter filter. With sectionID empty and chapterID "c1", mChapter
        // becomes "c1"; with both empty it is null.
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if(!TextUtils.isEmpty(chapterID)){
            mChapter = chapterID;
        } else {
            mChapter = null;
        }
        LogUtils.e("mChapter-----------"+mChapter);
        // Argument order is manage, user id, page, page size, chapter, level, type, book; numbers
        // go as strings, e.g. page 2 and size 10 become "2" and "10".
        mPresenter.getData(manage, "" + new UserInfoUtil().getUserBean(this).getUid(), mCurrentPage + "", mPageSize + "", mChapter, level, type, bookID);
        // Analytics are sent only for a first-page request, so loading more pages adds no events;
        // an empty level is logged as "all", and type may be null.
        if (mCurrentPage == 1) {
            HashMap<String,String> map = new HashMap<>();
            map.put("manage",manage);
            if (TextUtils.isEmpty(level)) {
                map.put("level","all");
            } else {
                map.put("level",level);
            }
            map.put("type",type);
            UmengEventHelper.onClickEvent(this,"school_based_resource_level_tab",map);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always starts again from page 1 with the current filters.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page advances before the request, so after page 1 the next call asks for page 2.
        mCurrentPage++;
        getData();
    }

    public void initScreenPop() {
        // Builds the filter sheet once and hides its error-rate row. The textbook and chapter
        // lists stay empty until initScreenData runs, and the confirm button hands off to
        // FilterConfirmClickListener.
        popScreenView = View.inflate(this, R.layout.layout_screen_pop_window, null);
        LinearLayout ll_err_rate = (LinearLayout) popScreenView.findViewById(R.id.ll_err_rate);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);
        ll_err_rate.setVisibility(View.GONE);
        btnOk.setOnClickListener(new FilterConfirmClickListener(this));
    }

    @OnClick({R.id.rl_sort, R.id.rl_mine, R.id.rl_level, R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                // Each click builds a new PopupWindow and keeps it so dismissPop can close it.
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_mine:
                // Toggles manage: when it is "1" (the value of LEVLE_BASIS) it becomes
                // ALL_RESOURCE and the label turns grey; when it is ALL_RESOURCE it becomes "1"
                // and the label is highlighted. Any other value changes nothing. Unlike the menus,
                // this reloads without showing the dialog.
                switch (manage) {
                    case LEVLE_BASIS:
                        manage = ALL_RESOURCE;
                        mCurrentPage = 1;
                        getData();
                        tvMine.setTextColor(getResources().getColor(R.color.text_10));
                        break;
                    case ALL_RESOURCE:
                        manage = LEVLE_BASIS;
                        mCurrentPage = 1;
                        getData();
                        tvMine.setTextColor(getResources().getColor(R.color.colorTitleBg));
                        break;
                }
                break;
            case R.id.rl_level:
                setLevelBlue();
                popupLevelWindow = showPop(view, popLevelView, ivBg);
                break;
            case R.id.rl_screen:
                UmengEventHelper.onClickEvent(this,"school_based_resource_screen");
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
        }
    }


    /**
     * Shows content as a full-width, wrap-height drop-down under parent and makes iv_bg visible as
     * a dimmed backdrop. On dismissal it hides the backdrop and resets all three filter labels to
     * their normal look.
     */
    public PopupWindow showPop(View parent, View view, final ImageView iv_bg) {
        final PopupWindow mPop = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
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
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes every key (returns true) and closes the window on back.
                if (keyCode == KeyEvent.KEYCODE_BACK && mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches the content view closes the window; returning false leaves
                // the event unconsumed.
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                return false;
            }
        });
        mPop.showAsDropDown(parent);
        mPop.update();
        // The backdrop is shown only after the window is displayed; the dismiss listener hides it
        // again.
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

    /**
     * Resets all three filter labels together, because any one of the pop-ups may have been the
     * one that was open.
     */
    private void setBlack() {
        tvSortName.setTextColor(getResources().getColor(R.color.text_10));
        tv_screen.setTextColor(getResources().getColor(R.color.text_10));
        tvLevelName.setTextColor(getResources().getColor(R.color.text_10));
        ivArrow.setImageResource(R.drawable.triangle_down);
        iv_screen.setImageResource(R.drawable.screen_black);
        ivLevel.setImageResource(R.drawable.triangle_down);
    }

    private void setBlue() {
        tvSortName.setTextColor(getResources().getColor(R.color.colorTitleBg));
        ivArrow.setImageResource(R.drawable.triangle_up);
    }

    private void setLevelBlue() {
        tvLevelName.setTextColor(getResources().getColor(R.color.colorTitleBg));
        ivLevel.setImageResource(R.drawable.triangle_up);
    }

    private void setScreenBlue() {
        tv_screen.setTextColor(getResources().getColor(R.color.colorTitleBg));
        iv_screen.setImageResource(R.drawable.screen_blue);
    }

    /**
     * Created when the activity is constructed, so it handles messages on that thread's looper;
     * only SUCCESS_CODE is acted on.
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
     * Fills the filter sheet with a 4-column textbook grid from bookList. Any exception is printed
     * and swallowed, which leaves the sheet without textbooks.
     */
    private void initScreenData() {
        try {
            textBookAdapter = new ScreenTextBookAdapter(SchoolBasedResourceActivity.this, bookList);
            rvTextBook.setAdapter(textBookAdapter);
            rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
            rvTextBook.setLayoutManager(new GridLayoutManager(this, 4));
            textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Single selection with toggle: every other book is unchecked and the tapped
                    // one flips. Tapping the selected book again unchecks it and clears the book,
                    // chapter and section filters.
                    for (BookBean bookBean : textBookAdapter.getDatas()) {
                        if (bookBean != textBookAdapter.getItem(position)) {
                            bookBean.setChecked(false);
                        } else {
                            bookBean.setChecked(!bookBean.isChecked());
                        }
                    }
                    if (textBookAdapter.getItem(position).isChecked()) {
                        bookID = textBookAdapter.getItem(position).getId();
                        // A newly chosen book drops the old chapterID, because that chapter
                        // belonged to the previous selection.
                        chapterID = null;
                    } else {
                        bookID = null;
                        mChapter = null;
                        chapterID = null;
                        sectionID = null;
                    }
                    // Clears the checks in the previous chapter list before a new adapter replaces
                    // it.
                    if (screenChapterAdapter != null) {
                        screenChapterAdapter.resetChecked();
                    }
                    // The chapter list is visible only while a book is selected.
                    rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                    screenChapterAdapter = new ScreenChapterAdapter(SchoolBasedResourceActivity.this, textBookAdapter.getItem(position).getSection());
                    rvChapter.setAdapter(screenChapterAdapter);
                    rvChapter.setLayoutManager(new LinearLayoutManager(SchoolBasedResourceActivity.this));
                    screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Same toggle rule for chapters; it only sets chapterID and requests
                            // no data.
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
     * Selects the tab at tabNum, maps the index to a level and reloads page 1. An index outside 0
     * to 2 keeps the current level but still reloads.
     */
    public void setCurrentTab(int tabNum) {
        for (TabLayout.Tab tab : mTab) {
            int position = mTab.indexOf(tab);
            if (position == tabNum) {
                tab.select();
            }
        }
        switch (tabNum) {
            case 0:
                level = LEVLE_BASIS;
                break;
            case 1:
                level = LEVLE_MID;
                break;
            case 2:
                level = LEVLE_HIGH;
                break;
        }
        mCurrentPage = 1;
        getData();
    }

    private void initTab() {
        // Tabs are added in tabArr order, so index 0 is 基础题. The listener is registered after all
        // tabs exist, so the automatic selection of the first added tab is not delivered to
        // onTabSelected.
        for (String title : tabArr) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText(title);
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        mTablayout.addOnTabSelectedListener(this);
    }

    /**
     * The actual tab-selection handling, run through SchoolBasedResourceActivityTabSelectedClosure. It
     * maps tabs to levels the same way as setCurrentTab and also shows the loading dialog.
     */
    static final void onTabSelectedBody(SchoolBasedResourceActivity activity, TabLayout.Tab tab, JoinPoint joinPoint) {
        // Static, so the activity is passed in explicitly; a position outside 0 to 2 keeps the
        // current level.
        switch (tab.getPosition()) {
            case 0:
                activity.level = LEVLE_BASIS;
                break;
            case 1:
                activity.level = LEVLE_MID;
                break;
            case 2:
                activity.level = LEVLE_HIGH;
                break;
        }
        activity.mCurrentPage = 1;
        activity.showDialog();
        activity.getData();
    }

    // Runs the tab selection through EventAspect so the click gets logged.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any Throwable from the aspect or the handler is rethrown unchanged, checked or not,
        // without being wrapped.
        try {
            // The closure's argument order (this, tab, joinPoint) must match how
            // SchoolBasedResourceActivityTabSelectedClosure unpacks it.
            JoinPoint joinPoint = Factory.makeJP(tabSelectedPoint, this, this, tab);
            // aspectOf returns the single EventAspect instance that logClickEvent is called on.
            EventAspect aspect = EventAspect.aspectOf();
            // The closure receives the activity, the tab and the join point packed into one array.
            Object[] args = {this, tab, joinPoint};
            aspect.logClickEvent(new SchoolBasedResourceActivityTabSelectedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw in front of it lets this branch end
            // without a return value.
            throw SchoolBasedResourceActivity.<RuntimeException>rethrow(throwable);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The cast to T is unchecked, so the original throwable is thrown as it is, even a checked
     * one, without being declared or wrapped. The RuntimeException return type only lets callers
     * write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
