/*
 * Builds the personal video-management screen as a swipeable pager of three fragments with a
 * matching tab bar. The base class drives setup: `initContent` creates the fragments, fills the
 * tabs, links the tabs to the pager and attaches the adapter. `setCurrentTab` lets other code
 * switch the visible page by index.
 */
package com.lorvitix.yifenceng.teacher.myvedio;

import android.support.design.widget.TabLayout;
import android.support.design.widget.TabLayout.Tab;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorvitix.yifenceng.R;
import com.lorvitix.yifenceng.base.BaseActivity;
import com.lorvitix.yifenceng.teacher.myvedio.adapter.ViewPagerAdapter;
import com.lorvitix.yifenceng.teacher.myvedio.fragment.CollectFragment;
import com.lorvitix.yifenceng.teacher.myvedio.fragment.MyVedioFragment;
import com.lorvitix.yifenceng.teacher.myvedio.fragment.ShareFragment;
import com.lorvitix.yifenceng.view.YiMathToolBar;

import java.util.ArrayList;
import java.util.List;

public class VedioManagerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    YiMathToolBar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    private ViewPagerAdapter adapter;
    private MyVedioFragment myVedioFragment;
    private CollectFragment collectFragment;
    private ShareFragment shareFragment;
    /**
     * Holds the `Tab` objects created in `initTab`, in `tabArr` order. `setCurrentTab` uses only
     * their positions.
     */
    private List<Tab> mTab = new ArrayList<Tab>();

    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Titles map to fragments by position: index 0 pairs with `myVedioFragment`, 1 with
     * `shareFragment`, 2 with `collectFragment`. Reordering one list without the other mislabels
     * the pages.
     */
    private String[] tabArr = {"我的微课", "我的分享", "我的收藏"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_vedio_manager;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        toolbar.setTitle("个人微课管理");

    }

    @Override
    public void initListener() {
        // The listener receives the activity itself.
        toolbar.setLeftOnClickListener(new ManagerBackClickListener(this));
    }

    @Override
    protected void initContent() {
        initFragment();
    }

    /**
     * Each fragment is created only if not already present. The list is still appended
     * unconditionally on every call.
     */
    private void initFragment() {
        if (myVedioFragment == null) {
            myVedioFragment = new MyVedioFragment();

        }
        if (shareFragment == null) {
            shareFragment = new ShareFragment();

        }
        if (collectFragment == null) {
            collectFragment = new CollectFragment();

        }
        fragments.add(myVedioFragment);
        fragments.add(shareFragment);
        fragments.add(collectFragment);
        // `ViewPager` raises any limit below 1 to 1, so one page on each side of the current page
        // stays loaded.
        vpView.setOffscreenPageLimit(0);

        initTab();
        // The tabs are built and linked to the pager before the adapter exists. Once the adapter
        // is set, `TabLayout` repopulates its tabs from the adapter's page titles.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabArr);
        vpView.setAdapter(adapter);

    }

    private void initTab() {
        for (String title : tabArr) {
            Tab tab = tabLayout.newTab();
            tab.setText(title);//设置它的内容
            mTab.add(tab);
            tabLayout.addTab(tab);//添加tab选项卡
        }
        tabLayout.setupWithViewPager(vpView);
    }

    /**
     * Walks `mTab` and calls `setCurrentItem` for the tab whose position equals `num`. For
     * example, `num` = 1 shows the share page. Any `num` outside 0..2 matches no tab and leaves
     * the page unchanged.
     */
    public void setCurrentTab(int num) {
        for (Tab tab : mTab) {
            int index = mTab.indexOf(tab);
            if (index == num) {
                vpView.setCurrentItem(index);
            }

        }
    }
}
