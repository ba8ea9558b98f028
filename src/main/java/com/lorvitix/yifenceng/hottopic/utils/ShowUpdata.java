/*
 * Builds and shows a CustomDialog announcing the new version; its positive button opens url
 * through an ACTION_VIEW intent.
 */
package com.lorvitix.yifenceng.hottopic.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvitix.yifenceng.view.CustomDialog;

/**
 * 版本更新提示. Level "2" is a required update, which has no "later" button and cannot be
 * cancelled.
 */
public class ShowUpdata {

    public static void showUpdataDialog(final Context context, String updateLevel, final String url, String version) {
        // A string comparison, so only exactly "2" forces the update; null or any other level
        // gives the optional dialog.
        final boolean force = "2".equals(updateLevel);
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle("发现新版本");
        builder.setMessage("新版本 " + version + " 已发布，是否立即更新？");
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // In the forced case the dialog stays open after url is opened, so the user faces
                // it again on return.
                if (!force) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        CustomDialog dialog = builder.create();
        dialog.setCancelable(!force);
        dialog.show();
    }
}
