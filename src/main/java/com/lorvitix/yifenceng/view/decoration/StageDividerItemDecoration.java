/*
 * Item decoration for a RecyclerView that reserves a thin gap below each item, draws a grey line
 * in that gap under the items, and draws a round avatar over one chosen item. setPosAndBitmap
 * chooses the row and builds a shader that scales the bitmap to the avatar size; onDrawOver then
 * paints a circle with that shader on the matching row. Until a bitmap is set, only the lines
 * appear.
 */
package com.lorvitix.yifenceng.view.decoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 闯关模式的关卡列表分隔：a thin line under every row, and the student's avatar drawn round at
 * the left of the row of the current level.
 */
public class StageDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mLinePaint = new Paint();
    private final Paint mAvatarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Half a dp, but at least 1 px: density 1.5 gives (int) 0.75 = 0, raised to 1; density 3 gives
     * 1.
     */
    private final int mDividerHeight;
    private final int mAvatarSize;
    /**
     * -1 matches no adapter position, so no avatar row is chosen at first.
     */
    private int mPosition = -1;
    private Bitmap mBitmap;

    public StageDividerItemDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mDividerHeight = Math.max(1, (int) (density / 2));
        // Avatar diameter of 36 dp in pixels.
        mAvatarSize = (int) (36 * density);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * @param pos    adapter position of the current level's row
     * @param bitmap the avatar shown on it
     */
    public void setPosAndBitmap(int pos, Bitmap bitmap) {
        mPosition = pos;
        mBitmap = bitmap;
        // A null bitmap leaves the old shader in place, but onDrawOver checks mBitmap and draws
        // nothing.
        if (bitmap != null) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Scales the shorter side to the avatar size so the circle is fully covered; a 200 by
            // 300 bitmap with a 108 px avatar gets scale 0.54, and CLAMP stretches edge pixels if
            // anything falls outside.
            float scale = mAvatarSize / (float) Math.min(bitmap.getWidth(), bitmap.getHeight());
            matrix.setScale(scale, scale);
            shader.setLocalMatrix(matrix);
            mAvatarPaint.setShader(shader);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adds the divider height below every item, which is the space onDraw paints.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawn under the items, inside the parent's horizontal padding, in the gap reserved
            // below each visible child.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                    child.getBottom() + mDividerHeight, mLinePaint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mBitmap == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Compared by adapter position because only the visible children are looped over.
            if (parent.getChildAdapterPosition(child) == mPosition) {
                // The avatar sits a quarter of its size in from the row's left edge and is centred
                // vertically on the row.
                float left = child.getLeft() + mAvatarSize / 4f;
                float top = child.getTop() + (child.getHeight() - mAvatarSize) / 2f;
                c.save();
                // The shader is anchored at the canvas origin, so translating first lines the
                // scaled bitmap up with the circle.
                c.translate(left, top);
                c.drawCircle(mAvatarSize / 2f, mAvatarSize / 2f, mAvatarSize / 2f, mAvatarPaint);
                c.restore();
            }
        }
    }
}
