/*
 * Shows a class's wrong-question book as a ViewPager of question-type fragments kept in step with
 * a TabLayout, with a bottom popup for switching class. getLayoutId picks the starting class and
 * class list, initView reads the subject and builds the popup and pages, and initTitle makes the
 * title open the popup. Subject 10 gets two tabs; any other subject also gets a multiple-choice
 * tab. Tab taps pass through EventAspect before the pager moves, page changes select the matching
 * tab, and picking a class retitles the screen and reloads each existing fragment.
 */
package com.lorvitix.yifenceng.teacher.classerrorbook.view;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.base.BaseAdapter;
import com.lorvitix.yifenceng.student.adapter.ClassAdapter;
import com.lorvitix.yifenceng.student.bean.ClassBean;
import com.lorvitix.yifenceng.teacher.homepage.adapter.ViewPagerPicAdapter;
import com.lorvitix.yifenceng.utils.BottomPopUtil;
import com.lorvitix.yifenceng.utils.UIUtils;
import com.lorvitix.yifenceng.utils.classutils.student.StudentClassUtil;
import com.lorvitix.yifenceng.utils.classutils.teacher.ClassUtil;
import com.lorvitix.yifenceng.utils.eventcollect.EventAspect;
import com.lorvitix.yifenceng.utils.eventcollect.UmengEventHelper;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 班级错题本
 */

public class ClassErrorBook2FragmentActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout mTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tabs in the order they were added, so an index here equals the ViewPager page index used by
     * setCurrentTab.
     */
    private List<TabLayout.Tab> mTab = new ArrayList<TabLayout.Tab>();
    /**
     * Three titles by default; initView swaps in two for subject 10, and the tab count must match
     * the fragments list page for page.
     */
    private String[] tabArr = {"单选题" , "多选题" ,"解答题"};
    private ClassErrorChoiceFragment choiceFragment;
    private ClassErrorMoreChoiceFragment choiceMoreFragment;
    private ClassErroSubjectiveFragment subjectiveFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private ViewPagerPicAdapter adapter;
    private int subjectId = 10;
    private List<ClassBean> classList;
    BottomPopUtil bottomPopUtil;
    private RecyclerView rvChangeClass;
    private ClassAdapter mClassAdapter;
    /**
     * Null until the title is first tapped; TitleClickListener stores the shown window here so the
     * cancel button and class picks can dismiss it.
     */
    PopupWindow mPop;
    View popView;
    private TextView tvCancel;
    public String class_name;
    public String class_id;


    @Override
    public int getLayoutId() {
        // Type 2 users get the class tapped (the extras), else the first class from ClassUtil. A
        // null or empty list leaves class_id and class_name null, and the title then shows only
        // the suffix.
        if (getUserBean().getType() == 2) {
          classList = ClassUtil.getInstance().getClassBeanList();
            class_id = getIntent().getStringExtra("extra_class_id");
            class_name = getIntent().getStringExtra("extra_class_name");
            if (class_id == null && classList!=null&&classList.size() >0){
                class_id = classList.get(0).getClass_id();
                class_name = classList.get(0).getClass_name();
            }
        } else {
            class_id = getIntent().getStringExtra("extra_class_id");
            class_name = getIntent().getStringExtra("extra_class_name");
            classList = StudentClassUtil.getInstance().getClassBeanList();
        }
        return R.layout.activity_class_error_book;
    }

    @Override
    public void initView() {
        // Must be set before initChildFragment, because both tabArr and the fragment list branch
        // on subjectId and must end up the same length.
        subjectId = SubjectUtil.getInstance().getSubjectId();
        if (subjectId == 10){
            tabArr = new String[]{"单选题" ,"解答题"};
        }
        // initPop reads classList, which getLayoutId fills, so getLayoutId has to have run first.
        initPop();//初始化底部弹窗
        initChildFragment();
        UmengEventHelper.onClickEvent(this,"class_error_book");

    }

    @Override
    public void initTitle() {
        toolbar.setLeftOnClickListener(new ToolbarBackListener(this));
        toolbar.setTitle((class_name == null ? "":class_name)+ "错题本");
        Drawable screenDrawalbe = getResources().getDrawable(R.drawable.triangle_white_down);
        // setCompoundDrawables draws a drawable at its own bounds, so without this the arrow would
        // have zero size.
        screenDrawalbe.setBounds(0, 0, screenDrawalbe.getMinimumWidth(), screenDrawalbe.getMinimumHeight());
        toolbar.getTitleView().setCompoundDrawables(null,null,screenDrawalbe,null);
        toolbar.getTitleView().setCompoundDrawablePadding(UIUtils.dip2px(5));
        toolbar.getTitleView().setOnClickListener(new TitleClickListener(this));

    }

    @Override
    public void initListener() {

    }




    /**
     * 注册TabLayout监听
     */
    private void initTab(){
        for (String name : tabArr) {
            TabLayout.Tab tab = mTablayout.newTab();
            tab.setText(name);
            mTab.add(tab);
            mTablayout.addTab(tab);
        }
        // Registered after the loop: adding the first tab to an empty TabLayout selects it, and a
        // listener attached earlier would run onTabSelected and log a click during setup.
        mTablayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // The join point and closure carry this activity and the tab to
            // EventAspect.logClickEvent; the pager moves only when the closure's run calls
            // performTabSelected.
            JoinPoint point = Factory.makeJP(tabSelectedPoint, this, this, tab);
            EventAspect aspect = EventAspect.aspectOf();
            aspect.logClickEvent(new TabSelectedClosure(new Object[]{this, tab, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable on unchanged, checked ones included, instead of
            // wrapping it.
            throw ClassErrorBook2FragmentActivity.<RuntimeException>rethrow(throwable);
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * setCurrentTab reselecting the tab that is already current lands here and does nothing, which
     * keeps the tab and page listeners from calling each other in a loop.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }




    /**
     * 初始化多个Fragment并且绑定ViewPager
     */
    private void initChildFragment() {
        if (choiceFragment == null){
            choiceFragment = new ClassErrorChoiceFragment();
        }
        // choiceMoreFragment is created only for subjects other than 10; otherwise it stays null,
        // which refreshFragment checks for.
        if (subjectId !=10){
            if (choiceMoreFragment == null){
                choiceMoreFragment = new ClassErrorMoreChoiceFragment();
            }
        }

        if (subjectiveFragment == null){
            subjectiveFragment = new ClassErroSubjectiveFragment();
        }
        // Added in tabArr's order: choice, then multiple choice if present, then subjective.
        // fragments and mTab are appended to and never cleared, so this method must run only once.
        fragments.add(choiceFragment);
       if (subjectId !=10){
           fragments.add(choiceMoreFragment);
       }
        fragments.add(subjectiveFragment);
        mViewPager.setOffscreenPageLimit(3);
        //绑定TabLayout和Fragment
        initTab();
        setCurrentTab(0);
        //绑定ViewPager
        adapter = new ViewPagerPicAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        //注册ViewPager监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is already the current page, so the real work is setCurrentTab, which
                // selects the matching tab and logs a tab event.
                mViewPager.setCurrentItem(position, true);
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * 设置当前选项卡
     */
    public void setCurrentTab(int tabNum) {
        // Every call logs a class_error_tab event. Index 0 adds the choice type and the last tab
        // adds the subjective type; any other index sends an empty map.
        HashMap<String, String> map = new HashMap<>();



        // With three tabs, index 1 (multiple choice) sends an empty map and index 2 sends
        // subjective; with two tabs, index 1 is already the last and sends subjective.
        switch (tabNum){
            case 0:
                map.put("type", "choice");
                break;
            default:
                if (tabNum == tabArr.length - 1) {
                    map.put("type", "subjective");
                }
                break;
        }
        UmengEventHelper.onClickEvent(this,"class_error_tab",map);
        // An index outside 0 to mTab.size()-1 selects no tab but still logs the event.
        for (TabLayout.Tab tab : mTab) {
            int index = mTab.indexOf(tab);
            if (index == tabNum) {
                tab.select();
            }
        }

    }

    private void initPop() {
        bottomPopUtil = new BottomPopUtil();
        popView = View.inflate(this, R.layout.layout_change_class, null);//弹窗显示的布局
        rvChangeClass = (RecyclerView) popView.findViewById(R.id.rv_change_class);
        //设置取消
        tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);

        // The cancel button is wired before the empty-list return, so it still dismisses the popup
        // when there are no classes to list.
        tvCancel.setOnClickListener(new PopCancelListener(this));
        if (classList == null || classList.size() ==0){
            return;
        }
        mClassAdapter = new ClassAdapter(this,classList);
        rvChangeClass.setAdapter(mClassAdapter);
        rvChangeClass.setLayoutManager(new LinearLayoutManager(this));
        mClassAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mPop != null){
                    mPop.dismiss();
                }
                class_id = mClassAdapter.getItem(position).getClass_id();
                class_name = mClassAdapter.getItem(position).getClass_name();
                toolbar.setTitle(mClassAdapter.getItem(position).getClass_name()+"错题本");
                // class_id and class_name are updated before the reload, so fragments reloading
                // now see the picked class if they read these fields.
                refreshFragment();
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshFragment() {

        // Reloads each fragment that exists; choiceMoreFragment is null for subject 10 and is
        // skipped.
        if (subjectiveFragment != null){
            subjectiveFragment.initData();
        }
        if (choiceFragment != null){
            choiceFragment.initData();
        }
        if (choiceMoreFragment != null){
            choiceMoreFragment.initData();
        }

    }


    /**
     * This must stay declared above the static block. Static initializers run in textual order, so
     * moving it below would let "= null" wipe the value initStaticParts sets.
     */
    private static JoinPoint.StaticPart tabSelectedPoint=null;

    static
    {
        initStaticParts();

    }

    private static void initStaticParts() {
        // Describes onTabSelected's execution as a static join point, which onTabSelected combines
        // with each tap through Factory.makeJP.
        Factory factory = new Factory("ClassErrorBook2FragmentActivity.java", ClassErrorBook2FragmentActivity.class);
        tabSelectedPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onTabSelected","com.lorvitix.yifenceng.teacher.classerrorbook.view.ClassErrorBook2FragmentActivity","android.support.design.widget.TabLayout$Tab","tab","","void"),167);
    }
    final static void performTabSelected(ClassErrorBook2FragmentActivity outeracitivity, TabLayout.Tab tab, JoinPoint jp) {
        // Smooth-scrolls to the tab's index; the page change then fires onPageSelected, which
        // reselects the same tab and logs the tab event.
        outeracitivity.mViewPager.setCurrentItem(tab.getPosition(),true);
    }

    // 不包装地重新抛出检查型异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // Throwable escapes undeclared; the return type lets callers write throw to satisfy flow
        // analysis.
        throw (T) thrown;
    }


}
