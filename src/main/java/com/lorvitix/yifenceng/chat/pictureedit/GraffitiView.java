package com.lorvitix.yifenceng.chat.pictureedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws red pen strokes over a picture. The picture is shown whole and centred; strokes are kept
 * in the picture's own pixels, so save() renders them onto a copy at the picture's full size.
 * undo() takes back the last stroke and reverseUndo() puts it back, until a new stroke is drawn.
 */
public class GraffitiView extends View {

    /**
     * Told of the saved picture, of a failure and of the view being laid out.
     */
    public interface GraffitiListener {
        /**
         * @param bitmap       the picture with the strokes drawn on it
         * @param bitmapEraser the picture an eraser would restore; this view has no eraser, so null
         */
        void onSaved(Bitmap bitmap, Bitmap bitmapEraser);

        void onError(int i, String msg);

        void onReady();
    }

    public static final int ERROR_SAVE = -1;

    private static final float PEN_SIZE_DP = 4;

    private final Bitmap mBitmap;
    private final GraffitiListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> mPaths = new ArrayList<>();
    private final List<Path> mUndone = new ArrayList<>();
    private Path mCurrent;
    private float mScale = 1;
    private float mLeft;
    private float mTop;
    private boolean mReady;

    public GraffitiView(Context context, Bitmap bitmap, GraffitiListener listener) {
        super(context);
        mBitmap = bitmap;
        mListener = listener;
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        mScale = Math.min(w / (float) mBitmap.getWidth(), h / (float) mBitmap.getHeight());
        mLeft = (w - mBitmap.getWidth() * mScale) / 2;
        mTop = (h - mBitmap.getHeight() * mScale) / 2;
        mPaint.setStrokeWidth(PEN_SIZE_DP * getResources().getDisplayMetrics().density / mScale);
        if (!mReady) {
            mReady = true;
            mListener.onReady();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(mLeft, mTop);
        canvas.scale(mScale, mScale);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        drawPaths(canvas);
        canvas.restore();
    }

    private void drawPaths(Canvas canvas) {
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = (event.getX() - mLeft) / mScale;
        float y = (event.getY() - mTop) / mScale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Path();
                mCurrent.moveTo(x, y);
                mPaths.add(mCurrent);
                mUndone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent != null) {
                    mCurrent.lineTo(x, y);
                    mCurrent = null;
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Takes back the last stroke.
     */
    public void undo() {
        if (!mPaths.isEmpty()) {
            mUndone.add(mPaths.remove(mPaths.size() - 1));
            invalidate();
        }
    }

    /**
     * Puts back the stroke taken back last.
     */
    public void reverseUndo() {
        if (!mUndone.isEmpty()) {
            mPaths.add(mUndone.remove(mUndone.size() - 1));
            invalidate();
        }
    }

    /**
     * Hands the picture with its strokes to the listener's onSaved, or calls onError.
     */
    public void save() {
        Bitmap bitmap = render();
        if (bitmap == null) {
            mListener.onError(ERROR_SAVE, "save failed");
        } else {
            mListener.onSaved(bitmap, null);
        }
    }

    /**
     * Writes the picture with its strokes as a JPEG under DCIM/YiMath.
     *
     * @return the file's path, or null if it could not be written
     */
    public String saveAndGetUrl(Context context) {
        Bitmap bitmap = render();
        if (bitmap == null) {
            return null;
        }
        File root = new File(new File(Environment.getExternalStorageDirectory(), "DCIM"), "YiMath");
        root.mkdirs();
        File file = new File(root, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    // Ignored: the picture is written or not already.
                }
            }
        }
    }

    private Bitmap render() {
        try {
            Bitmap bitmap = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
            drawPaths(new Canvas(bitmap));
            return bitmap;
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }
}
