/*
 * Shows a resource-study screen where a teacher filters content by chapter, section and knowledge
 * point through three drop-down lists. Three level fragments (basis, middle, high) are paged in a
 * ViewPager under those lists. On creation it fills missing Global textbook, chapter, section and
 * subsection IDs from BookUtil, then walks the book list to find the matching titles and child
 * lists. It then builds the drop-down menu, the fragments and the tab highlighting, in that order.
 * Each selection writes IDs and positions into the static ClassConfig fields, and
 * refreshFragmentData then asks all three fragments to refresh. Every list level starts with a
 * "全部" entry whose ID is empty.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.analyze.util.ToastUtil;
import com.lorvitix.yifenceng.assign.utils.Global;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.bean.ChapterBean;
import com.lorvitix.yifenceng.bean.SectionBean;
import com.lorvitix.yifenceng.bean.SubSectionBean;
import com.lorvitix.yifenceng.student.adapter.ViewPagerAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ClassChapterPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.adapter.ClassSectionPopAdapter;
import com.lorvitix.yifenceng.teacher.analyse.bean.ClassConfig;
import com.lorvitix.yifenceng.teacher.analyse.widget.MyDropDownMenu;
import com.lorvitix.yifenceng.teacher.resources.IResourcesContract;
import com.lorvitix.yifenceng.teacher.resources.adapter.ResourcesSubSectionAdapter;
import com.lorvitix.yifenceng.utils.BookListProvider;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventCollectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源学习
 */
/*
* C13=选择页面中的章节下拉列表
* C14=选择节下的下拉列表
* C15=选择知识点下拉列表的知识点
* */
public class ResourcesActivity extends BaseActivity implements IResourcesContract.IResourceView {

    /**
     * Filled once by initFragment in the order basis, middle, high, so page index 0, 1, 2 matches
     * the tab number used by setCurrentTab.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_basis)
    TextView tvBasis;
    @BindView(R.id.tv_mid)
    TextView tvMid;
    @BindView(R.id.tv_high)
    TextView tvHigh;

    private BasisFragment basisFragment;
    private MiddleFragment middleFragment;
    private HighFragment highFragment;
    /**
     * Read from the "tabnum" intent extra, defaulting to 0; only 0, 1 and 2 highlight a tab.
     */
    private int tab_num;

    /**
     * Cleared at the start of initViews and given one book in getChapter; the click handlers read
     * that book back through getAll().get(0) as a fallback source of sections and knowledge
     * points.
     */
    private BookListProvider mProvider;

    /**
     * After initDropDown, index 0 of chapterList, sectionList and subList is the "全部" entry, so
     * adapter position p above 0 corresponds to source index p - 1.
     */
    private List<BookBean> bookList = new ArrayList<>();
    private List<ChapterBean> chapterList = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<SubSectionBean> subList = new ArrayList<>();

    @BindView(R.id.dropDownMenu)
    MyDropDownMenu dropDownMenu;

    @BindView(R.id.activity_resources)
    RelativeLayout activityResources;

    private ViewPager mViewPager;
    private ClassChapterPopAdapter cAdapter;
    private ClassSectionPopAdapter sAdapter;
    private ResourcesSubSectionAdapter subAdapter;
    private RecyclerView rvLeft;
    private RecyclerView rvMid;
    private RecyclerView rvRight;
    /**
     * The three names stay null when getChapter finds no matching ID, and initDropDown then labels
     * that tab "全部".
     */
    private String subSectionName;
    private String sectionName;
    private String chapterName;
    private boolean refresh = false;

    @Override
    protected String eventCollect() {
        return "8";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void initViews() {
        mProvider = new BookListProvider(this);
        mProvider.clear();
        // Runs only when the textbook or chapter ID is missing, and then reloads all four IDs
        // together, so section and subsection IDs come from the same source even if they were
        // already set.
        if (Global.TEXTBOOKID == null || Global.CHAPTERID == null) {
            Global.TEXTBOOKID = BookUtil.getInstance().getTextbookId();
            Global.SUBSECTIONID = BookUtil.getInstance().getSubsectionId();
            Global.SECTIONID = BookUtil.getInstance().getSectionId();
            Global.CHAPTERID = BookUtil.getInstance().getChapterId();
        }
        LogUtils.e("json--------" + "TEXTBOOKID----------" + Global.TEXTBOOKID);
        LogUtils.e("json--------" + "SUBSECTIONID----------" + Global.SUBSECTIONID);
        LogUtils.e("json--------" + "SECTIONID----------" + Global.SECTIONID);
        LogUtils.e("json--------" + "CHAPTERID----------" + Global.CHAPTERID);
        // Runs before initJsonData, which writes chapterID, sectionID and subSectionID into
        // ClassConfig, so those writes come after it.
        ClassConfig.init();
        initJsonData();
        // The order matters: initDropDown needs the names found by getChapter, and initFragment
        // needs mViewPager, which initDropDown inflates.
        initDropDown();
        initFragment();
        initTab();
        // Read after initFragment, so the setCurrentItem there still sees 0; setCurrentTab then
        // moves to the requested page.
        tab_num = getIntent().getIntExtra("tabnum", 0);
        setCurrentTab(tab_num);
    }


    @Override
    public void initJsonData() {
        // Passes null; getChapter reads BookUtil's book list and does not use its argument.
        getChapter(null);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void getChapter(String json) {
        try {
            // Nested search: the book matching TEXTBOOKID, then its chapter matching CHAPTERID,
            // then the section matching SECTIONID, then the knowledge point matching SUBSECTIONID.
            // If the chapter matches but no section does, sectionList holds the chapter's
            // sections, sectionName stays null, and the section tab shows "全部".
            bookList = BookUtil.getInstance().getBookList();
            for (BookBean b : bookList) {
                if (b.getId().equals(Global.TEXTBOOKID)) {
                    mProvider.put(b);
                    chapterList = b.getSection();

                    for (ChapterBean c : b.getSection()) {
                        if (c.getId().equals(Global.CHAPTERID)) {
                            chapterName = c.getS_title();
                            LogUtils.e("json" + "------" + "chapterName" + "------" + chapterName);
                            ClassConfig.chapterID = c.getId();
                            sectionList = c.getSub();
                            // A chapter with a null or empty section list has nothing to search,
                            // so the loop goes on to the next chapter.
                            if (sectionList == null) {
                                continue;
                            } else if(sectionList.size()==0){
                                continue;
                            }
                            for (SectionBean s : sectionList) {
                                if (s.getId().equals(Global.SECTIONID)) {
                                    sectionName = s.getS_title();
                                    ClassConfig.sectionID = s.getId();
                                    LogUtils.e("json" + "------" + "sectionName" + "------" + s.getS_title());
                                    // Knowledge points are loaded only when a subsection ID is
                                    // set; otherwise subList stays empty and its menu shows just
                                    // "全部".
                                    if (!TextUtils.isEmpty(Global.SUBSECTIONID)) {
                                        subList = s.getSub();
                                        for (SubSectionBean sub : s.getSub()) {
                                            if (sub.getId().equals(Global.SUBSECTIONID)) {
                                                subSectionName = sub.getS_title();
                                                ClassConfig.subSectionID = sub.getId();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Stops after the first book whose ID matches, so mProvider receives only that
                    // book.
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception during the walk, such as a bean with a null ID reaching equals, shows
            // a toast and closes the screen.
            ToastUtil.show(this, "章节数据或者同步数据异常");
            finish();
        }
    }

    @Override
    public void initDropDown() {
        // One LayoutParams instance is shared by all three list views.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        rvLeft = new RecyclerView(this);
        rvLeft.setLayoutParams(lp);

        rvMid = new RecyclerView(this);
        rvMid.setLayoutParams(lp);

        rvRight = new RecyclerView(this);
        rvRight.setLayoutParams(lp);
        // The inflated layout holds the ViewPager and becomes the content area below the drop-down
        // tabs.
        View view = View.inflate(this, R.layout.layout_resource_drop_down, null);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);

        List<View> popupViews = new ArrayList<>();
        popupViews.add(rvLeft);
        popupViews.add(rvMid);
        popupViews.add(rvRight);

        List<String> names = new ArrayList<>();
        // Labels are shortened for the tabs: chapter and section names longer than 2 chars keep
        // their first 3, and knowledge point names longer than 4 keep their first 5. For example,
        // "第一章 集合" becomes "第一章". The order of names matches popupViews.
        names.add((chapterName != null && chapterName.length() > 2) ? chapterName.substring(0, 3) : (chapterName == null ? "全部" : chapterName));
        names.add((sectionName != null && sectionName.length() > 2) ? sectionName.substring(0, 3) : (sectionName == null ? "全部" : sectionName));
        names.add((subSectionName != null && subSectionName.length() > 4) ? subSectionName.substring(0, 5) : (subSectionName == null ? "全部" : subSectionName));

        dropDownMenu.setDropDownMenu(names, popupViews, view);

        LogUtils.e("json" + "------" + chapterName + "---" + sectionName + "---" + subSectionName);

        /* 章节下拉菜单数据初始化*/
        if (chapterList == null) {
            chapterList = new ArrayList<>();
            finish();
        }

        {
            // The sentinel has an empty ID, so picking it clears that level's filter.
            ChapterBean b = new ChapterBean();
            b.setId("");
            b.setS_title("全部");
            chapterList.add(0, b);
        }

        /* 节下拉菜单数据初始化*/
        if (sectionList == null || sectionList.size() == 0) {
            sectionList = new ArrayList<>();
        }

        {
            SectionBean sb = new SectionBean();
            sb.setS_title("全部");
            sb.setId("");
            sectionList.add(0, sb);
        }

        /* 知识点下拉菜单数据初始化*/
        if (subList == null || subList.size() == 0) {
            subList = new ArrayList<>();
        }

        {
            SubSectionBean s = new SubSectionBean();
            s.setS_title("全部");
            s.setId("");
            subList.add(0, s);
        }

        // The adapters are built only after each list has its sentinel at index 0.
        initChapterDown();
        initSectionDown();
        initSubSectionDown();
    }

    @Override
    public void initChapterDown() {
        //章节的下拉菜单
        cAdapter = new ClassChapterPopAdapter(this, chapterList);
        rvLeft.setAdapter(cAdapter);
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        cAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventCollectHelper.appendListEvent("C13",position);
                ClassConfig.chapterPos = position;
                // Position 0 is the "全部" sentinel and clears the chapter filter.
                if (ClassConfig.chapterPos > 0) {
                    ClassConfig.chapterID = cAdapter.getItem(position).getId();
                } else {
                    ClassConfig.chapterID = "";
                }
                // The lower levels are cleared before refreshing, so the fragments reload with
                // only the chapter filter.
                ClassConfig.sectionID = "";
                ClassConfig.subSectionID = "";

                refreshFragmentData();

                // The same 3-char shortening as in initDropDown.
                dropDownMenu.setTabText(cAdapter.getItem(position).getS_title().length() > 2 ?
                        cAdapter.getItem(position).getS_title().substring(0, 3)
                        : cAdapter.getItem(position).getS_title());
                dropDownMenu.closeMenu();
                cAdapter.notifyDataSetChanged();
                ClassConfig.sectionPos = 0;
                // Builds a new section list, with the sentinel first, from the chosen chapter.
                sectionList = new ArrayList<>();
                SectionBean sb = new SectionBean();
                sb.setS_title("全部");
                sb.setId("");
                sectionList.add(0, sb);
                if (chapterList.get(position).getSub() != null) {
                    List<SectionBean> sList = chapterList.get(position).getSub();
                    // Removes a leading "全部" from the chapter's own list, in place, so the new
                    // list does not show two sentinels.
                    if(sList.size()>0 && sList.get(0).getS_title().equals("全部")){
                        sList.remove(0);
                    }
                    sectionList.addAll(sList);
                } else if(ClassConfig.chapterPos>0){
                    List<SectionBean> sList = mProvider.getAll().get(0).getSection().get(ClassConfig.chapterPos-1).getSub();
                    if(sList!=null && sList.size()>0 && sList.get(0).getS_title().equals("全部")){
                        sList.remove(0);
                    }
                    if(sList!=null){
                        sectionList.addAll(sList);
                    }
                }
                // Builds a new adapter, because sectionList now refers to a new list object.
                initSectionDown();
                // Resets the section label here, and the knowledge point label below, to "全部",
                // matching the cleared IDs.
                dropDownMenu.setTabText("全部", 2);

                subList = new ArrayList<>();
                SubSectionBean s = new SubSectionBean();
                s.setS_title("全部");
                s.setId("");
                subList.add(0, s);
                initSubSectionDown();
                dropDownMenu.setTabText("全部", 4);
            }
        });
    }

    @Override
    public void initSectionDown() {
        //节的下拉菜单
        sAdapter = new ClassSectionPopAdapter(this, sectionList);
        rvMid.setAdapter(sAdapter);
        rvMid.setLayoutManager(new LinearLayoutManager(this));
        sAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventCollectHelper.appendListEvent("C14",position);
                ClassConfig.sectionPos = position;

                // The sentinel's ID is "" rather than null, so it takes this branch and clears the
                // section filter; only a null ID uses the provider lookup at chapterPos - 1 and
                // sectionPos - 1.
                if(sectionList.get(position).getId()!=null){
                    ClassConfig.sectionID = sectionList.get(position).getId();
                }else{
                    if(ClassConfig.chapterPos>0 && ClassConfig.sectionPos>0){
                        ClassConfig.sectionID = mProvider.getAll().get(0).getSection().get(ClassConfig.chapterPos-1).getSub().get(ClassConfig.sectionPos-1).getId();
                    }else {
                        ClassConfig.sectionID = "";
                    }
                }

                dropDownMenu.setTabText(sAdapter.getItem(position).getS_title().length() > 2 ?
                        sAdapter.getItem(position).getS_title().substring(0, 3)
                        : sAdapter.getItem(position).getS_title());
                // A new section invalidates any chosen knowledge point.
                ClassConfig.subSectionID = "";

                dropDownMenu.closeMenu();
                // Refreshes once the chapter and section IDs are set and the subsection ID is
                // cleared; the knowledge point list is rebuilt after this.
                refreshFragmentData();
                sAdapter.notifyDataSetChanged();

                subList = new ArrayList<>();
                SubSectionBean s = new SubSectionBean();
                s.setS_title("全部");
                s.setId("");
                subList.add(0, s);
                // Same rebuild as for sections: a sentinel, then the section's knowledge points
                // without a leading "全部", or the provider lookup when the item has none.
                if (sectionList.get(position).getSub() != null) {
                    List<SubSectionBean> sList = sectionList.get(position).getSub();
                    if(sList!=null && sList.size()>0){
                        if(sList.get(0).getS_title().equals("全部")){
                            sList.remove(0);
                        }
                    }
                    subList.addAll(sList);
                } else if(ClassConfig.chapterPos>0 && ClassConfig.sectionPos>0){
                    List<SubSectionBean> sList = mProvider.getAll().get(0).getSection().get(ClassConfig.chapterPos-1).getSub().get(ClassConfig.sectionPos-1).getSub();
                    if(sList!=null && sList.size()>0 && sList.get(0).getS_title().equals("全部")){
                        sList.remove(0);
                    }
                    if(sList!=null){
                        subList.addAll(sList);
                    }
                }
                // Builds a new adapter for the new subList object.
                initSubSectionDown();
                dropDownMenu.setTabText("全部", 4);
            }
        });
    }

    @Override
    public void initSubSectionDown() {
        //知识点的下拉菜单
        subAdapter = new ResourcesSubSectionAdapter(this, subList);
        rvRight.setAdapter(subAdapter);
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        subAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EventCollectHelper.appendListEvent("C15",position);
                // Knowledge point labels keep their first 5 chars when longer than 4.
                dropDownMenu.setTabText(subAdapter.getItem(position).getS_title().length() > 4 ?
                        subAdapter.getItem(position).getS_title().substring(0, 5)
                        : subAdapter.getItem(position).getS_title());
                // A null ID falls back to the provider's book at chapterPos - 1, sectionPos - 1
                // and position - 1; the sentinel's empty ID clears the filter.
                if(subList.get(position).getId()!=null){
                    ClassConfig.subSectionID = subList.get(position).getId();
                }else{
                    if(position>0 && ClassConfig.chapterPos>0 &&  ClassConfig.sectionPos>0){
                        ClassConfig.subSectionID = mProvider.getAll().get(0).getSection().get(ClassConfig.chapterPos-1).getSub().get(ClassConfig.sectionPos-1).getSub().get(position-1).getId();
                    }else {
                        ClassConfig.subSectionID = "";
                    }
                }

                subAdapter.notifyDataSetChanged();
                dropDownMenu.closeMenu();
                // Refreshes last, after subSectionID is set, so all three ClassConfig IDs are in
                // place.
                refreshFragmentData();
            }
        });
    }

    @Override
    public void refreshFragmentData() {
        // The null checks cover calls made before initFragment has created the fragments.
        if (basisFragment != null) {
            basisFragment.refreshData();
        }
        if (middleFragment != null) {
            middleFragment.refreshData();
        }
        if (highFragment != null) {
            highFragment.refreshData();
        }
    }

    @Override
    public void initFragment() {
        // Each fragment is created only if absent.
        if (basisFragment == null) {
            basisFragment = new BasisFragment();
        }
        if (middleFragment == null) {
            middleFragment = new MiddleFragment();
        }
        if (highFragment == null) {
            highFragment = new HighFragment();
        }

        fragments.add(basisFragment);
        fragments.add(middleFragment);
        fragments.add(highFragment);

        // Keeps up to three pages on each side alive, so no page of the three is destroyed while
        // paging.
        mViewPager.setOffscreenPageLimit(3);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.setmFragments(fragments);
        mViewPager.setAdapter(viewPagerAdapter);

        // tab_num is still 0 at this point; initViews sets the real tab afterwards.
        mViewPager.setCurrentItem(tab_num);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                mViewPager.setCurrentItem(arg0, true);
                // Keeps the tab highlight in step with swipes.
                setCurrentTab(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_basis, R.id.tv_mid, R.id.tv_high})
    public void onClick(View view) {
        // Each level tab logs event C16 and then switches page; back closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_basis:
                setCurrentTab(0);
                EventCollectHelper.appendEvent("C16");
                break;
            case R.id.tv_mid:
                EventCollectHelper.appendEvent("C16");
                setCurrentTab(1);
                break;
            case R.id.tv_high:
                EventCollectHelper.appendEvent("C16");
                setCurrentTab(2);
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTab() {
        // Resets all three tabs to the unselected look; setCurrentTab then highlights one of them.
        tvBasis.setTextColor(getResources().getColor(R.color.white));
        tvMid.setTextColor(getResources().getColor(R.color.white));
        tvHigh.setTextColor(getResources().getColor(R.color.white));
        tvBasis.setBackgroundResource(R.drawable.left_unselect_bg);
        tvMid.setBackgroundResource(R.drawable.center_unselect_bg);
        tvHigh.setBackgroundResource(R.drawable.right_unselect_bg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resources;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setCurrentTab(int tabNum) {
        // Values other than 0, 1 and 2 change no tab colors, but are still passed to the ViewPager
        // below.
        switch (tabNum) {
            case 0:
                initTab();
                tvBasis.setTextColor(getResources().getColor(R.color.colorTitleBg));
                tvBasis.setBackgroundResource(R.drawable.left_select_bg);
                break;

            case 1:
                initTab();
                tvMid.setTextColor(getResources().getColor(R.color.colorTitleBg));
                tvMid.setBackgroundResource(R.drawable.center_select_bg);
                break;

            case 2:
                initTab();
                tvHigh.setTextColor(getResources().getColor(R.color.colorTitleBg));
                tvHigh.setBackgroundResource(R.drawable.right_select_bg);
                break;
        }
        mViewPager.setCurrentItem(tabNum, true);
    }
}
