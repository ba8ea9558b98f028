/*
 * Builds its two children in code, a blue label followed by a DraweeTextView for the content.
 * setInfo fills the content, using a placeholder for missing text and otherwise the spanned text
 * from GraphTextUtil.buildText.
 */
package com.lorvitix.yifenceng.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import clz.graphtext.DraweeTextView;

import com.lorvitix.yifenceng.utils.GraphTextUtil;

/**
 * 试题解析：a "解析" label over the analysis text, which may hold formulas and images as
 * GraphTextUtil builds them.
 */
public class AnalysisView extends LinearLayout {

    private DraweeTextView mContentView;

    public AnalysisView(Context context) {
        // The one-argument constructor delegates so that both paths build the same children.
        this(context, null);
    }

    public AnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView label = new TextView(context);
        label.setText("解析");
        label.setTextColor(Color.parseColor("#2B9DF6"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(label);
        mContentView = new DraweeTextView(context);
        mContentView.setTextColor(Color.DKGRAY);
        mContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mContentView);
    }

    /**
     * An empty analysis shows "暂无解析".
     */
    public void setInfo(String info) {
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder.
        if (TextUtils.isEmpty(info)) {
            mContentView.setText("暂无解析");
        } else {
            mContentView.setText(GraphTextUtil.buildText(info));
        }
    }
}
