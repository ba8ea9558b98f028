/*
 * A ViewPager that adds no behavior of its own; both constructors just pass their arguments
 * through to ViewPager.
 */
package com.lorvitix.yifenceng.teacher.homepage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager of the teacher home page's tabs.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
