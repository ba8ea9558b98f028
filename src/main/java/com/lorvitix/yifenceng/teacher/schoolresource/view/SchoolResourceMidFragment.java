/*
 * Shows the school-based question bank as a paged list of middle-level questions, filtered by
 * question type, resource scope (all or the user's own), textbook and chapter. Three popups,
 * opened from header rows, set the type, manage and bookID/chapterID fields. Each choice resets
 * mCurrentPage to 1 and calls getData, which hands every filter to the presenter. showSuccess and
 * showFail handle a response: they rebuild the list on page 1, append on later pages, and end any
 * refresh or load-more animation through dismissProgress. Pull-to-refresh and load-more from
 * YiMathView take the same getData path, and event-bus callbacks redraw single rows when a
 * question changes.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 校本资源--中题
 */

public class SchoolResourceMidFragment extends IViewFragment<SchoolResourcePresenter> implements
        ISchoolResourceContract.View, YiMathRecyclerView.LoadingListener, IFloatBallListEvent {

    /**
     * Holds the list, its empty and success states and the refresh and load-more footers; this
     * fragment is registered as its loading listener in initView.
     */
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    private SchoolResourceAdapter mAdapter;

    /**
     * 1-based page sent to the presenter. Every filter change and refresh resets it to 1,
     * onReqMore bumps it, and showSuccess and showFail read it to choose between rebuilding and
     * appending. It is package-private so ScreenOkClickListener can reset it.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Set by onRefresh and onReqMore so dismissProgress knows which YiMathView animation to end;
     * each flag is cleared once its animation is ended.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private View popView;
    private View popScreenView;
    private PopupWindow popupWindow;
    private PopupWindow popupLevelWindow;
    private RecyclerView popRv;
    private String totalNum = "0";
    private String mineNum = "0";
    private String choiceNum = "0";
    private String subjectiveNum = "0";
    private String totalTypeNum = "0";
    /**
     * Resource scope sent to the presenter, either ALL_RESOURCE or MINE_RESOURCE; both the rl_mine
     * toggle and the scope popup built in initLevelPop write it.
     */
    private String manage;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;

    @BindView(R.id.tab_layout)
    TabLayout mTablayout;  // 题目难度等级tab title
    private List<TabLayout.Tab> mTab = new ArrayList();
    private String[] tabArr = {"基础题", "中阶题", "提高题"};
    /**
     * Difficulty codes. initParam fixes level to LEVLE_MID for this fragment, and getData reports
     * an empty level as "all" in analytics.
     */
    private static final String LEVLE_ALL = "0";
    private static final String LEVLE_BASIS = "1";
    private static final String LEVLE_MID = "2";
    private static final String LEVLE_HIGH = "3";
    private String level;
    /**
     * ALL_TYPE is null, so choosing all types sends no type filter. For subject 10, CHOICE_TYPE is
     * labelled 选择题 and there is no MORE_CHOICE_TYPE entry.
     */
    private static final String ALL_TYPE = null;
    private static final String CHOICE_TYPE = "1";
    private static final String MORE_CHOICE_TYPE = "2";
    private static final String SUBJECTIVE_TYPE = "3";
    private String type;
    /**
     * Scope codes are not in label order: all is "2" and mine is "1".
     */
    private static final String ALL_RESOURCE = "2";
    private static final String MINE_RESOURCE = "1";
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    private Button btnOk;
    private RecyclerView rvTextBook;
    private RecyclerView rvChapter;
    private ScreenTextBookAdapter textBookAdapter;
    private ScreenChapterAdapter screenChapterAdapter;
    private PopupWindow screenPopWindow;
    /**
     * Chapter filter state from the screen popup. getData sends a non-empty sectionID, else a
     * non-empty chapterID, else null, as mChapter; bookID is sent separately and is null while no
     * textbook is checked.
     */
    private String sectionID;
    private String chapterID;
    private String bookID;
    private String mChapter;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    private RecyclerView popLevelRv;
    private View popLevelView;

    @Override
    public void initView() {
        start = System.currentTimeMillis();
        initPop();
        initLevelPop();
        // Must run before initScreenData, which sets adapters on the rvTextBook and rvChapter
        // views that this inflates.
        initScreenPop();
        // Textbooks come from the hosting activity's bookList, so the cast fails unless the
        // fragment sits in SchoolBasedResourceFragmentActivity.
        initScreenData(((SchoolBasedResourceFragmentActivity) getActivity()).bookList);
        yimathView.setRefreshListener(this);
        // The footer stays hidden until showSuccess receives a non-empty page.
        yimathView.hideFootLoading();
        mCurrentPage = 1;
        getData();
    }

    /**
     * 题型(排序)
     */
    public void initPop() {
        totalNum = new UserInfoUtil().getUserBean(getActivity()).getSchoolQuestionCount();
        mineNum = new UserInfoUtil().getUserBean(getActivity()).getMineQuestionCount();
        popView = View.inflate(getActivity(), R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        // Entries: all types (checked by default, tag null), single or plain choice, multi-choice
        // except for subject 10, and subjective. For example, subject 10 yields three entries and
        // any other subject four.
        final List<SchoolResourcePopBean> list_pop = new ArrayList<>();
        SchoolResourcePopBean bean = new SchoolResourcePopBean();
        bean.setChecked(true);
        bean.setTag(ALL_TYPE);
        bean.setTitle("全部题型");
        bean.setNum(totalTypeNum);
        list_pop.add(bean);

        int subjectId = SubjectUtil.getInstance().getSubjectId();
        bean = new SchoolResourcePopBean();
        bean.setChecked(false);
        bean.setTag(CHOICE_TYPE);
        if (subjectId == 10) {
            bean.setTitle("选择题");
        } else {
            bean.setTitle("单选题");
        }

        bean.setNum(choiceNum);
        list_pop.add(bean);

        if (subjectId != 10) {
            bean = new SchoolResourcePopBean();
            bean.setChecked(false);
            bean.setTag(MORE_CHOICE_TYPE);
            bean.setTitle("多选题");
            bean.setNum(choiceNum);
            list_pop.add(bean);
        }

        bean = new SchoolResourcePopBean();
        bean.setChecked(false);
        bean.setTag(SUBJECTIVE_TYPE);
        bean.setTitle("解答题");
        bean.setNum(subjectiveNum);
        list_pop.add(bean);

        final SchoolResourcePopAdapter schoolResourcePopAdapter = new SchoolResourcePopAdapter(getActivity(), list_pop);
        popRv.setAdapter(schoolResourcePopAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Picking a type stores its tag in type and shows its title in the header. It then closes
        // every popup and reloads page 1 with the loading dialog.
        schoolResourcePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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

    /**
     * 资源范围(全部/我录的题)
     */
    private void initLevelPop() {
        // This popup picks the resource scope, not difficulty: its entries carry the ALL_RESOURCE
        // and MINE_RESOURCE tags, and a click writes manage.
        popLevelView = View.inflate(getActivity(), R.layout.layout_popwindow, null);
        popLevelRv = (RecyclerView) popLevelView.findViewById(R.id.recycler);
        final List<PopLevelBean> list_pop = new ArrayList<>();
        PopLevelBean bean = new PopLevelBean();
        bean.setChecked(true);
        bean.setTag(ALL_RESOURCE);
        bean.setTitle("全部");
        list_pop.add(bean);

        bean = new PopLevelBean();
        bean.setChecked(false);
        bean.setTag(MINE_RESOURCE);
        bean.setTitle("我录的题");
        list_pop.add(bean);

        final PopLevelAdapter schoolResourcePopAdapter = new PopLevelAdapter(getActivity(), list_pop);
        popLevelRv.setAdapter(schoolResourcePopAdapter);
        popLevelRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A choice updates manage and tvLevelName, then reloads page 1. tvMine's colour is left
        // alone; only the rl_mine toggle sets it.
        schoolResourcePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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

    long start;

    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        // A fresh adapter over the page-1 list replaces any earlier one; later pages go through
        // mAdapter.addData instead.
        mAdapter = new SchoolResourceAdapter(getActivity(), datas);
        yimathView.setAdapter(new LinearLayoutManager(getActivity()), mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), QuestionInfoActivity.class);
                // Rank is 1-based, so the first row (position 0) is sent as "1". The row is cast
                // to Serializable for the extra, which throws unless QuestionInfo.ListBean
                // implements it.
                int preface = position + 1;
                intent.putExtra("titleName", "题目详情");
                intent.putExtra("rank", preface + "");
                intent.putExtra("questionId", mAdapter.getItem(position).getId() + "");
                intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_school_based_resource, container, false);
        initParam();
        return view;
    }

    @Override
    public void initParam() {
        // Defaults: all resources, middle level and all types (null type).
        manage = ALL_RESOURCE;
        level = LEVLE_MID;
        type = ALL_TYPE;
    }

    @Override
    protected void init() {
        initView();
    }

    @Override
    protected SchoolResourcePresenter onLoadPresenter() {
        return new SchoolResourcePresenter();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Closes the loading dialog and ends only the animation whose flag is set. The flag is
     * cleared, so a later plain reload does not end that animation again.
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
    public void refreshData() {

    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // Success needs code 0 and a non-empty list. A null body, a non-zero code or an empty page
        // goes to showFail; for example, a page 3 with no items stops paging with setNoMore.
        if (data != null && data.getCode() == 0 && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
            dismissProgress();
            yimathView.showSuccess();
            // Re-shows the footer that initView hid, so load-more can fire.
            yimathView.showFootLoading();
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
        dismissProgress();
        // A failed or empty first page shows the empty view. On a later page, the rows already
        // shown stay and paging stops.
        if (mCurrentPage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
    }

    /**
     * Closes whichever of the three popups exists; each field holds the latest window returned by
     * showPop. It is package-private for ScreenOkClickListener.
     */
    final void dismissPop() {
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
    public void getData() {
        // Section wins over chapter: with sectionID "s1" and chapterID "c1", "s1" is sent.
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = null;
        }
        LogUtils.e("mChapter-----------" + mChapter);
        // Numbers go as strings: page 2 with page size 10 sends "2" and "10". The user id is read
        // from the stored user on each call.
        mPresenter.getData(manage, "" + new UserInfoUtil().getUserBean(getActivity()).getUid(), "" + mCurrentPage, "" + mPageSize, mChapter, level, type, bookID);
        // Analytics are logged only for first-page loads, so load-more does not repeat the event;
        // a null type is stored as a null map value.
        if (mCurrentPage == 1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("manage", manage);
            if (TextUtils.isEmpty(level)) {
                map.put("level", "all");
            } else {
                map.put("level", level);
            }
            map.put("type", type);
            UmengEventHelper.onClickEvent(getActivity(), "school_based_resource_level_tab", map);
        }
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // isRefresh lets dismissProgress end the pull animation after this page-1 reload.
        isRefresh = true;
        getData();
    }

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page advances before the request, so the first load-more after page 1 asks for page
        // 2.
        mCurrentPage++;
        getData();
    }

    @OnClick({R.id.rl_sort, R.id.rl_mine, R.id.rl_level, R.id.rl_screen})
    public void onClick(View view) {
        // Each popup row first turns its own header blue; showPop's dismiss listener later turns
        // all three headers black again.
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_mine:
                // Toggles manage between ALL_RESOURCE and MINE_RESOURCE and reloads page 1 without
                // showing the dialog. A string switch throws on null, so manage must already be
                // set, which initParam does.
                switch (manage) {
                    case ALL_RESOURCE:
                        manage = MINE_RESOURCE;
                        mCurrentPage = 1;
                        getData();
                        tvMine.setTextColor(getResources().getColor(R.color.colorTitleBg));
                        break;
                    case MINE_RESOURCE:
                        manage = ALL_RESOURCE;
                        mCurrentPage = 1;
                        getData();
                        tvMine.setTextColor(getResources().getColor(R.color.text_10));
                        break;
                }

                break;
            case R.id.rl_screen:
                UmengEventHelper.onClickEvent(getActivity(), "school_based_resource_screen");
                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
            case R.id.rl_level:
                setLevelBlue();
                popupLevelWindow = showPop(view, popLevelView, ivBg);

                break;
        }
    }

    public PopupWindow showPop(View parent, View view, final ImageView iv_bg) {
        // A new window is built on every open; the caller keeps the returned window in a field so
        // dismissPop can close it.
        final PopupWindow mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setFocusable(true); // 设置内容View可获得焦点
        view.setFocusableInTouchMode(true);
        // Outside-touchable and focusable together let a touch outside the window, or the back
        // key, dismiss it.
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        // Hides the dim overlay and resets every header, not only the one that opened this window.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack();
            }
        });
        // Back dismisses the window. The listener returns true for every key, so the content view
        // consumes all key events it receives.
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
        // A touch that reaches the content view itself closes the window; returning false leaves
        // the event unconsumed.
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
        // The overlay shows only after the window opens, and onDismiss hides it again.
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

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
     * Fills the screen popup's textbook grid, four per row, which needs rvTextBook from
     * initScreenPop. Any exception during setup is caught and printed, leaving the grid unset.
     */
    public void initScreenData(List<BookBean> bookList) {
        try {
            textBookAdapter = new ScreenTextBookAdapter(getContext(), bookList);
            rvTextBook.setAdapter(textBookAdapter);
            rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
            rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 4));

            textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Single-select toggle: every other book is unchecked and the tapped one
                    // flips. Tapping the checked book therefore clears the selection and sets
                    // bookID to null.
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
                    // Any book tap drops the chapter and section choice, since chapters belong to
                    // one book.
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                    if (screenChapterAdapter != null) {
                        screenChapterAdapter.resetChecked();
                    }
                    // The chapter list shows only while a book is checked, but a new chapter
                    // adapter over the tapped book's sections is built either way.
                    rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                    screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                    rvChapter.setAdapter(screenChapterAdapter);
                    rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                    screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Same toggle for chapters: tapping the checked chapter sets chapterID
                            // back to null. Nothing reloads here; the popup's OK button applies
                            // the filter.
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
     * 筛选
     */
    public void initScreenPop() {
        // Inflates the screen popup once and hides its error-rate row. OK reloads through
        // ScreenOkClickListener, using the bookID and chapter fields that the grid clicks set.
        popScreenView = View.inflate(getActivity(), R.layout.layout_screen_pop_window, null);
        LinearLayout ll_err_rate = (LinearLayout) popScreenView.findViewById(R.id.ll_err_rate);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);
        ll_err_rate.setVisibility(View.GONE);
        btnOk.setOnClickListener(new ScreenOkClickListener(this));
    }

    public void onEventMainThread(Add2CollectEvent event) {
        // Finds the first row whose id equals the event's, stores the new collected flag and
        // redraws only that row. A null event id throws inside the try and is only printed.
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

    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
        // Uses the same id lookup but redraws the row without changing its data.
        if (mAdapter != null) {
            String id = event.getId();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())) {
                    mAdapter.onItemChanged(i);
                    break;
                }
            }
        }
    }
}
