package com.lorvitix.yifenceng.chat.pictureedit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The picture pager. A zoomed PhotoView page takes part of a two-finger gesture, after which the
 * list may be handed a pointer index it no longer knows; such a touch is dropped instead of
 * crashing.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }
}
