/*
 * Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe), which no registry serves:
 * a FrameLayout whose last child (the surface) slides left with the finger and pulls the first
 * child (the actions) in after it; closed, the actions lie past the right edge, outside the row.
 * Released past half of the actions' width it stays open, else it closes; listeners hear when it
 * opens and closes.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    /**
     * Only opening and closing are reported here; the library's listener also has callbacks for
     * the start of opening, the start of closing, each move and the release of the finger.
     */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    /** How far the surface is moved left, 0 (closed) to the actions' width (open). */
    private int offset;
    private Status status = Status.Close;
    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * Jumps straight to fully open with no slide, where the library's open() animates by default;
     * close() below snaps shut the same way.
     */
    public void open() {
        moveTo(getDragDistance());
    }

    public void close() {
        moveTo(0);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private void moveTo(int newOffset) {
        offset = Math.max(0, Math.min(newOffset, getDragDistance()));
        requestLayout();
        Status old = status;
        if (dragging && offset != 0 && offset != getDragDistance()) {
            status = Status.Middle;
        } else {
            status = offset == 0 ? Status.Close : Status.Open;
        }
        if (status != old && status != Status.Middle) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (status == Status.Open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        View bottomView = getBottomView();
        int shown = Math.min(offset, getDragDistance());
        if (bottomView != null) {
            bottomView.layout(width - shown, bottomView.getTop(), width - shown + bottomView.getMeasuredWidth(),
                    bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null && bottomView != null) {
            surface.offsetLeftAndRight(-shown);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moveTo(downOffset - (int) (ev.getX() - downX));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                moveTo(offset > getDragDistance() / 2 ? getDragDistance() : 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
