package com.lorvitix.yifenceng.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitix.yifenceng.R;

/**
 * @Description 全局的"加载中"对话框：one at a time, shown for a screen and closed by that screen
 */
public class LoadDialog {

    private static Dialog sDialog;
    private static Context sOwner;

    private LoadDialog() {
    }

    /**
     * Replaces a dialog still open. Nothing shows for an activity that is finishing.
     */
    public static void show(Context context) {
        if (sDialog != null) {
            dismiss(sOwner);
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView loadingText = (TextView) loadingView.findViewById(R.id.text);
        loadingText.setText("加载中...");
        sDialog = new Dialog(context, R.style.LoadingDialog);
        sDialog.setCancelable(true);
        sDialog.setContentView(loadingView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sOwner = context;
        sDialog.show();
    }

    /**
     * Closes the dialog if context opened it; otherwise does nothing.
     */
    public static void dismiss(Context context) {
        if (sDialog != null && sOwner == context) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
            sOwner = null;
        }
    }
}
