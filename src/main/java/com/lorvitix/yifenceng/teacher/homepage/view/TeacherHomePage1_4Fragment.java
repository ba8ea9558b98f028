/*
 * Builds the teacher home page: avatar, name and school from UserPrefUtils, the current textbook,
 * chapter and section from BookUtil, and a tab strip kept in step with a ViewPager of child
 * fragments. init sets up the child fragments and tabs, then the personal and chapter text, then
 * the update-button listener. A tab selection is sent through EventAspect.logClickEvent before the
 * pager moves, and onEventMainThread reloads the chapter text.
 */
package com.lorvitix.yifenceng.teacher.homepage.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.assign.event.BuzhiEvent;
import com.lorvitix.yifenceng.base.BaseFragment;
import com.lorvitix.yifenceng.teacher.homepage.CustomViewPager;
import com.lorvitix.yifenceng.teacher.homepage.adapter.ViewPagerPicAdapter;
import com.lorvitix.yifenceng.utils.UserPrefUtils;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TeacherHomePage1_4Fragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    /**
     * Set once in the static initializer and reused for every tab-selection join point.
     */
    private static JoinPoint.StaticPart onTabSelectedStaticPart = null;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_textbook)
    TextView tvTextbook;
    @BindView(R.id.tv_chapter)
    TextView tvChapter;
    @BindView(R.id.tv_section)
    TextView tvSection;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.vp_view)
    CustomViewPager mViewPager;

    private ViewPagerPicAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tabs in creation order; setCurrentTab treats each tab's index in this list as its position.
     */
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    /**
     * Its length decides how many tabs initTab creates, so image needs at least as many entries,
     * since getTabView indexes both arrays with the same position.
     */
    private String[] tabArr = new String[]{"布置作业", "我的收藏", "待发作业"};
    private int[] image = new int[]{R.drawable.buzhi_icon, R.drawable.collect_icon, R.drawable.draft_icon};
    /**
     * Created in initChildFragment only while still null, so an instance assigned earlier is kept.
     */
    public TeacherCollectionFragment collectionFragment;
    public DraftFragment draftFragment;

    static {
        initStaticParts();
    }

    // Join point for click-event logging of tab selection
    private static void initStaticParts() {
        Factory factory = new Factory("TeacherHomePage1_4Fragment.java", TeacherHomePage1_4Fragment.class);
        onTabSelectedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabSelected", "com.lorvitix.yifenceng.teacher.homepage.view.TeacherHomePage1_4Fragment", "android.support.design.widget.TabLayout$Tab", "tab", "", "void"), 274);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root.
        View view = View.inflate(getContext(), R.layout.fragment_teacher_home_page, null);

        return view;
    }

    @Override
    protected void init() {
        // The four steps do not use each other's results; each works on its own bound views.
        initChildFragment();
        initPersonalInfo();
        initChapter();
        iniView();
    }

    private void iniView() {
        btnUpdate.setOnClickListener(new HomePage1_4TextbookClickListener(this));
    }

    /**
     * 初始化话数据
     */
    private void initChildFragment() {
        if (collectionFragment == null) {
            collectionFragment = new TeacherCollectionFragment();
        }
        if (draftFragment == null) {
            draftFragment = new DraftFragment();
        }

        fragments.add(collectionFragment);
        fragments.add(draftFragment);
        // Keeps up to two pages on each side of the current one alive, so with the two child
        // fragments neither is torn down while swiping.
        mViewPager.setOffscreenPageLimit(2);
        initTab();
        setCurrentTab(0);
        adapter = new ViewPagerPicAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Keeps the tabs in step with swipes: a new page selects the matching tab, which leads
        // back into onTabSelected and sets the pager to that same page again.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position, true);
                setCurrentTab(position);
                switch (position) {
                    case 0:

                        break;
                    case 1:

                        break;
                    case 2:
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        // The selection listener is added only after the loop, so adding the tabs does not call
        // onTabSelected.
        for (int i = 0; i < tabArr.length; i++) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setCustomView(getTabView(i));
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        mTablayout.addOnTabSelectedListener(this);
    }

    public View getTabView(int position) {
        // Inflated without a parent; position must be below the lengths of both tabArr and image.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab);
        tv.setText(tabArr[position]);
        ImageView iv = (ImageView) v.findViewById(R.id.iv_tab);
        iv.setImageResource(image[position]);
        return v;
    }


    /**
     * Selects the tab whose index in mTab equals tabNum; with tabNum 5 and three tabs nothing is
     * selected.
     */
    public void setCurrentTab(int tabNum) {
        for (TabLayout.Tab tab : mTab) {
            int position = mTab.indexOf(tab);
            if (position == tabNum) {
                tab.select();
            }
        }
    }

    /**
     * 初始化章节信息
     */
    private void initChapter() {
        tvTextbook.setText(BookUtil.getInstance().getTextbookName());
        // Shows only the first three characters of the chapter name; substring(0, 3) requires the
        // name to have at least three characters.
        tvChapter.setText(BookUtil.getInstance().getChapterName().substring(0, 3));
        tvSection.setText(BookUtil.getInstance().getSectionName());
    }

    /**
     * 初始化个人信息
     */
    private void initPersonalInfo() {
        String url = UserPrefUtils.getAVATAR();
        // The avatar is loaded only for a non-empty URL, with the placeholder drawable shown if
        // loading fails; with no URL the view keeps its current image.
        if (!TextUtils.isEmpty(UserPrefUtils.getAVATAR())) {
            Glide.with(getActivity()).load(url).error(R.drawable.head_place_holder).into(ivHead);

        }
        tvName.setText(UserPrefUtils.getNICKNAME());
        tvSchool.setText(UserPrefUtils.getSCHOOLNAME());
    }

    /**
     * Smoothly scrolls the pager to the tapped tab's position; the join point is not used. It runs
     * only through the closure's run.
     */
    static final void onTabSelectedBody(TeacherHomePage1_4Fragment fragment, TabLayout.Tab tab, JoinPoint point) {
        fragment.mViewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // Follows the same pattern as the update-button listener: the join point holds this
            // fragment and the tab, and moving the pager waits on the closure being run.
            JoinPoint point = Factory.makeJP(onTabSelectedStaticPart, this, this, tab);
            EventAspect aspect = EventAspect.aspectOf();
            // The order this, tab, point must match the indices that
            // TeacherHomePage1_4FragmentTabSelectedClosure.run reads.
            Object[] args = new Object[]{this, tab, point};
            aspect.logClickEvent(new TeacherHomePage1_4FragmentTabSelectedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Refreshes only the textbook, chapter and section labels; the event's contents are not read.
     */
    public void onEventMainThread(BuzhiEvent event) {
        initChapter();
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because T is inferred as an
     * unchecked type where it is called.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
