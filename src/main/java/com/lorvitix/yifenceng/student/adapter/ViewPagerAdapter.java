/*
 * Feeds a list of fragments to a ViewPager with optional tab titles. setmFragments swaps the whole
 * list; it shifts item ids and makes every position count as changed, so the pager drops the old
 * fragments.
 */
package com.lorvitix.yifenceng.student.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的Fragment适配器，标题可选
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    /**
     * Offset added to every item id. It grows with each list swap so that new fragments never
     * reuse old ids.
     */
    private long mBaseId = 0;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    public void setmFragments(List<Fragment> fragments) {
        // FragmentPagerAdapter finds existing fragments by item id. For example, with 3 old
        // fragments (ids 0..2), the new list starts at id 3, so fresh fragments are added instead
        // of the old ones being reused.
        mBaseId += getCount();
        mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mBaseId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed on notifyDataSetChanged, so all pages are rebuilt after a
        // swap.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With titles, the array needs at least getCount entries; without titles, tabs get null.
        return mTitles == null ? null : mTitles[position];
    }
}
