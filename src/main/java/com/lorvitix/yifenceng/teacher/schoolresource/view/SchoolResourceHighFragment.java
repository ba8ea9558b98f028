/*
 * Shows a paged list of school question resources, with the level filter fixed to LEVLE_HIGH, and
 * lets the user narrow it through three dropdown popups (question type, all versus own questions,
 * textbook and chapter) plus a toggle for their own questions. Every filter change or
 * pull-to-refresh sets mCurrentPage to 1 and calls getData, which works out the chapter filter and
 * asks the presenter for one page of mPageSize items. The presenter answers through showSuccess or
 * showFail: page 1 rebuilds the adapter and later pages append to it. dismissProgress then stops
 * the loading dialog and whichever refresh or load-more spinner the isRefresh and isLoadMore flags
 * mark. Event-bus handlers find a row by question id in the current adapter and redraw it.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * Acts as the view in the school resource contract, as the refresh and load-more listener of the
 * YiMathView list, and as a float-ball list event receiver.
 */
public class SchoolResourceHighFragment extends IViewFragment<SchoolResourcePresenter>
        implements ISchoolResourceContract.View, YiMathRecyclerView.LoadingListener,IFloatBallListEvent {
    @Nullable
    @BindView(R.id.rl_sort)
    RelativeLayout rlSort;
    @Nullable
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @Nullable
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;

    @Nullable
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @Nullable
    @BindView(R.id.yimath_view)
    YiMathView yimathView;
    @Nullable
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @Nullable
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @Nullable
    @BindView(R.id.tv_sort_name)
    TextView tvSortName;

    @Nullable
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @Nullable
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @Nullable
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;

    @Nullable
    @BindView(R.id.iv_screen)
    ImageView iv_screen;

    @Nullable
    @BindView(R.id.tv_screen)
    TextView tv_screen;
    /**
     * Page index that starts at 1. Filter changes and refreshes set it back to 1, and onReqMore
     * raises it by one. showSuccess and showFail branch on it to decide between replacing the list
     * and appending to it.
     */
    int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * Set just before a request and cleared in dismissProgress, so the matching header or footer
     * spinner is stopped once for each request.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private View popView;
    private View popLevelView;
    private RecyclerView popRv;
    private RecyclerView popLevelRv;
    private View popScreenView;

    private RecyclerView rvTextBook, rvChapter;
    private Button btnOk;

    private PopupWindow popupWindow;
    private PopupWindow popupLevelWindow;
    private PopupWindow screenPopWindow;
    private SchoolResourceAdapter mAdapter;
    /**
     * Holds ALL_RESOURCE or MINE_RESOURCE and starts as ALL_RESOURCE from initParam. The rl_mine
     * toggle flips between exactly these two values.
     */
    private String manage;
    private String level;
    /**
     * totalNum and mineNum are overwritten from the stored user bean in initPop. The other counts
     * keep "0" in this code and are shown as popup row numbers.
     */
    private String totalNum = "0";
    private String mineNum = "0";
    private String choiceNum = "0";
    private String subjectiveNum = "0";
    private String totalTypeNum = "0";
    private static final String MINE_RESOURCE = "1";
    private static final String ALL_RESOURCE = "2";
    private static final String LEVLE_ALL = "0";
    private static final String LEVLE_BASIS = "1";
    private static final String LEVLE_MID = "2";
    private static final String LEVLE_HIGH = "3";

    private ScreenChapterAdapter screenChapterAdapter;
    private ScreenTextBookAdapter textBookAdapter;
    private String type;
    // null means no question type filter
    private static final String ALL_TYPE = null;
    private static final String CHOICE_TYPE ="1";
    private static final String MORE_CHOICE_TYPE = "2";
    private static final String SUBJECTIVE_TYPE = "3";

    /**
     * Textbook, chapter and section filters set by the screen popup. A null or empty value means
     * that filter is not applied.
     */
    private String bookID;
    /**
     * mChapter is rebuilt on every getData call from sectionID or chapterID, so it is never set
     * directly as a filter.
     */
    private String chapterID,mChapter,sectionID;
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    private String[] tabArr = {"基础题", "中阶题", "提高题"};
    long start;


    @Override
    public void initView() {
        // The popups must be inflated first, because initScreenData binds adapters to rvTextBook
        // and rvChapter, which initScreenPop creates.
        start = System.currentTimeMillis();
        initPop();
        initLevelPop();
        initScreenPop();
        // The host activity must be a SchoolBasedResourceFragmentActivity, otherwise this cast
        // throws.
        initScreenData(((SchoolBasedResourceFragmentActivity) getActivity()).bookList);
        yimathView.setRefreshListener(this);
        // The footer stays hidden until a first successful page, when showSuccess shows it again.
        yimathView.hideFootLoading();
        mCurrentPage = 1;
        getData();
    }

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
        // When the subject id is 10, the type popup gets three rows (all, choice, subjective). Any
        // other subject gets four, with separate single-choice and multi-choice rows.
        int subjectId = SubjectUtil.getInstance().getSubjectId();
        bean = new SchoolResourcePopBean();
        bean.setChecked(false);
        bean.setTag(CHOICE_TYPE);
        if (subjectId == 10){
            bean.setTitle("选择题");
        }else {
            bean.setTitle("单选题");
        }
        bean.setNum(choiceNum);
        list_pop.add(bean);
        if (subjectId != 10) {
            bean = new SchoolResourcePopBean();
            bean.setChecked(false);
            bean.setTag(MORE_CHOICE_TYPE);
            bean.setTitle("多选题");
            // The multi-choice row displays the same count as the single-choice row.
            bean.setNum(choiceNum);
            list_pop.add(bean);
        }
        bean = new SchoolResourcePopBean();
        bean.setChecked(false);
        bean.setTag(SUBJECTIVE_TYPE);
        bean.setTitle("解答题");
        bean.setNum(subjectiveNum);
        list_pop.add(bean);
        SchoolResourcePopAdapter schoolResourcePopAdapter = new SchoolResourcePopAdapter(getActivity(), list_pop);
        popRv.setAdapter(schoolResourcePopAdapter);
        popRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        schoolResourcePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tag of the clicked row becomes the type filter. The "all" row's tag is
                // ALL_TYPE (null), which removes the filter.
                schoolResourcePopAdapter.getItem(position).setChecked(true);
                type = schoolResourcePopAdapter.getItem(position).getTag();
                tvSortName.setText(schoolResourcePopAdapter.getItem(position).getTitle());
                schoolResourcePopAdapter.reset(position);
                dismissPop();
                mCurrentPage = 1;
                // The loading dialog opens before the request and is closed by dismissProgress
                // through showSuccess or showFail.
                showDialog();
                getData();
            }
        });
    }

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
        PopLevelAdapter schoolResourcePopAdapter = new PopLevelAdapter(getActivity(), list_pop);
        popLevelRv.setAdapter(schoolResourcePopAdapter);
        popLevelRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        schoolResourcePopAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                schoolResourcePopAdapter.getItem(position).setChecked(true);
                // The tag is ALL_RESOURCE or MINE_RESOURCE, and it drives the manage parameter of
                // the next request.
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
     * Called only for page 1. It creates a new adapter around the returned list and replaces any
     * earlier one, so old rows are dropped.
     */
    private void iniRecyclerView(List<QuestionInfo.ListBean> datas) {
        mAdapter = new SchoolResourceAdapter(getActivity(), datas);
        yimathView.setAdapter(new LinearLayoutManager(getActivity()), mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), QuestionInfoActivity.class);
                intent.putExtra("titleName", "题目详情");
                // The rank is shown 1-based. For example, tapping position 0 sends rank "1".
                int preface = position + 1;
                intent.putExtra("rank", preface + "");
                intent.putExtra("questionId", mAdapter.getItem(position).getId() + "");
                // The list item is passed as a Serializable extra, so the ListBean type must
                // implement Serializable for this cast to succeed.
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
        // mAdapter stays null until the first successful page, so events that arrive earlier are
        // ignored. The event id must not be null, because equals is called on it.
        if (mAdapter!=null){
            String id = event.getId();
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (id.equals(mAdapter.getItem(i).getId())){
                    mAdapter.onItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void initParam() {
        // Runs from createView before init, so all three filters have values before the first
        // getData call.
        manage = ALL_RESOURCE;
        level = LEVLE_HIGH;
        type = ALL_TYPE;
    }

    @Override
    public void showSuccess(BaseBean<QuestionInfo> data) {
        // Success requires code 0 and a non-empty list. Anything else goes to showFail. For
        // example, an empty page 3 marks the list as having no more items, while an empty page 1
        // shows the empty state.
        if (data != null && data.getCode() == 0 && data.getData() != null&& data.getData().getList() != null && data.getData().getList().size()>0) {
            dismissProgress();
            yimathView.showSuccess();
            // Re-enables the load-more footer that initView hid.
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
        // Closes the dialog opened by showDialog, then stops only the spinner whose flag is set,
        // and clears the flag.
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
     * Dismisses every popup that has been created, not just the open one. The null checks cover
     * popups whose header was never clicked.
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

    @Override
    public void getData() {
        // A section takes priority over a chapter. For example, an empty sectionID with chapterID
        // "12" sends "12", and when both are empty no chapter filter is sent.
        if (!TextUtils.isEmpty(sectionID)){
            mChapter = sectionID;
        }else  if (!TextUtils.isEmpty(chapterID)){
            mChapter = chapterID;
        } else {
            mChapter = null;
        }
        LogUtils.e("mChapter-----------" + mChapter);
        // Every parameter is passed as a string. For example, page 2 with size 10 is sent as "2"
        // and "10".
        mPresenter.getData(manage, new UserInfoUtil().getUserBean(getActivity()).getUid() + "",
                mCurrentPage + "", mPageSize + "", mChapter, level,type,bookID);
        // Analytics are recorded only for page-1 loads, so paging does not repeat the event. An
        // empty level is reported as "all".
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

    @Override
    public void onReqMore() {
        isLoadMore = true;
        // The page is raised before the request and stays raised even if that page comes back
        // empty.
        mCurrentPage++;
        getData();
    }

    public void initScreenPop() {
        popScreenView = View.inflate(getActivity(), R.layout.layout_screen_pop_window, null);
        LinearLayout ll_err_rate = (LinearLayout) popScreenView.findViewById(R.id.ll_err_rate);
        rvTextBook = (RecyclerView) popScreenView.findViewById(R.id.rv_text_book);
        rvChapter = (RecyclerView) popScreenView.findViewById(R.id.rv_chapter);
        btnOk = (Button) popScreenView.findViewById(R.id.btn_ok);
        // The shared screen layout has an error-rate section, which is hidden here.
        ll_err_rate.setVisibility(View.GONE);
        // Book and chapter clicks have already stored bookID and chapterID, so OK only closes the
        // popups and reloads from page 1.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                dismissPop();
                mCurrentPage = 1;
                getData();
            }
        });
    }


    @OnClick({R.id.rl_sort, R.id.rl_mine, R.id.rl_level,R.id.rl_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort:
                setBlue();
                // Each click builds a new PopupWindow and keeps a reference to it, so that
                // dismissPop can close it later.
                popupWindow = showPop(view, popView, ivBg);
                break;
            case R.id.rl_mine:
                // toggles between all questions and the user's own questions
                switch (manage) {
                    // Flipping the scope reloads from page 1 and colours the tvMine label to show
                    // which state is active.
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
            case R.id.rl_level:
                setLevelBlue();
                popupLevelWindow = showPop(view, popLevelView, ivBg);
                break;
            case R.id.rl_screen:
                // The analytics event is sent before the screen popup opens.
                UmengEventHelper.onClickEvent(getActivity(), "school_based_resource_screen");

                setScreenBlue();
                screenPopWindow = showPop(view, popScreenView, ivBg);
                break;
        }
    }

    public PopupWindow showPop(View parent, View view, ImageView iv_bg) {
        // Full width, with its height wrapping the content, dropped down below the clicked header.
        PopupWindow mPop = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Being outside-touchable and focusable lets a tap outside close the popup. onDismiss then
        // hides the ivBg overlay and resets every header colour through setBlack.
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
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mPop != null && mPop.isShowing())
                        mPop.dismiss();
                }
                // Returns true for every key, so the popup content consumes all key events, and
                // Back closes the popup.
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPop != null && mPop.isShowing()) {
                    mPop.dismiss();
                }
                // Any touch on the popup content closes it. Returning false means the listener
                // does not consume the event.
                return false;
            }
        });
        mPop.showAsDropDown(parent);
        mPop.update();
        // The overlay is shown after the popup opens and hidden again in onDismiss.
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }

    /**
     * Resets all three headers to black and their icons to the default state, whichever popup
     * closed.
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
     * Binds the textbooks to a four-column grid. Books are single-select and tapping the checked
     * book clears it. For example, tapping unchecked book A checks it, sets bookID to A's id and
     * shows its chapters, and tapping A again sets bookID to null and hides the chapter list.
     */
    public void initScreenData(final List<BookBean> bookList) {
        try {

        textBookAdapter = new ScreenTextBookAdapter(getContext(), bookList);
        rvTextBook.setAdapter(textBookAdapter);
        rvTextBook.addItemDecoration(new GridFourDecoration(UIUtils.dip2px(10), UIUtils.dip2px(5)));
        rvTextBook.setLayoutManager(new GridLayoutManager(getContext(), 4));
        textBookAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (BookBean bookBean : textBookAdapter.getDatas())
                    if (bookBean == textBookAdapter.getItem(position)) {
                        bookBean.setChecked(!bookBean.isChecked());
                    } else {
                        bookBean.setChecked(false);
                    }
                if (textBookAdapter.getItem(position).isChecked()){
                    bookID = textBookAdapter.getItem(position).getId();
                }else {
                    bookID = null;
                }
                // Changing the book clears every chapter and section filter, so a chapter from the
                // previous book is never sent with the new one.
                mChapter = null;
                chapterID = null;
                sectionID = null;
                // The old chapter adapter's checks are reset before it is replaced.
                if (screenChapterAdapter!=null) {
                    screenChapterAdapter.resetChecked();
                }
                rvChapter.setVisibility(textBookAdapter.getItem(position).isChecked() ? View.VISIBLE : View.GONE);
                // The chapter list is rebuilt from the tapped book's sections even when that book
                // was just unchecked, but in that case it stays hidden.
                screenChapterAdapter = new ScreenChapterAdapter(getContext(), textBookAdapter.getItem(position).getSection());
                rvChapter.setAdapter(screenChapterAdapter);
                rvChapter.setLayoutManager(new LinearLayoutManager(getContext()));
                screenChapterAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Chapters follow the same single-select toggle. Only chapterID is set
                        // here, and sectionID stays null.
                        for (ChapterBean chapterBean : screenChapterAdapter.getDatas())
                            if (chapterBean == screenChapterAdapter.getItem(position)) {
                                chapterBean.setChecked(!chapterBean.isChecked());
                            } else {
                                chapterBean.setChecked(false);
                            }
                        if (screenChapterAdapter.getItem(position).isChecked()){
                            chapterID = screenChapterAdapter.getItem(position).getId();
                        }else {
                            chapterID = null;
                        }
                        screenChapterAdapter.notifyDataSetChanged();
                    }
                });
                textBookAdapter.notifyDataSetChanged();
            }
        });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initParam runs before the view is returned, so the filters are ready before init calls
        // initView.
        View view = inflater.inflate(R.layout.activity_school_based_resource, container, false);
        initParam();
        return view;
    }

    @Override
    protected void init() {
        initView();
    }
    /**
     * Copies the collected flag from the event onto the first row with a matching id and redraws
     * that row. Exceptions are printed and swallowed.
     */
    public void onEventMainThread(Add2CollectEvent event) {
        if (mAdapter!=null) {
            String id = event.getId();
            try {
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    if (id.equals(mAdapter.getItem(i).getId())) {
                        mAdapter.getItem(i).setIsCollect(event.getCollected());
                        mAdapter.onItemChanged(i);
                        break;
                    }
                }
            }catch (Exception e){e.printStackTrace();
            }
        }
    }
}
