/*
 * A plain LinearLayout with no behaviour of its own: its three constructors pass straight to the
 * superclass, so it can be made in code or inflated from XML, with or without a default style.
 */
package com.lorvitix.yifenceng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 试题题干和选项的容器，ShowQuestionView 向其中逐行加入文字
 */
public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
