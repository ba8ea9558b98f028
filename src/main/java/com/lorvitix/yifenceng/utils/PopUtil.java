/*
 * Shows a full-width drop-down PopupWindow under an anchor view, with a caller-supplied background
 * image made visible while it is open. When the popup is dismissed, that image is hidden again and
 * the caller's label colour and arrow icon are reset through setBlack. A single lazily created
 * instance, holding no state, is shared.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

/**
 * popuindowutil
 */

public class PopUtil {
    private static PopUtil popWindowUtil;

    private PopUtil() {
    }

    public static PopUtil getInstance() {
        // Created without locking; since the instance holds no fields, a duplicate would behave
        // the same.
        if (popWindowUtil == null) {
            popWindowUtil = new PopUtil();
        }
        return popWindowUtil;
    }


    //宽高 MATCH_PARENT  WRAP_CONTENT
    public PopupWindow showPop(View tv_type, View view, final Context context, final ImageView iv_bg, final TextView tv, final ImageView iv) {
        // Fills the parent's width and wraps its content's height; it closes on an outside touch,
        // the back key or any touch on its own content.
        final PopupWindow mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setAnimationStyle(R.style.PopupWindowAnimation);
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_bg.setVisibility(View.GONE);
                setBlack(tv, iv, context);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for every key, so the content view consumes all key events, not
                // only back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPop.dismiss();
                }
                return true;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content dismisses the popup; returning false still lets child
                // views receive the event.
                if (mPop != null && mPop.isShowing())
                    mPop.dismiss();
                return false;
            }
        });
        mPop.showAsDropDown(tv_type);
        mPop.update();
        // Made visible only after the popup is shown; onDismiss hides it again.
        iv_bg.setVisibility(View.VISIBLE);
        return mPop;
    }


    /**
     * 设置黑色字体和白色箭头
     */

    private void setBlack(TextView tv, ImageView iv, Context context) {
        // Used only on dismiss, to undo whatever highlight the caller applied to the label and
        // arrow when opening.
        tv.setTextColor(context.getResources().getColor(R.color.text_10));
        iv.setImageResource(R.drawable.triangle_down);
    }
}
