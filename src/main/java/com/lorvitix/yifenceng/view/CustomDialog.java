/*
 * A Builder collects texts, an optional custom content view and button listeners. create then
 * builds the layout in code: an optional bold title, the custom view or else the message, a
 * 1-pixel divider, and a row of up to two equal-width buttons with the negative one first. Each
 * create call makes a new dialog, and a custom view moves into the newest one.
 */
package com.lorvitix.yifenceng.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * @Description 通用提示框：标题、内容（文字或自定义 View）和左右两个按钮，由 Builder 创建
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before content is set, and create calls
        // setContentView only after construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * True by default; only dismissLeftButton turns it off.
         */
        private boolean showLeftButton = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Shown instead of the message.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The right button. A null listener makes it just close the dialog.
         */
        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * The left button. A null listener makes it just close the dialog.
         */
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Leaves out the left button, so only the right one shows.
         */
        public Builder dismissLeftButton() {
            showLeftButton = false;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            // This is 16dp in pixels; at density 3 it is 48 px. Button padding is derived from it
            // as well.
            int padding = (int) (16 * density);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(8 * density);
            // The white background with rounded corners is drawn by this layout, not by the
            // window.
            layout.setBackgroundDrawable(background);

            // A null or empty title adds no view, so the dialog has no blank gap at the top.
            if (title != null && !title.isEmpty()) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setGravity(Gravity.CENTER);
                titleView.setPadding(padding, padding, padding, 0);
                layout.addView(titleView);
            }
            if (contentView != null) {
                // A view can have only one parent. Detaching it from a previous one, such as an
                // earlier dialog from this builder, prevents addView from throwing
                // IllegalStateException.
                if (contentView.getParent() != null) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                layout.addView(contentView);
            } else if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(Color.DKGRAY);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                messageView.setGravity(Gravity.CENTER);
                messageView.setPadding(padding, padding, padding, padding);
                layout.addView(messageView);
            }

            View line = new View(context);
            line.setBackgroundColor(Color.LTGRAY);
            // The divider is 1 physical pixel high, not 1dp.
            layout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            layout.addView(buttons);
            // The left button needs both showLeftButton and a text. If neither text is set, the
            // button row stays empty.
            if (showLeftButton && negativeButtonText != null) {
                buttons.addView(createButton(dialog, negativeButtonText, negativeButtonClickListener,
                        DialogInterface.BUTTON_NEGATIVE, Color.GRAY, padding));
            }
            if (positiveButtonText != null) {
                buttons.addView(createButton(dialog, positiveButtonText, positiveButtonClickListener,
                        DialogInterface.BUTTON_POSITIVE, Color.parseColor("#2B9DF6"), padding));
            }

            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // A transparent window background lets the rounded layout show instead of the
                // default frame. The width is 80% of the screen, for example 864 px on a 1080 px
                // screen.
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private TextView createButton(final CustomDialog dialog, String text,
                                      final DialogInterface.OnClickListener listener, final int which,
                                      int color, int padding) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            // Three quarters of the base padding above and below; 48 gives 36 px.
            button.setPadding(0, padding * 3 / 4, 0, padding * 3 / 4);
            // Zero width with weight 1 splits the row evenly between the buttons present.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-null listener gets the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE,
                    // and the dialog is not dismissed afterwards, so the listener must dismiss it
                    // itself if it should close.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }
    }
}
