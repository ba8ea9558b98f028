package com.lorvitix.yifenceng.view.guide;

import android.graphics.Rect;
import android.view.View;

/**
 * 引导层的位置工具
 */
class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The bounds of child in the coordinates of parent, which must hold it somewhere below.
     *
     * @throws IllegalArgumentException if child is not inside parent
     */
    static Rect getLocationInView(View parent, View child) {
        if (parent == null || child == null) {
            throw new IllegalArgumentException("parent and child can not be null");
        }
        Rect result = new Rect(0, 0, child.getWidth(), child.getHeight());
        View view = child;
        while (view != parent) {
            result.offset(view.getLeft(), view.getTop());
            if (!(view.getParent() instanceof View)) {
                throw new IllegalArgumentException("child is not inside parent");
            }
            view = (View) view.getParent();
            result.offset(-view.getScrollX(), -view.getScrollY());
        }
        return result;
    }
}
