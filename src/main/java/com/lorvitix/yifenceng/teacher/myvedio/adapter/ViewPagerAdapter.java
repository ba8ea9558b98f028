package com.lorvitix.yifenceng.teacher.myvedio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The pages of a tabbed video screen, each titled by the tab text at its index; the app's
 * ViewPagerAdapter under the name the video screens import.
 */
public class ViewPagerAdapter extends com.lorvitix.yifenceng.student.adapter.ViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
