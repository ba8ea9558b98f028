/*
 * Draws an alert or bottom sheet inside the activity without a Dialog. The constructor builds a
 * dimmed full-screen FrameLayout holding a white rounded panel with optional title and message, an
 * extension slot and the option buttons; show() attaches that tree to the activity's
 * android.R.id.content view. A single showing flag makes repeated show or dismiss calls do
 * nothing; dismiss detaches the tree and then calls the dismiss listener. Option taps report their
 * position before dismissing, and a tap on the backdrop dismisses only after setCancelable(true).
 */
package com.lorvitix.yifenceng.dialog.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提示框 / 底部选项列表, laid over the activity's content. Alert shows in the middle with its
 * buttons in a row (two at most, else in a column); ActionSheet shows its options in a column at
 * the bottom with the cancel button apart. Option positions count the destructive options first,
 * then the others, from 0; cancel is -1. Any option closes the view.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    private static final int CANCEL_POSITION = -1;

    private final Context context;
    private final Style style;
    private final OnItemClickListener onItemClickListener;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout extContainer;
    private OnDismissListener onDismissListener;
    /**
     * False by default, so backdrop taps do nothing until setCancelable(true) is called.
     */
    private boolean cancelable;
    /**
     * Stops the root from being attached twice and the dismiss listener from firing while not
     * shown.
     */
    private boolean showing;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        // CANCEL_POSITION - 1 is -2, which no option index can equal, so no option gets the
        // highlight colour.
        this(title, msg, cancel, destructive, others, context, style, onItemClickListener, CANCEL_POSITION - 1);
    }

    /**
     * @param selectPosition the option shown as the current choice
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener, int selectPosition) {
        this.context = context;
        this.style = style;
        this.onItemClickListener = onItemClickListener;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        rootView = new FrameLayout(context);
        // 0x60000000 is partly transparent black, dimming the activity behind.
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Clickable so that taps inside the panel are consumed here and never reach the backdrop's
        // dismiss handler.
        contentContainer.setClickable(true);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        contentContainer.setBackgroundDrawable(background);
        FrameLayout.LayoutParams lp;
        if (style == Style.Alert) {
            // The Alert panel is 80% of the screen width and centred; on a screen 1080 pixels wide
            // it is 864 pixels.
            lp = new FrameLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        } else {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            // The sheet spans the width minus half-padding margins on the left, right and bottom;
            // at density 2 the padding is 32 px, so the margins are 16 px.
            lp.setMargins(padding / 2, 0, padding / 2, padding / 2);
        }
        // The wrapper lets the ActionSheet's separate cancel card be stacked under the panel
        // inside the same positioned container.
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(contentContainer);
        rootView.addView(sheet, lp);

        if (title != null) {
            TextView titleView = createText(title, Color.BLACK, padding);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            contentContainer.addView(titleView);
        }
        if (msg != null) {
            contentContainer.addView(createText(msg, Color.DKGRAY, padding));
        }
        // Sits between the message and the buttons, so views passed to addExtView after
        // construction appear there.
        extContainer = new LinearLayout(context);
        extContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.addView(extContainer);

        // Destructive options come first, so the list index equals the reported position: one
        // destructive and two others give positions 0, 1 and 2.
        List<String> options = new ArrayList<>();
        int destructiveCount = 0;
        if (destructive != null) {
            options.addAll(Arrays.asList(destructive));
            destructiveCount = destructive.length;
        }
        if (others != null) {
            options.addAll(Arrays.asList(others));
        }
        // In Alert the cancel button counts toward the limit of two: cancel plus one option stays
        // in a row, cancel plus two goes to a column. ActionSheet always stacks, since its cancel
        // sits in its own card.
        int optionCount = options.size() + (cancel != null && style == Style.Alert ? 1 : 0);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(style == Style.Alert && optionCount <= 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        contentContainer.addView(buttons);
        // Added first, so in Alert the cancel button is leftmost in a row or topmost in a column.
        if (cancel != null && style == Style.Alert) {
            addOption(buttons, cancel, CANCEL_POSITION, Color.GRAY, padding);
        }
        for (int i = 0; i < options.size(); i++) {
            // Red is checked first, so a selectPosition that falls among the destructive options
            // still shows red, not the highlight.
            int color = i < destructiveCount ? Color.RED
                    : i == selectPosition ? Color.parseColor("#2B9DF6") : Color.BLACK;
            addOption(buttons, options.get(i), i, color, padding);
        }
        // In ActionSheet the cancel button goes in its own white rounded card, half a padding
        // below the panel.
        if (cancel != null && style == Style.ActionSheet) {
            LinearLayout cancelContainer = new LinearLayout(context);
            GradientDrawable cancelBackground = new GradientDrawable();
            cancelBackground.setColor(Color.WHITE);
            cancelBackground.setCornerRadius(8 * density);
            cancelContainer.setBackgroundDrawable(cancelBackground);
            LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cancelLp.topMargin = padding / 2;
            sheet.addView(cancelContainer, cancelLp);
            addOption(cancelContainer, cancel, CANCEL_POSITION, Color.GRAY, padding);
        }
    }

    private TextView createText(String text, int color, int padding) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
        return textView;
    }

    private void addOption(LinearLayout container, String text, final int position, int color, int padding) {
        TextView option = createText(text, color, padding);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                // The listener runs before dismiss, so it sees the view still attached.
                dismiss();
            }
        });
        // Buttons in a row get zero width and weight 1 so they share it equally; buttons in a
        // column fill the width.
        boolean inRow = container.getOrientation() == LinearLayout.HORIZONTAL;
        container.addView(option, new LinearLayout.LayoutParams(inRow ? 0 : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, inRow ? 1 : 0));
    }

    /**
     * Adds a view of the caller's under the message.
     */
    public AlertView addExtView(View extView) {
        extContainer.addView(extView);
        return this;
    }

    /**
     * Whether a tap outside the box closes it.
     */
    public AlertView setCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (showing) {
            return;
        }
        // Casts the context to Activity, so show throws ClassCastException if the view was built
        // with any other context.
        ViewGroup decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        int gravity = style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM;
        // Only the panel animates; the backdrop appears at once. The animation resource comes from
        // AlertAnimateUtil, keyed on the gravity and a true flag.
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                AlertAnimateUtil.getAnimationResource(gravity, true)));
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared before removal and the callback, so a dismiss called again from the listener
        // returns early.
        showing = false;
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
