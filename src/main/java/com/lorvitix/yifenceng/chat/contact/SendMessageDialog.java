/*
 * Builds a send confirmation dialog. Builder collects an optional content view plus the text and
 * listener of two buttons. create inflates dialog_send_message, puts the content view into
 * ll_content at full width, and binds tv_positive and tv_negative. A button whose text is null is
 * hidden. A button with text but no listener just dismisses the dialog. One with a listener calls
 * it with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE instead.
 */
package com.lorvitix.yifenceng.chat.contact;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

/**
 * 发送确认框: shows a preview of what is sent to whom, with a send and a cancel button.
 */
public class SendMessageDialog extends Dialog {

    public SendMessageDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The preview shown above the buttons.
         */
        public Builder setContentView(View v) {
            // Optional: when it stays null, create adds nothing to ll_content and the dialog shows
            // only the buttons.
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public SendMessageDialog create() {
            // The dialog is made first so the click handlers bindButton attaches can refer to it.
            final SendMessageDialog dialog = new SendMessageDialog(context);
            View layout = View.inflate(context, R.layout.dialog_send_message, null);
            if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.ll_content)).addView(contentView,
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Both buttons are bound before the layout becomes the dialog's content, so the dialog
            // is complete when it is returned.
            bindButton(dialog, (TextView) layout.findViewById(R.id.tv_positive), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (TextView) layout.findViewById(R.id.tv_negative), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final SendMessageDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // A null text means no button was asked for. GONE also gives up the button's space in
            // the layout, unlike INVISIBLE.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener replaces the default dismiss, so it must dismiss the dialog
                    // itself if the dialog should close after the click.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
