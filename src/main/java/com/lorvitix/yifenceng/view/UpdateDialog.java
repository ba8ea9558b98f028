/*
 * Custom confirmation dialog built from layout_myalertdialog. The setters only store values;
 * onCreate, which runs when the dialog is first shown, copies the title, content and button texts
 * into the layout, so text set after that first show is not displayed. The two button listeners
 * are read at click time instead, so they can be swapped at any moment. initCancelable is the hook
 * subclasses override to change how the dialog can be closed; QQPopDialog uses it.
 */
package com.lorvitix.yifenceng.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

/**
 * @Description 确认框：标题、内容和确定/取消两个按钮。Set the texts and listeners before show();
 * the buttons do not close the dialog, their listeners do.
 */
public class UpdateDialog extends Dialog {

    /**
     * These four strings are read only in onCreate; null ok or cancel keeps the layout's own
     * button text.
     */
    private String title;
    private String content;
    private String ok;
    private String cancel;
    private OnClickListener mOnClickListenerOk;
    private OnClickListener mOnClickListenerCancel;

    public UpdateDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform takes window features only before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_myalertdialog);
        ((TextView) findViewById(R.id.tv_update_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_update_dialog_content)).setText(content);
        TextView tvOk = (TextView) findViewById(R.id.tv_update_dialog_ok);
        TextView tvCancel = (TextView) findViewById(R.id.tv_update_dialog_cancel);
        if (ok != null) {
            tvOk.setText(ok);
        }
        if (cancel != null) {
            tvCancel.setText(cancel);
        }
        // Neither button dismisses the dialog itself; closing is up to the listener.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListenerOk != null) {
                    mOnClickListenerOk.onClick();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListenerCancel != null) {
                    mOnClickListenerCancel.onClick();
                }
            }
        });
        // Called last, so an override can undo anything the setup above set on the dialog.
        initCancelable();
    }

    /**
     * Back and outside touches are ignored, so a listener has to close the dialog.
     */
    protected void initCancelable() {
        setCancelable(false);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it: the text goes to the
     * layout's title view, not the window title, which is switched off above.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOK(String ok) {
        this.ok = ok;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    /**
     * Null is allowed and makes the OK button do nothing.
     */
    public void setOKListener(OnClickListener onClickListener) {
        this.mOnClickListenerOk = onClickListener;
    }

    public void setCancelListener(OnClickListener onClickListener) {
        this.mOnClickListenerCancel = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
