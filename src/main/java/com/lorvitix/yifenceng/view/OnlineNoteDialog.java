/*
 * Presets CustomDialog.Builder for a notice: the left button is dropped and the positive button
 * reads 我知道了, with no listener.
 */
package com.lorvitix.yifenceng.view;

import android.content.Context;

/**
 * @Description 在线辅导说明：标题和说明文字，只有一个"我知道了"按钮
 */
public class OnlineNoteDialog {

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
            dismissLeftButton();
            setPositiveButton("我知道了", null);
        }
    }
}
