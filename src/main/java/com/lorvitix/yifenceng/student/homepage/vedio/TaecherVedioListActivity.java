/*
 * Shows one teacher's micro-courses on two swipeable tabs. initView reads the teacher id and name
 * from the launching intent and the subject id from SubjectUtil, and initTitle uses that name.
 * initContent builds an AllNetFragment and a ClassFragment for that subject and teacher. It puts
 * both in a ViewPagerAdapter with the tab labels and links the TabLayout to the pager.
 * setCurrentTab lets callers move to a page by index.
 */
package com.lorvitix.yifenceng.student.homepage.vedio;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.myvedio.adapter.ViewPagerAdapter;
import com.lorvitix.yifenceng.utils.LogUtils;
import com.lorvitix.yifenceng.utils.subjectutils.SubjectUtil;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.List;

public class TaecherVedioListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    private List<TabLayout.Tab> mTab = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private Intent mIntent;
    private int teacherId;
    private String teacherName;
    private String[] tabArr = {"教师微课" ,"教师分享"};
    private AllNetFragment allNetFragment;
    private ClassFragment classFragment;
    private Context mContext;

    /**
     * A default that getIntentInfo overwrites from SubjectUtil before the fragments are created.
     */
    private int subjectId = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taecher_vedio_list;
    }

    @Override
    public void initView() {
        mContext = this;
        getIntentInfo();
    }

    @Override
    public void initTitle() {
        // teacherName is filled by getIntentInfo, so initView must run before this.
        toolbar.setTitle(teacherName + "微课");
    }

    @Override
    public void initListener() {
        toolbar.setLeftOnClickListener(new TaecherVedioListBackClickListener(this));
    }

    @Override
    protected void initContent() {
        initFragment();
        initTab();
    }

    private void getIntentInfo() {
        mIntent = getIntent();
        // A missing ID extra gives 0.
        teacherId = mIntent.getIntExtra("ID",0);
        teacherName = mIntent.getStringExtra("NAME");
        subjectId = SubjectUtil.getInstance().getSubjectId();
    }

    private void initFragment() {
        // Each fragment is created only while its field is null, so a repeated call reuses the
        // existing instances.
        if(allNetFragment==null) {
            allNetFragment = AllNetFragment.newInstance(subjectId , teacherId);
        }
        if(classFragment==null) {
            classFragment = ClassFragment.newInstance(subjectId , teacherId);
        }
        LogUtils.e(subjectId + "idhaha" + teacherId);
        fragments.add(allNetFragment);
        fragments.add(classFragment);
        vpView.setOffscreenPageLimit(0);
        initTab();
        // The order of the fragments list matches tabArr, so the first label goes with
        // allNetFragment and the second with classFragment.
        adapter = new ViewPagerAdapter(getSupportFragmentManager() , fragments , tabArr);
        vpView.setAdapter(adapter);
    }

    private void initTab() {
        for (String tabItem : tabArr) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabItem);
            mTab.add(tab);
            tabLayout.addTab(tab);
        }
        tabLayout.setupWithViewPager(vpView);
    }

    /**
     * Moves the pager to index tabNum when tabNum is an index in mTab; any other value leaves the
     * page unchanged.
     */
    public void setCurrentTab(int tabNum) {
        for (TabLayout.Tab tab : mTab) {
            int position = mTab.indexOf(tab);
            if (position == tabNum) {
                vpView.setCurrentItem(position);
            }
        }
    }

}
