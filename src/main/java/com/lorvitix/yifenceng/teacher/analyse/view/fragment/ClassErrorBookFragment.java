/*
 * Shows a paged list of ClassErrorListBean results behind a three-tab drop-down filter for
 * chapter, section and level, with each query sent through ClassErrorBookPresenter.getData. init
 * builds the popup lists, level options and toolbar, and asynInit then issues the first request
 * and fills the menu, so asynInit needs init to have run. Filter picks are written to static
 * ClassConfig fields, which every request reads, so they outlive this fragment instance. Paging is
 * tracked by mCurrentpage with the isRefresh and isLoadMore flags, which dismissProgress clears.
 */
package com.lorvitix.yifenceng.teacher.analyse.view.fragment;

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
import com.lorvitix.yifenceng.teacher.analyse.adapter.ClassChapterPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ClassLevelPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ClassSectionPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassConfig;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassErrorListBean;
import com.lorvitix.yifenceng.teacher.analyse.bean.LevelStrBean;
import com.lorvitix.yifenceng.teacher.analyse.presenter.ClassErrorBookPresenter;
import com.lorvitix.yifenceng.teacher.analyse.view.activity.ErrorBookClassActivity;
import com.lorvitix.yifenceng.teacher.analyse.widget.MyDropDownMenu;
import com.lorvitix.yifenceng.teacher.classerrorbook.adapter.ClassErrorAdapter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.view.YiMathToolBar;
import com.lorvitix.yifenceng.view.yimathbaseview.YiMathView;
import com.lorvitix.yifenceng.view.yimathbaseview.recyclerview.YiMathRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ClassErrorBookFragment extends BaseFragment implements YiMathRecyclerView.LoadingListener {

    /**
     * Injected by Butter Knife; initView configures it, so it must be bound before init runs.
     */
    @BindView(R.id.toolbar)
    YiMathToolBar    toolbar;
    /**
     * Holds the three popup lists. Each filter pick relabels a tab and closes the menu before
     * reloading.
     */
    @BindView(R.id.dropDownMenu)
    MyDropDownMenu   dropDownMenu;

    /**
     * Drop-down content layout holding yimathView; passed as the last argument of setDropDownMenu.
     */
    private              View                     view;
    /**
     * Popup lists for chapters, sections and levels, in the same order as the tab titles built in
     * initDropDownMenu.
     */
    private              RecyclerView             rvLeft;
    private              RecyclerView             rvMid;
    private              RecyclerView             rvRight;
    private              ClassChapterPopAdapter   cAdapter;
    private              ClassSectionPopAdapter   sAdapter;
    private              ClassLevelPopAdapter     lAdapter;
    private              ClassErrorAdapter        mAdapter;
    /**
     * Host activity, cast in createView. It supplies class_id, class_name and the chapter and
     * section lists that every request and tab title reads.
     */
    private              ErrorBookClassActivity   activity;
    private              YiMathView               yimathView;

    private ClassErrorBookPresenter mPresenter;
    private View                    mEmptyView;
    /**
     * Page of the last request, counted from 1. Full loads and refreshes reset it to 1, and only
     * onReqMore advances it.
     */
    private int                     mCurrentpage = 1;
    private int                     mPageSize    = 10;
    /**
     * Level options shown in rvRight; the level tab's first title comes from the entry whose id
     * equals ClassConfig.level_str.
     */
    private                                List<LevelStrBean> levelList   = new ArrayList<>();
    /**
     * Set by onRefresh and onReqMore so dismissProgress knows which list indicator to stop; each
     * is cleared once handled.
     */
    private boolean isRefresh = false, isLoadMore = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error_book, container, false);
        // The cast fails unless the host is an ErrorBookClassActivity.
        activity = (ErrorBookClassActivity) getActivity();
        mPresenter = new ClassErrorBookPresenter(this);
        return view;
    }

    private void initView() {
        // Ids "0" to "3" become ClassConfig.level_str when picked. Entries are appended without
        // clearing, so calling initView twice would list every level twice.
        levelList.add(new LevelStrBean("0", "全部"));
        levelList.add(new LevelStrBean("1", "基础"));
        levelList.add(new LevelStrBean("2", "中阶"));
        levelList.add(new LevelStrBean("3", "提高"));
        // One LayoutParams instance, full width with wrap-content height, is shared by all three
        // lists.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        rvLeft = new RecyclerView(getContext());
        rvLeft.setLayoutParams(lp);
        rvMid = new RecyclerView(getContext());
        rvMid.setLayoutParams(lp);
        rvRight = new RecyclerView(getContext());
        rvRight.setLayoutParams(lp);
        view = View.inflate(getContext(), R.layout.layout_drop_down, null);
        yimathView = (YiMathView) view.findViewById(R.id.yimath_view);
        // Pull-to-refresh and load-more on this view call back into onRefresh and onReqMore.
        yimathView.setRefreshListener(this);
        yimathView.hideFootLoading();
        // The title is the activity's class_name with a fixed suffix appended.
        toolbar.setTitle(activity.class_name + "错题本");
        // Back finishes the activity and the right icon opens its drawer, both through listeners
        // that report the click to EventAspect.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        toolbar.setRightIcon(R.drawable.screen);
        toolbar.setRightOnClickListener(new DrawerClickListener(this));
    }

    @Override
    public void init() {
        initView();
    }

    /**
     * Both steps read the first element of the activity's chapter and section lists, so neither
     * list may be empty.
     */
    public void asynInit() {
        initData();
        initDropDownMenu();
    }

    private void initDropDownMenu() {
        initChapterRv();
        lAdapter = new ClassLevelPopAdapter(getContext(), levelList);
        rvRight.setAdapter(lAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(getContext()));
        lAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the picked level id globally, relabels the tab and closes the menu, then
                // reloads from page 1 with the new level.
                ClassConfig.level_str = lAdapter.getItem(position).getId();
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
        // Tab titles keep at most the first three characters: "Chapter 1" becomes "Cha", while
        // "AB" stays whole.
        list.add(activity.getChapterList().get(0).getS_title().substring(0, activity.getChapterList().get(0)
                .getS_title().length() > 3 ? 3 : activity.getChapterList().get(0).getS_title().length()));
        // The first section's title gets the same three-character cut.
        list.add(activity.getSectionList().get(0).getS_title().substring(0, activity.getSectionList().get(0).getS_title().length() <= 3 ? activity.getSectionList().get(0).getS_title().length() : 3));
        // Stays null if no level id equals ClassConfig.level_str, and that null is then added as
        // the third tab title.
        String name = null;
        for (LevelStrBean levelStrBean : levelList) {
            if (levelStrBean.getId().equals(ClassConfig.level_str)) {
                name = levelStrBean.getName();
            }
        }
        list.add(name);
        // Titles and popup views are matched by list position: chapter, section, level.
        dropDownMenu.setDropDownMenu(list, popupViews, view);
    }

    /**
     * Rebuilds the chapter popup from the activity's current chapter list, and the section popup
     * through initSectionRv; reloadData relies on both.
     */
    public void initChapterRv() {
        cAdapter = new ClassChapterPopAdapter(getActivity(), activity.getChapterList());
        rvLeft.setAdapter(cAdapter);
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        cAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position and id are saved in ClassConfig so reloadData can restore this tab's
                // title later.
                ClassConfig.chapterPos = position;
                ClassConfig.chapterID = cAdapter.getItem(position).getId();
                String chapterTitle = cAdapter.getItem(position).getS_title();
                dropDownMenu.setTabText(chapterTitle.substring(0, Math.min(3, chapterTitle.length())));
                cAdapter.notifyDataSetChanged();
                // A chapter pick resets the section to index 0 of the activity's section list and
                // rebuilds the section popup. It then relabels the section at tab index 2, the
                // index reloadData also uses, before reloading.
                ClassConfig.sectionPos = 0;
                ClassConfig.sectionID = activity.getSectionList().get(ClassConfig.sectionPos).getId();
                initSectionRv();
                String sectionTitle = activity.getSectionList().get(ClassConfig.sectionPos).getS_title();
                dropDownMenu.setTabText(sectionTitle.substring(0, Math.min(3, sectionTitle.length())), 2);
                dropDownMenu.closeMenu();
                loadData();
            }
        });
        initSectionRv();
    }

    private void initSectionRv() {
        // The adapter is recreated on each call, so the click listener is attached to a fresh
        // adapter over the activity's current list.
        sAdapter = new ClassSectionPopAdapter(getActivity(), activity.getSectionList());
        rvMid.setAdapter(sAdapter);
        rvMid.setLayoutManager(new LinearLayoutManager(getContext()));
        sAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id is read from the activity's list at the picked position, the list this
                // adapter was built from.
                ClassConfig.sectionPos = position;
                ClassConfig.sectionID = activity.getSectionList().get(ClassConfig.sectionPos).getId();
                String sectionTitle = sAdapter.getItem(position).getS_title();
                dropDownMenu.setTabText(sectionTitle.substring(0, Math.min(3, sectionTitle.length())));
                sAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu();
                loadData();
            }
        });
    }

    private void initData() {
        // The first request uses the first chapter and section. Only sectionID is written to
        // ClassConfig here; chapterID keeps whatever value it already had.
        String chapterID = activity.getChapterList().get(0).getId();
        String sectionID = activity.getSectionList().get(0).getId();
        ClassConfig.sectionID = sectionID;
        // A non-empty section id takes priority over the chapter id; with a sectionID of "" the
        // chapter id is sent instead.
        String mChapter = !TextUtils.isEmpty(sectionID) ? sectionID : chapterID;
        // Rates are divided by 100f before sending: a start_rate of 60 is sent as 0.6.
        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), activity.class_id, ClassConfig.level_str, ClassConfig.type_select, mChapter, ClassConfig.start_rate / 100f, ClassConfig.end_rate / 100f, mCurrentpage, mPageSize);
        // Logs every request parameter at error level; the same block follows each getData call in
        // this class.
        LogUtils.e("activity.class_id:" + activity.class_id + "\n" +
                "ClassConfig.level_str:" + ClassConfig.level_str + "\n" +
                "ClassConfig.type_select:" + ClassConfig.type_select + "\n" +
                "mChapter:" + mChapter + "\n" +
                "start_rate:" + ClassConfig.start_rate / 100f + "\n" +
                "end_rate:" + ClassConfig.end_rate / 100f + "\n" +
                "mCurrentpage:" + mCurrentpage + "\n" +
                "mPageSize:" + mPageSize);
    }

    /**
     * Restores both popups and the chapter and section tab titles from the positions saved in
     * ClassConfig, then requests page 1. chapterPos and sectionPos must be valid indexes into the
     * activity's current lists.
     */
    public void reloadData() {
        showDialog();
        mCurrentpage = 1;
        initChapterRv();
        String chapterTitle = activity.getChapterList().get(ClassConfig.chapterPos).getS_title();
        dropDownMenu.setTabText(chapterTitle.substring(0, Math.min(3, chapterTitle.length())), 0);
        String sectionTitle = activity.getSectionList().get(ClassConfig.sectionPos).getS_title();
        dropDownMenu.setTabText(sectionTitle.substring(0, Math.min(3, sectionTitle.length())), 2);
        // Null ids become "" so TextUtils.isEmpty falls back to the chapter id. If both are null,
        // the request sends an empty id.
        String chapterID = ClassConfig.chapterID == null ? "" : ClassConfig.chapterID;
        String sectionID = ClassConfig.sectionID == null ? "" : ClassConfig.sectionID;
        String mChapter = !TextUtils.isEmpty(sectionID) ? sectionID : chapterID;
        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), activity.class_id, ClassConfig.level_str, ClassConfig.type_select, mChapter, ClassConfig.start_rate / 100f, ClassConfig.end_rate / 100f, mCurrentpage, mPageSize);
        LogUtils.e("activity.class_id:" + activity.class_id + "\n" +
                "ClassConfig.level_str:" + ClassConfig.level_str + "\n" +
                "ClassConfig.type_select:" + ClassConfig.type_select + "\n" +
                "mChapter:" + mChapter + "\n" +
                "start_rate:" + ClassConfig.start_rate / 100f + "\n" +
                "end_rate:" + ClassConfig.end_rate / 100f + "\n" +
                "mCurrentpage:" + mCurrentpage + "\n" +
                "mPageSize:" + mPageSize);
    }

    /**
     * Runs after each popup pick and shows the dialog before requesting page 1 with the current
     * ClassConfig filters.
     */
    private void loadData() {
        showDialog();
        showProgress();
        mCurrentpage = 1;
        String chapterID = ClassConfig.chapterID == null ? "" : ClassConfig.chapterID;
        String sectionID = ClassConfig.sectionID == null ? "" : ClassConfig.sectionID;
        String mChapter = !TextUtils.isEmpty(sectionID) ? sectionID : chapterID;
        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), activity.class_id, ClassConfig.level_str, ClassConfig.type_select, mChapter, ClassConfig.start_rate / 100f, ClassConfig.end_rate / 100f, mCurrentpage, mPageSize);
        LogUtils.e("activity.class_id:" + activity.class_id + "\n" +
                "ClassConfig.level_str:" + ClassConfig.level_str + "\n" +
                "ClassConfig.type_select:" + ClassConfig.type_select + "\n" +
                "mChapter:" + mChapter + "\n" +
                "start_rate:" + ClassConfig.start_rate / 100f + "\n" +
                "end_rate:" + ClassConfig.end_rate / 100f + "\n" +
                "mCurrentpage:" + mCurrentpage + "\n" +
                "mPageSize:" + mPageSize);
    }

    @Override
    public void onDestroyView() {
        // The presenter is released before the base class tears down the view.
        mPresenter.onDestroyView();
        super.onDestroyView();
    }

    public void showData(List<ClassErrorListBean> data) {

    }


    public void showProgress() {

    }

    /**
     * A failure on page 1 shows the empty state; a failure on a later page marks the list as
     * having no more items. For example, if onReqMore moved to page 3 and that request fails,
     * setNoMore is called. Both the fragment's and the activity's dialogs are then closed.
     */
    public void showFailed(String msg) {
        if (mCurrentpage == 1) {
            yimathView.showEmpty();

        } else {
            yimathView.setNoMore();
        }
        dismissProgress();
        activity.disMissDialog();
    }

    /**
     * Stops only the indicator matching the pending request, then closes the fragment's dialog.
     * With neither flag set, it only closes the dialog.
     */
    public void dismissProgress() {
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
        // The page is advanced before the request, so from page 1 the next request asks for page
        // 2; nothing here rolls it back if the request fails.
        isLoadMore = true;
        mCurrentpage++;
        String chapterID = ClassConfig.chapterID == null ? "" : ClassConfig.chapterID;
        String sectionID = ClassConfig.sectionID == null ? "" : ClassConfig.sectionID;
        String mChapter = !TextUtils.isEmpty(sectionID) ? sectionID : chapterID;
        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), activity.class_id, ClassConfig.level_str, ClassConfig.type_select, mChapter, ClassConfig.start_rate / 100f, ClassConfig.end_rate / 100f, mCurrentpage, mPageSize);
        LogUtils.e("activity.class_id:" + activity.class_id + "\n" +
                "ClassConfig.level_str:" + ClassConfig.level_str + "\n" +
                "ClassConfig.type_select:" + ClassConfig.type_select + "\n" +
                "mChapter:" + mChapter + "\n" +
                "start_rate:" + ClassConfig.start_rate / 100f + "\n" +
                "end_rate:" + ClassConfig.end_rate / 100f + "\n" +
                "mCurrentpage:" + mCurrentpage + "\n" +
                "mPageSize:" + mPageSize);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts paging at page 1 with the current filters and leaves tab titles and
        // popups untouched.
        mCurrentpage = 1;
        isRefresh = true;
        String chapterID = ClassConfig.chapterID == null ? "" : ClassConfig.chapterID;
        String sectionID = ClassConfig.sectionID == null ? "" : ClassConfig.sectionID;
        String mChapter = !TextUtils.isEmpty(sectionID) ? sectionID : chapterID;
        mPresenter.getData(getUserBean().getUid(), getUserBean().getToken(), activity.class_id, ClassConfig.level_str, ClassConfig.type_select, mChapter, ClassConfig.start_rate / 100f, ClassConfig.end_rate / 100f, mCurrentpage, mPageSize);
        LogUtils.e("activity.class_id:" + activity.class_id + "\n" +
                "ClassConfig.level_str:" + ClassConfig.level_str + "\n" +
                "ClassConfig.type_select:" + ClassConfig.type_select + "\n" +
                "mChapter:" + mChapter + "\n" +
                "start_rate:" + ClassConfig.start_rate / 100f + "\n" +
                "end_rate:" + ClassConfig.end_rate / 100f + "\n" +
                "mCurrentpage:" + mCurrentpage + "\n" +
                "mPageSize:" + mPageSize);
    }
}
