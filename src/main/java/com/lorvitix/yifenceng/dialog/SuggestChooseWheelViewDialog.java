/*
 * Shows an hours-and-minutes picker dialog and reports the picked duration both as total minutes
 * and as Chinese text. Its pickers come from DateChooseWheelViewDialog.addPicker, so they share
 * its no-wrap layout, and each has weight 1 and starts at 0. The title must be set before
 * showDateChooseDialog, since it is read only when the dialog is built.
 */
package com.lorvitix.yifenceng.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * 建议用时选择框：wheels for hours and minutes; 确定 gives the total in minutes and the text,
 * e.g. 95 and "1小时35分钟".
 */
public class SuggestChooseWheelViewDialog {

    private final Context mContext;
    private final SuggestChooseDateIF mSuggestChooseDateIF;
    /**
     * Null until setDateDialogTitle is called.
     */
    private String mTitle;

    public SuggestChooseWheelViewDialog(Context context, SuggestChooseDateIF suggestChooseDateIF) {
        this.mContext = context;
        this.mSuggestChooseDateIF = suggestChooseDateIF;
    }

    public void setDateDialogTitle(String title) {
        this.mTitle = title;
    }

    public void showDateChooseDialog() {
        LinearLayout layout = new LinearLayout(mContext);
        // Hours 0–23 and minutes 0–59, so the reported total ranges from 0 to 1439 minutes.
        final NumberPicker hourPicker = DateChooseWheelViewDialog.addPicker(layout, 0, 23, 1);
        final NumberPicker minutePicker = DateChooseWheelViewDialog.addPicker(layout, 0, 59, 1);
        new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int hours = hourPicker.getValue();
                        int minutes = minutePicker.getValue();
                        if (mSuggestChooseDateIF != null) {
                            // Example: 1 and 35 give 95 and "1小时35分钟"; a zero hour still prints,
                            // so 0 and 5 give 5 and "0小时5分钟". A null listener drops the result.
                            mSuggestChooseDateIF.getChooseSuggestTimeData(hours * 60 + minutes,
                                    hours + "小时" + minutes + "分钟");
                        }
                    }
                })
                .show();
    }

    /**
     * data receives the total in minutes and startTime the readable hours-and-minutes text.
     */
    public interface SuggestChooseDateIF {
        void getChooseSuggestTimeData(int data, String startTime);
    }

    /**
     * Takes the text and the hours and minutes as strings.
     */
    public interface SuggestChooseInterface {
        void getDateTime(String str, String str2, String str3);
    }
}
