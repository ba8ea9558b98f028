/*
 * Two-button alert dialog with a title, a message, OK and cancel. Callers set the title, content
 * and callbacks before the dialog is first created. onCreate copies the title and content into the
 * layout, turns off cancelling by Back key or outside tap, and attaches OkClickListener and
 * DialogCancelClickListener. Each of those calls the matching OnClickListener if one is set.
 */
package com.lorvitix.yifenceng.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

/**
 * @Description 自定义Dialog
 */
public class MyAlertDialog extends Dialog {


    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvOk;
    private TextView tvCancel;
    private String title;
    private String content;
    /**
     * Package-private so OkClickListener and DialogCancelClickListener can read them; null means
     * the button does nothing.
     */
    OnClickListener mOnClickListenerOk = null;
    OnClickListener mOnClickListenerCancel = null;
    Context mContext;
    AlertDialog ad;


    public MyAlertDialog(Context context) {
        super(context);
        init(context);
    }

    public MyAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected MyAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_myalertdialog);
        tvTitle = findViewById(R.id.tv_update_dialog_title);
        // title and content are read only here, so later calls to setTitle or setContent do not
        // change a dialog that has already been created.
        tvTitle.setText(title);
        tvContent = findViewById(R.id.tv_update_dialog_content);
        tvContent.setText(content);
        tvOk = findViewById(R.id.tv_update_dialog_ok);
        tvCancel = findViewById(R.id.tv_update_dialog_cancel);
        setCancelable(false);
        tvOk.setOnClickListener(new OkClickListener(this));
        tvCancel.setOnClickListener(new DialogCancelClickListener(this));
    }


    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument picks
     * this version, which only stores the text for the custom title view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Neither button dismisses the dialog by itself, so the dialog closes after a tap only if the
     * callback or another caller dismisses it.
     */
    public void setOKListener(MyAlertDialog.OnClickListener OK) {
        this.mOnClickListenerOk = OK;
    }

    public void setCancelListener(OnClickListener Cancel) {
        this.mOnClickListenerCancel = Cancel;
    }


}
