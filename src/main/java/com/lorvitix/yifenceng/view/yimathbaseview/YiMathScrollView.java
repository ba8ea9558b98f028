/*
 * Adds a timed scroll to ScrollView: smoothScrollToSlow starts its own OverScroller from the
 * current offset. While that scroller runs, each computeScroll moves to its current point and asks
 * for another frame; once it ends, ScrollView's own computeScroll runs again.
 */
package com.lorvitix.yifenceng.view.yimathbaseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * ScrollView that can also scroll to a point over a given time.
 */
public class YiMathScrollView extends ScrollView {

    private final OverScroller mScroller;

    public YiMathScrollView(Context context) {
        this(context, null);
    }

    public YiMathScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
    }

    /**
     * Scrolls to (x, y) over duration milliseconds.
     */
    public void smoothScrollToSlow(int x, int y, int duration) {
        // The scroller takes distances: from y 100 to y 400 it gets dy 300.
        mScroller.startScroll(getScrollX(), getScrollY(), x - getScrollX(), y - getScrollY(), duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            super.computeScroll();
        }
    }
}
