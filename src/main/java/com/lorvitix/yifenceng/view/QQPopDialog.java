package com.lorvitix.yifenceng.view;

import android.content.Context;

/**
 * @Description 操作选择框：like UpdateDialog, with two actions on its buttons; back or a touch
 * outside closes it without either.
 */
public class QQPopDialog extends UpdateDialog {

    public QQPopDialog(Context context) {
        super(context);
    }

    @Override
    protected void initCancelable() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
