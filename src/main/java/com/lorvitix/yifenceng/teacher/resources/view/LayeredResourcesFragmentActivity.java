/*
 * Shows three question levels as ViewPager pages kept in step with a three-tab TabLayout. initView
 * adds the tabs, then a background thread posts SUCCESS_CODE to mHandler, which builds the basis,
 * middle and high fragments and the pager adapter. Tab taps go through EventAspect.logClickEvent
 * with a TabSelectedClosure whose run calls selectTabBody to move the pager. Swipes call
 * setCurrentTab, which records an event and selects the matching tab. The toolbar shows the
 * intent's title, and its back arrow, through ToolbarBackListener, finishes the activity.
 */
package com.lorvitix.yifenceng.teacher.resources.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.homepage.adapter.ViewPagerPicAdapter;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**分层资源页
 */
public class LayeredResourcesFragmentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;   //切换的tab fragment 主内容
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    private String title;
    private List<TabLayout.Tab> mTab = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();   //添加三个二级fragment的容器
    private ViewPagerPicAdapter adapter;
    /**
     * Tab labels; their order sets the page order and must match the fragment order in
     * initChildFragment.
     */
    private String[] tabArr = {"基础题","中阶题","提高题"};
    private BasisFragment basisFragment;
    private MiddleFragment midFragment;
    private HighFragment highFragment;
    private String id;
    private static final int SUCCESS_CODE = 200;
    /**
     * Built once in the static block and reused for every join point made in onTabSelected.
     */
    private static JoinPoint.StaticPart tabSelectedPoint = null;

    // 点击事件统计用的切点信息
    static {
        Factory factory = new Factory("LayeredResourcesFragmentActivity.java", LayeredResourcesFragmentActivity.class);
        tabSelectedPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onTabSelected",
                "com.lorvitix.yifenceng.teacher.resources.view.LayeredResourcesFragmentActivity",
                "android.support.design.widget.TabLayout$Tab", "tab", "", "void"), 167);
    }

    @Override
    public int getLayoutId() {
        // Besides choosing the layout, this stores the "title" and "id" extras that initTitle and
        // getId return; either is null if the intent lacks it.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        return R.layout.activity_layered_resources_fragment;
    }

    public String getId() {
        return id;
    }

    @Override
    public void initView() {
        initTab();
        //子线程更新fragmennt
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = mHandler.obtainMessage();
                message.what = SUCCESS_CODE;
                mHandler.sendMessage(message);
            }
        }).start();

    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new ToolbarBackListener(this));
        toolbar.setTitle(title);
    }

    @Override
    public void initListener() {
        
    }

    public void setCurrentTab(int tabNum) {
        HashMap<String,String> map = new HashMap<>();
        // Records a "resource_tab" event and selects the tab at tabNum; a value outside 0–2
        // records an event with an empty map and selects nothing.
        switch (tabNum) {
            case 0 :
                map.put("type","basis");
                break;
            case 1 :
                map.put("type","mid");
                break;
            case 2 :
                map.put("type","high");
                break;
        }
        UmengEventHelper.onClickEvent(this,"resource_tab",map);
        for(TabLayout.Tab t : mTab) {
            int position = mTab.indexOf(t);
            // Selecting the tab that is already selected goes to the empty onTabReselected, so the
            // page-to-tab-to-page round trip from onPageSelected stops here.
            if(position == tabNum){
                t.select();
            }
        }
    }

    private void initTab() {
        for(String s:tabArr) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText(s);
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        mTablayout.addOnTabSelectedListener(this);
    }

    static final void selectTabBody(LayeredResourcesFragmentActivity activity, TabLayout.Tab tab, JoinPoint point) {
        //tab切换viewpager
        activity.mViewPager.setCurrentItem(tab.getPosition(),true);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The page only changes if logClickEvent runs the closure, whose run calls
            // selectTabBody; any Throwable from it leaves through rethrow unwrapped.
            JoinPoint point = Factory.makeJP(tabSelectedPoint, this, this, tab);
            EventAspect aspect = EventAspect.aspectOf();
            aspect.logClickEvent(new TabSelectedClosure(new Object[]{this, tab, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    //初始化三个子fragment
    private void initChildFragment() {
        if(basisFragment == null) {
            basisFragment = new BasisFragment();
        }
        if(midFragment == null) {
            midFragment = new MiddleFragment();
        }
        if(highFragment == null) {
            highFragment = new HighFragment();
        }
        fragments.add(basisFragment);
        fragments.add(midFragment);
        fragments.add(highFragment);
        // A limit of 3 exceeds the two neighbours any of the three pages has, so all three
        // fragments stay alive while swiping and keep their loaded lists.
        mViewPager.setOffscreenPageLimit(3);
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
                mViewPager.setCurrentItem(position,true);
                setCurrentTab(position);
                switch (position){
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Created with the activity, so it handles messages on the main thread that built it; only
     * SUCCESS_CODE does anything.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS_CODE:
                    initChildFragment();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * T is inferred as RuntimeException at each call and the cast is erased, so any Throwable,
     * checked or not, is thrown as is; the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
