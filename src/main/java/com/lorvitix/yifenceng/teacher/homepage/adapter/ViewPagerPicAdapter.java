package com.lorvitix.yifenceng.teacher.homepage.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lorvitix.yifenceng.student.adapter.ViewPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order, without page titles.
 */
public class ViewPagerPicAdapter extends ViewPagerAdapter {

    public ViewPagerPicAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, null);
    }
}
