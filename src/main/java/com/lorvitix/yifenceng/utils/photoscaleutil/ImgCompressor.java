/*
 * Compresses images on a background thread and reports the results on the main thread.
 * startCompress captures the current listener, calls onCompressStart on the caller's thread, then
 * starts a new thread that runs compress on each path and posts the collected output paths to
 * onCompressEnd through a main-looper Handler. compress first reads only the image bounds to
 * choose a power-of-two sample size, then decodes and re-encodes as JPEG, lowering the quality in
 * steps of 10. An image that fails is skipped, so the output list can be shorter than the input
 * and its indexes need not match.
 */
package com.lorvitix.yifenceng.utils.photoscaleutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.lorvitix.yifenceng.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩: scales each image down to about the given size and lowers the JPEG quality until it
 * fits the given kilobytes. The work runs on a thread; the listener hears back on the main thread.
 */
public class ImgCompressor {

    private static ImgCompressor instance;
    private Context context;
    private CompressListener compressListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    private ImgCompressor(Context context) {
        // Only the application context is kept, so the shared instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the context passed on the first call is used; contexts passed later are ignored because
     * the instance already exists.
     */
    public static ImgCompressor getInstance(Context context) {
        if (instance == null) {
            synchronized (ImgCompressor.class) {
                if (instance == null) {
                    instance = new ImgCompressor(context);
                }
            }
        }
        return instance;
    }

    public ImgCompressor withListener(CompressListener compressListener) {
        this.compressListener = compressListener;
        return this;
    }

    /**
     * @param paths     图片路径
     * @param maxWidth  目标宽度
     * @param maxHeight 目标高度
     * @param maxKB     压缩后的最大 KB
     */
    public void startCompress(final List<String> paths, final int maxWidth, final int maxHeight, final int maxKB) {
        // The listener is captured now, so a later withListener call cannot redirect the callbacks
        // of a batch that is already running.
        final CompressListener listener = compressListener;
        if (listener != null) {
            listener.onCompressStart();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> outPaths = new ArrayList<>();
                if (paths != null) {
                    for (String path : paths) {
                        String out = compress(path, maxWidth, maxHeight, maxKB);
                        if (out != null) {
                            outPaths.add(out);
                        }
                    }
                }
                // onCompressEnd is posted even when paths is null, and then receives an empty
                // list.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onCompressEnd(outPaths);
                        }
                    }
                });
            }
        }).start();
    }

    private String compress(String path, int maxWidth, int maxHeight, int maxKB) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // The sample doubles while halving once more still leaves both sides at least the
            // target size. For a 4000x3000 image with 1000x1000: 2000>=1000 and 1500>=1000 give 2;
            // then 1000>=1000 but 750<1000, so decoding uses 2 (2000x1500). A non-positive width
            // or height keeps the sample at 1.
            int sample = 1;
            while (maxWidth > 0 && maxHeight > 0
                    && options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            // Size is in whole KB through integer division. With maxKB 200, quality falls 100, 90,
            // 80 and so on until the first result under the limit, and stops at 10 even if it is
            // still larger.
            while (bytes.size() / 1024 > maxKB && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            // The timestamp prefix keeps repeated runs apart. The original name is kept whole, so
            // "a.png" becomes compress_<millis>_a.png.jpg.
            File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            try {
                fos.write(bytes.toByteArray());
            } finally {
                fos.close();
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    public interface CompressListener {
        void onCompressStart();

        void onCompressEnd(List<String> imageOutPath);
    }
}
