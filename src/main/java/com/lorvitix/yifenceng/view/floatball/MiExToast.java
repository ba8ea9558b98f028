/*
 * Shows the last text given to setText as a short toast; each show first cancels the toast this
 * instance showed before, so its bubbles never stack.
 */
package com.lorvitix.yifenceng.view.floatball;

import android.content.Context;
import android.widget.Toast;

/**
 * 已选试题的提示气泡：a short toast with the text set last.
 */
public class MiExToast {

    private final Context mContext;
    private String mText = "";
    private Toast mToast;

    public MiExToast(Context context) {
        // The application context is kept instead of the one passed in, so this object holds no
        // activity.
        this.mContext = context.getApplicationContext();
    }

    public void setText(String text) {
        this.mText = text;
    }

    /**
     * Replaces a bubble still showing.
     */
    public void show() {
        hide();
        mToast = Toast.makeText(mContext, mText, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void hide() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
