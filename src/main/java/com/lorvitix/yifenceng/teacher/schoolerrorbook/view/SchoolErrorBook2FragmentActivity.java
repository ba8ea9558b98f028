/*
 * Shows the school error book as swipeable pages of wrong questions, one fragment per question
 * type, with a tab strip kept in step with the pager. initContent picks the tab titles from the
 * current subject. initChildFragment then builds the fragments in the same order, creates the tabs
 * and wires both directions. Swiping selects the matching tab, and selecting a tab moves the pager
 * through EventAspect. Each setCurrentTab call also sends a school_error_book_tab event through
 * UmengEventHelper.
 */
package com.lorvitix.yifenceng.teacher.schoolerrorbook.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.homepage.adapter.ViewPagerPicAdapter;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SchoolErrorBook2FragmentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Static join point describing onTabSelected, set once by initStaticParts from the static
     * initializer.
     */
    private static JoinPoint.StaticPart onTabSelectedStaticPart = null;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * Tabs in creation order, so an index here is both a tabArr index and a pager position.
     */
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    /**
     * Titles for single-choice, multiple-choice and worked-answer tabs; replaced by a two-title
     * array when the subject id is 10.
     */
    private String[] tabArr = new String[]{"单选题", "多选题", "解答题"};
    private SchoolErrorChoiceFragment choiceFragment;
    private SchoolErrorMoreChoiceFragment choiceMoreFragment;
    private SchoolErroSubjectiveFragment subjectiveFragment;
    /**
     * Pager pages in order; must match tabArr, because tab positions are used directly as page
     * indexes.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Overwritten in initContent from SubjectUtil; the value 10 selects the layout with no
     * multiple-choice page.
     */
    private int subjectId = 10;
    private ViewPagerPicAdapter adapter;

    static {
        initStaticParts();
    }

    // Prepares the join point used to log tab selections through EventAspect
    private static void initStaticParts() {
        Factory factory = new Factory("SchoolErrorBook2FragmentActivity.java", SchoolErrorBook2FragmentActivity.class);
        onTabSelectedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTabSelected", "com.lorvitix.yifenceng.teacher.schoolerrorbook.view.SchoolErrorBook2FragmentActivity", "android.support.design.widget.TabLayout$Tab", "tab", "", "void"), 199);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_error_book;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        // The back button finishes this activity through BackClickListener and EventAspect.
        toolbar.setLeftOnClickListener(new BackClickListener(this));
        // The title is the user's school name followed by a fixed suffix.
        toolbar.setTitle(getUserBean().getSchoolName() + "错题本");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void initContent() {
        subjectId = SubjectUtil.getInstance().getSubjectId();
        // The title array must be swapped before initChildFragment, because initTab creates one
        // tab per entry; for subject 10 this gives two tabs for two fragments.
        if (subjectId == 10) {
            tabArr = new String[]{"单选题", "解答题"};
        }
        initChildFragment();
    }

    private void initChildFragment() {
        if (choiceFragment == null) {
            choiceFragment = new SchoolErrorChoiceFragment();
        }
        // choiceMoreFragment stays null for subject 10 and is then never added to the page list.
        if (subjectId != 10 && choiceMoreFragment == null) {
            choiceMoreFragment = new SchoolErrorMoreChoiceFragment();
        }
        if (subjectiveFragment == null) {
            subjectiveFragment = new SchoolErroSubjectiveFragment();
        }
        fragments.add(choiceFragment);
        // Subject 10 gives pages [choice, subjective]; any other id gives [choice,
        // multiple-choice, subjective], matching the tab titles position by position.
        if (subjectId != 10) {
            fragments.add(choiceMoreFragment);
        }
        fragments.add(subjectiveFragment);
        // With at most three pages, a limit of 3 keeps every fragment alive while switching.
        mViewPager.setOffscreenPageLimit(3);
        initTab();
        // Sends the first tab event and selects tab 0 before the adapter is attached to the pager.
        setCurrentTab(0);
        adapter = new ViewPagerPicAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position, true);
                // A swipe updates the tab and sends the tab event, so swiping and tapping both
                // report the same event.
                setCurrentTab(position);
                switch (position) {
                    case 0:

                        break;
                    case 1:

                        break;
                    case 2:

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sends the tab event, then selects the tab at tabNum. Position 0 sends the choice type and the
     * last tab the subjective type; any other position sends an empty map, and an index outside
     * mTab selects nothing.
     */
    public void setCurrentTab(int tabNum) {
        HashMap<String, String> map = new HashMap();
        switch (tabNum) {
            case 0:
                map.put("type", "choice");
                break;
            default:
                // With subject 10 tabArr has two entries, so tabNum 1 reports subjective; with
                // three entries, tabNum 1 sends an empty map and tabNum 2 reports subjective.
                if (tabNum == tabArr.length - 1) {
                    map.put("type", "subjective");
                }
                break;
        }
        UmengEventHelper.onClickEvent(this, "school_error_book_tab", map);
        for (TabLayout.Tab tab : mTab) {
            int position = mTab.indexOf(tab);
            if (position == tabNum) {
                tab.select();
            }
        }
    }

    private void initTab() {
        for (String anArrTab : tabArr) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText(anArrTab);
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        // The activity itself listens, so every tab selection passes through onTabSelected and
        // EventAspect.
        mTablayout.addOnTabSelectedListener(this);
    }

    static final void onTabSelectedBody(SchoolErrorBook2FragmentActivity activity, TabLayout.Tab tab, JoinPoint joinPoint) {
        // Tab position equals page index because tabs and fragments are built in the same order;
        // the pager scrolls smoothly to it.
        activity.mViewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The activity is both this and target of the join point, with the tab as its single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onTabSelectedStaticPart, this, this, tab);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] args = {this, tab, joinPoint};
            // The pager moves only if the aspect proceeds with this closure, which wraps
            // onTabSelectedBody.
            aspect.logClickEvent(new SchoolErrorBook2FragmentActivityOnTabSelectedClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked ones included, leave this method
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The cast to T is unchecked, so any Throwable is thrown as is; the RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
