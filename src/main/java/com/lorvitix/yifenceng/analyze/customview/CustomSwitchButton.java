/*
 * Adapts the inherited checked-change callback to a one-argument listener.
 * setOnCheckedChangedListener wraps the given listener in an OnCheckedChangeListener that drops
 * the button argument.
 */
package com.lorvitix.yifenceng.analyze.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.lorvitix.yifenceng.view.switchbutton.SwitchButton;

/**
 * 开关按钮，状态改变时只回调新的状态
 */
public class CustomSwitchButton extends SwitchButton {

    public CustomSwitchButton(Context context) {
        super(context);
    }

    public CustomSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangedListener(final OnCheckedChangedListener listener) {
        // Null clears the callback instead of being wrapped, so the wrapper never calls a null
        // listener.
        setOnCheckedChangeListener(listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChange(isChecked);
            }
        });
    }

    public interface OnCheckedChangedListener {
        void onCheckedChange(boolean check);
    }
}
