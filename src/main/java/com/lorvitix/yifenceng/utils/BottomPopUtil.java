/*
 * showPop shows popView in a full-width PopupWindow at the bottom of parent's window and sets the
 * activity window's alpha to half. The dismiss listener restores full alpha. The caller gets the
 * PopupWindow back so it can dismiss it.
 */
package com.lorvitix.yifenceng.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 底部弹出的 PopupWindow, dimming the screen behind it while it shows.
 */
public class BottomPopUtil {

    public PopupWindow showPop(View parent, View popView, final Activity activity) {
        // A view can have only one parent, so a popView reused from an earlier popup is detached
        // first.
        if (popView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popView.getParent()).removeView(popView);
        }
        PopupWindow pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
            }
        });
        pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Alpha applies to the whole activity window, so everything behind the popup stays dim
        // until onDismiss sets it back to 1.
        setBackgroundAlpha(activity, 0.5f);
        return pop;
    }

    private void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
