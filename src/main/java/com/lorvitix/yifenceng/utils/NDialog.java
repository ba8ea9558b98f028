/*
 * Shows CustomDialog popups through its builder. The four show overloads pass an empty title to
 * showDialog and, unless given labels, use "取消" and "确定"; a message string and a custom view
 * travel in the same Object parameter. showDialog picks the builder call from that argument's
 * runtime type. The showSingleButton methods take no context: they use AppManager's top activity
 * and drop the left button. Each dialog is shown immediately and none is returned.
 */
package com.lorvitix.yifenceng.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.lorvitix.yifenceng.view.CustomDialog;

/**
 * 创建dialog的工具类
 */

public class NDialog {


    public static void show(Context context, String message,
                            DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        showDialog(context, "", message, "取消", "确定", cancelListener, okListener, true);
    }

    /**
     * 添加自定义布局的dialog
     *
     * @param context
     * @param contentView
     * @param cancelListener
     * @param okListener
     */
    public static void show(Context context, View contentView, DialogInterface.OnClickListener cancelListener,
                            DialogInterface.OnClickListener okListener) {
        showDialog(context, "", contentView, "取消", "确定", cancelListener, okListener, true);
    }

    public static void show(Context context, String message, String cancel, String ok,
                            DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        showDialog(context, "", message, cancel, ok, cancelListener, okListener, true);
    }

    public static void show(Context context, View contentView, String cancel, String ok,
                            DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        showDialog(context, "", contentView, cancel, ok, cancelListener, okListener, true);
    }

    public static void showSingleButton(String title, String sure,
                                        DialogInterface.OnClickListener okListener, boolean cancelable) {
        // Needs an activity on AppManager's stack; the dialog attaches to whichever one is on top
        // at call time.
        Context context = AppManager.getInstance().getTopActivity();
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(title);
        builder.dismissLeftButton();
        builder.setPositiveButton(sure, okListener);
        final CustomDialog customDialog = builder.create();
        customDialog.setCancelable(cancelable);
        customDialog.show();
    }

    /**
     * Same as the message variant, but with the caller's view as the body instead of text.
     */
    public static void showSingleButton(View contentView, String sure,
                                        DialogInterface.OnClickListener okListener, boolean cancelable) {
        Context context = AppManager.getInstance().getTopActivity();
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setContentView(contentView);
        builder.dismissLeftButton();
        builder.setPositiveButton(sure, okListener);
        final CustomDialog customDialog = builder.create();
        customDialog.setCancelable(cancelable);
        customDialog.show();
    }


    private static void showDialog(Context context, String title, Object message, String cancel, String ok,
                                   DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener, boolean cancelable) {

        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(title);

        // Any other type, including null, sets neither message nor content view, so only the title
        // and buttons appear.
        if (message instanceof String) {
            builder.setMessage((String) message);
        } else if (message instanceof View) {
            builder.setContentView((View) message);
        }
        builder.setNegativeButton(cancel, cancelListener);
        builder.setPositiveButton(ok, okListener);
        final CustomDialog customDialog = builder.create();
        // Every public show overload passes true; only the showSingleButton methods let the caller
        // choose.
        customDialog.setCancelable(cancelable);
        customDialog.show();
    }
}
