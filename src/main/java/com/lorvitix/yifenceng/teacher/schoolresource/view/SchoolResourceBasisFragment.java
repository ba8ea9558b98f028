/*
 * Shows a paged list of school question resources that can be filtered by question type, by owner
 * (all or mine) and by textbook and chapter, and renders the list in the YiMathView. initView
 * builds the three drop-down pop-ups, fills the textbook grid from the host activity's bookList
 * and requests page 1. Every filter change resets mCurrentPage to 1, shows the dialog and calls
 * getData, which sends the current filter fields to the presenter. The presenter answers through
 * showSuccess or showFail: on page 1 the adapter is rebuilt or the empty view is shown, and on
 * later pages rows are appended or the list is marked as having no more. Event-bus callbacks
 * redraw single rows found by question id, and dismissProgress ends any pending refresh or
 * load-more animation.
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
 * 校本资源题目列表
 */
public class SchoolResourceBasisFragment extends IViewFragment<SchoolResourcePresenter> implements ISchoolResourceContract.View, YiMathRecyclerView.LoadingListener, IFloatBallListEvent {
    /**
     * Type tags that getData sends as the type argument; ALL_TYPE is null, so selecting all types
     * sends null for type.
     */
    private static final String CHOICE_TYPE = "1";//选择题
    private static final String MORE_CHOICE_TYPE = "2";//多选题
    private static final String SUBJECTIVE_TYPE = "3";//主观题
    private static final String ALL_TYPE = null;//全部，无类型
    //全部资源
    private static final String ALL_RESOURCE = "2";
    //我的资源
    private static final String MINE_RESOURCE = "1";
    /**
     * 全部
     */
    private static final String LEVLE_ALL = "0";
    /**
     * 基础
     */
    private static final String LEVLE_BASIS = "1";
    /**
     * 中等
     */
    private static final String LEVLE_MID = "2";
    /**
     * 较高
     */
    private static final String LEVLE_HIGH = "3";

    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    /**
     * Null until the first successful page-1 response, which is why the event handlers check it
     * before searching rows.
     */
    private SchoolResourceAdapter mAdapter;
    private View popView;
    private PopupWindow popupWindow;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    private RecyclerView popRv;
    private View popLevelView;
    private RecyclerView popLevelRv;
    private PopupWindow popupLevelWindow;
    /**
     * showPop creates a new window on each header click and these fields keep the latest one of
     * each kind, so dismissPop closes only the most recent window of each kind.
     */
    private PopupWindow screenPopWindow;
    private Button btnOk;
    private View popScreenView;

    /**
     * One-based page index sent to the presenter. Filter changes and refresh reset it to 1 and
     * onReqMore increments it. It is package-visible so ScreenConfirmClickListener can reset it.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Set by the list callbacks and cleared in dismissProgress after the matching end-of-animation
     * call.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Counts for the type pop-up rows; initPop overwrites totalNum and mineNum from the user bean.
     */
    private String totalNum = "0";
    private String mineNum = "0";
    private String choiceNum = "0";
    private String subjectiveNum = "0";

    private String totalTypeNum = "0";
    /**
     * Chapter checked in the screen pop-up, or null. getData uses it only when sectionID is empty,
     * and a textbook tap clears it.
     */
    private String chapterID;
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;

    /**
     * Difficulty level sent to the presenter; initParam sets it to LEVLE_BASIS.
     */
    private String level;
    private String type;
    //全部资源或者我的资源
    private String manage;
    private ScreenChapterAdapter screenChapterAdapter;
    private ScreenTextBookAdapter textBookAdapter;
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    /**
     * Recomputed by getData on every call from sectionID and chapterID.
     */
    private String mChapter;
    private RecyclerView rvTextBook;
    private RecyclerView rvChapter;

    /**
     * Id of the checked textbook, or null when no textbook is checked.
     */
    private String bookID;
    private String sectionID;
    /**
     * Taken at the start of initView so the two log lines can report elapsed milliseconds.
     */
    long start;

    /**
     * Default filters are all resources, basis level and all types. createView calls this before
     * init, so the defaults are in place before the pop-ups are built and page 1 is requested.
     */
    @Override
    public void initParam() {
        manage = ALL_RESOURCE;
        level = LEVLE_BASIS;
        type = ALL_TYPE;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_school_based_resource, container, false);
        initParam();
        return view;
    }

    @Override
    protected void init() {
        initView();
    }

    /**
     * initScreenPop must run before initScreenData, because initScreenData uses rvTextBook, which
     * initScreenPop looks up.
     */
    @Override
    public void initView() {
        start = System.currentTimeMillis();

        initPop();
        initLevelPop();
        initScreenPop();
        // The cast requires the host activity to be SchoolBasedResourceFragmentActivity; its
        // bookList supplies the textbook grid.
        initScreenData(((SchoolBasedResourceFragmentActivity) getActivity()).bookList);
        LogUtils.e("time----------------------basis--1--" + (System.currentTimeMillis() - start));

        yimathView.setRefreshListener(this);
        // The footer stays hidden until showSuccess shows it after a successful page.
        yimathView.hideFootLoading();
        showDialog();
        mCurrentPage = 1;
        getData();

        LogUtils.e("time----------------------basis--2--" + (System.currentTimeMillis() - start));

    }

    /**
     * Builds the question-type pop-up. The "全部题型" row comes first and is checked; it is followed
     * by the choice row, a multiple-choice row only when the subject is not 10, and the 解答题 row.
     * For example, subject 10 gives three rows and any other subject gives four.
     */
    public void initPop() {

        totalNum = new UserInfoUtil().getUserBean(getActivity()).getSchoolQuestionCount();
        mineNum = new UserInfoUtil().getUserBean(getActivity()).getMineQuestionCount();

        popView = View.inflate(getActivity(), R.layout.layout_popwindow, null);
        popRv = (RecyclerView) popView.findViewById(R.id.recycler);
        List<SchoolResourcePopBean> list_pop = new ArrayList<>();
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
        // For subject 10 the choice row is labelled 选择题 and, below, no multiple-choice row is
        // added.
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
        // A tap checks the row, takes its tag as type, shows its title in the sort bar, lets
        // reset(position) update the other rows, closes the pop-ups and reloads from page 1.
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
     * Builds the owner pop-up with two rows whose tags become manage: ALL_RESOURCE, checked by
     * default, and MINE_RESOURCE. A tap reloads from page 1 with the chosen owner.
     */
    private void initLevelPop() {
        popLevelView = View.inflate(getActivity(), R.layout.layout_popwindow, null);
        popLevelRv = (RecyclerView) popLevelView.findViewById(R.id.recycler);
        List<PopLevelBean> list_pop = new ArrayList<>();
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

    /**
     * Called only for page 1, so it replaces the adapter; later pages are appended to this adapter
     * by addData.
     */
    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        mAdapter = new SchoolResourceAdapter(getActivity(), datas);
        yimathView.setAdapter(new LinearLayoutManager(getActivity()), mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), QuestionInfoActivity.class);
                // rank is the one-based list position, for example position 0 gives "1".
                int preface = position + 1;
                intent.putExtra("titleName", "题目详情");
                intent.putExtra("rank", "" + preface);
                intent.putExtra("questionId", "" + mAdapter.getItem(position).getId());
                intent.putExtra("questionInfo", (Serializable) mAdapter.getItem(position));
                startActivity(intent);
            }
        });
    }


    @Override
    protected SchoolResourcePresenter onLoadPresenter() {
        return new SchoolResourcePresenter();
    }

    //全局广播
    @Override
    public void onEventMainThread(FloatBallContentEvent event) {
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

    /**
     * Copies the collected flag into the first row with a matching id and redraws it; an exception
     * inside the loop is printed and does not propagate.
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
        }
    }

    /**
     * A null body, a non-zero code or an empty list all go to showFail. For example, if page 3
     * comes back empty, setNoMore is called instead of the empty view being shown.
     */
    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {

        if (data == null || data.getCode() != 0 || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() <= 0) {
            showFail("");
        } else {
            // Ends the dialog and any refresh or load-more animation before the rows change.
            dismissProgress();
            yimathView.showSuccess();
            yimathView.showFootLoading();
            if (mCurrentPage == 1) {
                iniRecyclerView(data.getData().getList());
            } else {
                mAdapter.addData(data.getData().getList());
            }
        }
    }

    @Override
    public void showFail(String e) {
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

    /**
     * Closes the dialog, ends whichever list animation is pending and clears its flag, so a later
     * response does not end that animation again.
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
     * Closes each pop-up window that exists; it is called after every selection and by the screen
     * confirm button.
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
    public void refreshData() {

    }

    /**
     * Chapter priority is sectionID, then chapterID, then null. For example, an empty sectionID
     * with chapterID "c1" sends "c1".
     */
    @Override
    public void getData() {
        if (!TextUtils.isEmpty(sectionID)) {
            mChapter = sectionID;
        } else if (!TextUtils.isEmpty(chapterID)) {
            mChapter = chapterID;
        } else {
            mChapter = null;
        }
        UserInfoUtil util = new UserInfoUtil();

        LogUtils.e("mChapter-----------" + mChapter);
        // All numbers are sent as strings, for example page 2 with size 10 gives "2" and "10".
        mPresenter.getData(manage, "" + util.getUserBean(getActivity()).getUid(), "" + mCurrentPage, "" + mPageSize, mChapter, level, type, bookID);
        // Analytics are logged only for page-1 loads, so paging does not repeat the filter event;
        // an empty level is recorded as "all".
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
        isRefresh = true;
        getData();
    }

    /**
     * The page is incremented before the fetch. If that page fails, showFail marks the list as
     * having no more, and the counter stays at the higher value.
     */
    @Override
    public void onReqMore() {
        isLoadMore = true;
        ++mCurrentPage;
        getData();
    }

    //********************筛选条件**************************

    public void initScreenPop() {
        // Inflates the screen pop-up and hides its error-rate section. Textbook and chapter taps
        // only set fields; the confirm button is what reloads the list.
        popScreenView = View.inflate(getActivity(), R.layout.layout_screen_pop_window, null);
        LinearLayout ll_err_rate = (LinearLayout) popScreenView.findViewById(R.id.ll_err_rate);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);

        ll_err_rate.setVisibility(View.GONE);
        btnOk.setOnClickListener(new ScreenConfirmClickListener(this));
    }

    /**
     * rl_mine toggles manage between MINE_RESOURCE and ALL_RESOURCE, reloads page 1 and tints
     * tvMine with the title color while mine is active.
     */
    @OnClick({R.id.rl_sort, R.id.rl_level, R.id.rl_screen, R.id.rl_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_level:
                setLevelBlue();
                popupLevelWindow = showPop(view, popLevelView, ivBg);
                break;
            case R.id.rl_screen:
                UmengEventHelper.onClickEvent(getActivity(), "school_based_resource_screen");
                setScreenBlue();
                try {
                    screenPopWindow = showPop(view, popScreenView, ivBg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_mine:
                switch (manage) {
                    case MINE_RESOURCE:
                        manage = ALL_RESOURCE;
                        mCurrentPage = 1;
                        getData();
                        tvMine.setTextColor(getResources().getColor(R.color.text_10));
                        break;
                    case ALL_RESOURCE:
                        manage = MINE_RESOURCE;
                        mCurrentPage = 1;
                        getData();
                        tvMine.setTextColor(getResources().getColor(R.color.colorTitleBg));
                        break;

                }
                break;
        }
    }

    /**
     * Creates a full-width drop-down under parent on every call and shows iv_bg behind it.
     * Dismissing the window hides iv_bg and setBlack restores all three headers. The key listener
     * consumes every key, and back also dismisses the window. A touch that reaches the content
     * view itself dismisses the window and returns false.
     */
    public PopupWindow showPop(View parent, View view, final ImageView iv_bg) {
        final PopupWindow mPop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Without focus the content view would not receive the back key in the key listener below.
        view.setFocusable(true); // 这个很重要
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
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (mPop != null && mPop.isShowing()) {
                        mPop.dismiss();
                    }

                    return true;
                }
                return true;
            }
        });
        // 点击其他地方消失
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
     * Restores all three headers at once, since onDismiss does not know which pop-up closed.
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
     * Shows the textbooks in a four-column grid. A book tap toggles single selection, sets or
     * clears bookID, clears the chapter and section, and rebuilds the chapter list from that
     * book's sections; the list is visible only while the book is checked. Exceptions here are
     * printed and do not propagate.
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
                    // Single-select toggle: tapping the checked book unchecks it and leaves none
                    // checked, while tapping another book checks it and unchecks the rest.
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
                    mChapter = null;
                    chapterID = null;
                    sectionID = null;
                    // The old chapter adapter's checks are reset before it is replaced below.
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
                            // The same single-select toggle as for books; chapterID becomes the
                            // checked chapter's id or null.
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

}
