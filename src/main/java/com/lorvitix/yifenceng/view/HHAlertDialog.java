/*
 * Builds and shows a single-choice list dialog from a title and a list of strings. Each call to
 * init builds a fresh dialog from the stored values.
 */
package com.lorvitix.yifenceng.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * @Description 单选列表弹框：标题下列出各项，点一项即关闭并回调它的位置
 */
public class HHAlertDialog {

    private final Context mContext;
    private final String mTitle;
    private final List<String> mItems;

    public HHAlertDialog(Context context, String title, List<String> items) {
        this.mContext = context;
        this.mTitle = title;
        this.mItems = items;
    }

    /**
     * Shows the list; listener gets the position of the tapped item.
     */
    public void init(final OnItemClickListner listener) {
        // Nothing is kept of the built dialog, so calling init twice shows two dialogs.
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setItems(mItems.toArray(new String[mItems.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing first means the dialog is already closing when the listener
                        // runs, even if it opens another dialog.
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(which);
                        }
                    }
                })
                .show();
    }

    public interface OnItemClickListner {
        void onClick(int position);
    }
}
