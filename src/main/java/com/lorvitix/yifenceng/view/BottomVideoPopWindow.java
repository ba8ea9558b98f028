/*
 * Builds three items with BottomPicturePopWindow.createItem on a dimmed vertical layout and shows
 * the sheet through BottomPicturePopWindow.showSheet from the constructor. Each item dismisses the
 * window first. The first two then start an activity for result from the passed context.
 */
package com.lorvitix.yifenceng.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 选择视频的底部弹出窗口：拍摄 / 从相册选择 / 取消. Shown as soon as it is built. The activity
 * gets the recorded video with request code 1 and the picked one with request code 2, both as
 * the result's data.
 */
public class BottomVideoPopWindow extends PopupWindow {

    private static final int VIDEO_REQUEST_TAKE = 1; // 拍摄
    private static final int VIDEO_REQUEST_GALLERY = 2; // 从相册中选择

    private final Activity mActivity;

    public BottomVideoPopWindow(Context context, View parent) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        this.mActivity = (Activity) context;
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.BOTTOM);
        // The half-transparent black background forms the dim, and BOTTOM gravity stacks the items
        // at the lower edge.
        view.setBackgroundColor(0x80000000);
        view.addView(BottomPicturePopWindow.createItem(context, "拍摄", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // No output location is passed, so the camera app decides where the recording is
                // stored.
                mActivity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), VIDEO_REQUEST_TAKE);
            }
        }));
        view.addView(BottomPicturePopWindow.createItem(context, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                mActivity.startActivityForResult(intent, VIDEO_REQUEST_GALLERY);
            }
        }));
        view.addView(BottomPicturePopWindow.createItem(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        // showSheet makes the window full screen and closes it on a tap on the dimmed part, so
        // constructing this object is enough to show it.
        BottomPicturePopWindow.showSheet(this, view, parent);
    }
}
