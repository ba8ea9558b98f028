/*
 * Shows three difficulty tabs (basic, middle, advanced) over a ViewPager of question-bank
 * fragments. initView creates the tabs, then loads the book list on a worker thread and sends a
 * message to mHandler, which builds the fragments and adapter. Tapping a tab goes through
 * onTabSelected, which hands a closure to EventAspect for click logging; the closure ends in
 * onTabSelectedBody, which scrolls the pager. Swiping pages calls setCurrentTab, which logs an
 * analytics event and selects the matching tab. Tabs and pages stay in step because both follow
 * the order of tabArr.
 */
package com.lorvitix.yifenceng.teacher.schoolresource.view;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.bean.BookBean;
import com.lorvitix.yifenceng.teacher.homepage.adapter.ViewPagerPicAdapter;
import com.lorvitix.yifenceng.utils.bookutils.BookUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 校本题库的FragmentActivity
 */
public class SchoolBasedResourceFragmentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * A Message.what value agreed between the worker thread and mHandler. It is not an HTTP
     * status.
     */
    private static final int SUCCESS_CODE = 200;
    /**
     * Built once in the static initializer and reused to create a fresh join point on every tab
     * tap.
     */
    private static JoinPoint.StaticPart onTabSelectedStaticPart = null;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    /**
     * Filled in the same order as tabArr, so a tab's index in this list equals its TabLayout
     * position and its page index.
     */
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The order sets positions 0, 1 and 2. These must match the fragment order in
     * initChildFragment and the basis, mid and high types in setCurrentTab.
     */
    private String[] tabArr = {"基础题", "中阶题", "提高题"};
    private ViewPagerPicAdapter adapter;
    private SchoolResourceBasisFragment basisFragment;
    private SchoolResourceMidFragment midFragment;
    private SchoolResourceHighFragment highFragment;
    List<BookBean> bookList;

    static {
        initStaticParts();
    }

    // Join point for the click-event aspect around onTabSelected
    private static void initStaticParts() {
        Factory factory = new Factory("SchoolBasedResourceFragmentActivity.java",
                SchoolBasedResourceFragmentActivity.class);
        // This signature must describe onTabSelected exactly: one TabLayout.Tab parameter named
        // tab and a void return. It feeds the join point handed to the aspect.
        onTabSelectedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTabSelected",
                "com.lorvitix.yifenceng.teacher.schoolresource.view.SchoolBasedResourceFragmentActivity",
                "android.support.design.widget.TabLayout$Tab", "tab", "", "void"), 165);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_based_resource_fragment;
    }

    @Override
    public void initView() {
        // The tabs are created before the worker thread starts, so mTab is already filled when the
        // handler later calls setCurrentTab(0).
        initTab();

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Runs off the UI thread. The message sent next carries only its what code; the
                // data travels through the bookList field.
                bookList = BookUtil.getInstance().getBookList();

                Message msg = mHandler.obtainMessage();
                msg.what = SUCCESS_CODE;
                mHandler.sendMessage(msg);
            }
        }).start();


    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new FragmentActivityBackClickListener(this));
        toolbar.setTitle("校本题库");
    }

    @Override
    public void initListener() {
    }

    /**
     * Logs a click event whose "type" value depends on the index, then selects the tab at that
     * index. Example: tabNum 1 records type=mid and selects the second tab. An index outside 0..2
     * logs an event with an empty map and selects nothing.
     */
    public void setCurrentTab(int tabNum) {
        HashMap<String,String> map = new HashMap<>();
        switch (tabNum){
            case 0:
                map.put("type","basis");
                break;
            case 1:
                map.put("type","mid");
                break;
            case 2:
                map.put("type","high");
                break;
        }
        UmengEventHelper.onClickEvent(this,"school_based_resource_tab",map);
        for (TabLayout.Tab tab : mTab) {
            int position = mTab.indexOf(tab);
            if (position == tabNum) {
                tab.select();
            }
        }
    }

    private void initTab() {

        for (String aTabArr : tabArr) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText(aTabArr);
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        // The listener is registered after all tabs are added. TabLayout auto-selects the first
        // tab it receives, and that selection does not reach onTabSelected.
        mTablayout.addOnTabSelectedListener(this);
    }

    /**
     * The real work of a tab tap, run once the logging aspect proceeds. It smooth-scrolls the
     * pager to the tapped tab's position.
     */
    static final void onTabSelectedBody(SchoolBasedResourceFragmentActivity activity, TabLayout.Tab tab,
            JoinPoint point) {
        activity.mViewPager.setCurrentItem(tab.getPosition(), true);
    }

    /**
     * Runs through EventAspect.logClickEvent so the tap is logged. The closure state order {this,
     * tab, point} must match the indexes read in
     * SchoolBasedResourceFragmentActivityTabSelectedClosure.run.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // this is both the executing object and the target, and the tab is the single
            // argument.
            JoinPoint point = Factory.makeJP(onTabSelectedStaticPart, this, this, tab);
            EventAspect aspect = EventAspect.aspectOf();
            Object[] os = {this, tab, point};
            aspect.logClickEvent(new SchoolBasedResourceFragmentActivityTabSelectedClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable from the aspect through unchanged, checked ones
            // included, without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void initChildFragment() {
        // Existing fragment instances are kept if this runs again.
        if (basisFragment == null) {
            basisFragment = new SchoolResourceBasisFragment();
        }
        if (midFragment == null) {
            midFragment = new SchoolResourceMidFragment();
        }
        if (highFragment == null) {
            highFragment = new SchoolResourceHighFragment();
        }

        fragments.add(basisFragment);
        fragments.add(midFragment);
        fragments.add(highFragment);

        // The limit equals the page count, so all three fragments stay alive when swiping and none
        // is destroyed and rebuilt.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The first tab is already selected, so this mainly records the initial basis analytics
        // event. It runs before the adapter is set.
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
                // After a swipe the pager is already on this item, so this changes nothing.
                // setCurrentTab then selects the tab, which calls setCurrentItem again for the
                // same item. ViewPager does not report an unchanged item as selected, so the cycle
                // stops there.
                mViewPager.setCurrentItem(position, true);
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Created with no Looper on the thread that builds the activity, so handleMessage runs on that
     * thread. There the fragments are created; each takes bookList, which the worker thread wrote
     * before sending the message, once its views exist.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only SUCCESS_CODE is handled; any other what value is ignored.
            switch (msg.what) {
                case SUCCESS_CODE:

                    initChildFragment();
                    break;
            }
        }
    };

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so no check is made at run time and the original
        // throwable propagates. The RuntimeException return type lets callers write "throw
        // rethrow(t)" to satisfy the compiler.
        throw (T) thrown;
    }
}
