package com.lorvitix.yifenceng.view;

import android.app.Activity;
import android.content.Context;

/**
 * @Description 全局的"加载中"对话框：one at a time, shown for a screen and closed by that screen
 */
public class LoadDialog {

    private static LoadingDialog sDialog;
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
        sDialog = new LoadingDialog(context);
        sOwner = context;
        sDialog.showLoading("加载中...");
    }

    /**
     * Closes the dialog if context opened it; otherwise does nothing.
     */
    public static void dismiss(Context context) {
        if (sDialog != null && sOwner == context) {
            sDialog.dismissLoading();
            sDialog = null;
            sOwner = null;
        }
    }
}
