/*
 * Renders views into an ARGB_8888 bitmap by drawing them on a Canvas, writes the bitmap as a PNG
 * through savePic, and returns it. savePic only logs errors, so the bitmap is returned even when
 * the file was not written. Sizes come from the laid-out dimensions, with a floor of 1 pixel
 * because createBitmap rejects zero.
 */
package com.lorvitix.yifenceng.utils.screen_shots;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;

import com.lorvitix.yifenceng.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 截图并保存为 png
 */
public class ScreenShotsUtil {

    /**
     * Draws the whole content of the scroll view, including the part scrolled out of sight, into
     * the file at path.
     */
    public static Bitmap shootScrollView(ScrollView scrollView, String path) {
        // The children's heights give the full content height rather than the visible height of
        // the scroll view.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(scrollView.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent areas from being saved as transparent pixels in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            scrollView.getChildAt(i).draw(canvas);
        }
        savePic(bitmap, path);
        return bitmap;
    }

    /**
     * Draws what the activity's window shows into the file at path.
     */
    public static Bitmap shootLoacleView(Activity activity, String path) {
        View decorView = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decorView.getWidth(), 1), Math.max(decorView.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        savePic(bitmap, path);
        return bitmap;
    }

    private static void savePic(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            // If the folders cannot be created, opening the stream throws and the error is logged.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            // Closing is wrapped separately, so a close failure is logged without replacing an
            // earlier error.
            try {
                if (out != null) out.close();
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
