/*
 * Builds a loading dialog in the LoadingDialog style from the dialog_loading layout and keeps its
 * text view, so setMessage can change the message later. The constructor is private, so
 * createDialog is the only way in.
 */
package com.lorvitix.yifenceng.analyze.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

/**
 * 等待框：the loading animation with a short message
 */
public class CustomProgressDialog extends Dialog {

    private final TextView mMessageView;

    private CustomProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        mMessageView = (TextView) view.findViewById(R.id.text);
        // The view was inflated with no parent, so its root layout params are not kept; these
        // WRAP_CONTENT params size it instead.
        setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    /**
     * An empty message hides the text and leaves the animation alone.
     */
    public CustomProgressDialog setMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        // Returning this allows chaining, e.g. createDialog(ctx).setMessage("...").show().
        return this;
    }
}
