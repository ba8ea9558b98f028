/*
 * A dialog with a title, an editable text field and OK and cancel buttons. The setters only store
 * strings and callbacks in fields. onCreate copies the strings into the views and attaches
 * OkClickListener and CancelClickListener, which read the callback fields on each click. Text set
 * after the dialog is first created therefore does not reach the views, and getEdit works only
 * after onCreate has run.
 */
package com.lorvitix.yifenceng.analyze.customview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

public class EditTextDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvOk;
    private TextView tvCancel;
    private EditText etContent;
    private String title;
    private String content;
    private String ok;
    private String cancel;
    AlertDialog ad;
    Context mContext;

    /**
     * Package-private so the two listener classes can read them; null means a click on that button
     * does nothing.
     */
    EditTextDialog.OnClickListener mOnClickListenerOk = null;
    EditTextDialog.OnClickListener mOnClickListenerCancel = null;

    public EditTextDialog(Context context) {
        super(context, R.style.Dialog);
        init(context);
    }

    public EditTextDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected EditTextDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext);
        tvTitle = (TextView) findViewById(R.id.tv_update_dialog_title);
        tvTitle.setText(title);
        etContent = (EditText) findViewById(R.id.et_update_dialog_content);
        etContent.setText(content);
        tvOk = (TextView) findViewById(R.id.tv_update_dialog_ok);
        tvOk.setText(ok);
        tvCancel = (TextView) findViewById(R.id.tv_update_dialog_cancel);
        tvCancel.setText(cancel);

        // The back key and outside taps cannot close the dialog, and the listeners only invoke
        // callbacks, so closing it is left to those callbacks.
        this.setCancelable(false);
        tvOk.setOnClickListener(new OkClickListener(this));
        tvCancel.setOnClickListener(new CancelClickListener(this));
    }


    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument only
     * fills tvTitle at creation and leaves the window title alone.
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

    public void setOKListener(OnClickListener onClickListener) {
        this.mOnClickListenerOk = onClickListener;
    }

    public void setCancelListener(OnClickListener onClickListener) {
        this.mOnClickListenerCancel = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Throws NullPointerException if called before onCreate, since etContent is still null then.
     */
    public String getEdit() {
        String s = etContent.getText().toString();
        return s;
    }
}
