package com.lorvitix.yifenceng.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * @Description 上传进度框：a horizontal bar, with setMax/setProgress in bytes
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMessage("正在上传...");
        setProgressNumberFormat(null);
    }
}
