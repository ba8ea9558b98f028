package com.lorvitix.yifenceng.view.emptylayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvitix.yifenceng.R;

/**
 * 空页面：shows the empty view in place of the bound content view, or the content again. The
 * empty layout is the EmptyLayout attribute at index 0 when given, else layout_empty_custom.
 */
public class EmptyLayout extends FrameLayout {

    private View mEmptyView;
    private View mBindView;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout, 0, 0);
        int emptyLayout = ta.getResourceId(0, R.layout.layout_empty_custom);
        ta.recycle();
        mEmptyView = inflate(context, emptyLayout, null);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmptyView.setVisibility(GONE);
    }

    /**
     * The content view that the empty view stands in for.
     */
    public void bindView(View view) {
        mBindView = view;
    }

    public void showEmpty() {
        if (mBindView != null) {
            mBindView.setVisibility(GONE);
        }
        mEmptyView.setVisibility(VISIBLE);
    }

    public void showSuccess() {
        if (mBindView != null) {
            mBindView.setVisibility(VISIBLE);
        }
        mEmptyView.setVisibility(GONE);
    }

    public void setEmptyClick(OnClickListener listener) {
        mEmptyView.setOnClickListener(listener);
    }
}
