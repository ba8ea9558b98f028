/*
 * Shows a school's wrong-question list in a paged, pull-to-refresh view, filtered by chapter,
 * section and level chosen from a three-tab drop-down menu. The filter state lives in static
 * TBConfig fields, which outlive this fragment. Each tab's item click updates those fields, closes
 * the menu and requests page 1 from SchoolErrorBookPresenter. Each request sends the section ID
 * when it is non-empty and otherwise the chapter ID, plus level, type, a rate range scaled from
 * percent to fraction, the page and the page size. showData and showFailed take the results, fill
 * or extend the list, and end the dialog, refresh and load-more indicators.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.hottopic.bean.QuestionInfo;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ErrorChapterPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.LevelPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.SchoolErrorAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.SectionPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.bean.LevelStrBean;
import com.lorvitix.yifenceng.teacher.analyse.bean.TBConfig;
import com.lorvitix.yifenceng.teacher.analyse.presenter.SchoolErrorBookPresenter;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ErrorBookSchoolActivity;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.SchoolExerciseProblemsDetailActivity;
import com.lorvitix.yifenceng.teacher.analyse.widget.MyDropDownMenu;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 错题本
 *
 */
public class SchoolErrorBookFragment extends BaseFragment implements View.OnClickListener, YiMathRecyclerView.LoadingListener {

    /**
     * Describes onClick's method-execution join point; built once in the static block and reused
     * for every click by Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private View view;
    private YiMathView yimathView;
    private ErrorBookSchoolActivity activity;
    /**
     * The page number starts at 1. loadData, reloadData and onRefresh reset it to 1, and onReqMore
     * raises it. showData and showFailed branch on whether it is 1.
     */
    private int mCurrentpage = 1;
    private int mPageSize = 10;
    private List<LevelStrBean> levelList = new ArrayList<>();
    private SchoolErrorAdapter mAdapter;
    /**
     * Set by onRefresh and onReqMore so that dismissProgress ends only the indicator that was
     * started, then cleared so a later result does not end it again.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Popup contents for the chapter, section and level tabs, in that order. initView creates
     * them; initChapterRv, initSectionRv and initDropDownMenu give them adapters.
     */
    private RecyclerView rvLeft, rvMid, rvRight;
    private ErrorChapterPopAdapter cAdapter;
    private SectionPopAdapter sAdapter;
    private LevelPopAdapter lAdapter;
    private SchoolErrorBookPresenter mPresenter;

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;  //headerView

    @BindView(R.id.dropDownMenu)
    MyDropDownMenu dropDownMenu;  //menu

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SchoolErrorBookFragment.java", SchoolErrorBookFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvitix.yifenceng.teacher.analyse.view.fragment.SchoolErrorBookFragment", "android.view.View", "view", "", "void"), 345);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local view is the fragment's own layout; the field view, inflated in initView, is
        // the drop-down menu's content.
        View view = inflater.inflate(R.layout.fragment_error_book, container, false);
        activity = (ErrorBookSchoolActivity) getActivity();
        mPresenter = new SchoolErrorBookPresenter(this);
        return view;
    }

    @Override
    public void init() {
        // The toolbar's left button finishes the host activity and its right button opens the
        // activity's drawer.
        toolbar.setLeftOnClickListener(new SchoolBackClickListener(this));
        toolbar.setRightOnClickListener(new SchoolDrawerClickListener(this));
        initView();
    }

    /**
     * Must follow init. initDropDownMenu fills rvLeft, rvMid and rvRight, which initView creates,
     * and initData needs the presenter from createView.
     */
    public void asynInit() {
        initData();
        initDropDownMenu();
    }

    private void initView() {
        // The level ids "0" to "3" are matched against TBConfig.level_str in initDropDownMenu to
        // pick the level tab's starting text.
        levelList.add(new LevelStrBean("0", "全部"));
        levelList.add(new LevelStrBean("1", "基础"));
        levelList.add(new LevelStrBean("2", "中阶"));
        levelList.add(new LevelStrBean("3", "提高"));

        // All three lists share one LayoutParams instance: full width, with height wrapping the
        // content.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvLeft = new RecyclerView(getContext());
        rvLeft.setLayoutParams(lp);
        rvMid = new RecyclerView(getContext());
        rvMid.setLayoutParams(lp);
        rvRight = new RecyclerView(getContext());
        rvRight.setLayoutParams(lp);
        //       初始化popupWindow
        view = View.inflate(getContext(), R.layout.layout_drop_down, null);
        // yimathView sits inside the popup content layout. It shows the results, handles refresh
        // and paging, and switches between success, empty and no-more states.
        yimathView = view.findViewById(R.id.yimath_view);
        toolbar.setTitle(activity.school_name + "错题本");

        initListener();
    }

    private void initDropDownMenu() {
        initChapterRv();
        //初始化右边Popwindow
        lAdapter = new LevelPopAdapter(getContext(), levelList);
        rvRight.setAdapter(lAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        lAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<LevelStrBean>() {
            @Override
            public void onItemClick(View view, int position) {
                TBConfig.level_str = lAdapter.getItem(position).getId();
                dropDownMenu.setTabText(lAdapter.getItem(position).getName());
                lAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu();
                loadData();
            }
        });
        List<View> popupViews = new ArrayList<>();
        popupViews.add(rvLeft);
        popupViews.add(rvMid);
        popupViews.add(rvRight);
        ArrayList<String> list = new ArrayList<>();
        // The chapter and section tab texts come from the first entry of each activity list, cut
        // to at most three characters. A 7-character title gives its first 3; a 2-character title
        // stays whole. An empty list makes get(0) throw.
        list.add(activity.getChapterList().get(0).getS_title().substring(0, activity.getChapterList().get(0).getS_title().length() <= 3 ? activity.getChapterList().get(0).getS_title().length() : 3));
        list.add(activity.getSectionList().get(0).getS_title().substring(0, activity.getSectionList().get(0).getS_title().length() <= 3 ? activity.getSectionList().get(0).getS_title().length() : 3));
        String name = null;
        // name keeps the last level whose id equals TBConfig.level_str and stays null when none
        // matches.
        for (LevelStrBean levelStrBean : levelList) {
            if (levelStrBean.getId().equals(TBConfig.level_str)) {
                name = levelStrBean.getName();
            }
        }
        list.add(name);
        // Tab texts and popup views are passed as parallel lists: text i belongs to popupViews
        // element i.
        dropDownMenu.setDropDownMenu(list, popupViews, view);
    }


    public void initChapterRv() {
        //初始化左边Popwindow
        cAdapter = new ErrorChapterPopAdapter(getActivity(), activity.getChapterList());
        rvLeft.setAdapter(cAdapter);
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        cAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ChapterBean>() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a chapter resets the section to position 0 of the activity's section
                // list and rebuilds the section adapter. The section ID is set there, so loadData
                // then prefers it over the new chapter ID whenever it is non-empty.
                TBConfig.chapterPos = position;
                TBConfig.chapterID = cAdapter.getItem(position).getId();
                dropDownMenu.setTabText(shortTitle(cAdapter.getItem(position).getS_title()));
                cAdapter.notifyDataSetChanged();
                TBConfig.sectionPos = 0;
                TBConfig.sectionID = activity.getSectionList().get(TBConfig.sectionPos).getId();
                initSectionRv();
                dropDownMenu.setTabText(shortTitle(activity.getSectionList().get(TBConfig.sectionPos).getS_title()), 2);
                dropDownMenu.closeMenu();
                loadData();
            }
        });
        initSectionRv();
    }

    private void initSectionRv() {
        //初始化middle Popwindow
        sAdapter = new SectionPopAdapter(getActivity(), activity.getSectionList());
        rvMid.setAdapter(sAdapter);
        rvMid.setLayoutManager(new LinearLayoutManager(getContext()));
        sAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<SectionBean>() {
            @Override
            public void onItemClick(View view, int position) {
                TBConfig.sectionPos = position;
                TBConfig.sectionID = sAdapter.getItem(position).getId();
                dropDownMenu.setTabText(shortTitle(sAdapter.getItem(position).getS_title()));
                sAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu();
                loadData();
            }
        });
    }

    // Tab text: at most the first three characters of a title
    private static String shortTitle(String title) {
        // Math.min keeps the end index in range for short titles: a 2-character title is returned
        // whole.
        return title.substring(0, Math.min(3, title.length()));
    }

    private void initListener() {
        yimathView.setRefreshListener(this);
        // Starts with the footer hidden; showData shows it again once a page arrives.
        yimathView.hideFootLoading(); //上拉加载更多 去掉
    }

    private void initData() {
        // Reads the stored positions rather than the first entries, so a choice kept in TBConfig
        // carries over to a new fragment. Both positions must be within the activity's lists.
        String chapterID = activity.getChapterList().get(TBConfig.chapterPos).getId();
        String sectionID = activity.getSectionList().get(TBConfig.sectionPos).getId();

        // Only sectionID is written back; TBConfig.chapterID keeps whatever value it had.
        TBConfig.sectionID = sectionID;

        String currenID = "";
        if (!TextUtils.isEmpty(sectionID)) {
            currenID = sectionID;
        } else {
            currenID = chapterID;
        }
        // currenID is null only when the section ID is empty and the chapter ID is null; then no
        // request is sent.
        if(currenID!=null){
            // Rates are scaled from percent to fraction: start_rate 30 and end_rate 80 become 0.3
            // and 0.8.
            mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), TBConfig.level_str, TBConfig.type_select,
                    currenID, TBConfig.start_rate / 100.f, TBConfig.end_rate / 100.f, mCurrentpage, mPageSize);
        }
    }

    /**
     * Rebuilds both popup lists from the activity's current lists and resets tab texts 0 and 2
     * from the stored positions. It then requests page 1 with the same ID rule as loadData.
     */
    public void reloadData() {
        showDialog();
        mCurrentpage = 1;
        initChapterRv();
        dropDownMenu.setTabText(shortTitle(activity.getChapterList().get(TBConfig.chapterPos).getS_title()), 0);
        dropDownMenu.setTabText(shortTitle(activity.getSectionList().get(TBConfig.sectionPos).getS_title()), 2);
        // Null IDs become "", so TextUtils.isEmpty falls through to the chapter: a null sectionID
        // with chapterID "c7" gives "c7".
        String t1 = (TBConfig.chapterID == null) ? "" : TBConfig.chapterID;
        String t2 = (TBConfig.sectionID == null) ? "" : TBConfig.sectionID;
        String currenID = "";
        if (!TextUtils.isEmpty(t2)) {
            currenID = t2;
        } else {
            currenID = t1;
        }

        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), TBConfig.level_str, TBConfig.type_select,
                currenID, TBConfig.start_rate / 100.f, TBConfig.end_rate / 100.f, mCurrentpage, mPageSize);
    }

    /**
     * Shared by every menu item click. It resets to page 1 so that showData replaces the adapter
     * instead of appending to it.
     */
    private void loadData() {
        showDialog();
        mCurrentpage = 1;
        showProgress();

        String t1 = (TBConfig.chapterID == null) ? "" : TBConfig.chapterID;
        String t2 = (TBConfig.sectionID == null) ? "" : TBConfig.sectionID;

        String currenID = "";
        if (!TextUtils.isEmpty(t2)) {
            currenID = t2;
        } else {
            currenID = t1;
        }

        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), TBConfig.level_str, TBConfig.type_select,
                currenID, TBConfig.start_rate / 100.f, TBConfig.end_rate / 100.f, mCurrentpage, mPageSize);
    }

    @Override
    public void onDestroyView() {
        // The presenter is notified before super.onDestroyView runs.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    static final void onClickBody(SchoolErrorBookFragment fragment, View view, JoinPoint point) {
    }

    // Click events are routed through EventAspect for logging
    @Override
    public void onClick(View view) {
        try {
            // The click is handed to EventAspect.logClickEvent as a closure that reaches
            // onClickBody.
            EventAspect.aspectOf().logClickEvent(new SchoolErrorBookFragmentClickClosure(new Object[]{this, view, Factory.makeJP(onClickStaticPart, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the logging path is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    public void showData(List<QuestionInfo.ListBean> data) {
        if (data != null && data.size() > 0) {
            yimathView.showSuccess();
            // Page 1 builds a new adapter and click handler; later pages append to the existing
            // one, so mAdapter must come from an earlier page 1.
            if (mCurrentpage == 1) {
                mAdapter = new SchoolErrorAdapter(getContext(), data);
                yimathView.setAdapter(new LinearLayoutManager(getContext()), mAdapter);
                mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<QuestionInfo.ListBean>() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Passes a 1-based exercise number (position 3 gives 4) and the clicked
                        // item, which must be Serializable or the cast throws.
                        startActivity(new Intent(getActivity(), SchoolExerciseProblemsDetailActivity.class).setAction("action_from_school_error_book_fragment")
                                .putExtra("exercise_number", position + 1)
                                .putExtra("exercises_bean", (Serializable) mAdapter.getDatas().get(position)));
                    }
                });
            } else {
                mAdapter.addData(data);
            }
            yimathView.showFootLoading();
            // Counts the items in this page. Below mPageSize (10) on page 1
            // the footer is hidden; on a later page paging is marked finished.
            if (data.size() < mPageSize) {
                if (mCurrentpage == 1) {
                    yimathView.hideFootLoading(); //第一页minPageSize条数据都加载不够的情况
                } else {
                    yimathView.setNoMore();
                }
            }
        } else {
            // Null or empty data counts as a failure and is reported with an empty message.
            showFailed("");
        }
        // Both the activity's dialog and this fragment's dialog are dismissed.
        activity.disMissDialog();
        dismissProgress();
    }

    public void showProgress() {

    }

    public void showFailed(String msg) {
        // On page 1 the empty state is shown. On later pages only paging ends, so items already
        // loaded stay visible.
        if (mCurrentpage == 1) {
            yimathView.showEmpty();
        } else {
            yimathView.setNoMore();
        }
        dismissProgress();
        activity.disMissDialog();
    }

    public void dismissProgress() {
        // Each indicator is ended only if its flag was set, and the flag is then cleared.
        if (isLoadMore) {
            yimathView.getMoreOver();
            isLoadMore = false;
        }
        if (isRefresh) {
            yimathView.refreshOver();
            isRefresh = false;
        }
        disMissDialog();
    }

    @Override
    public void onReqMore() {
        // The flag makes dismissProgress end the load-more indicator; the page rises by one, so
        // after page 2 the request asks for page 3.
        isLoadMore = true;
        mCurrentpage++;
        String t1 = (TBConfig.chapterID == null) ? "" : TBConfig.chapterID;
        String t2 = (TBConfig.sectionID == null) ? "" : TBConfig.sectionID;

        String currenID = "";
        if (!TextUtils.isEmpty(t2)) {
            currenID = t2;
        } else {
            currenID = t1;
        }

        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), TBConfig.level_str, TBConfig.type_select,
                currenID, TBConfig.start_rate / 100.f, TBConfig.end_rate / 100.f, mCurrentpage, mPageSize);
    }

    @Override
    public void onRefresh() {
        // Unlike loadData, this shows no dialog; dismissProgress ends the pull-to-refresh
        // indicator when the result arrives.
        mCurrentpage = 1;
        isRefresh = true;

        String t1 = (TBConfig.chapterID == null) ? "" : TBConfig.chapterID;
        String t2 = (TBConfig.sectionID == null) ? "" : TBConfig.sectionID;

        String currenID = "";
        if (!TextUtils.isEmpty(t2)) {
            currenID = t2;
        } else {
            currenID = t1;
        }

        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), TBConfig.level_str, TBConfig.type_select,
                currenID, TBConfig.start_rate / 100.f, TBConfig.end_rate / 100.f, mCurrentpage, mPageSize);
    }

    /**
     * T is inferred as RuntimeException at the call, so checked throwables pass on unwrapped. The
     * return type allows "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
