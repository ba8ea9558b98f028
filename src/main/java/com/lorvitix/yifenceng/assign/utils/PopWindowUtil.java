/*
 * Shows a full-width drop-down PopupWindow under an anchor view and ties an overlay image and two
 * label-and-arrow pairs to its lifetime. showPop fades the overlay in, builds and anchors the pop,
 * and registers a dismiss listener that fades the overlay out and resets both pairs; the back key
 * and touches on the content view both dismiss it. The class is a lazily created singleton with no
 * field beyond the instance, so calls share no popup state.
 */
package com.lorvitix.yifenceng.assign.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

public class PopWindowUtil {

    private static PopWindowUtil popWindowUtil;

    private PopWindowUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static PopWindowUtil getInstance() {
        if (popWindowUtil == null) {
            popWindowUtil = new PopWindowUtil();
        }
        return popWindowUtil;
    }

    /**
     * Returns the pop already shown, for the caller to keep and dismiss later; either
     * label-and-arrow pair may be null because setBlack skips null pairs.
     */
    public PopupWindow showPop(View popAsV, final View convertV, Context context, ImageView iv_all, TextView tvTb, ImageView ivTb, final TextView tvC, final ImageView ivC) {
        PopupWindow pop;
        // 属性动画 --- 淡入
        propertyShow(iv_all);
        pop = new PopupWindow(convertV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content view takes focus so its key listener receives the back key while the pop is
        // up.
        convertV.setFocusable(true);
        convertV.setFocusableInTouchMode(true);
        // Outside touch plus focusability let a tap outside close the pop, which runs the dismiss
        // listener below.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 属性动画 --- 淡出
                propertyDismiss(iv_all);
                // Both pairs go back to color text_10 and the down triangle on every dismissal,
                // however it was triggered.
                setBlack(tvTb, ivTb, context);
                setBlack(tvC, ivC, context);
            }
        });
        convertV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for every key, so the content view consumes all key events, not
                // only back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    pop.dismiss();
                }
                return true;
            }
        });
        convertV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the content, including a tap on an item, dismisses the pop;
                // returning false still lets the view's own touch handling run.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                }
                return false;
            }
        });
        // Anchored below popAsV at full width; update() applies the attributes set above to the
        // shown window.
        pop.showAsDropDown(popAsV);
        pop.update();
        return pop;
    }


    // 淡出后隐藏
    private void propertyDismiss(final ImageView iv_all) {
        // Six keyframes over 500 ms give five 100 ms steps, with alpha dropping by 0.1, 0.2, 0.2,
        // 0.3 and 0.2.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_all, "alpha",
                1.0f, 0.9f, 0.7f, 0.5f, 0.2f, 0.0f);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.start();
        // Although the listener is added after start(), onAnimationEnd still fires later and sets
        // GONE, so the image stops taking layout space and touches.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_all.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // 显示后淡入
    private void propertyShow(ImageView iv_all) {
        // Made visible first so the fade-in can be seen; this undoes the GONE set at the end of an
        // earlier fade-out.
        iv_all.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_all, "alpha",
                0.0f, 0.2f, 0.5f, 0.7f, 0.9f, 1.0f);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.start();
    }

    /**
     * Returns silently when either view is null, so callers may pass null for an unused pair.
     */
    private void setBlack(TextView tv, ImageView iv, Context context) {
        if (tv == null || iv == null) {
            return;
        }
        tv.setTextColor(context.getResources().getColor(
                R.color.text_10));
        iv.setImageResource(R.drawable.triangle_down);
    }

}
