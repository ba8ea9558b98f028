package com.lorvitix.yifenceng.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;

/**
 * 选择图片的底部弹出窗口：拍照 / 从相册选择 / 取消. Shown as soon as it is built. The activity gets
 * the camera result with request code 1 (the photo is written to mTakePictureUri) and the
 * gallery result with request code 2 (the picked image in the result's data).
 */
public class BottomPicturePopWindow extends PopupWindow {

    private static final int PHOTO_REQUEST_TAKEPHOTO = 1; // 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2; // 从相册中选择

    public Uri mTakePictureUri;
    private final Activity mActivity;

    /**
     * @param context the activity that receives the result
     * @param parent  any view of that activity, used to place the window
     */
    public BottomPicturePopWindow(Context context, View parent) {
        this.mActivity = (Activity) context;
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.BOTTOM);
        view.setBackgroundColor(0x80000000);
        view.addView(createItem(context, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                takePhoto();
            }
        }));
        view.addView(createItem(context, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                mActivity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
            }
        }));
        view.addView(createItem(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        showSheet(this, view, parent);
    }

    /**
     * Shows the items at the bottom over the whole screen, dimmed; a tap on the dimmed part
     * closes the window.
     */
    static void showSheet(final PopupWindow window, View view, View parent) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setWidth(LayoutParams.MATCH_PARENT);
        window.setHeight(LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(view);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        window.update();
    }

    static TextView createItem(Context context, String text, View.OnClickListener listener) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(Color.BLACK);
        item.setBackgroundColor(Color.WHITE);
        item.setGravity(Gravity.CENTER);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        item.setPadding(0, padding, 0, padding);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = 1;
        item.setLayoutParams(lp);
        item.setOnClickListener(listener);
        return item;
    }

    /**
     * The camera writes the photo to a new file in the app's pictures folder.
     */
    private void takePhoto() {
        File dir = mActivity.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = mActivity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        mTakePictureUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mTakePictureUri);
        mActivity.startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
    }
}
